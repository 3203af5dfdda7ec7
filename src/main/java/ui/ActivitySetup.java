package ui;

import androidx.appcompat.app.AppCompatDelegate;

public final class ActivitySetup {

    private ActivitySetup() {
    }

    /** Runs before an activity's onCreate: vector drawables may then be used from resources. */
    public static void prepare() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}

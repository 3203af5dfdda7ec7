package intents;

import android.content.Intent;

import model.AppDetail;

public final class IntentExtras {

    private IntentExtras() {
    }

    /** The typed lookup of API 33 and later. */
    public static AppDetail getAppDetail(Intent intent) {
        return intent.getParcelableExtra("appDetail", AppDetail.class);
    }
}

package main;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Settings read once at start.
 */
public final class AppConfig {

    /** True on a TV (leanback) device. */
    public final boolean tv;

    public AppConfig(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        tv = uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}

package startup;

import main.AppConfig;

import android.content.Context;

import com.miveto.info.app.ProApplication;

import java.util.ArrayList;

/**
 * Sets up the application's shared state once, from ProApplication.onCreate.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(Context context) {
        ProApplication app = (ProApplication) context;
        app.config = new AppConfig(context);
        app.favorites = new ArrayList();
    }
}

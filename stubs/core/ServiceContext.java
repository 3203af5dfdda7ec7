// Stand-in for a measurement SDK's process-wide context, created once.
package core;

import android.content.Context;
import android.os.Bundle;

public class ServiceContext {
    private static ServiceContext instance;
    public final Logger logger;

    private ServiceContext(Context context) {
        logger = new Logger(context.getPackageName());
    }

    /** The first call creates the context; options and start time are not used by this stand-in. */
    public static synchronized ServiceContext getInstance(Context context, Bundle options, Long startTime) {
        if (instance == null) {
            instance = new ServiceContext(context.getApplicationContext());
        }
        return instance;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

// Stand-in for an animation library's debug log.
package logging;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    /** Logs the calling method at verbose level. */
    public static void trace() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, Thread.currentThread().getStackTrace()[3].toString());
        }
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}

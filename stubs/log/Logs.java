// Stand-in for a media library's logging utility.
package log;

import android.util.Log;

public class Logs {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

// Stand-in for an analytics SDK's log: error and verbose channels keep their lines.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLog {
    public final Channel error = new Channel();
    public final Channel verbose = new Channel();
    /** Lowest android.util.Log level that is loggable. */
    public final int level;
    public boolean initialized;

    public MeasurementLog(int level) {
        this.level = level;
    }

    public boolean isLoggable(int level) {
        return level >= this.level;
    }

    public static class Channel {
        public final List<String> lines = new ArrayList<>();

        public synchronized void log(String message) {
            lines.add(message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }
    }
}

// Stand-in for a crash reporting SDK's core: keeps a timed log written by its workers.
package crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class CrashCore {
    public static class Workers {
        public final ExecutorService common;

        Workers(ExecutorService common) {
            this.common = common;
        }
    }

    /** Epoch millis at start; log times are relative to it. */
    public final long startTime;
    public final Workers workers;
    /** Entries "time message". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public CrashCore(long startTime, ExecutorService common) {
        this.startTime = startTime;
        this.workers = new Workers(common);
    }

    void writeToLog(long time, String message) {
        log.add(time + " " + message);
    }
}

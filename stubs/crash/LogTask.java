// Stand-in for a crash reporting SDK's log write task.
package crash;

public class LogTask implements Runnable {
    private final CrashCore core;
    private final long time;
    private final String message;

    /** kind: the task's variant; 0, a log write, is the only one here. */
    public LogTask(CrashCore core, long time, String message, int kind) {
        this.core = core;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeToLog(time, message);
    }
}

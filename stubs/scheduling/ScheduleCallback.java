// Stand-in for a transport library's schedule callback: keeps the outcome of a send.
package scheduling;

public class ScheduleCallback {
    public final int kind;
    public boolean done;
    public Exception error;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    /** error is null when the event was handed on. */
    public void onSchedule(Exception error) {
        this.done = true;
        this.error = error;
    }
}

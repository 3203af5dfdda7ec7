// Stand-in for a task library's finished task.
package tasks;

public class TaskResult {
    private final Object result;
    private final Exception exception;
    public final boolean canceled;

    public TaskResult(Object result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * This only reads the field. The task library's getResult throws here for failed or canceled
     * tasks.
     */
    public Object getResult() {
        return result;
    }
}

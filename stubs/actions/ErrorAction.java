// Stand-in for a media library's load error action.
package actions;

public class ErrorAction {
    /** Whether the failed load is tried again. */
    public final boolean retry;

    public ErrorAction(boolean retry) {
        this.retry = retry;
    }
}

// Stand-in for a task library's cancel listener.
package tasks;

public interface CancelListener {
    void onComplete();
}

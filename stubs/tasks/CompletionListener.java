// Stand-in for a task library's completion listener.
package tasks;

public interface CompletionListener {
    void onTaskComplete(TaskResult task);
}

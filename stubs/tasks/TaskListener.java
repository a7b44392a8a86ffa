// Stand-in for the completion listener of an outside tasks API (not served): told once a task's
// result is ready.
package tasks;

public interface TaskListener {
    void onComplete(TaskResult result);
}

// Stand-in for the task handle of an outside tasks API (not served): the finished task handed to
// each TaskListener.
package tasks;

public class TaskResult {
}

// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package app.scheduler;

public class SharedPool {
    public static SharedPool instance;

    public TaskScheduler scheduler;
}

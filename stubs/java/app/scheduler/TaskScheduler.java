// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package app.scheduler;

import taskstate.AdState;

public class TaskScheduler {
    public TaskScheduler(int corePoolSize, int maxPoolSize, String schedulerName, long idleTimeout) {
    }

    public void submit(Runnable runnable, AdState taskContext, boolean tailDispatch) {
    }
}

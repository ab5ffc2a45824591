// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package app.scheduler;

import taskstate.AdState;

public class SchedulerDefaults {
    public static AdState blockingContext;
    public static AdState nonBlockingContext;
    public static int maxPoolSize;
}

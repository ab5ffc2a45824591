/*
 * Base for dispatchers that own their own TaskScheduler, built from the constructor's four
 * arguments, and submit each runnable with SchedulerDefaults.nonBlockingContext; the yield variant
 * differs only in passing true as the final flag, and the context argument is ignored.
 */
package app.scheduler;

import coroutine.ExecutionContext;

import dispatching.ExecutorTaskDispatcher;

public abstract class SchedulerDispatcher extends ExecutorTaskDispatcher {
    public final TaskScheduler scheduler;

    /**
     * The scheduler is created here, so each subclass instance has its own, separate from
     * SharedPool's.
     */
    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long idleTimeout) {
        this.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleTimeout);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        this.scheduler.submit(runnable, SchedulerDefaults.nonBlockingContext, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        this.scheduler.submit(runnable, SchedulerDefaults.nonBlockingContext, true);
    }
}

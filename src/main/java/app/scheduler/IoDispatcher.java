/*
 * Sends every runnable to the shared pool's scheduler tagged with
 * SchedulerDefaults.blockingContext, whereas SchedulerDispatcher uses the non-blocking context;
 * the context argument is ignored.
 */
package app.scheduler;

import coroutine.ExecutionContext;

import dispatching.TaskDispatcher;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        SharedPool.instance.scheduler.submit(runnable, SchedulerDefaults.blockingContext, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        // Differs from dispatch only in passing true as the final submit flag.
        SharedPool.instance.scheduler.submit(runnable, SchedulerDefaults.blockingContext, true);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        com.bumptech.glide.d_2.n(parallelism);
        // A limit at or above maxPoolSize returns this dispatcher unchanged; smaller limits use
        // the base class implementation.
        if (parallelism >= SchedulerDefaults.maxPoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }
}

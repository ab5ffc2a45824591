/*
 * Wraps a plain Runnable as a SchedulerTask so the scheduler can queue it together with its
 * submission time and context.
 */
package app.scheduler;

import dispatching.DebugNames;

import taskstate.AdState;

public final class RunnableTask extends SchedulerTask {
    public final Runnable delegate;

    public RunnableTask(Runnable runnable, long submissionTime, AdState taskContext) {
        super(submissionTime, taskContext);
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.delegate.run();
        } finally {
            // Runs even when the delegate throws, and only dereferences taskContext before the
            // exception propagates.
            this.taskContext.getClass();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        Runnable runnable = this.delegate;
        // Produces "Task[<simple class name>@<hexAddress>, <submissionTime>, <taskContext>]",
        // naming the wrapped runnable rather than this wrapper.
        return "Task[" + runnable.getClass().getSimpleName() + '@' + DebugNames.hexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}

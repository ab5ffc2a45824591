/*
 * Base for queued work: a Runnable carrying its submission time and the context whose taskMode
 * TaskQueue reads to tell blocking tasks apart.
 */
package app.scheduler;

import taskstate.AdState;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public AdState taskContext;

    public SchedulerTask(long submissionTime, AdState taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}

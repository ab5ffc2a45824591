/*
 * A fixed ring buffer of 128 slots holding SchedulerTasks. offer writes at producerIndex and then
 * advances it; poll claims consumerIndex by compare-and-set and clears that slot; takeAt removes
 * the task in one given slot if its blocking mode matches, leaving a null that poll skips later.
 * blockingTasksInBuffer counts stored tasks whose taskMode is 1 and is kept in step by all three
 * methods.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskQueue {
    /**
     * newUpdater finds fields by name, so each string must match a volatile field of that name and
     * type exactly, or class initialisation throws.
     */
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer");

    // Ring buffer of 128 slots, indexed with the mask 127
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    private volatile int blockingTasksInBuffer = 0;

    // Returns the task back when the buffer is full, null once it is stored
    public final SchedulerTask offer(SchedulerTask schedulerTask) {
        AtomicIntegerFieldUpdater producer = producerIndexUpdater;
        int producerPosition = producer.get(this);
        // The indices only grow and the low seven bits choose the slot, so the queue is full at
        // 127 outstanding tasks; for example producer 200 and consumer 73 is full. The difference
        // stays correct across int overflow.
        if (producerPosition - consumerIndexUpdater.get(this) == 127) {
            return schedulerTask;
        }
        // taskMode 1 marks a blocking task; the counter is raised before the slot is written.
        if (schedulerTask.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int slot = 127 & producer.get(this);
        while (true) {
            AtomicReferenceArray slots = this.buffer;
            // poll advances consumerIndex before clearing the slot, so a slot can still hold a
            // task already claimed; the producer yields until it is cleared.
            if (slots.get(slot) == null) {
                // The task is stored before producerIndex advances, so a consumer that sees the
                // new index also finds the slot filled.
                slots.lazySet(slot, schedulerTask);
                producer.incrementAndGet(this);
                return null;
            }
            Thread.yield();
        }
    }

    public final SchedulerTask poll() {
        while (true) {
            AtomicIntegerFieldUpdater consumer = consumerIndexUpdater;
            int consumerPosition = consumer.get(this);
            // Equal indices mean nothing is queued.
            if (consumerPosition - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = consumerPosition & 127;
            // The compare-and-set gives each index to exactly one consumer; a thread that loses it
            // reads the new index and tries again.
            if (consumer.compareAndSet(this, consumerPosition, consumerPosition + 1)) {
                SchedulerTask schedulerTask = (SchedulerTask) this.buffer.getAndSet(slot, null);
                // A null slot means takeAt already removed that task, so the loop moves on to the
                // next index.
                if (schedulerTask == null) {
                    continue;
                } else {
                    if (schedulerTask.taskContext.taskMode == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return schedulerTask;
                }
            }
        }
    }

    // Takes the task at the given index only if its blocking mode matches
    public final SchedulerTask takeAt(int index, boolean blocking) {
        int slot = index & 127;
        AtomicReferenceArray slots = this.buffer;
        SchedulerTask schedulerTask = (SchedulerTask) slots.get(slot);
        // Returns null for an empty slot or a mode mismatch; for example blocking=true with a
        // taskMode 0 task.
        if (schedulerTask == null || (schedulerTask.taskContext.taskMode == 1) != blocking) {
            return null;
        }
        do {
            // The compare-and-set is retried only while the same task stays in the slot; if
            // another thread took it, the result is null.
            if (slots.compareAndSet(slot, schedulerTask, null)) {
                if (blocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return schedulerTask;
            }
        } while (slots.get(slot) == schedulerTask);
        return null;
    }
}

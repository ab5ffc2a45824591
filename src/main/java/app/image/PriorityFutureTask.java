/*
 * Wraps a LoadRequest as a FutureTask with a null result and makes tasks comparable for sorting.
 * Equal priorities sort by ascending order, for example orders 3 and 5 give -2. Otherwise
 * b(this.priority) is subtracted from b(other.priority), so the larger b result sorts first.
 */
package app.image;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
	public final LoadRequest task;

	public PriorityFutureTask(LoadRequest callable) {
		super(callable, null);
		task = callable;
	}

	@Override
	public final int compareTo(Object other) {
		LoadRequest thisTask = task;
		LoadRequest otherTask = ((PriorityFutureTask) other).task;
		return ( thisTask.priority == otherTask.priority ) ? thisTask.order - otherTask.order
				: com.bumptech.glide.i_2.b(otherTask.priority) - com.bumptech.glide.i_2.b(thisTask.priority);
	}
}

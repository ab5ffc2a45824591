// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package dispatching;

import coroutine.ExecutionContext;

public abstract class TaskDispatcher {
    public void dispatch(ExecutionContext context, Runnable runnable) {
    }

    public void dispatchYield(ExecutionContext context, Runnable runnable) {
    }

    public TaskDispatcher limitedParallelism(int parallelism) {
        return null;
    }
}

// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package dispatching;

public abstract class ExecutorTaskDispatcher extends TaskDispatcher {
}

// Stand-in for an internal class of kotlinx-coroutines (invented name); only SDK code that no job reaches uses it.
package taskstate;

public class AdState {
    public int taskMode;
}

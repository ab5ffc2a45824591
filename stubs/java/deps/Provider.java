// Stand-in for an internal class of an unidentified SDK (invented name); only SDK code that no job reaches uses it.
package deps;

public interface Provider {
    Object get();
}

// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package pool;

public class ByteArrayPool {
    public Object acquire(Class arrayClass, int size) {
        return null;
    }

    public void release(Object array) {
    }
}

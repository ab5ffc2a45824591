// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package streams;

import java.nio.ByteBuffer;

public class BufferUtil {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        return null;
    }
}

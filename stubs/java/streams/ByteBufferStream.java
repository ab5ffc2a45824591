// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package streams;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferStream extends InputStream {
    public ByteBufferStream(ByteBuffer buffer) {
    }

    @Override
    public int read() {
        return -1;
    }
}

// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package imaging;

import java.io.InputStream;

import pools.ByteArrayPool;

public class BufferedImageStream extends InputStream {
    public BufferedImageStream(InputStream in, ByteArrayPool pool) {
    }

    @Override
    public int read() {
        return -1;
    }

    @Override
    public void reset() {
    }

    public void release() {
    }
}

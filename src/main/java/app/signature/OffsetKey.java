/*
 * Pairs another k_2 key with an int offset. The digest gets the wrapped key's bytes followed by
 * the offset's four bytes, and equality needs both parts to match.
 */
package app.signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import k0.n_2;

import r.k_2;

public final class OffsetKey implements k_2 {
    public final int offset;
    public final k_2 key;

    public OffsetKey(int offset, k_2 signature) {
        this.offset = offset;
        this.key = signature;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        key.a(messageDigest);
        // ByteBuffer writes big-endian by default, so an offset of 1 adds the bytes 00 00 00 01.
        byte offsetBytes[] = ByteBuffer.allocate(4).putInt(offset).array();
        messageDigest.update(offsetBytes);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OffsetKey) {
            OffsetKey other = (OffsetKey) o;
            return offset == other.offset && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return n_2.f(offset, key);
    }
}

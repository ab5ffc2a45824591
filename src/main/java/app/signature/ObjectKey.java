/*
 * Wraps any object as a k_2 key. Equality and hash come straight from the wrapped object, and the
 * digest input is the bytes of its toString() encoded with k_2.a.
 */
package app.signature;

import java.security.MessageDigest;

import r.k_2;

import com.bumptech.glide.d_2;

/**
 * A {@link k_2} implementation based on an {@link Object}.
 */
public final class ObjectKey implements k_2 {
    public final Object object;

    public ObjectKey(Object object) {
        d_2.k(object);
        this.object = object;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Two keys are equal when their wrapped objects are equal, and hashCode below matches
            // this.
            return object.equals(other.object);
        }
        return false;
    }


    @Override
    public void a(MessageDigest messageDigest) {
        // Objects with the same toString text add the same bytes, even when they are not equal.
        byte bytes[] = object.toString().getBytes(k_2.a);
        messageDigest.update(bytes);
    }


    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}

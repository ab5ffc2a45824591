package app.signature;

import java.security.MessageDigest;

import r.k_2;

/**
 * A simple empty {@link k_2} implementation that does nothing.
 */
public final class EmptySignature implements k_2 {
    /**
     * A shared instance. equals is not overridden, so two instances are equal only when they are
     * the same object.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Contributes no bytes to the digest.
     */
    @Override
    public void a(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}

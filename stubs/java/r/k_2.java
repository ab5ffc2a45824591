// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package r;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface k_2 {
    Charset a = null;

    void a(MessageDigest messageDigest);
}

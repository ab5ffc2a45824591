// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package digest;

import java.security.MessageDigest;

public class DigestHolder {
    public DigestHolder(MessageDigest messageDigest) {
    }
}

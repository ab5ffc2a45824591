// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package digest;

import app.libversion.MultiTypeCallback;

public class DigestCallback {
    public DigestCallback(MultiTypeCallback factory) {
    }
}

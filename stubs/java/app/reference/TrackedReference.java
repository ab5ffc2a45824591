// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package app.reference;

import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference {
    public TrackedReference(Object referent) {
        super(referent);
    }
}

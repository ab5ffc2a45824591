// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package app.reference;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public ReferenceQueue referenceQueue;

    public void cleanupReference(TrackedReference reference) {
    }
}

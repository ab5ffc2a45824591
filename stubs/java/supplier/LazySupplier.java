// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package supplier;

import app.gesture.StateHolder;

public class LazySupplier {
    public LazySupplier(StateHolder factory) {
    }

    public Object get() {
        return null;
    }
}

/*
 * items is a raw ArrayList whose element type depends on which loader fills it.
 */
package listener;

import java.util.ArrayList;

/** A list load: started, then finished with its items (ApiTask mode 3, ContentLoadTask). */
public interface LoadCallback {
    void onStart();

    void onLoaded(boolean success, ArrayList items);
}

// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package theme;

import android.content.Context;
import android.util.TypedValue;

public class AttrResolver {
    public static TypedValue resolve(Context context, String componentName, int attr) {
        return null;
    }
}

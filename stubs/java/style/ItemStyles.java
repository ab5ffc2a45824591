// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package style;

import android.content.Context;

public class ItemStyles {
    public static Object create(Context context, int styleResId) {
        return null;
    }
}

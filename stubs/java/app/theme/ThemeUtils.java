// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package app.theme;

import android.content.Context;

public class ThemeUtils {
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        return false;
    }
}

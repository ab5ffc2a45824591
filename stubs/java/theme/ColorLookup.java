// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ColorLookup {
    public static ColorStateList colorStateList(Context context, TypedArray attributes, int index) {
        return null;
    }
}

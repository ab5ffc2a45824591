// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package fields;

import android.widget.EditText;

public class SearchFieldHolder {
    public EditText input;

    public void refresh() {
    }
}

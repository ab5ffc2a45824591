// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.prefs;

import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences getPreferences() {
        return null;
    }
}

// Stand-in for an internal class of Google Play services (invented name); only SDK code that no job reaches uses it.
package app.appset;

import android.content.Context;

public class AppSetIdStore {
    public Context context;
}

// Stand-in for an internal class of Google Play services (invented name); only SDK code that no job reaches uses it.
package appset;

import com.google.android.gms.tasks.Task;

public class AppSetIdTaskHelper {
    public Client client;

    public static class Client {
        public Task getAppSetIdInfo() {
            return null;
        }
    }
}

// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

import android.os.Bundle;

public class EventLogger {
    public void logEvent(long time, Bundle params, String origin, String name) {
    }
}

// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

import com.google.android.gms.internal.measurement.c9;

public class BackgroundTransition {
    public c9 tracker;
    public long eventTime;
    public long elapsedTime;
}

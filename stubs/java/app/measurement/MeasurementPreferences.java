// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementPreferences {
    public AtomicBoolean backgrounded;
}

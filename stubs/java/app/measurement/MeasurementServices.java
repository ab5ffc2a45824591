// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

public class MeasurementServices {
    public MeasurementLogger logger;
    public MeasurementPreferences preferences;
    public Settings settings;
    public EventLogger eventLogger;

    public static void checkLogger(MeasurementLogger logger) {
    }

    public static void checkPreferences(MeasurementPreferences preferences) {
    }

    public static void checkEventLogger(EventLogger eventLogger) {
    }

    public static class Settings {
        public boolean isDisabled() {
            return false;
        }
    }
}

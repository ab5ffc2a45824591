// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

public class SessionTracker {
    public Object services;
    public EngagementTracker engagementTracker;

    public void checkThread() {
    }

    public static class EngagementTracker {
        public Object timer;

        public void recordEngagement(long elapsedTime, boolean force, boolean isForeground) {
        }
    }
}

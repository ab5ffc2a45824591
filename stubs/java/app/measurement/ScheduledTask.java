// Stand-in for an internal class of Firebase Analytics (invented name); only SDK code that no job reaches uses it.
package app.measurement;

public class ScheduledTask {
    public void cancel() {
    }
}

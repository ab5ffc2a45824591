// Stand-in for an internal class of Google Play services (invented name); only SDK code that no job reaches uses it.
package connection;

public class ConnectionOutcome {
    public int errorCode;
}

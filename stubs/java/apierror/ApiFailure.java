// Stand-in for an internal class of Google Play services (invented name); only SDK code that no job reaches uses it.
package apierror;

public class ApiFailure extends Exception {
    public Status status;

    public static class Status {
        public int statusCode;
    }
}

// Stand-in for an internal class of Firebase Installations (invented name); only SDK code that no job reaches uses it.
package token;

public class AuthTokenStatus {
}

// Stand-in for an internal class of Google Mobile Ads (invented name); only SDK code that no job reaches uses it.
package concurrent;

public class PendingFuture {
}

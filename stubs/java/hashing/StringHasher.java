// Stand-in for an internal class of Google Mobile Ads (invented name); only SDK code that no job reaches uses it.
package hashing;

public class StringHasher {
    public static int hash(String text) {
        return 0;
    }
}

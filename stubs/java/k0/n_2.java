// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package k0;

public class n_2 {
    public static int f(int hash, Object object) {
        return 0;
    }
}

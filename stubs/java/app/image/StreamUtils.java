// Stand-in for an internal class of Picasso (invented name); only SDK code that no job reaches uses it.
package app.image;

public class StreamUtils {
    public static StringBuilder builder;
}

// Stand-in for an internal class of Firebase (invented name); only SDK code that no job reaches uses it.
package textutil;

public class HtmlBuilder {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return null;
    }
}

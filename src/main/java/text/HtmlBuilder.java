/*
 * Two static overloads: one appends to the caller's builder, changing it, and returns its whole
 * text; the other returns a new builder started from five parts.
 */
package text;

/** String joining helpers. */
public final class HtmlBuilder {

    /** Appends a and b to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }
}

/*
 * Public fields set from the five constructor arguments in the same order; backgroundColor is the
 * only int, and everything else is text kept as given.
 */
package model;

/** A text message: its category (the tags), a card colour, the author, the text and its meaning. */
public class MessageItem {
    public String category;
    public int backgroundColor;
    public String author;
    public String message;
    public String meaning;

    public MessageItem(String category, int backgroundColor, String author, String message, String meaning) {
        this.category = category;
        this.backgroundColor = backgroundColor;
        this.author = author;
        this.message = message;
        this.meaning = meaning;
    }
}

/*
 * Four strings kept as given; total is text, so code that needs a number must parse it.
 */
package model;

/** A wallpaper category. */
public class CategoryItem {
    public String id;
    public String name;
    public String imageUrl;
    public String total;

    public CategoryItem(String id, String name, String imageUrl, String total) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.total = total;
    }
}

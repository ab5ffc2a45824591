/*
 * Has a title and a keyword where CategoryItem has a name and a total; all four are kept as given.
 */
package model;

/** A GIF category. */
public class CategoryItem2 {
    public String id;
    public String title;
    public String imageUrl;
    public String keyword;

    public CategoryItem2(String id, String title, String imageUrl, String keyword) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.keyword = keyword;
    }
}

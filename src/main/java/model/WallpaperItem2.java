/*
 * Holds one HD wallpaper with the id and name of its category beside its urls, counters and tags;
 * CategoriesFragmentTest expects every wallpaper listed for category 2 to carry cid 2.
 */
package model;

/** One HD wallpaper as the server and the local store give it; the counts stay strings as sent. */
public class WallpaperItem2 {
    public String id;
    public String cid;
    public String categoryName;
    public String url;
    public String thumbUrl;
    public String views;
    public String ratingCount;
    public String rating;
    public String totalDownload;
    public String tags;
    // 1 = VIP: locked until a rewarded ad is watched
    public int type;

    /**
     * Ten strings in a row come before type, so a swapped pair compiles without complaint; callers
     * must keep the declaration order.
     */
    public WallpaperItem2(String id, String cid, String categoryName, String url, String thumbUrl, String views,
            String ratingCount, String rating, String totalDownload, String tags, int type) {
        this.id = id;
        this.cid = cid;
        this.categoryName = categoryName;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.views = views;
        this.ratingCount = ratingCount;
        this.rating = rating;
        this.totalDownload = totalDownload;
        this.tags = tags;
        this.type = type;
    }
}

/*
 * Carries one GIF's id, urls, counters, tags and VIP flag in public fields that the constructor
 * sets once and any code may change afterwards.
 */
package model;

/** One GIF as the server and the local store give it; the counts stay strings as sent. */
public class GifItem {
    public String id;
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
     * Eight strings come before type in a fixed order; swapping two, such as views and
     * ratingCount, still compiles, so callers must keep the order.
     */
    public GifItem(String id, String url, String thumbUrl, String views, String ratingCount, String rating,
            String totalDownload, String tags, int type) {
        this.id = id;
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

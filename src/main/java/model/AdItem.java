/*
 * A plain holder whose constructor stores its five strings unchanged, in parameter order, into
 * public fields that any code may later change.
 */
package model;

/** A house ad from the config (HDAff): title, body, advertiser, link and image. */
public class AdItem {
    public String title;
    public String body;
    public String advertiser;
    public String url;
    public String imageUrl;

    public AdItem(String title, String body, String advertiser, String url, String imageUrl) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}

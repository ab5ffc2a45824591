/*
 * Serializable, so a whole wallpaper, counters and unlocked flag included, can go into an Intent
 * extra or Bundle and be rebuilt by the receiving screen.
 */
package model;

import java.io.Serializable;

/** One 4K wallpaper (photo or live GIF); path and thumbUrl are relative to the host. */
public class WallpaperItem implements Serializable {
    public String id;
    public String name;
    public String path;
    public String thumbUrl;
    // "image" for a photo, anything else for a GIF
    public String type;
    /**
     * These counts are ints, unlike the string counts in WallpaperItem2.
     */
    public int viewCount;
    public int downloadCount;
    public int setCount;
    public int shareCount;
    // 1 = VIP
    public int premium;
    // set once a rewarded ad unlocked it
    public boolean unlocked;

    /**
     * unlocked is not a parameter, so every new item starts locked (false) until code sets it.
     */
    public WallpaperItem(String id, String name, String path, String thumbUrl, String type, int viewCount,
            int downloadCount, int setCount, int shareCount, int premium) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.thumbUrl = thumbUrl;
        this.type = type;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.setCount = setCount;
        this.shareCount = shareCount;
        this.premium = premium;
    }
}

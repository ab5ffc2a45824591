/*
 * Compared by value, so a list of these can answer whether a given id and url pair is present.
 */
package model;

import java.util.Objects;

/** An item unlocked by a rewarded ad: its id and image url. */
public class RecentItem {
    public String id;
    public String url;

    public RecentItem(String id, String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecentItem)) {
            return false;
        }
        RecentItem other = (RecentItem) o;
        return Objects.equals(id, other.id) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items share a hash.
        return Objects.hash(id, url);
    }
}

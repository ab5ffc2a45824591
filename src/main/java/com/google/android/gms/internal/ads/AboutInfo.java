/*
 * Holds only the description and author of the about data, both final and set once; callers must
 * pass description third and author fifth in the constructor's positional order.
 */
package com.google.android.gms.internal.ads;

/**
 * The app's about information from the config call (ApiTask); AboutActivity shows the
 * description, and the author as the company name.
 */
public final class AboutInfo {
    public final String description;
    public final String author;

    public AboutInfo(String name, String logo, String description, String version, String author, String contact,
              String email, String website, String privacyPolicy, String developedBy) {
        this.description = description;
        this.author = author;
    }
}

package com.google.android.gms.internal.ads;

/**
 * The app's about information from the config call (ApiTask); AboutActivity shows b as the
 * description and d as the company name.
 */
public final class kx {
    public final String b;
    public final String d;

    public kx(String name, String logo, String description, String version, String author, String contact,
              String email, String website, String privacyPolicy, String developedBy) {
        this.b = description;
        this.d = author;
    }
}

/*
 * Holds one shared instance of qy, created once when the class loads and reachable through a
 * public static constant.
 */
package app.config;

import com.google.android.gms.internal.ads.qy;

abstract public class AdSettings {
    public static final qy adSettings = new qy();
}

// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription (the SDK 35 runtime has none): Robolectric's WallpaperManager shadow names it, and without it WallpaperManager cannot load in tests.
package android.app.wallpaper;

/**
 * Has no members; the tests only need the class name to resolve when WallpaperManager loads.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its methods, and the
 * SDK 35 framework jar lacks it, so WallpaperManager can't load under the host without it. The
 * shadow only needs the class to exist; the app never uses it.
 */
public final class WallpaperDescription {
}

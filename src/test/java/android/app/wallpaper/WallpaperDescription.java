// Stand-in for android.app.wallpaper.WallpaperDescription, a class of Android 16 (SDK 36) that
// Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures. android-all 35 has no
// such class, so without it WallpaperManager cannot even load in the tests (they run on SDK 35). The
// app never uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}

/*
 * An immutable pair: both fields are final and set once by the constructor.
 */
package theme;

/** An installed theme package and where its wallpaper is copied to. */
public class ThemeInfo {
    public final String packageName;
    public final String wallpaperPath;

    public ThemeInfo(String packageName, String wallpaperPath) {
        this.packageName = packageName;
        this.wallpaperPath = wallpaperPath;
    }
}

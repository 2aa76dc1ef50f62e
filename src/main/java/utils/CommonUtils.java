/*
 * Static helpers for toasts, the wallpaper folder on external storage, and closing streams
 * quietly.
 */
package utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class CommonUtils {
    public static Toast makeToast(Context context, int duration, String text) {
        // Only builds the toast, and the caller must call show(); duration comes second here but
        // last in makeText.
        return Toast.makeText(context, text, duration);
    }

    public static File wallpaperDir() {
        return new File(Environment.getExternalStorageDirectory(), "ThemeStore/wallpaper");
    }

    public static void prepareWallpaperStore() {
        wallpaperDir().mkdirs();
    }

    public static ArrayList loadLocalWallpapers() {
        File[] files = wallpaperDir().listFiles();
        // listFiles returns null when the folder is missing or unreadable, and that becomes an
        // empty list; the returned copy is mutable.
        ArrayList list = new ArrayList(Arrays.asList(files == null ? new File[0] : files));
        return list;
    }

    public static void closeInput(InputStream in) {
        try {
            // Every exception is swallowed, including the one that a null stream raises.
            in.close();
        } catch (Exception e) {
        }
    }

    public static void closeOutput(OutputStream out) {
        try {
            // Same as closeInput: any failure, a null stream included, is ignored.
            out.close();
        } catch (Exception e) {
        }
    }
}

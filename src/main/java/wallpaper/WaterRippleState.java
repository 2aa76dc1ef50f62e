/*
 * Holds two paths and a changed flag. On construction it registers for the wave-wallpaper action,
 * which it can receive only from this app.
 */
package wallpaper;

import android.content.Context;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import app.themes.ThemeBroadcastReceiver;

public class WaterRippleState {
    public boolean changed;
    public String backgroundPath;
    public String maskPath;
    public final Context context;

    public WaterRippleState(Context context) {
        this.context = context;
        ContextCompat.registerReceiver(context, new ThemeBroadcastReceiver(this, 2), new IntentFilter("action_change_wave_wallpaper"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}

/*
 * A TextClock whose text color is chosen on each onWallpaperChange call from flags that the static
 * setters fill in. It listens for the clock-color action only while it is attached to a window.
 */
package com.weather.widget;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextClock;
import androidx.core.content.ContextCompat;
import app.themes.ThemeBroadcastReceiver;

/** A clock with dark or light text, or (auto) dark on a bright wallpaper. */
public class LiuDigtalClock extends TextClock {
    public boolean autoColor;
    public boolean darkColor;
    public boolean lightColor;
    public ThemeBroadcastReceiver receiver;

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAutoColor(LiuDigtalClock clock, boolean b) {
        clock.autoColor = b;
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean b) {
        clock.darkColor = b;
    }

    public static void setLightColor(LiuDigtalClock clock, boolean b) {
        clock.lightColor = b;
    }

    public void onWallpaperChange() {
        // autoColor overrides darkColor: a primary wallpaper color with luminance 0.8 gives black
        // text, and one with 0.3 gives white.
        boolean dark = darkColor;
        if (autoColor) {
            WallpaperColors colors = WallpaperManager.getInstance(getContext()).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            // When no wallpaper colors are available, dark stays false and the text falls back to
            // white.
            dark = colors != null && Color.luminance(colors.getPrimaryColor().toArgb()) > 0.5f;
        }
        setTextColor(dark ? Color.BLACK : Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new receiver is created on each attach; RECEIVER_NOT_EXPORTED accepts broadcasts only
        // from this app.
        receiver = new ThemeBroadcastReceiver(this, 6);
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("action_change_clock_color"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This must pair with the attach, or the context keeps holding the receiver after the view
        // has gone.
        getContext().unregisterReceiver(receiver);
    }
}

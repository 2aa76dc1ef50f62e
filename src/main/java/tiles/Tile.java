/*
 * clear keeps the bitmap, and only recycle frees it; recycle must run at most once per bitmap,
 * since bitmap is null afterwards.
 */
package tiles;

import android.graphics.Bitmap;

/** One decoded tile of a large image; tiles queue up through next. */
public class Tile {
    public Tile next;
    public Bitmap bitmap;

    /** Unlinks the tile from its queue. */
    public void clear() {
        next = null;
    }

    public void recycle() {
        bitmap.recycle();
        bitmap = null;
    }
}

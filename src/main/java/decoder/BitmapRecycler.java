/*
 * Releases bitmaps by recycling them, through one lazily created shared instance.
 */
package decoder;

import android.graphics.Bitmap;

import annotations.Scoped;

import references.Pool;

@Scoped(Scoped.Mode.STRICT)
public class BitmapRecycler implements Pool<Bitmap> {

    public static BitmapRecycler instance = null;

    /**
     * Builds the shared instance on first call and returns that same object afterwards.
     */
    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void release(Bitmap b) {
        // After recycle the bitmap's pixels are freed, so it must not be drawn or read again.
        b.recycle();
    }
}

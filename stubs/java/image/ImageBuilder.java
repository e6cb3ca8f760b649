package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import listener.ImageCallback;
import style.DefaultStyle;

/**
 * Stand-in for the combined-icon library's builder (CombineBitmap, not served): draws the given
 * bitmaps into one square icon, columns per row, on the background colour. Icons given only by
 * URL are not fetched; the icon then holds the background alone.
 */
public class ImageBuilder {
    public DefaultStyle style;
    public int color;
    public ImageCallback listener;
    private final Context context;
    private int size;
    private int columns = 1;
    private Bitmap[] bitmaps = new Bitmap[0];

    public ImageBuilder(Context context) {
        this.context = context;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColumns(int columns) {
        this.columns = Math.max(1, columns);
    }

    public void setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setNames(String[] urls) {
        this.bitmaps = new Bitmap[0];
    }

    public void build() {
        if (listener != null) listener.onStart();
        int px = (int) (size * context.getResources().getDisplayMetrics().density);
        Bitmap out = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        int cell = px / columns;
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null) continue;
            int left = (i % columns) * cell, top = (i / columns) * cell;
            canvas.drawBitmap(bitmaps[i], null, new Rect(left, top, left + cell, top + cell), null);
        }
        if (listener != null) listener.onComplete(out);
    }
}

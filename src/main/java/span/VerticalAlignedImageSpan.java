/*
 * Text span that draws a drawable in place of its characters, aligned to the font's baseline, top
 * or centre. getSize rereads the drawable's bounds, returns its width as the span's advance and
 * widens the line's font metrics so the image fits. draw then translates the canvas to x and to
 * the baseline plus the same vertical offset before drawing the drawable. Both go through
 * calculateVerticalOffset, so measured and drawn positions agree for the same metrics.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Usage:
 *
 * Drawable drawable = ...
 * ReplacementSpan span = new VerticalAlignedImageSpan(drawable);
 *
 * @see android.text.style.ImageSpan
 */
public class VerticalAlignedImageSpan extends ReplacementSpan {
    /**
     * Values the vertical alignment can have
     */
    @IntDef({ALIGN_BASELINE, ALIGN_CENTER, ALIGN_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    /**
     * Alignment codes; calculateVerticalOffset and sanitizeAlignment treat any other value as
     * centre.
     */
    public static final int ALIGN_BASELINE = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_TOP = 2;

    public final int verticalAlignment;
    public final Drawable drawable;
    /**
     * Cached by updateBounds; a drawable whose bounds were never set gives zero width and height.
     */
    public Rect bounds;
    public int width;
    public int height;

    /**
     * Reused buffer that draw fills on each call, avoiding an allocation per draw.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public VerticalAlignedImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    public VerticalAlignedImageSpan(Drawable drawable, @Alignment int verticalAlignment) {
        this.drawable = drawable;
        this.verticalAlignment = verticalAlignment;

        updateBounds();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Offsets are relative to the baseline, negative upward: baseline puts the drawable's bottom
     * on the descent line (descent 10, height 40 give -30), top puts its top on the ascent line.
     */
    public final int calculateVerticalOffset(Paint.FontMetricsInt fontMetrics) {
        int fontHeight = fontMetrics.descent - fontMetrics.ascent;

        switch (verticalAlignment) {
            case ALIGN_BASELINE:
                return fontMetrics.descent - height;
            case ALIGN_TOP:
                return fontMetrics.ascent;
        }
        // ALIGN_CENTER and unknown values end here, centring the drawable between ascent and
        // descent: ascent -40, descent 10 and height 40 give -35.
        return fontMetrics.ascent + (fontHeight - height) / 2;
    }

    public void updateBounds() {
        // Read again on each measure so width and height follow any setBounds call since the last
        // one.
        bounds = drawable.getBounds();
        width = bounds.width();
        height = bounds.height();
    }

    /**
     * Maps any value outside the three codes to ALIGN_CENTER; the constructor stores its argument
     * without passing it through here.
     */
    public static final int sanitizeAlignment(@Alignment int alignment) {
        switch (alignment) {
            case ALIGN_BASELINE:
                return ALIGN_BASELINE;
            case ALIGN_TOP:
                return ALIGN_TOP;
            case ALIGN_CENTER:
            default:
                return ALIGN_CENTER;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // Metrics are read from the drawing paint into the reused buffer.
        paint.getFontMetricsInt(fontMetrics);

        // y is the baseline, so the drawable's top lands at the baseline plus the alignment
        // offset.
        int transY = y + calculateVerticalOffset(fontMetrics);

        canvas.translate(x, transY);
        drawable.draw(canvas);
        // Undoes the translation so later drawing on the canvas is unaffected.
        canvas.translate(-x, -transY);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Recalculate the bounds since the drawable may have changed
        updateBounds();

        // With no metrics to adjust, only the advance width is needed.
        if (fm == null) {
            return width;
        }

        // Adjust metrics to include entire size of drawable
        int drawOffset = calculateVerticalOffset(fm);
        // Bottom of the drawable relative to the baseline; offset -35 and height 40 give 5.
        int drawHeight = height + drawOffset;

        // Metrics are only ever widened, never shrunk, so a small image keeps the font's own
        // spacing; ascent -40 with offset -50 becomes -50.
        if (drawOffset < fm.ascent) {
            fm.ascent = drawOffset;
        }

        if (drawOffset < fm.top) {
            fm.top = drawOffset;
        }

        if (drawHeight > fm.descent) {
            fm.descent = drawHeight;
        }

        if (drawHeight > fm.bottom) {
            fm.bottom = drawHeight;
        }

        return width;
    }
}

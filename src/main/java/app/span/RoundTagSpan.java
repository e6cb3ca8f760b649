/*
 * A text span that replaces its characters with a rounded, coloured tag holding the same text. The
 * framework calls getSize first, which measures the text and stores the width plus padding in
 * textWidth. draw then uses that stored width to size the background and centre the text. Text
 * size, corner radius and padding are converted to pixels once in the constructor.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import app.timer.DensityUtils;

/**
 * 圆角标签
 */
public class RoundTagSpan extends ReplacementSpan {

    public Context context;
    @ColorRes
    public int backgroundColor;
    @ColorRes
    public int textColor;
    public int textSize;

    /**
     * Stays 0 until getSize runs, so draw depends on the measure pass coming first.
     */
    public int textWidth;
    @Dimension
    public int cornerRadius;
    @Dimension
    public int horizontalPadding;

    public RoundTagSpan(Context context, @ColorRes int backgroundColor, @ColorRes int textColor,
            int textSize, @Dimension int cornerRadius, @Dimension int horizontalPadding) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = DensityUtils.sp2px(context, textSize);
        this.cornerRadius = DensityUtils.dp2px(cornerRadius);
        this.horizontalPadding = DensityUtils.dp2px(horizontalPadding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, Paint paint) {
        // The background goes first and reads font metrics from the paint before drawText changes
        // its text size. The paint is shared and mutated, so reversing the order would size the
        // tag by the tag's own text size.
        drawBackground(canvas, x, y, paint);
        canvas.save();
        // Shifting the origin to the span's left edge lets drawText use x positions relative to
        // the tag; restore undoes the shift for later spans.
        canvas.translate(x, 0);
        drawText(canvas, text, start, end, y, paint);
        canvas.restore();
    }

    public final void drawBackground(Canvas canvas, float x, int y, Paint paint) {
        paint.setColor(context.getResources().getColor(backgroundColor));
        paint.setAntiAlias(true);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // The width is textWidth minus the padding, i.e. the measured text width: measured 40 with
        // padding 12 gives textWidth 52 and a 40-pixel rectangle. Vertically the rectangle runs
        // from ascent to descent around baseline y.
        RectF rect = new RectF(
                x + paint.getStrokeWidth(),
                y + fontMetrics.ascent,
                x + paint.getStrokeWidth() + textWidth - horizontalPadding,
                y + fontMetrics.descent);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public final void drawText(Canvas canvas, CharSequence text, int start, int end, int y,
            Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(context.getResources().getColor(textColor));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Example: y 100, ascent -30, descent 8 gives (100 - 8 + 30) / 2 + 8 = 69 as the baseline
        // for the tag text.
        int transY = (y - fontMetrics.descent - fontMetrics.ascent) / 2 + fontMetrics.descent;
        // With CENTER alignment this x is the middle of the tag rectangle, e.g. 40 / 2 = 20 after
        // the translate.
        canvas.drawText(text.subSequence(start, end).toString(), (textWidth - horizontalPadding) / 2,
                transY, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        // Measured with the incoming paint before drawText sets textSize; the cast truncates
        // fractional width.
        textWidth = (int) paint.measureText(text, start, end) + horizontalPadding;
        return textWidth;
    }

}

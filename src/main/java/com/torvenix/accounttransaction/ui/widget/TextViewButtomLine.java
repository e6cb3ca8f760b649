/*
 * Draws an optional flat line along the bottom of a text view, inset from the left and right
 * edges. Its visibility, insets, color and thickness come from the buttom_line XML attributes, or
 * from defaults when there are none. Every constructor leads to initAttributes, which fills the
 * fields and builds linePaint, and onDraw draws the line after the text when lineVisible is set.
 */
package com.torvenix.accounttransaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.accounttransaction.R;

public class TextViewButtomLine extends AppCompatTextView {

    public Paint linePaint;
    public float lineHeight = 2;
    public boolean lineVisible;
    public int lineColor;
    public float paddingLeft = 0;
    public float paddingRight = 0;

    public TextViewButtomLine(Context context) {
        this(context, null, 0);
    }

    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 16 dp at density 2.75 is 44.0,
        // which becomes 44.5 and is truncated to 44.
        return (int) (dp * scale + 0.5f);
    }

    public TextViewButtomLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewButtomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.buttom_line);

            lineVisible = typedArray.getBoolean(R.styleable.buttom_line_buttom_lineVisible, false);
            paddingLeft = typedArray.getDimension(R.styleable.buttom_line_buttom_linePaddLeft, dpToPx(16));
            paddingRight = typedArray.getDimension(R.styleable.buttom_line_buttom_linePaddRight, dpToPx(0));
            lineColor = typedArray.getColor(R.styleable.buttom_line_buttom_lineColor, Color.parseColor("#e8e8e8"));
            // A missing lineHeight defaults to 2 raw pixels, not 2 dp, since getDimension returns
            // pixels.
            lineHeight = typedArray.getDimension(R.styleable.buttom_line_buttom_lineHeight, 2);
            typedArray.recycle();
        } else {
            lineVisible = false;
            paddingLeft = dpToPx(16);
            paddingRight = dpToPx(0);
            lineHeight = 2;
            lineColor = Color.parseColor("#e8e8e8");
        }
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The color is copied into the paint only here, so writing lineColor later does not change
        // what onDraw draws.
        linePaint.setColor(lineColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle covers the bottom lineHeight pixels: with a height of 100 and a lineHeight
        // of 2 it spans y 98 to 100, from paddingLeft to the width minus paddingRight.
        if (lineVisible)
            canvas.drawRect(paddingLeft, getHeight() - lineHeight, getWidth() - paddingRight, getHeight(), linePaint);
    }
}

/*
 * Draws a pill-shaped track with a pill-shaped slider on top of it. Both colors come from styled
 * attributes, with fixed defaults when absent, and the paints are made once at construction.
 * onDraw places the slider at the progress offset with slideWidth as its width, both in pixels.
 * Callers move and size the slider through setmProgress and setSlideWidth, and each of these
 * redraws the view.
 */
package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class HorizontalMenuView extends View {
    //外背景画笔
    public Paint backgroundPaint;

    //滑块画笔
    public Paint slidePaint;

    //外背景画笔的颜色
    public int paintColor;

    //滑块的颜色
    public int paintSlideColor;


    public ShapeDrawable shapeDrawable;


    /**
     * Left edge of the slider in pixels from the view's left. It is not clamped, so a value past
     * the width draws the slider partly outside the track.
     */
    public float progress;


    /**
     * Slider width in pixels; at zero the slider rectangle has no width.
     */
    public float slideWidth;


    public HorizontalMenuView(Context context) {
        this(context, null);
    }

    public HorizontalMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context,attrs);
    }

    public final void initPaint(Context context, AttributeSet attrs) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            // Both colors are read before recycle, because the attribute array must not be used
            // after it is recycled.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMenuView);

            paintSlideColor = typedArray.getColor(R.styleable.HorizontalMenuView_h_slideColor, Color.parseColor("#FF9800"));
            paintColor = typedArray.getColor(R.styleable.HorizontalMenuView_h_color, Color.parseColor("#E8E8E8"));
            typedArray.recycle();
        } else {
            paintSlideColor = Color.parseColor("#FF9800");
            paintColor = Color.parseColor("#E8E8E8");
        }

        backgroundPaint.setColor(paintColor);
        slidePaint.setColor(paintSlideColor);

        backgroundPaint.setStyle(Paint.Style.FILL);
        slidePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF bg = new RectF(0, 0, getWidth(), getHeight());

        // Half the height as corner radius makes the ends fully round; for a view 10 px tall the
        // radius is 5.
        canvas.drawRoundRect(bg, 1.0f*getHeight()/2, 1.0f* getHeight()/2, backgroundPaint);

        // For example, progress 40 with slideWidth 60 gives a slider spanning x 40 to x 100.
        RectF slide = new RectF(progress, 0, slideWidth + progress, getHeight());

        canvas.drawRoundRect(slide,  1.0f*getHeight()/2, 1.0f* getHeight()/2, slidePaint);
    }

    public void setSlideWidth(float slideWidth) {
        this.slideWidth = slideWidth;
        invalidate();
    }

    public void setmPaintColor(int mPaintColor) {
        this.paintColor = mPaintColor;
    }

    public void setmPaintSlideColor(int mPaintSlideColor) {
        this.paintSlideColor = mPaintSlideColor;
    }

    public void setmProgress(float mProgress) {
        this.progress = mProgress;
        invalidate();
    }
}

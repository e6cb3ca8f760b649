/*
 * TextView that draws its text rotated by degrees around its centre and forces its height to equal
 * its measured width.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;

public class RotateTextView extends TextView {
	public static final int DEFAULT_DEGREES = 0;
	
	public int degrees;

	/**
	 * This constructor does not read attributes, so degrees stays at 0 and gravity is not centred.
	 */
	public RotateTextView(Context context) {
		super(context, null);
	}
	
	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.textViewStyle);
		setGravity(Gravity.CENTER);
		// The degree attribute falls back to DEFAULT_DEGREES when absent. The TypedArray is
		// recycled right after the read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
		degrees = a.getInteger(R.styleable.RotateTextView_degree, DEFAULT_DEGREES);
		a.recycle();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.save();
		// Shifts by the left compound padding and the top extended padding, then rotates around
		// the view's centre. save and restore keep these transforms from reaching later drawing.
		canvas.translate(this.getCompoundPaddingLeft(), this.getExtendedPaddingTop());
		canvas.rotate(degrees, getWidth() / 2.0f, getHeight() / 2.0f);
		super.onDraw(canvas);
		canvas.restore();
	}
	
	@Override
	 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Uses the measured width for both sides, so the view is always square. For example, a
		// text measured at 120 by 40 ends up 120 by 120.
		setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
	}
	
	/**
	 * The new angle takes effect the next time onDraw runs.
	 */
	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}
}

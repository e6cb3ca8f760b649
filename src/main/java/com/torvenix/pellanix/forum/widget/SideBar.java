/*
 * Draws a vertical strip of 27 index letters and turns touches on it into letter selections.
 * dispatchTouchEvent maps the touch's y position to a letter index. Only when that index changes
 * does it notify the listener and show the letter in an optional TextView. onDraw draws the
 * selected letter in bold. Lifting or cancelling the touch clears the selection and hides that
 * TextView.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torvenix.pellanix.basecommons.R;

/**
 *	右侧导航索引控件，首字母快速定位所属的位置
 */
public class SideBar extends View {
	/**
	 * The order sets both the drawing position and the touch mapping, and both use LETTERS.length
	 * as the slot count.
	 */
	public static String[] LETTERS = { 
		"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
		"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	public TextView letterTextView;
	public Paint paint;
	/**
	 * -1 means no letter is selected. Any value from 0 to 26 bolds that letter in onDraw.
	 */
	public int selectedIndex = -1;
	public OnTouchingLetterChangedListener touchListener;

	public SideBar(Context context) {
		super(context);
		paint = new Paint();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}

	/**
	 * Multiplies by the font scale and adds 0.5 so the truncation rounds to the nearest value. For
	 * example, 14sp at scaledDensity 2.0 gives 28.5, which becomes 28.
	 */
	public int spToPx(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		final OnTouchingLetterChangedListener listener = touchListener;
		// Splits the height into equal slots. For example, with height 540 and y of 100, 100 / 540
		// * 27 = 5.0, which gives index 5, the letter E. A touch below the bottom gives 27 or more
		// and is ignored.
		final int letterIndex = (int) (y / getHeight() * LETTERS.length);
		switch (action) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On up or cancel, the transparent background and the -1 index restore the idle
				// look.
				setBackground(new ColorDrawable(0));//这里是acyivity的背景
				selectedIndex = -1;
				invalidate();
				if (letterTextView != null) {
					letterTextView.setVisibility(View.INVISIBLE);
				}
				break;
			// Covers down, move and any other action. The listener fires only when the finger
			// enters a new valid slot, not on every move inside the same one.
			default:
				setBackgroundResource(R.drawable.sidebar_background);//按下去的背景
				if (oldSelectedIndex != letterIndex && letterIndex >= 0 && letterIndex < LETTERS.length) {
					if (listener != null) {
						listener.onLetterChanged(LETTERS[letterIndex]);
					}
					if (letterTextView != null) {
						letterTextView.setText(LETTERS[letterIndex]);
						letterTextView.setVisibility(View.VISIBLE);
					}
					selectedIndex = letterIndex;
					invalidate();
				}

				break;
		}
		// Returning true for every action consumes the whole gesture, so this view keeps getting
		// moves after the down event.
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division, so any leftover pixels below the last slot go unused. For example, a
		// height of 550 gives 20 per letter and leaves 10 pixels spare.
		int perHeight = height / LETTERS.length;

		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(Color.parseColor("#808080"));
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			paint.setTextSize(spToPx(getContext(), 14));
			
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#808080"));
				paint.setFakeBoldText(true);
			}
			float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
			// The baseline sits at the bottom of slot i. Letter 0 is drawn at perHeight and letter
			// 26 at 27 times perHeight.
			float yPos = perHeight * i + perHeight;
			canvas.drawText(LETTERS[i], xPos, yPos, paint);
			// Resetting the paint stops the bold setting of the selected letter from carrying over
			// to later letters. Each pass therefore sets color, typeface and size again.
			paint.reset();
		}

	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.touchListener = listener;
	}

	/**
	 * This TextView shows the current letter during a touch and is hidden again on up or cancel.
	 */
	public void setTextView(TextView mTextDialog) {
		this.letterTextView = mTextDialog;
	}

	public interface OnTouchingLetterChangedListener {
		void onLetterChanged(String s);
	}
}

// Stand-in for the SwipePanel library (not served): only the members this app calls.
package com.blankj.swipepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * Wraps a view; a drag that starts at an enabled edge pulls out a half circle with the edge's
 * drawable, and letting go past the threshold reports a full swipe in that direction.
 */
public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] enabled = {true, false, false, false};
    private final int[] edgeSize = new int[4];
    private final Drawable[] drawables = new Drawable[4];
    private final int threshold;
    private int direction = -1;
    private float downX;
    private float downY;
    private float progress;
    private OnFullSwipeListener listener;

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (72 * density);
        paint.setColor(0xB0000000);
        Arrays.fill(edgeSize, (int) (20 * density));
    }

    public void setLeftEdgeSize(int size) {
        edgeSize[LEFT] = size;
    }

    public void setRightEdgeSize(int size) {
        edgeSize[RIGHT] = size;
    }

    public void setLeftDrawable(int drawableRes) {
        drawables[LEFT] = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setRightDrawable(int drawableRes) {
        drawables[RIGHT] = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setRightEnabled(boolean rightEnabled) {
        enabled[RIGHT] = rightEnabled;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** Puts this panel in the view's place and the view inside it. */
    public void wrapView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(this, index, lp);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Hides the pulled-out half circle after a full swipe. */
    public void close(int direction) {
        this.direction = -1;
        progress = 0;
        invalidate();
    }

    /** wrapView under the shrunk name the app calls. */
    public void a(View view) {
        wrapView(view);
    }

    /** close under the shrunk name the app calls. */
    public void a(int direction) {
        close(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            direction = -1;
            if (enabled[LEFT] && downX <= edgeSize[LEFT]) {
                direction = LEFT;
            } else if (enabled[RIGHT] && downX >= getWidth() - edgeSize[RIGHT]) {
                direction = RIGHT;
            }
        }
        return direction >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = direction == LEFT ? ev.getX() - downX : downX - ev.getX();
                progress = Math.max(0, Math.min(1, dx / threshold));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int swiped = direction;
                if (progress >= 1 && listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onFullSwipe(swiped);
                } else {
                    close(swiped);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (direction < 0 || progress <= 0) {
            return;
        }
        float radius = threshold / 2f * progress;
        float cx = direction == LEFT ? 0 : getWidth();
        canvas.drawCircle(cx, downY, radius, paint);
        Drawable drawable = drawables[direction];
        if (drawable != null && progress >= 0.5f) {
            int size = (int) (radius * 0.6f);
            int left = (int) (direction == LEFT ? radius * 0.2f : getWidth() - radius * 0.2f - size);
            drawable.setBounds(left, (int) downY - size / 2, left + size, (int) downY + size / 2);
            drawable.draw(canvas);
        }
    }
}

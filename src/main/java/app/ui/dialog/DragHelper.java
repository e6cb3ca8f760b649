/*
 * Moves a window that was added through WindowManager as the user drags it, using one of two touch
 * listeners that keep their state in this object's fields. attachDragByView moves the window in
 * steps of at least 10 raw pixels and turns a short touch into performClick. attachDragToWindow
 * moves the window on every move event through moveWindow, and uses exceedsTouchSlop to decide
 * whether the release event is consumed. Both listeners add finger deltas to params.x and params.y
 * in place, so the window position is tracked in those params and not read back from the screen.
 */
package app.ui.dialog;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DragHelper {
    /**
     * Raw screen position of the previous event in attachDragToWindow. Each move adds the
     * difference to params and then overwrites these values.
     */
    public float lastX;
    public float lastY;
    /**
     * Raw press position in attachDragToWindow. It stays fixed for the gesture so the slop test
     * measures from the press.
     */
    public float downX;
    public float downY;
    /**
     * Set once an attachDragToWindow gesture has gone the drag threshold from the press. It is
     * returned on release, so a drag consumes the up event.
     */
    public boolean moved;

    public float downRawX;
    public float downRawY;

    /**
     * Raw position at which attachDragByView last moved the window. Each step is measured from
     * here.
     */
    public float lastRawX;
    public float lastRawY;

    public float extraX;
    public float extraY;

    /**
     * True once attachDragByView has moved the window in the current gesture. It then blocks the
     * click on release, even if the finger came back near the press point.
     */
    public boolean consumed;

    /**
     * Static, so switching it off stops attachDragByView handling in every instance. It is read on
     * each event, so a change takes effect mid-gesture. attachDragToWindow does not check it.
     */
    public static boolean enabled = true;

    //移动窗口
    public void moveWindow(View view, WindowManager wm, WindowManager.LayoutParams params, int x, int y) {
        // Tracks whether any field changed, so updateViewLayout runs only when needed. A repeat
        // call with the same x and y does nothing.
        boolean updated = false;
        // x and y are offsets from the top-left only under START|TOP gravity, so that gravity is
        // forced first.
        if (params.gravity != (Gravity.START | Gravity.TOP)) {
            params.gravity = Gravity.START | Gravity.TOP;
            updated = true;
        }
        if (params.x != x) {
            params.x = x;
            updated = true;
        }
        if (params.y != y) {
            params.y = y;
            updated = true;
        }

        if (updated) {
            try {
                wm.updateViewLayout(view, params);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * attachDragToWindow calls onRawTouch with every event before handling it. attachDragByView
     * calls onDragMoved with the touched view after each applied window move.
     */
    public interface DragListener {
        void onRawTouch(MotionEvent e);

        void onDragMoved(View v);
    }

    /**
     * Five density-independent pixels converted to screen pixels with the system display metrics.
     * At density 3.0 this is 15px.
     */
    public float getDragThreshold() {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Top edge, in screen pixels, of the visible display frame of the window that holds
     * anchorView.
     */
    public int getWindowTop(View anchorView) {
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public int getWindowLeft(View anchorView) {
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);
        return rect.left;
    }

    /**
     * True when either axis alone reaches the threshold. With a 15px threshold, a move of 10px
     * right and 14px down is still false.
     */
    public boolean exceedsTouchSlop(float initialRawX, float rawX, float initialRawY, float rawY) {
        float threshold = getDragThreshold();
        return Math.abs(rawX - initialRawX) >= threshold
                || Math.abs(rawY - initialRawY) >= threshold;
    }

    public float offsetX = 0, viewStartX = 0;
    public float offsetY = 0, viewStartY = 0;

    public void attachDragByView(View targetView, View dragView, WindowManager wm, WindowManager.LayoutParams params, DragListener listener) {
        targetView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!enabled) {
                    return false;
                }
                // getActionMasked strips the pointer index, so secondary-pointer events fall to
                // default and are not consumed.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cleared on every press so the previous gesture's drag cannot block this
                        // click.
                        consumed = false;
                        offsetX = targetView.getX() - event.getRawX();
                        offsetY = targetView.getY() - event.getRawY();

                        viewStartX = targetView.getX();
                        viewStartY = targetView.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();

                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the last applied position; lastRaw is updated
                        // only once the move reaches 10px, so slow drags accumulate until they
                        // move the window.
                        int totalDx = (int) (event.getRawX() - lastRawX);
                        int totalDy = (int) (event.getRawY() - lastRawY);

                        // 检查移动量是否超过拖动阈值
                        if (Math.abs(totalDx) < 10 && Math.abs(totalDy) < 10) {
                            break;
                        }
                        // lastRaw is reset before the null check, so when there is no window to
                        // move the delta is dropped, not kept.
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        if (wm == null || params == null || dragView == null) {
                            break;
                        }
                        int nextX = params.x + totalDx;
                        int nextY = params.y + totalDy;
                        params.x = nextX;
                        params.y = nextY;
                        wm.updateViewLayout(dragView, params);
                        if (listener != null) {
                            listener.onDragMoved(targetView);
                        }
                        consumed = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        // The click test uses total travel since the press, unlike the step test
                        // above. A finger 8px from the press at release, with no window move,
                        // calls performClick.
                        totalDx = (int) (event.getRawX() - downRawX);
                        totalDy = (int) (event.getRawY() - downRawY);
                        // 检查移动量是否超过拖动阈值
                        if (Math.abs(totalDx) < 10 && Math.abs(totalDy) < 10 && !consumed) {
                            // This listener consumes the press, so the view's own click handling
                            // never runs and the click is raised here instead.
                            targetView.performClick();
                        }
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    //拖动窗口
    public void attachDragToWindow(View dragView, WindowManager wm, WindowManager.LayoutParams params, DragListener listener) {
        dragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    listener.onRawTouch(event);
                }
                float currentX, currentY;
                // getAction keeps the pointer-index bits, so only single-pointer events match
                // these cases.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        downX = event.getRawX();
                        downY = event.getRawY();

                        moved = false;
                        // The press is not consumed, so the rest of the gesture reaches this
                        // listener only if the view's own touch handling takes the press.
                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX = event.getRawX();
                        currentY = event.getRawY();
                        // Despite the names, this is the delta from the previous event, not from
                        // the press.
                        float dxFromDown = currentX - lastX;
                        float dyFromDown = currentY - lastY;

                        lastX = currentX;
                        lastY = currentY;

                        // The window follows from the first move, even below the threshold. The
                        // threshold only changes the value returned on release.
                        moveWindow(dragView, wm, params, (int) (params.x + dxFromDown), (int) (params.y + dyFromDown));
                        if (!moved && exceedsTouchSlop(downX, currentX, downY, currentY)) {
                            moved = true;
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Returning true after a drag keeps the up event from the view's own
                        // handling, so the drag does not register as a click. A tap returns false
                        // and clicks normally.
                        return moved;
                }
                return false;
            }
        });
    }
}

/*
 * Moves a floating WindowManager window by dragging, through two alternative touch listeners that
 * keep their gesture state in public fields of the helper. attachDragClickListener moves the
 * window in whole steps of at least 10 px on either axis and clicks the view only on a short tap,
 * telling a DragCallback after each step. attachDragListener passes every event to the callback
 * and hands each move to updateViewPosition, which pins the window to the right edge so that only
 * y follows the finger. It consumes the release once the finger has passed a 1 dp slop.
 */
package app.floatview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FloatDragHelper {
    /**
     * Raw screen position of the previous event in attachDragListener; each move applies only the
     * difference from it.
     */
    public float lastMoveX;
    public float lastMoveY;
    /**
     * Raw position at ACTION_DOWN in attachDragListener, the fixed start point for the slop test.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Becomes true once a gesture in attachDragListener passes the slop and stays true until the
     * next down; it decides whether the release is consumed.
     */
    public boolean moved;

    public float viewDownX = 0;
    public float touchOffsetX = 0;
    public float viewDownY = 0;
    public float touchOffsetY = 0;

    public boolean clickSuppressed = false; // 为 true 时抬起不触发点击

    /**
     * Raw down position in attachDragClickListener; the release measures the total distance from
     * here to decide on a click.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Raw position at the last applied window step rather than at the last event, so motion under
     * 10 px carries over between events.
     */
    public float lastRawX;
    public float lastRawY;
    public float reservedX;
    public float reservedY;

    /**
     * Static, so it switches the drag-click behavior for every helper at once; when false, that
     * listener returns false for every event. attachDragListener ignores it.
     */
    public static boolean enableDrag = true;

    /**
     * Pixels in one dp on the system display, e.g. 3.0 at density 3; used as the slop distance.
     */
    public float dpToPx() {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取窗口可见区域的上边框y坐标
     */
    public int getVisibleFrameTop(View targetView) {
        Rect rect = new Rect();
        // The frame is the part of the window's display not covered by system decorations such as
        // the status bar; only its top edge is returned.
        targetView.getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * 获取窗口可见区域左边框x坐标
     */
    public int getVisibleFrameLeft(View targetView) {
        Rect rect = new Rect();
        targetView.getWindowVisibleDisplayFrame(rect);
        return rect.left;
    }

    /**
     * 是否滑过了范围
     */
    public boolean isBeyondTouchSlop(float startX, float endX, float startY, float endY) {
        // Motion reaching one dp on either axis counts, e.g. at density 3 a 3 px shift in x alone
        // returns true.
        float eps = dpToPx();
        if ((Math.abs(startX - endX)) >= eps || Math.abs(startY - endY) >= eps) {
            return true;
        }
        return false;
    }

    public void attachDragClickListener(final View dragView, final View clickView, final WindowManager mWindowManager, final WindowManager.LayoutParams statusLayoutParams, final DragCallback callback) {
        dragView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (enableDrag) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            clickSuppressed = false; // 重置抑制标记
                            touchOffsetX = v.getX() - event.getRawX();
                            touchOffsetY = v.getY() - event.getRawY();
                            viewDownX = v.getX();
                            viewDownY = v.getY();
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Deltas are measured from the last applied position and truncated to
                            // int, so small steps accumulate until they reach 10 px.
                            int dx = (int) (event.getRawX() - lastRawX);
                            int dy = (int) (event.getRawY() - lastRawY);
                            // 移动超过阈值（10px）才更新位置
                            if (Math.abs(dx) >= 10 || Math.abs(dy) >= 10) {
                                // Example: last applied raw x 100, then events at 107 and 112. 107
                                // gives dx 7 and changes nothing; 112 gives dx 12, moves the
                                // window 12 px and becomes the new reference.
                                lastRawX = event.getRawX();
                                lastRawY = event.getRawY();
                                // Without all three, the gesture neither moves the window nor
                                // suppresses the click, so the release decides on distance alone.
                                if (mWindowManager != null && statusLayoutParams != null && clickView != null) {
                                    int x = statusLayoutParams.x;
                                    int y = statusLayoutParams.y;
                                    // The layout offsets shift by the whole step, and the window
                                    // is re-laid out through clickView, which has to be the view
                                    // added to this WindowManager.
                                    statusLayoutParams.x = x + dx;
                                    statusLayoutParams.y = y + dy;
                                    mWindowManager.updateViewLayout(clickView, statusLayoutParams);
                                    if (callback != null) {
                                        callback.onDragged(v);
                                    }
                                    // A drag suppresses the click even if it ends near its start.
                                    clickSuppressed = true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            int dx2 = (int) (event.getRawX() - downRawX);
                            int dy2 = (int) (event.getRawY() - downRawY);

                            // The click test uses the total distance from the down position; a
                            // drag that comes back to within 10 px does not count as a click.
                            if (Math.abs(dx2) < 10 && Math.abs(dy2) < 10 && !clickSuppressed) {
                                v.performClick();
                            }
                            break;
                        // Cancel and other actions are not consumed; DOWN, MOVE and UP return
                        // true, and that keeps the rest of the gesture coming to this listener.
                        default:
                            return false;
                    }

                    return true;
                }
                return false;
            }
        });
    }

    public void attachDragListener(final View touchView, final WindowManager windowManager, final WindowManager.LayoutParams layoutParams, final DragCallback callback) {
        touchView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The callback sees every event before the drag logic runs, whether or not the
                // event is then consumed.
                if (callback != null) {
                    callback.onTouchEvent(event);
                }
                float moveX = 0, moveY = 0;
                // Secondary pointer down and up actions fall to default and are not consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastMoveX = event.getRawX();
                        lastMoveY = event.getRawY();

                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        // Deltas stay float and relative to the previous event, so nothing is lost
                        // between events; the sum is truncated to int only in the call below.
                        moveX = currentX - lastMoveX;
                        moveY = currentY - lastMoveY;
                        lastMoveX = currentX;
                        lastMoveY = currentY;
                        // 更新view的位置
                        updateViewPosition(touchView, windowManager, layoutParams, (int) (layoutParams.x + moveX), (int) (layoutParams.y + moveY));
                        // The slop uses the distance from the down point, so slow motion still
                        // counts once it adds up.
                        if (!moved && isBeyondTouchSlop(touchDownX, currentX, touchDownY, currentY)) {
                            moved = true;
                        }
                        // A move is never consumed, so the view's own handling keeps receiving the
                        // gesture.
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // 拖动过则消费事件，否则按点击处理
                        return moved;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 更新浮动View的位置
     */
    public void updateViewPosition(View view, WindowManager windowManager, WindowManager.LayoutParams layoutParams, int x, int y) {
        // Skips the layout call when the window already has RIGHT|TOP gravity and the requested
        // position equals the current one.
        if (layoutParams.gravity == (Gravity.RIGHT | Gravity.TOP) && layoutParams.x == x && layoutParams.y == y) {
            return;
        }
        // With RIGHT|TOP gravity, x is the gap from the right edge, so 0 keeps the window flush
        // with it whatever x was passed. Example: y 300 and a move of 25.6 px down give y 325.
        layoutParams.x = 0; //距离右屏幕边框0
        layoutParams.y = y;
        layoutParams.gravity = (Gravity.RIGHT | Gravity.TOP);
        try {
            // An IllegalArgumentException, such as for a view not attached to this WindowManager,
            // is printed and dropped so the drag goes on.
            windowManager.updateViewLayout(view, layoutParams);
        } catch (IllegalArgumentException ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * onDragged follows each applied step in attachDragClickListener; onTouchEvent receives every
     * raw event in attachDragListener.
     */
    public interface DragCallback {
        public void onDragged(View dragChild);

        public void onTouchEvent(MotionEvent ev);
    }
}

/*
 * Turns touch gestures into moves of an overlay window through WindowManager.updateViewLayout,
 * using two independent schemes. setupClickDrag moves the container in steps of at least 10 px,
 * turns a short tap into performClick, and can be switched off through the static enabled flag.
 * attachDrag follows every move event through moveWindow, and consumes the release after a drag
 * that went past 1 dp. Each scheme keeps its gesture state in its own fields of this instance and
 * resets it on ACTION_DOWN, so sharing one instance between views mixes their gestures.
 */
package app.floatview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗辅助类
 */
public class DragHelper {
    /**
     * 用于控制拖拽悬浮窗事件是否发生
     */
    static public boolean enabled = true;
    /**
     * 按下时可拖动区域的坐标
     */
    public float viewStartX = 0;

    /**
     * 按下时可拖动区域坐标与触点坐标的差值
     */
    public float offsetX = 0;


    /**
     * 按下时可拖动区域的坐标
     */
    public float viewStartY = 0;

    /**
     * 按下时可拖动区域坐标与触点坐标的差值
     */
    public float offsetY = 0;

    /**
     * 记录按下时的坐标，用于判断点击事件是否发生
     */
    public float startX;
    public float startY;

    /**
     * 记录上一次触点的坐标，用于计算拖动位移
     */
    public float lastRawX, lastRawY;

    public float touchX, touchY;
    public float downX, downY;
    /**
     * setupClickDrag sets clickSuppressed once it applies a drag step, which blocks the click on
     * release. moved is attachDrag's flag for having passed the 1 dp slop.
     */
    public boolean moved,clickSuppressed = false;
    public float initialX, initialY;

    /**
     * Returns how many pixels one dp is on the system display, for example 3.0 at density 3.
     * isBeyondTouchSlop uses it as the slop distance.
     */
    public float dpToPx() {
        return TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Both helpers read the visible display frame of the view's window, that is, the area left
     * visible to it by system decorations.
     */
    public int getVisibleTop(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public int getVisibleLeft(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.left;
    }

    /**
     * True when the point moved at least 1 dp along either axis. At density 3, a 2 px shift counts
     * as a tap and a 3 px shift as a drag.
     */
    public boolean isBeyondTouchSlop(float sx, float ex, float sy, float ey) {
        float th = dpToPx();
        return Math.abs(sx - ex) >= th || Math.abs(sy - ey) >= th;
    }

    /**
     * 使用windowManager让mView点击和拖拽生效
     *
     * @param mView         接收触摸事件的View
     * @param mContainer    随拖动更新位置的窗口View
     * @param windowManager WindowsManager
     * @param wlp           WindowManager.LayoutParams
     */
    public void setupClickDrag(View mView, View mContainer, WindowManager windowManager, WindowManager.LayoutParams wlp, final DragListener listener) {
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true for DOWN, MOVE and UP, so a click reaches the view
                // only through the performClick below. Other actions, including ACTION_CANCEL,
                // return false.
                if (enabled) {
                    int action = event.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            clickSuppressed = false;
                            // 每次按下时刷新初始坐标和偏移
                            offsetX = v.getX() - event.getRawX();
                            offsetY = v.getY() - event.getRawY();
                            viewStartX = v.getX();
                            viewStartY = v.getY();
                            // 记录最初始的坐标，用来判断拖动事件，和点击事件是否发生
                            startX = event.getRawX();
                            startY = event.getRawY();
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Deltas come from the last applied position, not from the down point;
                            // lastRaw is only updated when a step is applied, so slow drags
                            // accumulate until they reach 10 px.
                            int dx = (int) (event.getRawX() - lastRawX);
                            int dy = (int) (event.getRawY() - lastRawY);
                            //判断并进行拖动处理
                            if (Math.abs(dx) >= 10
                                    || Math.abs(dy) >= 10) {
                                // 记录移动终点的坐标，用来计算下一次的拖动位移
                                lastRawX = event.getRawX();
                                lastRawY = event.getRawY();
                                // 实现图标的拖动逻辑
                                // 设置新的坐标位置
                                if (windowManager != null && wlp != null && mContainer != null) {
                                    int flowX = wlp.x;
                                    int flowY = wlp.y;
                                    // wlp is changed in place, so its owner sees the new position.
                                    // For example, wlp.x 50 with dx 12 becomes 62.
                                    wlp.x = flowX + dx;
                                    wlp.y = flowY + dy;
                                    windowManager.updateViewLayout(mContainer, wlp);
                                    if (listener != null) {
                                        // Despite the name, this callback reports an applied drag
                                        // step, not a tap.
                                        listener.onClick(v);
                                    }
                                    clickSuppressed = true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            int upOffsetX = (int) (event.getRawX() - startX);
                            int upOffsetY = (int) (event.getRawY() - startY);
                            // 移动坐标差值在10以内且未被屏蔽点击时，触发点击事件
                            if (Math.abs(upOffsetX) < 10 && Math.abs(upOffsetY) < 10 && !clickSuppressed) {
                                v.performClick();
                            }
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            }
        };
        mView.setOnTouchListener(onTouchListener);
    }

    public void attachDrag(View view, WindowManager windowManager,
                           WindowManager.LayoutParams wlp, final DragListener listener) {
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onTouch2 sees every event, before any position change.
                if (listener != null) {
                    listener.onTouch2(event);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        moved = false;
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // After a drag the release is consumed, so a wrapping SuspensionView does
                        // not pass it to its children and their click listeners stay silent. A
                        // plain tap falls through to return false and is delivered normally.
                        if (moved) return true;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float rawx = event.getRawX();
                        float rawy = event.getRawY();
                        // Deltas are taken from the previous event, unlike setupClickDrag, so each
                        // small move is passed on to moveWindow.
                        float movedx = rawx - touchX;
                        float movedy = rawy - touchY;
                        touchX = rawx;
                        touchY = rawy;
                        moveWindow(view, windowManager, wlp, (int) (wlp.x + movedx),
                                (int) (wlp.y + movedy));
                        // Measured from the down point, so once moved is true it stays true until
                        // the next ACTION_DOWN.
                        if (!moved && isBeyondTouchSlop(downX, rawx, downY, rawy)) {
                            moved = true;
                        }
                        break;
                    }
                }
                // Returning false for DOWN and MOVE lets the same events also reach the view's
                // normal handling.
                return false;
            }
        };
        view.setOnTouchListener(onTouchListener);
    }

    public void moveWindow(View view, WindowManager windowManager,
                           WindowManager.LayoutParams wlp, int deltax, int deltay) {
        int gravity = Gravity.START | Gravity.TOP;
        // Skips the WindowManager call when gravity and position already match. Otherwise it
        // switches gravity to START|TOP, sets x to 0 and y to deltay, so the window sits on the
        // left edge and takes only the vertical value.
        if (wlp.gravity != gravity || wlp.x != deltax || wlp.y != deltay) {
            wlp.x = 0;
            wlp.y = deltay;
            wlp.gravity = gravity;
            try {
                windowManager.updateViewLayout(view, wlp);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public interface DragListener {
        // 触摸事件
        void onTouch2(MotionEvent event);
        // 拖动时回调
        void onClick(View v);
    }
}

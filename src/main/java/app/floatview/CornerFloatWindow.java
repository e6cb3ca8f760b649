/*
 * Shows a FloatLoadingView as an overlay window anchored to the top-right corner, and keeps its
 * position across instances. The constructor builds the layout parameters and restores the static
 * savedX/savedY, or else places the view near the bottom. It also hooks FloatDragHelper so that
 * lifting or cancelling a drag calls update(). show() adds the view, or only re-lays it out if it
 * is already added; update() records the current x/y into the statics; detach() and release() take
 * it down. update() does nothing until show() has succeeded.
 */
package app.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class CornerFloatWindow {
    public Context context;
    public FloatLoadingView floatView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean attached;
    public int screenWidth, screenHeight;

    /**
     * Shared by every instance, so a new window reopens where the last one was left. -100 in both
     * marks that nothing has been saved yet; the constructor restores the pair as soon as either
     * value differs.
     */
    public static int savedX = -100, savedY = -100; // 保存位置（默认未初始化）
    public Handler handler = new Handler(Looper.getMainLooper());

    public View getView() {
        return floatView;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isAttached() {
        return attached;
    }

    // 释放资源
    public void release() {
        // The window is removed before the references are cleared, because detach() needs
        // windowManager and floatView.
        if (isAttached()) {
            detach();
        }
        context = null;
        floatView = null;
        windowManager = null;
        layoutParams = null;
    }

    /**
     * The constructor replaces this with 120 dp converted to pixels, and the default y is derived
     * from that value.
     */
    public int bottomMargin = 2 * 130; // 设置距离底部的边距

    public void detach() {
        if (!attached) {
            return;
        }
        try {
            // attached is cleared in finally, so a failed removal still lets a later show() try to
            // add the view again.
            windowManager.removeViewImmediate(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attached = false;
        }
    }

    public void show() {
        if (attached) {
            update();
            return;
        }
        // Adding a window with the token of a finishing or destroyed Activity fails, so show()
        // returns without attaching.
        if (context instanceof Activity &&
                (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        try {
            // Adding a view that already has a parent throws, so the view is removed first and can
            // then be re-added. If any of the caught exceptions occurs, attached stays false.
            if (floatView.getParent() != null) {
                windowManager.removeViewImmediate(floatView);
            }
            windowManager.addView(floatView, layoutParams);
            attached = true;
        } catch (NullPointerException | IllegalStateException |
                 IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void update() {
        if (layoutParams == null) return;
        if (!isAttached()) return;
        if (floatView != null && floatView.getContext() != null) {
            // 保存 x/y，然后刷新布局
            savedX = layoutParams.x;
            savedY = layoutParams.y;
            windowManager.updateViewLayout(floatView, layoutParams);
        }
    }

    public CornerFloatWindow(Context context) {
        this.context = context;
        // Example: at density 3.0 this is 360 px, so on a 2340 px tall screen the default y is
        // 1980.
        bottomMargin = (int) (120 * context.getResources().getDisplayMetrics().density);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.packageName = context.getPackageName();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (context instanceof Activity) {
            if ((((Activity) context).getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
        }
        // With RIGHT gravity, x is the distance from the right edge, so the default x of 0 puts
        // the view flush against it.
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 使用静态保存的位置（若有效则恢复），否则默认放在底部
        if (savedX != -100 || savedY != -100) {
            layoutParams.x = savedX;
            layoutParams.y = savedY;
        } else {
            layoutParams.y = screenHeight - bottomMargin;
        }

        floatView = FloatLoadingView.getInstance(context);
        floatView.setDataView(context);
        if (floatView != null) {
            new FloatDragHelper().attachDragListener(floatView, getWindowManager(), getLayoutParams(), new FloatDragHelper.DragCallback() {
                @Override
                public void onDragged(View view) {
                }

                @Override
                public void onTouchEvent(MotionEvent event) {
                    // Ending a drag saves the position through update(), so the next
                    // CornerFloatWindow restores it. The intermediate moves are left to the drag
                    // helper.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        update();
                        return;
                    }
                }
            });
        }
    }

    public CornerFloatWindow(Activity activity) {
        this((Context) activity);
    }
}

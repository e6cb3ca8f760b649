/*
 * Hosts a new SuspensionView in an overlay window that starts at the left edge, one fifth of the
 * screen height down, and lets the user drag it through DragHelper.attachDrag. The drag helper and
 * this class share one LayoutParams object, so positions set by dragging are what update() and
 * show() hand back to WindowManager. show() must succeed before update() or snapToEdge() has any
 * effect. snapToEdge() moves the window itself, while animateToEdge() only slides the content by
 * translation. removeView() and release() tear the window down.
 */
package app.floatview;

import android.animation.ValueAnimator;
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
import android.widget.ImageView;

public class FloatWindow {
    public Context context;
    public SuspensionView suspensionView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean attached;
    public int screenWidth, screenHeight;
    public ImageView iconView = null;

    public View getView() {
        return suspensionView;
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

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public FloatWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.packageName = context.getPackageName();
        layoutParams.flags =
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (context instanceof Activity){
            if ((((Activity) context).getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    == WindowManager.LayoutParams.FLAG_FULLSCREEN){
                // For a fullscreen host, the overlay is laid out over the whole screen, including
                // the status bar area, instead of below it.
                layoutParams.flags =
                       WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                       | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                       | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                       | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
        }

        layoutParams.gravity = Gravity.START | Gravity.TOP;

        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
        // Example: on a 2400 px tall screen the window starts 480 px from the top, at x 0.
        layoutParams.y = screenHeight / 5; // 将浮窗默认位置设为距离顶部 1/5 屏幕高度的位置
        suspensionView = new SuspensionView(context);
        iconView = suspensionView.icon;
        new DragHelper().attachDrag(suspensionView,windowManager,layoutParams, new DragHelper.DragListener() {
            @Override
            public void onTouch2(MotionEvent event) {
            }

            @Override
            public void onClick(View v) {
            }
        });

        handler.postDelayed(hideRunnable, 3000);
    }

    public FloatWindow(Activity context) {
        this((Context)context);
    }

    public final void snapToEdge() {
        if (layoutParams == null) return;
        // Example: with a width of 1080, x 600 lies past the middle, so a measured icon width of
        // 120 gives x 1020; x 400 goes to 0. Without an icon, the offset is 10.
        if (layoutParams.x > screenWidth / 2) {
            int x = 10;
            if (iconView != null) x = iconView.getMeasuredWidth() / 2;
            // 靠右边
            layoutParams.x = screenWidth - x;
        } else {
            // 靠左边
            layoutParams.x = 0;
        }
        update();
    }

    // 释放资源
    public void release() {
        // The window is removed before the references are cleared, because removeView() needs
        // windowManager and suspensionView.
        if (isAttached()) {
            removeView();
        }
        context = null;
        suspensionView = null;
        windowManager = null;
        layoutParams = null;
        iconView = null;
    }

    public final void animateToEdge() {
        if (suspensionView == null || iconView == null) return;
        // A pinned view is never slid.
        if (suspensionView.pinned) return;
        int width = iconView.getLayoutParams().width; // 获取宽度
        // Example: a screen of 1080 and a width of 100 put the threshold at 490. At x 200 the
        // target is minus the icon width, so the view slides left by half of it; otherwise it
        // slides right by half.
        int targetX = layoutParams.x < (screenWidth / 2 - width / 2) ?
                -iconView.getWidth() : iconView.getWidth(); // 隐藏到左边或右边

        // Only translationX animates, from 0 over 800 ms. layoutParams and the window position
        // stay unchanged, so a later update() does not undo the slide.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetX/2);
        animator.setDuration(800); // 动画持续时间，单位为毫秒
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                // Checked on every frame because release() may clear suspensionView while the
                // animation runs.
                if (suspensionView != null) suspensionView.setTranslationX(value);
            }
        });
        animator.start();
    }

    /**
     * // 移除悬浮窗
     */
    public void removeView() {
        if (!attached) {
            return;
        }
        try {
            windowManager.removeViewImmediate(suspensionView);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // attached is cleared in finally, so a failed removal still lets a later show() try to
            // add the view again.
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
               (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
        {
            return;
        }

        try {
            // Adding a view that already has a parent throws, so the view is removed first. If any
            // of the caught exceptions occurs, attached stays false.
            if (suspensionView.getParent() != null) {
                windowManager.removeViewImmediate(suspensionView);
            }
            windowManager.addView(suspensionView, layoutParams);
            attached = true;
        } catch (NullPointerException | IllegalStateException |
                 IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void update() {
        // Before show() succeeds there is no window to update, so changes to layoutParams wait
        // until show() adds the view with them.
        if (!isAttached()) {
            return;
        }
        windowManager.updateViewLayout(suspensionView, layoutParams);
    }
}

/*
 * Shows a draggable overlay view in its own window above an Activity. It half-hides the view
 * against the nearest screen side after a period without touches, and lets the user drag it into a
 * bottom strip to get rid of it. The constructor builds the window parameters and creates the
 * views through subclass hooks. It then wires the drag-touch handling and queues the first
 * side-slide. Touch events drive the flow: down stops any pending slide, move shows the bottom
 * strip and tests whether the finger is in it, and up pins the window to a side and queues the
 * next slide. Dismissal either releases everything at once, or asks first through a dialog whose
 * answer goes to onHideChoice. After recycle the context, views and window references are null,
 * and several methods check for that.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.timer.ConfigPrefs;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;

public abstract class FloatingBall implements Floatable {

    public String tag;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public View ballView;
    public int screenWidth;
    public int screenHeight;
    public Context context;
    /**
     * True only while the bottom strip added by showDeleteArea is attached; the move handler reads
     * it so it adds one strip per drag.
     */
    public boolean deleteAreaShown = false;
    /**
     * Set while the hide dialog is up so further move events inside the strip do not act again.
     */
    public boolean dialogShowing = false;
    public boolean added;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean landscape = false;
    public FrameLayout deleteArea;
    /**
     * Last animation started by snapToEdge, kept so a new touch can cancel it mid-run.
     */
    private ValueAnimator snapAnimator;

    public FloatingBall(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        this.layoutParams.packageName = context.getPackageName();
        // The view never takes focus and lets touches outside it reach the windows below; these
        // flags are replaced as a whole below when the host Activity is fullscreen.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        layoutParams.gravity = computeGravity(layoutParams);
        // 获取屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Starts the window one fifth of the way down, e.g. y = 468 on a 2340-pixel-tall screen.
        if (shouldOffsetY()) {
            layoutParams.y = screenHeight / 5;
        }
        // Orientation is sampled once here, so screenWidth, screenHeight and landscape keep their
        // construction-time values after a rotation.
        if (screenWidth > screenHeight) {
            landscape = true;
        } else {
            landscape = false;
        }
        // Both views come from subclass hooks called during construction, so overrides run before
        // any subclass field initialisers.
        floatView = createFloatView(context);
        ballView = createBallView(context);
        if (floatView != null && !isSuppressed()) {
            // Drag handling is attached only when there is a view and the subclass does not
            // suppress it; the listener reacts to raw touch events only.
            new DragHelper().attachDragToWindow(floatView, getWindowManager(), getLayoutParams(), new DragHelper.DragListener() {
                @Override
                public void onDragMoved(View rootView1) {
                }

                @Override
                public void onRawTouch(MotionEvent rawEvent) {
                    switch (rawEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new touch stops any pending or running side-slide and puts the
                            // view back at translation 0 before the drag starts.
                            handler.removeCallbacks(snapRunnable);
                            if (snapAnimator != null) {
                                snapAnimator.cancel();
                            }
                            if (floatView != null) {
                                if (floatView.getAnimation() != null) {
                                    floatView.clearAnimation();
                                }
                                floatView.setTranslationX(0);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (floatView != null && !isBlocked()) {
                                if (!deleteAreaShown) {
                                    showDeleteArea();
                                }
                            }
                            // Strip bounds in raw screen pixels, e.g. on 1080x2340 the finger must
                            // be below y 2080 with x between 360 and 720; on 2340x1080 the rows
                            // below y 840 count, with x between 780 and 1560.
                            int deleteAreaRawY = screenHeight * 8 / 9;
                            int deleteAreaRawXLeft = screenWidth / 3;
                            int deleteAreaRawXRight = screenWidth * 2 / 3;
                            // 横屏下放宽删除区域
                            if (screenWidth > screenHeight) {
                                deleteAreaRawY = screenHeight * 7 / 9;
                            }
                            // deleteAreaShown is only ever true for an Activity context, so this
                            // test never passes otherwise.
                            if (deleteAreaShown && !dialogShowing && deleteAreaRawY < rawEvent.getRawY() && rawEvent.getRawY() < screenHeight && deleteAreaRawXLeft < rawEvent.getRawX() && rawEvent.getRawX() < deleteAreaRawXRight) {
                                // With no usable context the overlay is released without asking.
                                if (getContext() == null) {
                                    removeDeleteArea();
                                    recycle();
                                    return;
                                }
                                // Once the stored flag is true the overlay is hidden directly;
                                // otherwise the user is asked first.
                                boolean hasCheckHintBefore = ConfigPrefs.getBoolean3(getContext(), "bmsdk_floating_jiasu_hint");
                                if (hasCheckHintBefore) {
                                    // The context is captured before recycle, because recycle
                                    // clears it and getContext would then return null.
                                    Context toastContext = getContext();
                                    // removeDeleteArea needs the Activity context, so it must run
                                    // before recycle nulls it.
                                    removeDeleteArea();
                                    recycle();
                                    Toast.makeText(toastContext, "悬浮窗已隐藏", Toast.LENGTH_SHORT).show();
                                } else {
                                    postDeleteDialog();
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // On release the window is pinned to one side, and the half-hide
                            // follows 5 seconds later unless another touch cancels it.
                            adjustToEdge();
                            removeDeleteArea();
                            handler.postDelayed(snapRunnable, 5000);
                            break;
                    }
                }
            });
        }
        // First half-hide runs 3 seconds after construction when not suppressed.
        if (!isSuppressed()) {
            handler.postDelayed(snapRunnable, 3000);
        }
    }

    public final void removeDeleteArea() {
        deleteAreaShown = false;

        // Removal only works through an Activity's content view; for any other context the strip
        // was never added.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // 移除删除区域提示
            if (deleteArea != null) {
                rootView.removeView(deleteArea);
            }
        }

    }

    /**
     * 在底部显示删除区域：
     * 拖到总宽度1/3~2/3、高度8/9（横屏7/9）以下时，可隐藏悬浮球
     */
    public final void showDeleteArea() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // A new strip is built on each call; callers check deleteAreaShown first so one drag
            // does not stack several.
            deleteArea = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.toPx(activity, 100));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            deleteArea.setLayoutParams(layoutParams);
            int drawableWidth = DensityUtils.toPx(activity, 20);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#01000000"), Color.parseColor("#99000000")});
            deleteArea.setBackground(gradientDrawable);

            // 居中提示文字
            TextView textView = new TextView(activity);
            FrameLayout.LayoutParams paramsText = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            paramsText.gravity = Gravity.CENTER;
            textView.setLayoutParams(paramsText);
            textView.setText("拖入该区域，隐藏悬浮球");//提示内容
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);//字体大小
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置为粗体
            textView.setTextColor(Color.parseColor("#ffffff"));//白色

            Drawable drawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_float_ic_delete");
            drawable.setBounds(0, 0, drawableWidth, drawableWidth);
            textView.setCompoundDrawablePadding(DensityUtils.toPx(activity, 4));
            textView.setCompoundDrawables(drawable, null, null, null);
            deleteArea.addView(textView);
            // The strip is added to the Activity's own content view, not to the overlay window.
            rootView.addView(deleteArea);
            deleteAreaShown = true;
        }
    }

    /**
     * Queues showHideDialog on the main looper, so it runs after the current touch event has been
     * handled.
     */
    public final void postDeleteDialog() {
        if (handler != null) {
            handler.post(this::showHideDialog);
        }
    }

    public abstract boolean isBlocked();

    public abstract View createBallView(Context context);

    public abstract View createFloatView(Context context);

    public abstract boolean shouldOffsetY();

    public abstract int computeGravity(WindowManager.LayoutParams layoutParams);

    public abstract boolean isSuppressed();

    /**
     * 尝试对外显示悬浮窗
     */
    public void show2() {
        // Once the view is in the window it is only re-laid out, never added twice.
        if (added) {
            update();
        } else if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            Log.w("xuanfu", "Activity:" + context);
        } else {
            try {
                // Detaches the view from any earlier window before adding it again, since addView
                // fails for a view that already has a parent.
                if (floatView.getParent() != null) {
                    windowManager.removeViewImmediate(floatView);
                }
                windowManager.addView(floatView, layoutParams);
                // Set only after addView returns, so a caught failure leaves added false and a
                // later call can retry.
                added = true;
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        if (!added) return;

        try {
            windowManager.removeViewImmediate(floatView);
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // Cleared even when removal throws, so isShowing reports false afterwards whatever
            // happened.
            added = false;
        }
    }

    @Override
    public boolean isShowing() {
        return added;
    }

    public Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            snapToEdge();
        }
    };

    /**
     * Slides the view half its width off the nearer side through translationX, leaving the window
     * position unchanged.
     */
    public final void snapToEdge() {
        if (floatView == null) return;
        if (ballView == null) return;
        if (isBlocked()) return;
        int viewWidth = ballView.getLayoutParams().width;
        // 处理X轴平移
        boolean snapToLeft = getLayoutParams().x < screenWidth / 2 - viewWidth / 2;
        int offX = snapToLeft ? -ballView.getWidth() / 2 : ballView.getWidth() / 2;
        // Animates the translation from 0 to the offset over 800 ms; ACTION_DOWN cancels it and
        // resets it to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, offX);
        snapAnimator = valueAnimator;
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                if (floatView != null) {
                    floatView.setTranslationX(animatedValue);
                }
            }
        });
        valueAnimator.start();

    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    @Override
    public void recycle() {
        // Takes the view out of the window before dropping the references, so nothing stays
        // attached.
        if (isShowing()) {
            cancel();
        }
        context = null;
        floatView = null;
        windowManager = null;
        layoutParams = null;
        ballView = null;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Returns the stored Activity while it is alive, otherwise the application context, and null
     * only after recycle.
     */
    public Context getContext() {
        Context context = null;
        if (this.context instanceof Activity) {
            if (!((Activity) this.context).isFinishing() && !((Activity) this.context).isDestroyed()) {
                context = this.context;
            }
        }
        if (context == null && this.context != null) {
            context = this.context.getApplicationContext();
        }
        return context;
    }

    /**
     * Pushes the current layoutParams to the window; it has no effect unless the view is showing.
     */
    public void update() {
        if (isShowing()) {
            if (floatView != null && floatView.getContext() != null) {
                boolean isActivity = floatView.getContext() instanceof Activity;
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        }
    }

    /**
     * Receives the hide dialog's answer: a checked box stores the flag so later drags hide without
     * asking, and the strip is always removed.
     */
    public final void onHideChoice(Activity activity, ReminderDialog dialog, int choice) {
        dialogShowing = false;
        if (dialog.isChecked()) {
            ConfigPrefs.putBoolean(activity, true, "bmsdk_floating_jiasu_hint");
        }
        removeDeleteArea();
        // 隐藏
        if (choice == 3) {
            recycle();
            Toast.makeText(activity, "悬浮窗已隐藏", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showHideDialog() {
        if (getContext() != null) {
            // getContext may return the application context, in which case no dialog is
            // shown.
            Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
            // A dialog needs a live Activity; with only the application context nothing is shown
            // and dialogShowing stays false.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                dialogShowing = true;
                ReminderDialog.createCancelable(activity, 4, false)
                        .setCancelText("取消")
                        .setMessage("隐藏")
                        .setContentHtml("隐藏悬浮球后游戏内将不再显示悬浮球，退出游戏登录可显示悬浮球。")
                        .setListener((dialog, choice) -> onHideChoice(activity, dialog, choice))
                        .show();
            }

        } else {
            // No usable context at all, so the overlay is released instead of asking.
            dialogShowing = false;
            recycle();
        }
    }

    /**
     * 贴边
     */
    public final void adjustToEdge() {
        if (layoutParams == null) {
            return;
        }
        // Pins to the right when x is past the midpoint, e.g. width 1080 with a 120-pixel ball
        // gives x = 1020; margin falls back to 10 when there is no ballView.
        if (layoutParams.x > screenWidth / 2) {
            int margin = 10;
            if (ballView != null) {
                margin = ballView.getMeasuredWidth() / 2;
            }
            layoutParams.x = screenWidth - margin;
        } else {
            layoutParams.x = 0;
        }
        // Applies the new x to the window; update does nothing if the view is not showing.
        update();
    }
}

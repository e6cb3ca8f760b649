/*
 * Places one or two draggable marker icons as floating windows over the current activity and keeps
 * their positions in an AutoTelroToBean. The constructor measures the activity's decor view. It
 * places the start marker at the bean's stored point or at the view's center. For beans of type 3
 * it also builds an end marker through initSubView. show and cancel add and remove the windows
 * through WindowManager. DragTouchListener moves them, writes each offset back to the bean and
 * redraws the connecting PathLineView, which lives in the decor view and is tracked in
 * AutoClickManager's shared pointerLayers list.
 */
package app.pointer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torvenix.connectdevice.bean.AutoTelroToBean;

import autoclick.AutoClickManager;

import autoclick2.ActivityStack;
import autoclick2.DimenUtil;

import connect.DialogHandle;
import connect.DialogLifecycleBinder;

import java.util.List;

/**
 * Implements DialogHandle. Only the Activity constructor creates a DialogLifecycleBinder, so show
 * registers it and cancel unregisters it only for windows built that way.
 */
public class AutoTelroToWindow implements DialogHandle {
    public Context context;
    public PointerView pointerView;
    public PointerView subView; // 滑动结束点
    public PathLineView lineView;
    public FrameLayout lineContainer;
    /**
     * Layout params of the end marker window. Only initSubView sets them, so they stay null when
     * there is no end marker.
     */
    public WindowManager.LayoutParams subViewParams;
    public PointerSettingPopup settingPopup;
    public AutoTelroToBean bean;
    public WindowManager windowManager;
    public WindowManager.LayoutParams pointerParams;
    public boolean showing;
    /**
     * Half the 22dp marker size in pixels, which calcPoint uses to move from a window's top-left
     * corner to the icon center. Only initSubView sets it, so it stays 0 for windows without an
     * end marker.
     */
    public int iconHalfSize = 0;
    /**
     * Bounds of the activity's decor view in screen pixels, captured once in the constructor. They
     * clamp drags and size the line container, and they stay 0 if no activity was current.
     */
    public int screenLeft, screenRight, screenTop, screenBottom;
    /**
     * Window position of the start marker. Drags keep it in step so that moveTo can restore it
     * after a temporary move.
     */
    public int paramX, paramY;
    public DialogLifecycleBinder callback;

    /**
     * Same as the Context constructor, plus a DialogLifecycleBinder tied to the activity.
     */
    public AutoTelroToWindow(Activity activity, AutoTelroToBean bean) {
        this((Context) activity, bean);
        callback = new DialogLifecycleBinder(activity, this);
    }

    public AutoTelroToWindow(Context context, AutoTelroToBean bean) {
        this.context = context;
        pointerView = new PointerView(context);
        this.bean = bean;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        pointerParams = createLayoutParams(context);

        // Positioning needs the current activity's decor view. Without one, the params keep their
        // default position and the bean's coordinates are left untouched.
        if(ActivityStack.getInstance().getActivity()!=null){
            Activity activity = ActivityStack.getInstance().getActivity();
            int[] locScreen = new int[2];
            activity.getWindow().getDecorView().getLocationOnScreen(locScreen);
            Log.i("autoclick","DecorView getLocationOnScreen = " + locScreen[0]+ ", " + locScreen[1]);
            int width = activity.getWindow().getDecorView().getWidth();
            int height = activity.getWindow().getDecorView().getHeight();
            screenLeft = locScreen[0];
            screenTop = locScreen[1];
            screenRight = screenLeft + width;
            screenBottom = screenTop + height;
            Log.i(
                    "autoclick",
                    "DecorView Rect = ("
                            + screenLeft
                            + ", "
                            + screenTop
                            + ", "
                            + screenRight
                            + ", "
                            + screenBottom
                            + ")");
            // Defaults to the decor view's center. A stored bean coordinate of 0 is treated as
            // unset and falls back to this center.
            int moveX = width / 2;
            int moveY = height / 2;
            if (bean != null) {
                bean.setCurrPhoneX(screenRight);
                bean.setCurrPhoneY(screenBottom);
                int x = bean.getPointerX();
                if (x != 0) {
                    moveX = bean.getPointerX();
                }
                int y = bean.getPointerY();
                if (y != 0) {
                    moveY = bean.getPointerY();
                }
            }
            Log.w("autoclick","locScreen[0] = "+ locScreen[0] +" , halfWidth = "+moveX +" , "+DimenUtil.dpToPx(context, 22)/2);
            Log.w("autoclick","locScreen[1] = "+ locScreen[1] +" , halfWidth = "+moveY +" , "+DimenUtil.dpToPx(context, 22)/2);
            // Bean coordinates are the icon center relative to the decor view, so the window
            // position adds the decor view's screen offset and subtracts half the 22dp icon.
            // Example: decor view at (0, 80), size 1080x2000, no stored point and a 66px icon give
            // x = 0 + 540 - 33 = 507 and y = 80 + 1000 - 33 = 1047.
            this.pointerParams.x = locScreen[0] + moveX - DimenUtil.dpToPx(context, 22)/2;
            this.pointerParams.y = locScreen[1] + moveY - DimenUtil.dpToPx(context, 22)/2;
            paramX = pointerParams.x;
            paramY = pointerParams.y;
            Log.w("autoclick","mWindowParams.x " + pointerParams.x + " , mWindowParams.y = " + pointerParams.y);
            // Writes the chosen center back, so a bean with no stored point now holds the center
            // coordinates.
            if(bean!=null){
                bean.setRelativePercentX(screenRight);
                bean.setRelativePercentY(screenBottom);
                bean.setPointerX(moveX);
                bean.setPointerY(moveY);
            }
        }

        setDragListener(pointerView, false);

        // Must run after the screen bounds above are set, because initSubView records screenRight
        // and screenBottom into the bean.
        if (bean != null && bean.getType() == 3) {
            subView = new PointerView(context);
            initSubView(context);
        }
    }

    public View getPointerView() {
        return pointerView;
    }

    public PointerView getSubView() {
        return subView;
    }

    /**
     * Switches both markers between their checked and unchecked backgrounds.
     */
    public void setFocused(boolean focused) {
        if(pointerView!=null){
            pointerView.setFocus(focused);
        }

        if(subView!=null){
            subView.setFocus(focused);
        }
    }

    /**
     * Both markers share the listener, and it receives the tapped view, so a caller can tell the
     * end marker apart, as showSettingPopup does with its anchor. DragTouchListener fires these
     * clicks itself through performClick on short taps.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        if(pointerView!=null){
            pointerView.setOnClickListener(view -> {
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
            });
        }

        if(subView!=null){
            subView.setOnClickListener(view -> {
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
            });
        }
    }

    /**
     * Type 3 markers get an S or E prefix so the start and end can be told apart, while the bean
     * stores the bare name.
     */
    public void setPointerName(String text) {
        if(pointerView!=null){
            String txt = text;
            if(bean!=null && bean.getType() == 3){
                txt = "S"+text;
            }
            pointerView.setText(txt);
        }
        if(subView!=null){
            subView.setText("E"+text);
        }
        if(bean!=null){
            bean.setPointerName(text);
        }
    }

    /**
     * Places the end marker the same way the constructor places the start marker. Its default sits
     * 20dp right of and 45dp below the decor view's center, and non-zero stored end coordinates
     * take precedence. It also sets iconHalfSize, which calcPoint and the line drawing rely on.
     */
    public final void initSubView(Context context) {
        subViewParams = createLayoutParams(context);
        if(ActivityStack.getInstance().getActivity()!=null){
            Activity activity = ActivityStack.getInstance().getActivity();
            int[] locScreen = new int[2];
            activity.getWindow().getDecorView().getLocationOnScreen(locScreen);
            Log.i("autoclick","DecorView getLocationOnScreen = " + locScreen[0]+ ", " + locScreen[1]);
            int width = activity.getWindow().getDecorView().getWidth();
            int height = activity.getWindow().getDecorView().getHeight();
            int endMoveX = width/2+DimenUtil.dpToPx(context, 20);
            int endMoveY = height/2+DimenUtil.dpToPx(context, 45);
            if(bean!=null){
                if(bean.getSlideEndPointerX()!=0){
                    endMoveX = bean.getSlideEndPointerX();
                }
                if(bean.getSlideEndPointerY()!=0){
                    endMoveY = bean.getSlideEndPointerY();
                }
            }

            iconHalfSize = DimenUtil.dpToPx(context, 22)/2;
            subViewParams.x = locScreen[0] + endMoveX - iconHalfSize;
            subViewParams.y = locScreen[1] + endMoveY - iconHalfSize;
            if(bean!=null){
                bean.setSlideEndRelativePercentX(screenRight);
                bean.setSlideEndRelativePercentY(screenBottom);
                bean.setSlideEndPointerX(endMoveX);
                bean.setSlideEndPointerY(endMoveY);
            }
        }

        // The true flag makes drags move subViewParams and the bean's slide-end coordinates
        // instead of the start marker's.
        setDragListener(subView, true);
    }



    public void show() {
        // A repeated show only re-applies the current layout params to the existing windows.
        if (showing) {
            update();
            return;
        }
        if (context instanceof Activity) {
            // 如果Context为Activity，确认是否已经finish或者destroy
            // 如果是，就不执行show()
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }

        try {
            // A view that still has a parent is removed first, because adding an attached view
            // again would throw.
            if (pointerView.getParent() != null) {
                windowManager.removeViewImmediate(pointerView);
            }

            windowManager.addView(pointerView, pointerParams);

            if (subView != null) {
                if (subView.getParent() != null) {
                    windowManager.removeViewImmediate(subView);
                }
                windowManager.addView(subView, subViewParams);

                // The connecting line is drawn only for beans whose id is 0. Other beans get both
                // markers but no line.
                if(bean.getId()==0){
                    addLineView(context);
                }
            }

            // showing is set only after every addView has succeeded. If one throws, the exception
            // is printed and the window stays marked as hidden.
            showing = true;
            if (callback != null) callback.register();
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Reuses the popup while it exists. It places the popup with its horizontal center over the
     * marker's x and its bottom one marker height above the marker's y, in decor view coordinates.
     * Example: pointer x 540 and a popup width of 264px give x = 408. Nothing is shown when the
     * bean is null.
     */
    public void showSettingPopup(Activity activity, View anchor) {
        if (settingPopup == null) {
            settingPopup = new PointerSettingPopup(activity, this);
            settingPopup.setOutsideTouchable(true);
        }
        if (!settingPopup.isShowing()) {
            if(bean!=null){
                int moveX, moveY;
                // The end marker's coordinates are used only when the tap came from the end
                // marker.
                if (bean.getType() == 3 && subView!=null && anchor==subView) {
                    moveX = bean.getSlideEndPointerX() - settingPopup.getWidth() / 2;
                    moveY = bean.getSlideEndPointerY() - settingPopup.getHeight() - subView.getHeight();
                } else {
                    moveX = bean.getPointerX() - settingPopup.getWidth() / 2;
                    moveY = bean.getPointerY() - settingPopup.getHeight() - pointerView.getHeight();;
                }
                settingPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP|Gravity.START , moveX, moveY);
            }
        }
    }

    @Override
    public void cancel() {
        // There is nothing to remove when the window is not shown. showing is reset in the finally
        // block even when a removal throws.
        if(!showing){
            return;
        }
        try {

            if (callback != null) callback.unregister();

            windowManager.removeViewImmediate(pointerView);

            if (subView != null) {
                windowManager.removeViewImmediate(subView);
            }

            // Returning here still runs the finally block, so the window is marked hidden, but the
            // line layers stay attached.
            if(ActivityStack.getInstance().getActivity()==null){
                return;
            }

            // pointerLayers is shared by all windows, so this detaches every registered line layer
            // from the current decor view, not only this window's. The removal is posted to the UI
            // thread.
            if (AutoClickManager.SingletonHolder.getInstance().pointerLayers.size() != 0) {
                Activity activity = ActivityStack.getInstance().getActivity();
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                activity.runOnUiThread(() -> removeAddedViews(viewGroup));

            }
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            showing = false;
        }
    }




    /**
     * Moves a marker window with the finger. It clamps the finger to the decor view bounds and
     * applies each step's delta to both the window params and the bean. One instance is attached
     * per marker view, and fromSubView picks which marker it moves.
     */
    public class DragTouchListener implements View.OnTouchListener {
        public float startRawX , startRawY;
        /**
         * Finger position at the previous step, so each move applies only the delta since then.
         */
        public float downX, downY;
        public boolean fromSubView = false;

        public DragTouchListener(boolean fromSubView) {
            this.fromSubView = fromSubView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While AutoClickManager reports that it is running, every touch is consumed, so
            // markers can be neither dragged nor tapped.
            if (AutoClickManager.SingletonHolder.getInstance().isRunning()) return true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch on any marker first closes every open setting popup.
                    List<AutoTelroToWindow> pointerViewList = AutoClickManager.SingletonHolder.getInstance().getPointerViewList();
                    if (pointerViewList != null && pointerViewList.size() > 0) {
                        for (AutoTelroToWindow windowView : pointerViewList) {
                            windowView.dismissPopup();
                        }
                    }
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startRawX = event.getRawX();
                    startRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Because onTouch consumes all events, clicks never reach the view's normal
                    // handling. A release within 10px of the press on both axes counts as a tap
                    // and calls performClick. Example: a press at (500, 800) and a release at
                    // (506, 795) is a tap.
                    int dx = (int) (event.getRawX() - startRawX);
                    int dy = (int) (event.getRawY() - startRawY);
                    if(Math.abs(dx)<10 && Math.abs(dy)<10){
                        v.performClick();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX();
                    float moveY = event.getRawY();
                    // The finger is clamped, not the icon. Once the finger leaves the decor view,
                    // the clamped value stops changing, the delta becomes 0 and the marker stays
                    // put.
                    moveX = moveX < screenLeft ? screenLeft : moveX;
                    moveX = moveX > screenRight ? screenRight : moveX;
                    moveY = moveY < screenTop ? screenTop : moveY;
                    moveY = moveY > screenBottom ? screenBottom : moveY;

                    // Delta since the last step. Example: a previous value of 500 and a current
                    // value of 512.4 give offX = 12.
                    int offX = Math.round(moveX - downX);
                    int offY = Math.round(moveY - downY);

                    if (fromSubView) {
                        WindowManager.LayoutParams params = AutoTelroToWindow.this.getSubViewParams();
                        params.x += offX;
                        params.y += offY;
                        // The bean's end coordinates move by the same delta as the window, so they
                        // remain the icon center relative to the decor view.
                        if(bean!=null){
                            int subViewX = bean.getSlideEndPointerX() + offX;
                            int subViewY = bean.getSlideEndPointerY() + offY;
                            Log.w("autoclick","移动结束："+subViewX+" , "+subViewY);
                            bean.setSlideEndPointerX(subViewX);
                            bean.setSlideEndPointerY(subViewY);
                            bean.setSlideEndRelativePercentX(screenRight);
                            bean.setSlideEndRelativePercentY(screenBottom);

                        }
                        try {
                            getWindowManager().updateViewLayout(getSubView(), params);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // Only one end of the line moves per step, and updateLine reads the other
                        // end from the stored params.
                        if (lineView != null) {
                            updateLine(params, true);
                        }

                    } else {
                        WindowManager.LayoutParams params = AutoTelroToWindow.this.getPointerParams();
                        params.x += offX;
                        params.y += offY;
                        paramX += offX;
                        paramY += offY;
                        // The bean's start coordinates move by the same delta as the window, so
                        // they remain the icon center relative to the decor view.
                        if(bean!=null){
                            int posX = bean.getPointerX() + offX;
                            int posY = bean.getPointerY() + offY;
                            Log.w("autoclick","移动："+posX+" , "+posY);
                            bean.setPointerX(posX);
                            bean.setPointerY(posY);
                            bean.setRelativePercentX(screenRight);
                            bean.setRelativePercentY(screenBottom);

                        }
                        try {
                            getWindowManager().updateViewLayout(getPointerView(), params);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        if (lineView != null) {
                            updateLine(params, false);
                        }
                    }

                    // The clamped value becomes the new reference, so a finger that returns inside
                    // the bounds resumes from the edge.
                    downX = moveX;
                    downY = moveY;
                    // Marks the manager's state as changed after every move step.
                    AutoClickManager.SingletonHolder.getInstance().setDirty(true);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Gives the setting dialog a bean to edit even when the window was built without one.
     */
    public AutoTelroToBean getOrCreateBean() {
        if(bean == null) {
            bean = new AutoTelroToBean();
        }
        return bean;
    }

    /**
     * Moves only the start marker window and leaves the bean unchanged. With recover true, the x
     * and y arguments are ignored and the last dragged position in paramX and paramY is restored.
     */
    public void moveTo(int x, int y,boolean recover) {
        if (pointerView != null) {
            try {
                WindowManager.LayoutParams params = getPointerParams();
                params.x = x;
                params.y = y;
                if(recover){
                    params.x = paramX;
                    params.y = paramY;
                }
                getWindowManager().updateViewLayout(getPointerView(), params);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * Builds a wrap-sized translucent window anchored top-left, so x and y are offsets from the
     * top-left corner. NOT_FOCUSABLE keeps key input with the app, and NOT_TOUCH_MODAL lets
     * touches outside the marker reach the windows below.
     */
    public final WindowManager.LayoutParams createLayoutParams(Context context) {

        WindowManager.LayoutParams wParams = new WindowManager.LayoutParams();
        wParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wParams.format = PixelFormat.TRANSLUCENT;
        wParams.gravity = Gravity.TOP|Gravity.START;
        wParams.packageName = context.getPackageName();
        wParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return wParams;
    }

    public final void setDragListener(View view, boolean fromSubView) {
        if (view != null) {
            view.setOnTouchListener(new DragTouchListener(fromSubView));
        }
    }

    /**
     * Also clears the reference, so the next showSettingPopup builds a new popup.
     */
    public void dismissPopup() {
        if (settingPopup != null && settingPopup.isShowing()) {
            settingPopup.dismiss();
            settingPopup = null;
        }
    }

    /**
     * Draws the start-to-end line in an overlay FrameLayout added to the activity's decor view
     * rather than as a window. The container is screenRight by screenBottom pixels, and its points
     * come from calcPoint in decor view coordinates. Registering it in pointerLayers lets cancel
     * remove it later. Without a current activity, no line is made.
     */
    public final void addLineView(Context context) {
        Point startPoint = calcPoint(pointerParams);
        Point endPoint = calcPoint(subViewParams);
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        lineContainer = new FrameLayout(activity);
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(screenRight, screenBottom);
        lineContainer.setLayoutParams(ll);

        lineView = new PathLineView(context, startPoint, endPoint);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lineView.setLayoutParams(lp);
        lineContainer.addView(lineView);

        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        Log.w("autoclick","viewGroup 11111:"+viewGroup.getWidth()+" ,"+viewGroup.getHeight() + " , " +  lineView.getWidth()+" , "+ lineView.getHeight());
        viewGroup.addView(lineContainer);
        AutoClickManager.SingletonHolder.getInstance().pointerLayers.add(lineContainer);
    }

    /**
     * itsMe is true when lp belongs to the end marker. In both cases the points are swapped when
     * set, so the line always starts at the start marker and ends at the end marker.
     */
    public final void updateLine(WindowManager.LayoutParams lp, boolean itsMe) {
        Point startPoint = calcPoint(itsMe?lp:subViewParams);
        Point endPoint = calcPoint(itsMe?pointerParams:lp);

        lineView.setStartPoint(endPoint);
        lineView.setEndPoint(startPoint);
        lineView.invalidate();
    }

    /**
     * Converts a window's top-left position into the icon center relative to the decor view.
     * Example: x 507, iconHalfSize 33 and screenLeft 0 give 540.
     */
    public final Point calcPoint(WindowManager.LayoutParams lp) {
        Point point = new Point();
        point.x = lp.x  + iconHalfSize - screenLeft;
        point.y = lp.y + iconHalfSize - screenTop;
        return point;
    }

    @Override
    public void recycle() {
        if (isShowing()) {
            cancel();
        }

        context = null;
        pointerView = null;
        subView = null;
        lineView = null;
        lineContainer = null;
        subViewParams = null;
        windowManager = null;
        pointerParams = null;
        callback = null;
    }

    public WindowManager.LayoutParams getSubViewParams() {
        return subViewParams;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getPointerParams() {
        return pointerParams;
    }

    /**
     * Pushes the current params to the window manager, for callers that changed them directly.
     * Does nothing while the window is hidden.
     */
    public void update() {
        if (!isShowing()) return;

        windowManager.updateViewLayout(getPointerView(), pointerParams);
        if (subView != null) {
            windowManager.updateViewLayout(subView, subViewParams);
        }
    }

    /**
     * Detaches every layer in the shared pointerLayers list from the given view group and empties
     * the list. It then forgets this window's line, so a later show can draw a fresh one.
     */
    public final void removeAddedViews(ViewGroup viewGroup) {
        for (int i = 0; i < AutoClickManager.SingletonHolder.getInstance().pointerLayers.size(); i++) {
            viewGroup.removeView(AutoClickManager.SingletonHolder.getInstance().pointerLayers.get(i));
        }
        AutoClickManager.SingletonHolder.getInstance().pointerLayers.clear();
        lineView = null;
        lineContainer = null;
    }
}

/*
 * Lets vertical drags and flings inside the X5 WebView take part in AndroidX nested scrolling with
 * an enclosing scrolling parent. The nested-scrolling interface methods all forward to one
 * NestedScrollingChildHelper built in init, which every constructor reaches. Touches reach
 * handleTouchEvent by one of two routes chosen in init: a listener on the inner view when the X5
 * extension is present, or this object as the engine's callback client otherwise. Moves split each
 * delta between the page and the parent around the top of the page. On release, a fling runs on
 * the OverScroller and is stepped in computeScroll, which splits each step the same way.
 */
package com.torvenix.pellanix.webmodule.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.util.Map;

public class NestedScrollWebView extends WebView implements NestedScrollingChild3, WebViewCallbackClient {

    public static final String TAG = "NestedScrollWebView";

    /**
     * Created in init before setNestedScrollingEnabled is first called, since that method and
     * every other nested method dereference it.
     */
    public NestedScrollingChildHelper childHelper;

    /**
     * Set once in init; it decides both how touches are routed and which super onTouchEvent
     * variant receives the copied event.
     */
    public boolean x5Enabled = false;

    /**
     * Scroller Y already reported during the current fling; computeScroll sends only the
     * difference from it and resets it to zero when the fling ends.
     */
    public int lastFlingY;
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public int minimumFlingVelocity;
    public int maximumFlingVelocity;
    public OverScroller scroller;
    /**
     * Raw screen Y of the previous event, so the view moving under the finger while the parent
     * scrolls does not add to the next delta.
     */
    public int lastTouchY;
    /**
     * Reused on every move so no arrays are allocated per event; filled by the parent's pre-scroll
     * with how far the view moved in the window.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Receives what the parent consumed in pre-scroll; the move case also passes it as the
     * window-offset output of dispatchNestedScroll, which overwrites it.
     */
    public final int[] scrollConsumed = new int[2];

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        childHelper = new NestedScrollingChildHelper(getView());
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        touchSlop = viewConfiguration.getScaledTouchSlop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getView().setNestedScrollingEnabled(true);
        }

        // A non-null extension selects the listener route; otherwise the engine calls back into
        // the callback-client methods below.
        x5Enabled = getX5WebViewExtension() != null;
        if (!x5Enabled) {
            setWebViewCallbackClient(this);
        } else {
            getView().setOnTouchListener((v, event) -> handleTouchEvent(v, event));
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    /**
     * Callback-client methods are used only on the non-extension route: each one passes through to
     * its super_ counterpart, except onTouchEvent, which goes through handleTouchEvent, and
     * onScrollChanged and onInterceptTouchEvent, which do nothing and return false.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY, View webView) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View webView) {
        return false;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View webView) {
        super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View webView) {
        return super_dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View webView) {
        return handleTouchEvent(webView,event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View webView) {
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * Works on a copy of the event so that its location can be shifted without touching the
     * caller's event. Move returns straight after its own engine call. Down, up, cancel and other
     * actions fall through to the shared engine call at the end, and the copy is recycled on both
     * paths.
     */
    private boolean handleTouchEvent(View webView, MotionEvent event) {
        initVelocityTracker();
        MotionEvent motionEvent = MotionEvent.obtain(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getRawY();
                //开启父布局对滑动事件的处理
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                velocityTracker.addMovement(motionEvent);
                // Stops a fling that is still running, so a new touch takes over at the current
                // position.
                scroller.computeScrollOffset();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //获取本次滑动的距离
                int currentY = (int) event.getRawY();
                //得到本次偏移量 正数时向上滑动 负数向下滑动
                int dY = lastTouchY - currentY;
                //处理处理滑动
                // 1.询问父布局 是否处理本次滑动  2.父布局有没有消费本次滑动 3.保存父布局消费的距离
                if (dispatchNestedPreScroll(0, dY, scrollConsumed, scrollOffset)) {
                    //父布局在滑动事件中 处理了Y方向的距离
                    dY -= scrollConsumed[1];
                    // Shifts the copy by the window offset so the engine sees coordinates that
                    // match where the view now sits.
                    motionEvent.offsetLocation(0, scrollOffset[1]);
                }
                //记录上一次的位置
                lastTouchY = currentY;
                //判断是否需要处理滑动事件
                int consumedY = 0;
                int unConsumedY = 0;
                int scrollY = getWebScrollY();
                // Example: scrollY 30 and dY -50 (finger moving down) give 30 - 50 below zero, so
                // the page takes -30 to reach the top. The remaining -20 goes to the parent, and
                // the copy is shifted down by 20, cancelling that part of the movement for the
                // engine. At scrollY 0 the whole delta, in either direction, is reported as
                // unconsumed.
                if (scrollY == 0) {
                    //已在顶部 滑动距离全部交给父布局
                    unConsumedY = dY;
                } else {
                    //有滑动内容的时候 判断是否到了顶部
                    if (scrollY + dY < 0) {
                        consumedY = -scrollY;
                        unConsumedY = scrollY + dY;
                        motionEvent.offsetLocation(0, -unConsumedY);
                    } else {
                        consumedY = dY;
                    }
                }
                velocityTracker.addMovement(motionEvent);
                boolean consumed = x5Enabled ? super.onTouchEvent(motionEvent) : super_onTouchEvent(motionEvent);
                //告诉父布局 需要传递的距离 父布局是否消费本次滑动 消费了多少滑动
                dispatchNestedScroll(0, consumedY, 0, unConsumedY, scrollConsumed);
                motionEvent.recycle();
                return consumed;
            case MotionEvent.ACTION_UP:
                //计算水平回调和垂直方向的滑动速度
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                //获取垂直方向的滑动速度 负数为向上滑动 反之向下滑动
                int yVelocity = (int) -velocityTracker.getYVelocity();
                // Velocity is in pixels per second, capped at the maximum and negated, so a
                // positive value has the same sense as dY. If the parent does not claim the fling
                // in pre-fling, it is told the fling is consumed and this view runs it.
                if (!dispatchNestedPreFling(0, yVelocity)) {
                    dispatchNestedFling(0, yVelocity, true);
                    //处理fling事件
                    fling(yVelocity);
                }
                // Ends only the touch-type nested scroll; a fling started just before uses the
                // non-touch type, so it keeps running.
                stopNestedScroll();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        boolean handled = x5Enabled ? super.onTouchEvent(motionEvent) : super_onTouchEvent(motionEvent);
        motionEvent.recycle();
        return handled;
    }

    /**
     * Starts a non-touch nested scroll, then a fling from the current web scroll position with an
     * unbounded vertical range. lastFlingY starts at that same position, so the first
     * computeScroll step is a delta from it.
     */
    public void fling(int vY) {
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        scroller.fling(getWebScrollX(), getWebScrollY(), 0, vY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        lastFlingY = getWebScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Funnels the View override into the callback-client variant so both routes step the fling
        // the same way.
        computeScroll(getView());
    }

    @Override
    public void computeScroll(View webView) {
        super_computeScroll();
        if (scroller.computeScrollOffset()) {
            //得到本次滑动偏移量
            scroller.getCurrX();
            int currY = scroller.getCurrY();

            // Example: lastFlingY 200 and currY 260 give dY 60; with scrollY 100 the page takes
            // all 60, and with scrollY 0 the parent is offered all 60.
            int dY = currY - lastFlingY;
            if (dY != 0) {
                int consumedY = 0;
                int unConsumedY = 0;
                int scrollY = getWebScrollY();
                if (scrollY == 0) {
                    //已在顶部 滑动距离全部交给父布局
                    unConsumedY = dY;
                } else {
                    //有滑动内容的时候 判断是否到了顶部
                    if (scrollY + dY >= 0) {
                        consumedY = dY;
                    } else {
                        consumedY = -scrollY;
                        unConsumedY = scrollY + dY;
                    }
                }

                //通知父布局 帆滑动需要处理的滑动距离 父布局是否处理了fling
                dispatchNestedScroll(0, consumedY, 0, unConsumedY, null, ViewCompat.TYPE_NON_TOUCH);
            }
            // Updated even when dY is zero, and another frame is requested while the scroller
            // runs, which keeps computeScroll stepping.
            lastFlingY = currY;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            //当滑动停止时 告诉父布局 可以停止协助了
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
            lastFlingY = 0;
        }
    }

    /**
     * Every constructor ends in init, directly or through another constructor, so the helper and
     * scroller exist before any touch arrives.
     */
    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        this(context, attrs, defStyle, null, privateBrowsing);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyle, javaScriptInterfaces, privateBrowsing);
        init();
    }

    public NestedScrollWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
        init();
    }

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}

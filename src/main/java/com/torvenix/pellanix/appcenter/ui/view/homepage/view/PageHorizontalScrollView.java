package com.torvenix.pellanix.appcenter.ui.view.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal scroll view that moves a page (its own width) at a time, like a pager: a drag that
 * ends past a third of the page goes on to the next or previous page. The listener hears the
 * scroll offset and the page that got selected, so a page indicator can follow it.
 */
public class PageHorizontalScrollView extends HorizontalScrollView {
    private ViewPager.OnPageChangeListener listener;
    private int currentPage = 0;
    private int downScrollX = 0;

    public PageHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public PageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
    }

    public ViewPager.OnPageChangeListener getListener() {
        return listener;
    }

    public void setListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The number of pages the content spans. */
    public int getPageCount() {
        int pageWidth = getWidth();
        if (pageWidth <= 0 || getChildCount() == 0) return 1;
        View child = getChildAt(0);
        return Math.max(1, (child.getWidth() + pageWidth - 1) / pageWidth);
    }

    /** The pages of the content laid out match_parent wide: each is as wide as this view. */
    private final java.util.Set<View> fullPages = new java.util.HashSet<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && getChildCount() > 0 && getChildAt(0) instanceof android.view.ViewGroup) {
            android.view.ViewGroup content = (android.view.ViewGroup) getChildAt(0);
            for (int i = 0; i < content.getChildCount(); i++) {
                View page = content.getChildAt(i);
                android.view.ViewGroup.LayoutParams params = page.getLayoutParams();
                if (params == null) continue;
                if (params.width == android.view.ViewGroup.LayoutParams.MATCH_PARENT) fullPages.add(page);
                if (fullPages.contains(page)) params.width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downScrollX = getScrollX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downScrollX = getScrollX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                settle();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        // Flings are replaced by the page snap.
    }

    private void settle() {
        int pageWidth = getWidth();
        if (pageWidth <= 0) return;
        int moved = getScrollX() - downScrollX;
        int page = currentPage;
        if (moved > pageWidth / 3) {
            page++;
        } else if (moved < -pageWidth / 3) {
            page--;
        }
        scrollToPage(page, true);
    }

    public void scrollToLeft() {
        scrollToPage(0, true);
    }

    public void scrollToRight() {
        scrollToPage(getPageCount() - 1, true);
    }

    /** Shows page [page] (kept within the pages there are) and tells the listener. */
    public void scrollToPage(int page, boolean smooth) {
        int target = Math.max(0, Math.min(page, getPageCount() - 1));
        int x = target * getWidth();
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
        if (target != currentPage) {
            currentPage = target;
            if (listener != null) {
                listener.onPageSelected(target);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int pageWidth = getWidth();
        if (listener != null && pageWidth > 0) {
            int position = l / pageWidth;
            listener.onPageScrolled(position, (l % pageWidth) / (float) pageWidth, l % pageWidth);
        }
    }
}

/*
 * Horizontal scroll view that reports each scroll offset change to one optional listener. It
 * passes itself along with the new and previous x and y offsets.
 */
package com.torvenix.pellanix.appcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollViewListener {
        void onScrolled(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public ScrollViewListener scrollViewListener;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass handles the change first, and a null listener means scroll changes are
        // simply not reported.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Only one listener is held, so setting another replaces it and setting null stops
        // reporting.
        this.scrollViewListener = scrollViewListener;
    }
}

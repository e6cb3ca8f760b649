package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The dots under the emoji panel: one per page, the current page's dot dark. */
public class EmojiIndicatorView extends LinearLayout {

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundColor(i == 0 ? Color.DKGRAY : Color.LTGRAY);
            addView(dot, lp);
        }
    }

    public void moveIndicator(int from, int to) {
        if (from < getChildCount()) {
            getChildAt(from).setBackgroundColor(Color.LTGRAY);
        }
        if (to < getChildCount()) {
            getChildAt(to).setBackgroundColor(Color.DKGRAY);
        }
    }
}

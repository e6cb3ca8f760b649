// Stand-in for the NewbieGuide library (not served): only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

/** A layout put beside a highlight: to its left, top, right or bottom, padding pixels away. */
public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Called with the inflated layout, before it is shown. */
    protected void onLayoutInflated(View view, Controller controller) {
    }

    /** Inflates the layout into the guide and places it beside the highlight's rectangle. */
    public View getGuideLayout(ViewGroup guideLayout, RectF rect, Controller controller) {
        View view = LayoutInflater.from(guideLayout.getContext()).inflate(layout, guideLayout, false);
        onLayoutInflated(view, controller);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                lp.topMargin = (int) rect.top - view.getMeasuredHeight() - padding;
                lp.leftMargin = (int) rect.left;
                break;
            case Gravity.BOTTOM:
                lp.topMargin = (int) rect.bottom + padding;
                lp.leftMargin = (int) rect.left;
                break;
            default:
                lp.topMargin = (int) rect.top;
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                    lp.leftMargin = (int) rect.left - view.getMeasuredWidth() - padding;
                } else {
                    lp.leftMargin = (int) rect.right + padding;
                }
                break;
        }
        view.setLayoutParams(lp);
        return view;
    }
}

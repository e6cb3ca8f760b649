// Stand-in for the NewbieGuide library (not served): only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view cut out of the guide's dim layer. */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's bounds in the coordinates of the given parent, grown by the padding. */
    public RectF getRectF(View target) {
        int[] parentLocation = new int[2];
        target.getLocationInWindow(parentLocation);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        RectF rect = new RectF();
        rect.left = location[0] - parentLocation[0] - padding;
        rect.top = location[1] - parentLocation[1] - padding;
        rect.right = location[0] - parentLocation[0] + view.getWidth() + padding;
        rect.bottom = location[1] - parentLocation[1] + view.getHeight() + padding;
        return rect;
    }
}

package com.torvenix.virutalbox_floating.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the float window whose content is clipped to rounded corners (radius in dp).
 */
public class FloatRoundRelativeLayout extends RelativeLayout {
    private final float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public FloatRoundRelativeLayout(Context context, int radiusDp) {
        super(context);
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

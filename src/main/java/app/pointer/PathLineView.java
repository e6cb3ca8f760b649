/*
 * Draws a semi-transparent black line, 10dp wide, from startPoint to endPoint, with an arrow
 * bitmap centred on the line's midpoint and rotated to follow it. The bitmap is loaded through
 * DrawableLoader at construction, and onDraw rebuilds the shared Matrix on each pass. The point
 * setters only store values, so callers must call invalidate() to redraw, whereas setImageBitmap
 * invalidates itself.
 */
package app.pointer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

public class PathLineView extends View {
    public Paint paint;
    public Rect rect;

    public Point startPoint;
    public Point endPoint;

    public Bitmap bitmap;
    public final Matrix matrix;

    public PathLineView(Context context, Point startPoint, Point endPoint) {
        super(context);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        initPaint();
        matrix = new Matrix();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#55000000"));
        paint.setStrokeWidth(DimenUtil.dp2px(getContext(), 10));

        //初始化箭头显示图片

        DrawableLoader drawableLoader = DrawableLoader.getInstance(getContext());
        Drawable drawable = drawableLoader.loadDrawable(AutoClickResources.ARROW_SLIDE_ICON);
        // The loaded drawable must be a BitmapDrawable; any other type throws ClassCastException
        // here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        bitmap = bitmapDrawable.getBitmap();

        rect = new Rect();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startPoint != null && endPoint != null) {
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);

            if (bitmap != null) {
                float bitmapWidth = bitmap.getWidth();
                float bitmapHeight = bitmap.getHeight();

                float x = endPoint.x - startPoint.x;
                float y = endPoint.y - startPoint.y;

                //箭头旋转角度
                float angle = (float) Math.toDegrees(Math.atan2(y, x)) - 90;

                //箭头中点坐标
                float imageX = (startPoint.x + endPoint.x) / 2f;
                float imageY = (startPoint.y + endPoint.y) / 2f;

                //转动箭头
                matrix.reset();

                // Rotation about the bitmap's own centre comes first, then the translation moves
                // that centre onto the midpoint; in the other order the rotation would pivot
                // around the wrong point.
                matrix.postRotate(angle, bitmapWidth / 2, bitmapHeight / 2);

                //换到坐标原点进行箭头位移
                matrix.postTranslate(imageX - bitmapWidth / 2, imageY - bitmapHeight / 2);
                canvas.drawBitmap(bitmap, matrix, null);
            }
        }
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }
}

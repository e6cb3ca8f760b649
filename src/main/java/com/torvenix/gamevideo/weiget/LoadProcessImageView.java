package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The video cover with its upload progress: while the veil (mengceng) is on, the part not yet uploaded is
 * shaded from the top down.
 */
public class LoadProcessImageView extends AppCompatImageView {

    private final Paint veil = new Paint();
    private boolean showMengceng;
    private int progress;

    public LoadProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veil.setColor(Color.parseColor("#80000000"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowMengceng(boolean showMengceng) {
        this.showMengceng = showMengceng;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showMengceng && progress < 100) {
            canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, veil);
        }
    }
}

/*
 * Builds one bullet-comment item for DanmuLayout: a frame wrapping an inflated row with an avatar
 * and a text. setContent fills the row from a DanmuEntity and then measures the view at its
 * natural size, so the parent can read its measured width and height to place it before layout
 * runs.
 */
package com.torvenix.pellanix.sandbox.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.bean.DanmuEntity;

import app.common.ImageLoader;

public class DanmuChildView extends FrameLayout {
    View layout;
    TextView userContent;
    ImageView userIcon;

    public DanmuChildView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void LoadImage(String url, ImageView view) {
        ImageLoader.INSTANCE.loadImage(getContext(), url, view,R.drawable.header_circle);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added as this frame's only child.
        layout = View.inflate(context, R.layout.layout_item_silde_content, null);
        userContent = layout.findViewById(R.id.user_content);
        userIcon = layout.findViewById(R.id.user_icon);
        addView(layout);
    }

    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-stores the size the superclass just computed, so the measured result is unchanged.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setContent(DanmuEntity entity) {
        userContent.setText(entity.getText());
        // A highlight of exactly 1 picks one background drawable; every other value picks the
        // other one.
        if (entity.getHighlight() == 1) {
            layout.setBackgroundResource(R.drawable.bm_shape_bg_color_0089ff_r22);
        } else {
            layout.setBackgroundResource(R.drawable.bm_shape_bg_color_909090_r22);
        }
        LoadImage(entity.getAvatar(), userIcon);
        // MeasureSpec 0 is UNSPECIFIED, so the view measures to its content size.
        // DanmuLayout.startAnimation reads that size right after addView.
        this.measure(0, 0);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }
}

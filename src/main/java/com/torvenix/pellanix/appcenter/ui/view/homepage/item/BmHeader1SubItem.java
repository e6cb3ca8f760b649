/*
 * Compound view for one sub-category entry: it inflates an icon, a name and a clickable container
 * into itself, and callers then fill it through the setters. Every constructor runs initView, so
 * the view fields are set before any setter uses them.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import app.common.ImageLoader2;

public class BmHeader1SubItem extends LinearLayout {

    public ImageView icon;
    public TextView name;
    public LinearLayout classifyContainer;

    public BmHeader1SubItem(Context context) {
        super(context);
        initView();
    }

    public BmHeader1SubItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmHeader1SubItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflating with this as parent puts the layout's views inside this LinearLayout, so the
        // findViewById calls below search them.
        View.inflate(getContext(), R.layout.bm_item_header1_subitem, this);
        icon = findViewById(R.id.id_iv_header_classifyIcon);
        name = findViewById(R.id.id_tv_header_classifyName);
        classifyContainer = findViewById(R.id.id_ll_header1_classifyContainer);
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    /**
     * 设置子分类容器监听
     */
    public void  setClassifyContainerOnClickLisenter(View.OnClickListener classifyContainerOnClickLisenter) {
        // The click listener goes on the inner container, not on this view itself.
        classifyContainer.setOnClickListener(classifyContainerOnClickLisenter);
    }

    /**
     * 设置icon显示
     */
    public void setClassifyIcon(String iconStr) {
        // A null or empty address shows the default menu icon directly instead of starting a load.
        if (!TextUtils.isEmpty(iconStr)) {
            ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(),iconStr,icon, R.drawable.icon_menu_default);
        }else {
            icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_menu_default));
        }
    }

    /**
     * 具体分类名称
     */
    public void setClassifyName(String classifyNameStr) {
        // A null or empty name leaves whatever text was shown before unchanged.
        if (!TextUtils.isEmpty(classifyNameStr)) {
            name.setText(classifyNameStr);
        }
    }
}

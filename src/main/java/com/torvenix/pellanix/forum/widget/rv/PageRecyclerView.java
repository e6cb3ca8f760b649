/*
 * A RecyclerView subclass that does the usual setup in one call. setUp installs the layout
 * manager, the fixed-size flag and a PageRecyclerViewAdapter, then turns item animation off.
 * setRecycledViewLimit caps how many holders of one view type the recycled pool keeps.
 */
package com.torvenix.pellanix.forum.widget.rv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单的RecyclerView封装
 */

public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUp(LayoutManager layoutManager, boolean hasFixedSize, PageRecyclerViewAdapter adapter) {
        setLayoutManager(layoutManager);
        setHasFixedSize(hasFixedSize);
        setAdapter(adapter);
        // A null item animator drops the default change and move animations, so rebound items
        // update in place without cross-fades.
        setItemAnimator(null);
    }

    /**
     * 设置某种布局类型的ViewHolder的最大缓存数目
     */
    public void setRecycledViewLimit(int viewType, int max) {
        getRecycledViewPool().setMaxRecycledViews(viewType, max);
    }

}

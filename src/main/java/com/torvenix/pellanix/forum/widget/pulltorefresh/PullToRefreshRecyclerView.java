package com.torvenix.pellanix.forum.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The forum's pull-to-refresh list. Written from the callers in the build: {@link #w} holds the raw Y
 * of the last touch-down that text.ViewHelper records.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public static float w;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.torvenix.pellanix.forum.adapter.commadapter;

import android.content.Context;

import java.util.List;

/**
 * {@link MultiItemTypeAdapter} whose rows all use one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    public CommonAdapter(List<T> datas, Context context, int layoutId) {
        this(context, layoutId, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return mLayoutId;
    }
}

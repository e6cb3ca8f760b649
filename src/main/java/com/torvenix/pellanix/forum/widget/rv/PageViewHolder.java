/*
 * A ViewHolder with a contentView slot, which the adapter fills with the clickable view. It also
 * has a findViewById that casts the result to whatever type the caller expects.
 */
package com.torvenix.pellanix.forum.widget.rv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PageViewHolder extends RecyclerView.ViewHolder {
    /**
     * 方便点击监听和获取
     */
    public View contentView;

    public PageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 避免itemView的写法，和Activity一样可直接findViewById
     */
    public <V> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}

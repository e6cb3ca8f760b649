/*
 * Keeps a generic item list for a RecyclerView adapter and refreshes the whole list whenever items
 * are replaced or appended. Row clicks are reported through the nested listener interface to
 * whatever is registered.
 */
package com.torvenix.pellanix.forum.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BMBaseAdapter <T> extends RecyclerView.Adapter {

    public List<T> items = new ArrayList<>();

    public OnItemClickListener onItemClickListener = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Null or empty input is ignored without a refresh, so appending nothing never redraws the
     * list.
     */
    public void addItems(List t) {
        if (t != null && !t.isEmpty()) {
            items.addAll(t);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so changes made through it are not followed by a refresh.
     */
    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clearing first means a null or empty list leaves the adapter empty; a refresh is still issued
     * in that case.
     */
    public void setItems(List t) {
        items.clear();
        if (t == null || t.isEmpty()) {
            notifyDataSetChanged();
        }
        // Non-empty input gets its one refresh here, so every setItems call refreshes exactly
        // once.
        addItems(t);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

package app.base.common.ui.recycler.adapter;

import android.view.View;

import com.torvenix.pellanix.forum.widget.rv.PageRecyclerViewAdapter;
import com.torvenix.pellanix.forum.widget.rv.PageViewHolder;

import java.util.List;

/**
 * The forum lists' adapter over PageRecyclerViewAdapter. Its screens name the two hooks in several
 * ways (onCreateHolder / onCreateItemHolder / onCreateItemViewHolder / onCreateViewHolder to make a
 * row holder, onBindData / onBindItem / onBindViewHolder to bind it); each default hands on to the
 * next, so a subclass overrides whichever name it uses.
 */
public abstract class BaseSearchAdapter<T, H extends PageViewHolder> extends PageRecyclerViewAdapter<T, H> {

    public BaseSearchAdapter(int layoutId) {
        super(layoutId);
    }

    public BaseSearchAdapter(int layoutId, int itemId) {
        super(layoutId, itemId);
    }

    public BaseSearchAdapter(int[] layoutIds, int[] itemIds) {
        super(layoutIds, itemIds);
    }

    @Override
    public PageViewHolder createItemViewHolder(View root, int layoutId) {
        return onCreateHolder(root, layoutId);
    }

    public H onCreateHolder(View view, int viewType) {
        return onCreateItemHolder(view, viewType);
    }

    public H onCreateItemHolder(View view, int viewType) {
        return onCreateItemViewHolder(view, viewType);
    }

    public H onCreateItemViewHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    public H onCreateViewHolder(View view, int viewType) {
        return (H) new BaseViewHolder2(view);
    }

    @Override
    public void bindItem(H holder, T item, int position, int type) {
        onBindData(holder, item, position, type);
    }

    public void onBindData(H holder, T item, int position, int type) {
        onBindItem(holder, item, position, type);
    }

    public void onBindItem(H holder, T item, int position, int type) {
        onBindViewHolder(holder, item, position, type);
    }

    public void onBindViewHolder(H holder, T item, int position, int type) {
    }

    @Override
    public int getItemType(T item) {
        return getItemViewType(item);
    }

    public int getItemViewType(T item) {
        return 0;
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getItems() {
        return items;
    }
}

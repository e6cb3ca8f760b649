/*
 * Maps a list of items plus an optional header holder and footer holder onto RecyclerView adapter
 * positions. The footer takes adapter position 0 and the header takes the last position.
 * getItemCount, getItemViewType, toDataPosition and onBindViewHolder all use the same offset to
 * convert between adapter and data positions. Binding the header position fires the load-more
 * callback. View types index the parallel layoutIds and itemViewIds arrays, and each created
 * holder gets a content view that carries the shared click listener.
 */
package com.torvenix.pellanix.forum.widget.rv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

//NOTE:这个泛型T是必须的，因为getItemType需要T参数
public abstract class PageRecyclerViewAdapter<T, H> extends RecyclerView.Adapter<PageViewHolder> {

    /**
     * When set, this holder sits at the last adapter position, and onCreateViewHolder returns this
     * same instance for HEADER_TYPE instead of inflating one.
     */
    public PageViewHolder headerHolder;
    /**
     * When set, this holder sits at adapter position 0 and shifts every data position up by one.
     */
    public PageViewHolder footerHolder;

    /**
     * These two arrays are indexed by view type and must be at least as long as the largest type
     * that getItemType returns.
     */
    public int[] layoutIds;
    public int[] itemViewIds;

    /**
     * Both values are negative, so they can never collide with a layout index, which is always
     * zero or more.
     */
    public final int HEADER_TYPE = -1000;
    public final int FOOTER_TYPE = -1001;

    public SimpleCallback loadMoreListener;

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the data position stored by onBindViewHolder, so the item comes straight
            // from items without any footer offset.
            int position = (int) v.getTag();
            onItemClick(v, items.get(position), position);
        }
    };

    /**
     * Callers change this list directly and must notify the adapter themselves; the list reference
     * itself never changes.
     */
    public final List<T> items = new ArrayList<>();

    /**
     * 适用于只有一种布局的类型
     *
     * @param layoutId 布局Id
     */
    public PageRecyclerViewAdapter(int layoutId) {
        this(layoutId, 0);
    }

    /**
     * 适用于只有一种布局的类型
     *
     * @param layoutId 布局Id
     * @param itemId   用于点击回调的view的id;这个id所对应的view应该占满ViewHolder全部空间（一般使用FrameLayout作为根局，其中一个layout对应
     *                 所写的item view的内容，比如IconFontTextView，另一个是一个空的View，其背景是突出的点击效果，size都是match_parent），
     *                 否则没办法点击到全部的ViewHolder，这个默认是 根布局
     */
    public PageRecyclerViewAdapter(int layoutId, int itemId) {
        this(new int[]{layoutId}, new int[]{itemId});
    }


    /**
     * 适用于支持多种布局类型
     * 布局类型请使用0、1、2、3 、4这种整型标识，XXXViewHolder.getItemViewType()返回值，对应的就是
     * 对应数组中索引的值，所以数组中对应值null时，不要忘记加上占位布局
     */
    public PageRecyclerViewAdapter(int[] layoutIds, int[] itemIds) {
        this.layoutIds = layoutIds;
        this.itemViewIds = itemIds;
    }

    private boolean isHeaderPosition(int position) {
        // Example: with 3 items and both holders set, the count is 5, so adapter position 4 is the
        // header.
        return headerHolder != null && position == getItemCount() - 1;
    }

    private boolean isFooterPosition(int position) {
        return footerHolder != null && position == 0;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items, a header and no footer gives 4 positions: data positions 0..2 followed
        // by the header at 3.
        return items.size() + (headerHolder == null ? 0 : 1) + (footerHolder == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return HEADER_TYPE;
        } else if (isFooterPosition(position)) {
            return FOOTER_TYPE;
        } else {
            // Any position that is neither header nor footer is converted to a data index before
            // asking the subclass for its type.
            return getItemType(items.get(toDataPosition(position)));
        }
    }

    /**
     * 因为涉及到footer的位置，这里所获得的 的Data对应的Position不等于Adapter中的Position,用这个获得dataPosition
     *
     * @param adapterPosition adapter的position
     * @return dataPosition
     */
    public final int toDataPosition(int adapterPosition) {
        // Example: with a footer set, adapter position 1 maps to data position 0. Without a
        // footer, the two positions are equal.
        return adapterPosition - (footerHolder == null ? 0 : 1);
    }

    /**
     * @param item 统一传入的参数
     * @return 布局id的索引
     */
    public int getItemType(T item) {
        // Returns 0 by default, which gives a single layout. Overrides must return an index that
        // is valid in layoutIds.
        return 0;
    }

    /**
     * @return 返回当前支持的Item集合
     */
    public List<T> getItemList() {
        return items;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            triggerLoadMore();//head作为分页的指示，滚动到时再加载数据
            return;
        } else if (isFooterPosition(position)) {
            return;
        }
        int dataPosition = toDataPosition(position);
        if (holder.contentView != null) {
            // The tag lets the shared click listener recover the item for whichever view was
            // clicked.
            holder.contentView.setTag(dataPosition);
        }
        // The holder is cast unchecked to H, so H must match what createItemViewHolder actually
        // returns.
        bindItem((H) holder, items.get(dataPosition), dataPosition, getItemViewType(position));
    }

    public abstract void bindItem(H holder, T item, int position, int type);

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            return headerHolder;
        } else if (viewType == FOOTER_TYPE) {
            return footerHolder;
        } else if (viewType >= 0 && viewType < layoutIds.length) {
            final int layoutId = layoutIds[viewType];
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            PageViewHolder pageViewHolder = createItemViewHolder(view, layoutId);
            int itemViewId = itemViewIds[viewType];
            //如果没有指定具体的itemId，那么viewHolder的跟布局就是被点击的View
            if (itemViewId == 0) {
                pageViewHolder.contentView = view;
            } else {
                // If no view with itemViewId exists, contentView stays null and that holder gets
                // no click listener.
                pageViewHolder.contentView = pageViewHolder.findViewById(itemViewId);
            }
            if (pageViewHolder.contentView != null) {
                pageViewHolder.contentView.setOnClickListener(itemClickListener);
            }
            return pageViewHolder;
        } else {
            throw new ArrayIndexOutOfBoundsException("getItemViewType的返回值不在传入的布局数组长度范围内");
        }
    }

    public abstract PageViewHolder createItemViewHolder(View root, int layoutId);

    public void triggerLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onEvent();
        }
    }


    /**
     * Returns the live list itself rather than a copy.
     */
    public static List getItemsOf(PageRecyclerViewAdapter adapter) {
        return adapter.items;
    }

    public void onItemClick(View view, T item, int position) {
    }

    @Override
    public void onViewDetachedFromWindow(PageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 重置数据和ViewHolder
     *
     * @param resetHeader 是否同时重置footerHolder
     */
    public void clearAll(boolean resetHeader) {
        // The header is always cleared. The flag decides only whether the footer is cleared too,
        // and one notifyDataSetChanged covers both holders and the emptied list.
        if (resetHeader) {
            setFooterHolder(null);
        }
        setHeaderHolder(null);
        items.clear();
        notifyDataSetChanged();
    }

    public void setHeaderHolder(PageViewHolder holder) {
        // Neither setter notifies the adapter, so the caller must refresh it for the item count
        // change to show.
        this.headerHolder = holder;
    }

    public void setFooterHolder(PageViewHolder holder) {
        this.footerHolder = holder;
    }

    public void setLoadMoreListener(SimpleCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}

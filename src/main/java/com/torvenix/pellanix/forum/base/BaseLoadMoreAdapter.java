/*
 * Wraps a delegate adapter and adds an optional header row at position 0 and one footer row at the
 * last position. The footer's layout follows loadState. The row count and all rows in between come
 * from the delegate, with positions shifted by one when a header is set. Binding the load-more
 * footer asks the registered listener for the next page. The listener reports back through a
 * callback that sets the new state and refreshes the list, which in turn rebinds the footer.
 */
package com.torvenix.pellanix.forum.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;

public class BaseLoadMoreAdapter<T> extends BMBaseAdapter<T> {

    /**
     * Supplies every row that is not the header or footer, and its count decides the total.
     */
    public BMBaseAdapter<T> delegateAdapter;

    /**
     * 1 means load more, 2 load end, 3 load empty and 4 empty. Each value picks a different footer
     * layout.
     */
    public int loadState = 1;

    /**
     * Equals the literal 1000 used as the header view type in getItemViewType and
     * onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 1000;

    /**
     * Equals the page size literal passed to loadMore when the footer is bound.
     */
    public static final int PAGE_SIZE = 10;

    public View headerView;

    /**
     * The value "sign" or "custom" picks a different load-empty footer; any other value, null
     * included, uses the default one.
     */
    public String emptyType;

    public BaseLoadMoreAdapter.LoadMoreListener loadMoreListener;

    public BaseLoadMoreAdapter(BMBaseAdapter delegateAdapter,String emptyType) {
        this.delegateAdapter = delegateAdapter;
        this.emptyType = emptyType;
    }

    /**
     * Each callback outcome sets loadState and refreshes, so the footer shows the new state.
     */
    public final void loadMore(final int position, int pageSize) {
        // With no listener registered, nothing is requested and loadState keeps its value.
        if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore(position, pageSize, new BaseLoadMoreAdapter.LoadMoreCallback() {
                // Resets the state to load more, so the footer asks for the next page again the
                // next time it is bound.
                public void onSuccess() {
                    BaseLoadMoreAdapter.this.notifyDataSetChanged();
                    BaseLoadMoreAdapter.this.loadState = 1;
                }

                public void onEmpty() {
                    BaseLoadMoreAdapter.this.loadState = 4;
                    BaseLoadMoreAdapter.this.notifyDataSetChanged();
                }

                public void onNoData() {
                    BaseLoadMoreAdapter.this.loadState = 3;
                    BaseLoadMoreAdapter.this.notifyDataSetChanged();
                }

                public void onFailure() {
                    BaseLoadMoreAdapter.this.loadState = 2;
                    BaseLoadMoreAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * View types are layout resource ids, which onCreateViewHolder inflates directly. Delegate
     * view types must therefore not equal these ids or 1000. Example: with a header and 5 delegate
     * items the count is 7; position 0 is the header, 6 is the footer, and positions 1 to 5 map to
     * delegate items 0 to 4.
     */
    public int getItemViewType(int position) {
        if (this.headerView != null && position == 0) {
            return 1000;
        } else if (position == this.getItemCount() - 1) {
            if (this.loadState == 1) {
                return R.layout.dz_item_personal_loadmore;
            } else if (this.loadState == 2) {
                return R.layout.dz_item_personal_loadend;
            } else if (this.loadState == 3) {
                // In state 3 the layout depends on emptyType, and onCreateViewHolder matches each
                // layout to its own holder type.
                if (TextUtils.equals(this.emptyType,"sign")) {
                    return R.layout.dz_item_personal_loadempty_special;
                } else if (TextUtils.equals(this.emptyType,"custom")) {
                    return R.layout.dz_view_search_empty;
                } else {
                    return R.layout.dz_item_personal_loadempty;
                }
            } else if (this.loadState == 4) {
                return R.layout.dz_item_presonal_empty;
            }
        }

        // Delegate positions are shifted for the header; with a header, position 1 is delegate
        // item 0.
        return this.delegateAdapter.getItemViewType(this.headerView != null ? position - 1 : position);
    }

    public int getItemCount() {
        // One extra row for the footer and one more for the header when it is set.
        return this.headerView != null ? this.delegateAdapter.getItemCount() + 2 : this.delegateAdapter.getItemCount() + 1;
    }

    /**
     * Footer and header holders are built here; any other view type goes to the delegate.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return new BaseLoadMoreAdapter.HeaderViewHolder(this.headerView);
        } else if (viewType == R.layout.dz_item_personal_loadend) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.LoadEndViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadmore) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.LoadMoreViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadempty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.LoadEmptyViewHolder(view);
        } else if (viewType == R.layout.dz_item_personal_loadempty_special) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.LoadEmptySpecialViewHolder(view);
        } else if (viewType == R.layout.dz_item_presonal_empty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.EmptyViewHolder(view);
        }else if (viewType == R.layout.dz_view_search_empty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new BaseLoadMoreAdapter.SearchEmptyViewHolder(view);
        }else {
            return this.delegateAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind of the load-more footer starts a request. The position passed equals the
        // number of delegate items. Example: with a header and 10 items, the footer is at position
        // 11, so loadMore(10, 10) is called.
        if (holder instanceof BaseLoadMoreAdapter.LoadMoreViewHolder) {
            if (this.headerView != null) {
                this.loadMore(position - 1, 10);
            } else {
                this.loadMore(position, 10);
            }
        } else if (!(holder instanceof BaseLoadMoreAdapter.HeaderViewHolder) && !(holder instanceof BaseLoadMoreAdapter.LoadEndViewHolder) && !(holder instanceof BaseLoadMoreAdapter.LoadEmptyViewHolder) && !(holder instanceof BaseLoadMoreAdapter.LoadEmptySpecialViewHolder) && !(holder instanceof BaseLoadMoreAdapter.EmptyViewHolder) && !(holder instanceof BaseLoadMoreAdapter.SearchEmptyViewHolder)) {
            this.delegateAdapter.onBindViewHolder(holder, this.headerView != null ? position - 1 : position);
        }
    }

    public void setLoadMoreListener(BaseLoadMoreAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Adds one row at position 0 and moves every delegate row down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.notifyItemInserted(0);
    }

    /**
     * These setters do not refresh, so the footer changes only on the next refresh the caller
     * triggers.
     */
    public void setStateLoadEnd() {
        this.loadState = 2;
    }

    public void setStateLoadMore() {
        this.loadState = 1;
    }

    public void setStateLoadEmpty() {
        this.loadState = 3;
    }

    public void setStateEmpty() {
        this.loadState = 4;
    }

    public View getHeaderView() {
        return this.headerView;
    }

    public BaseLoadMoreAdapter.LoadMoreListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    public int getLoadState() {
        return this.loadState;
    }

    public static class SearchEmptyViewHolder extends RecyclerView.ViewHolder {
        public SearchEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class LoadEndViewHolder extends RecyclerView.ViewHolder {
        public LoadEndViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class LoadEmptyViewHolder extends RecyclerView.ViewHolder {
        public LoadEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public static class LoadEmptySpecialViewHolder extends RecyclerView.ViewHolder {

        public LoadEmptySpecialViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * onSuccess sets state 1, onFailure 2, onNoData 3 and onEmpty 4, and each then refreshes the
     * list.
     */
    public interface LoadMoreCallback {
        //成功调这个
        void onSuccess();

        //为空调这个
        void onEmpty();

        //无更多数据调这个
        void onNoData();

        //失败调这个
        void onFailure();
    }

    /**
     * Called with the number of delegate items already loaded and the page size, 10.
     */
    public interface LoadMoreListener {
        //当前加载位置，每页加载数量
        void onLoadMore(int position, int pageSize, BaseLoadMoreAdapter.LoadMoreCallback callback);
    }
}

package app.common.base.ui.components;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;
import com.torvenix.pellanix.forum.base.BaseLoadMoreAdapter;

/**
 * A paging footer over a list adapter (BaseLoadMoreAdapter): when the loading footer comes into
 * view the OnLoadMoreListener is asked for the next page (offset, page size) and reports back through the
 * LoadCallback: onNoMore (no more data), onEmpty (nothing at all), onFailure (load failed) or onSuccess.
 */
public class PagingAdapter<T> extends BaseLoadMoreAdapter<T> {

    public OnLoadMoreListener listener;

    public PagingAdapter(BMBaseAdapter delegateAdapter, String emptyType) {
        super(delegateAdapter, emptyType);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setLoadMoreListener(listener == null ? null : (position, pageSize, callback) ->
                listener.onLoadMore(position, pageSize, new LoadCallback() {
                    @Override
                    public void onNoMore() {
                        callback.onNoData();
                    }

                    @Override
                    public void onEmpty() {
                        callback.onEmpty();
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                }));
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return listener;
    }

    public void showNoMore() {
        setStateLoadEmpty();
    }

    public void showEmpty() {
        setStateEmpty();
    }

    public void showLoadFailed() {
        setStateLoadEnd();
    }

    public void showLoadComplete() {
        setStateLoadMore();
    }

    public interface LoadCallback {
        void onNoMore();

        void onEmpty();

        void onFailure();

        void onSuccess();
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int offset, int pageSize, LoadCallback callback);
    }
}

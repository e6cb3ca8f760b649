package app.common.base.widget.loadmore;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;
import com.torvenix.pellanix.forum.base.BaseLoadMoreAdapter;

/**
 * A paging footer over a list adapter (BaseLoadMoreAdapter): when the loading footer comes into
 * view the OnLoadMoreListener is asked for the next page (offset, page size) and reports back through the
 * Callback: onNoMore (no more data), onEmpty (nothing at all), onFailure (load failed) or onSuccess.
 */
public class LoadMoreWrapper<T> extends BaseLoadMoreAdapter<T> {

    public OnLoadMoreListener listener;

    public LoadMoreWrapper(BMBaseAdapter delegateAdapter, String emptyType) {
        super(delegateAdapter, emptyType);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setLoadMoreListener(listener == null ? null : (position, pageSize, callback) ->
                listener.onLoadMore(position, pageSize, new Callback() {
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

    public void showFailure() {
        setStateLoadEnd();
    }

    public void showSuccess() {
        setStateLoadMore();
    }

    public interface Callback {
        void onNoMore();

        void onEmpty();

        void onFailure();

        void onSuccess();
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int offset, int pageSize, Callback callback);
    }
}

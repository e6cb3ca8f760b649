package app.common.lib.widget.paging;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;
import com.torvenix.pellanix.forum.base.BaseLoadMoreAdapter;

/**
 * A paging footer over a list adapter (BaseLoadMoreAdapter): when the loading footer comes into
 * view the OnLoadListener is asked for the next page (offset, page size) and reports back through the
 * LoadCallback: onStart (no more data), onEmpty (nothing at all), onFailure (load failed) or onSuccess.
 */
public class LoadMoreAdapter<T> extends BaseLoadMoreAdapter<T> {

    public OnLoadListener listener;

    public LoadMoreAdapter(BMBaseAdapter delegateAdapter, String emptyType) {
        super(delegateAdapter, emptyType);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
        setLoadMoreListener(listener == null ? null : (position, pageSize, callback) ->
                listener.onLoad(position, pageSize, new LoadCallback() {
                    @Override
                    public void onStart() {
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

    public OnLoadListener getOnLoadListener() {
        return listener;
    }

    public void markStarted() {
        setStateLoadEmpty();
    }

    public void markEmpty() {
        setStateEmpty();
    }

    public void markFailed() {
        setStateLoadEnd();
    }

    public void markSucceeded() {
        setStateLoadMore();
    }

    public interface LoadCallback {
        void onStart();

        void onEmpty();

        void onFailure();

        void onSuccess();
    }

    public interface OnLoadListener {
        void onLoad(int offset, int pageSize, LoadCallback callback);
    }
}

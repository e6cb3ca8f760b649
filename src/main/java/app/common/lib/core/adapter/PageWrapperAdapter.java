package app.common.lib.core.adapter;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;
import com.torvenix.pellanix.forum.base.BaseLoadMoreAdapter;

/**
 * A paging footer over a list adapter (BaseLoadMoreAdapter): when the loading footer comes into
 * view the PageLoader is asked for the next page (offset, page size) and reports back through the
 * LoadCallback: onLoading (no more data), onNoMore (nothing at all), onFailure (load failed) or onSuccess.
 */
public class PageWrapperAdapter<T> extends BaseLoadMoreAdapter<T> {

    public PageLoader listener;

    public PageWrapperAdapter(BMBaseAdapter delegateAdapter, String emptyType) {
        super(delegateAdapter, emptyType);
    }

    public void setPageLoader(PageLoader listener) {
        this.listener = listener;
        setLoadMoreListener(listener == null ? null : (position, pageSize, callback) ->
                listener.load(position, pageSize, new LoadCallback() {
                    @Override
                    public void onLoading() {
                        callback.onNoData();
                    }

                    @Override
                    public void onNoMore() {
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

    public PageLoader getPageLoader() {
        return listener;
    }

    public void showLoading() {
        setStateLoadEmpty();
    }

    public void showNoMore() {
        setStateEmpty();
    }

    public void showLoadFailed() {
        setStateLoadEnd();
    }

    public void showLoadComplete() {
        setStateLoadMore();
    }

    public interface LoadCallback {
        void onLoading();

        void onNoMore();

        void onFailure();

        void onSuccess();
    }

    public interface PageLoader {
        void load(int offset, int pageSize, LoadCallback callback);
    }
}

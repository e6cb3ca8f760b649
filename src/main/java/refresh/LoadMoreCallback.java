package refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 加载更多回调。
 */
public interface LoadMoreCallback {
    /**
     * 加载更多。
     *
     * @param event 刷新事件
     */
    void onLoadMore(@NonNull RefreshLayout event);
}

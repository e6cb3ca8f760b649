package refresh;

import androidx.annotation.NonNull;

import iu.j_2;

/**
 * 加载更多回调。
 */
public interface LoadMoreCallback {
    /**
     * 加载更多。
     *
     * @param event 刷新事件
     */
    void onLoadMore(@NonNull j_2 event);
}

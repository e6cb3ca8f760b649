package refresh;

import androidx.annotation.NonNull;

import iu.j_2;

/**
 * 刷新回调。
 */
public interface RefreshCallback {
    /**
     * 开始刷新。
     *
     * @param event 刷新事件
     */
    void onRefresh(@NonNull j_2 event);
}

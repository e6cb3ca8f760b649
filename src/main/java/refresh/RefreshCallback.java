package refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 刷新回调。
 */
public interface RefreshCallback {
    /**
     * 开始刷新。
     *
     * @param event 刷新事件
     */
    void onRefresh(@NonNull RefreshLayout event);
}

package refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.enums.b_2;

/**
 * 状态改变回调。
 */
public interface StateChangeCallback {
    /**
     * 正在刷新的状态已改变。
     *
     * @param event         触发事件
     * @param previousState 上一个状态
     * @param changedState  已改变的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout event, @NonNull b_2 previousState, @NonNull b_2 changedState);
}

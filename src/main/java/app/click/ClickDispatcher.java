package app.click;

import android.view.View;

/**
 * 绑定类的点击转发：把点击连同来源 id 交给绑定类处理
 */
public final class ClickDispatcher implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }

    private final ClickCallback listener;
    private final int sourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        listener._internalCallbackOnClick(sourceId, callbackArg0);
    }
}

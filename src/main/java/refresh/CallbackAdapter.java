package refresh;

import androidx.annotation.NonNull;

import iu.f_2;
import iu.g_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.enums.b_2;

/**
 * 回调适配器。
 */
public class CallbackAdapter implements FullRefreshCallback {
    @Override
    public void onHeaderMoving(g_2 header, boolean bGesture, float dragRate, int offset, int headerHeight, int pullHeight) {
    }

    @Override
    public void onHeaderPulling(g_2 header, int dragRate, int offset) {
    }

    @Override
    public void onHeaderStartAnimation(g_2 header, int defaultHeight, int extendHeight) {
    }

    @Override
    public void onHeaderFinish(g_2 header, boolean success) {
    }

    @Override
    public void onFooterMoving(f_2 footer, boolean bGesture, float dragRate, int offset, int footerHeight, int pullHeight) {
    }

    @Override
    public void onFooterPulling(f_2 footer, int dragRate, int offset) {
    }

    @Override
    public void onFooterStartAnimation(f_2 footer, int defaultHeight, int extendHeight) {
    }

    @Override
    public void onFooterFinish(f_2 footer, boolean success) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout event, @NonNull b_2 previousState, @NonNull b_2 changedState) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
    }
}

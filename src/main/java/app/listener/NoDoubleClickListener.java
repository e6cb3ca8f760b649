package app.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击监听：两次点击间隔不足 {@link #MIN_CLICK_DELAY_TIME} 毫秒时，后一次不处理
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

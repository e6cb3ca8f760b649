package app.config4;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的 Handler
 */
public final class MainThreadHandlerHolder {

    private MainThreadHandlerHolder() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
}

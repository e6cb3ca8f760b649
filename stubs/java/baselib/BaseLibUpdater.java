// Stand-in for the QQ mini-game SDK's base-library updater (not served): the game engine's base library is not
// here, so it is never ready and every update check fails.
package baselib;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public class BaseLibUpdater {
    public static final int RET_CODE_NOT_AVAILABLE = -1;
    private static final BaseLibUpdater INSTANCE = new BaseLibUpdater();

    public static BaseLibUpdater getInstance() {
        return INSTANCE;
    }

    public boolean isBaseLibReady(MiniAppInfo appInfo) {
        return false;
    }

    public void checkUpdate(String url, boolean force, BaseLibUpdateCallback callback) {
        if (callback != null) {
            callback.onUpdateResult(RET_CODE_NOT_AVAILABLE, "the mini-game base library is not available");
        }
    }

    public interface BaseLibUpdateCallback {
        void onUpdateResult(int retCode, String errMsg);
    }
}

/*
 * Async result handler for a game-box float config reply: it logs the reply, ignores failures, and
 * copies the isShowGameBoxFloatEnable flag into the manager's app context config. The manager is
 * read through its BriveNoBase type to reach appContext.
 */
package briveno;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

import k00.GameBoxAppContext;

import org.json.JSONObject;

public class GameBoxConfigCallback implements AsyncResult {

    public final BriveNoManager manager;

    public GameBoxConfigCallback(BriveNoManager manager) {
        this.manager = manager;
    }

    @Override // com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
    public void onReceiveResult(boolean z, JSONObject jSONObject) {
        if (QMLog.isColorLevel()) {
            QMLog.i("briveNo.BriveNoManager", "getGameFloatEnableConfig [onReceiveResult], isSuccess:" + z + ",result:" + jSONObject);
        }
        if (!z) {
            return;
        }
        BriveNoBase briveNoBase = manager;
        // optBoolean yields false when the key is missing or not boolean-like, so a successful
        // reply without the flag turns the float off.
        boolean optBoolean = jSONObject.optBoolean("isShowGameBoxFloatEnable");
        IMiniAppContext iMiniAppContext = briveNoBase.appContext;
        // Only a GameBoxAppContext carries briveNoConfig; for any other context the flag is
        // discarded.
        if (iMiniAppContext instanceof GameBoxAppContext) {
            ((GameBoxAppContext) iMiniAppContext).briveNoConfig.isShowGameBoxFloatEnable = optBoolean;
        }
    }
}

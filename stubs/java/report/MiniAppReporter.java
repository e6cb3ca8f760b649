// Stand-in for the QQ mini-game SDK's launch reporter (not served): the reports go nowhere.
package report;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public class MiniAppReporter {
    public static void report(MiniAppInfo info, int actionType, String subAction, String reportKey) {
    }

    public static String buildReportKey(MiniAppInfo info) {
        return info != null ? info.appId : null;
    }
}

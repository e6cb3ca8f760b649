// Stand-in for the QQ mini-game SDK's event reporter (not served): the reports go nowhere.
package report;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public class EventReporter {
    public static void report(MiniAppInfo info, String subActionType, String reserves, String reserves2,
                              String reserves3, String reserves4) {
    }
}

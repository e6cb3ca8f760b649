// Stand-in for the CM game box SDK's context holder (not served): the SDK is never initialised here.
package game.sdk.core.util;

import android.content.Context;

public class SdkContext {
    public static String getAppId() {
        return "";
    }

    public static Context getContext() {
        return null;
    }
}

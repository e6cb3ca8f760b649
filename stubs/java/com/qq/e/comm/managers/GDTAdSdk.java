// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
// No ad server can be reached, so the SDK never starts.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("the ad SDK is not available"));
        }
    }
}

// Stand-in for the Douyin OpenSDK (not served): only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

/** Carries its share parameters as a bundle, written to and read back from a request bundle. */
public class MicroAppInfo {
    private static final String KEY = "_aweme_open_sdk_params_micro_app_info";

    private final Bundle params;

    public MicroAppInfo(Bundle params) {
        this.params = params;
    }

    public void serialize(Bundle bundle) {
        bundle.putBundle(KEY, params);
    }

    /** Null when the bundle carries none. */
    public static MicroAppInfo unserialize(Bundle bundle) {
        Bundle params = bundle.getBundle(KEY);
        return params == null ? null : new MicroAppInfo(params);
    }
}

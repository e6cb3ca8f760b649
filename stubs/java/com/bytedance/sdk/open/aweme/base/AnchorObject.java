// Stand-in for the Douyin OpenSDK (not served): only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

/** Carries its share parameters as a bundle, written to and read back from a request bundle. */
public class AnchorObject {
    private static final String KEY = "_aweme_open_sdk_params_anchor_object";

    private final Bundle params;

    public AnchorObject(Bundle params) {
        this.params = params;
    }

    public void serialize(Bundle bundle) {
        bundle.putBundle(KEY, params);
    }

    /** Null when the bundle carries none. */
    public static AnchorObject unserialize(Bundle bundle) {
        Bundle params = bundle.getBundle(KEY);
        return params == null ? null : new AnchorObject(params);
    }
}

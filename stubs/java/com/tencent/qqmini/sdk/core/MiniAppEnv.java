// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.core;

import com.tencent.qqmini.sdk.auth.AuthState;
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;

public class MiniAppEnv {
    private static final MiniAppEnv INSTANCE = new MiniAppEnv();

    public static MiniAppEnv g() {
        return INSTANCE;
    }

    public AuthState getAuthSate(String appId) {
        return new AuthState(AppLoaderFactory.g().getContext(), appId);
    }
}

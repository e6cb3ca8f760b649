// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.auth;

import android.content.Context;

/** The permissions a user granted to one mini app, kept in shared preferences. */
public class AuthState {
    private final Context context;
    private final String appId;

    public AuthState(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void cleanAuthSate() {
        context.getSharedPreferences("mini_auth_" + appId, Context.MODE_PRIVATE).edit().clear().apply();
    }
}

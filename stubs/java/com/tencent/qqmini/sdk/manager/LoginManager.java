// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// Nobody signs in to the mini-game platform here: there is no account.
package com.tencent.qqmini.sdk.manager;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private String account;
    private boolean accountLogin;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public String getAccount() {
        return account;
    }

    public boolean isAccountLogin() {
        return accountLogin;
    }
}

// Stand-in for the Shanyan one-key login SDK (not served): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

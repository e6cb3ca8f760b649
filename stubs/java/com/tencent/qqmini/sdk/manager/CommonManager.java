// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.manager;

public class CommonManager {
    /** The mini-game shop is a page of the mini-game platform, which is not here: a blank page. */
    public static String getMiniGameShopUrl(String uin) {
        return "about:blank";
    }
}

// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

/** The page a mini app opens first. */
public class FirstPageInfo {
    public String pagePath;
}

// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

public class MiniAppBaseInfo {
    public String appId;
    public String name;
    public String iconUrl;
}

// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

/** What the share panel of a mini app offers. */
public class ShareState {
    public int launchFrom;
    public boolean withShareQQ;
    public boolean withShareQzone;
    public boolean withShareWeChatFriend;
    public boolean withShareWeChatMoment;
    public boolean withShareTinyWorld;
    public boolean withShareGuild;
    public boolean withShareTicket;
    public boolean save2Local;
    public boolean showDebug;
    public boolean showMonitor;
    public boolean showRestart;
    public String stagingJsonParams;
}

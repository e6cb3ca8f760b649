// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class MiniAppCacheProxy {
    public abstract boolean enableMiniAppCache();

    public abstract byte[] getIdInfo(String appId, String entryPath);

    public abstract boolean saveIdInfo(String appId, String entryPath, byte[] appInfo, long timeStamp);

    public abstract LinkData getLinkInfo(String link, int linkType);

    public abstract boolean saveLinkInfo(String link, int linkType, String shareTicket, byte[] appInfo, long timeStamp);

    public static class LinkData {
        public byte[] appInfo;
        public String shareTicket;
    }
}

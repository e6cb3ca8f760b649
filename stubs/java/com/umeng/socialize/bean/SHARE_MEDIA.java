// Stand-in for the Umeng Share SDK (not served): only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA;

    /** The platform's name as Umeng gives it, in lower case ("qq", "sina"). */
    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}

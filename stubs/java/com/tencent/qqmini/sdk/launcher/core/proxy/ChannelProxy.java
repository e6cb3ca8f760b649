// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qqmini.sdk.launcher.model.Permission;

import java.util.List;

public abstract class ChannelProxy {
    public abstract void setActivity(Activity activity);

    public abstract boolean getAppInfoById(String appId, String entryPath, String envVersion, AsyncResult result);

    public abstract boolean getAppInfoByLink(String link, int linkType, AsyncResult result);

    public abstract void signMiniGameUserAgreement(String appId, String version, AsyncResult result);

    public abstract void updateUserPrivacyAgreement(List<Permission> permissions, AsyncResult result);

    public abstract boolean startTransparentBrowserActivityForResult(Activity activity, String url, Bundle extras, int requestCode);
}

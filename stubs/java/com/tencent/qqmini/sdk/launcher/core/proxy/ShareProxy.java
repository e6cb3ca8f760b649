// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

public abstract class ShareProxy {
    public abstract void showSharePanel(IMiniAppContext miniAppContext);
}

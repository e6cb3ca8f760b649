// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.utils;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;

import java.io.File;

public class MiniSDKConst {
    public static String getMiniCacheFilePath() {
        return new File(AppLoaderFactory.g().getContext().getCacheDir(), "mini").getAbsolutePath();
    }
}

// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;

public class StorageUtil {
    public static SharedPreferences getPreference() {
        return AppLoaderFactory.g().getContext().getSharedPreferences("qqmini_sdk", Context.MODE_PRIVATE);
    }
}

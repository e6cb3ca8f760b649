// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.minigame.external.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MiniOkHttpClientFactory {
    private static OkHttpClient downloadClient;

    public static synchronized OkHttpClient getDownloadClient() {
        if (downloadClient == null) {
            downloadClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return downloadClient;
    }
}

/*
 * Lazily builds one shared VideoProxyServer with a disk cache and injected request headers, and
 * checks or clears that cache through it. Each helper calls getProxy first so proxyServer is set
 * before it is used.
 */
package app.video;

import android.content.Context;

import java.io.File;
import java.util.Map;

import app.header.HeaderMaps;
import app.storage.FileUtils;
import proxycache.VideoProxyServer;

public class VideoCacheHelper {

    public static VideoProxyServer proxyServer = null;

    public static boolean clearCache(Context context) {
        getProxy(context);
        // clear progress
        new SavedProgressManager().clearAll();
        // clear cache
        return FileUtils.delete(proxyServer.getCacheRoot().getAbsolutePath());
    }

    public static boolean isCached(Context context, String url) {
        getProxy(context);
        File realFile = proxyServer.getCacheFile(url);
        File cfgFile = proxyServer.getConfigFile(url);
        // A URL counts as cached only when both its data file and its config file exist.
        return realFile.exists() && cfgFile.exists();
    }

    public static VideoProxyServer getProxy(Context context) {
        if (proxyServer == null) {
            proxyServer = buildProxy(context);
        }
        return proxyServer;
    }

    public static VideoProxyServer buildProxy(Context context) {
        VideoProxyServer.ProxyBuilder builder = new VideoProxyServer
                .ProxyBuilder(context)
                .maxCacheSize(512L * 1024 * 1024);
        // Each proxied request gets headers from getHeaders, which ignores the url and always
        // returns the same Referer.
        builder.headerInjector = url -> getHeaders(url);
        return builder.build();
    }

    public static Map getHeaders(String url){
        return HeaderMaps.of("Referer", "app-host.example");
    }
}

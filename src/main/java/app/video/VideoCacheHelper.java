package app.video;

import android.content.Context;

import java.io.File;
import java.util.Map;

import headers.HeaderMapBuilder;
import app.util3.FileUtils;
import proxycache.VideoProxyServer;

public class VideoCacheHelper {

    public static VideoProxyServer proxyServer = null;

    public static boolean clearCache(Context context) {
        // Builds the proxy first if needed, since proxyServer is null until getProxy has run.
        getProxy(context);
        // clear progress
        new SavedProgressManager().clearAll();
        // clear cache
        return FileUtils.deleteFile(proxyServer.getCacheRoot());
    }

    public static boolean isCached(Context context, String url) {
        getProxy(context);
        File realFile = proxyServer.getCacheFile(url);
        File cfgFile = proxyServer.getConfigFile(url);
        // A video counts as cached only when both the data file and its config file exist.
        return FileUtils.exists(realFile.getAbsolutePath()) && FileUtils.exists(cfgFile.getAbsolutePath());
    }

    public static VideoProxyServer getProxy(Context context) {
        // Lazy and unsynchronized: two threads calling at once can each build a proxy.
        if (proxyServer == null) {
            proxyServer = buildProxy(context);
        }
        return proxyServer;
    }

    public static VideoProxyServer buildProxy(Context context) {
        VideoProxyServer.ProxyBuilder builder = new VideoProxyServer
                .ProxyBuilder(context)
                .maxCacheSize(512L * 1024 * 1024);
        // Every proxied request gets the same Referer header; the url is not used.
        builder.headerInjector = url -> getHeaders(url);
        return builder.build();
    }

    public static Map getHeaders(String url){
        return HeaderMapBuilder.of("Referer", "app-host.example");
    }
}

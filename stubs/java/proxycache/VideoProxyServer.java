// Stand-in for the local video cache proxy (an AndroidVideoCache-style HttpProxyCacheServer under
// the app's name; not served): no proxy runs, getProxyUrl hands back the source address, so videos
// stream directly. The cache files it names live under the app's cache dir ("video-cache").
package proxycache;

import android.content.Context;

import java.io.File;
import java.util.Map;

public class VideoProxyServer {
    public interface HeaderInjector {
        Map addHeaders(String url);
    }

    private final File cacheRoot;

    private VideoProxyServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, String.valueOf(url == null ? 0 : url.hashCode()));
    }

    public File getConfigFile(String url) {
        return new File(cacheRoot, (url == null ? 0 : url.hashCode()) + ".cfg");
    }

    public static class ProxyBuilder {
        private final Context context;
        public HeaderInjector headerInjector;

        public ProxyBuilder(Context context) {
            this.context = context;
        }

        public ProxyBuilder maxCacheSize(long bytes) {
            return this;
        }

        public VideoProxyServer build() {
            return new VideoProxyServer(new File(context.getCacheDir(), "video-cache"));
        }
    }
}

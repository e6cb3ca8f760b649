// Stand-in for the QQ mini-game SDK's web page plugin engine (not served): no plugin is registered, so it
// handles no url and its events reach no one.
package plugin;

import android.app.Activity;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BrowserPluginEngine {
    public final HashMap<String, BrowserPlugin> plugins = new HashMap<>();
    public WebView webView;
    public Activity activity;

    public BrowserPluginEngine(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public boolean handleRequest(String url) {
        return false;
    }

    public boolean dispatchEvent(String url, int type, Map<String, Object> info) {
        return false;
    }
}

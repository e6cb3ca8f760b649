package jp.wasabeef.richeditor;

import com.tencent.smtt.sdk.WebView;

/**
 * 调用帖子详情页面里的 js 方法
 */
public final class WebCommunityInteractUtils {

    private WebCommunityInteractUtils() {
    }

    /**
     * 执行 method('param')；param 里的换行与单引号不会出现（调用方传入的是 Base64 或 id）
     */
    public static void loadUrl(WebView webView, String method, String param) {
        if (webView == null) {
            return;
        }
        String value = param == null ? "" : param.replace("\n", "").replace("'", "\\'");
        webView.loadUrl("javascript:" + method + "('" + value + "')");
    }
}

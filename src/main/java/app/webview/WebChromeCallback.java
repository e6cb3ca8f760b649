package app.webview;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * Lets the host show a full-screen custom view and later hide it.
 */
public interface WebChromeCallback {

    /**
     * 加载自定义View，在视频播放时会调用
     *
     * @param view     当前需要加载的View
     * @param callback View退出时释放自己释放内存的回调
     */
    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

    /**
     * 隐藏自定义View
     */
    void onHideCustomView();
}

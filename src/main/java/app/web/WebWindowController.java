package app.web;

import android.app.Activity;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo;
import com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBinding;

import java.util.List;

/**
 * A host of web pages (the web activity, the web fragments): what the JS bridge ("obj", {@link JavaScriptBridge})
 * asks of it. A host keeps a stack of windows, each a title bar, a pull-to-refresh layout and a web view, shown
 * in its container; the top one is the current page.
 * <p>
 * Java getters, so that Kotlin callers may read them as properties ({@code controller.activity}), and so that a
 * Fragment host gets {@link #getActivity()} from Fragment.
 */
public interface WebWindowController {

    /** The activity the pages are shown in. */
    Activity getActivity();

    void setActivity(Activity activity);

    /** Closes the host activity. */
    void finishActivity();

    /** The kind of page the host was opened for ("kefu", "vow"...), or null. */
    String getType();

    void setToolbarTitle(String type);

    /** The id the host was opened with (the "id" extra: the notice shown). */
    int getWindowCount();

    void setCurrentIndex(int id);

    // ---- windows ----

    /** Sets a web view up: its settings, clients, and the JS bridge as "obj". */
    void addWebView(WebView webView);

    /** Opens the url in a new window on top; with isRemoveAllView the windows below are closed. */
    void addWebView(String url, boolean isRemoveAllView);

    /** Closes the top window, or goes back or closes the host when it is the only one. */
    void showLoading();

    /** The web views of the windows, bottom first. */
    List<WebView> getWebViews();

    /** The view group that holds the windows. */
    ViewGroup getWebViewContainer();

    /** The first window's binding, or null. */
    WebviewMultWindowBinding getBinding2();

    /** The top window's title bar, or null. */
    SyvimexActionBar getSyvimexActionBar();

    SmartRefreshLayout getRefreshLayout();

    void setRefreshLayout(SmartRefreshLayout refreshLayout);

    LoadService<?> getLoadService();

    void setLoadService(LoadService<?> loadService);

    /** Shows the progress dialog with this text. */
    void setPageTitle(String tips);

    /** Dismisses the progress dialog. */
    void dismissLoading();

    /** Hides (true) or shows the back button of the title bar. */
    void setShowProgress(boolean isBackHideShow);

    // ---- addresses ----

    /** The address of the page shown. */
    String getCurrentUrl();

    void setCurrentUrl(String url);

    /** The code of the activity page shown (for the share reports), or null. */
    default String getActivityCode() {
        return null;
    }

    default void setActivityCode(String activityCode) {
    }

    /** The address the title bar's right title opens. */
    String getShareUrl();

    void setShareUrl(String url);

    // ---- sharing ----

    /** Share info set by the page: the share button shares it. */
    void setShareInfo(ActivityShareInfo shareInfo);

    ActivityShareInfo getShareInfo();

    void showShareInfo(ActivityShareInfo shareInfo);

    SuspensionBallInfo getSuspensionBallInfo();

    void setSuspensionBallInfo(SuspensionBallInfo info);

    /** Reports a share to the platform given (WEIXIN, QQ...). */
    void setOriginalUrl(String type);

    // ---- the back key, as the page sets it ----

    /** Whether the page shown was come back to (back was pressed since it loaded). */
    boolean isLoading();

    void setRefreshEnabled(boolean backHandled);

    /** Whether the page asked to hide the back button. */
    boolean isRefreshEnabled();

    void setActionBarVisible(boolean hideBack);

    /** Whether the page handles back itself (back does nothing, unless {@link #isFullScreen()}). */
    boolean canGoBack();

    void setNavigationEnabled(boolean pageHandlesBack);

    /** Whether back closes the host at once. */
    boolean isFullScreen();

    void setFullScreen(boolean finishOnBack);

    // ---- app actions ----

    /** Checks for a new version of the app (and offers it). */
    void reset();

    /** Adds a calendar reminder for a game's launch. */
    void setDownloadInfo(String appointId, String appName, String appDate);

    /** Removes that reminder. */
    void setPageInfo(String appointId, String appName);
}

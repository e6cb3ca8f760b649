package com.torvenix.pellanix.start.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.common.PageJumpUtil;
import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.BoradInfosActivity;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.webmodule.utils.JavaScriptCallback;
import java.time.Duration;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * The legacy forum's board from the app's start: a web page the app shows opens a board through its JS
 * bridge ("obj".goBoradDetailActivity); the board screen lists the board's posts the stand-in server keeps, and
 * its header opens the board's information with its moderators. A board the server doesn't keep shows the
 * load-failed page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ForumBoardTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** An earlier test's app leaves its sticky events and its settings context (login, agreement) in statics. */
    @Before
    public void freshStart() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app.common.SharedPrefsHelper.INSTANCE.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static boolean shows(AppDriver driver, String text) {
        return AppDriver.findText(driver.topActivity().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void aWebPageOpensABoardWithItsPostsAndItsInformation() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();

        PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                Duration.ofSeconds(10)));
        WebView web = webView(driver.topActivity().getWindow().getDecorView());
        assertNotNull(web);
        JavaScriptCallback page = (JavaScriptCallback) shadowOf(web).getJavascriptInterface("obj");

        page.goBoradDetailActivity("21", "星河远征交流区");
        String board = "com.pellanix.forum.ui.BoradDetailActivity";
        assertTrue(driver.stepUntil(() -> driver.isOnTop(board) && shows(driver, "新手开荒攻略")
                && shows(driver, "今晚组队打团本"), Duration.ofSeconds(30)));
        assertTrue(shows(driver, "星河远征玩家的讨论版块"));
        // signed out: no moderation
        assertEquals(View.INVISIBLE, ((BoradDetailActivity) driver.topActivity()).mFLayoutAudit.getVisibility());
        // the pinned post stands above the columns too
        assertNotNull(AppDriver.findText(((BoradDetailActivity) driver.topActivity()).noticeLayout, "版规：发帖前请先阅读"));

        driver.clickText("星河远征玩家的讨论版块");
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.pellanix.forum.ui.BoradInfosActivity")
                && shows(driver, "测试玩家"), Duration.ofSeconds(30)));
        assertTrue(shows(driver, "星河远征交流区"));
        assertTrue(shows(driver, "星河远征玩家的讨论版块"));
        // one moderator, with the two posts he wrote in the board
        BoradInfosActivity info = (BoradInfosActivity) driver.topActivity();
        assertEquals(1, info.mInfos.getChildCount());
        assertNotNull(AppDriver.findText(info.mInfos, "2"));
        driver.finishAll();
    }

    @Test
    public void theBoardsSearchFindsItsPostsByKeyword() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                Duration.ofSeconds(10)));
        JavaScriptCallback page = (JavaScriptCallback) shadowOf(webView(driver.topActivity().getWindow().getDecorView()))
                .getJavascriptInterface("obj");
        page.goBoradDetailActivity("21", "星河远征交流区");
        assertTrue(driver.stepUntil(() -> driver.topActivity() instanceof BoradDetailActivity && shows(driver, "今晚组队打团本"),
                Duration.ofSeconds(30)));
        AppDriver.tap(((BoradDetailActivity) driver.topActivity()).mIvBBSSearch);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.find.search.ui.activity.SearchActivity"), Duration.ofSeconds(10)));
        com.pellanix.forum.ui.BBSSearchActivity search = (com.pellanix.forum.ui.BBSSearchActivity) driver.topActivity();
        search.mEtBbsInputKey.setText("组队");
        AppDriver.tap(search.mIbBbsSearch);
        assertTrue(driver.stepUntil(() -> shows(driver, "今晚组队打团本"), Duration.ofSeconds(30)));
        assertNull(AppDriver.findText(search.getWindow().getDecorView(), "新手开荒攻略"));
        driver.finishAll();
    }

    @Test
    public void anAuthorsNameOnTheBoardOpensThatAuthorsPage() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        com.torvenix.pellanix.start.community.CommunityLogin.logIn();
        try {
            PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                    Duration.ofSeconds(10)));
            JavaScriptCallback page = (JavaScriptCallback) shadowOf(webView(driver.topActivity().getWindow().getDecorView()))
                    .getJavascriptInterface("obj");
            page.goBoradDetailActivity("21", "星河远征交流区");
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.pellanix.forum.ui.BoradDetailActivity")
                    && shows(driver, "星际旅人"), Duration.ofSeconds(30)));
            // 星际旅人's page (one post), not the signed-in tester's own (two)
            driver.clickText("星际旅人");
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.user.ui.activity.ForumUserActivity")
                    && shows(driver, "发布(1)") && shows(driver, "今晚组队打团本"), Duration.ofSeconds(30)));
        } finally {
            com.torvenix.pellanix.start.community.CommunityLogin.logOut();
            driver.finishAll();
        }
    }

    @Test
    public void aModeratorOfTheBoardPassesAPostWaitingForReview() {
        SERVER.server().reset();
        // A post waiting for review in the board the tester moderates: the board doesn't list it yet.
        com.google.gson.JsonObject waiting = SERVER.server().store().list("forumTopics").get(1).getAsJsonObject().deepCopy();
        waiting.addProperty("id", "911");
        waiting.addProperty("post_name", "周末求带副本");
        waiting.addProperty("audit_state", "0");
        SERVER.server().store().list("forumTopics").add(waiting);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        com.torvenix.pellanix.start.community.CommunityLogin.logIn();
        try {
            PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                    Duration.ofSeconds(10)));
            JavaScriptCallback page = (JavaScriptCallback) shadowOf(webView(driver.topActivity().getWindow().getDecorView()))
                    .getJavascriptInterface("obj");
            page.goBoradDetailActivity("21", "星河远征交流区");
            assertTrue(driver.stepUntil(() -> driver.topActivity() instanceof BoradDetailActivity && shows(driver, "今晚组队打团本")
                    && ((BoradDetailActivity) driver.topActivity()).mFLayoutAudit.getVisibility() == View.VISIBLE, Duration.ofSeconds(30)));
            assertNull(AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "周末求带副本"));

            AppDriver.tap(((BoradDetailActivity) driver.topActivity()).mFLayoutAudit);
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.pellanix.forum.ui.AuditActivity") && shows(driver, "周末求带副本"),
                    Duration.ofSeconds(30)));
            // The page asks for its list twice (on start and from its pager, once the first answer is shown), and an answer
            // reaches the screen a step after its call ends: a row rebuilt under the finger loses the tap. Ten quiet steps.
            int[] quiet = {0};
            assertTrue(driver.stepUntil(() -> (quiet[0] = forumCallsInFlight() == 0 ? quiet[0] + 1 : 0) >= 10, Duration.ofSeconds(20)));
            AppDriver.tap(driver.topActivity().findViewById(com.torvenix.pellanix.forum.R.id.btn_audit_pass));
            // (the messaging SDK may toast after it: any toast shown counts)
            assertTrue(driver.stepUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("审核通过"), Duration.ofSeconds(20)));
            assertEquals("1", SERVER.server().store().find("forumTopics", "id", "911").get("audit_state").getAsString());
        } finally {
            com.torvenix.pellanix.start.community.CommunityLogin.logOut();
            driver.finishAll();
        }
    }

    @Test
    public void aBoardTheServerDoesNotKeepShowsTheLoadFailedPage() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();

        PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                Duration.ofSeconds(10)));
        JavaScriptCallback page = (JavaScriptCallback) shadowOf(webView(driver.topActivity().getWindow().getDecorView()))
                .getJavascriptInterface("obj");

        page.goBoradDetailActivity("99", "不存在的版块");
        assertTrue(driver.stepUntil(() -> driver.topActivity() instanceof BoradDetailActivity
                && ((BoradDetailActivity) driver.topActivity()).loadlose.getVisibility() == View.VISIBLE, Duration.ofSeconds(30)));
        BoradDetailActivity screen = (BoradDetailActivity) driver.topActivity();
        assertEquals("不存在的版块", screen.mTvTile.getText().toString());
        assertNull(screen.boardInfo);
        driver.finishAll();
    }

    /** The forum API's requests not yet answered. */
    private static int forumCallsInFlight() {
        try {
            java.lang.reflect.Field field = com.torvenix.pellanix.basecommons.network.RetrofitManager.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) field.get(
                    app.forum.core.data.api.ForumRetrofit.getInstance())).callFactory()).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

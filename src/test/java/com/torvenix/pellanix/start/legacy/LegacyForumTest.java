package com.torvenix.pellanix.start.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.common.PageJumpUtil;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.webmodule.utils.JavaScriptCallback;
import java.time.Duration;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/**
 * The legacy forum from the app's start: a web page the app shows opens a forum post through its
 * JS bridge ("obj".goToTopicActivity), and the post screen shows the post the stand-in server keeps; the
 * reply link opens a reply with its replies and its post.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyForumTest {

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

    @Test
    public void aWebPageOpensAForumPostAndTheScreenShowsIt() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();

        PageJumpUtil.openPage(main, SERVER.server().url("h5") + "forum/board", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"),
                Duration.ofSeconds(10)));
        WebView web = webView(driver.topActivity().getWindow().getDecorView());
        assertNotNull(web);
        JavaScriptCallback page = (JavaScriptCallback) shadowOf(web).getJavascriptInterface("obj");

        page.goToTopicActivity("901");
        String topic = "com.pellanix.forum.ui.TopicActivityForum";
        assertTrue(driver.stepUntil(() -> driver.isOnTop(topic)
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "新手开荒攻略") != null, Duration.ofSeconds(10)));
        View screen = driver.topActivity().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(screen, "测试玩家"));
        assertNotNull(AppDriver.findText(screen, "先做主线，再刷副本。"));

        // A post the server doesn't keep: the screen says so.
        page.goToTopicActivity("999");
        assertTrue(driver.stepUntil(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
        assertEquals(topic, driver.topActivity().getClass().getName());
        driver.finishAll();
    }

    @Test
    public void theReplyLinkShowsAReplyWithItsRepliesAndLeadsToItsPost() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();

        PageJumpUtil.openPage(main, "bm://post.reply.details?b_comment_id=501", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.pellanix.forum.ui.CommentDetailActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "测试玩家：第三章以后就可以了") != null, Duration.ofSeconds(10)));
        View screen = driver.topActivity().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(screen, "主线做到第几章再刷副本合适？"));
        assertNotNull(AppDriver.findText(screen, "星际旅人：谢谢"));

        driver.clickText("查看原帖");
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.pellanix.forum.ui.TopicActivityForum")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "新手开荒攻略") != null, Duration.ofSeconds(10)));
        driver.finishAll();
    }
}

package com.torvenix.pellanix.start.forumuser;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.community.CommunityLogin;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/**
 * A forum user's page from the app's start, opened by its route as the follow lists' rows open it
 * (RouterUtils "/forum/ForumUserActivity" with byUserId): its three tabs show that user's posts, liked
 * posts and replies the stand-in server keeps, with their counts; a user the server doesn't know leaves
 * the page without data, which the bean count's tap says.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumUserPageTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static final String PAGE = "com.torvenix.forum.user.ui.activity.ForumUserActivity";

    /** An earlier test's app leaves its sticky events and its settings context in statics. */
    @Before
    public void freshStart() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app.common.SharedPrefsHelper.INSTANCE.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static void openUserPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("byUserId", userId);
        RouterUtils.navigateWithBundle(bundle, "/forum/ForumUserActivity");
    }

    @Test
    public void aUsersPageShowsTheirPostsLikesAndReplies() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        driver.startToMain();

        openUserPage("10001");
        // The tab titles carry the counts; 发布: the user's own posts; 喜欢: the posts they liked; 回复: their
        // replies under the post replied to. Each tab loads on its own.
        List<String> shown = Arrays.asList("发布(2)", "喜欢(2)", "回复(2)", "新手开荒攻略", "版规：发帖前请先阅读",
                "今晚组队打团本", "算我一个", "八点准时上线", "+ 关注");
        boolean ok = driver.stepUntil(() -> driver.isOnTop(PAGE) && shown.stream().allMatch(
                t -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), t) != null), Duration.ofSeconds(10));
        assertTrue(String.valueOf(driver.topActivity() == null ? null
                : AppDriver.textsShown(driver.topActivity().getWindow().getDecorView())), ok);
        driver.finishAll();
    }

    @Test
    public void onesOwnPageListsTheVideoPostsWaitingToBePublished() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        driver.startToMain();
        CommunityLogin.logIn();
        try {
            RouterUtils.navigate("/forum/ForumUserActivity");
            assertTrue(driver.stepUntil(() -> driver.isOnTop(PAGE)
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "发布(2)") != null, Duration.ofSeconds(10)));
            driver.clickText("待发布");
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.user.ui.activity.ToBePublishedActivity")
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "一分钟看懂副本机制") != null
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "团本开荒实录") != null, Duration.ofSeconds(10)));
            assertTrue(AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "封面不清晰") != null);
            // Only a post the review turned down (audit_state 3) opens the release screen, to edit and send again.
            String list = driver.topActivity().getClass().getName();
            driver.clickText("一分钟看懂副本机制");
            driver.step();
            assertTrue(driver.isOnTop(list));
            driver.clickText("团本开荒实录");
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity"),
                    Duration.ofSeconds(10)));
        } finally {
            CommunityLogin.logOut();
            driver.finishAll();
        }
    }

    @Test
    public void anotherUsersFollowListIsTitledAsTheirs() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        driver.startToMain();

        openUserPage("10001");
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PAGE)
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "+ 关注") != null, Duration.ofSeconds(10)));
        AppDriver.tap(driver.topActivity().findViewById(com.torvenix.pellanix.forum.R.id.tv_concerns_num));
        // The follow count opens the list of the users this user follows, titled as theirs, not as one's own.
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity"),
                Duration.ofSeconds(10)));
        driver.step();
        View root = driver.topActivity().getWindow().getDecorView();
        assertTrue(String.valueOf(AppDriver.textsShown(root)), AppDriver.findText(root, "Ta的关注") != null);
        driver.finishAll();
    }

    @Test
    public void anUnknownUsersPageHasNoData() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        driver.startToMain();

        openUserPage("99999");
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PAGE), Duration.ofSeconds(10)));
        int coin = driver.app().getResources().getIdentifier("tv_forum_user_coin_num", "id", driver.app().getPackageName());
        // The server knows no such user (state 0): the page keeps no user data, and the bean count's tap says so.
        assertTrue(driver.stepUntil(() -> {
            AppDriver.tap(driver.topActivity().findViewById(coin));
            return "没有用户数据".equals(ShadowToast.getTextOfLatestToast());
        }, Duration.ofSeconds(10)));
        driver.finishAll();
    }

    @Test
    public void onesEarningsListTheEntriesPastTheFirstPage() {
        SERVER.server().reset();
        for (int day = 1; day <= 12; day++) {
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            entry.addProperty("user_id", "10001");
            entry.addProperty("create_time_str", String.format("2024-05-%02d", day));
            entry.addProperty("dou_num", day);
            SERVER.server().store().list("videoRevenue").add(entry);
        }
        AppDriver driver = new AppDriver(null);
        driver.startToMain();
        CommunityLogin.logIn();
        try {
            RouterUtils.navigate("/forum/ForumUserActivity");
            assertTrue(driver.stepUntil(() -> driver.isOnTop(PAGE)
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "发布(2)") != null, Duration.ofSeconds(10)));
            int coin = driver.app().getResources().getIdentifier("tv_forum_user_coin_num", "id", driver.app().getPackageName());
            AppDriver.tap(driver.topActivity().findViewById(coin));
            // One's own bean count opens the earnings: a page of 10 entries, and the rest once the list is scrolled to its end.
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.user.earnings.ui.activity.EarningsActivity")
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "2024-05-01") != null, Duration.ofSeconds(10)));
            androidx.recyclerview.widget.RecyclerView list = driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.recyclerView);
            boolean rest = driver.stepUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "2024-05-12") != null;
            }, Duration.ofSeconds(10));
            assertTrue(String.valueOf(AppDriver.textsShown(driver.topActivity().getWindow().getDecorView())), rest);
        } finally {
            CommunityLogin.logOut();
            driver.finishAll();
        }
    }
}

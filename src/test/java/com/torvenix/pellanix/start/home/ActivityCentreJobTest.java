package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import app.common.PageJumpUtil;
import com.torvenix.pellanix.start.AppDriver;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * From the main screen: the feed's link to the activity centre (bm://page.activity) lists the server's
 * activities, and one opens its page; an announcement's link (bm://notice.details) shows the notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ActivityCentreJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void activityCentreListsActivitiesAndAnAnnouncementShows() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.activity", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter"), Duration.ofSeconds(5)));
        View page = driver.topActivity().getWindow().getDecorView();
        boolean ok = driver.stepUntil(() -> AppDriver.findText(page, "春日嘉年华") != null && AppDriver.findText(page, "新年签到") != null, Duration.ofSeconds(5));
        assertTrue(AppDriver.textsShown(page).toString(), ok);
        driver.clickText("春日嘉年华");
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"), Duration.ofSeconds(5)));
        assertTrue(driver.topActivity().getIntent().getStringExtra("url").endsWith("/h5/activity/spring"));
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter"), Duration.ofSeconds(2)));
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));
        PageJumpUtil.INSTANCE.openPage(main, "bm://notice.details?id=1", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity"), Duration.ofSeconds(5)));
        View notice = driver.topActivity().getWindow().getDecorView();
        ok = driver.stepUntil(() -> AppDriver.findText(notice, "好游推荐：星河远征") != null
                && AppDriver.findText(notice, "本周好游推荐《星河远征》，快来体验吧！") != null, Duration.ofSeconds(5));
        assertTrue(AppDriver.textsShown(notice).toString(), ok);
        driver.finishAll();
    }
}

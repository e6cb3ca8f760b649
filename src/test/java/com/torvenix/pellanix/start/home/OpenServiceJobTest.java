package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import app.common.PageJumpUtil;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.AppStartRun;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * The open-server schedule, opened from the main screen by the feed's link (bm://page.openService): today's
 * page with its opening-time tabs and servers, then the servers still to open, as the server keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class OpenServiceJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void scheduleShowsTodaysAndComingServers() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.openService", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity"),
                Duration.ofSeconds(5)));
        Activity schedule = driver.topActivity();

        // today: the time tabs and the two servers opening today
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(Screens.fragmentView(schedule, "OpenServiceTodayFragment"),
                List.of("10:00", "14:00", "星河远征", "双线1服", "龙纹传说", "新服2区")).size() == 6, Duration.ofSeconds(10)));

        // coming: tomorrow's tab and its server
        driver.clickText("即将开服");
        boolean coming = driver.stepUntil(() -> AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(),
                List.of(LocalDate.now().plusDays(1).toString(), "像素农场", "先锋3服")).size() == 3, Duration.ofSeconds(10));
        assertTrue(AppDriver.textsShown(schedule.getWindow().getDecorView()).toString(), coming);
        driver.finishAll();
    }
}

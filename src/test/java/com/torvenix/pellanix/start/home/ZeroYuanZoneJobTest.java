package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import app.common.PageJumpUtil;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import java.time.Duration;
import java.util.Arrays;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * Job B20 from the main screen: the feed's link to the zone page (bm://page.classification with the zone's page
 * code) shows the 0-yuan zone with its tabs from the server; each tab lists its data set's games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ZeroYuanZoneJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void zeroYuanZoneTabsListTheirGames() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.classification?pageCode=zero-one-zone&title=0元1元专区", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity"), Duration.ofSeconds(5)));
        View zone = driver.topActivity().getWindow().getDecorView();
        boolean ok = driver.stepUntil(() -> Arrays.asList("0元专区", "新游推荐", "0元新游", "像素农场", "海岛求生").stream().allMatch(t -> AppDriver.findText(zone, t) != null), Duration.ofSeconds(20));
        assertTrue(AppDriver.textsShown(zone).toString(), ok);
        driver.topActivity().findViewById(R.id.tv_tab_second).performClick();
        ok = driver.stepUntil(() -> AppDriver.findText(zone, "迷雾侦探") != null && AppDriver.findText(zone, "三国棋局") != null
                && AppDriver.findText(zone, "像素农场") == null, Duration.ofSeconds(20));
        assertTrue(AppDriver.textsShown(zone).toString(), ok);
        driver.finishAll();
    }
}

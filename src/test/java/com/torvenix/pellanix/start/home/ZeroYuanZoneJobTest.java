package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.community.CommunityLogin;
import java.time.Duration;
import java.util.Arrays;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * From the main screen: the feed's link to the zone page (bm://page.classification with the zone's page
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
        // the 0-yuan tags are named in order
        assertEquals("0元畅玩", ((TextView) driver.topActivity().findViewById(R.id.tv_tab_first)).getText().toString());
        assertEquals("0元新游", ((TextView) driver.topActivity().findViewById(R.id.tv_tab_second)).getText().toString());
        AppDriver.tap(driver.topActivity().findViewById(R.id.tv_tab_second));
        ok = driver.stepUntil(() -> AppDriver.findText(zone, "迷雾侦探") != null && AppDriver.findText(zone, "三国棋局") != null
                && AppDriver.findText(zone, "像素农场") == null, Duration.ofSeconds(20));
        assertTrue(AppDriver.textsShown(zone).toString(), ok);
        driver.finishAll();
    }

    /** The 1-yuan gifts: a zone tab of the 1-yuan column lists each game's VIP gifts; a gift opens its details. */
    @Test
    public void oneYuanColumnShowsTheGamesGiftsAndOpensOne() {
        SERVER.server().reset();
        JsonObject column = new JsonObject();
        column.addProperty("id", 13);
        column.addProperty("name", "1元礼包");
        column.addProperty("dataId", 41);
        column.addProperty("specialCode", "one-gift-region");
        SERVER.server().store().find("multiTabs", "code", "zero-one-zone").getAsJsonArray("tabs").add(column);
        CommunityLogin.logIn();
        AppDriver driver = new AppDriver(null);
        try {
            Activity main = driver.startToMain();
            PageJumpUtil.INSTANCE.openPage(main, "bm://page.classification?pageCode=zero-one-zone&title=0元1元专区", new Bundle());
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity")
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "1元礼包") != null, Duration.ofSeconds(10)));
            driver.clickText("1元礼包");
            View zone = driver.topActivity().getWindow().getDecorView();
            // the pager slides to the tab's page before the gift can be tapped
            boolean ok = driver.stepUntil(() -> inSight(AppDriver.findText(zone, "VIP1专属礼包")) && AppDriver.findText(zone, "VIP3尊享礼包") != null,
                    Duration.ofSeconds(10));
            assertTrue(AppDriver.textsShown(zone).toString(), ok);
            driver.clickText("VIP1专属礼包");
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity")
                    && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "金币x3000") != null, Duration.ofSeconds(10)));
        } finally {
            driver.finishAll();
            CommunityLogin.logOut();
        }
    }

    /** True when the view's centre lies within its window. */
    private static boolean inSight(View view) {
        if (view == null) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        return x >= 0 && x < view.getRootView().getWidth();
    }
}

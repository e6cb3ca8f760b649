package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.common.PageJumpUtil;
import app.common.SharedPrefsHelper;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServerRule;

/**
 * A game's detail page, from the app's start: the home tab's search box, the game searched, the game
 * tapped in the results; the page shows the game from the server with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    static final String DETAIL = "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity";

    @Test
    public void detailPageShowsTheGameWithItsTabs() {
        SERVER.server().reset();
        // the game page's pop-up notice of 星河远征
        com.google.gson.JsonObject notice = new com.google.gson.JsonObject();
        notice.addProperty("id", 2);
        notice.addProperty("title", "星河远征开服");
        notice.addProperty("positionCode", "app_detail_pop_up");
        notice.addProperty("appId", 1);
        notice.addProperty("openImgUrl", SERVER.server().store().baseUrl() + "static/img/post-1.png");
        notice.addProperty("jumpRule", "bm://page.activity");
        SERVER.server().store().add("notices", notice);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        // another game's page pops no notice
        PageJumpUtil.INSTANCE.openPage(main, "bm://app.details?appId=3", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DETAIL) && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "像素农场") != null,
                Duration.ofSeconds(5)));
        assertFalse(driver.stepUntil(() -> driver.showingDialog() != null, Duration.ofSeconds(3)));
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));
        AppDriver.tap(main.findViewById(R.id.iv_home_search));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SearchJobTest.SEARCH), Duration.ofSeconds(5)));
        EditText box = driver.topActivity().findViewById(R.id.et_search_content);
        box.setText("星河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = driver.topActivity().getWindow().getDecorView();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(results, "综合") != null
                && AppDriver.findText(results, "47.0MB") != null, Duration.ofSeconds(5)));
        driver.clickText("星河远征");
        assertTrue("no detail page", driver.stepUntil(() -> driver.isOnTop(DETAIL), Duration.ofSeconds(5)));
        View page = driver.topActivity().getWindow().getDecorView();
        assertTrue(AppDriver.textsShown(page).toString(), driver.stepUntil(() -> AppDriver.findText(page, "47.0MB") != null
                && AppDriver.findText(page, "一场横跨星系的远征冒险。") != null && AppDriver.findText(page, "角色扮演") != null,
                Duration.ofSeconds(5)));
        String comment = driver.topActivity().getString(R.string.comment);
        assertTrue(AppDriver.findText(page, comment) != null);
        // the game has no video: no player shows
        assertFalse(driver.topActivity().findViewById(R.id.card_view).isShown());
        // its pop-up notice's picture opens the notice's link (a user not logged in)
        assertTrue(driver.stepUntil(() -> driver.showingDialog() != null, Duration.ofSeconds(5)));
        AppDriver.tap(driver.dialogView(R.id.activity_icon));
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter",
                shadowOf(driver.app()).peekNextStartedActivity().getComponent().getClassName());
        driver.finishAll();
        // The app's preferences helper keeps its store across tests in this JVM: the start is left unagreed,
        // as a fresh install has it.
        SharedPrefsHelper.putCommonBoolean("isNotFirstStart", false);
    }
}

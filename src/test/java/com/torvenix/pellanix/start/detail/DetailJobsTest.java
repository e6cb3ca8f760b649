package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.common.SharedPrefsHelper;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServerRule;

/**
 * Job B14, a game's detail page, from the app's start: the home tab's search box, the game searched, the game
 * tapped in the results; the page shows the game from the server with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    static final String DETAIL = "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity";

    @Test
    public void detailPageShowsTheGameWithItsTabs() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        main.findViewById(R.id.iv_home_search).performClick();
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
        driver.finishAll();
        // The app's preferences helper keeps its store across tests in this JVM: the start is left unagreed,
        // as a fresh install has it.
        SharedPrefsHelper.putCommonBoolean("isNotFirstStart", false);
    }
}

package com.torvenix.pellanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.common.SharedPrefsHelper;
import app.util3.AppConfigHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServerRule;

/**
 * The start: from the launcher to the main screen, against the stand-in API server. The launcher activity
 * resolved from the manifest is LoadingActivity; its privacy dialog is agreed; MainActivity shows five tabs,
 * each showing its page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A class rule runs before Robolectric creates the Application, so the app's base URLs point at the server. */
    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void launcherLeadsThroughThePrivacyDialogToTheMainScreenWithFiveTabs() {
        SERVER.server().reset();
        // A first start: an earlier test's run in this JVM may have stored the agreement.
        SharedPrefsHelper.removeCommonKey("isNotFirstStart");
        AppDriver driver = new AppDriver(null);

        assertEquals(AppStartRun.LOADING, driver.launcherIntent().getComponent().getClassName());
        driver.launch();
        assertTrue("LoadingActivity shows no privacy dialog",
                driver.stepUntil(() -> driver.dialogView(R.id.tv_confirm) != null, Duration.ofSeconds(20)));
        assertTrue(driver.isOnTop(AppStartRun.LOADING));
        AppDriver.tap(driver.dialogView(R.id.tv_confirm));

        assertTrue("the start did not reach MainActivity",
                driver.stepUntil(() -> driver.isOnTop(AppStartRun.MAIN), Duration.ofSeconds(30)));
        Activity main = driver.topActivity();

        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        assertNotNull(tabs);
        List<String> titles = Arrays.asList(main.getString(R.string.main_tab_home), main.getString(R.string.main_tab_game_library),
                main.getString(R.string.main_tab_mod), main.getString(R.string.main_tab_community), main.getString(R.string.main_tab_mine));
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles.get(i), ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }

        ViewPager pages = main.findViewById(R.id.tab_content);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.getAdapter();
        assertNotNull(adapter);
        assertEquals(5, adapter.getCount());
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("BmHomeTabFragment"),
                Arrays.asList("GameShortVideoFragment", "AppCommonIndicatorFragment"),
                Arrays.asList("SandboxHomeFragment"),
                Arrays.asList("CommunityFragment"),
                Arrays.asList("MineFragment"));
        for (int i = 4; i >= 0; i--) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            AppDriver.tap(tab);
            int index = i;
            assertTrue("tab " + i + " does not show its page",
                    driver.stepUntil(() -> pages.getCurrentItem() == index && tab.isChecked(), Duration.ofSeconds(5)));
            Fragment page = adapter.getItem(i);
            assertTrue(page.getClass().getSimpleName(), expected.get(i).contains(page.getClass().getSimpleName()));
            assertTrue(driver.stepUntil(() -> page.isAdded() && page.getView() != null, Duration.ofSeconds(5)));
        }

        // the home tab's recommend page shows games the server keeps (in views with a size)
        List<String> names = AppStartRun.appNames(SERVER.server().store());
        assertTrue("the home feed shows no server game", driver.stepUntil(() -> AppStartRun.shownOf(
                AppStartRun.homeTab(main).findViewById(R.id.recycler_view), names).size() >= 2, Duration.ofSeconds(30)));

        driver.finishAll();
    }

    @Test
    public void aStartWhoseNextSplashAdIsTheLastOfItsListReachesTheMainScreen() {
        SERVER.server().reset();
        // the start before this one was left at the privacy dialog: it showed the first of the splash page's three ads
        // and kept the second for this start
        SharedPrefsHelper.removeCommonKey("isNotFirstStart");
        JsonArray ads = new JsonArray();
        for (int id = 1; id <= 3; id++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("id", id);
            ad.addProperty("type", 1);
            ad.addProperty("imgUrl", SERVER.server().store().baseUrl() + "static/img/ad-" + id + ".png");
            ads.add(ad);
        }
        JsonObject template = new JsonObject();
        template.add("data", ads);
        SERVER.server().store().object("pages").getAsJsonObject("open-screen").getAsJsonArray("templates").add(template);
        AppDriver driver = new AppDriver(null);
        driver.app().getSharedPreferences("advId", Context.MODE_PRIVATE).edit().putString("1", "0").putString("2", "0").commit();
        AppConfigHolder.getPrefs(driver.app()).putExpiring("advObject", ads.get(1).toString(), 3 * 24 * 3600);

        // Android ends an app on an error nothing catches: here, one the splash screen's code throws
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            for (Throwable c = e; c != null; c = c.getCause()) {
                if (Arrays.stream(c.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(AppStartRun.LOADING))) {
                    uncaught.add(e);
                    return;
                }
            }
        });
        try {
            driver.startToMain();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals("uncaught: " + uncaught, 0, uncaught.size());
        driver.finishAll();
    }
}

package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.common.SharedPrefsHelper;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.community.CommunityLogin;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/**
 * Search games: from the home tab's search box to BmSearchActivity, which shows the server's hot
 * words; typing shows suggestions, searching shows the matching games and keeps the keyword in the history,
 * an emoji is refused, and a keyword left unsearched is reported to the server when the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    static final String SEARCH = "com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity";

    @Test
    public void searchFromTheHomeTabShowsHotWordsSuggestionsResultsAndHistory() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        AppDriver.tap(main.findViewById(R.id.iv_home_search));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SEARCH), Duration.ofSeconds(5)));
        Activity search = driver.topActivity();
        View page = search.getWindow().getDecorView();
        assertTrue("no hot words", driver.stepUntil(() -> AppDriver.findText(page, "像素农场") != null, Duration.ofSeconds(5)));

        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("MOD");

        assertTrue("no suggestions", driver.stepUntil(() -> AppDriver.findText(page, "方块乐园MOD版") != null, Duration.ofSeconds(5)));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results", driver.stepUntil(() -> AppDriver.findText(page, "综合") != null
                && AppDriver.findText(page, "龙纹传说") != null, Duration.ofSeconds(5)));
        assertTrue(Screens.scrollToText(driver, page, "极速漂移"));
        assertTrue(Screens.scrollToText(driver, page, "方块乐园"));
        assertTrue(!Screens.scrollToText(driver, page, "星河远征"));

        search.onBackPressed();
        assertTrue("history lacks the keyword", driver.stepUntil(() -> AppDriver.findText(page, "综合") == null
                && AppDriver.textsShown(page).contains("MOD") && AppDriver.findText(page, "像素农场") != null, Duration.ofSeconds(5)));

        box.setText("星河😀");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.emoji_is_search), ShadowToast.getTextOfLatestToast());

        box.setText("像素");
        search.finish();
        driver.step();
        JsonArray reports = SERVER.server().store().list("searchReports");
        assertTrue("the unsearched keyword was not reported",
                driver.stepUntil(() -> reports.size() == 1, Duration.ofSeconds(5)));
        assertEquals("像素", reports.get(0).getAsJsonObject().get("keyword").getAsString());
        driver.finishAll();
        // The app's preferences helper keeps its store across tests in this JVM: the start is left unagreed,
        // as a fresh install has it.
        SharedPrefsHelper.putCommonBoolean("isNotFirstStart", false);
    }

    /** A search refused for its emoji leaves the box working: the words typed next show their suggestions. */
    @Test
    public void typingAfterARefusedEmojiSearchShowsSuggestions() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        AppDriver.tap(main.findViewById(R.id.iv_home_search));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SEARCH), Duration.ofSeconds(5)));
        Activity search = driver.topActivity();
        View page = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("星河😀");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.emoji_is_search), ShadowToast.getTextOfLatestToast());

        box.setText("MOD");
        assertTrue("no suggestions", driver.stepUntil(() -> AppDriver.findText(page, "方块乐园MOD版") != null, Duration.ofSeconds(5)));
        driver.finishAll();
        SharedPrefsHelper.putCommonBoolean("isNotFirstStart", false);
    }

    /** A game the user has reserved shows as reserved among the results; tapping it there cancels the reservation. */
    @Test
    public void aReservationIsCancelledFromTheSearchResults() {
        SERVER.server().reset();
        JsonObject subscription = new JsonObject();
        subscription.addProperty("state", 1);
        subscription.addProperty("subscriptionEndTime", "2099-01-01 10:00:00");
        SERVER.server().store().find("apps", "app.id", 5).add("newAppSubscription", subscription);
        JsonObject reservation = new JsonObject();
        reservation.addProperty("userId", 10001);
        reservation.addProperty("appId", 5);
        SERVER.server().store().add("appointments", reservation);
        CommunityLogin.logIn();
        AppDriver driver = new AppDriver(null);
        try {
            Activity main = driver.startToMain();
            AppDriver.tap(main.findViewById(R.id.iv_home_search));
            assertTrue(driver.stepUntil(() -> driver.isOnTop(SEARCH), Duration.ofSeconds(5)));
            Activity search = driver.topActivity();
            View page = search.getWindow().getDecorView();
            EditText box = search.findViewById(R.id.et_search_content);
            box.setText("迷雾侦探");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue("no results", driver.stepUntil(() -> AppDriver.findText(page, "综合") != null
                    && rowButton(page, "迷雾侦探") != null, Duration.ofSeconds(5)));
            AppDriver.tap(rowButton(page, "迷雾侦探"));
            assertTrue("the reservation was not cancelled", driver.stepUntil(() -> ShadowToast.showedToast("已取消预约")
                    && SERVER.server().store().list("appointments").size() == 0, Duration.ofSeconds(5)));
        } finally {
            driver.finishAll();
            CommunityLogin.logOut();
            SharedPrefsHelper.putCommonBoolean("isNotFirstStart", false);
        }
    }

    /** The button of the shown list row that shows the text, or null. */
    private static View rowButton(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            View button = view.findViewById(R.id.bpb_item_down);
            return button != null && AppDriver.findText(view, text) != null ? button : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

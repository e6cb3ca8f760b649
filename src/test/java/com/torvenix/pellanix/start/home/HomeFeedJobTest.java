package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.AppStartRun;
import java.time.Duration;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/** The home tab's feed (its games and menu row) and its sub-tabs (recommended, new games, rankings), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeFeedJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    /** A hot-search row that comes without entries shows none, and the feed goes on below it. */
    @Test
    public void feedGoesOnPastAnEmptyHotSearchRow() {
        SERVER.server().reset();
        for (JsonElement template : SERVER.server().store().object("pages").getAsJsonObject("appHome398").getAsJsonArray("templates")) {
            if (template.getAsJsonObject().get("orderStyle").getAsInt() == 64) template.getAsJsonObject().add("data", new JsonArray());
        }
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        RecyclerView feed = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        String loadMore = main.getString(R.string.brvah_load_complete);
        assertTrue(AppDriver.textsShown(feed).toString(), driver.stepUntil(() -> {
            if (AppDriver.findText(feed, "热门榜") != null) return true;
            View more = AppDriver.findText(feed, loadMore);
            if (newbieGuide(main) != null) AppDriver.tap(newbieGuide(main));
            else if (more != null) AppDriver.tap(more);
            else feed.scrollBy(0, 300);
            return false;
        }, Duration.ofSeconds(60)));
        driver.finishAll();
    }

    @Test
    public void homeFeedAndItsSubTabsShowTheServersGames() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        List<String> names = AppStartRun.appNames(SERVER.server().store());
        View home = AppStartRun.homeTab(main);

        // recommended: the page's sections with their games
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(home.findViewById(R.id.recycler_view), names).size() >= 4, Duration.ofSeconds(30)));
        assertTrue(AppStartRun.shownOf(home, List.of("热门推荐", "新游速递")).size() == 2);

        // further down (the next page, which the list's footer loads), the menu row with its entries; a tap on one
        // opens the page of its link
        RecyclerView feed = home.findViewById(R.id.recycler_view);
        List<String> menu = List.of("游戏分类", "游戏榜单", "精品单机", "H5游戏", "开服表");
        String loadMore = main.getString(R.string.brvah_load_complete);
        assertTrue(AppDriver.textsShown(feed).toString(), driver.stepUntil(() -> {
            if (AppStartRun.shownOf(feed, menu).size() == menu.size()) return true;
            View more = AppDriver.findText(feed, loadMore);
            if (more != null) AppDriver.tap(more);
            else feed.scrollBy(0, 300);
            return false;
        }, Duration.ofSeconds(20)));
        // on the app's first start the newbie guide comes up over the home page half a second after the menu row; each
        // tap takes one of its pages away
        for (int i = 0; i < 40; i++) {
            if (newbieGuide(main) != null) AppDriver.tap(newbieGuide(main));
            driver.step();
        }
        AppDriver.tap(AppDriver.findText(feed, "游戏分类"));
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("GameClassifyActivity"), Duration.ofSeconds(5)));
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(),
                List.of("角色扮演", "休闲")).size() == 2, Duration.ofSeconds(5)));
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));

        // new games: the BT online-games list of the server's new games
        driver.clickText("新游");
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(Screens.fragmentView(main, "NewOnlineGamesFragment"),
                List.of("本周新品", "迷雾侦探", "方块乐园", "海岛求生")).size() == 4, Duration.ofSeconds(10)));

        // rankings: the server's rank tabs, each a list of its data set's games
        driver.clickText("排行榜");
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(Screens.fragmentView(main, "GameRankFragment"),
                List.of("热门榜", "新游榜", "星河远征", "像素农场")).size() == 4, Duration.ofSeconds(10)));
        // the first rank tab starts checked on its page; the second is chosen and shows its page
        View rank = Screens.fragmentView(main, "GameRankFragment");
        ViewPager rankPages = rank.findViewById(R.id.view_pager);
        assertTrue(((RadioButton) AppDriver.findText(rank, "热门榜")).isChecked() && rankPages.getCurrentItem() == 0);
        AppDriver.tap(AppDriver.findText(rank, "新游榜"));
        assertTrue(driver.stepUntil(() -> rankPages.getCurrentItem() == 1, Duration.ofSeconds(5)));
        driver.finishAll();
    }

    /** Far down the feed, the version column shows its games, one of them a game with no version records yet. */
    @Test
    public void versionColumnShowsAGameWithoutVersionRecords() {
        SERVER.server().reset();
        SERVER.server().store().find("apps", "app.id", 3).add("appVersionRecords", new JsonArray());
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        RecyclerView feed = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        String loadMore = main.getString(R.string.brvah_load_complete);
        assertTrue(AppDriver.textsShown(feed).toString(), driver.stepUntil(() -> {
            View title = AppDriver.findText(feed, "版本专栏");
            if (title != null && AppStartRun.shownOf(feed.findContainingItemView(title), List.of("像素农场", "方块乐园MOD版")).size() == 2) return true;
            View more = AppDriver.findText(feed, loadMore);
            if (newbieGuide(main) != null) AppDriver.tap(newbieGuide(main));
            else if (more != null) AppDriver.tap(more);
            else feed.scrollBy(0, 300);
            return false;
        }, Duration.ofSeconds(60)));
        driver.finishAll();
    }

    /** The new-games row, refreshed to an entry without games and then to one whose game is missing, shows no game it showed before. */
    @Test
    public void newGamesRowShowsNoEarlierGameAfterARefresh() {
        SERVER.server().reset();
        JsonArray templates = SERVER.server().store().object("pages").getAsJsonObject("appHome398").getAsJsonArray("templates");
        JsonObject row = null;
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).getAsJsonObject().get("orderStyle").getAsInt() == 29) {
                // the row goes to the feed's first page
                row = templates.get(i).getAsJsonObject();
                templates.set(i, templates.get(0));
                templates.set(0, row);
            }
        }
        JsonObject entry = row.getAsJsonArray("data").get(0).getAsJsonObject();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        RecyclerView feed = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(feed, List.of("迷雾侦探", "海岛求生", "三国棋局")).size() == 3, Duration.ofSeconds(30)));

        // the entry comes without its games: the row shows no card
        entry.remove("appIds");
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        assertTrue(AppDriver.textsShown(feed).toString(), driver.stepUntil(() -> shownCards(feed) == 0, Duration.ofSeconds(10)));

        // then with one game that is missing: its card shows no name and opens nothing
        entry.add("subList", JsonParser.parseString("[{}]"));
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        assertTrue(driver.stepUntil(() -> shownCards(feed) == 1, Duration.ofSeconds(10)));
        ViewGroup card = (ViewGroup) newGameCards(feed).getChildAt(0);
        assertEquals("", ((TextView) card.findViewById(R.id.tv_category_hori_with_img_game_name)).getText().toString());
        assertFalse(card.hasOnClickListeners());
        driver.finishAll();
    }

    /** The cards of the new-games row ("新游期待"), or null. */
    private static ViewGroup newGameCards(RecyclerView feed) {
        View title = AppDriver.findText(feed, "新游期待");
        View item = title == null ? null : feed.findContainingItemView(title);
        return item == null ? null : item.findViewById(R.id.ll_category_hori_with_img_container);
    }

    /** How many cards of the new-games row are visible, -1 when the row is not there. */
    private static int shownCards(RecyclerView feed) {
        ViewGroup cards = newGameCards(feed);
        if (cards == null) return -1;
        int shown = 0;
        for (int i = 0; i < cards.getChildCount(); i++) if (cards.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    /** The page of the newbie guide that shows over the activity, or null. */
    private static View newbieGuide(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass().getSimpleName().equals("GuideLayout")) return decor.getChildAt(i);
        }
        return null;
    }
}

package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.viewpager.widget.ViewPager;
import app.common.PageJumpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.AppStartRun;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/**
 * Links with the app-centre pages they open: from the main screen, the links the home feed's entries carry
 * (PageJumpUtil's bm:// keys) open categories, rankings, the single-player list and the
 * H5 games home, each showing what the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LinkPagesJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static final String[][] LINKS = {
            {"bm://page.multi.tab?title=游戏分类", "GameClassifyActivity", "角色扮演", "休闲"},
            {"bm://page.multi.tab?title=游戏榜单", "GameRankActivity", "热门榜", "星河远征", "像素农场"},
            {"bm://page.singleGame", "OfficialStandAloneActivity", "单机精选", "星河远征", "像素农场"},
            {"bm://page.appH5gameHome", "H5GameHomePageActivity", "热门在线玩", "星河远征", "像素农场"},
    };

    @Test
    public void feedLinksOpenTheirPagesWithTheServersGames() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        for (String[] link : LINKS) {
            PageJumpUtil.INSTANCE.openPage(main, link[0], new Bundle());
            assertTrue(link[0], driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals(link[1]), Duration.ofSeconds(5)));
            List<String> expected = Arrays.asList(link).subList(2, link.length);
            assertTrue(link[0], driver.stepUntil(() -> AppStartRun.shownOf(
                    driver.topActivity().getWindow().getDecorView(), expected).size() == expected.size(), Duration.ofSeconds(5)));
            driver.topActivity().finish();
            assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));
        }
        // The 3-level page: the chosen category's tab lists that category's games, not another's
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.newTab?title=游戏分类&code=multi-tab-classify-3&id=21&tagCode=casual", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("ThreeLevelClassificationActivity"), Duration.ofSeconds(5)));
        List<String> casual = Arrays.asList("三国棋局", "海岛求生");
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), casual).size() == 2, Duration.ofSeconds(5)));
        assertEquals(0, AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), Arrays.asList("星河远征")).size());
        // Its size filter: a range neither game (89M, 96M) lies in lists none
        AppDriver.tap(driver.topActivity().findViewById(R.id.tv_apk_size));
        driver.step();
        View size = AppDriver.findText(shadowOf(driver.app()).getLatestPopupWindow().getContentView(), "Between20 50m");
        while (!size.isClickable()) size = (View) size.getParent();
        AppDriver.tap(size);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "暂无数据") != null, Duration.ofSeconds(5)));
        assertEquals(0, AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), casual).size());
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));
        assertEquals(main, driver.topActivity());

        // The hot categories: a page of exactly one category lists it
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("name", "角色扮演");
        category.addProperty("icon", SERVER.server().store().baseUrl() + "static/img/post-1.png");
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject template = new JsonObject();
        template.addProperty("code", "hotClassify");
        template.add("data", categories);
        JsonObject page = new JsonObject();
        page.add("templates", new JsonArray());
        page.getAsJsonArray("templates").add(template);
        SERVER.server().store().object("pages").add("hot-classify-one", page);
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.popular.categories?title=热门分类&pageCode=hot-classify-one", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity"), Duration.ofSeconds(5)));
        RecyclerView hot = driver.topActivity().findViewById(R.id.rcv_plays);
        assertTrue(driver.stepUntil(() -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() == 1 && hot.isShown(), Duration.ofSeconds(5)));
        driver.finishAll();
    }

    /** The 3-level page: a category whose sub-tab list is empty opens its games without a sub-tab row (the tap had crashed the page). */
    @Test
    public void threeLevelCategoryWithNoSubTabsOpens() {
        SERVER.server().reset();
        JsonObject strategy = new JsonObject();
        strategy.addProperty("id", 213);
        strategy.addProperty("name", "策略");
        strategy.addProperty("code", "strategy");
        strategy.addProperty("level", 2);
        strategy.addProperty("filter", "");
        strategy.add("subTab", new JsonArray());
        SERVER.server().store().find("multiTabs", "code", "multi-tab-classify-3").getAsJsonArray("tabs").get(0).getAsJsonObject()
                .getAsJsonArray("subTab").add(strategy);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.newTab?title=游戏分类&code=multi-tab-classify-3&id=21&tagCode=casual", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("ThreeLevelClassificationActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "策略") != null, Duration.ofSeconds(5)));
        driver.clickText("策略");
        driver.step();
        assertEquals("ThreeLevelClassificationActivity", driver.topActivity().getClass().getSimpleName());
        assertEquals(0, ((android.view.ViewGroup) driver.topActivity().findViewById(R.id.linear_game_order)).getChildCount());
        driver.finishAll();
    }

    /** The find-game page: a category's characteristics replace the list, and reset goes back to the first category with its own. */
    @Test
    public void findGameResetShowsTheFirstCategorysCharacteristics() {
        SERVER.server().reset();
        JsonObject farming = new JsonObject();
        farming.addProperty("id", 13);
        farming.addProperty("name", "种田");
        farming.addProperty("customCategoryId", 5);
        SERVER.server().store().list("featureProperties").add(farming);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.find.game?title=找游戏", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("FindGameActivity")
                && AppDriver.findText(driver.topActivity().findViewById(R.id.category_recycler), "模拟经营") != null
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "联网") != null, Duration.ofSeconds(5)));
        assertEquals(null, AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "种田"));
        AppDriver.tap(AppDriver.findText(driver.topActivity().findViewById(R.id.category_recycler), "模拟经营"));
        assertTrue(driver.stepUntil(() -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "种田") != null, Duration.ofSeconds(5)));
        AppDriver.tap(driver.topActivity().findViewById(R.id.tv_reset));
        assertTrue(AppDriver.textsShown(driver.topActivity().getWindow().getDecorView()).toString(), driver.stepUntil(() ->
                AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "种田") == null
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "联网") != null, Duration.ofSeconds(5)));
        driver.finishAll();
    }

    /** The find-game page with no category from the server: it shows its other filters, and reset keeps it open (it had crashed). */
    @Test
    public void findGameWithNoCategoriesOpensAndResets() {
        SERVER.server().reset();
        JsonArray categories = SERVER.server().store().list("customCategories");
        while (categories.size() > 0) categories.remove(0);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.find.game?title=找游戏", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("FindGameActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "联网") != null, Duration.ofSeconds(5)));
        AppDriver.tap(driver.topActivity().findViewById(R.id.tv_reset));
        driver.step();
        assertEquals("FindGameActivity", driver.topActivity().getClass().getSimpleName());
        driver.finishAll();
    }

    /** The find-game page where only one category has characteristics: another category and reset show none (they had crashed). */
    @Test
    public void findGameCategoryWithNoCharacteristics() {
        SERVER.server().reset();
        for (com.google.gson.JsonElement f : SERVER.server().store().list("featureProperties")) f.getAsJsonObject().addProperty("customCategoryId", 5);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.find.game?title=找游戏", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("FindGameActivity")
                && AppDriver.findText(driver.topActivity().findViewById(R.id.category_recycler), "模拟经营") != null, Duration.ofSeconds(5)));
        AppDriver.tap(AppDriver.findText(driver.topActivity().findViewById(R.id.category_recycler), "模拟经营"));
        assertTrue(driver.stepUntil(() -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "联网") != null, Duration.ofSeconds(5)));
        // The rows of both categories redraw themselves as the choice changes; a tap lands once they have.
        androidx.recyclerview.widget.RecyclerView categories = driver.topActivity().findViewById(R.id.category_recycler);
        assertTrue(driver.stepUntil(() -> !categories.isAnimating(), Duration.ofSeconds(2)));
        AppDriver.tap(AppDriver.findText(driver.topActivity().findViewById(R.id.category_recycler), "角色扮演"));
        assertTrue(driver.stepUntil(() -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "联网") == null, Duration.ofSeconds(5)));
        AppDriver.tap(driver.topActivity().findViewById(R.id.tv_reset));
        driver.step();
        assertEquals("FindGameActivity", driver.topActivity().getClass().getSimpleName());
        driver.finishAll();
    }

    /** A gift-detail link opens the page of the gift bag it names, with that bag's contents. */
    @Test
    public void giftDetailLinkOpensItsGiftBag() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://gift.detail?type=1&appId=1&giftBagId=501", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity")
                && AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), List.of("金币x1000，体力x50")).size() == 1, Duration.ofSeconds(5)));
        driver.finishAll();
    }

    /** With one, two and five rank tabs: the first starts checked on its page, each shows its button and can be chosen. */
    @Test
    public void rankingsShowEachTabWithOneTwoOrFiveTabs() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        for (String[] tabs : new String[][] {{"总榜"}, {"总榜", "飙升榜"}, {"总榜", "飙升榜", "单机榜", "网游榜", "预约榜"}}) {
            JsonArray data = new JsonArray();
            for (int i = 0; i < tabs.length; i++) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", i + 1);
                tab.addProperty("name", tabs[i]);
                tab.addProperty("dataId", 201 + i);
                tab.addProperty("filter", "");
                data.add(tab);
            }
            SERVER.server().store().object("pages").getAsJsonObject("top").getAsJsonArray("templates").get(0).getAsJsonObject().add("data", data);
            PageJumpUtil.INSTANCE.openPage(main, "bm://page.multi.tab?title=游戏榜单", new Bundle());
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity")
                    && AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), Arrays.asList(tabs)).size() == tabs.length
                    && AppStartRun.shownOf(driver.topActivity().getWindow().getDecorView(), List.of("星河远征")).size() == 1, Duration.ofSeconds(5)));
            View screen = driver.topActivity().getWindow().getDecorView();
            ViewPager pages = driver.topActivity().findViewById(R.id.view_pager);
            assertTrue(((RadioButton) AppDriver.findText(screen, tabs[0])).isChecked() && pages.getCurrentItem() == 0);
            for (int i = 1; i < tabs.length; i++) {
                int index = i;
                AppDriver.tap(AppDriver.findText(screen, tabs[i]));
                assertTrue(tabs[i], driver.stepUntil(() -> pages.getCurrentItem() == index, Duration.ofSeconds(5)));
            }
            driver.topActivity().finish();
            assertTrue(driver.stepUntil(() -> driver.topActivity() == main, Duration.ofSeconds(2)));
        }
        driver.finishAll();
    }

    /** The online games' category page offers the tags of the category chosen, not the first one's. */
    @Test
    public void onlineGamesCategoryOffersItsOwnTags() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.appH5gameHome", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity"), Duration.ofSeconds(5)));
        View tab = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "分类");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        AppDriver.tap(tab);
        assertTrue(driver.stepUntil(() -> Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment") != null
                && AppStartRun.shownOf(Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment").findViewById(R.id.rv_type_list),
                        List.of("角色扮演")).size() == 1, Duration.ofSeconds(10)));
        View classify = Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment");
        AppDriver.tap(classify.findViewById(R.id.linear_game_category));
        driver.step();
        View sim = AppDriver.findText(shadowOf(driver.app()).getLatestPopupWindow().getContentView(), "模拟经营");
        while (!sim.isClickable()) sim = (View) sim.getParent();
        AppDriver.tap(sim);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(classify.findViewById(R.id.rv_type_list), List.of("模拟经营")).size() == 1,
                Duration.ofSeconds(5)));
        assertEquals(List.of(), AppStartRun.shownOf(classify.findViewById(R.id.rv_type_list), List.of("角色扮演")));
        driver.finishAll();
    }

    /** Tags that offer no sort rules; a tag picked, then a category without it: that category's tags show, with no sort control. */
    @Test
    public void onlineGamesCategoryWithTagsWithoutRulesShowsItsTags() {
        SERVER.server().reset();
        JsonArray rules = SERVER.server().store().list("tagRules");
        while (rules.size() > 0) rules.remove(0);
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.appH5gameHome", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity"), Duration.ofSeconds(5)));
        View tab = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "分类");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        AppDriver.tap(tab);
        assertTrue(driver.stepUntil(() -> Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment") != null
                && AppStartRun.shownOf(Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment").findViewById(R.id.rv_type_list),
                        List.of("角色扮演")).size() == 1, Duration.ofSeconds(10)));
        View classify = Screens.fragmentView(driver.topActivity(), "PlayOnlineClassifyFragment");
        View rpg = AppDriver.findText(classify.findViewById(R.id.rv_type_list), "角色扮演");
        while (!rpg.isClickable()) rpg = (View) rpg.getParent();
        AppDriver.tap(rpg);
        driver.step();
        AppDriver.tap(classify.findViewById(R.id.linear_game_category));
        driver.step();
        View sim = AppDriver.findText(shadowOf(driver.app()).getLatestPopupWindow().getContentView(), "模拟经营");
        while (!sim.isClickable()) sim = (View) sim.getParent();
        AppDriver.tap(sim);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(classify.findViewById(R.id.rv_type_list), List.of("模拟经营")).size() == 1,
                Duration.ofSeconds(5)));
        assertEquals(View.GONE, classify.findViewById(R.id.linear_sort).getVisibility());
        driver.finishAll();
    }
}

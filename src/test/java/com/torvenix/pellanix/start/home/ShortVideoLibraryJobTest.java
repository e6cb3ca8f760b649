package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import stubserver.StubServerRule;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The short-video game library (bm://page.shortVideoLibrary, the link a feed entry carries) from the app's
 * start: the games' tags with the first picked, its games with the strategy config's subject row among them,
 * another tag's games, a game's video playing once scrolled to, and the subject's more page (GameVideoMoreActivity)
 * with its data set's games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShortVideoLibraryJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    /** The player of the row that shows the game's name, or null. */
    private static VideoView player(View list, String name) {
        View text = AppDriver.findText(list, name);
        return text == null ? null : ((View) text.getParent()).findViewById(R.id.dk_player);
    }

    @Test
    public void libraryShowsTagsTheirGamesAVideoAndTheSubjectsPage() {
        SERVER.server().reset();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("app.env.baseUrl") + "static/video/game-9.mp4"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.shortVideoLibrary", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("GameShortVideoLibraryActivity"),
                Duration.ofSeconds(5)));
        Activity library = driver.topActivity();
        View tags = library.findViewById(R.id.tag_recycler);
        View list = library.findViewById(R.id.recycler);

        // 角色扮演 (tag 3) first, the feature 单机 beside it; its games and the subject 经营模拟精选 after the first
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(list, List.of("星河远征", "三国棋局", "经营模拟精选")).size() == 3,
                Duration.ofSeconds(20)));
        assertEquals(List.of("角色扮演", "单机", "动作", "模拟经营"), AppStartRun.shownOf(tags, List.of("角色扮演", "单机", "动作", "模拟经营")));
        assertEquals(List.of(), AppStartRun.shownOf(list, List.of("星星消除")));

        // 模拟经营 (tag 5): its own games
        driver.clickText("模拟经营");
        assertTrue("shown " + AppDriver.textsShown(tags) + AppDriver.textsShown(list), driver.stepUntil(() -> AppStartRun.shownOf(list, List.of("像素农场", "星星消除", "经营模拟精选")).size() == 3
                && AppStartRun.shownOf(list, List.of("星河远征", "三国棋局")).isEmpty(), Duration.ofSeconds(10)));

        // scrolled to 星星消除, its video plays (DKPlayer's Android player)
        ((RecyclerView) list).smoothScrollBy(0, 3000);
        assertTrue(driver.stepUntil(() -> player(list, "星星消除") != null && player(list, "星星消除").isPlaying(), Duration.ofSeconds(10)));

        // the subject row opens its data set's video page
        driver.clickText("经营模拟精选");
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("GameVideoMoreActivity"),
                Duration.ofSeconds(5)));
        View more = driver.topActivity().getWindow().getDecorView();
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(more, List.of("像素农场", "方块乐园")).size() == 2, Duration.ofSeconds(10)));
        assertEquals(List.of(), AppStartRun.shownOf(more, List.of("星河远征", "星星消除")));
        // a game's row shows its keyword tags
        View farm = AppDriver.findText(more, "像素农场");
        while (!(farm.getParent() instanceof RecyclerView)) farm = (View) farm.getParent();
        assertEquals(List.of("模拟经营"), AppDriver.textsShown(farm.findViewById(R.id.ll_item_app_keywords)));
        driver.finishAll();
    }

    /** A game with no Android package shows no download button: its row, rebound from another game's, kept that
     *  game's button and its tap. */
    @Test
    public void aGameWithoutAPackageShowsNoOtherGamesButton() {
        SERVER.server().reset();
        SERVER.server().store().find("apps", "app.id", 3).remove("androidPackage");
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.shortVideoLibrary", new Bundle());
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("GameShortVideoLibraryActivity"),
                Duration.ofSeconds(5)));
        View list = driver.topActivity().findViewById(R.id.recycler);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(list, List.of("星河远征")).size() == 1, Duration.ofSeconds(20)));
        driver.clickText("模拟经营");
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(list, List.of("像素农场")).size() == 1
                && AppStartRun.shownOf(list, List.of("星河远征")).isEmpty(), Duration.ofSeconds(10)));
        View button = ((View) AppDriver.findText(list, "像素农场").getParent()).findViewById(R.id.btn_app_down);
        assertFalse("the row shows a button: " + AppDriver.textsShown(button), button.isShown());
        driver.finishAll();
    }

    /** The video-category link (bm://page.videoCategoryList, with the data set and title a link carries): the data set's
     *  games with their videos, under the title. */
    @Test
    public void videoCategoryListLinkShowsItsDataSetsGames() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        Bundle link = new Bundle();
        link.putString("title", "经营模拟精选");
        link.putInt("manage_dataid", 42);
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.videoCategoryList", link);
        assertTrue(driver.stepUntil(() -> driver.topActivity().getClass().getSimpleName().equals("GameVideoListMoreActivity"),
                Duration.ofSeconds(5)));
        View page = driver.topActivity().getWindow().getDecorView();
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(page, List.of("经营模拟精选", "像素农场")).size() == 2,
                Duration.ofSeconds(10)));
        ((RecyclerView) page.findViewById(R.id.recycler_view)).scrollBy(0, 3000);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(page, List.of("方块乐园")).size() == 1, Duration.ofSeconds(10)));
        assertEquals(List.of(), AppStartRun.shownOf(page, List.of("星河远征", "星星消除")));
        driver.finishAll();
    }

    /** The game-library tab in its short-video form (config gamelib_newuser_guide names the app's channel) lists the first tag's games. */
    @Test
    public void gameLibraryTabInItsShortVideoFormListsTheTagsGames() {
        SERVER.server().reset();
        // a first start (the preferences helper keeps its store across runs in this JVM)
        app.common.SharedPrefsHelper.INSTANCE.putCommonBoolean("isNotFirstStart", false);
        AppDriver driver = new AppDriver(null);
        try {
            JsonObject guide = new JsonObject();
            guide.addProperty("gameLibStatisticsNos", "0," + app.common.ChannelUtils.getChannelCode(driver.app()));
            SERVER.server().store().object("configs").add("gamelib_newuser_guide", guide);
            // the switch is read on the first start only: its answer comes before the privacy dialog is agreed to
            Activity main = driver.startToMain(() -> app.constants.AppConstants.disabledFlag);
            AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(1));
            assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(Screens.fragmentView(main, "GameShortVideoFragment"), List.of("星河远征", "三国棋局")).size() == 2,
                    Duration.ofSeconds(20)));
            assertEquals(List.of(), AppStartRun.shownOf(Screens.fragmentView(main, "GameShortVideoFragment"), List.of("龙纹传说MOD版", "方块乐园MOD版")));
        } finally {
            driver.finishAll();
            // the tab's form is kept in a static: later runs in this JVM start with the indicator form
            app.constants.AppConstants.disabledFlag = false;
            app.common.SharedPrefsHelper.INSTANCE.putCommonBoolean("isNotFirstStart", false);
        }
    }
}

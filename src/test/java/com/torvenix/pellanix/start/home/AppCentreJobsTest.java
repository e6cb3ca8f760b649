package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import app.common.SharedPrefsHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.start.AppStartRun;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.community.CommunityLogin;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/** Topics (and a topic comment), the recommendation wall, and new-game reservations (and "my reservations"), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppCentreJobsTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static final String TOPICS = "com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity";
    private static final String TOPIC = "com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity";
    private static final String WALL = "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity";
    private static final String APPOINTMENT = "com.torvenix.pellanix.appcenter.ui.activity.NewGameAppointmentActivity";
    private static final String POST = "com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity";
    private static final String MY_GAMES = "com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity";

    private AppDriver driver;

    @Before
    public void setUp() {
        SERVER.server().reset();
        CommunityLogin.logIn();
        driver = new AppDriver(null);
    }

    @After
    public void tearDown() {
        driver.finishAll();
        CommunityLogin.logOut();
        SharedPrefsHelper.INSTANCE.putCommonBoolean("isNotFirstStart", false);
    }

    private View screen() {
        return driver.topActivity().getWindow().getDecorView();
    }

    /** Steps until the condition holds; fails with what the top screen shows. */
    private void until(BooleanSupplier condition, int seconds) {
        boolean held = driver.stepUntil(condition, Duration.ofSeconds(seconds));
        assertTrue(driver.topActivity().getClass().getSimpleName() + " " + AppDriver.textsShown(screen()), held);
    }

    /** Steps until the top screen shows all the texts; fails with what it shows. */
    private void shows(String... texts) {
        boolean shown = driver.stepUntil(() -> {
            for (String t : texts) if (AppDriver.findText(screen(), t) == null) return false;
            return true;
        }, Duration.ofSeconds(10));
        assertTrue(driver.topActivity().getClass().getSimpleName() + " " + AppDriver.textsShown(screen()), shown);
    }

    @Test
    public void topicListOpensATopicWithItsGamesAndComments() {
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.special.list", new Bundle());
        shows("星际冒险合集", "经营模拟精选", "竞速与生存");
        driver.clickText("星际冒险合集");
        until(() -> driver.isOnTop(TOPIC), 5);
        shows("在群星之间远征。", "星河远征");
        driver.clickText("评论");
        shows("合集里的游戏都很耐玩。");

        // a comment posted from the topic's bottom button (an empty and a digits-only one refused) shows in its comment tab
        AppDriver.tap(driver.topActivity().findViewById(R.id.id_special_bottom_comment));
        until(() -> driver.isOnTop(POST), 5);
        ActivityPostCommentBinding post = (ActivityPostCommentBinding) ((BmBaseActivity<?>) driver.topActivity()).bindingOf();
        post.ratingBar.setRating(5f);
        AppDriver.tap(post.commitButton);
        until(() -> "请先对游戏进行评论".equals(ShadowToast.getTextOfLatestToast()), 5);
        post.contentEdit.setText("12345");
        AppDriver.tap(post.commitButton);
        until(() -> "评论不能为纯数字".equals(ShadowToast.getTextOfLatestToast()), 5);
        post.contentEdit.setText("每一款都值得一玩");
        AppDriver.tap(post.commitButton);
        until(() -> driver.isOnTop(TOPIC), 10);
        shows("每一款都值得一玩");
        JsonObject stored = SERVER.server().store().find("topicComments", "content", "每一款都值得一玩");
        assertEquals(41, stored.get("targetId").getAsInt());
    }

    /** A comment draft saved on one topic stays with that topic: another topic's comment page opens empty, the first one's restores it. */
    @Test
    public void aTopicsCommentDraftStaysWithItsTopic() {
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.special.list", new Bundle());
        shows("星际冒险合集", "经营模拟精选");
        driver.clickText("星际冒险合集");
        until(() -> driver.isOnTop(TOPIC), 5);
        driver.clickText("评论");
        until(() -> driver.topActivity().findViewById(R.id.id_special_bottom_comment).isShown(), 5);
        AppDriver.tap(driver.topActivity().findViewById(R.id.id_special_bottom_comment));
        until(() -> driver.isOnTop(POST), 5);
        ActivityPostCommentBinding post = (ActivityPostCommentBinding) ((BmBaseActivity<?>) driver.topActivity()).bindingOf();
        post.contentEdit.setText("星际合集的草稿");
        AppDriver.tap(post.actionBar.getBackBtn());
        driver.clickText(main.getString(R.string.save_draft));
        until(() -> driver.isOnTop(TOPIC), 5);
        driver.topActivity().finish();
        until(() -> driver.isOnTop(TOPICS), 5);

        driver.clickText("经营模拟精选");
        until(() -> driver.isOnTop(TOPIC), 5);
        driver.clickText("评论");
        until(() -> driver.topActivity().findViewById(R.id.id_special_bottom_comment).isShown(), 5);
        AppDriver.tap(driver.topActivity().findViewById(R.id.id_special_bottom_comment));
        until(() -> driver.isOnTop(POST), 5);
        driver.step();
        ActivityPostCommentBinding other = (ActivityPostCommentBinding) ((BmBaseActivity<?>) driver.topActivity()).bindingOf();
        assertEquals("", other.contentEdit.getText().toString());
        AppDriver.tap(other.actionBar.getBackBtn());
        until(() -> driver.isOnTop(TOPIC), 5);
        driver.topActivity().finish();
        until(() -> driver.isOnTop(TOPICS), 5);

        driver.clickText("星际冒险合集");
        until(() -> driver.isOnTop(TOPIC), 5);
        driver.clickText("评论");
        until(() -> driver.topActivity().findViewById(R.id.id_special_bottom_comment).isShown(), 5);
        AppDriver.tap(driver.topActivity().findViewById(R.id.id_special_bottom_comment));
        until(() -> driver.isOnTop(POST), 5);
        driver.step();
        ActivityPostCommentBinding again = (ActivityPostCommentBinding) ((BmBaseActivity<?>) driver.topActivity()).bindingOf();
        assertEquals("星际合集的草稿", again.contentEdit.getText().toString());
        AppDriver.tap(again.actionBar.getBackBtn());
        driver.clickText(main.getString(R.string.not_save));
        until(() -> driver.isOnTop(TOPIC), 5);
    }

    @Test
    public void homeFeedWallRowOpensTheWallOfPlayersPosts() {
        Activity main = driver.startToMain();
        RecyclerView feed = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(AppDriver.textsShown(feed).toString(), driver.stepUntil(() -> {
            if (AppDriver.findText(feed, "网友推荐") != null) return true;
            feed.scrollBy(0, 300);
            return false;
        }, Duration.ofSeconds(20)));
        shows("新手开荒攻略", "我的农场布局");
        driver.clickText("网友推荐");
        until(() -> driver.isOnTop(WALL), 5);
        shows("新手开荒攻略", "我的农场布局", "版本更新讨论", "社区作者");

        // a wall of exactly one post shows it
        JsonArray posts = SERVER.server().store().object("pages").getAsJsonObject("amway-wall").getAsJsonArray("templates")
                .get(0).getAsJsonObject().getAsJsonArray("data");
        while (posts.size() > 1) posts.remove(1);
        driver.topActivity().finish();
        until(() -> driver.topActivity() == main, 5);
        driver.clickText("网友推荐");
        until(() -> driver.isOnTop(WALL), 5);
        shows("新手开荒攻略");
        assertEquals(null, AppDriver.findText(screen(), "版本更新讨论"));
    }

    @Test
    public void newGamesTabReservesAGameStoredForTheUser() {
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity main = driver.startToMain();
        driver.clickText("新游");
        until(() -> AppDriver.findText(Screens.fragmentView(main, "NewOnlineGamesFragment"), "本周新品") != null, 10);
        click(Screens.fragmentView(main, "NewOnlineGamesFragment"), "本周新品");
        until(() -> driver.isOnTop(APPOINTMENT), 5);
        shows("迷雾侦探", "海岛求生", "三国棋局");
        View row = rowOf("迷雾侦探");
        assertEquals("预约", ((TextView) AppDriver.findText(row.findViewById(R.id.tv_appointment), "预约")).getText().toString());

        // the reservation asks for the calendar; granted, it is stored for the user and the button shows it
        AppDriver.tap(row.findViewById(R.id.tv_appointment));
        until(() -> driver.showingDialog() != null, 2);
        AppDriver.tap(driver.dialogView(R.id.subscribe_confirm_button));
        driver.step();
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.topActivity()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        driver.topActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        until(() -> SERVER.server().store().list("appointments").size() == 1, 5);
        until(() -> ShadowToast.showedToast("预约成功"), 5);
        JsonObject stored = SERVER.server().store().list("appointments").get(0).getAsJsonObject();
        assertEquals(5, stored.get("appId").getAsInt());
        shows("已预约");

        // the title's "my reservations" opens the user's games on their reservations, which list it
        Activity appointments = driver.topActivity();
        driver.clickText(appointments.getString(R.string.my_appointment));
        until(() -> driver.isOnTop(MY_GAMES), 5);
        until(() -> AppDriver.findText(Screens.fragmentView(driver.topActivity(), "MyAppointmentFragment"), "迷雾侦探") != null, 10);
    }

    /** From the new-games screen's reservations tab: granted the calendar at the request, the reservation is stored and shown. */
    @Test
    public void newGamesScreensReservationTabReservesAGame() {
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.new.game.starting", new Bundle());
        until(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity"), 5);
        driver.clickText("新游预约");
        until(() -> AppDriver.findText(Screens.fragmentView(driver.topActivity(), "NewGameAppointmentFragment"), "迷雾侦探") != null, 10);
        View row = AppDriver.findText(Screens.fragmentView(driver.topActivity(), "NewGameAppointmentFragment"), "迷雾侦探");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppDriver.tap(row.findViewById(R.id.tv_appointment));
        driver.step();
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.topActivity()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        driver.topActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        until(() -> SERVER.server().store().list("appointments").size() == 1, 5);
        until(() -> ShadowToast.showedToast("预约成功"), 5);
        assertEquals(5, SERVER.server().store().list("appointments").get(0).getAsJsonObject().get("appId").getAsInt());
        assertEquals(driver.topActivity().getString(R.string.reserved), ((TextView) row.findViewById(R.id.tv_appointment)).getText().toString());
    }

    /** The reservations tab with a full first page: scrolled to its end, the next page comes back empty and the list says there is no more. */
    @Test
    public void newGamesReservationTabSaysNoMoreAfterAnEmptyNextPage() {
        JsonArray newGames = SERVER.server().store().list("newGames");
        while (newGames.size() < 10) newGames.add(newGames.get(0).deepCopy());
        Activity main = driver.startToMain();
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.new.game.starting", new Bundle());
        until(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity"), 5);
        driver.clickText("新游预约");
        until(() -> AppDriver.findText(Screens.fragmentView(driver.topActivity(), "NewGameAppointmentFragment"), "迷雾侦探") != null, 10);
        driver.step();
        driver.step();
        RecyclerView list = Screens.fragmentView(driver.topActivity(), "NewGameAppointmentFragment").findViewById(R.id.new_game_appointment_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        String noMore = driver.topActivity().getString(R.string.brvah_load_end);
        until(() -> AppDriver.findText(list, noMore) != null, 10);
    }

    @Test
    public void newGamesListsTheStartedGamesAndTheSingleNewGames() {
        Activity main = driver.startToMain();
        // 新游's 单机新品 tab: data set single-new-game
        driver.clickText("新游");
        until(() -> AppDriver.findText(Screens.fragmentView(main, "HomeNewTourFragment"), "单机新品") != null, 10);
        click(Screens.fragmentView(main, "HomeNewTourFragment"), "单机新品");
        until(() -> AppStartRun.shownOf(Screens.fragmentView(main, "NewGamePublishFragment"), java.util.List.of("迷雾侦探", "三国棋局")).size() == 2, 10);
        // the new-games screen's first tab: the new games already started
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.new.game.starting", new Bundle());
        until(() -> driver.isOnTop("com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity"), 5);
        until(() -> AppDriver.findText(Screens.fragmentView(driver.topActivity(), "NewGameStartFragment"), "三国棋局") != null, 10);
        assertEquals(null, AppDriver.findText(Screens.fragmentView(driver.topActivity(), "NewGameStartFragment"), "迷雾侦探"));
    }

    /** The phone's calendar, a system provider Robolectric has not: one calendar (id 1); what is added gets id 1. */
    public static class PhoneCalendar extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {CalendarContract.Calendars._ID});
            cursor.addRow(new Object[] {1});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), 1); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    private View rowOf(String name) {
        View v = AppDriver.findText(screen(), name);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void click(View root, String text) {
        View v = AppDriver.findText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        AppDriver.tap(v);
    }
}

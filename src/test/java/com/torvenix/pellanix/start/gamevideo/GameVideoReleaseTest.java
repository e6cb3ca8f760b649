package com.torvenix.pellanix.start.gamevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import app.constants.AppConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.gamevideo.bean.GVSearchBus;
import com.torvenix.gamevideo.mvp.view.activity.GVGameSearchActivity;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import shared.core.video.db.DatabaseManager;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.community.CommunityLogin;
import com.torvenix.pellanix.webmodule.utils.JavaScriptCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/**
 * Releasing a game video, from the app's start: the video etiquette page's answer ("obj".correctAnswer) opens
 * the release screen; a video picked from the phone's list goes up to the server's OSS; with a game (picked on the
 * game search the game row opens) and a title the release is kept by the server and listed among the user's videos
 * waiting to be published. A release with no title is refused by the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameVideoReleaseTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static final String PKG = "com.torvenix.gamevideo.mvp.view.activity.";
    private AppDriver driver;
    private final java.util.Map<Integer, Long> lastTap = new java.util.HashMap<>();

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        app.common.SharedPrefsHelper.INSTANCE.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        SERVER.server().reset();
        CommunityLogin.logIn();
        driver = new AppDriver(null);
    }

    @After
    public void tearDown() {
        driver.finishAll();
        CommunityLogin.logOut();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** A video file of the given length on the device, with its thumbnail beside it. */
    private void putVideo(String name, long durationMs) {
        File file = new File(driver.app().getFilesDir(), name);
        Bitmap thumb = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        thumb.eraseColor(0xFF3366AA);
        try (FileOutputStream out = new FileOutputStream(file); FileOutputStream png = new FileOutputStream(file.getPath() + ".png")) {
            out.write(new byte[64 * 1024]);
            thumb.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PhoneVideos.FILES.add(file);
        PhoneVideos.DURATIONS.add(durationMs);
    }

    private void awaitToast(String text) {
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                driver.stepUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(20)));
    }

    /** A tap on a button of the top screen; the screen's buttons take one tap a second (in wall time), so a second
     *  tap of the same button waits out that second, the app running meanwhile. */
    private void tap(int id) {
        Long last = lastTap.get(id);
        while (last != null && System.nanoTime() - last < 1_100_000_000L) driver.step();
        lastTap.put(id, System.nanoTime());
        AppDriver.tap(driver.topActivity().findViewById(id));
    }

    /** From the start to the release screen, with a phone video picked and uploaded; the OSS object of the video. */
    private JsonObject releaseScreenWithUploadedVideo() {
        Activity main = driver.startToMain();
        ConnectivityManager cm = (ConnectivityManager) driver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneVideos.FILES.clear();
        PhoneVideos.DURATIONS.clear();
        putVideo("clip.mp4", 6000);
        putVideo("boss_fight.mp4", 15000);
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);

        // The etiquette page, answered right, opens the release screen.
        PageJumpUtil.openPage(main, AppConstants.videoEtiquetteUrl, null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"), Duration.ofSeconds(10)));
        WebView web = webView(driver.topActivity().getWindow().getDecorView());
        assertNotNull(web);
        ((JavaScriptCallback) shadowOf(web).getJavascriptInterface("obj")).correctAnswer();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "VideoReleaseActivity"), Duration.ofSeconds(10)));

        // The cover opens the phone's videos; one under 10 s is refused, the other is taken.
        tap(com.torvenix.pellanix.gamevideo.R.id.release_img);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "VideolistActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "boss_fight.mp4") != null, Duration.ofSeconds(10)));
        RecyclerView list = driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.upload_recyclerView);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        awaitToast("暂不支持少于10s视频");
        AppDriver.tap(list.findViewHolderForAdapterPosition(1).itemView);

        // Back on the release screen the video goes up (video and cover) until the play button shows.
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "VideoReleaseActivity")
                && driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.image_play).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(30)));
        JsonObject upload = null;
        for (com.google.gson.JsonElement e : SERVER.server().store().list("ossObjects")) {
            if (e.getAsJsonObject().get("key").getAsString().contains("/video/")) upload = e.getAsJsonObject();
        }
        assertNotNull(upload);
        assertEquals(64 * 1024, upload.get("size").getAsInt());
        return upload;
    }

    @Test
    public void aVideoPickedFromThePhoneIsReleasedWithItsGameAndTitle() {
        JsonObject upload = releaseScreenWithUploadedVideo();

        // Agreed, and the game linked (the game row's search lists the store's games by name, one is picked), but no
        // title: refused.
        JsonObject game = new JsonObject();
        game.add("app", new JsonObject());
        game.getAsJsonObject("app").addProperty("id", 301);
        game.getAsJsonObject("app").addProperty("name", "星际远征");
        SERVER.server().store().list("apps").add(game);
        AppDriver.tap(driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.cb_agreement));
        Activity release = driver.topActivity();
        tap(com.torvenix.pellanix.gamevideo.R.id.release_game_name);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "GVGameSearchActivity"), Duration.ofSeconds(5)));
        ((EditText) driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.gv_game_search_input)).setText("远征");
        tap(com.torvenix.pellanix.gamevideo.R.id.gv_game_search_button);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "星河远征") != null
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "星际远征") != null, Duration.ofSeconds(20)));
        assertTrue(AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "像素农场") == null);
        View picked = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "星际远征");
        while (!picked.isClickable()) picked = (View) picked.getParent();
        AppDriver.tap(picked);
        assertTrue(driver.stepUntil(() -> driver.topActivity() == release, Duration.ofSeconds(5)));
        tap(com.torvenix.pellanix.gamevideo.R.id.btn_release);
        awaitToast("抱歉，您的视频还未添加标题描述，无法发布~");
        int kept = SERVER.server().store().list("gameVideos").size();

        ((EditText) driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.release_dec)).setText("第一次打通最终首领");
        tap(com.torvenix.pellanix.gamevideo.R.id.btn_release);
        awaitToast("发布成功，等待审核！可在“个人中心-我的社区”查看~");
        JsonArray videos = SERVER.server().store().list("gameVideos");
        assertEquals(kept + 1, videos.size());
        JsonObject video = videos.get(kept).getAsJsonObject();
        assertEquals("第一次打通最终首领", video.get("title").getAsString());
        assertEquals("301", video.get("app_id").getAsString());
        assertEquals("星际远征", video.get("app_name").getAsString());
        assertTrue(video.toString(), video.get("video_url").getAsString().startsWith("http")
                && video.get("video_url").getAsString().endsWith(upload.get("key").getAsString()));
        assertEquals("15", video.get("duration").getAsString());
        assertTrue(video.toString(), video.get("video_cover_img").getAsString().endsWith(".jpg"));
        assertTrue(driver.stepUntil(() -> !driver.isOnTop(PKG + "VideoReleaseActivity"), Duration.ofSeconds(5)));
        // The toast's "个人中心-我的社区": the user's forum page lists it among the videos waiting to be published.
        PageJumpUtil.openPage(driver.topActivity(), "bm://page.user.community", null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.user.ui.activity.ForumUserActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "待发布") != null, Duration.ofSeconds(20)));
        driver.clickText("待发布");
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.forum.user.ui.activity.ToBePublishedActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "第一次打通最终首领") != null, Duration.ofSeconds(20)));
    }

    @Test
    public void aDraftKeepsTheVideoWithItsGameAndTitle() {
        releaseScreenWithUploadedVideo();
        int kept = SERVER.server().store().list("gameVideos").size();
        EventBus.getDefault().post(new GVSearchBus("302", "深海迷航"));
        ((EditText) driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.release_dec)).setText("草稿里的视频");
        tap(com.torvenix.pellanix.gamevideo.R.id.save_drafts);
        awaitToast("已保存至个人主页本地草稿箱");
        assertTrue(driver.stepUntil(() -> !driver.isOnTop(PKG + "VideoReleaseActivity"), Duration.ofSeconds(5)));
        java.util.List<VideoUploadBean> drafts = DatabaseManager.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.IsDraft.eq(true), VideoUploadBeanDao.Properties.GameId.eq(302L)).list();
        assertEquals(1, drafts.size());
        assertEquals("草稿里的视频", drafts.get(0).getDescription());
        assertEquals("深海迷航", drafts.get(0).getGameName());
        assertEquals(4, drafts.get(0).getUploadStatus());
        assertTrue(drafts.get(0).getVideoHttp().startsWith("http"));
        assertEquals(kept, SERVER.server().store().list("gameVideos").size());
    }

    @Test
    public void aGameWithNoNameIsListedAfterTheNamedOnes() {
        releaseScreenWithUploadedVideo();
        // The first of the store's games has no name; the search for nothing lists them all, by name.
        SERVER.server().store().list("apps").get(0).getAsJsonObject().getAsJsonObject("app").addProperty("name", "");
        tap(com.torvenix.pellanix.gamevideo.R.id.release_game_name);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "GVGameSearchActivity"), Duration.ofSeconds(5)));
        tap(com.torvenix.pellanix.gamevideo.R.id.gv_game_search_button);
        int games = SERVER.server().store().list("apps").size();
        assertTrue(driver.stepUntil(() -> ((GVGameSearchActivity) driver.topActivity()).adapter.getData().size() == games,
                Duration.ofSeconds(20)));
        java.util.List<GVSearchBean> listed = ((GVGameSearchActivity) driver.topActivity()).adapter.getData();
        assertEquals("", listed.get(games - 1).getAppName());
    }

    @Test
    public void aVideoGoneFromThePhoneIsNotTakenForTheRelease() {
        Activity main = driver.startToMain();
        ConnectivityManager cm = (ConnectivityManager) driver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneVideos.FILES.clear();
        PhoneVideos.DURATIONS.clear();
        putVideo("boss_fight.mp4", 15000);
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        PageJumpUtil.openPage(main, AppConstants.videoEtiquetteUrl, null);
        assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"), Duration.ofSeconds(10)));
        ((JavaScriptCallback) shadowOf(webView(driver.topActivity().getWindow().getDecorView())).getJavascriptInterface("obj")).correctAnswer();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "VideoReleaseActivity"), Duration.ofSeconds(10)));
        tap(com.torvenix.pellanix.gamevideo.R.id.release_img);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "VideolistActivity")
                && AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "boss_fight.mp4") != null, Duration.ofSeconds(10)));

        // The video is deleted from the phone while the list shows it: picked, it can't be copied, and the list stays.
        assertTrue(PhoneVideos.FILES.get(0).delete());
        RecyclerView list = driver.topActivity().findViewById(com.torvenix.pellanix.gamevideo.R.id.upload_recyclerView);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        driver.stepUntil(() -> !driver.isOnTop(PKG + "VideolistActivity"), Duration.ofSeconds(5));
        assertTrue(driver.isOnTop(PKG + "VideolistActivity"));
    }

    @Test
    public void aLinkOfAnotherAppsSchemeOnTheVideoWebPageGoesToThatApp() {
        driver.startToMain();
        com.torvenix.pellanix.basecommons.utils.RouterUtils.navigate("/gameVideo/GVWebViewActivity");
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "GVWebViewActivity"), Duration.ofSeconds(10)));
        WebView web = webView(driver.topActivity().getWindow().getDecorView());
        assertNotNull(web);
        // The page opens a link of an app's own scheme, as the web engine hands it to the page's client.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business/?t=video");
        assertTrue(driver.stepUntil(() -> driver.toOtherApps.stream()
                .anyMatch(i -> "weixin://dl/business/?t=video".equals(i.getDataString())), Duration.ofSeconds(5)));
    }

    @Test
    public void theVideoWebPageLeftBrieflyKeepsItsPage() {
        driver.startToMain();
        com.torvenix.pellanix.basecommons.utils.RouterUtils.navigate("/gameVideo/GVWebViewActivity");
        assertTrue(driver.stepUntil(() -> driver.isOnTop(PKG + "GVWebViewActivity"), Duration.ofSeconds(10)));
        WebView web = webView(driver.topActivity().getWindow().getDecorView());
        assertNotNull(web);
        // The user leaves the screen for a moment and comes back: the page (and what was typed on it) is not loaded anew.
        driver.backFromOtherApp();
        assertEquals(0, shadowOf(web).getReloadInvocations());
    }
}

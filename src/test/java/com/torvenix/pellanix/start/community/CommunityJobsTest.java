package com.torvenix.pellanix.start.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.torvenix.community.ui.fragment.PostListFragment;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvenix.community.R;
import com.torvenix.community.databinding.ActivityCommunityPersonalCenterBinding;
import com.torvenix.community.databinding.ActivityCommunityPersonalDecorationBinding;
import com.torvenix.community.databinding.ActivityCommunityPostDetailsActivityBinding;
import com.torvenix.community.databinding.ActivityPostReplyDetailsBinding;
import com.torvenix.community.databinding.ActivityPostReportBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.start.AppDriver;
import app.common.SharedPrefsHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.wasabeef.richeditor.RichEditor;
import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/**
 * The community, from the app's start: MainActivity's community tab (index 3), then the user's way to
 * each screen, against the stand-in server. A post sent from a board is then shown by the board, the tab, the
 * search and the post's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static final String PKG = "com.torvenix.community.ui.activity.";

    private AppDriver driver;
    private View tab;

    @Before
    public void setUp() {
        SERVER.server().reset();
        CommunityLogin.logIn();
        driver = new AppDriver(null);
    }

    @After
    public void tearDown() {
        // A post list's refresh leaves a 200 ms follow-up that needs its screen: it runs before the screens end.
        for (int i = 0; i < 10; i++) driver.step();
        driver.finishAll();
        CommunityLogin.logOut();
        // The agreement the start stored (through the first Application's context, which outlives this test) goes.
        SharedPrefsHelper.INSTANCE.putCommonBoolean("isNotFirstStart", false);
    }

    /** From the launcher to MainActivity's community tab, showing the server's posts. */
    private void openCommunityTab() {
        Activity main = driver.startToMain();
        AppDriver.tap(((RadioGroup) main.findViewById(com.torvenix.pellanix.R.id.tabs_rg)).getChildAt(3));
        ViewPager pages = main.findViewById(com.torvenix.pellanix.R.id.tab_content);
        tab = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
        showInTab("新手开荒攻略");
    }

    /** Scrolls the tab's list, from its top down, as a user looks for the text; the view showing it. */
    private View showInTab(String text) {
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        list.scrollToPosition(0);
        assertTrue(text + " not in the tab: " + AppDriver.textsShown(tab), driver.stepUntil(() -> {
            if (AppDriver.findText(list, text) != null) return true;
            if (list.canScrollVertically(1)) list.scrollBy(0, 200);
            else list.scrollToPosition(0);
            return false;
        }, Duration.ofSeconds(30)));
        return AppDriver.findText(list, text);
    }

    private void tapInTab(String text) {
        showInTab(text);
        View view = drawn(tab, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    private View screen() {
        return driver.topActivity().getWindow().getDecorView();
    }

    /** Waits until the named screen is on top and shows every text. */
    private void await(String activity, String... texts) {
        String name = activity.contains(".") ? activity : PKG + activity;
        boolean shown = driver.stepUntil(() -> driver.isOnTop(name)
                && Arrays.stream(texts).allMatch(t -> AppDriver.findText(screen(), t) != null), Duration.ofSeconds(30));
        assertTrue(activity + " " + Arrays.toString(texts) + " not shown; on top " + driver.topActivity().getClass().getSimpleName()
                + ": " + AppDriver.textsShown(screen()), shown);
    }

    private void awaitToast(String text) {
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                driver.stepUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30)));
    }

    /** A tap: the app's buttons share one throttle clock with every earlier tap of the process. */
    private static void tap(View view) {
        AppDriver.tap(view);
    }

    /** The view showing the text once it is drawn (a list still being laid out is waited for, as a user waits). */
    private View drawn(View root, String text) {
        driver.stepUntil(() -> AppDriver.findText(root, text) != null && AppDriver.findText(root, text).isShown(), Duration.ofSeconds(5));
        return AppDriver.findText(root, text);
    }

    private void tapText(View root, String text) {
        View view = drawn(root, text);
        assertNotNull(text + " not in " + AppDriver.textsShown(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** A small picture file on the device. */
    private File picture(String name) {
        File file = new File(driver.app().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(name.hashCode() | 0xFF000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** A small video file on the device. */
    private File video(String name) {
        File file = new File(driver.app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Whether root shows the texts, in this order. */
    private static boolean inOrder(View root, String... texts) {
        List<String> shown = AppDriver.textsShown(root);
        for (int i = 0; i < texts.length; i++) {
            if (!shown.contains(texts[i]) || i > 0 && shown.indexOf(texts[i - 1]) > shown.indexOf(texts[i])) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T binding() {
        return (T) ((BmBaseActivity<?>) driver.topActivity()).getBinding();
    }

    private static JsonArray community(String list) {
        JsonObject community = SERVER.server().store().object("community");
        return community.has(list) ? community.getAsJsonArray(list) : new JsonArray();
    }

    private static List<String> field(JsonArray list, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject().get(name).getAsString());
        return out;
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out the board's two post rows under its head at once
    public void h1h2TabShowsBoardsAndPostsAndABoardItsPostsAndInformation() {
        openCommunityTab();
        for (String shown : new String[] {"星河远征", "像素农场", "版本更新讨论", "我的农场布局", "新手开荒攻略"}) showInTab(shown);

        tapInTab("1.5w");
        await("SectionDetailsActivity", "星河远征", "帖子：2", "新手开荒攻略", "版本更新讨论");
        assertNull(AppDriver.findText(screen(), "我的农场布局"));
        // The list's head sorts by reply time (the latest reply first); a tap on it sorts by post time.
        ViewPager boardPages = screen().findViewById(R.id.view_pager);
        PostListFragment posts = (PostListFragment) ((FragmentStatePagerAdapter) boardPages.getAdapter()).getItem(0);
        View all = posts.getView();
        String replyTime = all.getContext().getString(R.string.recovery_time);
        String postTime = all.getContext().getString(R.string.post_time);
        // The head comes with the pinned posts' answer; put in above rows already shown, it is scrolled to, as a user would.
        assertTrue(AppDriver.textsShown(all).toString(), driver.stepUntil(() -> {
            posts.scrollToTop();
            return inOrder(all, replyTime, "新手开荒攻略", "版本更新讨论");
        }, Duration.ofSeconds(30)));
        tapText(all, replyTime);
        assertTrue(AppDriver.textsShown(all).toString(), driver.stepUntil(() -> {
            posts.scrollToTop();
            return inOrder(all, postTime, "版本更新讨论", "新手开荒攻略");
        }, Duration.ofSeconds(30)));

        tapText(screen(), "帖子：2");
        await("SectionInformationActivity", "星河远征", "星河远征玩家交流版块");

        // Another board's list heads with its pinned post, above the order switch.
        driver.topActivity().finish();
        await("SectionDetailsActivity");
        driver.topActivity().finish();
        tapInTab("830");
        await("SectionDetailsActivity", "像素农场", "新人必读");
        View farm = ((FragmentStatePagerAdapter) ((ViewPager) screen().findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        assertTrue(driver.stepUntil(() -> inOrder(farm, "新人必读", replyTime), Duration.ofSeconds(30)));
        assertEquals(R.id.container, ((View) AppDriver.findText(farm, "新人必读").getParent().getParent()).getId());
    }

    /** A board lists the posts of an author whose VIP level is past the nine badges (his rows had thrown). */
    @Test
    public void aBoardListsThePostsOfAnAuthorOfVipLevelTen() {
        SERVER.server().store().find("users", "userId", 10002).addProperty("vipLevel", 10);
        openCommunityTab();
        tapInTab("1.5w");
        await("SectionDetailsActivity", "星河远征", "新手开荒攻略", "版本更新讨论");
    }

    /** The editor's "my posts" popup shows a post of no title by its text as typed, "&" and all (not "&amp;"). */
    @Test
    public void theMyPostsPopupShowsAPostsTextAsTyped() {
        SERVER.server().store().find("users", "userId", 10001).addProperty("authenticationStatus", 1);
        JsonObject mine = null;
        for (JsonElement post : community("posts")) {
            if (post.getAsJsonObject().get("id").getAsLong() == 2) mine = post.getAsJsonObject().deepCopy();
        }
        mine.addProperty("id", 42);
        mine.addProperty("title", "");
        mine.addProperty("content", "<p>鱼塘 &amp; 果园</p>");
        community("posts").add(mine);
        openCommunityTab();
        tap(tab.findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        ActivityCommunitySendPostBinding send = binding();
        send.RichEditor.getOnFocusChangeListener().onFocusChange(send.RichEditor, true);
        tap(send.keyboardHideLayout.hidePostPostLayout);
        await("CommunitySendPostActivity", "我的发布", "鱼塘 & 果园");
    }

    /** The editor's "my posts" popup of a tester without posts says there is nothing (its loading row had stayed). */
    @Test
    public void theMyPostsPopupOfNoPostsSaysThereAreNone() {
        SERVER.server().store().find("users", "userId", 10001).addProperty("authenticationStatus", 1);
        openCommunityTab();
        JsonArray posts = community("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (stubserver.Store.number(posts.get(i).getAsJsonObject(), "userId", 0) == 10001) posts.remove(i);
        }
        tap(tab.findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        ActivityCommunitySendPostBinding send = binding();
        send.RichEditor.getOnFocusChangeListener().onFocusChange(send.RichEditor, true);
        tap(send.keyboardHideLayout.hidePostPostLayout);
        await("CommunitySendPostActivity", "我的发布", "暂无数据");
    }

    /** The editor's count shows the characters as typed: "鱼塘 & 果园" is 7, its "&" one (not "&amp;"). */
    @Test
    public void theEditorCountsTheTextAsTyped() {
        openCommunityTab();
        tap(tab.findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        ActivityCommunitySendPostBinding send = binding();
        send.RichEditor.setTextHtml("<p>鱼塘 &amp; 果园</p>");
        assertTrue("the count reads " + send.postNumber.getText(),
                driver.stepUntil(() -> "7".equals(send.postNumber.getText().toString()), Duration.ofSeconds(5)));
    }

    @Test
    public void postFromABoardThenShownOnTheBoardTabSearchAndDetail() {
        // The tester has passed real-name verification (the server's record), which a board's post button checks.
        SERVER.server().store().find("users", "userId", 10001).addProperty("authenticationStatus", 1);
        TestGallery.PICTURES.clear();
        for (String name : new String[] {"fleet.png", "base.png"}) TestGallery.PICTURES.add(picture(name));
        TestGallery.VIDEOS.clear();
        TestGallery.VIDEOS.add(video("battle.mp4"));
        ShadowMediaMetadataRetriever.addFrame(driver.app(), TestGallery.video(0), 1, BitmapFactory.decodeFile(picture("battle.png").getPath()));
        Robolectric.setupContentProvider(TestGallery.class, MediaStore.AUTHORITY);
        shadowOf(driver.app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        openCommunityTab();
        tapInTab("1.5w");
        await("SectionDetailsActivity", "星河远征");
        tap(screen().findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        View send = screen();
        int before = community("posts").size();

        assertFalse("an empty post can't be sent", send.findViewById(R.id.title_publish).isEnabled());

        ((EditText) send.findViewById(R.id.input_editText)).setText("星河远征舰队搭配");
        RichEditor editor = send.findViewById(R.id.RichEditor);
        editor.setTextHtml("<p>三艘护卫舰加一艘旗舰最稳</p>");
        // The editor's tools take taps once the writer is in the editor. Its page, a WebView, takes no frame or focus
        // here: its focus listener hears what a tap into it tells.
        editor.getOnFocusChangeListener().onFocusChange(editor, true);
        // A picture from the phone's gallery: the picker lists it, the upload puts it on the server's OSS.
        Activity sendScreen = driver.topActivity();
        ActivityCommunitySendPostBinding sendBinding = binding();
        tap(sendBinding.keyboardHideLayout.hidePostImgLayout);
        await("com.huantansheng.easyphotos.ui.CustomPhotosActivity");
        Activity picker = driver.topActivity();
        RecyclerView photos = picker.findViewById(com.huantansheng.easyphotos.R.id.recyclerView);
        assertTrue(driver.stepUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
        driver.stepUntil(() -> photos.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(2));
        tap(photos.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(driver.stepUntil(() -> driver.topActivity() == sendScreen, Duration.ofSeconds(5)));
        assertTrue(driver.stepUntil(() -> editor.getHtml().contains("data-state=\"done\""), Duration.ofSeconds(20)));
        JsonArray stored = SERVER.server().store().list("ossObjects");
        assertTrue(stored.get(stored.size() - 1).getAsJsonObject().get("key").getAsString().contains("images/10001"));
        // A video from the gallery: the system's video picker answers with its MediaStore row, whose first frame
        // is the cover; the video and the cover go to the server's OSS.
        tap(sendBinding.keyboardHideLayout.hidePostVideoLayout);
        assertTrue(driver.stepUntil(() -> driver.toOtherApps.stream().anyMatch(i -> Intent.ACTION_PICK.equals(i.getAction())),
                Duration.ofSeconds(5)));
        Intent pick = driver.toOtherApps.stream().filter(i -> Intent.ACTION_PICK.equals(i.getAction())).findFirst().get();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(sendScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestGallery.video(0)));
        assertTrue(driver.stepUntil(() -> Jsoup.parseBodyFragment(editor.getHtml())
                .selectFirst("video[data-state=done][src$=.mp4][poster^=http]") != null, Duration.ofSeconds(20)));
        assertTrue(SERVER.server().store().list("ossObjects").toString().contains(".mp4"));
        tap(send.findViewById(R.id.title_publish));
        awaitToast("发布成功");
        JsonObject sent = community("posts").get(before).getAsJsonObject();
        assertEquals("星河远征舰队搭配", sent.get("title").getAsString());
        assertTrue(sent.get("content").getAsString().contains("三艘护卫舰加一艘旗舰最稳"));
        assertEquals(1, sent.get("plateId").getAsLong());
        assertEquals(10001, sent.get("userId").getAsLong());
        assertEquals(1, sent.getAsJsonArray("images").size());
        JsonObject video = sent.getAsJsonArray("videos").get(0).getAsJsonObject();
        assertTrue(video.toString(), video.get("url").getAsString().endsWith(".mp4") && video.get("thumbnail").getAsString().startsWith("http"));
        assertEquals(1280, video.get("width").getAsInt());
        // The board's list plays the first post's video: the player finds the stored video's address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.get("url").getAsString()), new ShadowMediaPlayer.MediaInfo(15000, 0));

        await("SectionDetailsActivity", "星河远征舰队搭配", "帖子：3");
        // The board's row of the post shows its video's card.
        View title = AppDriver.findText(screen(), "星河远征舰队搭配");
        while (!(title.getParent() instanceof RecyclerView)) title = (View) title.getParent();
        View row = title;
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_view).getVisibility());
        // and plays it there: the list's player joins the row's cover
        assertTrue(driver.stepUntil(() -> ((ViewGroup) row.findViewById(R.id.player_container)).getChildCount() == 2, Duration.ofSeconds(5)));
        for (int i = 0; i < 10; i++) driver.step();
        driver.topActivity().finish();
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh_layout)).autoRefresh();
        showInTab("星河远征舰队搭配");

        tap(tab.findViewById(R.id.fragment_community_v3));
        await("CommunitySearchActivity");
        ((EditText) screen().findViewById(R.id.et_search_content)).setText("舰队");
        tap(screen().findViewById(R.id.tv_search));
        await("CommunitySearchActivity", "星河远征舰队搭配");
        assertNull(AppDriver.findText(screen(), "新手开荒攻略"));

        // The found post opens from its title (the row's middle is its video, which plays).
        tap(AppDriver.findText(screen(), "星河远征舰队搭配"));
        await("CommunityPostDetailsActivity", "星河远征舰队搭配", "测试玩家");
    }

    @Test
    public void fromTheTabsPostButtonAPostWithABoardAGameAndAPostInserted() {
        SERVER.server().store().find("users", "userId", 10001).addProperty("authenticationStatus", 1);
        // The tester's own post to quote, and a game he played.
        JsonObject mine = null;
        for (JsonElement post : community("posts")) {
            if (post.getAsJsonObject().get("id").getAsLong() == 2) mine = post.getAsJsonObject().deepCopy();
        }
        mine.addProperty("id", 41);
        mine.addProperty("title", "海岛求生建家心得");
        community("posts").add(mine);
        JsonObject played = new JsonObject();
        played.addProperty("userId", 10001);
        played.addProperty("appId", 7);
        played.addProperty("time", "2026-12-14 10:00:00");
        SERVER.server().store().list("playedApps").add(played);
        openCommunityTab();
        tap(tab.findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        ActivityCommunitySendPostBinding send = binding();
        int before = community("posts").size();

        // The board from the popup's recently played boards, then a game the tester played and one of his posts.
        tap(send.sectionChoice);
        await("CommunitySendPostActivity", "最近玩过", "星河远征", "像素农场");
        tapText(screen(), "像素农场");
        assertTrue(driver.stepUntil(() -> "像素农场".equals(send.sectionName.getText().toString()), Duration.ofSeconds(5)));
        send.RichEditor.getOnFocusChangeListener().onFocusChange(send.RichEditor, true);
        tap(send.keyboardHideLayout.hidePostAppLayout);
        await("CommunitySendPostActivity", "最近玩过游戏/资源", "海岛求生");
        tapText(screen(), "海岛求生");
        assertTrue(driver.stepUntil(() -> send.RichEditor.getHtml().contains("海岛求生"), Duration.ofSeconds(5)));
        tap(send.keyboardHideLayout.hidePostPostLayout);
        await("CommunitySendPostActivity", "我的发布", "海岛求生建家心得");
        tapText(screen(), "海岛求生建家心得");
        assertTrue(driver.stepUntil(() -> send.RichEditor.getHtml().contains("海岛求生建家心得"), Duration.ofSeconds(5)));

        send.inputEditText.setText("海岛求生开荒路线");
        tap(send.titleLayout.titlePublish);
        awaitToast("发布成功");
        JsonObject sent = community("posts").get(before).getAsJsonObject();
        assertEquals(2, sent.get("plateId").getAsLong());
        assertEquals(7, sent.getAsJsonArray("appList").get(0).getAsJsonObject().get("appId").getAsLong());
        assertEquals(41, sent.getAsJsonArray("quotePostIds").get(0).getAsLong());
    }

    /** Leaving the editor with text asks what to do with it (save the draft, leave, stay): 退出 leaves without a post. */
    @Test
    public void leavingTheEditorWithTextAsksAndLeaves() {
        openCommunityTab();
        tap(tab.findViewById(R.id.ib_post));
        await("CommunitySendPostActivity");
        ActivityCommunitySendPostBinding send = binding();
        Activity editor = driver.topActivity();
        int before = community("posts").size();
        send.RichEditor.setTextHtml("<p>海岛求生开荒路线</p>");
        editor.onBackPressed();
        driver.step();
        View root = editor.getWindow().getDecorView();
        await("CommunitySendPostActivity", "保存草稿", "退出", "取消");
        tapText(root, "退出");
        assertTrue(driver.stepUntil(() -> editor.isFinishing() || editor.isDestroyed(), Duration.ofSeconds(5)));
        assertEquals(before, community("posts").size());
    }

    @Test
    public void replyToAPostAndToItsCommentFromTheirScreens() {
        openCommunityTab();
        tapInTab("新手开荒攻略");
        await("CommunityPostDetailsActivity", "新手开荒攻略", "社区作者");
        ActivityCommunityPostDetailsActivityBinding details = binding();
        tap(details.includeBottom.replyText);
        assertTrue(driver.stepUntil(() -> screen().findViewById(R.id.input_content) != null, Duration.ofSeconds(5)));
        View send = screen().findViewById(R.id.post_send_post);
        assertFalse("an empty reply can't be sent", send.isEnabled());

        ((RichEditor) screen().findViewById(R.id.input_content)).setTextHtml("<p>先做主线确实快</p>");
        assertTrue(send.isEnabled());
        tap(send);
        awaitToast("回帖成功");
        JsonArray comments = community("comments");
        JsonObject reply = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(1, reply.get("postId").getAsLong());
        assertEquals(10001, reply.get("userId").getAsLong());
        await("CommunityPostDetailsActivity", "先做主线确实快");

        // A reply to that comment, from the comment's own screen.
        tapText(screen(), "1楼");
        // Its reply list's first answer (none yet) is waited for: an answer coming after the reply's would empty the list.
        await("PostReplyDetailsActivity", "1楼回帖", "测试玩家", "快来给Ta回复吧");
        ActivityPostReplyDetailsBinding comment = binding();
        tap(comment.includeMergePostDetailsBottom.replyText);
        assertTrue(driver.stepUntil(() -> screen().findViewById(R.id.input_content) != null, Duration.ofSeconds(5)));
        ((RichEditor) screen().findViewById(R.id.input_content)).setTextHtml("<p>副本也要早点刷</p>");
        tap(screen().findViewById(R.id.post_send_post));
        awaitToast("回复成功");
        JsonObject answer = community("replies").get(community("replies").size() - 1).getAsJsonObject();
        assertEquals(reply.get("id").getAsLong(), answer.get("postCommentId").getAsLong());
        await("PostReplyDetailsActivity", "副本也要早点刷");
    }

    @Test
    public void searchFindsPostsByKeywordAndRefusesAnEmptyOne() {
        openCommunityTab();
        tap(tab.findViewById(R.id.fragment_community_v3));
        await("CommunitySearchActivity", "开荒", "版本更新");

        tap(screen().findViewById(R.id.tv_search));
        awaitToast(driver.topActivity().getString(R.string.search_content_cannot_empty));

        ((EditText) screen().findViewById(R.id.et_search_content)).setText("农场");
        tap(screen().findViewById(R.id.tv_search));
        await("CommunitySearchActivity", "我的农场布局");
        assertNull(AppDriver.findText(screen(), "新手开荒攻略"));
    }

    /** The search's hot terms show their tags' labels: a term tagged new (3) the new one, a rising one (2) the rising one. */
    @Test
    public void hotTermsShowTheLabelsOfTheirTags() {
        JsonObject term = new JsonObject();
        term.addProperty("keyword", "新赛季");
        term.addProperty("tag", 3);
        term.addProperty("jumpUrl", "");
        community("searchDiscover").add(term);
        openCommunityTab();
        tap(tab.findViewById(R.id.fragment_community_v3));
        await("CommunitySearchActivity", "开荒", "版本更新", "新赛季");
        assertEquals(label(R.drawable.ic_new_hot_search), labelOf("新赛季"));
        assertEquals(label(R.drawable.ic_rise), labelOf("版本更新"));
    }

    /** The picture the drawable resource shows. */
    private Object label(int drawable) {
        return androidx.core.content.ContextCompat.getDrawable(driver.topActivity(), drawable).getConstantState();
    }

    /** The picture the label beside the hot term shows, if it is shown. */
    private Object labelOf(String keyword) {
        View text = drawn(screen().findViewById(R.id.flow_hot_search_term), keyword);
        android.widget.ImageView label = ((View) text.getParent()).findViewById(R.id.iv_label);
        return label.isShown() && label.getDrawable() != null ? label.getDrawable().getConstantState() : null;
    }

    /** A cleared search history stays cleared: a hot term searched next is all the history then shows. */
    @Test
    public void clearedSearchHistoryStaysClearedAfterTheNextSearch() {
        openCommunityTab();
        tap(tab.findViewById(R.id.fragment_community_v3));
        await("CommunitySearchActivity", "开荒", "版本更新");
        ((EditText) screen().findViewById(R.id.et_search_content)).setText("农场");
        tap(screen().findViewById(R.id.tv_search));
        await("CommunitySearchActivity", "我的农场布局");
        // The results' list ends its refresh 200 ms later (its follow-up needs the screen): the user reads them first.
        for (int i = 0; i < 10; i++) driver.step();
        tap(screen().findViewById(R.id.ib_search_back));
        assertTrue(driver.stepUntil(() -> AppDriver.textsShown(screen().findViewById(R.id.flow_history)).contains("农场"),
                Duration.ofSeconds(10)));
        assertTrue(driver.stepUntil(() -> screen().findViewById(R.id.view_delete).isShown(), Duration.ofSeconds(10)));

        tap(screen().findViewById(R.id.view_delete));
        driver.clickText("确定");
        tapText(screen().findViewById(R.id.flow_hot_search_term), "开荒");
        await("CommunitySearchActivity", "新手开荒攻略");
        for (int i = 0; i < 10; i++) driver.step();
        tap(screen().findViewById(R.id.ib_search_back));
        assertTrue(driver.stepUntil(() -> screen().findViewById(R.id.flow_history) != null
                && AppDriver.textsShown(screen().findViewById(R.id.flow_history)).contains("开荒"), Duration.ofSeconds(10)));
        assertEquals(Arrays.asList("开荒"), AppDriver.textsShown(screen().findViewById(R.id.flow_history)));
    }

    @Test
    public void reportAPostFromItsDetailScreen() {
        openCommunityTab();
        tapInTab("版本更新讨论");
        // Its reply shows the first replies to it under it.
        await("CommunityPostDetailsActivity", "版本更新讨论", "平衡性比上个版本好多了", "同感，舰队战更有意思了", "希望下次再加新地图");
        assertEquals(R.id.linear_comment_reply, ((View) AppDriver.findText(screen(), "同感，舰队战更有意思了").getParent()).getId());
        ActivityCommunityPostDetailsActivityBinding details = binding();
        tap(details.includeHead.buttonMore);
        await("PostReportActivity", "广告刷屏", "色情低俗");
        ActivityPostReportBinding report = binding();

        tap(report.actionBar.getRightTitle());
        awaitToast("请选择评论违规内容");
        assertEquals(0, community("complaints").size());

        tapText(screen(), "色情低俗");
        report.reportEt.setText("标题党");
        tap(report.actionBar.getRightTitle());
        awaitToast("举报成功");
        JsonObject complaint = community("complaints").get(0).getAsJsonObject();
        assertEquals("3", complaint.get("targetId").getAsString());
        assertEquals("色情低俗", complaint.get("reason").getAsString());
        assertEquals("标题党", complaint.get("content").getAsString());
    }

    @Test
    public void personalHomepageAndWearingMedalsFiveAtMost() {
        // The tester has six medals and wears five of them: all but 热心玩家.
        JsonObject me = SERVER.server().store().find("users", "userId", 10001);
        JsonArray medals = me.getAsJsonArray("medals");
        JsonArray worn = new JsonArray();
        for (String name : new String[] {"签到达人", "攻略作者", "点赞能手", "社区元老"}) {
            JsonObject medal = medals.get(0).getAsJsonObject().deepCopy();
            medal.addProperty("id", medals.size() + 1);
            medal.addProperty("name", name);
            medals.add(medal);
        }
        for (JsonElement medal : medals) {
            if ("热心玩家".equals(medal.getAsJsonObject().get("name").getAsString())) continue;
            worn.add(medal.deepCopy());
            worn.get(worn.size() - 1).getAsJsonObject().addProperty("state", 1);
        }
        me.add("wearMedals", worn);
        openCommunityTab();
        tap(tab.findViewById(R.id.fragment_community_v1));
        await("CommunityPersonalCenterActivity", "测试玩家", "我的农场布局");
        ActivityCommunityPersonalCenterBinding center = binding();
        tap(center.ivPersonalDecoration);
        await("CommunityPersonalDecorationActivity", "开荒先锋", "热心玩家");
        ActivityCommunityPersonalDecorationBinding decoration = binding();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(decoration.wearRecycler, "社区元老") != null, Duration.ofSeconds(30)));

        tap(decoration.tvEdit);
        // Five worn: a sixth has no place.
        tapText(decoration.allRecycler, "热心玩家");
        driver.step();
        assertNull(AppDriver.findText(decoration.wearRecycler, "热心玩家"));
        // One taken off frees its place.
        tapText(decoration.wearRecycler, "开荒先锋");
        tapText(decoration.allRecycler, "热心玩家");
        tap(decoration.tvEdit);
        assertTrue(driver.stepUntil(() -> field(SERVER.server().store().find("users", "userId", 10001)
                .getAsJsonArray("wearMedals"), "name").contains("热心玩家"), Duration.ofSeconds(30)));
        assertEquals(Arrays.asList("签到达人", "攻略作者", "点赞能手", "社区元老", "热心玩家"),
                field(SERVER.server().store().find("users", "userId", 10001).getAsJsonArray("wearMedals"), "name"));
    }
}

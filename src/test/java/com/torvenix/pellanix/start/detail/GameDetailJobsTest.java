package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import app.common.DayComparer;
import app.dialog3.CloudGameDialog;
import com.google.gson.JsonArray;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import stubserver.Store;

/** Jobs B15-B18, a logged-in user on a game's detail page (reached from the home tab's search) and in the Mine tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest extends GameDetailRun {

    static final String COMMENT = "com.torvenix.pellanix.appcenter.ui.activity.comment.";

    /** B15: the star favours the game; the Mine tab's "my games" lists the games played, the favourite and the user's comments; the history has the visit. */
    @Test
    public void aFavouriteShowsInMyGamesAndTheVisitInTheHistory() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tap(R.id.tv_detail_collection);
        waitToast(page.getString(R.string.collected));
        assertNotNull(SERVER.server().store().find("favorites", "appId", 1));
        backToMain();
        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        waitListed("迷雾侦探");
        waitListed("像素农场");
        tapText(games.getString(R.string.topic_bottom_collect));
        waitShown("星河远征");
        tapText(games.getString(R.string.comment));
        waitShown("画面很棒，剧情也不错。");
        backToMain();
        tapMenu("浏览记录");
        waitFor("com.torvenix.pellanix.appcenter.ui.activity.GameBrowseRecordsActivity");
        waitShown("星河远征");
    }

    /** B16: the comment tab lists the comments; a comment without a score is refused, a scored one shows in the tab; a like is counted. */
    @Test
    public void aScoredCommentIsPostedAndACommentLiked() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitShown("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_star_img_iv));
        waitUntil("the like did not reach the server", () ->
                Store.number(SERVER.server().store().find("comments", "id", 2), "praiseCount", 0) == 1);
        tap(R.id.btn_details_bottom_comment);
        Activity post = waitFor(COMMENT + "PostCommentActivity");
        ActivityPostCommentBinding b = (ActivityPostCommentBinding) ((BmBaseActivity<?>) post).bindingOf();
        b.contentEdit.setText("节奏紧凑，值得一玩");
        tap(b.commitButton);
        waitToast("未对游戏评分");
        b.ratingBar.setRating(4f);
        tap(b.commitButton);
        waitToast("评论成功");
        waitFor(DetailJobsTest.DETAIL);
        waitShown("节奏紧凑，值得一玩");
        JsonArray comments = SERVER.server().store().list("comments");
        assertEquals(4, Store.number(comments.get(comments.size() - 1).getAsJsonObject(), "score", 0));
    }

    /** The list row that shows the text. */
    android.view.View rowShowing(String text) {
        android.view.View v = com.torvenix.pellanix.start.AppDriver.findText(driver.topActivity().getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    /** B17: a code needs the game on the phone; with it installed the gift tab hands out the bag's code, which shows in my gifts. */
    @Test
    public void aGiftCodeIsTakenAndShowsInMyGifts() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.gift));
        waitShown("新手礼包");
        tapText(page.getString(R.string.receive_gift));
        waitShown(page.getString(R.string.please_download_game_before_gift));
        driver.showingDialog().dismiss();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.standin.game1";
        Shadows.shadowOf(page.getPackageManager()).installPackage(game);
        tapText(page.getString(R.string.receive_gift));
        waitShown("礼包号：XH-NEW-0001");
        assertEquals("XH-NEW-0001", Store.string(SERVER.server().store().find("giftReceipts", "giftBagId", 501), "cdk", ""));
        backToMain();
        tapMenu("我的礼包");
        Activity gifts = waitFor("com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity");
        tapText(gifts.getString(R.string.been_received));
        waitShown("XH-NEW-0001");
    }

    /** B18: the try-cloud button shows the day's trial time left; starting the trial opens the game's cloud page. */
    @Test
    public void aCloudTrialShowsTheTimeLeft() {
        logIn("tester", "pass1234");
        openDetail("海岛", "海岛求生");
        tap(R.id.btn_try_cloud);
        waitUntil("no cloud dialog", () -> driver.showingDialog() instanceof CloudGameDialog);
        CloudGameDialog dialog = (CloudGameDialog) driver.showingDialog();
        assertEquals(DayComparer.instance.formatDuration(1200_000L), dialog.getBinding().remainTimeText.getText().toString());
        tapText("开始云试玩");
        Activity web = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        assertTrue(web.getIntent().getStringExtra("url"), web.getIntent().getStringExtra("url").contains("h5/cloud-game/7"));
    }
}

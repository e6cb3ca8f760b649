package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.EditText;
import app.common.DayComparer;
import app.common.ShortcutHelper2;
import app.common.VipUpgradeDialog;
import app.dialog3.CloudGameDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.appcenter.databinding.ActivityCommentDetailsBinding;
import com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import stubserver.Store;

/** A logged-in user on a game's detail page (reached from the home tab's search) and in the Mine tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest extends GameDetailRun {

    static final String COMMENT = "com.torvenix.pellanix.appcenter.ui.activity.comment.";

    /** The star favours the game; the Mine tab's "my games" lists the games played, the favourite and the user's comments; the history has the visit. */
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

    /** The batch delete takes one checked game off: the played and favourites tabs of my games, and the favourites page. */
    @Test
    public void batchDeleteTakesACheckedGameOffPlayedAndFavourites() {
        for (int appId : new int[] {7, 8}) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("userId", 10001);
            favourite.addProperty("appId", appId);
            favourite.addProperty("time", "2026-12-1" + appId + " 10:00:00");
            SERVER.server().store().add("favorites", favourite);
        }
        logIn("tester", "pass1234");
        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        waitListed("迷雾侦探");
        batchDelete("迷雾侦探");
        waitUntil("迷雾侦探 is still played", () -> SERVER.server().store().find("playedApps", "appId", 5) == null);
        tapText(games.getString(R.string.topic_bottom_collect));
        waitListed("海岛求生");
        batchDelete("海岛求生");
        waitUntil("海岛求生 is still a favourite", () -> SERVER.server().store().find("favorites", "appId", 7) == null);
        assertNotNull(SERVER.server().store().find("playedApps", "appId", 3));

        backToMain();
        app.common.PageJumpUtil.INSTANCE.openPage(main, "bm://page.collection", new android.os.Bundle());
        waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyCollectActivity");
        waitShown("三国棋局");
        batchDelete("三国棋局");
        waitUntil("三国棋局 is still a favourite", () -> SERVER.server().store().list("favorites").size() == 0);
    }

    /** A favourite with seven keywords is shown again when the favourites page enters its batch delete. */
    @Test
    public void aFavouriteWithManyKeywordsStaysInTheBatchDelete() {
        JsonArray keywords = new JsonArray();
        for (String word : new String[] {"策略", "三国", "卡牌", "国战", "经典", "休闲", "单机"}) {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("word", word);
            keywords.add(keyword);
        }
        SERVER.server().store().find("apps", "app.id", 8).add("appKeywords", keywords);
        JsonObject favourite = new JsonObject();
        favourite.addProperty("userId", 10001);
        favourite.addProperty("appId", 8);
        favourite.addProperty("time", "2026-12-21 08:00:00");
        SERVER.server().store().add("favorites", favourite);
        logIn("tester", "pass1234");
        app.common.PageJumpUtil.INSTANCE.openPage(main, "bm://page.collection", new android.os.Bundle());
        waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyCollectActivity");
        waitShown("国战");
        tap(R.id.id_tv_view_actionBar_rightBtn2);
        View box = rowShowing("三国棋局").findViewById(R.id.check_box);
        waitUntil("no check box by 三国棋局", box::isShown);
        waitShown("国战");
    }

    /** A game checked for the batch delete, then the list re-sorted (its rows come back unchecked): delete removes nothing. */
    @Test
    public void aResortedFavouritesListDeletesNoGameLeftUnchecked() {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("userId", 10001);
        favourite.addProperty("appId", 8);
        favourite.addProperty("time", "2026-12-21 08:00:00");
        SERVER.server().store().add("favorites", favourite);
        logIn("tester", "pass1234");
        app.common.PageJumpUtil.INSTANCE.openPage(main, "bm://page.collection", new android.os.Bundle());
        waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyCollectActivity");
        waitShown("三国棋局");
        tap(R.id.id_tv_view_actionBar_rightBtn2);
        View box = rowShowing("三国棋局").findViewById(R.id.check_box);
        waitUntil("no check box by 三国棋局", box::isShown);
        tap(box);
        tap(R.id.radio_score);
        tap(R.id.tv_batch_remove);
        waitToast("您还未选中要删除的游戏~");
        assertNotNull(SERVER.server().store().find("favorites", "appId", 8));
    }

    /** A favourite's remove button on my favourites tab takes it off, once the confirmation is agreed. */
    @Test
    public void aFavouriteIsRemovedWithItsRowButton() {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("userId", 10001);
        favourite.addProperty("appId", 7);
        favourite.addProperty("time", "2026-12-21 08:00:00");
        SERVER.server().store().add("favorites", favourite);
        logIn("tester", "pass1234");
        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        tapText(games.getString(R.string.topic_bottom_collect));
        waitListed("海岛求生");
        tap(rowShowing("海岛求生").findViewById(R.id.ib_more_edit));
        waitShown(games.getString(R.string.confirm_delete_content));
        tapText("确定");
        waitUntil("海岛求生 is still a favourite", () -> SERVER.server().store().find("favorites", "appId", 7) == null);
        waitShown("暂无数据");
    }

    /** The detail tab's more-tags arrow opens the game's tag page, which lists its tags. */
    @Test
    public void theMoreTagsArrowOpensTheGamesTags() {
        openDetail("星河", "星河远征");
        tap(R.id.iv_more_tag);
        waitFor("com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameLabelActivity");
        waitShown("星河远征" + driver.topActivity().getString(R.string.hot_tags));
        waitShown("角色扮演");
    }

    /** The title bar's batch delete, the game's check box in its row, the bar's remove. */
    private void batchDelete(String game) {
        tap(R.id.id_tv_view_actionBar_rightBtn2);
        View row = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), game);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View box = row.findViewById(R.id.check_box);
        waitUntil("no check box by " + game, box::isShown);
        tap(box);
        View list = row;
        while (list.findViewById(R.id.tv_batch_remove) == null) list = (View) list.getParent();
        tap(list.findViewById(R.id.tv_batch_remove));
    }

    /** The comment tab lists the comments; a comment without a score is refused, a scored one shows in the tab; a like is counted. */
    @Test
    public void aScoredCommentIsPostedAndACommentLiked() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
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
        waitListed("节奏紧凑，值得一玩");
        JsonArray comments = SERVER.server().store().list("comments");
        assertEquals(4, Store.number(comments.get(comments.size() - 1).getAsJsonObject(), "score", 0));
    }

    /** A comment's page takes a reply (a digits-only one is refused); the server keeps it under the comment and the page lists it. */
    @Test
    public void aReplyIsPostedOnACommentsPage() {
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_reply_img));
        Activity details = waitFor(COMMENT + "CommentDetailsActivity");
        waitShown("操作有点难。");
        tap(((ActivityCommentDetailsBinding) ((BmBaseActivity<?>) details).bindingOf()).includeCommentReplyBottom.getRoot());
        waitUntil("no reply dialog", () -> driver.dialogView(R.id.et_dialog_reply) != null);
        ((EditText) driver.dialogView(R.id.et_dialog_reply)).setText("12345");
        tap(driver.dialogView(R.id.tv_post_comments));
        waitToast("评论不能为纯数字");
        ((EditText) driver.dialogView(R.id.et_dialog_reply)).setText("后期关卡更难");
        tap(driver.dialogView(R.id.tv_post_comments));
        waitToast("回复成功");
        waitListed("后期关卡更难");
        JsonArray replies = SERVER.server().store().find("comments", "id", 2).getAsJsonArray("replies");
        assertEquals(1, replies.size());
        assertEquals(10002, Store.number(replies.get(0).getAsJsonObject(), "userId", 0));
    }

    /** The comments page turned (recreated) while the reply box shows: the page comes back, and a reply is still posted. */
    @Test
    public void aReplyIsPostedAfterThePageTurnsWithTheReplyBoxOpen() {
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_reply_img));
        Activity details = waitFor(COMMENT + "CommentDetailsActivity");
        waitShown("操作有点难。");
        tap(((ActivityCommentDetailsBinding) ((BmBaseActivity<?>) details).bindingOf()).includeCommentReplyBottom.getRoot());
        waitUntil("no reply dialog", () -> driver.dialogView(R.id.et_dialog_reply) != null);
        details.recreate();
        waitUntil("the page is not back", () -> driver.topActivity() != details && driver.isOnTop(COMMENT + "CommentDetailsActivity"));
        Activity again = driver.topActivity();
        waitShown("操作有点难。");
        waitUntil("the reply box came back without its sender", () -> driver.dialogView(R.id.et_dialog_reply) == null);
        tap(((ActivityCommentDetailsBinding) ((BmBaseActivity<?>) again).bindingOf()).includeCommentReplyBottom.getRoot());
        waitUntil("no reply dialog", () -> driver.dialogView(R.id.et_dialog_reply) != null);
        ((EditText) driver.dialogView(R.id.et_dialog_reply)).setText("转过来也能回复");
        tap(driver.dialogView(R.id.tv_post_comments));
        waitToast("回复成功");
        JsonArray replies = SERVER.server().store().find("comments", "id", 2).getAsJsonArray("replies");
        assertEquals(1, replies.size());
        assertEquals("转过来也能回复", Store.string(replies.get(0).getAsJsonObject(), "content", ""));
    }

    /** The game's page turned (recreated) while a comment's illuminate sheet shows: the page comes back and opens the sheet again. */
    @Test
    public void theGamePageTurnsWithTheIlluminateSheetOpen() {
        SERVER.server().store().find("comments", "id", 2).addProperty("lightState", 1);
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_illuminated));
        waitUntil("no illuminate sheet", () -> driver.dialogView(R.id.tv_illuminate_comments) != null);
        page.recreate();
        waitUntil("the page is not back", () -> driver.topActivity() != page && driver.isOnTop(DetailJobsTest.DETAIL));
        waitUntil("the sheet came back without its listener", () -> driver.dialogView(R.id.tv_illuminate_comments) == null);
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_illuminated));
        waitUntil("no illuminate sheet", () -> driver.dialogView(R.id.tv_illuminate_comments) != null);
    }

    /** A comment is reported from the comment tab: without a reason the screen refuses, with one the server keeps the report. */
    @Test
    public void aCommentIsReportedWithAReason() {
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_report));
        Activity report = waitFor(COMMENT + "CommentReportActivity");
        waitListed("辱骂或人身攻击");
        waitShown("操作有点难。");
        View submit = ((SyvimexActionBar) report.findViewById(R.id.actionBar)).getRightTitle();
        tap(submit);
        waitToast("请选择评论违规内容");
        assertEquals(0, SERVER.server().store().list("commentReports").size());
        tapText("辱骂或人身攻击");
        tap(submit);
        waitToast("举报成功");
        waitFor(DetailJobsTest.DETAIL);
        JsonObject stored = SERVER.server().store().list("commentReports").get(0).getAsJsonObject();
        assertEquals(2, Store.number(stored, "commentId", 0));
        assertEquals("辱骂或人身攻击", Store.string(stored, "content", ""));
    }

    /** The comment report's user-profile tab reports the comment's author: the server keeps it for that user, not for user 0. */
    @Test
    public void aCommentsAuthorIsReportedForTheNickname() {
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.comment));
        waitListed("操作有点难。");
        tap(rowShowing("操作有点难。").findViewById(R.id.comment_item_report));
        Activity report = waitFor(COMMENT + "CommentReportActivity");
        waitShown("操作有点难。");
        tap(report.findViewById(R.id.user_violations));
        tapText("昵称违规");
        tap(((SyvimexActionBar) report.findViewById(R.id.actionBar)).getRightTitle());
        waitToast("举报成功");
        waitFor(DetailJobsTest.DETAIL);
        JsonObject stored = SERVER.server().store().list("tipOffs").get(0).getAsJsonObject();
        assertEquals(10001, Store.number(stored, "targetId", 0));
        assertEquals("1", Store.string(stored, "targetTypes", ""));
    }

    /** The page's report button opens the game report: without a reason it is refused, with one the server keeps it for the game. */
    @Test
    public void aGameIsReportedWithAReason() {
        logIn("writer", "pass5678");
        Activity page = openDetail("星河", "星河远征");
        tap(((SyvimexActionBar) page.findViewById(R.id.app_detail_title)).getRightBtn2());
        Activity report = waitFor("com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity");
        waitListed("含有不良内容");
        View submit = ((SyvimexActionBar) report.findViewById(R.id.actionBar)).getRightTitle();
        tap(submit);
        waitToast(report.getString(R.string.app_report_choose_reason));
        tapText("含有不良内容");
        tap(submit);
        waitToast(report.getString(R.string.report_success));
        waitFor(DetailJobsTest.DETAIL);
        JsonObject stored = SERVER.server().store().list("userReports").get(0).getAsJsonObject();
        assertEquals(1, Store.number(stored, "targetId", 0));
        assertEquals("含有不良内容", Store.string(stored, "content", ""));
    }

    /** The list row that shows the text. */
    android.view.View rowShowing(String text) {
        android.view.View v = com.torvenix.pellanix.start.AppDriver.findText(driver.topActivity().getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    /** A code needs the game on the phone; with it installed the gift tab hands out the bag's code, which shows in my gifts. */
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
        // the tabs are drawn anew as each tab's count comes: the user taps once they stay as drawn
        tap(settled("the received tab", () -> AppDriver.findText(gifts.getWindow().getDecorView(), gifts.getString(R.string.been_received))));
        waitShown("XH-NEW-0001");
    }

    /** On the bag's own page: with the game on the phone, a logged-in user's tap on receive hands out the code. */
    @Test
    public void aGiftCodeIsTakenOnTheBagsOwnPage() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.standin.game1";
        Shadows.shadowOf(page.getPackageManager()).installPackage(game);
        tapText(page.getString(R.string.gift));
        waitShown("新手礼包");
        tapText("新手礼包");
        View receive = waitFor("com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity").findViewById(R.id.linear_gift_receive);
        waitUntil("the receive button is not shown", () -> receive.isShown() && receive.getHeight() > 0);
        tap(receive);
        waitShown("XH-NEW-0001");
        assertEquals("XH-NEW-0001", Store.string(SERVER.server().store().find("giftReceipts", "giftBagId", 501), "cdk", ""));
    }

    /** The gift tab's VIP bags: one above the user's VIP level offers the upgrade; the one at it hands its code to the user's child account of the game. */
    @Test
    public void aVipGiftCodeGoesToTheChildAccount() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.gift));
        waitShown("新手礼包");
        tap(R.id.linear_vip_gift);
        waitListed("VIP3尊享礼包");
        tapRowUntil("VIP3尊享礼包", R.id.item_btn_gift_buy, () -> upgradeOffer() != null);
        upgradeOffer().dismiss();
        waitListed("VIP1专属礼包");
        tapRowUntil("VIP1专属礼包", R.id.item_btn_gift_buy, () -> SERVER.server().store().find("giftReceipts", "giftBagId", 601) != null);
        waitListed("礼包号：VIP1-0001");
        assertEquals(30002, Store.number(SERVER.server().store().find("giftReceipts", "giftBagId", 601), "childUserId", 0));
        assertNull(SERVER.server().store().find("giftReceipts", "giftBagId", 602));
    }

    /** A VIP day that the server gives by dates alone (no time of day) is no VIP day: the VIP3 bag still offers the upgrade. */
    @Test
    public void aVipDayGivenByDatesAloneStillOffersTheUpgrade() {
        JsonObject vipDay = new JsonObject();
        vipDay.addProperty("activitySwitch", "on");
        vipDay.addProperty("startTime", "2025-01-01");
        vipDay.addProperty("endTime", "2099-12-31");
        vipDay.addProperty("tagContent", "VIP日");
        SERVER.server().store().object("configs").add("vip_day", vipDay);
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.gift));
        waitShown("新手礼包");
        tap(R.id.linear_vip_gift);
        waitListed("VIP3尊享礼包");
        tapRowUntil("VIP3尊享礼包", R.id.item_btn_gift_buy, () -> upgradeOffer() != null);
        assertEquals(View.GONE, upgradeOffer().findViewById(R.id.tv_tag_name).getVisibility());
    }

    /** The VIP list scrolled to its end and back: its first free bag still shows the free-gift header. */
    @Test
    public void theFreeGiftHeaderStaysWhenTheVipListScrollsBack() {
        for (int i = 1; i <= 12; i++) {
            JsonObject bag = SERVER.server().store().find("vipGiftBags", "id", 601).deepCopy();
            bag.addProperty("id", 610 + i);
            bag.addProperty("name", "VIP1礼包" + i);
            SERVER.server().store().add("vipGiftBags", bag);
        }
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        tapText(page.getString(R.string.gift));
        waitShown("新手礼包");
        tap(R.id.linear_vip_gift);
        waitListed("VIP1专属礼包");
        waitListed("VIP1礼包12");
        waitListed("VIP1专属礼包");
        assertEquals(View.VISIBLE, rowShowing("VIP1专属礼包").findViewById(R.id.tv_free_gift).getVisibility());
    }

    /** Taps the button of the list row showing the text until the app has taken it (a tap while the list is re-bound is dropped; a user taps again). */
    void tapRowUntil(String row, int button, java.util.function.BooleanSupplier taken) {
        waitUntil("the tap on " + row + " was not taken", () -> {
            if (!taken.getAsBoolean()) tap(rowShowing(row).findViewById(button));
            return driver.stepUntil(taken, java.time.Duration.ofSeconds(5));
        });
    }

    /** The VIP upgrade offer showing, or null (another dialog of the page may show above it). */
    static android.app.Dialog upgradeOffer() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof VipUpgradeDialog && d.isShowing()) return d;
        }
        return null;
    }

    /** The detail page's desktop shortcut names the game and keeps no login token: the page reads the login it opens with. */
    @Test
    public void aDetailShortcutKeepsNoLoginToken() {
        logIn("tester", "pass1234");
        Activity page = openDetail("星河", "星河远征");
        ShortcutHelper2.INSTANCE.requestAppDetailShortcut(page, "1", "", "星河远征", "com.example.xinghe");
        ShortcutManager shortcuts = page.getSystemService(ShortcutManager.class);
        waitUntil("no shortcut", () -> shortcuts.getPinnedShortcuts().stream().anyMatch(s -> s.getId().equals("bm_1")));
        Intent intent = shortcuts.getPinnedShortcuts().stream().filter(s -> s.getId().equals("bm_1")).findFirst().get().getIntent();
        assertEquals("1", intent.getStringExtra("appId"));
        assertNull(intent.getStringExtra("token"));
    }

    /** The try-cloud button shows the day's trial time left; starting the trial opens the game's cloud page. */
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

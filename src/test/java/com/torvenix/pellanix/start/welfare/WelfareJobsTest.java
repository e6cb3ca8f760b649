package com.torvenix.pellanix.start.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import com.torvenix.pellanix.usercenter.databinding.ActivityIgnoredBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The welfare centre and the web disk and UP resources of a logged-in user, from the Mine tab's
 *  menu entries the server sends. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends UserJobRun {

    static final String WELFARE = "com.torvenix.pellanix.welfarecenter.ui.activity.";
    static final String MAIN_ACTIVITY = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    /** The welfare menu the server sends beside the seed's, and the store data of these runs. */
    @Override
    protected void beforeStart() {
        Store store = SERVER.server().store();
        store.add("menus", json("{\"id\": 190, \"name\": \"福利中心\", \"title\": \"福利中心\", \"terminal\": \"android\", \"childs\": ["
                + "{\"id\": 191, \"code\": \"task_home\", \"name\": \"赚豆中心\", \"title\": \"赚豆中心\", \"jumpUrl\": \"bm://page.task.home\", \"terminal\": \"android\"},"
                + "{\"id\": 192, \"code\": \"rebate\", \"name\": \"充值返利\", \"title\": \"充值返利\", \"jumpUrl\": \"bm://rebate.application.home\", \"terminal\": \"android\"},"
                + "{\"id\": 193, \"code\": \"free_game\", \"name\": \"新人福利\", \"title\": \"新人福利\", \"jumpUrl\": \"bm://new.user.welfare.page\", \"terminal\": \"android\"},"
                + "{\"id\": 194, \"code\": \"web_disk\", \"name\": \"我的网盘\", \"title\": \"我的网盘\", \"jumpUrl\": \"bm://page.my.webDisk\", \"terminal\": \"android\"},"
                + "{\"id\": 195, \"code\": \"up\", \"name\": \"我要UP\", \"title\": \"我要UP\", \"jumpUrl\": \"bm://page.zalroRenStorage\", \"terminal\": \"android\"}]}"));
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Taps the Mine tab's menu item (the last view showing the name). */
    void tapMenu(String name) {
        scrollMineTo(name);
        View item = settled(name, () -> {
            List<View> all = new ArrayList<>();
            collect(main.getWindow().getDecorView(), name, all);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        });
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        tap(item);
    }

    static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    static boolean showsContaining(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (showsContaining(((ViewGroup) root).getChildAt(i), part)) return true;
        return false;
    }

    /** The earn-beans centre lists the daily and new-user tasks in rows a user scrolls to, below the watch-video task;
     *  the running anniversary's banner counts down to its end; the sign dialog, a card a user reads (at least 300dp wide,
     *  its button inside its window), signs in with 立即签到, which credits the beans the page then shows; the head's sign
     *  row then shows the day signed (已签到 and today's tick in place of the sign button and today's beans), and its
     *  已签到 tells the next day's beans; the dialog leaves with the screen. */
    @Test
    public void earnBeansCentreListsTasksAndSignsIn() {
        Store store = SERVER.server().store();
        store.add("tasks", json("{\"taskId\": 901, \"code\": \"task_watch_video\", \"name\": \"看视频赚豆\", \"kind\": \"daily\", \"times\": 5,"
                + " \"taskReward\": {\"type\": \"point\", \"amount\": 8}}"));
        store.add("tasks", json("{\"taskId\": 902, \"code\": \"task_play_game\", \"name\": \"试玩新游\", \"kind\": \"daily\", \"times\": 1,"
                + " \"taskReward\": {\"type\": \"point\", \"amount\": 15}}"));
        store.add("signIns", json("{\"userId\": 10001, \"date\": \"" + day(-1) + "\"}"));
        store.add("signIns", json("{\"userId\": 10001, \"date\": \"" + day(-2) + "\"}"));
        long now = System.currentTimeMillis();
        store.object("configs").addProperty("new_task_reward_increase_activity", "{\"ongoing\": \"true\", \"activityStartTime\": \""
                + (now - 86_400_000L) + "\", \"activityEndTime\": \"" + (now + 3 * 86_400_000L) + "\", \"rewardIncreaseProportion\": \"1.5\","
                + " \"activityBannerUrl\": \"" + store.baseUrl() + "static/img/anniversary.png\", \"activityBannerHeight\": \"80\"}");
        logIn("tester", "pass1234");
        tapMenu("赚豆中心");
        Activity centre = waitFor(WELFARE + "EarnBeansCenterActivity");
        waitShown("试玩新游");
        waitShown("绑定手机");
        View daily = AppDriver.findText(centre.getWindow().getDecorView(), "试玩新游");
        View novice = AppDriver.findText(centre.getWindow().getDecorView(), "绑定手机");
        assertTrue("a daily row has no height", daily.getHeight() > 0);
        assertTrue("a new-user row has no height", novice.getHeight() > 0);
        View watch = centre.findViewById(R.id.tv_watch_immediately);
        assertTrue("the watch-video task's button is not shown", watch.isShown() && watch.getHeight() > 0);
        waitShown("活动结束倒计时：");
        View banner = centre.findViewById(R.id.rl_spring_festival_activities);
        assertTrue("the activity's banner is not shown", banner.isShown() && banner.getHeight() > 0);
        // The head before today's sign-in: the streak, the sign button row and today's beans.
        waitShown("已连续签到 2 天");
        View signRow = centre.findViewById(R.id.linear_sign_immediately);
        TextView signed = centre.findViewById(R.id.task_sign_immediately);
        com.torvenix.pellanix.usercenter.databinding.TaskCenterHeadBinding head =
                ((com.torvenix.pellanix.usercenter.databinding.ActivityEarnBeansCenterBinding)
                        ((com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity<?>) centre).getBinding()).taskCenterHead;
        waitUntil("the sign button row does not show before the sign-in", () -> signRow.isShown() && signRow.getHeight() > 0);
        assertTrue("the sign button row does not read 立即签到", showsContaining(signRow, "立即签到"));
        assertTrue("today's beans are not shown", head.hintInput.isShown() && "+10".equals(head.hintInput.getText().toString()));
        assertTrue("已签到 shows before the sign-in", !signed.isShown());
        // The sign dialog (today not signed): a card a user reads; signing in credits the third day's beans (10) to the
        // user's 120.
        waitUntil("no sign dialog shows", () -> driver.dialogView(R.id.btn_sign_immediately) != null);
        View card = driver.showingDialog().getWindow().getDecorView();
        float density = centre.getResources().getDisplayMetrics().density;
        assertTrue("the sign dialog is " + card.getWidth() + " px wide", card.getWidth() >= 300 * density);
        assertTrue("the sign dialog is " + card.getHeight() + " px high", card.getHeight() < centre.getWindow().getDecorView().getHeight());
        assertTrue("the sign dialog's title wraps", ((TextView) driver.dialogView(R.id.tv_title)).getLineCount() == 1);
        assertEquals("the sign dialog's days do not read in order", "+10", ((TextView) driver.dialogView(R.id.tv_type2)).getText().toString());
        tap(driver.dialogView(R.id.btn_sign_immediately));
        waitUntil("the sign-in did not reach the server", () -> Store.number(store.find("users", "userId", 10001), "bmdNum", 0) == 130);
        waitUntil("the page does not show the new bean count", () -> showsContaining(centre.getWindow().getDecorView(), "130"));
        // The head's sign row shows the day signed.
        waitUntil("the head does not show 已签到", () -> signed.isShown() && "已签到".equals(signed.getText().toString()));
        waitUntil("the sign button row still shows once signed", () -> !signRow.isShown());
        assertTrue("today's tick is not shown", head.contentView.isShown() && head.contentView.getHeight() > 0);
        assertTrue("today's beans still show in place of the tick", !head.hintInput.isShown());
        waitShown("已连续签到 3 天");
        // The signed dialog (the video's extra beans) closes; 已签到 tells the next day's beans.
        waitUntil("no signed dialog shows", () -> driver.dialogView(R.id.ll_tomorrow) != null && driver.dialogView(R.id.ll_tomorrow).isShown());
        tap(driver.dialogView(R.id.view_close));
        waitUntil("the signed dialog stays", () -> driver.showingDialog() == null);
        tap(signed);
        waitUntil("已签到 does not tell the next day's beans", () -> driver.dialogView(R.id.tv_today) != null
                && ((TextView) driver.dialogView(R.id.tv_today)).getText().toString().equals("明日签到可领10八门豆"));
        centre.finish();
        waitFor(MAIN_ACTIVITY);
        assertEquals("a sign dialog stays showing after the screen closed", null, driver.showingDialog());
    }

    /** The home tab's sign icon shows for a user who has not signed today; it opens the earn-beans centre, which signs in
     *  at once, and the icon leaves the home tab once signed. */
    @Test
    public void homeSignIconSignsInOnce() {
        logIn("tester", "pass1234");
        AppDriver.tap(((android.widget.RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(0));
        driver.step();
        waitUntil("the sign icon does not show", () -> main.findViewById(R.id.iv_home_sign) != null && main.findViewById(R.id.iv_home_sign).isShown());
        tap(main.findViewById(R.id.iv_home_sign));
        waitFor(WELFARE + "EarnBeansCenterActivity");
        waitUntil("the sign-in did not reach the server", () -> SERVER.server().store().list("signIns").size() == 1);
        assertEquals(125L, Store.number(SERVER.server().store().find("users", "userId", 10001), "bmdNum", 0));
        driver.topActivity().finish();
        waitFor(MAIN_ACTIVITY);
        waitUntil("the sign icon still shows once signed", () -> !main.findViewById(R.id.iv_home_sign).isShown());
    }

    /** Logged in, the earn-beans centre from the Mine tab, its sign dialog closed unsigned. */
    private Activity openCentreUnsigned() {
        logIn("tester", "pass1234");
        tapMenu("赚豆中心");
        Activity centre = waitFor(WELFARE + "EarnBeansCenterActivity");
        waitUntil("no sign dialog shows", () -> driver.dialogView(R.id.view_close) != null);
        tap(driver.dialogView(R.id.view_close));
        waitUntil("the sign dialog stays", () -> driver.showingDialog() == null);
        return centre;
    }

    /** A user who closes the sign dialog signs in from the head's sign button row (立即签到); the row then gives way
     *  to 已签到. */
    @Test
    public void headSignRowSignsInAfterTheDialogClosed() {
        Activity centre = openCentreUnsigned();
        assertEquals("closing the dialog signed in", 0, SERVER.server().store().list("signIns").size());
        View signRow = centre.findViewById(R.id.linear_sign_immediately);
        TextView signed = centre.findViewById(R.id.task_sign_immediately);
        tap(signRow);
        waitUntil("the sign-in did not reach the server", () -> SERVER.server().store().list("signIns").size() == 1);
        assertEquals(125L, Store.number(SERVER.server().store().find("users", "userId", 10001), "bmdNum", 0));
        waitUntil("the head does not show 已签到", () -> signed.isShown() && "已签到".equals(signed.getText().toString()) && !signRow.isShown());
        waitShown("已连续签到 1 天");
    }

    /** Douyin welfare (bm://external.tiktok, from the earn-beans centre's new-user task): the page shows its two steps;
     *  立即绑定 asks Douyin for the authorisation, which a phone without Douyin refuses (请先安装抖音), and 去关注 waits
     *  for the binding. Bound, the page says as whom, and 去关注 opens the follow guide, whose button opens the official
     *  account in the Douyin app once it is installed. */
    @Test
    public void douyinWelfareBindsAndOpensTheFollowGuide() {
        Store store = SERVER.server().store();
        store.add("tasks", json("{\"taskId\": 903, \"code\": \"task_follow_tiktok\", \"name\": \"关注抖音\", \"description\": \"绑定并关注官方抖音号\","
                + " \"kind\": \"newUser\", \"times\": 1, \"jumpUrl\": \"bm://external.tiktok\", \"taskReward\": {\"type\": \"point\", \"amount\": 30}}"));
        Activity centre = openCentreUnsigned();
        waitShown("关注抖音");
        tap(rowOf(centre, "关注抖音").findViewById(R.id.task_center_novice_status));
        Activity page = waitFor(WELFARE + "SetTiktokActivity");
        waitShown("第一步：绑定抖音账号");
        waitShown("第二步：关注官方抖音号");
        waitShown("0/2");
        TextView bind = page.findViewById(R.id.btn_bind_now);
        TextView follow = page.findViewById(R.id.btn_interest);
        int windowHeight = page.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.view_bg, R.id.view_binding_tiktok_bg, R.id.view_line, R.id.view_interest_bm_tiktok_bg}) {
            View plain = page.findViewById(id);
            assertTrue(page.getResources().getResourceEntryName(id) + " is " + plain.getHeight() + " px high",
                    plain.getHeight() > 0 && plain.getHeight() < windowHeight / 2);
        }
        assertEquals("立即绑定", bind.getText().toString());
        assertTrue("去关注 takes taps before the binding", !follow.isEnabled());
        tap(bind);
        waitToast(page.getString(R.string.mod_tiktok_not_installed));
        // Bound (as the Douyin authorisation would have left it), the page says as whom and 去关注 opens the guide.
        JsonObject tiktok = new JsonObject();
        tiktok.addProperty("nickname", "农场主的抖音");
        tiktok.addProperty("followStatus", 0);
        store.find("users", "userId", 10001).add("tiktok", tiktok);
        page.finish();
        waitFor(WELFARE + "EarnBeansCenterActivity");
        tap(rowOf(centre, "关注抖音").findViewById(R.id.task_center_novice_status));
        Activity bound = waitFor(WELFARE + "SetTiktokActivity");
        waitShown("已绑定抖音：农场主的抖音");
        waitShown("1/2");
        TextView boundFollow = bound.findViewById(R.id.btn_interest);
        assertTrue("立即绑定 still takes taps once bound", !((TextView) bound.findViewById(R.id.btn_bind_now)).isEnabled());
        assertTrue("去关注 takes no taps once bound", boundFollow.isEnabled());
        tap(boundFollow);
        waitUntil("the follow guide does not show", () -> driver.dialogView(R.id.tv_go_tiktok) != null);
        tap(driver.dialogView(R.id.tv_go_tiktok));
        waitToast("未安装此应用");
        android.content.pm.PackageInfo douyin = new android.content.pm.PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        douyin.applicationInfo = new android.content.pm.ApplicationInfo();
        douyin.applicationInfo.packageName = douyin.packageName;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(douyin);
        tap(driver.dialogView(R.id.tv_go_tiktok));
        waitUntil("the official account is not opened in Douyin", () -> driver.toOtherApps.stream()
                .anyMatch(i -> i.getData() != null && "snssdk1128".equals(i.getData().getScheme())));
        waitUntil("the follow guide stays", () -> driver.showingDialog() == null);
    }

    /** The recharge rebate lists the games with activities, whose apply button opens the activity's rebate page; the records tab shows a rejected application, which is applied
     *  for again from its row: refused while the role name is blank, then under review with the form's values. */
    @Test
    public void rebateIsAppliedForAgainFromTheRecords() {
        Store store = SERVER.server().store();
        store.add("rebateApplications", json("{\"id\": 71, \"userId\": 10001, \"appId\": 3, \"childUserId\": 30003, \"rebateDate\": \"2026-12-08\","
                + " \"rebateAmount\": 500, \"applicationState\": 5, \"failReason\": \"角色名不符\", \"gameRoleName\": \"错名\", \"gameRoleId\": \"88\","
                + " \"gameServiceName\": \"1区\", \"contact\": \"12345\", \"applicationTime\": \"2026-12-09 10:00:00\"}"));
        logIn("tester", "pass1234");
        tapMenu("充值返利");
        Activity rebate = waitFor("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity");
        waitShown("充值返利 满100返10");
        tapText(rebate.getString(R.string.mod_rebate_apply));
        Activity web = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        assertTrue(String.valueOf(web.getIntent().getExtras()), String.valueOf(web.getIntent().getExtras()).contains("selfrebate/newRebate?activityId=61"));
        web.onBackPressed();
        waitFor("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity");
        tapText(rebate.getString(R.string.application_record));
        androidx.viewpager.widget.ViewPager pages = rebate.findViewById(R.id.view_pager);
        waitUntil("the records' page does not come into sight", () -> pages.getWidth() > 0 && pages.getScrollX() == pages.getWidth());
        waitUntil("the rejected application is not listed", () -> AppDriver.findText(rebate.getWindow().getDecorView(), rebate.getString(R.string.re_apply)) != null);
        tap(AppDriver.findText(rebate.getWindow().getDecorView(), rebate.getString(R.string.re_apply)));
        Activity submit = waitFor(WELFARE + "rebate.RebateApplySubmitActivity");
        waitUntil("the application's role is not filled in", () -> "错名".equals(((TextView) submit.findViewById(R.id.et_role_name)).getText().toString()));
        type(R.id.et_role_name, "");
        tap(R.id.btn_submit);
        waitToast("请填写角色名");
        type(R.id.et_role_name, "农场主");
        tap(R.id.btn_submit);
        waitUntil("the submit screen did not close", () -> !driver.isOnTop(submit.getClass().getName()));
        JsonObject app = store.find("rebateApplications", "id", 71);
        assertEquals(1L, Store.number(app, "applicationState", 0));
        assertEquals("农场主", Store.string(app, "gameRoleName", ""));
    }

    /** The rebate list's link to the ignored activities leaves once none is ignored any more (the list reloads when
     *  the user comes back from an activity's page). */
    @Test
    public void ignoredLinkLeavesTheRebateListOnceNoneIsIgnored() {
        Store store = SERVER.server().store();
        store.add("rebateActivities", json("{\"gameActivityId\": 62, \"appId\": 1, \"activityName\": \"首充返利 满50返5\","
                + " \"applicationEndTime\": \"2026-12-31\", \"type\": 2, \"batchApply\": 0, \"ignoredBy\": [10001]}"));
        logIn("tester", "pass1234");
        tapMenu("充值返利");
        Activity rebate = waitFor("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity");
        String link = rebate.getString(R.string.view_ignore_activity, 1);
        waitShown(link);
        store.find("rebateActivities", "gameActivityId", 62).add("ignoredBy", new com.google.gson.JsonArray());
        tapText(rebate.getString(R.string.mod_rebate_apply));
        waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity").onBackPressed();
        waitFor("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity");
        waitShown("首充返利 满50返5");
        assertTrue(link + " still shows", !shows(link));
    }

    /** The rebate list's link opens the ignored activities, whose screen binds its single-game panel with the rest. */
    @Test
    public void ignoredLinkOpensTheIgnoredScreenWithItsPanelBound() {
        SERVER.server().store().add("rebateActivities", json("{\"gameActivityId\": 62, \"appId\": 1, \"activityName\": \"首充返利 满50返5\","
                + " \"applicationEndTime\": \"2026-12-31\", \"type\": 2, \"batchApply\": 0, \"ignoredBy\": [10001]}"));
        logIn("tester", "pass1234");
        tapMenu("充值返利");
        Activity rebate = waitFor("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity");
        String link = rebate.getString(R.string.view_ignore_activity, 1);
        waitShown(link);
        tapText(link);
        Activity ignored = waitFor(WELFARE + "rebate.IgnoredActivity");
        ActivityIgnoredBinding b = (ActivityIgnoredBinding) ((BmBaseActivity<?>) ignored).bindingOf();
        waitUntil("the single-game panel's bindings stay pending", () -> !b.hasPendingBindings() && !b.includeSingleGame.hasPendingBindings());
    }

    /** The new-user welfare lists the games; receiving with none chosen is refused, a chosen game's gift code is received
     *  (one of its bag's codes, recorded for the user) and shown on the exchange code page. */
    @Test
    public void freeGameGiftIsReceivedForTheChosenGame() throws InterruptedException {
        Store store = SERVER.server().store();
        store.add("welfareGiftBags", json("{\"appId\": 1, \"name\": \"星河远征新手礼包\", \"instructions\": \"进入游戏后在设置中兑换\","
                + " \"cdks\": [\"XH-2026-0001\", \"XH-2026-0002\"]}"));
        logIn("tester", "pass1234");
        tapMenu("新人福利");
        Activity free = waitFor("com.torvenix.pellanix.ui.activity.GameFreeActivity");
        waitShown("星河远征");
        tap(R.id.tv_determine);
        waitToast(free.getString(R.string.game_free_choose_one));
        View row = AppDriver.findText(free.getWindow().getDecorView(), "星河远征");
        androidx.recyclerview.widget.RecyclerView list = free.findViewById(R.id.recycler_view);
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row);
        Thread.sleep(2100); // the receive button takes one tap per two seconds (throttleFirst on the wall clock)
        tap(R.id.tv_determine);
        waitFor("com.torvenix.pellanix.ui.activity.GameExchangeCodeActivity");
        waitShown("兑换码：XH-2026-0001");
        waitShown("星河远征新手礼包");
        assertEquals(1, store.list("activityRecords").size());
        assertEquals(1, store.find("welfareGiftBags", "appId", 1).getAsJsonArray("cdks").size());
    }

    /** My web disk lists the user's approved upload; its share link is copied; in edit mode it is deleted after the
     *  confirmation, and leaves the store and the list. */
    @Test
    public void webDiskUploadIsSharedAndDeleted() {
        Store store = SERVER.server().store();
        String link = store.baseUrl() + "share/up/951";
        store.add("upApps", json("{\"id\": 951, \"userId\": 10001, \"sourceAppId\": 0, \"name\": \"存档助手\", \"icon\": \"\", \"packageName\": \"com.example.standin.saver\","
                + " \"versionName\": \"1.2\", \"versionCode\": \"12\", \"size\": 1048576, \"sizeStr\": \"1.0MB\", \"downloadUrl\": \"\", \"features\": \"备份存档\","
                + " \"status\": 3, \"shareStatus\": 1, \"authStatus\": 1, \"wordCommand\": \"\", \"shareUrl\": \"" + link + "\","
                + " \"submitTime\": \"2026-12-12 08:00:00\", \"auditReason\": \"\"}"));
        store.add("upApps", json("{\"id\": 953, \"userId\": 10001, \"sourceAppId\": 0, \"name\": \"地图备份\", \"icon\": \"\", \"packageName\": \"com.example.standin.mapsave\","
                + " \"versionName\": \"1.0\", \"versionCode\": \"10\", \"size\": 1048576, \"sizeStr\": \"1.0MB\", \"downloadUrl\": \"\", \"features\": \"备份地图\","
                + " \"status\": 3, \"shareStatus\": 0, \"authStatus\": 1, \"wordCommand\": \"\", \"shareUrl\": \"\","
                + " \"submitTime\": \"2026-12-11 08:00:00\", \"auditReason\": \"\"}"));
        logIn("tester", "pass1234");
        tapMenu("我的网盘");
        Activity disk = waitFor("com.torvenix.zalroren.ui.activity.MyWebDiskActivity");
        waitShown("存档助手");
        tap(rowOf(disk, "存档助手").findViewById(R.id.copy_url));
        waitToast(disk.getString(R.string.mod_copied));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) disk.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A shared upload is not deleted; one not shared is.
        tap(R.id.tv_edit);
        waitUntil("the delete button does not show", () -> rowOf(disk, "地图备份").findViewById(R.id.iv_delect).isShown());
        tap(rowOf(disk, "存档助手").findViewById(R.id.iv_delect));
        waitShown("已分享的资源暂不支持删除，请联系客服处理。（口令分享资源可支持取消分享后删除）");
        tapText("好的");
        tap(rowOf(disk, "地图备份").findViewById(R.id.iv_delect));
        waitShown("是否确定删除资源？");
        tapText("确定");
        waitUntil("the upload is still in the store", () -> store.find("upApps", "id", 953) == null);
        waitUntil("the upload is still listed", () -> AppDriver.findText(disk.getWindow().getDecorView(), "地图备份") == null);
        assertTrue(store.find("upApps", "id", 951) != null);
    }

    /** My web disk's uploading tab shows an upload kept on the phone with the app icon stored with it. */
    @Test
    public void webDiskUploadingTabShowsTheStoredIcon() throws java.io.IOException {
        logIn("tester", "pass1234");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        com.pellanix.greendaolib.bean.AppWebDiskInfo upload = new com.pellanix.greendaolib.bean.AppWebDiskInfo();
        upload.setUserId(app.util3.SystemUserCache.getSystemUserCache().userId);
        upload.setName("存档助手");
        upload.setIdentification("com.example.standin.saver");
        upload.setPackageName("com.example.standin.saver");
        upload.setUploadTime("2026-12-12 08:00");
        upload.setIcon(png.toByteArray());
        com.pellanix.greendaolib.db.SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao().insertOrReplace(upload);
        tapMenu("我的网盘");
        Activity disk = waitFor("com.torvenix.zalroren.ui.activity.MyWebDiskActivity");
        tapText("上传中");
        waitShown("存档助手");
        com.torvenix.pellanix.basecommons.view.BmRoundCardImageView icon = rowOf(disk, "存档助手").findViewById(R.id.iv_app_icon);
        waitUntil("the row's icon shows no image of the stored icon",
                () -> icon.getIconImageView().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** The list row showing the text. */
    static View rowOf(Activity activity, String text) {
        View row = AppDriver.findText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** An uploader's page (the Mine menu's entry with the uploader's id) lists the uploader's approved uploads, not
     *  those under review. */
    @Test
    public void uploaderPageListsTheApprovedUploads() {
        Store store = SERVER.server().store();
        store.add("menus", json("{\"id\": 196, \"name\": \"我的上云\", \"title\": \"我的上云\", \"terminal\": \"android\", \"childs\": ["
                + "{\"id\": 197, \"code\": \"up_user\", \"name\": \"我的资源\", \"title\": \"我的资源\", \"jumpUrl\": \"bm://page.my.upUserResource?extraUpId=10001\", \"terminal\": \"android\"}]}"));
        store.add("upApps", json("{\"id\": 952, \"userId\": 10001, \"sourceAppId\": 0, \"name\": \"地图编辑器\", \"icon\": \"\", \"packageName\": \"com.example.standin.map\","
                + " \"versionName\": \"3.0\", \"versionCode\": \"30\", \"size\": 2097152, \"sizeStr\": \"2.0MB\", \"downloadUrl\": \"\", \"features\": \"编辑地图\","
                + " \"status\": 3, \"shareStatus\": 0, \"authStatus\": 1, \"wordCommand\": \"\", \"submitTime\": \"2026-12-11 08:00:00\", \"auditReason\": \"\"}"));
        logIn("tester", "pass1234");
        tapMenu("我的资源");
        Activity page = waitFor("com.torvenix.zalroren.ui.activity.MyUpUserResourceActivity");
        waitShown("地图编辑器");
        // The seed's upload of this user is still under review.
        assertEquals(null, AppDriver.findText(page.getWindow().getDecorView(), "我的工具"));
    }

    /** On an uploader's page, a name searched after a word command (20 characters or more) finds the uploads
     *  holding the name: the word command does not stay in the request. */
    @Test
    public void uploaderPageSearchesANameAfterAWordCommand() {
        Store store = SERVER.server().store();
        store.add("menus", json("{\"id\": 196, \"name\": \"我的上云\", \"title\": \"我的上云\", \"terminal\": \"android\", \"childs\": ["
                + "{\"id\": 197, \"code\": \"up_user\", \"name\": \"我的资源\", \"title\": \"我的资源\", \"jumpUrl\": \"bm://page.my.upUserResource?extraUpId=10001\", \"terminal\": \"android\"}]}"));
        store.add("upApps", json("{\"id\": 952, \"userId\": 10001, \"sourceAppId\": 0, \"name\": \"地图编辑器\", \"icon\": \"\", \"packageName\": \"com.example.standin.map\","
                + " \"versionName\": \"3.0\", \"versionCode\": \"30\", \"size\": 2097152, \"sizeStr\": \"2.0MB\", \"downloadUrl\": \"\", \"features\": \"编辑地图\","
                + " \"status\": 3, \"shareStatus\": 0, \"authStatus\": 1, \"wordCommand\": \"\", \"submitTime\": \"2026-12-11 08:00:00\", \"auditReason\": \"\"}"));
        logIn("tester", "pass1234");
        tapMenu("我的资源");
        Activity page = waitFor("com.torvenix.zalroren.ui.activity.MyUpUserResourceActivity");
        waitShown("地图编辑器");
        android.widget.EditText box = page.findViewById(R.id.et_search);
        box.setText("NOSUCHWORDCOMMAND12345");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the word command still lists the upload", () -> AppDriver.findText(page.getWindow().getDecorView(), "地图编辑器") == null);
        box.setText("地图");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitShown("地图编辑器");
    }

    /** 我要UP shows the server's banner; from its web disk link, a user whose real name is verified uploads an installed
     *  app chosen in the app chooser: through the OSS stand-in to up-app/add, under review. */
    @Test
    public void upStorageShowsItsBannerAndTheUploadOpensTheAppChooser() {
        Store store = SERVER.server().store();
        store.find("users", "userId", 10001).addProperty("realNameAuthentication", 1);
        install("com.example.standin.notes", "星图笔记");
        logIn("tester", "pass1234");
        tapMenu("我要UP");
        Activity up = waitFor("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity");
        waitUntil("the banner shows no page", () -> up.findViewById(R.id.img_banner) != null);
        assertTrue(up.findViewById(R.id.img_banner) instanceof com.facebook.drawee.view.SimpleDraweeView);
        // 合集: the server's collections, each a page of its child collections; a child opens its games.
        tapText(up.getString(R.string.mod_up_collection));
        androidx.viewpager.widget.ViewPager pages = up.findViewById(R.id.viewPager);
        waitUntil("the collections' page does not come into sight", () -> pages.getWidth() > 0 && pages.getScrollX() == pages.getWidth());
        waitShown("休闲合集");
        waitShown("种田经营");
        tapText("种田经营");
        waitFor("com.torvenix.zalroren.ui.activity.GameCollectionActivity");
        driver.topActivity().finish();
        waitFor("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity");
        tap(R.id.tv_cloud);
        waitFor("com.torvenix.zalroren.ui.activity.MyWebDiskActivity");
        tap(R.id.add_update);
        waitFor("com.torvenix.zalroren.ui.MainPickerActivity");
        tap(R.id.app_layout);
        waitFor("com.torvenix.zalroren.ui.ApplicationFinderAbility");
        waitShown("本地应用");
        waitShown("本地安装包");
        waitShown("星图笔记");
        tap(rowOf(driver.topActivity(), "星图笔记"));
        Activity picker = waitFor("com.torvenix.zalroren.ui.MainPickerActivity");
        waitUntil("the picked app is not shown", () -> picker.findViewById(R.id.hiddenAppInfo).isShown());
        type(R.id.etContentDescription, "记笔记的小工具");
        tap(R.id.cbAgreementLicense);
        tap(R.id.btnPublishImmediately);
        waitUntil("the upload did not reach up-app/add", () -> store.find("upApps", "packageName", "com.example.standin.notes") != null);
        JsonObject added = store.find("upApps", "packageName", "com.example.standin.notes");
        assertEquals("记笔记的小工具", Store.string(added, "features", ""));
        assertTrue("the upload is not under review", Store.number(added, "status", 3) < 3);
    }

    /** 我要UP's search shows the searches stored before as tags; clearing them takes the tags off the page. */
    @Test
    public void upSearchHistoryIsCleared() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("up_search_history", "旧搜索甲#旧搜索乙");
        logIn("tester", "pass1234");
        tapMenu("我要UP");
        waitFor("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity");
        tap(R.id.id_tv_view_actionBar_rightBtn);
        Activity search = waitFor("com.torvenix.zalroren.ui.activity.UpResourceZoneActivity");
        waitShown("旧搜索甲");
        tap(R.id.view_delete);
        waitUntil("the cleared searches still show", () -> AppDriver.findText(search.getWindow().getDecorView(), "旧搜索") == null);
    }

    /** An app installed on the phone: its package and an APK file the upload reads. */
    static void install(String packageName, String label) {
        java.io.File apk = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(apk))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[] {3, 0, 8, 0});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.versionCode = 1;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static String day(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(c.getTime());
    }
}

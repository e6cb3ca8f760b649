package com.torvenix.pellanix.start.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewpager.widget.ViewPager;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import com.torvenix.pellanix.webmodule.utils.JavaScriptCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Store;

/** The main screen's event-driven jumps, its pop-ups, and the reports, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends UserJobRun {

    static final String MAIN_SCREEN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    /** The index of the one checked tab, -1 when none or more than one is checked. */
    static int checkedTab(RadioGroup tabs) {
        int checked = -1;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((RadioButton) tabs.getChildAt(i)).isChecked()) {
                if (checked >= 0) return -1;
                checked = i;
            }
        }
        return checked;
    }

    /** The video home link shows the community page with its tab checked (the home tab stayed checked); a page
     *  opened from the main screen that links to the community tab closes, and the main screen shows that tab. */
    @Test
    public void theVideoHomeAndCommunityLinksShowTheCommunityTab() {
        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        ViewPager pages = main.findViewById(R.id.tab_content);
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.video.home", new Bundle());
        waitUntil("the video home shows page " + pages.getCurrentItem() + " under tab " + checkedTab(tabs),
                () -> pages.getCurrentItem() == 3 && checkedTab(tabs) == 3);
        tap(tabs.getChildAt(0));
        waitUntil("the home tab does not show", () -> pages.getCurrentItem() == 0 && checkedTab(tabs) == 0);

        PageJumpUtil.INSTANCE.openPage(main, "bm://page.singleGame", new Bundle());
        Activity single = waitFor("com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity");
        PageJumpUtil.INSTANCE.openPage(single, "bm://tab.community", new Bundle());
        waitFor(MAIN_SCREEN);
        waitUntil("the community link shows page " + pages.getCurrentItem() + " under tab " + checkedTab(tabs),
                () -> pages.getCurrentItem() == 3 && checkedTab(tabs) == 3);
    }

    /** A click on a tab's icon, as an accessibility service sends it, shows that tab's page: the game library's too. The
     *  MOD logo over the middle tab takes no click of its own. */
    @Test
    public void eachTabsIconShowsItsPage() {
        ViewGroup icons = main.findViewById(R.id.linear_lottie);
        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        ViewPager pages = main.findViewById(R.id.tab_content);
        for (int i = icons.getChildCount() - 1; i >= 0; i--) {
            int tab = i;
            assertTrue("the icon of tab " + tab + " takes no click",
                    icons.getChildAt(tab).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
            waitUntil("the icon of tab " + tab + " shows page " + pages.getCurrentItem() + " under tab " + checkedTab(tabs),
                    () -> pages.getCurrentItem() == tab && checkedTab(tabs) == tab);
        }
        assertFalse(main.findViewById(R.id.main_modifier_icon).isClickable());
    }

    /** A notice of the message centre opens its page; the report button the page sets reports that message, which
     *  the server keeps with the reason and the words added. */
    @Test
    public void aNoticesPageReportsTheNotice() {
        Store store = SERVER.server().store();
        store.add("messages", JsonParser.parseString("{\"id\": 71, \"userId\": 10001, \"type\": 3, \"parentId\": 0, \"title\": \"中奖通知\","
                + " \"introduction\": \"恭喜获得大奖，点此领取\", \"typeName\": \"公告\", \"readState\": 0, \"promptType\": 1, \"expireFlag\": 1,"
                + " \"pushTimeStr\": \"2026-12-05 10:00\", \"jumpUrl\": \"" + store.baseUrl() + "h5/notice-71.html\"}").getAsJsonObject());
        store.add("reportReasons", JsonParser.parseString("{\"id\": 71, \"module\": \"MESSAGE_ACCUSATION\", \"content\": \"虚假中奖信息\"}").getAsJsonObject());
        logIn("tester", "pass1234");
        tap(openMine().messageView);
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity");
        waitShown("社区作者 回复了你");
        tapText("公告");
        waitShown("中奖通知");
        tapText("中奖通知");
        Activity web = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        ((JavaScriptCallback) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("obj")).setActionBarRightTitle("举报");
        waitShown("举报");
        tapText("举报");
        waitFor("com.torvenix.pellanix.basecommons.ui.TipOffActivity");
        waitShown("虚假中奖信息");
        tapText("虚假中奖信息");
        ((EditText) driver.topActivity().findViewById(R.id.report_et)).setText("骗人点链接");
        tapText(driver.topActivity().getString(R.string.submit));
        waitToast("举报成功");
        JsonObject report = store.find("tipOffs", "targetId", 71);
        assertEquals("3", Store.string(report, "targetTypes", ""));
        assertEquals("虚假中奖信息", Store.string(report, "reason", ""));
        assertEquals("骗人点链接", Store.string(report, "postscript", ""));
        assertEquals(10001, Store.number(report, "userId", 0));
    }

    /** A new user's expiring welfare shows when the main screen comes back; its cover activates it on the server and
     *  opens its page, and the newcomer dialog follows with the activity's rewards. */
    @Test
    public void aNewUsersExpiringWelfareIsActivatedAndTheNewcomerRewardsFollow() {
        Store store = SERVER.server().store();
        store.add("newUserWelfares", JsonParser.parseString("{\"activityCode\": \"newUser-Welfare\", \"coverImg\": \"" + store.baseUrl()
                + "static/img/welfare-cover.png\", \"jumpUrl\": \"" + store.baseUrl() + "h5/newcomer.html\", \"commonContent\": \"新人专享\","
                + " \"giftBagContent\": \"开服礼包\", \"giftBagGoods\": {\"name\": \"龙纹礼包\"},"
                + " \"reward\": [{\"name\": \"满30减6券\", \"grantNum\": 2}, {\"name\": \"月卡\", \"grantNum\": 1}]}").getAsJsonObject());
        store.add("newUserQualifications", JsonParser.parseString("{\"userId\": 10001, \"activityCode\": \"newUser-Welfare\", \"expireTimestamp\": "
                + (System.currentTimeMillis() + 3 * 86_400_000L) + "}").getAsJsonObject());
        logIn("tester", "pass1234");
        com.torvenix.pellanix.vm.MainVM vm = ((com.torvenix.pellanix.mvp.ui.activity.MainActivity) main).getMainVM();
        waitUntil("the expiring welfare did not come", () -> dialogOf(app.dialog.ExpireWelfareDialog.class) != null || vm.getNewbieExpireWelfare() != null);
        if (dialogOf(app.dialog.ExpireWelfareDialog.class) == null) {
            // The answer came after the main screen was back in front: it shows on its next return.
            tap(openMine().settingView);
            waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity");
            driver.topActivity().finish();
            waitFor(MAIN_SCREEN);
        }
        waitUntil("no expiring welfare shows", () -> dialogOf(app.dialog.ExpireWelfareDialog.class) != null);
        tap(dialogOf(app.dialog.ExpireWelfareDialog.class).getBinding().b);
        waitUntil("the welfare is not activated on the server", () ->
                store.find("newUserQualifications", "userId", 10001).has("activated"));
        Activity page = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").startsWith(store.baseUrl() + "h5/newcomer.html"));
        waitUntil("the newcomer rewards do not show", () -> dialogOf(app.dialog.NewerWelfareDialog.class) != null
                && AppDriver.findText(dialogOf(app.dialog.NewerWelfareDialog.class).getWindow().getDecorView(), "满30减6券X2") != null
                && AppDriver.findText(dialogOf(app.dialog.NewerWelfareDialog.class).getWindow().getDecorView(), "龙纹礼包") != null);
        // The home page counts the welfare's three days down, the days apart from the hours.
        android.widget.TextView left = main.findViewById(R.id.tv_welfare_newbie_expire_time);
        waitUntil("the welfare's time left does not show", () -> left.getText().length() > 0);
        assertTrue(left.getText().toString(), left.getText().toString().matches("2天 \\d\\d:\\d\\d:\\d\\d"));
    }

    /** The newcomer dialog closed by its label without receiving shows again when next offered; its rewards received
     *  (the gift-bag design, once the server has them), it shows no more. */
    @Test
    public void theNewcomerRewardsShowAgainUntilReceived() {
        logIn("tester", "pass1234");
        com.torvenix.pellanix.mvp.ui.activity.MainActivity home = (com.torvenix.pellanix.mvp.ui.activity.MainActivity) main;
        home.showDialog();
        waitUntil("the newcomer rewards do not show", () -> dialogOf(app.dialog.NewerWelfareDialog.class) != null);
        tap(dialogOf(app.dialog.NewerWelfareDialog.class).getBinding().rewardStatusText);
        waitUntil("the newcomer rewards do not close", () -> dialogOf(app.dialog.NewerWelfareDialog.class) == null);
        SERVER.server().store().add("newUserWelfares", JsonParser.parseString("{\"activityCode\": \"newUser-Welfare\", \"commonContent\": \"新人专享\","
                + " \"giftBagContent\": \"开服礼包\", \"giftBagGoods\": {\"name\": \"龙纹礼包\"}}").getAsJsonObject());
        home.showDialog();
        waitUntil("closed unreceived, the newcomer rewards do not show again", () -> dialogOf(app.dialog.NewerWelfareDialog.class) != null
                && dialogOf(app.dialog.NewerWelfareDialog.class).getBinding().receiveButton.isShown());
        tap(dialogOf(app.dialog.NewerWelfareDialog.class).getBinding().receiveButton);
        waitUntil("the newcomer rewards do not close", () -> dialogOf(app.dialog.NewerWelfareDialog.class) == null);
        home.showDialog();
        assertTrue("received, the newcomer rewards show again", dialogOf(app.dialog.NewerWelfareDialog.class) == null);
    }

    /** A user's VIP upgrade and the game the server asks the user to rate (not one the user has rated) show over the
     *  main screen; the upgrade's reward is taken once, and a rating opens the comment page of that game. */
    @Test
    public void theVipUpgradeAndTheRatingPopUpShowOverTheMainScreen() {
        Store store = SERVER.server().store();
        store.find("users", "userId", 10001).addProperty("vipLevelTold", 0);
        store.add("vipUpgradeAwards", JsonParser.parseString("{\"level\": 1, \"title\": \"领取升级礼包\","
                + " \"awardList\": [{\"name\": \"升级券\", \"num\": 1}]}").getAsJsonObject());
        store.add("recommendPops", JsonParser.parseString("{\"userId\": 10001, \"appId\": 1, \"text\": \"星河远征好玩吗\"}").getAsJsonObject());
        store.add("recommendPops", JsonParser.parseString("{\"userId\": 10001, \"appId\": 3, \"text\": \"像素农场好玩吗\"}").getAsJsonObject());
        store.add("comments", JsonParser.parseString("{\"id\": 7101, \"targetId\": 3, \"targetType\": 1, \"userId\": 10002, \"score\": 4}").getAsJsonObject());
        store.add("comments", JsonParser.parseString("{\"id\": 7102, \"targetId\": 3, \"targetType\": 1, \"userId\": 10002, \"score\": 5}").getAsJsonObject());
        logIn("tester", "pass1234");
        waitUntil("no VIP upgrade shows", () -> dialogOf(app.dialog.VipUpgradeDialog.class) != null);
        com.torvenix.pellanix.databinding.DialogVipUpgradeBinding upgrade = dialogOf(app.dialog.VipUpgradeDialog.class).getBinding();
        assertEquals("恭喜，您已升级至VIP1", upgrade.contentTextView.getText().toString());
        assertEquals("领取升级礼包", upgrade.buttonTextView.getText().toString());
        tap(upgrade.closeImageView);
        waitToast("领取成功");
        assertEquals(1, Store.number(store.find("users", "userId", 10001), "vipLevelTold", 0));

        waitUntil("no rating pop-up shows", () -> dialogOf(app.dialog.PostCommentDialog.class) != null);
        com.torvenix.pellanix.databinding.DialogPostCommentBinding rate = dialogOf(app.dialog.PostCommentDialog.class).getBinding();
        assertEquals("像素农场好玩吗", rate.tvCommentIntroduction.getText().toString());
        assertEquals("像素农场", rate.tvGameName.getText().toString());
        assertEquals("4.5", rate.tvGameScore.getText().toString());
        tap(rate.radioGroup.findViewById(R.id.rb_wonderful));
        Activity comment = waitFor("com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity");
        assertEquals(3, comment.getIntent().getIntExtra("appId", 0));
        assertEquals(4f, comment.getIntent().getFloatExtra("starStep", 0f), 0f);
    }

    /** Customer service: a user whose VIP level has the service privilege gets the VIP customer service over the main
     *  screen once; its QQ row opens the service's page. */
    @Test
    public void aVipUserGetsTheCustomerServiceOnce() {
        Store store = SERVER.server().store();
        store.find("users", "userId", 10001).addProperty("vipLevel", 5);
        store.object("vipCustomerService").addProperty("text", "VIP专属客服为您服务");
        store.object("vipCustomerService").addProperty("qqType", 2);
        store.object("vipCustomerService").addProperty("qqUrl", store.baseUrl() + "h5/vip-service.html");
        logIn("tester", "pass1234");
        waitUntil("no customer service shows", () -> dialogOf(app.dialog.VipCustomerServiceDialog.class) != null);
        com.torvenix.pellanix.databinding.DialogVipCustomerServiceBinding service = dialogOf(app.dialog.VipCustomerServiceDialog.class).getBinding();
        assertEquals("VIP专属客服为您服务", service.contentText.getText().toString());
        tap(service.qqContactLayout);
        Activity page = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").startsWith(store.baseUrl() + "h5/vip-service.html"));
        assertTrue(store.find("users", "userId", 10001).has("vipCustomerServiceShown"));
    }

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The showing dialog of that class, or null. */
    static <T extends Dialog> T dialogOf(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }
}

package com.torvenix.pellanix.start.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** Jobs F1, F3, F5 (the welfare centre) and J1-J3 (the web disk and UP resources) of a logged-in user, from the Mine tab's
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
        List<View> all = new ArrayList<>();
        collect(main.getWindow().getDecorView(), name, all);
        View item = all.get(all.size() - 1);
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

    /** F1: the earn-beans centre lists the daily and new-user tasks in rows a user scrolls to, below the watch-video task;
     *  the running anniversary counts down to its end; signing in from the sign dialog credits the beans the page then shows;
     *  the dialog leaves with the screen. */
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
                + (now - 86_400_000L) + "\", \"activityEndTime\": \"" + (now + 3 * 86_400_000L) + "\", \"rewardIncreaseProportion\": \"1.5\"}");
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
        // The sign dialog (today not signed): signing in credits the third day's beans (10) to the user's 120.
        waitUntil("no sign dialog shows", () -> driver.dialogView(R.id.btn_sign_immediately) != null);
        tap(driver.dialogView(R.id.btn_sign_immediately));
        waitUntil("the sign-in did not reach the server", () -> Store.number(store.find("users", "userId", 10001), "bmdNum", 0) == 130);
        waitUntil("the page does not show the new bean count", () -> showsContaining(centre.getWindow().getDecorView(), "130"));
        centre.finish();
        waitFor(MAIN_ACTIVITY);
        assertEquals("a sign dialog stays showing after the screen closed", null, driver.showingDialog());
    }

    /** F1: the home tab's sign icon shows for a user who has not signed today; it opens the earn-beans centre, which signs in
     *  at once, and the icon leaves the home tab once signed. */
    @Test
    public void homeSignIconSignsInOnce() {
        logIn("tester", "pass1234");
        ((android.widget.RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(0).performClick();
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

    static String day(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(c.getTime());
    }
}

package com.torvenix.pellanix.start.welfare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The time-limited tasks of a logged-in user: the activity centre's task row, which the main screen's switches
 *  show, and a game's detail page's task row open the running tasks with the user's progress in each game. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTaskJobTest extends UserJobRun {

    static final String CENTRE = "com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter";
    static final String TASKS = "com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity";
    static final String DETAIL = "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity";
    static final String MAIN_ACTIVITY = WelfareJobsTest.MAIN_ACTIVITY;

    /** The server's switch of the experience tasks is on; a task ran out yesterday. */
    @Override
    protected void beforeStart() {
        Store store = SERVER.server().store();
        store.object("configs").addProperty("experience_task_switch", "{\"switch\": \"on\"}");
        store.add("limitTasks", WelfareJobsTest.json("{\"id\": 803, \"name\": \"周末冲榜\", \"description\": \"已结束\", \"classification\": \"experience\","
                + " \"startTime\": \"" + time(-5) + "\", \"endTime\": \"" + time(-1) + "\", \"rechargeAmount\": 0,"
                + " \"taskReward\": {\"type\": \"point\", \"amount\": 5}, \"appIds\": [8]}"));
    }

    static String time(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** The task's row in the list (the list's child that shows its name). */
    static View row(Activity tasks, String name) {
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (AppDriver.findText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        return null;
    }

    /** The state a task's row shows under one of its games. */
    static String state(View row, String game) {
        View name = AppDriver.findText(row, game);
        return name == null ? null : ((android.widget.TextView) ((View) name.getParent()).findViewById(R.id.time_task_game_state)).getText().toString();
    }

    /** The activity centre (the feed's bm://page.activity) shows the task row; it lists the running tasks (not the ended
     *  one) with the user's progress: a game played in the task's time done, one played before it not, the recharges of
     *  the task's days against its amount; the detail page of a game with a task shows the task, whose row opens the list. */
    @Test
    public void timeLimitedTasksFromTheActivityCentreAndTheDetailPage() {
        Store store = SERVER.server().store();
        store.add("limitTasks", WelfareJobsTest.json("{\"id\": 801, \"name\": \"体验新游赢豆\", \"description\": \"试玩任一游戏\", \"classification\": \"experience\","
                + " \"startTime\": \"" + time(-2) + "\", \"endTime\": \"" + time(5) + "\", \"rechargeAmount\": 0,"
                + " \"taskReward\": {\"type\": \"point\", \"amount\": 30}, \"appIds\": [8, 3]}"));
        store.add("limitTasks", WelfareJobsTest.json("{\"id\": 802, \"name\": \"充值赢币卡\", \"description\": \"充值满50元\", \"classification\": \"recharge\","
                + " \"startTime\": \"" + time(-2) + "\", \"endTime\": \"" + time(5) + "\", \"rechargeAmount\": 5000,"
                + " \"taskReward\": {\"type\": \"card\", \"amount\": 1000}, \"appIds\": [1]}"));
        store.add("playedApps", WelfareJobsTest.json("{\"userId\": 10001, \"appId\": 8, \"time\": \"" + time(-1) + "\"}"));
        store.add("rebateRecharges", WelfareJobsTest.json("{\"userId\": 10001, \"childUserId\": 30002, \"appId\": 1, \"rebateDate\": \""
                + time(0).substring(0, 10) + "\", \"rebateAmount\": 1999}"));
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.activity", new Bundle());
        Activity centre = waitFor(CENTRE);
        View taskRow = centre.findViewById(R.id.linear_coupon);
        waitUntil("the activity centre shows no task row", () -> taskRow.isShown() && taskRow.getHeight() > 0
                && AppDriver.findText(taskRow, centre.getString(R.string.time_limit_task_page)) != null);
        tap(taskRow);
        Activity tasks = waitFor(TASKS);
        waitShown("体验新游赢豆");
        waitShown("充值赢币卡");
        assertTrue("an ended task is listed", !shows("周末冲榜"));
        View experience = row(tasks, "体验新游赢豆");
        assertTrue("a game played in the task's time is not done", tasks.getString(R.string.completed).equals(state(experience, "三国棋局")));
        assertTrue("a game played before the task is done", tasks.getString(R.string.no_complete).equals(state(experience, "像素农场")));
        assertTrue("the recharge progress is not shown", String.format(tasks.getString(R.string.task_progress), "19", "50")
                .equals(state(row(tasks, "充值赢币卡"), "星河远征")));
        waitShown("10八门币卡");
        tasks.finish();
        waitFor(CENTRE);
        centre.finish();
        waitFor(MAIN_ACTIVITY);
        PageJumpUtil.INSTANCE.openPage(main, "bm://app.details?appId=8", new Bundle());
        Activity detail = waitFor(DETAIL);
        View container = detail.findViewById(R.id.task_container);
        waitUntil("the detail page shows no task row", () -> container.isShown() && AppDriver.findText(container, "体验新游赢豆") != null);
        tap(container);
        waitFor(TASKS);
        waitShown("体验新游赢豆");
    }

    /** Empty: with only an ended task and one not yet begun, the list says there is none. */
    @Test
    public void noRunningTaskShowsTheEmptyList() {
        Store store = SERVER.server().store();
        store.add("limitTasks", WelfareJobsTest.json("{\"id\": 804, \"name\": \"下周挑战\", \"description\": \"未开始\", \"classification\": \"experience\","
                + " \"startTime\": \"" + time(2) + "\", \"endTime\": \"" + time(9) + "\", \"rechargeAmount\": 0,"
                + " \"taskReward\": {\"type\": \"point\", \"amount\": 5}, \"appIds\": [8]}"));
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.activity", new Bundle());
        Activity centre = waitFor(CENTRE);
        View taskRow = centre.findViewById(R.id.linear_coupon);
        waitUntil("the activity centre shows no task row", taskRow::isShown);
        tap(taskRow);
        Activity tasks = waitFor(TASKS);
        waitShown(tasks.getString(R.string.time_limit_task_empty));
        assertTrue("a task not running is listed", !shows("下周挑战") && !shows("周末冲榜"));
    }
}

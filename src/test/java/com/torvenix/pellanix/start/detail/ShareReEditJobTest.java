package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.Store;

/**
 * Re-editing an upgrade, from the app's start: the user shared 星际农场 (approved) and 像素赛车, whose upgrade
 * to 2.1.0 the review sent back for editing (share state 4, with its reason). From the Mine tab's my-games share tab the
 * row's re-edit button opens the update screen on that upgrade (its update text filled in, no new package asked for);
 * a too short update text is refused; the edited one goes to the server (update-upgradeApp), which puts the upgrade
 * under review again, and the game's page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShareReEditJobTest extends GameDetailRun {

    private long appId;

    @Override
    protected void beforeStart() {
        super.beforeStart();
        Store store = SERVER.server().store();
        long farmId = store.nextId("apps", "app.id");
        store.add("apps", JsonParser.parseString("{app: {id: " + farmId + ", name: '星际农场', masterName: '星际农场', icon: '', state: 2},"
                + " biuApp: {appId: " + farmId + ", userId: 10001, state: 2, stateStr: '已通过', gainPointsStr: '获得50积分',"
                + " shareDateStr: '2026-11-20', identification: 'starfarm-12'},"
                + " androidPackage: {packageName: 'com.example.starfarm', version: '1.2.0', versionCode: '12', size: 150000,"
                + " sizeStr: '0.1M', downloadUrl: ''}, appScreenshots: []}").getAsJsonObject());
        appId = store.nextId("apps", "app.id");
        store.add("apps", JsonParser.parseString("{app: {id: " + appId + ", name: '像素赛车', masterName: '像素赛车', icon: '', state: 2},"
                + " biuApp: {appId: " + appId + ", userId: 10001, state: 4, stateStr: '未通过', auditReason: '更新说明过于简单',"
                + " shareDateStr: '2026-12-01', identification: 'pixelrace-201'},"
                + " androidPackage: {packageName: 'com.example.pixelrace', version: '2.0.1', versionCode: '201', size: 150000,"
                + " sizeStr: '0.1M', downloadUrl: ''},"
                + " appDetail: {features: '竞速', introduction: '像素风格的赛车游戏，十条赛道。'}, appScreenshots: [],"
                + " biuAppUpgradeRecords: [{id: 1, appId: " + appId + ", name: '像素赛车', icon: '', packageName: 'com.example.pixelrace',"
                + " version: '2.1.0', versionCode: '210', size: 160000, sizeStr: '0.2M', features: '竞速',"
                + " introduction: '像素风格的赛车游戏，十条赛道。', updateContent: '修复了一些问题。', appScreenshots: [], stateStr: '未通过'}]}")
                .getAsJsonObject());
    }

    @Test
    public void anUpgradeSentBackIsReEditedAndReviewedAgain() {
        logIn("tester", "pass1234");
        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        tapText(games.getString(R.string.biu_share));
        waitShown("已通过");
        waitShown("更新说明过于简单");
        tapText(games.getString(R.string.re_edit));
        Activity update = waitFor(ShareUpdateJobTest.UPDATE);
        waitShown("当前版本：2.1.0");
        assertEquals("修复了一些问题。", ((TextView) update.findViewById(R.id.edit_text)).getText().toString());
        TextView release = update.findViewById(R.id.id_tv_view_actionBar_rightTitle);
        tap(release);
        waitToast("更新内容不能少于10字");
        // Left and opened again: the screen's draft row of the game is not kept twice.
        update.onBackPressed();
        waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        tapText(games.getString(R.string.re_edit));
        update = waitFor(ShareUpdateJobTest.UPDATE);
        release = update.findViewById(R.id.id_tv_view_actionBar_rightTitle);
        type(R.id.edit_text, "新增两条雪地赛道，修复排行榜的显示。");
        tap(R.id.check_box);
        tap(release);
        waitFor(DetailJobsTest.DETAIL);
        waitShown("像素赛车");

        JsonObject shared = SERVER.server().store().find("apps", "app.id", appId);
        JsonArray records = shared.getAsJsonArray("biuAppUpgradeRecords");
        assertEquals(1, records.size());
        assertEquals("新增两条雪地赛道，修复排行榜的显示。", Store.string(records.get(0).getAsJsonObject(), "updateContent", ""));
        assertEquals("审核中", Store.string(records.get(0).getAsJsonObject(), "stateStr", ""));
        assertEquals(1, Store.number(shared, "biuApp.state", 0));
    }
}

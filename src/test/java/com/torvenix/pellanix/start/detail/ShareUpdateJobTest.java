package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.Store;

/**
 * Updating a shared game, from the app's start: the user's share of 像素赛车 2.0.1 has passed review; the phone
 * now has 2.1.0. From the Mine tab's my-games share tab the row's update button opens the update screen, which refuses a
 * release without update text, without a new package and with another game's package; with the new version picked its
 * APK goes to the OSS store and the release puts the upgrade under review on the server, and the game's page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShareUpdateJobTest extends GameDetailRun {

    static final String UPDATE = ShareApkJobTest.SHARE + "UpdateShareAppActivity";

    private long appId;

    @Override
    protected void beforeStart() {
        super.beforeStart();
        ShareApkJobTest.install("com.example.pixelrace", "像素赛车", "2.1.0", 210);
        ShareApkJobTest.install("com.example.starfarm", "星际农场", "1.2.0", 12);
        Store store = SERVER.server().store();
        appId = store.nextId("apps", "app.id");
        store.add("apps", JsonParser.parseString("{app: {id: " + appId + ", name: '像素赛车', masterName: '像素赛车', icon: '', state: 2},"
                + " biuApp: {appId: " + appId + ", userId: 10001, state: 2, stateStr: '已通过', gainPointsStr: '获得50积分',"
                + " shareDateStr: '2026-12-01', identification: 'pixelrace-201'},"
                + " androidPackage: {packageName: 'com.example.pixelrace', version: '2.0.1', versionCode: '201', size: 150000,"
                + " sizeStr: '0.1M', downloadUrl: ''},"
                + " appDetail: {features: '竞速', introduction: '像素风格的赛车游戏，十条赛道。'}, appScreenshots: []}").getAsJsonObject());
    }

    @Test
    public void anApprovedShareIsUpdatedToItsNewVersion() {
        logIn("tester", "pass1234");
        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        tapText(games.getString(R.string.biu_share));
        waitShown("已通过");
        tapText(games.getString(R.string.updata_game));
        Activity update = waitFor(UPDATE);
        waitShown("当前版本：2.0.1");
        TextView release = update.findViewById(R.id.id_tv_view_actionBar_rightTitle);
        tap(release);
        waitToast("请输入更新内容");
        type(R.id.edit_text, "新增两条雪地赛道，修复排行榜的显示。");
        tap(R.id.check_box);
        tap(release);
        waitToast("请添加应用更新包");
        choosePackage("星际农场");
        waitToast("包名不一致，请重新上传~");
        choosePackage("像素赛车");
        waitShown("更新版本：2.1.0");
        TextView progress = update.findViewById(R.id.text_view9);
        waitUntil("the APK upload did not finish: " + progress.getText(),
                () -> update.getString(R.string.update_app_uploadsuccess).equals(progress.getText().toString()));
        tap(release);
        waitFor(DetailJobsTest.DETAIL);
        waitShown("像素赛车");

        JsonObject shared = SERVER.server().store().find("apps", "app.id", appId);
        JsonObject record = shared.getAsJsonArray("biuAppUpgradeRecords").get(0).getAsJsonObject();
        assertEquals("2.1.0", Store.string(record, "version", ""));
        assertEquals("210", Store.string(record, "versionCode", ""));
        assertEquals("新增两条雪地赛道，修复排行榜的显示。", Store.string(record, "updateContent", ""));
        assertEquals("审核中", Store.string(record, "stateStr", ""));
        String url = Store.string(record, "downloadUrl", "");
        JsonObject apk = SERVER.server().store().find("ossObjects", "key", url.substring(url.indexOf("/oss/") + 5));
        assertNotNull(url, apk);
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "com.example.pixelrace.apk").length(),
                Store.number(apk, "size", 0));
    }

    /** The package tapped in the list of installed apps, back on the update screen. */
    private void choosePackage(String name) {
        tap(R.id.text_view5);
        waitFor(ShareApkJobTest.SHARE + "AppListActivity");
        waitShown(name);
        tapText(name);
        if (driver.showingDialog() != null) tapText(main.getString(R.string.uploadcontinue));
        waitFor(UPDATE);
    }
}

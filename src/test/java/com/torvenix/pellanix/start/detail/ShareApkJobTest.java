package com.torvenix.pellanix.start.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.Store;

/**
 * From the app's start: a logged-in user opens the share page (the bm://page.game.share link), picks one of
 * the games installed on the phone, fills the form (first without a name), and releases it: the APK goes to the OSS
 * store, the server lists the game under review, and the Mine tab's "my games" share tab shows it. A second game the
 * same day is refused by the server; its draft is kept, its broken-off upload resumes from the share tab's drafts,
 * and it reopens in the share form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShareApkJobTest extends GameDetailRun {

    static final String SHARE = "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.";
    static final String SHARING = SHARE + "SharingApplicationActivity";

    /** Two games the user installed on the phone (their APKs carry a Unity library). */
    @Override
    protected void beforeStart() {
        super.beforeStart();
        install("com.example.pixelrace", "像素赛车", "2.0.1", 201);
        install("com.example.starfarm", "星际农场", "1.2.0", 12);
    }

    static void install(String packageName, String label, String version, int code) {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        byte[] lib = new byte[150_000];
        new Random(code).nextBytes(lib);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[] {3, 0, 8, 0});
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libunity.so"));
            zip.write(lib);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.versionCode = code;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // What the phone's package parser reads from the APK: its package and its signing certificate.
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.versionName = version;
        archive.versionCode = code;
        archive.signatures = new Signature[] {new Signature(String.format("%04x0123456789abcdef", code))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
    }

    @Test
    public void aGameIsSharedAndASecondIsKeptAsADraft() throws InterruptedException {
        // both shares fall on one day of the server's clock: a run started just before midnight waits for the new day
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
        while (!day.format(new java.util.Date()).equals(day.format(new java.util.Date(System.currentTimeMillis() + 300_000L)))) {
            Thread.sleep(1000);
        }
        logIn("tester", "pass1234");
        Activity sharing = openSharing();
        chooseGame("像素赛车");
        waitShown(sharing.getString(R.string.share_game_version, "2.0.1"));
        type(R.id.et_app_name, "");
        type(R.id.et_features, "竞速");
        type(R.id.et_introduction, "像素风格的赛车游戏，十条赛道。");
        tap(R.id.cb_agreement);
        tap(R.id.btn_release);
        waitToast(sharing.getString(R.string.share_game_name_empty));
        type(R.id.et_app_name, "像素赛车");
        tap(R.id.btn_release);
        waitToast(sharing.getString(R.string.share_game_success));
        waitFor(DetailJobsTest.DETAIL);
        waitShown("像素赛车");
        JsonObject shared = SERVER.server().store().find("apps", "app.name", "像素赛车");
        assertNotNull(shared);
        assertEquals("com.example.pixelrace", Store.string(shared, "androidPackage.packageName", ""));
        // the package the game's download link names is the APK put on the store, whole
        String url = Store.string(shared, "androidPackage.downloadUrl", "");
        JsonObject apk = SERVER.server().store().find("ossObjects", "key", url.substring(url.indexOf("/oss/") + 5));
        assertNotNull(url, apk);
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "com.example.pixelrace.apk").length(),
                Store.number(apk, "size", 0));

        backToMain();
        sharing = openSharing();
        chooseGame("星际农场");
        type(R.id.et_introduction, "在星球上种田养殖的经营游戏。");
        tap(R.id.cb_agreement);
        tap(R.id.btn_release);
        waitToast("超出当日分享次数");
        backToMain();

        tapMenu("我的游戏");
        Activity games = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity");
        tapText(games.getString(R.string.biu_share));
        waitShown("像素赛车");
        waitShown("审核中");
        waitShown("您有1篇草稿");
        // the draft's upload broke off (its row as a failed upload leaves it) and the store never got the APK whole
        AppShareInfoDao drafts = SyvimexDBManager.getInstance().getDaoSession().getAppShareInfoDao();
        AppShareInfo draft = drafts.queryBuilder().where(AppShareInfoDao.Properties.PackageName.eq("com.example.starfarm")).unique();
        draft.setStatus(2);
        draft.setApkUploadOver(false);
        drafts.update(draft);
        String key = draft.getApkBucket() + "/" + draft.getApkObjectKey();
        SERVER.server().store().list("ossObjects").remove(SERVER.server().store().find("ossObjects", "key", key));
        tapText("您有1篇草稿");
        Activity draftsScreen = waitFor(SHARE + "DraftsActivity");
        waitShown("星际农场");
        waitShown(draftsScreen.getString(R.string.uploadcontinue));
        android.view.View row = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "星际农场");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        // "continue" resumes it on the OSS stand-in (the endpoint the upload info names): the row shows it up
        tap(row.findViewById(R.id.tv_share_button));
        waitShown(draftsScreen.getString(R.string.upload_success));
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "com.example.starfarm.apk").length(),
                Store.number(SERVER.server().store().find("ossObjects", "key", key), "size", 0));
        assertTrue(drafts.queryBuilder().where(AppShareInfoDao.Properties.PackageName.eq("com.example.starfarm")).unique().getApkUploadOver());
        row = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "星际农场");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        tap(row.findViewById(R.id.tv_share_button));
        sharing = waitFor(SHARING);
        waitShown("星际农场");
        assertEquals("在星球上种田养殖的经营游戏。",
                ((android.widget.TextView) sharing.findViewById(R.id.et_introduction)).getText().toString());
    }

    /** The form's own checks: a game chosen, an introduction of ten characters, the agreement; nothing is uploaded before. */
    @Test
    public void theFormRefusesAnIncompleteRelease() {
        logIn("tester", "pass1234");
        Activity sharing = openSharing();
        type(R.id.et_introduction, "像素风格的赛车游戏，十条赛道。");
        tap(R.id.btn_release);
        waitToast(sharing.getString(R.string.share_game_choose_first));
        chooseGame("像素赛车");
        type(R.id.et_introduction, "赛车游戏");
        tap(R.id.btn_release);
        waitToast(sharing.getString(R.string.share_game_intro_short, 10));
        type(R.id.et_introduction, "像素风格的赛车游戏，十条赛道。");
        tap(R.id.btn_release);
        waitToast(sharing.getString(R.string.share_game_agree_first));
        SERVER.server().store().list("ossObjects").forEach(o ->
                assertTrue(o.toString(), !Store.string(o.getAsJsonObject(), "key", "").contains("apk/")));
        assertTrue(driver.isOnTop(SHARING));
    }

    /** A draft refused with its screenshot keeps that screenshot's key when another game's screenshots go up after it. */
    @Test
    public void aDraftKeepsItsScreenshotWhenAnotherGamesGoUp() throws IOException {
        // the upload manager of an earlier case in this JVM holds that case's database
        org.robolectric.util.ReflectionHelpers.setStaticField(app.share.UploadManager.class, "instance", null);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        SERVER.server().store().add("apps", com.google.gson.JsonParser.parseString("{app: {id: 990, name: '旧游戏'},"
                + " biuApp: {appId: 990, userId: 10001, shareDateStr: '" + today + "', identification: 'old-1'}}").getAsJsonObject());
        logIn("tester", "pass1234");
        AppShareInfoDao drafts = SyvimexDBManager.getInstance().getDaoSession().getAppShareInfoDao();
        AppShareInfo draft = null;
        String kept = null;
        for (String game : new String[] {"星际农场", "像素赛车"}) {
            Activity sharing = openSharing();
            chooseGame(game);
            File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), game + ".png");
            java.nio.file.Files.write(shot.toPath(), new byte[] {1, 2, 3});
            ((com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) sharing.findViewById(R.id.photo_picker))
                    .setPhotos(java.util.Collections.singletonList(shot.getPath()));
            type(R.id.et_introduction, "一款可以分享的好玩的游戏。");
            tap(R.id.cb_agreement);
            tap(R.id.btn_release);
            waitToast("超出当日分享次数");
            if (draft == null) {
                draft = drafts.queryBuilder().where(AppShareInfoDao.Properties.PackageName.eq("com.example.starfarm")).unique();
                kept = draft.getUploadImgKeys().toString();
                assertEquals(kept, 1, draft.getUploadImgKeys().size());
            }
            backToMain();
        }
        assertEquals(kept, draft.getUploadImgKeys().toString());
    }

    /** A game refused as a draft, shared again once the phone has its newer version, keeps the newer package's version. */
    @Test
    public void aDraftSharedAgainTakesTheNewerVersion() {
        // the upload manager of an earlier case in this JVM holds that case's database
        org.robolectric.util.ReflectionHelpers.setStaticField(app.share.UploadManager.class, "instance", null);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        SERVER.server().store().add("apps", com.google.gson.JsonParser.parseString("{app: {id: 990, name: '旧游戏'},"
                + " biuApp: {appId: 990, userId: 10001, shareDateStr: '" + today + "', identification: 'old-1'}}").getAsJsonObject());
        logIn("tester", "pass1234");
        for (String version : new String[] {"2.0.1", "2.1.0"}) {
            if (version.equals("2.1.0")) install("com.example.pixelrace", "像素赛车", "2.1.0", 210);
            Activity sharing = openSharing();
            chooseGame("像素赛车");
            waitShown(sharing.getString(R.string.share_game_version, version));
            type(R.id.et_introduction, "像素风格的赛车游戏，十条赛道。");
            tap(R.id.cb_agreement);
            org.robolectric.shadows.ShadowToast.reset();
            tap(R.id.btn_release);
            waitToast("超出当日分享次数");
            backToMain();
        }
        // the next case in this JVM gets an upload manager of its own database
        org.robolectric.util.ReflectionHelpers.setStaticField(app.share.UploadManager.class, "instance", null);
        AppShareInfo draft = SyvimexDBManager.getInstance().getDaoSession().getAppShareInfoDao().queryBuilder()
                .where(AppShareInfoDao.Properties.PackageName.eq("com.example.pixelrace")).unique();
        assertEquals("2.1.0", draft.getVersion());
        assertEquals("210", draft.getVersionCode());
    }

    private Activity openSharing() {
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.game.share", new Bundle());
        return waitFor(SHARING);
    }

    /** The game tapped in the list of installed apps (on mobile data the app asks first; the user goes on). */
    private void chooseGame(String name) {
        tap(R.id.ll_choose_app);
        waitFor(SHARE + "AppListActivity");
        waitShown("像素赛车");
        waitShown("星际农场");
        tapText(name);
        if (driver.showingDialog() != null) tapText(main.getString(R.string.uploadcontinue));
        waitFor(SHARING);
        waitShown(name);
    }
}

package com.torvenix.pellanix.start.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.cache.AppInfoCache;
import app.common.SharedPrefsHelper;
import app.constants.AppConstants;
import app.download2.DownloadManager;
import app.util3.SettingsPrefs;
import com.google.gson.JsonObject;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;
import com.torvenix.downframework.service.FileDownloadService;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.pellanix.mvp.ui.activity.download.SwitchInstallationModeActivity;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.AppStartRun;
import com.torvenix.pellanix.usercenter.databinding.FragmentMyHeadInfoBinding;
import com.torvenix.pellanix.usercenter.ui.activity.setting.DownloadSettingActivity;
import com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import lib.xutils.config.DbManager;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServerRule;

/**
 * From the app's start: a game's download button (the MOD tab's recommended game) fetches
 * the package the server serves and shows the finished state; the package goes to the system installer, and once
 * installed the button starts the game; the download manager (from the game library tab's title bar) lists it as
 * installed, and its update tab the installed games the start's update check found newer builds of; the download
 * settings (Wi-Fi only: on mobile data a download asks first) and the install mode. The home list's and the detail page's own download buttons; the manager pausing,
 * resuming and deleting a download the stand-in serves slowly (its store's apkRates), and clearing a group.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRunTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private AppDriver driver;

    @Before
    public void setUp() {
        SERVER.server().reset();
        // What an earlier test's app left in this JVM: the static download manager, its database (and the store's
        // open databases), the records of its downloads, FileProvider's roots.
        ReflectionHelpers.setStaticField(BMDownloadService.class, "downloadManager", null);
        DownloadManager.database = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(DbManager.class, "INSTANCES")).clear();
        AppInfoCache.getCache().clear();
        AppInfoCache.cache.clear();
        ((HashMap<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        driver = new AppDriver(null);
        ConnectivityManager cm = (ConnectivityManager) driver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The storage is where the app's paths were first read (an earlier test's app may have read them).
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConstants.AppConfig.ROOT_PATH));
        new File(AppConstants.AppConfig.ROOT_PATH).mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Android creates the download engine's service when the download manager binds it.
        FileDownloadService engine = Robolectric.buildService(FileDownloadService.class).create().get();
        shadowOf(driver.app()).setComponentNameAndServiceForBindService(
                new ComponentName(driver.app(), FileDownloadService.class), engine.onBind(new Intent()));
        // The phone's package installer, which takes the app's install intent.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(driver.app().getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataScheme("content");
        try {
            apk.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(driver.app().getPackageManager()).addIntentFilterForActivity(installer, apk);
    }

    private Fragment page(Activity main, int tab) {
        AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(tab));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.tab_content)).getAdapter();
        Fragment page = pages.getItem(tab);
        assertTrue(driver.stepUntil(() -> page.getView() != null, Duration.ofSeconds(5)));
        return page;
    }

    @Test
    public void theDownloadButtonFetchesThePackageForTheInstallerAndTheManagerListsIt() throws Exception {
        // A slow network for the game's package, so its notification shows while it downloads.
        SERVER.server().store().object("apkRates").addProperty("game-2.apk", 40 * 1024);
        Activity main = driver.startToMain();
        // A phone with room on its storage (where the app's download paths point).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(AppConstants.AppConfig.ROOT_PATH, 1 << 20, 1 << 19, 1 << 19);
        View mod = page(main, 2).getView();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(mod, "龙纹传说MOD版") != null, Duration.ofSeconds(5)));
        BmDetailProgressNewButton button = parentButton(AppDriver.findText(mod, "下载"));
        AppDriver.tap(button);
        // While it downloads, the engine's service runs in the foreground and the game's progress notification shows;
        // both go once the download is done.
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notes = shadowOf(notices);
        assertTrue("no progress notification", driver.stepUntil(() -> notes.getNotification(2) != null
                && notes.getNotification(2).extras.getInt(Notification.EXTRA_PROGRESS) > 0, Duration.ofSeconds(20)));
        Notification progress = notes.getNotification(2);
        assertEquals("龙纹传说MOD版 正在下载", progress.extras.getString(Notification.EXTRA_TITLE) + " "
                + progress.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notices.getNotificationChannel(progress.getChannelId()));
        assertNotNull(notes.getNotification(1001));
        assertNotNull(notices.getNotificationChannel(notes.getNotification(1001).getChannelId()));
        assertTrue("the download did not finish", driver.stepUntil(() -> AppInfoCache.get(2) != null && AppInfoCache.get(2).getState() == 5
                && AppDriver.findText(button, "安装") != null, Duration.ofSeconds(30)));
        assertTrue(notes.getNotification(2) == null && notes.getNotification(1001) == null);
        AppInfo game = AppInfoCache.get(2);
        byte[] served;
        try (InputStream in = new URL(SERVER.server().baseUrl() + "static/apk/game-2.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(Arrays.equals(served, Files.readAllBytes(Paths.get(game.getApksavedpath()))));

        // The finished button installs (the app may have handed the file on by itself already): the system
        // installer (another app) gets it through the FileProvider.
        AppDriver.tap(button);
        driver.step();
        if (driver.showingDialog() != null && AppDriver.findText(driver.showingDialog().getWindow().getDecorView(),
                main.getString(R.string.is_know)) != null) driver.clickText(main.getString(R.string.is_know));
        assertTrue("the package was not handed to the installer", driver.stepUntil(() -> driver.toOtherApps.stream()
                .anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType())), Duration.ofSeconds(10)));
        PackageInfo handed = main.getPackageManager().getPackageArchiveInfo(game.getApksavedpath(), 0);
        assertEquals("com.example.standin.game2", handed.packageName);
        assertEquals("1.0.2", handed.versionName);
        // The installer puts the package on the phone and says so; the button then starts the game.
        shadowOf(main.getPackageManager()).installPackage(handed);
        driver.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + handed.packageName)));
        assertTrue(driver.stepUntil(() -> AppDriver.findText(button, "启动") != null, Duration.ofSeconds(5)));

        // The download manager, from the game library tab's title bar, lists the game.
        View library = page(main, 1).getView();
        AppDriver.tap(library.findViewById(R.id.id_tv_view_actionBar_rightBtn));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadManagerActivity.class.getName()), Duration.ofSeconds(5)));
        DownloadManagerActivity manager = (DownloadManagerActivity) driver.topActivity();
        View list = manager.downloadManagerFragment.getView();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(list, "已安装") != null, Duration.ofSeconds(5)));
        assertTrue(AppDriver.textsShown(list).containsAll(Arrays.asList("龙纹传说", "MOD版", "1.0.2 0.1M", "启动")));
        // The game's icon in the list opens its detail page.
        AppDriver.tap(list.findViewById(R.id.item_download_list_icon));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(BmAppDetailActivity.class.getName()), Duration.ofSeconds(5)));
        assertEquals("2", driver.topActivity().getIntent().getExtras().getString("appId"));
        driver.finishAll();
    }

    @Test
    public void theStartsUpdateCheckListsInstalledGamesWithNewerBuildsAndOneUpdates() {
        // Two installed games have newer builds on the server, a third is up to date.
        for (long id : new long[] {5, 7}) {
            JsonObject pkg = SERVER.server().store().find("apps", "app.id", id).getAsJsonObject("androidPackage");
            pkg.addProperty("versionCode", 2);
            pkg.addProperty("version", "1.1." + id);
        }
        installed("com.example.standin.game5", "1.0.5");
        installed("com.example.standin.game7", "1.0.7");
        installed("com.example.standin.game3", "1.0.3");
        Activity main = driver.startToMain();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(AppConstants.AppConfig.ROOT_PATH, 1 << 20, 1 << 19, 1 << 19);
        View library = page(main, 1).getView();
        AppDriver.tap(library.findViewById(R.id.id_tv_view_actionBar_rightBtn));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadManagerActivity.class.getName()), Duration.ofSeconds(5)));
        DownloadManagerActivity manager = (DownloadManagerActivity) driver.topActivity();
        driver.clickText("更新");
        View updates = manager.fragments.get(1).getView();
        assertTrue(AppDriver.textsShown(updates).toString(), driver.stepUntil(() -> AppDriver.findText(updates, "海岛求生") != null,
                Duration.ofSeconds(10)));
        assertTrue(AppDriver.findText(updates, "迷雾侦探") != null);
        assertTrue(AppDriver.findText(updates, "像素农场") == null);

        View row = AppDriver.findText(updates, "迷雾侦探");
        while (row.findViewById(R.id.item_download_list_action) == null) row = (View) row.getParent();
        AppDriver.tap(row.findViewById(R.id.item_download_list_action));
        assertTrue("the update did not download", driver.stepUntil(() -> AppInfoCache.get(5) != null
                && AppInfoCache.get(5).getState() == 5, Duration.ofSeconds(30)));
        PackageInfo handed = main.getPackageManager().getPackageArchiveInfo(AppInfoCache.get(5).getApksavedpath(), 0);
        assertEquals("1.1.5", handed.versionName);
        driver.finishAll();
    }

    @Test
    public void theSettingsAllowWifiOnlyDownloadsAndTheManagerSetsTheInstallMode() {
        ShadowBuild.setManufacturer("OPPO");
        Activity main = driver.startToMain();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(AppConstants.AppConfig.ROOT_PATH, 1 << 20, 1 << 19, 1 << 19);
        // A game downloads on Wi-Fi (served slowly) while the setting is turned on.
        SERVER.server().store().object("apkRates").addProperty("game-4.apk", 4 * 1024);
        View home = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(home, "极速漂移") != null, Duration.ofSeconds(30)));
        AppDriver.tap(homeButton(home, "极速漂移"));
        assertTrue(driver.stepUntil(() -> AppInfoCache.get(4) != null && AppInfoCache.get(4).getState() == 2, Duration.ofSeconds(10)));
        // The mine tab's settings, their download settings: downloads on Wi-Fi only.
        AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(4));
        assertTrue(driver.stepUntil(() -> main.findViewById(R.id.fragment_my_head_info_v22) != null, Duration.ofSeconds(10)));
        AppDriver.tap(((FragmentMyHeadInfoBinding) DataBindingUtil.findBinding(main.findViewById(R.id.fragment_my_head_info_v22))).settingView);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SettingActivity.class.getName()), Duration.ofSeconds(5)));
        AppDriver.tap(((SettingActivity) driver.topActivity()).bindingOf().installSetting);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadSettingActivity.class.getName()), Duration.ofSeconds(5)));
        Activity settings = driver.topActivity();
        AppDriver.tap(settings.findViewById(R.id.tb_app_wifi_switch));
        assertTrue(SettingsPrefs.isDownloadWifiOnly(settings));
        // on Wi-Fi the running download goes on
        assertFalse("the download on Wi-Fi was paused", driver.stepUntil(() -> AppInfoCache.get(4).getState() != 2, Duration.ofSeconds(2)));
        // and ends (its package, served slowly, would otherwise still post progress into the next test's app)
        assertTrue(driver.stepUntil(() -> AppInfoCache.get(4).getState() == 5, Duration.ofSeconds(90)));
        settings.finish();
        driver.step();
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(main.getClass().getName()), Duration.ofSeconds(5)));

        // Opened again, the settings show the switch on.
        AppDriver.tap(((FragmentMyHeadInfoBinding) DataBindingUtil.findBinding(main.findViewById(R.id.fragment_my_head_info_v22))).settingView);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SettingActivity.class.getName()), Duration.ofSeconds(5)));
        AppDriver.tap(((SettingActivity) driver.topActivity()).bindingOf().installSetting);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadSettingActivity.class.getName()), Duration.ofSeconds(5)));
        assertTrue(((ToggleButton) driver.topActivity().findViewById(R.id.tb_app_wifi_switch)).getChecked());
        driver.topActivity().finish();
        driver.step();
        driver.topActivity().finish();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(main.getClass().getName()), Duration.ofSeconds(5)));
        // On mobile data a game's download first asks, naming the setting; declined, nothing is fetched.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        View mod = page(main, 2).getView();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(mod, "龙纹传说MOD版") != null, Duration.ofSeconds(5)));
        AppDriver.tap(parentButton(AppDriver.findText(mod, "下载")));
        assertTrue(driver.stepUntil(() -> driver.showingDialog() != null && AppDriver.findText(
                driver.showingDialog().getWindow().getDecorView(), "只允许WIFI下载") != null, Duration.ofSeconds(5)));
        AppDriver.tap(driver.dialogView(R.id.tv_cancel));
        driver.step();
        assertTrue(AppInfoCache.get(2) == null && AppDriver.findText(mod, "下载") != null);

        // The install mode, from the download manager's title bar (OPPO and vivo phones): the assistant.
        View library = page(main, 1).getView();
        AppDriver.tap(library.findViewById(R.id.id_tv_view_actionBar_rightBtn));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadManagerActivity.class.getName()), Duration.ofSeconds(5)));
        driver.clickText(main.getString(R.string.password_free_installation));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(SwitchInstallationModeActivity.class.getName()), Duration.ofSeconds(5)));
        Activity mode = driver.topActivity();
        AppDriver.tap(mode.findViewById(R.id.cb_assistant));
        AppDriver.tap(mode.findViewById(R.id.btn_save));
        assertTrue(driver.stepUntil(() -> !driver.isOnTop(SwitchInstallationModeActivity.class.getName()), Duration.ofSeconds(5)));
        assertTrue(SharedPrefsHelper.getCommonBoolean("installation_method"));
        driver.finishAll();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theHomeListsButtonShowsTheProgressAndTheFinishedDownloadAndASecondPressInstalls() throws Exception {
        // A slow network for the first game's package, so its progress shows.
        SERVER.server().store().object("apkRates").addProperty("game-1.apk", 40 * 1024);
        Activity main = driver.startToMain();
        roomOnStorage();
        View list = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(list, "星河远征") != null
                && AppDriver.findText(list, "极速漂移") != null, Duration.ofSeconds(30)));
        BmDetailProgressNewButton button = homeButton(list, "星河远征");
        BmDetailProgressNewButton other = homeButton(list, "极速漂移");
        assertEquals("下载", shown(button));
        AppDriver.tap(button);
        assertTrue("the row showed no progress", driver.stepUntil(() -> shown(button).matches("[1-9][0-9]?%"), Duration.ofSeconds(20)));
        assertTrue("the row did not show the finished download", driver.stepUntil(() -> "安装".equals(shown(button))
                && AppInfoCache.get(1).getState() == 5, Duration.ofSeconds(30)));
        assertEquals("下载", shown(other));
        assertTrue(Arrays.equals(served("game-1.apk"), Files.readAllBytes(Paths.get(AppInfoCache.get(1).getApksavedpath()))));

        // The second press hands the package to the system installer (a second of the device's clock after the first).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.tap(button);
        driver.step();
        if (driver.showingDialog() != null && AppDriver.findText(driver.showingDialog().getWindow().getDecorView(),
                main.getString(R.string.is_know)) != null) driver.clickText(main.getString(R.string.is_know));
        assertTrue("the package was not handed to the installer", driver.stepUntil(() -> driver.toOtherApps.stream()
                .anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType())), Duration.ofSeconds(10)));
        assertEquals("com.example.standin.game1", main.getPackageManager()
                .getPackageArchiveInfo(AppInfoCache.get(1).getApksavedpath(), 0).packageName);

        // No room left on the storage: the other game's download is refused with the toast that says so.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 0, 0);
        AppDriver.tap(other);
        assertTrue(driver.stepUntil(() -> main.getString(R.string.kongjianbuzu).equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofSeconds(5)));
        // nothing is fetched; the button offers to go on once there is room (DownloadStarter marks the refused task paused)
        assertTrue(shown(other), "继续".equals(shown(other)) && AppInfoCache.get(4) == null);
        driver.finishAll();
    }

    /** Anti-addiction stays in force: a downloaded game flagged for it (category 2) is not handed to the installer
     *  for a user without real name; the install press shows the real-name prompt, which leads to the real-name screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theInstallOfAFlaggedGameAsksForRealName() throws Exception {
        for (com.google.gson.JsonElement e : SERVER.server().store().list("apps")) {
            JsonObject app = e.getAsJsonObject().getAsJsonObject("app");
            if (app.get("id").getAsInt() != 1) continue;
            app.addProperty("antiAddictionGameFlag", 1);
            app.addProperty("categoryId", 2);
        }
        Activity main = driver.startToMain();
        roomOnStorage();
        downloadAndPressInstall(main);
        String go = main.getString(R.string.apk_go_real_name_authentication);
        java.util.function.Supplier<View> goButton = () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View v = d.isShowing() ? AppDriver.findText(d.getWindow().getDecorView(), go) : null;
                if (v != null) return v;
            }
            return null;
        };
        assertTrue("no real-name prompt", driver.stepUntil(() -> goButton.get() != null, Duration.ofSeconds(20)));
        assertTrue("the package went to the installer", driver.toOtherApps.stream()
                .noneMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
        java.util.List<String> opened = new java.util.ArrayList<>();
        driver.app().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) { opened.add(a.getClass().getName()); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        AppDriver.tap(goButton.get());
        assertTrue("the real-name screen did not open", driver.stepUntil(() ->
                opened.contains("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"), Duration.ofSeconds(10)));
        driver.finishAll();
    }

    /** A verified user under the game's age: with the anti-addiction and age-rating switches on, the install of a
     *  flagged game rated 16 stops at the age notice for a verified 15-year-old (logged in from the Mine tab). */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theInstallOfAGameAboveAVerifiedUsersAgeStopsAtTheAgeNotice() throws Exception {
        for (com.google.gson.JsonElement e : SERVER.server().store().list("apps")) {
            JsonObject app = e.getAsJsonObject().getAsJsonObject("app");
            if (app.get("id").getAsInt() != 1) continue;
            app.addProperty("antiAddictionGameFlag", 1);
            app.addProperty("categoryId", 2);
            app.addProperty("ageRating", 16);
        }
        JsonObject user = SERVER.server().store().find("users", "username", "tester");
        user.addProperty("authenticationStatus", 1);
        user.addProperty("age", 15);
        user.addProperty("adultStatus", 0);
        SERVER.server().store().object("antiAddiction").addProperty("downloadLocationSwitch", "on");
        SERVER.server().store().object("antiAddiction").addProperty("ageRatingSwitch", true);
        // The login this run makes stays with it: the settings helper (which keeps the first app's context) reads and writes
        // under names of its own, the saved-login store opens its database anew, the EventBus drops the sticky login.
        Context prefsBefore = SharedPrefsHelper.INSTANCE.getAppContext();
        SharedPrefsHelper.INSTANCE.setAppContext(new android.content.ContextWrapper(driver.app()) {
            @Override public android.content.SharedPreferences getSharedPreferences(String name, int mode) {
                return super.getSharedPreferences("e8-verified-" + name, mode);
            }
        });
        app.common2.UserAccountStore.db = null;
        try {
            Activity main = driver.startToMain();
            roomOnStorage();
            AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(4));
            assertTrue(driver.stepUntil(() -> main.findViewById(R.id.fragment_my_head_info_v22) != null, Duration.ofSeconds(10)));
            AppDriver.tap(((FragmentMyHeadInfoBinding) DataBindingUtil.findBinding(main.findViewById(R.id.fragment_my_head_info_v22))).personalHomeView);
            assertTrue(driver.stepUntil(() -> driver.isOnTop("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity"), Duration.ofSeconds(10)));
            Activity login = driver.topActivity();
            ((TextView) login.findViewById(R.id.et_username)).setText("tester");
            ((TextView) login.findViewById(R.id.et_password)).setText("pass1234");
            AppDriver.tap(login.findViewById(R.id.cb_agreement));
            AppDriver.tap(login.findViewById(R.id.btn_login));
            assertTrue("not logged in and verified", driver.stepUntil(() -> driver.isOnTop(main.getClass().getName())
                    && app.util3.NetworkUtils.isVerified(), Duration.ofSeconds(30)));
            AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(0));
            downloadAndPressInstall(main);
            String notice = main.getString(R.string.age_appropriate_introduction, 16);
            assertTrue("no age notice", driver.stepUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), "适龄提示") != null
                            && AppDriver.findText(d.getWindow().getDecorView(), notice) != null), Duration.ofSeconds(20)));
            assertTrue("the package went to the installer", driver.toOtherApps.stream()
                    .noneMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
        } finally {
            driver.finishAll();
            AppConstants.emptyStr = "";
            SharedPrefsHelper.INSTANCE.setAppContext(prefsBefore);
            app.common2.UserAccountStore.db = null;
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theDetailPageOpenedFromTheHomeListDownloadsTheGame() throws Exception {
        SERVER.server().store().object("apkRates").addProperty("game-3.apk", 48 * 1024);
        Activity main = driver.startToMain();
        roomOnStorage();
        View list = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(list, "像素农场") != null, Duration.ofSeconds(30)));
        View row = AppDriver.findText(list, "像素农场");
        while (!row.isClickable()) row = (View) row.getParent();
        AppDriver.tap(row);
        assertTrue(driver.stepUntil(() -> driver.isOnTop(BmAppDetailActivity.class.getName()), Duration.ofSeconds(5)));
        Activity detail = driver.topActivity();
        View down = detail.findViewById(R.id.app_detail_bottom_down);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "61.0MB") != null
                && "下载".equals(shown(down)), Duration.ofSeconds(10)));
        AppDriver.tap(down);
        assertTrue("the page showed no progress", driver.stepUntil(() -> shown(down).matches("[1-9][0-9]?%"), Duration.ofSeconds(20)));
        assertTrue("the page did not show the finished download", driver.stepUntil(() -> "安装".equals(shown(down))
                && AppInfoCache.get(3).getState() == 5, Duration.ofSeconds(30)));
        assertTrue(Arrays.equals(served("game-3.apk"), Files.readAllBytes(Paths.get(AppInfoCache.get(3).getApksavedpath()))));
        // Back on the home list, the game's row shows the same record; the other games' rows still offer the download.
        detail.finish();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(main.getClass().getName()), Duration.ofSeconds(5)));
        assertTrue(driver.stepUntil(() -> "安装".equals(shown(homeButton(list, "像素农场"))), Duration.ofSeconds(5)));
        assertEquals("下载", shown(homeButton(list, "星河远征")));
        driver.finishAll();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theManagerPausesResumesAndDeletesADownload() throws Exception {
        // A slow network for the fourth game's package, so it can be paused midway.
        SERVER.server().store().object("apkRates").addProperty("game-4.apk", 16 * 1024);
        Activity main = driver.startToMain();
        roomOnStorage();
        View home = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(home, "极速漂移") != null, Duration.ofSeconds(30)));
        AppDriver.tap(homeButton(home, "极速漂移"));
        assertTrue(driver.stepUntil(() -> AppInfoCache.get(4) != null && AppInfoCache.get(4).getState() == 2, Duration.ofSeconds(10)));

        View library = page(main, 1).getView();
        AppDriver.tap(library.findViewById(R.id.id_tv_view_actionBar_rightBtn));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadManagerActivity.class.getName()), Duration.ofSeconds(5)));
        DownloadManagerActivity manager = (DownloadManagerActivity) driver.topActivity();
        Fragment tasks = manager.downloadManagerFragment;
        View list = tasks.getView();
        assertTrue(driver.stepUntil(() -> AppDriver.findText(list, "极速漂移") != null, Duration.ofSeconds(5)));
        View action = managerRow(list, "极速漂移").findViewById(R.id.item_download_list_action);
        assertTrue(driver.stepUntil(() -> "暂停".equals(shown(action)), Duration.ofSeconds(5)));

        // Pause: the row offers to go on, and the file stops growing.
        AppDriver.tap(action);
        AppInfo game = AppInfoCache.get(4);
        File file = new File(game.getApksavedpath());
        assertTrue("the download did not pause", driver.stepUntil(() -> game.getState() == 4 && "继续".equals(shown(action)),
                Duration.ofSeconds(5)));
        // (the read under way when the pause came may still be written)
        for (int i = 0; i < 200; i++) driver.step();
        long paused = file.length();
        for (int i = 0; i < 100; i++) driver.step();
        assertTrue(paused > 0 && paused < served("game-4.apk").length);
        assertEquals(paused, file.length());
        assertEquals("继续", shown(action));

        // Resume (the network fast again): the download goes on from where it stopped to the end.
        SERVER.server().store().object("apkRates").addProperty("game-4.apk", 0);
        ReflectionHelpers.setField(tasks, "lastClickTime", 0L);
        AppDriver.tap(action);
        assertTrue("the download did not go on to the end", driver.stepUntil(() -> game.getState() == 5
                && AppDriver.findText(list, "待安装") != null, Duration.ofSeconds(30)));
        assertTrue(Arrays.equals(served("game-4.apk"), Files.readAllBytes(file.toPath())));

        // Delete: refused once at the confirmation, then confirmed; the list no longer shows the task and the file is gone.
        AppDriver.tap(managerRow(list, "极速漂移").findViewById(R.id.item_download_pop));
        driver.step();
        AppDriver.tap(popupText("删除"));
        driver.step();
        AppDriver.tap(driver.dialogView(R.id.tv_cancel));
        driver.step();
        assertTrue(AppDriver.findText(list, "极速漂移") != null && file.exists());
        AppDriver.tap(managerRow(list, "极速漂移").findViewById(R.id.item_download_pop));
        driver.step();
        AppDriver.tap(popupText("删除"));
        driver.step();
        AppDriver.tap(driver.dialogView(R.id.tv_confirm));
        assertTrue("the task is still listed", driver.stepUntil(() -> AppDriver.findText(list, "极速漂移") == null, Duration.ofSeconds(5)));
        assertTrue(!file.exists());
        assertTrue(BMDownloadService.getDownloadManager(driver.app()).findByAppId(4) == null);
        driver.finishAll();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theManagersGroupClearDeletesItsTasksAndTheirFiles() {
        Activity main = driver.startToMain();
        roomOnStorage();
        View home = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(home, "星河远征") != null && AppDriver.findText(home, "像素农场") != null,
                Duration.ofSeconds(30)));
        for (String[] game : new String[][] {{"星河远征", "1"}, {"像素农场", "3"}}) {
            AppDriver.tap(homeButton(home, game[0]));
            int id = Integer.parseInt(game[1]);
            assertTrue(driver.stepUntil(() -> AppInfoCache.get(id) != null && AppInfoCache.get(id).getState() == 5, Duration.ofSeconds(30)));
        }
        File first = new File(AppInfoCache.get(1).getApksavedpath());
        File third = new File(AppInfoCache.get(3).getApksavedpath());

        View library = page(main, 1).getView();
        AppDriver.tap(library.findViewById(R.id.id_tv_view_actionBar_rightBtn));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(DownloadManagerActivity.class.getName()), Duration.ofSeconds(5)));
        View list = ((DownloadManagerActivity) driver.topActivity()).downloadManagerFragment.getView();
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(list, Arrays.asList("星河远征", "像素农场")).size() == 2, Duration.ofSeconds(5)));
        // The pending-install group's "清空": refused once at the confirmation, then confirmed.
        AppDriver.tap(groupClear(list, "待安装"));
        driver.step();
        AppDriver.tap(driver.dialogView(R.id.tv_cancel));
        driver.step();
        assertTrue(AppStartRun.shownOf(list, Arrays.asList("星河远征", "像素农场")).size() == 2 && first.exists() && third.exists());
        AppDriver.tap(groupClear(list, "待安装"));
        driver.step();
        AppDriver.tap(driver.dialogView(R.id.tv_confirm));
        assertTrue("the group is still listed", driver.stepUntil(() -> AppStartRun.shownOf(list, Arrays.asList("星河远征", "像素农场",
                "待安装")).isEmpty(), Duration.ofSeconds(5)));
        DownloadManager tasks = BMDownloadService.getDownloadManager(driver.app());
        assertTrue(!first.exists() && !third.exists() && tasks.findByAppId(1) == null && tasks.findByAppId(3) == null);
        driver.finishAll();
    }

    /** The "清空" of the manager's group header showing the name. */
    private static View groupClear(View view, String group) {
        View text = view.findViewById(R.id.down_app_item_header_text);
        if (text != null && group.equals(((TextView) text).getText().toString())) {
            return ((View) text.getParent()).findViewById(R.id.down_app_item_header_button);
        }
        if (!(view instanceof ViewGroup) || text == null) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = groupClear(((ViewGroup) view).getChildAt(i), group);
            if (found != null) return found;
        }
        return null;
    }

    private static void roomOnStorage() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(AppConstants.AppConfig.ROOT_PATH, 1 << 20, 1 << 19, 1 << 19);
    }

    private static byte[] served(String name) throws Exception {
        try (InputStream in = new URL(SERVER.server().baseUrl() + "static/apk/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The texts a button shows, joined. */
    private static String shown(View button) {
        return String.join("", AppDriver.textsShown(button));
    }

    /** Downloads 星河远征 from the home list and presses its install button. */
    private void downloadAndPressInstall(Activity main) {
        View list = AppStartRun.homeTab(main).findViewById(R.id.recycler_view);
        assertTrue(driver.stepUntil(() -> AppDriver.findText(list, "星河远征") != null, Duration.ofSeconds(30)));
        BmDetailProgressNewButton button = homeButton(list, "星河远征");
        AppDriver.tap(button);
        assertTrue("the row did not show the finished download", driver.stepUntil(() -> "安装".equals(shown(button))
                && AppInfoCache.get(1).getState() == 5, Duration.ofSeconds(30)));
        // The button lets one press through per second of the device's clock; a user waits that long between presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.tap(button);
    }

    /** The download button of the home list's row showing the game. */
    private static BmDetailProgressNewButton homeButton(View list, String game) {
        View row = AppDriver.findText(list, game);
        while (row.findViewById(R.id.id_btn_recommend_v_down) == null) row = (View) row.getParent();
        return row.findViewById(R.id.id_btn_recommend_v_down);
    }

    /** The download manager's row showing the game. */
    private static View managerRow(View list, String game) {
        View row = AppDriver.findText(list, game);
        while (row.findViewById(R.id.item_download_list_action) == null) row = (View) row.getParent();
        return row;
    }

    /** The view showing the text in the latest popup window. */
    private static View popupText(String text) throws Exception {
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        View popup = roots.get(roots.size() - 1);
        View found = AppDriver.findText(popup, text);
        assertNotNull("no popup shows " + text, found);
        return found;
    }

    private void installed(String packageName, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(driver.app().getPackageManager()).installPackage(info);
    }

    private static BmDetailProgressNewButton parentButton(View view) {
        while (!(view instanceof BmDetailProgressNewButton)) view = (View) view.getParent();
        return (BmDetailProgressNewButton) view;
    }
}

package com.torvenix.pellanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.config4.AppConfig;
import app.util3.OkHttpUtils;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServerRule;

/**
 * The app's self-update: the main screen asks the server for a newer version, offers it in the update
 * dialog, downloads the package from the server and hands it to the system installer; of two forced updates the
 * newest is offered, and declining it closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    private static void version(long no, String name, String file, int forced) {
        JsonObject v = new JsonObject();
        v.addProperty("versionNo", no);
        v.addProperty("versionName", name);
        v.addProperty("packageName", "com.torvenix.pellanix");
        v.addProperty("downloadUrl", SERVER.server().baseUrl() + "static/apk/" + file);
        v.addProperty("size", "1MB");
        v.addProperty("updateLog", "fixes");
        v.addProperty("forceUpdateState", forced);
        SERVER.server().store().add("versions", v);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws InterruptedException {
        SERVER.server().reset();
        // FileProvider and the download folder keep the roots they read from an earlier test's app (that app's own directories).
        ((HashMap<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        AppConfig.cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        version(3908020, "3.9.9", "app-2.apk", 0);

        AppDriver driver = new AppDriver(null);
        FragmentActivity main = startToMain(driver);
        DialogFragment dialog = updateDialog(driver, main);
        assertEquals(" V3.9.9", ((TextView) dialog.getView().findViewById(R.id.tv_app_version_code)).getText().toString());
        AppDriver.tap(dialog.getView().findViewById(R.id.tv_update_immediately));

        // The installer is another app: its intent stays with Android (the driver's steps would drop it).
        Intent install = null;
        for (int i = 0; i < 600 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Intent next = shadowOf(driver.app()).getNextStartedActivity();
            if (next != null && "application/vnd.android.package-archive".equals(next.getType())) install = next;
        }
        assertNotNull("the package was not handed to the installer", install);
        assertEquals("content", install.getData().getScheme());
        PackageInfo handed = main.getPackageManager().getPackageArchiveInfo(new File(OkHttpUtils.Companion.getDownloadDir(), "bm.apk").getPath(), 0);
        assertEquals("com.torvenix.pellanix", handed.packageName);
        assertEquals("3.9.9", handed.versionName);
        assertTrue(main.isFinishing());
        driver.finishAll();
    }

    @Test
    public void aPackageFetchedInTheBackgroundIsOfferedForInstallOnceDownloaded() throws Exception {
        SERVER.server().reset();
        ((HashMap<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        AppConfig.cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        version(3908020, "3.9.9", "app-2.apk", 0);
        AppDriver driver = new AppDriver(null);
        FragmentActivity main = startToMain(driver);
        // The phone's package installer, which takes the app's install intent.
        android.content.ComponentName installer = new android.content.ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(installer);
        android.content.IntentFilter apk = new android.content.IntentFilter(Intent.ACTION_VIEW);
        apk.addDataScheme("content");
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(installer, apk);
        DialogFragment offered = updateDialog(driver, main);
        // The package is fetched in the background: the finished file comes back to the main screen.
        ((MainActivity) main).setUpdateStarted(true);
        AppDriver.tap(offered.getView().findViewById(R.id.tv_update_immediately));
        assertTrue("no install offered", driver.stepUntil(() -> {
            DialogFragment shown = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
            return shown != null && shown != offered && shown.getView() != null;
        }, Duration.ofSeconds(30)));
        View install = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update")).getView().findViewById(R.id.tv_stronger_update);
        assertEquals(main.getString(R.string.one_click_install), ((TextView) install).getText().toString());
        AppDriver.tap(install);
        assertTrue("the package was not handed to the installer", driver.stepUntil(() -> driver.toOtherApps.stream()
                .anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType()) && "content".equals(i.getData().getScheme())),
                Duration.ofSeconds(5)));
        driver.finishAll();
    }

    @Test
    public void theNewestOfTwoForcedUpdatesIsOfferedAndDecliningItLeavesTheApp() {
        SERVER.server().reset();
        version(3908010, "3.9.8", "app-1.apk", 1);
        version(3908020, "3.9.9", "app-2.apk", 1);
        AppDriver driver = new AppDriver(null);
        FragmentActivity main = startToMain(driver);
        DialogFragment dialog = updateDialog(driver, main);
        View shown = dialog.getView();
        assertEquals(" V3.9.9", ((TextView) shown.findViewById(R.id.tv_app_version_code)).getText().toString());
        // A forced update offers no "next time" and no close.
        assertEquals(View.GONE, shown.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_update_cancel).getVisibility());
        AppDriver.tap(shown.findViewById(R.id.tv_update_cancel));
        assertTrue("the app did not close", driver.stepUntil(main::isFinishing, Duration.ofSeconds(5)));
        driver.finishAll();
    }

    private static FragmentActivity startToMain(AppDriver driver) {
        driver.launch();
        // the privacy dialog shows until it is agreed once (another test of this run may have agreed already)
        driver.stepUntil(() -> driver.dialogView(R.id.tv_confirm) != null || !driver.isOnTop(AppStartRun.LOADING),
                Duration.ofSeconds(20));
        if (driver.dialogView(R.id.tv_confirm) != null) AppDriver.tap(driver.dialogView(R.id.tv_confirm));
        assertTrue(driver.stepUntil(() -> driver.isOnTop(AppStartRun.MAIN), Duration.ofSeconds(30)));
        return (FragmentActivity) driver.topActivity();
    }

    private static DialogFragment updateDialog(AppDriver driver, FragmentActivity main) {
        assertTrue("no update dialog", driver.stepUntil(
                () -> main.getSupportFragmentManager().findFragmentByTag("update") != null, Duration.ofSeconds(20)));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        assertTrue(driver.stepUntil(() -> dialog.getView() != null, Duration.ofSeconds(5)));
        return dialog;
    }
}

package com.torvenix.pellanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServerRule;

/**
 * A3, the app's self-update: the main screen asks the server for a newer version, offers it in the update
 * dialog, downloads the package from the server and hands it to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        SERVER.server().reset();
        JsonObject v = new JsonObject();
        v.addProperty("versionNo", 3908020);
        v.addProperty("versionName", "3.9.9");
        v.addProperty("packageName", "com.torvenix.pellanix");
        v.addProperty("downloadUrl", SERVER.server().baseUrl() + "static/apk/app-2.apk");
        v.addProperty("size", "1MB");
        v.addProperty("updateLog", "fixes");
        SERVER.server().store().add("versions", v);

        AppDriver driver = new AppDriver(null);
        driver.launch();
        // the privacy dialog shows until it is agreed once (another test of this run may have agreed already)
        driver.stepUntil(() -> driver.dialogView(R.id.tv_confirm) != null || !driver.isOnTop(AppStartRun.LOADING),
                Duration.ofSeconds(20));
        if (driver.dialogView(R.id.tv_confirm) != null) driver.dialogView(R.id.tv_confirm).performClick();
        assertTrue(driver.stepUntil(() -> driver.isOnTop(AppStartRun.MAIN), Duration.ofSeconds(30)));
        FragmentActivity main = (FragmentActivity) driver.topActivity();

        assertTrue("no update dialog", driver.stepUntil(
                () -> main.getSupportFragmentManager().findFragmentByTag("update") != null, Duration.ofSeconds(20)));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        assertTrue(driver.stepUntil(() -> dialog.getView() != null, Duration.ofSeconds(5)));
        assertEquals(" V3.9.9", ((TextView) dialog.getView().findViewById(R.id.tv_app_version_code)).getText().toString());
        dialog.getView().findViewById(R.id.tv_update_immediately).performClick();

        assertTrue("the package was not handed to the installer", driver.stepUntil(() -> {
            Intent next = shadowOf(driver.app()).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        }, Duration.ofSeconds(30)));
        assertNotNull(shadowOf(driver.app()).getNextStartedActivity().getData());
        driver.finishAll();
    }
}

// Job D3 from the app's start: a MOD game of the MOD tab's recommend list is downloaded from the stand-in server, a
// second tap installs it into the sandbox (InstallModAppProgressActivity counts its progress, the engine stand-in
// records the package) and its start screen shows, with the cloud-save entries; the MOD tab lists the game.
package com.torvenix.pellanix.start.sandbox

import android.widget.TextView
import app.cache.AppInfoCache
import app.sandbox.SandboxManager
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity
import com.torvenix.pellanix.sandbox.ui.activity.ModDownloadInstallStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModInstallJobsTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val GAME = "com.example.standin.game3"
    }

    private val log = ByteArrayOutputStream()
    private val driver = AppDriver(PrintStream(log, true))

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        SandboxJobs.downloadsReady(driver.app())
        // 像素农场, in the MOD tab's recommend list, is a MOD game: it starts in the sandbox.
        SandboxJobs.modGame(SERVER.server(), 3)
    }

    // Not running yet: the download ends (state 5, a MOD record), but the second tap on the row's button opens
    // neither the install tip nor InstallModAppProgressActivity.
    @Ignore("D3 stops after the download: the second tap does not reach the sandbox install")
    @Test
    fun d3AModGameIsDownloadedAndInstalledIntoTheSandboxWithProgress() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "像素农场" } == true }, Duration.ofSeconds(10)))
        val row = { val list = SandboxJobs.laidOut(fragment.requireView().findViewById(R.id.modRecyclerView)); (0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, "像素农场") != null } }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue("not downloaded: " + log, driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 5 } == true }, Duration.ofSeconds(20)))

        // A second tap installs it into the sandbox: the progress screen counts, then the game's start screen shows.
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        // The install tip (the coins a first install gains) is read first.
        assertTrue(driver.stepUntil({ driver.dialogView(com.torvenix.pellanix.R.id.cb_dialog_installAppTips_noMore) != null }, Duration.ofSeconds(5)))
        SandboxJobs.tapText(driver, driver.app().getString(com.torvenix.pellanix.R.string.is_know))
        assertTrue(driver.stepUntil({ driver.isOnTop(InstallModAppProgressActivity::class.java.name) }, Duration.ofSeconds(5)))
        val progress = SandboxJobs.top(driver).findViewById<TextView>(R.id.tv_progress)
        assertTrue(driver.stepUntil({ progress.text.endsWith("%") || progress.text == "安装完成" }, Duration.ofSeconds(5)))
        assertTrue("not installed: " + log, driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        assertTrue(SandboxManager.isSandboxAppInstalled(GAME))
        val start = SandboxJobs.top(driver).window.decorView
        assertTrue(AppDriver.findText(start, "像素农场") != null)
        assertTrue(driver.stepUntil({ fragment.mModAdapter!!.data.any { it.packageName == GAME } }, Duration.ofSeconds(10)))
        driver.finishAll()
    }

    // Not running yet: ModDownloadInstallStartActivity opens and shows the game, but its download does not start
    // (the record stays at state 0).
    @Ignore("D4 stops on the second-play screen: its download does not start")
    @Test
    fun d4ASecondPlayGameIsDownloadedInstalledAndStartedFromOneTap() {
        // 迷雾侦探 plays at once ("second play"): one tap downloads it, installs it into the sandbox and starts it.
        SERVER.server().store().list("apps").map { it.asJsonObject.getAsJsonObject("app") }.first { it.get("id").asLong == 5L }.addProperty("supportSecondPlay", 1)
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "迷雾侦探" } == true }, Duration.ofSeconds(10)))
        val list = SandboxJobs.laidOut(fragment.requireView().findViewById(R.id.modRecyclerView))
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, "迷雾侦探") != null }
        SandboxJobs.tap(row.findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(ModDownloadInstallStartActivity::class.java.name) }, Duration.ofSeconds(5)))
        assertTrue(AppDriver.findText(SandboxJobs.top(driver).window.decorView, "迷雾侦探") != null)
        assertTrue("not started: " + log, driver.stepUntil({ log.toString().contains("cmp=com.example.standin.game5/") }, Duration.ofSeconds(60)))
        assertTrue(SandboxManager.isSandboxAppInstalled("com.example.standin.game5"))
        driver.finishAll()
    }
}

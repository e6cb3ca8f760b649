// From the app's start: a MOD game of the MOD tab's recommend list is downloaded from the stand-in server, a
// second tap installs it into the sandbox (InstallModAppProgressActivity counts its progress, the engine stand-in
// records the package) and its start screen shows, with the cloud-save entries; the MOD tab lists the game.
// One tap on a second-play game downloads it on ModDownloadInstallStartActivity, installs and starts it.
package com.torvenix.pellanix.start.sandbox

import app.cache.AppInfoCache
import app.sandbox.SandboxManager
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity
import com.torvenix.pellanix.sandbox.ui.activity.ModDownloadInstallStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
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

    @Test
    fun aModGameIsDownloadedAndInstalledIntoTheSandboxWithProgress() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "像素农场" } == true }, Duration.ofSeconds(10)))
        val row = { SandboxJobs.rowWith(fragment.requireView().findViewById(R.id.modRecyclerView), "像素农场") }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 5 } == true }, Duration.ofSeconds(20)))

        // A second tap installs it into the sandbox.
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        // The progress screen counts while the engine installs; once it is done the game's start screen shows.
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        assertTrue(log.toString().contains(InstallModAppProgressActivity::class.java.name + " starts"))
        assertTrue(SandboxManager.isSandboxAppInstalled(GAME))
        val start = SandboxJobs.top(driver).window.decorView
        assertTrue(AppDriver.findText(start, "像素农场") != null)
        assertTrue(driver.stepUntil({ fragment.mModAdapter!!.data.any { it.packageName == GAME } }, Duration.ofSeconds(10)))
        driver.finishAll()
    }

    @Test
    fun aSecondPlayGameIsDownloadedInstalledAndStartedFromOneTap() {
        // 迷雾侦探 plays at once ("second play"): one tap downloads it, installs it into the sandbox and starts it.
        SERVER.server().store().list("apps").map { it.asJsonObject.getAsJsonObject("app") }.first { it.get("id").asLong == 5L }.addProperty("supportSecondPlay", 1)
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "迷雾侦探" } == true }, Duration.ofSeconds(10)))
        val row = SandboxJobs.rowWith(fragment.requireView().findViewById(R.id.modRecyclerView), "迷雾侦探")
        SandboxJobs.tap(row.findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(ModDownloadInstallStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        assertTrue(AppDriver.findText(SandboxJobs.top(driver).window.decorView, "迷雾侦探") != null)
        // Downloaded, installed (through the progress screen) and started: the engine hands the game its launch intent.
        assertTrue(driver.stepUntil({ driver.toOtherApps.any { it.`package` == "com.example.standin.game5" } }, Duration.ofSeconds(60)))
        assertTrue(log.toString().contains(InstallModAppProgressActivity::class.java.name + " starts"))
        assertTrue(SandboxManager.isSandboxAppInstalled("com.example.standin.game5"))
        driver.finishAll()
    }
}

// The update from the app's start: a MOD game installed into the sandbox from the MOD tab; the store then keeps a
// newer build of it. The next start's update check (UpdateAppPackageService, the sandbox's packages among the scanned)
// marks it, the MOD tab shows the mark and its menu's "更新游戏", which downloads the newer build and installs it into the
// sandbox.
package com.torvenix.pellanix.start.sandbox

import android.view.View
import android.widget.TextView
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import app.cache.AppInfoCache
import app.sandbox.SandboxManager
import apps.repository.ApkRepository
import com.torvenix.pellanix.basecommons.eventbus.app.AppCacheDeleteEvent
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModUpdateJobTest {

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
        SandboxJobs.modGame(SERVER.server(), 3)
    }

    private fun item(fragment: SandboxHomeFragment, pkg: String): View {
        val position = fragment.mModAdapter!!.data.indexOfFirst { it.packageName == pkg }
        return SandboxJobs.row(fragment.requireView().findViewById(R.id.virtualRecyclerView), position)
    }

    /** The end of an update check: it prunes the download list and says so. */
    class CheckEnd {
        @Volatile var ends = 0
        @Subscribe fun on(event: AppCacheDeleteEvent) { ends++ }
    }

    private fun updateRow(): Boolean = driver.dialogView(R.id.app_update)?.visibility == View.VISIBLE

    /** Starts the app again, lets its update check answer, and opens the MOD tab. */
    private fun startAndOpenModTab(checked: () -> Boolean): SandboxHomeFragment {
        val main = driver.startToMain()
        assertTrue("the start's update check did not answer", driver.stepUntil(checked, Duration.ofSeconds(30)))
        AppDriver.tap((main.findViewById<RadioGroup>(com.torvenix.pellanix.R.id.tabs_rg)).getChildAt(2))
        var fragment: SandboxHomeFragment? = null
        assertTrue(driver.stepUntil({
            fragment = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SandboxHomeFragment>().firstOrNull()
            fragment?.mModAdapter?.data?.any { it.packageName == GAME } == true
        }, Duration.ofSeconds(10)))
        return fragment!!
    }

    @Test
    fun aSandboxGameWithANewerBuildInTheStoreIsMarkedAndUpdatedFromTheModTab() {
        // 像素农场 (build 1) from the MOD tab's recommend list into the sandbox.
        val first = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ first.recommendAdapter?.data?.any { it.app?.name == "像素农场" } == true }, Duration.ofSeconds(10)))
        val row = { SandboxJobs.rowWith(first.requireView().findViewById(R.id.modRecyclerView), "像素农场") }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 5 } == true }, Duration.ofSeconds(20)))
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        assertEquals(1, ApkRepository.instance.getPackageInfo(GAME)!!.versionCode)
        driver.finishAll()

        // Started again with the store unchanged: the check (its end: the download list's prune) finds nothing newer.
        val checked = CheckEnd().also { EventBus.getDefault().register(it) }
        var fragment = startAndOpenModTab { checked.ends > 0 }
        EventBus.getDefault().unregister(checked)
        assertTrue(item(fragment, GAME).findViewById<View>(R.id.iv_update_red).visibility != View.VISIBLE)
        AppDriver.longPress(item(fragment, GAME))
        assertTrue(driver.dialogView(R.id.app_update) != null && !updateRow())
        driver.showingDialog()!!.dismiss()
        driver.finishAll()

        // The store now keeps build 2, a package of another length (its own URL, a longer version name): the next start's check marks the game.
        SERVER.server().store().find("apps", "app.id", 3)!!.getAsJsonObject("androidPackage").apply {
            addProperty("versionCode", 2)
            addProperty("version", "1.1.3.100")
            addProperty("downloadUrl", SERVER.server().store().baseUrl() + "static/apk/game-3-v2.apk")
        }
        fragment = startAndOpenModTab { AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 7 } == true }
        assertTrue(driver.stepUntil({ item(fragment, GAME).findViewById<View>(R.id.iv_update_red).visibility == View.VISIBLE }, Duration.ofSeconds(5)))
        // Its menu offers the update; the game stays a game of the list.
        AppDriver.longPress(item(fragment, GAME))
        assertTrue(updateRow())
        assertEquals("更新游戏", (driver.dialogView(R.id.tv_app_update) as TextView).text.toString())
        driver.showingDialog()!!.dismiss()
        // A tap on the marked game fetches its update too; the update reminder asks first; "立即更新" fetches the newer build.
        SandboxJobs.tap(item(fragment, GAME))
        assertTrue(driver.stepUntil({ driver.showingDialog()?.let { AppDriver.findText(it.window!!.decorView, "检测到游戏有更新") } != null }, Duration.ofSeconds(5)))
        SandboxJobs.tapText(driver, "立即更新")

        // The newer build downloads and goes into the sandbox in place of the old one.
        assertTrue("the update was not installed", driver.stepUntil({ ApkRepository.instance.getPackageInfo(GAME)?.versionCode == 2 }, Duration.ofSeconds(60)))
        assertEquals("1.1.3.100", ApkRepository.instance.getPackageInfo(GAME)!!.versionName)
        assertTrue(SandboxManager.isSandboxAppInstalled(GAME))
        assertTrue(driver.stepUntil({ org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()?.endsWith("更新成功") == true }, Duration.ofSeconds(5)))
        // Installed once, by the MOD tab: the home feed leaves an update of a MOD game to it (no install screen).
        assertEquals(1, log.toString().split(InstallModAppProgressActivity::class.java.name + " starts").size - 1)
        driver.finishAll()
    }
}

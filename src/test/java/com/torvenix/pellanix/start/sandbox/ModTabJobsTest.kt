// From the app's start: the MOD tab adds phone games into the sandbox (SandboxListAppsActivity),
// lists them, starts one, pins one to the front, puts one on the desktop (its shortcut starts it), another app starts
// one through the splash-ad entry (SandboxExternalAdvActivity), and one is removed.
package com.torvenix.pellanix.start.sandbox

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import app.sandbox.SandboxManager
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.BaseAdvActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxExternalAdvActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxListAppsActivity
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModTabJobsTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val FARM = "com.example.farm"
        const val RACER = "com.example.racer"
    }

    private val log = ByteArrayOutputStream()
    private val driver = AppDriver(PrintStream(log, true))

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.phoneGame(FARM, "农场物语")
        SandboxJobs.phoneGame(RACER, "极速赛车")
        SandboxJobs.loginVerified(SERVER.server())
    }

    private fun names(fragment: SandboxHomeFragment) = fragment.mModAdapter!!.data.map { it.appName }

    private fun item(fragment: SandboxHomeFragment, name: String): View {
        val position = fragment.mModAdapter!!.data.indexOfFirst { it.appName == name }
        return SandboxJobs.row(fragment.requireView().findViewById(R.id.virtualRecyclerView), position)
    }

    /** What another app sends to start a sandbox game behind the splash ad: the entry's component and its extras. */
    private fun outsideCall(pkg: String, name: String) = Intent()
        .setComponent(ComponentName(driver.app().packageName, SandboxExternalAdvActivity::class.java.name))
        .putExtra(BaseAdvActivity.PKG_NAME_ARGUMENT, pkg)
        .putExtra(BaseAdvActivity.PKG_NAME_APPNAME, name)
        .putExtra(BaseAdvActivity.KEY_SKIPTIME, 1)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun adReports() = SERVER.server().store().list("reports").map { it.asJsonObject }.filter { it["kind"].asString == "ad" }

    private fun launches(pkg: String) = log.toString().split("cmp=$pkg/").size - 1

    @Test
    fun phoneGamesAreAddedListedStartedPinnedAndRemoved() {
        val fragment = SandboxJobs.openModTab(driver)
        val addLocal = fragment.getString(R.string.add_local_app)
        assertEquals(listOf(fragment.getString(R.string.add_mod_app), addLocal), names(fragment))

        // The "add local app" entry opens the phone's app list; its first-visit notice is read.
        item(fragment, addLocal).let(SandboxJobs::tap)
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxListAppsActivity::class.java.name) }, Duration.ofSeconds(5)))
        SandboxJobs.tapText(driver, "我知道了")
        val screen = SandboxJobs.top(driver)
        assertTrue(driver.stepUntil({ AppDriver.findText(screen.window.decorView, "极速赛车") != null }, Duration.ofSeconds(5)))
        // Multiple choice, and "add" with nothing picked is refused.
        SandboxJobs.tapText(driver, screen.getString(R.string.checks))
        SandboxJobs.tap(screen.findViewById(R.id.apps_add))
        assertEquals(screen.getString(R.string.please_select_app), ShadowToast.getTextOfLatestToast())
        for (name in listOf("农场物语", "极速赛车")) {
            AppDriver.tap(SandboxJobs.rowWith(screen.findViewById(R.id.apps_recyclerview), name).findViewById<View>(R.id.item_app_checkBox))
        }
        SandboxJobs.tap(screen.findViewById(R.id.apps_add))
        assertTrue(driver.stepUntil({ names(fragment).containsAll(listOf("农场物语", "极速赛车")) }, Duration.ofSeconds(10)))
        assertTrue(SandboxManager.isSandboxAppInstalled(FARM) && SandboxManager.isSandboxAppInstalled(RACER))

        // A tap starts the game: its own launch intent (another app's, which Android would start).
        SandboxJobs.tap(item(fragment, "农场物语"))
        // ModStartAdvActivity (no ad shows) counts down three seconds, then the engine starts the game.
        assertTrue(driver.stepUntil({ log.toString().contains("cmp=$FARM/") }, Duration.ofSeconds(60)))

        // A long press offers the item's menu: pinning puts the game first, removing takes it out of the sandbox.
        AppDriver.longPress(item(fragment, "极速赛车"))
        SandboxJobs.tap(driver.dialogView(R.id.app_top))
        assertTrue(driver.stepUntil({ names(fragment).first() == "极速赛车" }, Duration.ofSeconds(5)))
        // The menu puts the game on the desktop; the shortcut starts it through ShaheDefaultOpenActivity.
        AppDriver.longPress(item(fragment, "极速赛车"))
        SandboxJobs.tap(driver.dialogView(R.id.app_shoruct))
        val shortcuts = driver.app().getSystemService(ShortcutManager::class.java)
        assertTrue(driver.stepUntil({ shortcuts.pinnedShortcuts.any { it.id == "bm_$RACER" } }, Duration.ofSeconds(5)))
        val shortcut = shortcuts.pinnedShortcuts.first { it.id == "bm_$RACER" }
        assertEquals("极速赛车", shortcut.shortLabel.toString())
        driver.app().startActivity(Intent(shortcut.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(driver.stepUntil({ log.toString().contains("cmp=$RACER/") }, Duration.ofSeconds(60)))

        // From an outside caller: the splash-ad entry is exported; another app names a sandbox game. The user has
        // granted the phone and storage permissions it asks for; the ad SDK shows no ad, which the screen reports
        // (ad space 2), and after the skip time the engine starts the game and the screen closes.
        val entry = ComponentName(driver.app().packageName, SandboxExternalAdvActivity::class.java.name)
        assertTrue(driver.app().packageManager.getActivityInfo(entry, 0).exported)
        shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE)
        val reportsBefore = adReports().size
        val racerLaunches = launches(RACER)
        driver.app().startActivity(outsideCall(RACER, "极速赛车"))
        assertTrue(driver.stepUntil({ launches(RACER) > racerLaunches }, Duration.ofSeconds(60)))
        assertTrue(driver.stepUntil({ !driver.isOnTop(entry.className) }, Duration.ofSeconds(5)))
        assertTrue(driver.stepUntil({ adReports().size > reportsBefore }, Duration.ofSeconds(10)))
        adReports().last()["params"].asJsonObject.let {
            assertEquals("2", it["advertisingSpace"].asString)
            assertEquals("FAIL", it["advDisplayStatus"].asString)
        }

        // A game pinned later comes before the one pinned first (which its name puts first).
        AppDriver.longPress(item(fragment, "农场物语"))
        SandboxJobs.tap(driver.dialogView(R.id.app_top))
        assertTrue(driver.stepUntil({ names(fragment).take(2) == listOf("农场物语", "极速赛车") }, Duration.ofSeconds(5)))
        AppDriver.longPress(item(fragment, "农场物语"))
        SandboxJobs.tap(driver.dialogView(R.id.confirm_uninstall))
        assertTrue(driver.stepUntil({ !names(fragment).contains("农场物语") }, Duration.ofSeconds(10)))
        assertFalse(SandboxManager.isSandboxAppInstalled(FARM))

        // An outside call for a game no longer in the sandbox: the screen says so and closes, nothing starts.
        val farmLaunches = launches(FARM)
        ShadowToast.reset()
        driver.app().startActivity(outsideCall(FARM, "农场物语"))
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == "游戏已不存在，请重新删除游戏下载安装" }, Duration.ofSeconds(60)))
        assertTrue(driver.stepUntil({ !driver.isOnTop(entry.className) }, Duration.ofSeconds(5)))
        assertEquals(farmLaunches, launches(FARM))
        driver.finishAll()
    }
}

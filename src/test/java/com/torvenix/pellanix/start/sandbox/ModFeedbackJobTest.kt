// From the app's start: a second-play MOD game installed and started from the MOD tab opens its float
// tools' feedback and rating; the chosen problem and the score reach the stand-in server through the host service with
// the game's own id. When the game closes soon after, the app asks why (the exit feedback) and sends the answer.
// On connecting, the float ball's speed-up gets the limits of the game's speed file from the host.
package com.torvenix.pellanix.start.sandbox

import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cloud.sync.FloatController
import app.common.MagicStartManager
import app.service.bridge.MapUtil
import app.service.bridge.ModeManager
import app.service.bridge.ModeQuery
import com.torvenix.pellanix.basecommons.weight.CustomModFeedBackDialog
import app.floatmenu.FeedbackDialog
import app.floatmenu.FloatMenuManager
import app.timer.ActivityStack
import com.fennonor.aidl.PluginModifierService
import com.google.gson.JsonObject
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModFeedbackJobTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val GAME = "com.example.standin.game5"
        const val OTHER = "com.example.standin.other"
    }

    private val log = ByteArrayOutputStream()
    private val driver = AppDriver(PrintStream(log, true))

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        SandboxJobs.downloadsReady(driver.app())
        SandboxJobs.modGame(SERVER.server(), 5)
        SERVER.server().store().list("apps").map { it.asJsonObject.getAsJsonObject("app") }.first { it.get("id").asLong == 5L }.addProperty("supportSecondPlay", 1)
        // The game's speed file: up to 8 times, with its tip.
        SERVER.server().store().add("speedFiles", JsonObject().apply {
            addProperty("appId", 5); addProperty("speedTip", "支持0.5~8倍变速"); addProperty("maxSpeedMultiple", 8); addProperty("speedFileName", "speed_mist.so")
        })
    }

    /** What the float ball's speed-up hears from the host: ratio, tip and speed file. */
    private var speedTips: Triple<Double, String, String>? = null

    /** Installs and starts the MOD game from the MOD tab; the running game binds the host service. */
    private fun startTheGame() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "迷雾侦探" } == true }, Duration.ofSeconds(10)))
        SandboxJobs.tap(SandboxJobs.rowWith(fragment.requireView().findViewById(R.id.modRecyclerView), "迷雾侦探").findViewById(R.id.common_item_down))
        // The start screen downloads, installs and starts the game (a package an earlier run downloaded is installed at once),
        // which then covers the app's screens.
        driver.otherAppsCover = true
        assertTrue(driver.stepUntil({ driver.toOtherApps.any { it.`package` == GAME } }, Duration.ofSeconds(60)))

        val app = driver.app()
        val host = Robolectric.buildService(PluginModifierService::class.java).create().get()
        val bind = Intent("com.torvenix.motifier.plugin").setPackage(app.packageName)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, PluginModifierService::class.java), host.onBind(bind))
        FloatController.getInstance().apply {
            setSpeedListener { ratio, tips, file -> speedTips = Triple(ratio, tips, file) }
            setGamePackage(GAME); registerConnectListeners(); bindService(app, app.packageName)
        }
        driver.step()
    }

    @Test
    fun aStartedModGameSendsFeedbackAndIsRatedUnderItsOwnId() {
        startTheGame()
        // Once connected, the float ball's speed-up gets the limits of the game's own speed file (by its id).
        assertTrue(driver.stepUntil({ speedTips != null }, Duration.ofSeconds(10)))
        assertEquals(Triple(8.0, "支持0.5~8倍变速", "speed_mist.so"), speedTips)
        // The running game opens its float tools' feedback.
        val dialog = FeedbackDialog(SandboxJobs.top(driver)).apply { show() }
        AppDriver.tap(dialog.submitButton)
        assertEquals("请选择反馈的类型", ShadowToast.getTextOfLatestToast())
        AppDriver.tap(dialog.gameQuitRow)
        dialog.detailInput.setText("进入第二关就闪退")
        AppDriver.tap(dialog.submitButton)

        val store = SERVER.server().store()
        assertTrue(driver.stepUntil({ store.list("userReports").size() > 0 }, Duration.ofSeconds(10)))
        val report = store.list("userReports")[0].asJsonObject
        assertEquals(5L, Store.number(report, "targetId", 0))
        assertEquals("游戏闪退", Store.string(report, "content", ""))
        assertEquals("进入第二关就闪退", Store.string(report, "supplementalReason", ""))
        assertEquals("APP_MOD", Store.string(report, "systemModule", ""))

        // Then the game asks whether to offer a rating (not yet rated: the tools get the game's name), rates it 4, and the
        // server keeps 4 under the game's own id; asked again, the rated game is offered no rating.
        // The installed game's record in the sandbox table carries its id, which the host service looks up by package.
        assertTrue(driver.stepUntil({ SandboxAppDbUtils.getEntity(GAME).appId == 5 }, Duration.ofSeconds(10)))
        val game = SandboxJobs.top(driver)
        ActivityStack.getInstance().addActivity2(game)
        val float = FloatController.getInstance()
        float.requestScoreGame()
        assertTrue(driver.stepUntil({ FloatMenuManager.getInstance(game).gameName == "迷雾侦探" }, Duration.ofSeconds(10)))
        float.requestHttpScore(4f)
        assertTrue(driver.stepUntil({ store.list("userScores").size() > 0 }, Duration.ofSeconds(10)))
        val score = store.list("userScores")[0].asJsonObject
        assertEquals(5L, Store.number(score, "appId", 0))
        assertEquals(4L, Store.number(score, "score", 0))
        float.requestScoreGame()
        assertTrue(driver.stepUntil({ !float.speedEnabled }, Duration.ofSeconds(10)))

        // The game closes (its process is gone from the engine) and the user is back in the app soon after its start: the
        // app, which kept the start of the second-play game, asks why the game was left, with the server's reasons.
        assertTrue(driver.stepUntil({ MagicStartManager.instance.findByPackageName(GAME)?.loading == true }, Duration.ofSeconds(10)))
        ModeManager.stopAll()
        // Another game of the sandbox still runs then: the closed one is asked about all the same.
        SandboxJobs.phoneGame(OTHER, "别的游戏"); ModeQuery.readAndReset(OTHER); MapUtil.launchInAppProcess("0", OTHER, driver.app())
        driver.backFromOtherApp()
        val exit = { ((SandboxJobs.top(driver) as FragmentActivity).supportFragmentManager.findFragmentByTag("CustomModFeedBackFragment") as CustomModFeedBackDialog?)?.view }
        assertTrue(driver.stepUntil({ exit()?.let { AppDriver.findText(it, "进不去游戏") } != null }, Duration.ofSeconds(10)))
        val sheet = exit()!!
        assertEquals("迷雾侦探", sheet.findViewById<TextView>(R.id.game_name).text.toString())
        // Words but no problem chosen: refused.
        sheet.findViewById<EditText>(R.id.et_supplementary_explanation).setText("点开始后一直黑屏")
        SandboxJobs.tap(sheet.findViewById(R.id.submit))
        assertEquals("未选择遇到的问题！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, store.list("userReports").size())
        SandboxJobs.tap(SandboxJobs.rowWith(sheet.findViewById(R.id.rb_root), "进不去游戏"))
        SandboxJobs.tap(sheet.findViewById(R.id.submit))
        assertTrue(driver.stepUntil({ store.list("userReports").size() == 2 }, Duration.ofSeconds(10)))
        val exitReport = store.list("userReports")[1].asJsonObject
        assertEquals(5L, Store.number(exitReport, "targetId", 0))
        assertEquals("进不去游戏", Store.string(exitReport, "content", ""))
        assertEquals("点开始后一直黑屏", Store.string(exitReport, "supplementalReason", ""))
        assertEquals("MOE_ERROR", Store.string(exitReport, "systemModule", ""))
        // Sent, the sheet closes and the game is not asked about again.
        assertTrue(driver.stepUntil({ exit() == null && MagicStartManager.instance.findByPackageName(GAME)?.isFeedBack == true }, Duration.ofSeconds(10)))
        driver.finishAll()
    }
}

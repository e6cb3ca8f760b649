// From the app's start: a game started from the MOD tab binds the host service with its float tools
// (FloatController, the game's side of it); the auto-clicker's plan panel lists the game's plans kept on the server,
// refuses a plan under a name taken, keeps a new one and deletes one. The OCR translate: the tools' "hanhua"
// is refused with no credits left (the localisation centre opens), and with credits the screen goes to the OCR stand-in.
// The script recorder's screenshot: the host asks the user to allow screen capture, takes the game's screen through
// MediaProjectionService and answers the recorder with what the screen recognition found there.
package com.torvenix.pellanix.start.sandbox

import android.content.ComponentName
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.media.projection.IMediaProjection
import android.os.Binder
import android.os.Bundle
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.cloud.sync.FloatController
import app.cloud.sync.FloatListener
import app.capture.ScreenCapturer
import app.common.MmkvStore
import app.timer.ActivityStack
import autoclick.AutoClickManager
import com.fennonor.aidl.PluginModifierService
import com.fennonor.ipc.service.ModAloneCallBmService
import com.google.gson.JsonObject
import com.syvimex.script.utils.ScriptRecordMsgUtils
import com.torvenix.connectdevice.bean.AutoClickPlanBean
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity
import com.torvenix.pellanix.sandbox.vm.ListViewModel
import com.torvenix.pellanix.start.AppDriver
import com.torvenix.virutalbox_floating.screenshot.MediaProjectionService
import com.torvenix.virutalbox_floating.screenshot.TransparentScreenshotActivity
import connect.ConnectPlanPanel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubserver.Store
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatToolsJobTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val FARM = "com.example.farm"
    }

    private val log = ByteArrayOutputStream()
    private val driver = AppDriver(PrintStream(log, true))

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.phoneGame(FARM, "农场物语")
        SandboxJobs.loginVerified(SERVER.server())
        // Two plans the user made for the game before.
        for ((id, name) in listOf(1 to "刷副本", 2 to "自动钓鱼")) {
            SERVER.server().store().add("clickPlans", JsonObject().apply {
                addProperty("id", id); addProperty("userId", 10001); addProperty("appId", 0); addProperty("packageName", FARM)
                addProperty("planName", name); addProperty("planContent", "{\"planName\":\"$name\",\"loopNum\":1,\"loopInterval\":1000,\"pointerList\":[]}")
            })
        }
    }

    private fun plans() = AutoClickManager.getInstance().planMap.values.map { it.planName }.sorted()

    /** Adds the phone game, starts it from the MOD tab and binds the host service as the running game does. */
    private fun startTheGame() {
        val fragment = SandboxJobs.openModTab(driver)
        // The game is added: what SandboxListAppsActivity posts for the phone app picked.
        val phoneApps = ListViewModel().apply { getInstallAppList() }.appsLiveData
        assertTrue(driver.stepUntil({ phoneApps.value != null }, Duration.ofSeconds(5)))
        EventBus.getDefault().post(ArrayList(phoneApps.value!!.filter { it.packageName == FARM }))
        assertTrue(driver.stepUntil({ fragment.mModAdapter!!.data.any { it.packageName == FARM } }, Duration.ofSeconds(10)))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.virtualRecyclerView)
        SandboxJobs.tap(SandboxJobs.row(list, fragment.mModAdapter!!.data.indexOfFirst { it.packageName == FARM }))
        assertTrue(driver.stepUntil({ log.toString().contains("cmp=$FARM/") }, Duration.ofSeconds(60)))

        // The running game binds the host service (Android creates it for the bind) and opens the plan panel.
        val app = driver.app()
        val host = Robolectric.buildService(PluginModifierService::class.java).create().get()
        val bind = Intent("com.torvenix.motifier.plugin").setPackage(app.packageName)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, PluginModifierService::class.java), host.onBind(bind))
        FloatController.getInstance().apply { setGamePackage(FARM); registerConnectListeners(); bindService(app, app.packageName) }
        driver.step() // the connection is delivered on the main thread
    }

    @Test
    fun runningGameKeepsItsAutoClickPlansThroughTheHostService() {
        startTheGame()
        val panel = ConnectPlanPanel()
        panel.buildPanel(SandboxJobs.top(driver))
        panel.refresh()
        assertTrue(driver.stepUntil({ plans() == listOf("刷副本", "自动钓鱼") }, Duration.ofSeconds(10)))

        // A plan under a name taken is refused; a new one is kept on the server.
        val clicker = AutoClickManager.getInstance()
        assertFalse(clicker.savePlanChecked(SandboxJobs.top(driver), AutoClickPlanBean().apply { planName = "刷副本"; loopNum = 2 }, true))
        assertEquals("已存在同名方案", ShadowToast.getTextOfLatestToast())
        assertTrue(clicker.savePlanChecked(SandboxJobs.top(driver), AutoClickPlanBean().apply { planName = clicker.defaultPlanName(); loopNum = 2 }, true))
        val store = SERVER.server().store()
        assertTrue(driver.stepUntil({ store.find("clickPlans", "planName", "方案3") != null }, Duration.ofSeconds(10)))
        assertEquals(FARM, Store.string(store.find("clickPlans", "planName", "方案3"), "packageName", ""))
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == "保存成功" }, Duration.ofSeconds(5)))

        // Deleting a plan takes it off the server.
        panel.removePlan(SandboxJobs.top(driver), 1)
        assertTrue(driver.stepUntil({ store.find("clickPlans", "id", 1) == null }, Duration.ofSeconds(10)))

        driver.finishAll()
    }

    /** The float tools' "hanhua" asks the host for credits; the game's screen text goes to the OCR SDK (stand-in). */
    @Test
    fun gameTextIsTranslatedOnlyWithCreditsLeft() {
        startTheGame()
        var proceed = 0
        val float = FloatController.getInstance()
        float.setFloatListener(object : FloatListener {
            override fun onShowCloud(show: Boolean) {}
            override fun onBlackList(black: Boolean) {}
            override fun onBmTips(json: String?) {}
            override fun onAuthPassed(passed: Boolean) {}
            override fun onFloatBallSpeed(on: Boolean) {}
            override fun onHanhuaHttp() { proceed++ }
            override fun onMinimizeChanged(minimized: Boolean) {}
        })
        // No credits yet: the host says so and opens the localisation centre; the game is not told to go on.
        float.requestHanhua("translate")
        assertTrue(driver.stepUntil({ driver.isOnTop(HanHuaCenterActivity::class.java.name) && ShadowToast.getTextOfLatestToast() == "无剩余汉化次数，请先领取或兑换" }, Duration.ofSeconds(10)))
        assertEquals(0, proceed)

        // With 3 credits on the server the game is told to send its screen.
        val credits = SERVER.server().store().find("hanhuaUsers", "userId", 10001)!!
        credits.addProperty("residueNum", 3)
        float.requestHanhua("translate")
        assertTrue(driver.stepUntil({ proceed == 1 }, Duration.ofSeconds(10)))
        // The screen arrives in chunks (0 first, 2 last) and goes to the OCR SDK, whose stand-in reaches no service:
        // the user is told, and no credit is spent.
        val shot = Base64.encodeToString(ByteArray(300) { it.toByte() }, Base64.NO_WRAP)
        ModAloneCallBmService.instance.hanhuaBitmapToString(shot.substring(0, 100), 0)
        ModAloneCallBmService.instance.hanhuaBitmapToString(shot.substring(100, 200), 1)
        ModAloneCallBmService.instance.hanhuaBitmapToString(shot.substring(200), 2)
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == "汉化失败，请稍后重试~" }, Duration.ofSeconds(10)))
        assertEquals(3L, Store.number(credits, "residueNum", 0))
        driver.finishAll()
    }

    /** The MOD sandbox app downloaded while the game ran is handed to the installer when the game ends. */
    @Test
    fun downloadedSandboxAppIsHandedToTheInstallerWhenTheGameEnds() {
        startTheGame()
        // FileProvider keeps the roots it read from an earlier test's app (that app's own directories).
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val apk = File(driver.app().getExternalFilesDir("bm_download"), "com.pellanix.virtual.apk")
        apk.writeBytes(ByteArray(16))
        MmkvStore.put("modAlones_downloaded", true)
        // The game ends: it tells the host (FloatController.finishGame, less its leaving the process).
        ReflectionHelpers.callInstanceMethod<Any>(FloatController.getInstance(), "doNetRequest",
            ReflectionHelpers.ClassParameter.from(String::class.java, "game_finish"))
        assertTrue(driver.stepUntil({ driver.toOtherApps.any { it.type == "application/vnd.android.package-archive" } }, Duration.ofSeconds(10)))
        assertEquals("content", driver.toOtherApps.last { it.type == "application/vnd.android.package-archive" }.data!!.scheme)
        driver.finishAll()
    }

    /** The screen capture the system grants: the token it hands back in the consent's result. */
    private fun captureGranted(): Intent {
        val binder = Binder()
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                android.os.IBinder::class.java -> binder
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> 0
                else -> null
            }
        } as IMediaProjection
        binder.attachInterface(projection, IMediaProjection::class.java.name)
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder) })
    }

    /** The script recorder asks for a screenshot to look for a text; the host takes it once the user allows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowFrameImageReader::class])
    fun recorderScreenshotIsTakenThroughTheHostOnceAllowed() {
        startTheGame()
        val game = SandboxJobs.top(driver)
        ActivityStack.getInstance().addActivity2(game)
        FloatController.getInstance().registerRecordListener()
        val answers = mutableListOf<String>()
        ScriptRecordMsgUtils.getInstance().setRecordListener { answers.add(it) }
        val recorder = ScriptRecordMsgUtils.getInstance().httpListener
        val consent = TransparentScreenshotActivity::class.java.name

        // The user refuses the capture: the page closes, no capture starts and the recorder is told no screen came.
        recorder.screencap(Rect(0, 0, 200, 60), "开始", true, false)
        assertTrue(driver.stepUntil({ driver.isOnTop(consent) && driver.toOtherApps.isNotEmpty() }, Duration.ofSeconds(10)))
        shadowOf(driver.topActivity()).receiveResult(driver.toOtherApps.last(), Activity.RESULT_CANCELED, null)
        assertTrue(driver.stepUntil({ !driver.isOnTop(consent) }, Duration.ofSeconds(5)))
        assertEquals(null, ScreenCapturer.obtain().imageReader)
        assertTrue(driver.stepUntil({ answers == listOf("") }, Duration.ofSeconds(5)))

        // Asked again and allowed: the host's capture service takes the screen once the display has drawn it, and the
        // recorder gets the places of the text (the recognition stand-in finds none).
        recorder.screencap(Rect(0, 0, 200, 60), "开始", true, false)
        assertTrue(driver.stepUntil({ driver.isOnTop(consent) }, Duration.ofSeconds(10)))
        shadowOf(driver.topActivity()).receiveResult(driver.toOtherApps.last(), Activity.RESULT_OK, captureGranted())
        assertTrue(driver.stepUntil({ ScreenCapturer.obtain().imageReader != null }, Duration.ofSeconds(10)))
        val surface = ScreenCapturer.obtain().imageReader.surface
        surface.unlockCanvasAndPost(surface.lockCanvas(null).apply { drawColor(Color.BLUE) })
        assertTrue(driver.stepUntil({ answers.size == 2 }, Duration.ofSeconds(10)))
        assertEquals(listOf("", "[]"), answers)
        // The whole screen was taken and kept for the recognition.
        val shot = BitmapFactory.decodeFile(driver.app().cacheDir.listFiles { f: File -> f.name.endsWith(".png") }!!.single().path)
        val screen = game.windowManager.defaultDisplay
        assertEquals(listOf(screen.width, screen.height), listOf(shot.width, shot.height))
        driver.finishAll()
    }
}

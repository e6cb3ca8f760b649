// QQ mini-games: a home item hands the game to QQMiniGameLauncher. Without a WeChat authorization it
// asks for one first; with one it hands the game to the mini-game SDK, whose stand-in engine can't start it.
package app.common

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class QQMiniGameLauncherTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    private fun game() = AppEntity().apply { id = 1; antiAddictionGameFlag = AppConstants.pendingIndex + 1 }

    private fun qqGame() = AppQqGameEntity().apply { appId = 1L; qqAppId = "1110000001" }

    @Test
    fun withoutWechatAuthorizationItAsksForOne() {
        SystemUserCache.setWechatOpenId(null)
        SystemUserCache.setWechatAccessTokenExpire(0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QQMiniGameLauncher.launchGame(activity, game(), qqGame())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("微信授权"))
    }

    @Test
    fun withWechatAuthorizationTheStandInEngineCannotStartIt() {
        SystemUserCache.setWechatOpenId("wx-open-id")
        SystemUserCache.setWechatAccessTokenExpire(System.currentTimeMillis() + 3_600_000)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QQMiniGameLauncher.launchGame(activity, game(), qqGame())
        assertEquals("小游戏暂时无法启动", ShadowToast.getTextOfLatestToast())
    }
}

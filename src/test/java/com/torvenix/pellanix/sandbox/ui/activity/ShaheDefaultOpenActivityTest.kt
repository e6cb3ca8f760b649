// A MOD game started from its desktop shortcut: ShaheDefaultOpenActivity hands the game to
// FloatCommonStart, which with no one logged in sends the user to the login screen instead.
package com.torvenix.pellanix.sandbox.ui.activity

import android.content.Intent
import android.os.Looper
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.common.ActivityStack
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class ShaheDefaultOpenActivityTest {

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
        // The preferences helper keeps the first test app's context (where an earlier test logged in); this app has no login.
        SharedPrefsHelper.appContext = app
        // An earlier test's login prompt, within the 3-second interval, would hold this one back.
        FloatCommonStart.lastTime = 0
        // Activities of earlier tests' apps stay on the static stack.
        ActivityStack.finishAndClear()
    }

    @Test
    fun shortcutWithNoUserLoggedInOpensTheLogin() {
        // The extras ShortcutHelper2 puts on the shortcut's intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShaheDefaultOpenActivity::class.java)
            .putExtra("modshortcut", true).putExtra("packageName", "com.example.standin.game2").putExtra("gameName", "农场物语")
        val controller = Robolectric.buildActivity(ShaheDefaultOpenActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", started?.component?.className)
        assertTrue(controller.get().isFinishing)
    }
}

// The in-game tools' server side: the float ball's recorder plans (save, list,
// delete) and the MOD game's rating, through SandboxReportVM against the stand-in server.
package com.torvenix.pellanix.sandbox.vm

import android.os.Looper
import app.constants.AppConstants
import app.download.ResultCallback
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule
import usercenter.repo.LoginRepo
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class SandboxReportVMTest {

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
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    /** Runs [call] with a callback and waits for what it is given. */
    private fun <T> answer(call: (ResultCallback<T>) -> Unit): T? {
        val got = AtomicReference<T>()
        call(ResultCallback { got.set(it) })
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            got.get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun recorderPlanIsSavedListedAndDeleted() {
        val game = mapOf("packageName" to "com.example.standin.game2")
        val id = answer<Any> { SandboxReportVM.recordSave(game + mapOf("planName" to "自动刷本", "planContent" to "[{\"x\":10,\"y\":20}]"), it) }
        val listed = answer<Any> { SandboxReportVM.recordList(game, it) }
        assertTrue(listed.toString(), listed.toString().contains("自动刷本"))
        answer<Any> { SandboxReportVM.recordDelect(mapOf("id" to id.toString().toDouble().toLong().toString()), it) }
        assertTrue(answer<Any> { SandboxReportVM.recordList(game, it) }.toString().let { !it.contains("自动刷本") })
    }

    @Test
    fun ratingIsCheckedAfterItIsSubmitted() {
        // Not yet rated: state 0.
        assertEquals(0, answer<Int> { SandboxReportVM.checkScore(2L, it) })
        SandboxReportVM.submitScore(2L, 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(300)
        assertEquals(1, answer<Int> { SandboxReportVM.checkScore(2L, it) })
    }
}

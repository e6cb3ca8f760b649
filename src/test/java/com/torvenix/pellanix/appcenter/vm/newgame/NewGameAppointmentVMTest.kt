// Reserving a new game: the reservation tab's view model reserves a game for the signed-in user and
// cancels it again, the stand-in server keeping the reservation in its "appointments".
package com.torvenix.pellanix.appcenter.vm.newgame

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import stubserver.StubServerRule
import usercenter.repo.LoginRepo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewGameAppointmentVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    @Before
    fun setUp() {
        SERVER.server().reset()
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
    }

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
    }

    private fun <T> await(data: LiveData<T>): T? {
        var answered = false
        data.observeForever { answered = true }
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return data.value
    }

    private fun reserved(): List<Long> = SERVER.server().store().list("appointments").map { Store.number(it.asJsonObject, "appId", 0) }

    @Test
    fun aGameIsReservedAndCancelled() {
        val vm = NewGameAppointmentVM()
        val before = reserved()
        val reserve = PublicParamsUtils.getPublicParamsObject(RuntimeEnvironment.getApplication()).apply { put("appId", 7) }
        assertEquals("预约成功", await(vm.getNewGameAppointment(reserve)))
        assertEquals(before + 7L, reserved())
        val cancel = PublicParamsUtils.getPublicParams(RuntimeEnvironment.getApplication()).apply { put("appId", "7") }
        assertEquals("已取消预约", await(vm.cancelNewGameAppointment(cancel)))
        assertEquals(before, reserved())
    }
}

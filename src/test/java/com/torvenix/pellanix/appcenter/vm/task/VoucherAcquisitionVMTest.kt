// A game's exclusive vouchers: VoucherAcquisitionActivity asks its view model with the game's
// taurusGameId and the chosen child account; a signed-in user sees what that account has received.
package com.torvenix.pellanix.appcenter.vm.task

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import usercenter.repo.LoginRepo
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
import stubserver.StubServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoucherAcquisitionVMTest {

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

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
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

    private fun params(): Map<String, Any> = PublicParamsUtils.buildParamsAny(RuntimeEnvironment.getApplication()).apply {
        put("appId", "1")
        put("childUserId", 0)
    }

    @Test
    fun signedInUserSeesWhatTheChildAccountReceived() {
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
        val vm = VoucherAcquisitionVM()
        vm.exclusiveList(params())
        val bean = await(vm.vouchers)!!
        assertEquals(listOf("星河专属券", "星河满减券"), bean.appExclusives.map { it.name })
        assertEquals(listOf(0, 1), bean.appExclusives.map { it.receiveStatus })
        assertEquals(listOf(30002), bean.appExclusiveChildUsers.map { it.childUserId })
    }

    @Test
    fun withoutSignInNothingIsReceived() {
        val vm = VoucherAcquisitionVM()
        vm.exclusiveListNotLogin(params())
        val bean = await(vm.vouchers)!!
        assertEquals(listOf(0, 0), bean.appExclusives.map { it.receiveStatus })
        assertEquals(0, bean.appExclusiveChildUsers.size)
    }
}

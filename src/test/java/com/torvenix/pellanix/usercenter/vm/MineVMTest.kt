// The Mine tab's header data: MineVM against the stand-in server, for a logged-in user.
package com.torvenix.pellanix.usercenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class MineVMTest {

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
        // What the login screen keeps of a password login.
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

    private fun <T> await(data: LiveData<T>): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun pointsAndWalletLandInTheLiveDataTheHeaderReads() {
        val vm = MineVM()
        // The points answer (user-bmd) feeds the points view; the extended user info feeds the coins, cards and VIP level.
        vm.loadSyvimexPeas(PublicParamsUtils.getPublicParams())
        vm.loadUserExtendMore()
        assertEquals(120, await(vm.syvimexPeasBean)?.amount)
        val wallet = await(vm.syvimexPeas)
        assertNotNull(wallet)
        assertEquals("12.5", wallet?.bmbAmountStr)
    }
}

// Job E8, real-name verification as RealNameActivity submits it through RealNameVM: the server checks the
// ID number, so a malformed one is refused and the account stays unverified; a valid one verifies it.
package com.torvenix.pellanix.usercenter.vm

import android.os.Looper
import android.view.View
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class RealNameVMTest {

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
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        SERVER.server().reset()
        SystemUserCache.setLoginStatus(false)
    }

    /** Submits name and ID as the screen's type-2 form (no phone) does, and waits for the answer. */
    private fun submit(id: String): RealNameVM {
        val vm = RealNameVM()
        vm.initModule("common_real_name_type", 2)
        vm.realName.value = "张三"
        vm.idCardNumber.value = id
        vm.submit(View(RuntimeEnvironment.getApplication()))
        val end = System.currentTimeMillis() + 10_000
        while (vm.loading.value == true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    private fun status() = SERVER.server().store().find("users", "userId", 10001).get("authenticationStatus").asInt

    @Test
    fun aMalformedIdNumberIsRefusedAndTheAccountStaysUnverified() {
        val vm = submit("12345")
        assertNull(vm.submitSuccess.value)
        assertEquals(0, status())
    }

    @Test
    fun aValidIdNumberVerifiesTheAccount() {
        val vm = submit("11010519491231002X")
        assertTrue(vm.submitSuccess.value == true)
        assertEquals(1, status())
    }
}

// Job E4, register by phone as RegisterByTelActivity drives RegisterBytelVM: a new phone passes the check,
// gets a code, and the code with a password registers an account that then logs in; a phone that already
// has an account is turned back before any code is sent.
package com.torvenix.pellanix.usercenter.vm

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.vm.CodeLoginVMTest.Companion.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class RegisterBytelVMTest {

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
    }

    /** The server is shared by the test classes: leave its store as the seed has it. */
    @After
    fun tearDown() {
        SERVER.server().reset()
    }

    private fun checkPhone(vm: RegisterBytelVM, phone: String) {
        val params = PublicParamsUtils.getRequestParams(RuntimeEnvironment.getApplication())
        params["phone"] = phone
        vm.checkPhone(params)
    }

    @Test
    fun aNewPhoneRegistersWithTheCodeItWasSent() {
        val app = RuntimeEnvironment.getApplication()
        val vm = RegisterBytelVM()
        assertEquals(4, settle(vm.eventLiveData) { checkPhone(vm, "13900000009") })
        val send = PublicParamsUtils.getRequestParams(app)
        send["mobile"] = "13900000009"
        send["identityType"] = "pellanix"
        assertEquals(1, settle(vm.eventLiveData) { vm.send2Mobile(send) })
        val code = SERVER.server().store().find("smsCodes", "phone", "13900000009").get("code").asString
        assertEquals(2, settle(vm.eventLiveData) { vm.checkIdentifyingCode("13900000009", code) })
        val params = PublicParamsUtils.getStringRequestParams(app)
        params["autogenerationUsername"] = "true"
        params["phone"] = "13900000009"
        params["password"] = "newpass99"
        params["smsCaptcha"] = code
        assertEquals(3, settle(vm.eventLiveData) { vm.registerPhone(params) })
        val login = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "13900000009", "password" to "newpass99")).first() }
        assertEquals("13900000009", login.userDetail.phone)
    }

    @Test
    fun aPhoneWithAnAccountGetsNoCode() {
        val vm = RegisterBytelVM()
        assertEquals(4, settle(vm.messageLiveData) { checkPhone(vm, "13800000001") }?.what)
        assertNull(SERVER.server().store().find("smsCodes", "phone", "13800000001"))
    }
}

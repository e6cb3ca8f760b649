// Bind a phone as BindTelActivity drives BindTelVM: the code sent to the new phone binds it to
// the logged-in account; a wrong code binds nothing.
package com.torvenix.pellanix.usercenter.vm

import android.view.View
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.vm.CodeLoginVMTest.Companion.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class BindTelVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val PHONE = "13900000077"
    }

    @Before
    fun setUp() {
        SERVER.server().reset()
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "writer", "password" to "pass5678")).first() }
        SystemUserCache.setToken(info.userToken.token)
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        SERVER.server().reset()
        SystemUserCache.setLoginStatus(false)
    }

    private fun phoneOfWriter() = SERVER.server().store().find("users", "userId", 10002).get("phone").asString

    /** The screen's steps: check the number, send it a code (on status 4), then bind with the code typed in. */
    private fun bind(code: (String) -> String): BindTelVM {
        val view = View(RuntimeEnvironment.getApplication())
        val vm = BindTelVM()
        vm.phone.value = PHONE
        assertEquals(4, settle(vm.statusCode) { vm.onSendCodeClick(view) })
        val params = PublicParamsUtils.getRequestParams(view.context)
        params["mobile"] = PHONE
        params["identityType"] = "pellanix"
        assertEquals(1, settle(vm.statusCode) { vm.sendToMobile(params) })
        vm.smsCaptcha.value = code(SERVER.server().store().find("smsCodes", "phone", PHONE).get("code").asString)
        settle(vm.requestSent) { vm.onBindClick(view) }
        return vm
    }

    @Test
    fun theCodeSentToTheNewPhoneBindsIt() {
        val vm = bind { it }
        assertEquals(12, settle(vm.statusCode))
        assertEquals(PHONE, phoneOfWriter())
    }

    @Test
    fun aWrongCodeBindsNothing() {
        val vm = bind { if (it == "000000") "111111" else "000000" }
        assertNotNull(settle(vm.errorMessage))
        assertEquals("13800000002", phoneOfWriter())
    }
}

// Reset a forgotten password by phone as FindPasswordByTelActivity drives IdentifyingCodeVM and
// ResetPasswordVM: the code sent to the account's phone sets a new password that then logs in; a code the
// server did not make changes nothing.
package com.torvenix.pellanix.usercenter.vm

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.vm.CodeLoginVMTest.Companion.settle
import com.torvenix.pellanix.usercenter.vm.userinfo.IdentifyingCodeVM
import com.torvenix.pellanix.usercenter.vm.userinfo.ResetPasswordVM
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
class ResetPasswordVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val PHONE = "13800000001"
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

    /** The screen's steps: send a code to the account's phone, then submit the code typed in and the new password. */
    private fun reset(code: (String) -> String): Int? {
        val app = RuntimeEnvironment.getApplication()
        val codeVM = IdentifyingCodeVM()
        val send = PublicParamsUtils.getRequestParams(app)
        send["mobile"] = PHONE
        send["identityType"] = "pellanix"
        assertEquals(1, settle(codeVM.codeSentState) { codeVM.send2Mobile(send) })
        val params = PublicParamsUtils.getRequestParams(app)
        params["phone"] = PHONE
        params["smsCaptcha"] = code(SERVER.server().store().find("smsCodes", "phone", PHONE).get("code").asString)
        params["password"] = "fresh5678"
        val resetVM = ResetPasswordVM()
        return settle(resetVM.resetState) { resetVM.resetPassword(params, "reset") }
    }

    @Test
    fun theCodeSentToThePhoneSetsANewPassword() {
        assertEquals(6, reset { it })
        val login = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "fresh5678")).first() }
        assertEquals(10001L, login.userToken.userId.toLong())
    }

    @Test
    fun aWrongCodeChangesNothing() {
        assertNull(reset { if (it == "000000") "111111" else "000000" })
        assertEquals("pass1234", SERVER.server().store().find("users", "userId", 10001).get("password").asString)
    }
}

// SMS login as VerificationCodeLoginActivity drives CodeLoginVM: the code the server made for
// the phone logs its account in; a code it did not make is refused.
package com.torvenix.pellanix.usercenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class CodeLoginVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val PHONE = "13800000001"

        /** Runs [trigger], then the main looper until the live data is set anew (requests run on OkHttp's threads). */
        fun <T> settle(data: LiveData<T>, trigger: () -> Unit = {}): T? {
            var calls = 0
            val observer = androidx.lifecycle.Observer<T> { calls++ }
            data.observeForever(observer)
            val before = calls
            trigger()
            val end = System.currentTimeMillis() + 10_000
            while (calls == before && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            data.removeObserver(observer)
            return data.value
        }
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

    /** The screen's two steps: ask for a code, then log in with the code typed in. */
    private fun login(code: (String) -> String): com.torvenix.pellanix.basecommons.bean.BmUserInfo? {
        val app = RuntimeEnvironment.getApplication()
        val vm = CodeLoginVM()
        val send = PublicParamsUtils.buildStringParams(app)
        send["mobile"] = PHONE
        send["identityType"] = "pellanix"
        assertEquals(1, settle(vm.countdown) { vm.send2Mobile(send) })
        val sent = SERVER.server().store().find("smsCodes", "phone", PHONE).get("code").asString
        val params = PublicParamsUtils.buildStringParams(app)
        params["autogenerationUsername"] = "true"
        params["phone"] = PHONE
        params["smsCaptcha"] = code(sent)
        return settle(vm.smsCaptcha(params))
    }

    @Test
    fun theCodeSentToThePhoneLogsItsAccountIn() {
        val info = login { it }
        assertEquals(10001L, info?.userToken?.userId?.toLong())
        assertEquals("tester", info?.userDetail?.username)
    }

    @Test
    fun aCodeTheServerDidNotMakeIsRefused() {
        assertNull(login { if (it == "000000") "111111" else "000000" })
    }
}

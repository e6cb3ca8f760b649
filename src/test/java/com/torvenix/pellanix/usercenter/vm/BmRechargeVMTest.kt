// Job E14, recharging coins as BmRechargeActivity drives BmRechargeVM: the server makes the order for
// the user, the pay plugin gets it for the chosen channel, and the order query answers unpaid (the
// payment stand-in pays nothing), which the screen shows as a failed payment.
package com.torvenix.pellanix.usercenter.vm

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayResultBean
import com.torvenix.plugin.pay.ui.view.JokePayView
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
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class BmRechargeVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    private var userId = 0L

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
        userId = info.userToken.userId.toLong()
        SystemUserCache.setId(userId)
        SystemUserCache.setLoginStatus(true)
        BmRechargeActivity.JokeOrderNo = null
    }

    @After
    fun tearDown() {
        SERVER.server().reset()
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> await(data: LiveData<T>): T? {
        idleUntil { data.value != null }
        return data.value
    }

    @Test
    fun aRechargeOrderIsMadeAndStaysUnpaid() {
        var shownChannel: String? = null
        val view = object : JokePayView {
            override fun onFilish(str: String?) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showError(str: String?) {}
            override fun showPayChannel(payChannelBean: JokePayChannelBean?) {}
            override fun showPayResult(payResultBean: JokePayResultBean?) {}
            override fun showOrderInfo(payChannel: String?, orderInfoBean: JokeOrderInfoBean?) {
                shownChannel = payChannel
            }
        }
        val channel = JokePayChannelBean.PayChannelBean().apply { payChannel = "appalipay" }
        // What the screen sends for 30 yuan (totalAmount in cents).
        val params = hashMapOf("userId" to userId.toString(), "totalAmount" to "3000", "appId" to "bm")
        val vm = BmRechargeVM()
        vm.bmPayV2(Bundle(), params, channel, view, RuntimeEnvironment.getApplication())
        idleUntil { shownChannel != null }
        assertEquals("appalipay", shownChannel)

        vm.queryOrder(BmRechargeActivity.JokeOrderNo)
        assertEquals("支付失败", await(vm.getErrorLiveData()))
    }
}

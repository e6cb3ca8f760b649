// Withdrawal accounts as AddWithdrawalAccountActivity and WithdrawalAccountManageActivity drive
// their VMs: a user without a real name is refused an Alipay account (the real-name check stays), the
// screen is not closed and the account list stays empty.
package com.torvenix.pellanix.usercenter.vm.withdrawal

import android.os.Looper
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class AddWithdrawalAccountVMTest {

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
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        SERVER.server().reset()
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    private fun idleUntil(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anAccountIsRefusedWithoutRealName() {
        val vm = AddWithdrawalAccountVM()
        vm.realNameLive.value = "测试玩家"
        vm.idCardLive.value = "110101200001011234"
        vm.accountLive.value = "tester@example.com"
        vm.smsCodeLive.value = "1234"
        vm.paymentAccountAdd()
        idleUntil(10_000) { vm.loading.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast())
        assertNull(vm.finishEvent.value)

        val manage = WithdrawalAccountManageVM()
        manage.paymentAccountList()
        idleUntil(10_000) { manage.paymentAccounts.value != null }
        assertEquals(0, manage.paymentAccounts.value?.size)
    }
}

// Vouchers: the coupon package's voucher entry (CouponPackageVM) opens the voucher list
// (AllCashCouponActivity) for its flag, and AllCashCouponVM lists the logged-in user's vouchers of that
// flag from the stand-in server.
package com.torvenix.pellanix.usercenter.vm.cashflow

import android.os.Looper
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllCashCouponActivity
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
class AllCashCouponVMTest {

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

    @Test
    fun theUsersVouchersOfTheFlagAreListed() {
        val vm = AllCashCouponVM()
        vm.flag = "2"
        vm.refresh()
        val end = System.currentTimeMillis() + 10_000
        while (vm.dataList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("全平台满10减2", "像素农场专属券"), vm.dataList.value?.map { it.name })
    }

    @Test
    fun theVoucherEntryOpensTheListForAFlagOtherThanOne() {
        // the entry's button, on the coupon package screen
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = CouponPackageVM()
        vm.flag.value = "2"
        vm.onCashCouponClick(View(screen))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AllCashCouponActivity::class.java.name, started.component?.className)
        assertEquals("2", started.getStringExtra("flag"))
    }
}

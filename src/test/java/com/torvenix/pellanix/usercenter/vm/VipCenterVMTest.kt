// The VIP centre's privilege list as VipCenterVM loads it for a level: the server's privileges
// grouped under the centre's headings, each marked open only when the level has reached it.
package com.torvenix.pellanix.usercenter.vm

import android.os.Looper
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class VipCenterVMTest {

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

    @Test
    fun privilegesAreGroupedAndOpenUpToTheLevel() {
        val vm = VipCenterVM()
        vm.loadVipListData(3)
        val end = System.currentTimeMillis() + 10_000
        while (vm.privilegeListLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val groups = vm.privilegeListLiveData.value!!.associate { it.type to it.datas.associate { d -> d.privilegeName to d.permissionMark } }
        assertEquals(mapOf("专属礼包" to 1, "充值返利" to 1), groups["游戏特权"])
        assertEquals(mapOf("会员标识" to 1), groups["平台特权"])
        assertEquals(mapOf("专属客服" to 0), groups["服务特权"])
    }
}

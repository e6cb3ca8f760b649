// The 0-yuan zone: ZeroYuanZoneFragment's view model pages the games of its data set from the
// stand-in server; a later page past the end reports that there is no more.
package com.torvenix.pellanix.appcenter.vm.oneyuan

import android.os.Looper
import androidx.lifecycle.LiveData
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZeroYuanZoneVMTest {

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

    private fun <T> await(data: LiveData<T>): T? {
        var answered = false
        data.observeForever { answered = true }
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return data.value
    }

    @Test
    fun theZoneListsItsDataSetsGames() {
        val vm = ZeroYuanZoneVM()
        vm.dataId = 103
        vm.refresh()
        assertEquals(listOf(2L, 4L, 6L, 8L), await(vm.dataList)!!.map { it.app!!.id.toLong() })
        assertEquals(false, vm.hasMore.value)
    }

    @Test
    fun aPagePastTheEndSaysThereIsNoMore() {
        val vm = ZeroYuanZoneVM()
        vm.dataId = 103
        vm.pageIndex = 2
        vm.load()
        assertNotNull(await(vm.loadMoreEmpty))
    }
}

// The game-library tab: AppCommonIndicatorFragment takes its tabs from layout page multi-tab-mod, and
// each tab's AppCommonListFragment pages its data set through AppCommonVM, narrowed by the size filter.
package com.torvenix.pellanix.appcenter.vm

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.appcenter.vm.CommonGameCategoryVMTest.Companion.await
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class AppCommonIndicatorVMTest {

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
    fun tabsAndATabsGamesWithinTheSizeRange() {
        val tabs = AppCommonIndicatorVM().getTabIndicatorList("multi-tab-mod").await()!!.templates[0].data
        assertEquals(listOf("热门", "新游", "MOD"), tabs.map { it.name })

        val list = AppCommonVM()
        list.params = PublicParamsUtils.buildParamsAny(RuntimeEnvironment.getApplication()).apply {
            put("dataId", tabs[1].dataId)
            put("pageSize", 10)
            // The size filter of the tab (AppCommonListFragment.updateSizeRange): up to 90 MB.
            put("minSize", 0L)
            put("maxSize", 94371840L)
        }
        list.load()
        // Data set 202 holds games 8, 7 and 6; game 8 (96 MB) is bigger.
        assertEquals(listOf(7L, 6L), list.dataList.await()!!.map { it.app!!.id.toLong() })
    }
}

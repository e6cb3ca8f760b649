// The rule lists a category opens (CommonGameListFragment): its view model pages the games of the
// picked tag, size range and rule from the stand-in server.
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
class CommonGameListVMTest {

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

    private fun listed(vararg params: Pair<String, Any>): List<Long>? {
        val vm = CommonGameListVM()
        vm.setQueryParams(PublicParamsUtils.getParams(RuntimeEnvironment.getApplication()).apply { putAll(params) })
        vm.load()
        return vm.dataList.await()?.map { it.app!!.id.toLong() }
    }

    @Test
    fun aTagsGamesByHeat() {
        assertEquals(listOf(8L, 1L), listed("gameTagId" to 3, "rule" to "hot", "packageSizeStart" to 0L, "packageSizeEnd" to Long.MAX_VALUE))
    }

    @Test
    fun theSizeRangeLeavesOutBiggerPackages() {
        // Only game 1 (47 MB) of tag 3 lies within 60 MB; game 8 is 96 MB.
        assertEquals(listOf(1L), listed("gameTagId" to 3, "rule" to "new", "packageSizeStart" to 0L, "packageSizeEnd" to 62914560L))
    }
}

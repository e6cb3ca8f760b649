// H5/online games: H5GameHomePageActivity's recommend tab loads its layout page ("appH5gameHome") and
// a module's game list through PlayOnlineRecommendVM, from the stand-in server's pages and data sets.
package com.torvenix.pellanix.appcenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayOnlineRecommendVMTest {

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
    fun theRecommendTabShowsItsModuleAndMore() {
        val app = RuntimeEnvironment.getApplication()
        val vm = PlayOnlineRecommendVM()
        val page = await(vm.getHomeData(PublicParamsUtils.getPublicParams(app).apply { put("pageNum", "1") }))!!
        val rows = HomeMultipleTypeModel.transformTemplatesDatas(app, page.templates)
        assertEquals(listOf(1L, 3L, 5L, 7L, 2L), rows[0].homeAppInfoDatas!!.map { it.app!!.id.toLong() })
        val more = PublicParamsUtils.getPublicParamsObject(app).apply { put("dataId", 202); put("pageNum", 1); put("pageSize", 10) }
        assertEquals(listOf(8L, 7L, 6L), await(vm.getCommonList(more))!!.map { it.app!!.id.toLong() })
    }
}

// The home feed: the recommend tab's view model loads its layout page through HomeBaseRepo from the
// stand-in server, and the page's templates become the feed's rows as HomeRecommendFragment builds them.
package com.torvenix.pellanix.appcenter.vm.homepage

import android.os.Looper
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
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
class HomeRecommendVMTest {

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
    fun homePageBecomesTheFeedRows() {
        val app = RuntimeEnvironment.getApplication()
        val params = PublicParamsUtils.getStringParams(app).apply { put("pageNum", "1") }
        val live = HomeRecommendVM().getHomeData("appHome398", params)
        var page: DataHomeContentBean? = null
        var answered = false
        live.observeForever { page = it; answered = true }
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val rows = HomeMultipleTypeModel.transformTemplatesDatas(app, page!!.templates)
        assertEquals(3, rows.size)
        assertEquals(listOf("星河远征"), rows[0].homeAppInfoDatas!!.take(1).map { it.app!!.masterName })
        assertEquals(listOf(1L, 2L, 3L, 4L), rows[0].homeAppInfoDatas!!.map { it.app!!.id.toLong() })
    }
}

// Search results (the search itself runs from the start in start/detail/SearchJobTest): a keyword
// nothing matches brings the server's recommendation, and an empty keyword is refused (null result).
package com.torvenix.pellanix.appcenter.vm.search

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppSearchVMTest {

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

    private fun search(keyword: String): AppSearchVM {
        val params = PublicParamsUtils.buildParamsAny(RuntimeEnvironment.getApplication())
        params["keyword"] = keyword
        params["pageNum"] = 1
        params["pageSize"] = 10
        return AppSearchVM().also { it.getAppSearchList(params) }
    }

    @Test
    fun noMatchBringsTheRecommendation() {
        val result = await(search("不存在的游戏").searchResult)!!
        assertEquals(0, result.appSearchResults.size)
        assertEquals("热门推荐", result.searchDataName)
        assertEquals(6, result.appInfos.size)
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        assertNull(await(search(" ").searchResult))
    }
}

// Job B6, the topics list (AllTopicsActivity): its view model pages layout page special-topic from the stand-in
// server; each topic carries the games it names.
package com.torvenix.pellanix.appcenter.vm.thematic

import app.common.LoginParamsFactory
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
class AllTopicsVMTest {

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

    private fun page(pageNum: Int) = AllTopicsVM().allTopic("special-topic",
        LoginParamsFactory.getPublicParams(RuntimeEnvironment.getApplication()).apply { put("pageNum", pageNum.toString()) }
    ).await()!!.templates.flatMap { it.data }

    @Test
    fun topicsPagedWithTheirGames() {
        val first = page(1)
        assertEquals(listOf("星际冒险合集", "经营模拟精选"), first.map { it.name })
        assertEquals(listOf(1L, 8L), first[0].subList.map { it.app!!.id.toLong() })
        assertEquals(listOf("竞速与生存"), page(2).map { it.name })
    }
}

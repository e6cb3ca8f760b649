// The category screens: CommonGameCategoryFragment asks its view model for the categories and for a
// category's filters (its games' tags with their rules, the feature properties and size ranges) from the
// stand-in server.
package com.torvenix.pellanix.appcenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonGameCategoryVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()

        /** The first value the live data gets, waiting on the main looper for the server's answer. */
        fun <T> LiveData<T>.await(): T? {
            var value: T? = null
            var answered = false
            observeForever { value = it; answered = true }
            val end = System.currentTimeMillis() + 10_000
            while (!answered && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            return value
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    @Test
    fun categoriesAndTheFiltersOfOne() {
        val app = RuntimeEnvironment.getApplication()
        val vm = CommonGameCategoryVM()
        vm.customCategory(PublicParamsUtils.getParams(app))
        // The stored category without games is left out.
        assertEquals(listOf("角色扮演", "模拟经营"), vm.getGameCategoryList().await()!!.map { it.name })

        vm.gameTagListByCategory(PublicParamsUtils.getParams(app).apply { put("customCategoryId", 5) })
        val filters = vm.getGameTagListByCategory().await()!!
        assertEquals(listOf("模拟经营"), filters.gameTags.map { it.name })
        assertEquals(listOf("hot", "new"), filters.gameTags[0].rules.map { it.rule })
        assertEquals(listOf(Long.MAX_VALUE, 62914560L), filters.filterSizes.map { it.maxSize })
    }
}

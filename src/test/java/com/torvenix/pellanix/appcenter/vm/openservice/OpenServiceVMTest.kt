// The open-server schedule: OpenServiceActivity's today page and its upcoming/history lists ask their
// view models with the params the fragments build, and the stand-in server answers from its "openServers".
package com.torvenix.pellanix.appcenter.vm.openservice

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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OpenServiceVMTest {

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

    private fun params(type: Int, date: String): Map<String, Any> =
        PublicParamsUtils.buildParams(RuntimeEnvironment.getApplication()).apply {
            this["type"] = type.toString()
            this["date"] = date
            this["pageNum"] = "1"
            this["pageSize"] = "10"
        }

    @Test
    fun todayPageListsTodaysServers() {
        val today = await(OpenServiceTodayVM().getOpenServiceTodayList(params(2, "")))!!
        assertEquals(listOf("10:00", "14:00"), today.openTimeVoList.map { it.startTime })
        assertEquals(listOf("双线1服", "新服2区"), today.openServiceVoList.map { it.kaifu.area })
    }

    @Test
    fun upcomingAndHistoryListsSplitOnToday() {
        val vm = OpenServiceListVM()
        val upcoming = await(vm.getOpenServiceList(params(2, "")))!!
        assertEquals(listOf(3L), upcoming.map { it.app!!.id.toLong() })
        assertEquals(LocalDate.now().plusDays(1).toString() + " 10:00", upcoming[0].kaifu.openTime)
        val history = await(vm.getOpenServiceList(params(1, "")))!!
        assertEquals(listOf("怀旧1服"), history.map { it.kaifu.area })
    }

    @Test
    fun aDateTabKeepsOnlyThatDay() {
        val vm = OpenServiceListVM()
        val tabs = await(vm.getOpenServiceDateTab(params(2, "")))!!
        assertEquals(listOf(LocalDate.now().plusDays(1).toString()), tabs.map { it.openServiceDate })
        assertEquals(0, await(vm.getOpenServiceList(params(2, LocalDate.now().plusDays(5).toString())))!!.size)
    }
}

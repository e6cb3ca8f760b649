// The activity centre and announcements: ActivityCenter lists the server's activities through
// ActivityCenterVM with the params it builds, and GoodGamePushActivity's view model reads an announcement.
package com.torvenix.pellanix.appcenter.vm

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
class ActivityCenterVMTest {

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
    fun activityCentreListsTheServersActivities() {
        val map = PublicParamsUtils.getPublicParams(RuntimeEnvironment.getApplication())
        map["pageNum"] = "1"
        map["pgeSize"] = "10"
        val list = await(ActivityCenterVM().fetchActivityList(map))!!
        assertEquals(listOf("春日嘉年华", "新年签到"), list.map { it.title })
        assertEquals(listOf("进行中", "已结束"), list.map { it.statusStr })
    }

    @Test
    fun anAnnouncementIsReadByItsId() {
        val vm = GoodGamePushVM()
        vm.fetchNoticeDetails("1")
        assertEquals("好游推荐：星河远征", await(vm.noticeDetailsLiveData)!!.title)
    }

    @Test
    fun anUnknownAnnouncementGivesNothing() {
        val vm = GoodGamePushVM()
        vm.fetchNoticeDetails("99")
        assertNull(await(vm.noticeDetailsLiveData))
    }
}

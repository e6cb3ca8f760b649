// Achievements as LeadingTheWayActivity drives LeadingTheWayVM: the task list with the user's
// progress, and a finished monthly task whose reward is drawn once (a second draw is refused).
package com.torvenix.pellanix.usercenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class LeadingTheWayVMTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    @Before
    fun setUp() {
        SERVER.server().reset()
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        SERVER.server().reset()
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    private fun <T> await(data: LiveData<T>, ms: Long = 10_000): T? {
        val end = System.currentTimeMillis() + ms
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
    }

    @Test
    fun aFinishedMonthlyTaskIsDrawnOnce() {
        val vm = LeadingTheWayVM()
        vm.achievementTaskList()
        val task = await(vm.leadingTheWay)!!.monthlyAchievement!!.first()
        assertEquals(2, task.taskStatus)

        // What the screen sends when a drawable monthly task is tapped.
        val params = PublicParamsUtils.buildParamsAny(RuntimeEnvironment.getApplication())
        params["id"] = task.taskId
        vm.monthlyTask(params)
        assertEquals(0, await(vm.monthlyAchievement)?.taskStatus)

        val again = LeadingTheWayVM()
        again.monthlyTask(params)
        assertNull(await(again.monthlyAchievement, 1_000))
    }
}

// My games: the favourites tab (MyCollectFragment, "status" on) lists the user's favourites through
// MyCollectVM, and its delete bar takes the checked games off in one batch.
package com.torvenix.pellanix.appcenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule
import usercenter.repo.LoginRepo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyCollectVMTest {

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
        SERVER.server().reset()
    }

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    private fun <T> await(data: LiveData<T>): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun favouritesAreListedAndRemovedInABatch() {
        val app = RuntimeEnvironment.getApplication()
        val login = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(login.userToken.token)
        AppConstants.emptyStr = login.userToken.token
        SystemUserCache.setLoginStatus(true)
        val detail = AppDetailVM()
        detail.collect(PublicParamsUtils.getCommonParams(app).apply { this["appId"] = "1" })
        assertEquals(true, await(detail.collectLiveData))

        val vm = MyCollectVM()
        val page = PublicParamsUtils.buildParamsAny(app).apply { this["pageNum"] = 1; this["pageSize"] = 10 }
        assertEquals(listOf(1), await(vm.collectList(page))!!.map { it.app?.id })

        vm.batchCancelCollection(PublicParamsUtils.buildParamsAny(app).apply { this["appIds"] = "1" })
        assertEquals(true, await(vm.operationResult))
        assertEquals(0, await(vm.collectList(page))!!.size)
    }
}

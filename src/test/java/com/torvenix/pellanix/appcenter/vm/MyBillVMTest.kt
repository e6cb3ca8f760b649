// My bill as MyBillActivity asks MyBillVM for it: the logged-in user's bills within the chosen
// dates, from the stand-in server.
package com.torvenix.pellanix.appcenter.vm

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.vm.CodeLoginVMTest.Companion.settle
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
import stubserver.StubServerRule
import usercenter.repo.LoginRepo

@RunWith(RobolectricTestRunner::class)
class MyBillVMTest {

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
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setLoginStatus(true)
    }

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }

    @Test
    fun theBillsWithinTheChosenDatesAreListed() {
        // What the screen sends: the page, a page size of 10 and the chosen date range.
        val params = PublicParamsUtils.requestParams(RuntimeEnvironment.getApplication())
        params["pageNum"] = "1"
        params["pageSize"] = "10"
        params["startDate"] = "2026-12-01"
        params["endDate"] = "2026-12-31"
        val page = settle(MyBillVM().billList(params))
        assertEquals(listOf("B20261210001"), page?.content?.map { it.orderNo })
    }
}

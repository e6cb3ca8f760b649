// Bean cards as AllBmBeanCardActivity loads them through AllBmBeanCardVM: the logged-in user's
// cards of the status asked for; a status with no cards gives the empty page.
package com.torvenix.pellanix.usercenter.vm.cashflow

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
class AllBmBeanCardVMTest {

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
    fun theUsersCardsOfTheStatusAreListed() {
        val vm = AllBmBeanCardVM()
        vm.flag = "1"
        val cards = settle(vm.cardList) { vm.refresh() }
        assertEquals(listOf("7901", "7903"), cards?.map { it.relationId })
        assertEquals("12.5", cards?.first()?.balanceStr)
    }

    @Test
    fun aStatusWithoutCardsShowsTheEmptyPage() {
        val vm = AllBmBeanCardVM()
        vm.flag = "3"
        assertEquals(Unit, settle(vm.firstPageEmpty) { vm.refresh() })
    }
}

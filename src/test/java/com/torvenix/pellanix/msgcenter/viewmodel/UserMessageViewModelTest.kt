// The message centre as MessageCenterActivity (opened from the Mine tab's message button) loads
// a tab through UserMessageViewModel: the logged-in user's messages of that type, and the unread counts.
package com.torvenix.pellanix.msgcenter.viewmodel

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
class UserMessageViewModelTest {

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
    fun theSystemTabListsTheUsersSystemMessages() {
        val vm = UserMessageViewModel()
        vm.type = 4
        val list = settle(vm.dataList) { vm.refresh() }
        // the top-level messages of the tab (a message's replies open in its sub-list)
        assertEquals(listOf("系统消息"), list?.map { it.title })
        // unread counts per type, sub-list messages included
        assertEquals(2, vm.messageCount.value?.systemNum)
        assertEquals(1, vm.messageCount.value?.noticeNum)
    }
}

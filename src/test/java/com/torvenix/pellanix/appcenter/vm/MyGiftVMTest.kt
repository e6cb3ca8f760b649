// Gift codes and my gifts: a signed-in user sees the bags still to receive on MyGiftActivity's first tab,
// takes a code from the gift page (GiftDetailsVM.getGiftCdk), and finds it on the received tab; a second take is refused.
package com.torvenix.pellanix.appcenter.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.vm.appdetails.GiftDetailsVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class MyGiftVMTest {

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
    }

    @After
    fun tearDown() {
        AppConstants.emptyStr = ""
    }

    private fun <T> await(data: LiveData<T>): T? {
        var answered = false
        val observer = androidx.lifecycle.Observer<T> { answered = true }
        data.observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        data.removeObserver(observer)
        return data.value
    }

    private fun page(): Map<String, Any> = PublicParamsUtils.getPublicParamsObject(RuntimeEnvironment.getApplication()).apply {
        put("pageNum", 1)
        put("pageSize", 10)
    }

    private fun take(vm: GiftDetailsVM) = vm.getGiftCdk(PublicParamsUtils.getPublicParamsObject(RuntimeEnvironment.getApplication()).apply { put("giftBagId", 501) })

    @Test
    fun aTakenCodeMovesToTheReceivedTab() {
        val gifts = MyGiftVM()
        val before = await(gifts.getCanDrawList(page()))!!
        assertEquals(listOf(501, 502), before.appInfoAvailableGiftList[0].giftBagList.map { it.id })
        val detail = GiftDetailsVM()
        take(detail)
        assertEquals("XH-NEW-0001", await(detail.appGiftCdk)!!.cdk)
        val received = await(gifts.userCdkList(page()))!!
        assertEquals(listOf("XH-NEW-0001"), received.userGiftBagList[0].userGiftBags.map { it.cdk })
        assertEquals(listOf(502), await(gifts.getCanDrawList(page()))!!.appInfoAvailableGiftList[0].giftBagList.map { it.id })
    }

    @Test
    fun aBagIsTakenOncePerUser() {
        val detail = GiftDetailsVM()
        take(detail)
        await(detail.appGiftCdk)
        take(detail)
        assertNotNull(await(detail.errorSignal))
    }
}

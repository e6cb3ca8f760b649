// A game's detail page: AppDetailVM loads the game and its peripheral counts from the
// stand-in server as BmAppDetailActivity asks for them, and the bottom bar's star collects the game.
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppDetailVMTest {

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

    /** The two parameter maps loadAppDetail builds for a game. */
    private fun loadGame(vm: AppDetailVM, appId: String): GameInfoEntity? {
        val app = RuntimeEnvironment.getApplication()
        val params1 = PublicParamsUtils.getPublicParams(app).apply { this["appId"] = appId }
        val params2 = PublicParamsUtils.getPublicParams(app).apply {
            this["appId"] = appId
            this["includes"] = "android"
        }
        vm.getAppInfo(params1, params2)
        return await(vm.gameInfoLiveData)
    }

    @Test
    fun detailPageLoadsTheGameAndItsCounts() {
        val info = loadGame(AppDetailVM(), "1")!!
        assertEquals("星河远征", info.appInfo!!.app!!.masterName)
        assertEquals("com.example.standin.game1", info.appInfo!!.androidPackage!!.packageName)
        assertEquals(2, info.peripheralInfo!!.commentReplyCount)
        assertEquals(0, info.peripheralInfo!!.favorite)
    }

    @Test
    fun unknownGameKeepsTheStatusThePageShowsAsGone() {
        val info = loadGame(AppDetailVM(), "999")!!
        assertNull(info.appInfo)
        // GameInfoCallback shows the "game removed" state for this status.
        assertEquals("22401010", info.status)
    }

    @Test
    fun collectingWithoutLoginLeavesTheStarOff() {
        SystemUserCache.setToken("")
        val vm = AppDetailVM()
        val params = PublicParamsUtils.getCommonParams(RuntimeEnvironment.getApplication()).apply { this["appId"] = "1" }
        vm.collect(params)
        // The server refuses (token no longer valid); a failed collect posts false, the state the star keeps.
        assertEquals(false, await(vm.collectLiveData))
    }

    @Test
    fun collectingMarksTheGameAsFavourite() {
        val login = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(login.userToken.token)
        AppConstants.emptyStr = login.userToken.token
        SystemUserCache.setLoginStatus(true)
        val vm = AppDetailVM()
        val params = PublicParamsUtils.getCommonParams(RuntimeEnvironment.getApplication()).apply { this["appId"] = "1" }
        vm.collect(params)
        assertEquals(true, await(vm.collectLiveData))
        assertEquals(1, loadGame(AppDetailVM(), "1")!!.peripheralInfo!!.favorite)
    }
}

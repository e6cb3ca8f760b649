// Rating and commenting on a game: the comment tab's list (AppDetailsCommentVM) and the post page's
// submit (PostCommentVM) against the stand-in server, for a logged-in user.
package com.torvenix.pellanix.appcenter.vm.appdetails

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
class CommentVMTest {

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
        val login = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(login.userToken.token)
        AppConstants.emptyStr = login.userToken.token
        SystemUserCache.setLoginStatus(true)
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

    private fun comments(): List<String?> {
        val vm = AppDetailsCommentVM()
        vm.targetId = 1
        vm.refresh()
        return await(vm.dataList)!!.map { it.content }
    }

    /** What PostCommentActivity.submitComment hands to the view model. */
    private fun post(content: String, score: Int): PostCommentVM {
        val vm = PostCommentVM()
        vm.appId = 1
        val params = PublicParamsUtils.buildBaseParams(RuntimeEnvironment.getApplication())
        params["content"] = content
        params["score"] = score
        vm.submitComment(null, params)
        return vm
    }

    @Test
    fun postedCommentShowsFirstInTheCommentTab() {
        assertEquals(listOf("操作有点难。", "画面很棒，剧情也不错。"), comments())
        assertEquals("评论成功", await(post("很好玩", 5).commentTips))
        assertEquals(listOf("很好玩", "操作有点难。", "画面很棒，剧情也不错。"), comments())
    }

    @Test
    fun commentWithoutScoreIsRefusedWithTheServersReason() {
        assertEquals("请为游戏评分", await(post("很好玩", 0).errorMessage))
        assertEquals(2, comments().size)
    }
}

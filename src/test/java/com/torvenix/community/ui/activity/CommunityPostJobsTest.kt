// Jobs H2-H7: a post written on a board's send screen goes to the stand-in server; the board's list and
// the post's detail screen then show it, and a reply made from the detail screen's view model is listed.
package com.torvenix.community.ui.activity

import android.content.Intent
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.vm.PostListVM
import com.torvenix.community.vm.PostReportVM
import com.torvenix.community.vm.PublishPostListVM
import com.torvenix.community.vm.SendPostVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.lastClickTime
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule
import usercenter.repo.LoginRepo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommunityPostJobsTest {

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
        // The screens' signature check skips a package with no signers (no certificate is made for it).
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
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

    private fun idleUntil(check: () -> Boolean): Boolean {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun <T> await(data: LiveData<T>): T? {
        idleUntil { data.value != null }
        return data.value
    }

    /** The send screen as a board opens it (post_form 1 fixes the board), its editor holding [html]. */
    private fun sendFromBoard(html: String): CommunitySendPostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunitySendPostActivity::class.java)
            .putExtra(CommunitySendPostActivity.EXTRA_FORM_B, 1)
            .putExtra(CommunitySendPostActivity.EXTRA_SECTION_ID, 1L)
            .putExtra(CommunitySendPostActivity.EXTRA_SECTION_NAME, "星河远征")
        val activity = Robolectric.buildActivity(CommunitySendPostActivity::class.java, intent).setup().get()
        activity.findViewById<RichEditor>(R.id.RichEditor).setTextHtml(html)
        // The send buttons share one throttle clock with every earlier click of the process.
        lastClickTime = 0L
        activity.findViewById<View>(R.id.title_publish).performClick()
        return activity
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun boardTitles(): List<String> {
        val vm = PostListVM()
        vm.plateId = 1
        vm.load()
        return await(vm.dataList)!!.map { it.post?.title.orEmpty() + it.post?.content.orEmpty() }
    }

    @Test
    fun h4PostFromABoardIsListedOnTheBoard() {
        sendFromBoard("<p>今天的星河远征新版本很好玩</p>")
        idleUntil { ShadowToast.getTextOfLatestToast() == "发布成功" }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertTrue(boardTitles().any { it.contains("新版本很好玩") })
    }

    @Test
    fun h4EmptyTextIsRefusedAndNothingIsSent() {
        val before = boardTitles().size
        sendFromBoard("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, boardTitles().size)
    }

    @Test
    fun h3DetailShowsThePostAndAReplyIsListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostDetailsActivity::class.java).putExtra("id", "1")
        val activity = Robolectric.buildActivity(CommunityPostDetailsActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { texts(activity.window.decorView).any { it.contains("新手开荒攻略") } })
        val vm = SendPostVM()
        var answer: String? = null
        vm.replyPost(SendPostBean().apply { postId = 1; sectionId = 1; content = "<p>同意楼主</p>" }) { answer = it }
        assertTrue(idleUntil { answer != null })
        val comments = runBlocking {
            community.api.CommunityRepo().postDetailCommentList(PublicParamsUtils.buildParamsAny(activity).apply {
                put("postId", 1); put("pageNum", 1); put("pageSize", 10)
            }).first()
        }
        assertEquals("s", answer)
        assertTrue(comments.any { it.postComment?.content?.contains("同意楼主") == true })
    }

    @Test
    fun h5SearchFindsPostsByKeyword() {
        val vm = PostListVM()
        vm.tagType = 0
        vm.keyword = "农场"
        vm.load()
        assertEquals(listOf("我的农场布局"), await(vm.dataList)!!.map { it.post?.title })
    }

    @Test
    fun h6ReportOfAPostIsAccepted() {
        val vm = PostReportVM()
        vm.postReport(mapOf("targetId" to "1", "targetType" to 1, "reason" to "广告", "content" to "刷屏"))
        assertEquals(Unit, await(vm.reportResult))
    }

    @Test
    fun h7PersonalPageListsTheAuthorsPosts() {
        val vm = PublishPostListVM()
        vm.userId = "10002"
        vm.load()
        assertEquals(setOf("新手开荒攻略", "版本更新讨论"), await(vm.dataList)!!.map { it.post?.title }.toSet())
    }

    @Test
    fun h2BoardScreenShowsTheBoardAndItsPosts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SectionDetailsActivity::class.java).putExtra("sectionId", "1")
        val activity = Robolectric.buildActivity(SectionDetailsActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { texts(activity.window.decorView).any { it.contains("星河远征") } })
    }
}

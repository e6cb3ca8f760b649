// Job H1, the community tab: its home info through the app's CommunityRepo, answered by the stand-in server.
package community.api

import stubserver.StubServerRule
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommunityRepoTest {

    companion object {
        // A class rule runs before Robolectric creates the Application, so app.env.baseUrl is set in time.
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    /** What the app's Application does first: keep the application and read the environment's settings. */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    @Test
    fun communityHomeGivesTheStoredBoardsAndPostsNewestFirst() = runBlocking<Unit> {
        val home = CommunityRepo().getCommunityHomeInfo(mapOf("pageNum" to 1, "pageSize" to 10)).first()
        assertEquals(listOf("星河远征", "像素农场"), home.plateVos!!.map { it.name })
        assertEquals(15200L, home.plateVos!![0].discussCount)
        assertEquals(2, home.banners!!.size)
        val posts = home.posts!!
        assertEquals(listOf("版本更新讨论", "我的农场布局", "新手开荒攻略"), posts.map { it.post!!.title })
        assertEquals("星河远征", posts[0].plateName)
        assertEquals("社区作者", posts[0].userInfoVo!!.nickName)
    }
}

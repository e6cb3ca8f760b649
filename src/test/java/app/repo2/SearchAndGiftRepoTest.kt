// Search hot words and results, and a game's gift bags, through the app's repos, answered by the stand-in server.
package app.repo2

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
class SearchAndGiftRepoTest {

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
    fun hotWordsComeFromTheStore() = runBlocking<Unit> {
        val words = BmSearchRepo().keyWord(mapOf("pageNum" to "1", "pageSize" to "10")).first()!!
        assertEquals(listOf("星河远征", "像素农场", "MOD"), words.map { it.word })
    }

    @Test
    fun aGamesGiftBagsAreListed() = runBlocking<Unit> {
        val gifts = AppRepo().getGameGift(mapOf("appId" to 1)).first()
        val bags = gifts.giftBagVoList.map { it.giftBag }
        assertEquals(listOf(501, 502), bags.map { it.id })
        assertEquals(listOf("新手礼包", "进阶礼包"), bags.map { it.name })
        assertEquals("金币x1000，体力x50", bags[0].introduction)
    }
}

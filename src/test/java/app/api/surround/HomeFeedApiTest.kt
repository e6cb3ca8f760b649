// The home feed: its pages through the app's own API interface and Retrofit domains, answered by the stand-in server.
package app.api.surround

import stubserver.StubServerRule
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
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
class HomeFeedApiTest {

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
    fun homeFeedPageReturnsTheStoredGames() {
        val api = BmLayoutDomainRetrofit.getInstance().getApiService(HomeApi::class.java)
        val page = runBlocking { api.getDataByPageCode("appHome398", mapOf("pageNum" to "1")) }.data()
        val templates = page.templates!!
        assertEquals(3, templates.size)
        val games = templates[0].data!!
        assertEquals(listOf("1", "2", "3", "4"), games.map { it.app!!.id.toString() })
        assertEquals("星河远征", games[0].app!!.masterName)
        assertTrue(games[0].app!!.icon!!.startsWith(SERVER.server().baseUrl()))
    }

    @Test
    fun infiniteListThroughApiDomainReturnsTheDataSet() {
        val api = ApiDomainRetrofit.getInstance().getApiService(HomeApi::class.java)
        val games = runBlocking {
            api.getAppDataList(mapOf("dataId" to "101", "pageNum" to "1", "pageSize" to "10"))
        }.data()
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), games.map { it.app!!.id.toString() })
    }
}

// Test of the stand-in for the app's API server through the app's own Retrofit clients. It waits here
// until the app's network classes and beans compile; then it moves to src/test/java/stubserver/.
package stubserver

import androidx.test.core.app.ApplicationProvider
import app.api.surround.HomeApi
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedApiTest {

    companion object {
        // A class rule runs before Robolectric creates the Application, so app.env.baseUrl is set in time.
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    private fun ensureEnvironment() {
        ApplicationProvider.getApplicationContext<android.app.Application>()
        // The Application should have done this already; it is harmless to repeat.
        if (AppEnv.current == null) AppConstants.initEnvironment(1)
    }

    @Test
    fun homeFeedPageReturnsTheStoredGames() {
        ensureEnvironment()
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
        ensureEnvironment()
        val api = ApiDomainRetrofit.getInstance().getApiService(HomeApi::class.java)
        val games = runBlocking {
            api.getAppDataList(mapOf("dataId" to "101", "pageNum" to "1", "pageSize" to "10"))
        }.data()
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), games.map { it.app!!.id.toString() })
    }
}

// Job E1, password login: the app's LoginRepo against the stand-in server's user store.
package usercenter.repo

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
import com.torvenix.pellanix.basecommons.network.ApiException
import org.junit.Assert.fail

@RunWith(RobolectricTestRunner::class)
class LoginRepoTest {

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
    fun passwordLoginGivesTokenAndUserDetail() = runBlocking<Unit> {
        // The params LoginVM sends for a password login.
        val info = LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first()
        assertEquals(10001L, info.userToken.userId.toLong())
        assertTrue(info.userToken.token.startsWith("tk10001-"))
        assertEquals("测试玩家", info.userDetail.nickname)
    }

    @Test
    fun aWrongPasswordIsRefusedAsApiException() = runBlocking<Unit> {
        try {
            LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "wrong")).first()
            fail("a wrong password must not log in")
        } catch (e: ApiException) {
            assertEquals(1003, e.statusCode)
            assertEquals("密码错误", e.errorMsg)
        }
    }
}

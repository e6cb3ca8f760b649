// The sandbox's MOD tab: which installed MOD games may be sped up, through the app's SandboxRepo, answered by the stand-in server.
package com.torvenix.pellanix.sandbox.repo

import stubserver.StubServerRule
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SandboxRepoTest {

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
    fun speedSwitchesOfTheInstalledModGames() = runBlocking<Unit> {
        // SandboxHomeVM sends the package names joined with a trailing comma.
        val names = "com.example.standin.game1,com.example.standin.game2,com.example.standin.game4,"
        val list = SandboxRepo.getModSpeedList(mapOf("packageNames" to names)).first()!!
        assertEquals(listOf("com.example.standin.game2", "com.example.standin.game4"), list.map { it.packageName })
        assertEquals(listOf(1, 1), list.map { it.speedSwitch })
    }
}

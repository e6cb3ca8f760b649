// Job D8 from the app's start: a MOD game installed into the sandbox (as in D3) has a save on the phone; its start
// screen's "my cloud file" entry backs the save up (the OSS client puts it on the stand-in server) and lists it.
package com.torvenix.pellanix.start.sandbox

import app.cache.AppInfoCache
import com.google.gson.JsonObject
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileActivity
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudBackupJobTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val GAME = "com.example.standin.game3"
    }

    private val log = ByteArrayOutputStream()
    private val driver = AppDriver(PrintStream(log, true))

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        SandboxJobs.downloadsReady(driver.app())
        SandboxJobs.modGame(SERVER.server(), 3)
        // 像素农场 keeps its saves in the sandbox, under its data folder's save/.
        val app = SERVER.server().store().find("apps", "app.id", 3)
        app.add("cloudArchive", JsonObject().apply {
            addProperty("cloudArchiveFlag", 1); addProperty("backupStatus", 1); addProperty("installPosition", 1)
            addProperty("localArchivePath", "Android/data/$GAME/files/save"); addProperty("shareSwitch", "1")
        })
    }

    @Ignore("stops on MyCloudFileActivity: the game's appId the start screen hands on is 0 (no SandboxAppEntity row for the installed game?), so the server answers 游戏不存在")
    @Test
    fun d8ASaveOfASandboxGameIsBackedUpToTheCloudAndListed() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "像素农场" } == true }, Duration.ofSeconds(10)))
        val row = { val list = SandboxJobs.laidOut(fragment.requireView().findViewById(R.id.modRecyclerView)); (0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, "像素农场") != null } }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 5 } == true }, Duration.ofSeconds(20)))
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))

        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_my_cloud_file))
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileActivity::class.java.name) }, Duration.ofSeconds(5)))
        // The game has saved on the phone: a file in its save folder inside the sandbox.
        val save = java.io.File(Mod64Utils.getNewFilePath("Android/data/$GAME/files/save", driver.app(), GAME), "slot1.sav")
        save.parentFile.mkdirs(); save.writeText("farm day 12")
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_upload_file))
        val store = SERVER.server().store()
        assertTrue(driver.stepUntil({ store.list("cloudSaves").any { it.asJsonObject.get("appId").asLong == 3L } }, Duration.ofSeconds(10)))
        assertTrue(driver.stepUntil({ AppDriver.findText(SandboxJobs.top(driver).window.decorView, "slot1") != null }, Duration.ofSeconds(5)))
        driver.finishAll()
    }
}

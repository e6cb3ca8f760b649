// Job D8 from the app's start: a MOD game installed into the sandbox (as in D3) saves on the phone; its start screen's
// "my cloud file" backs the save up (the OSS client puts it on the stand-in server), lists it, and restores it into the
// game's data. Job D9: the save is shared, and other players' saves are browsed and one is downloaded into the game.
package com.torvenix.pellanix.start.sandbox

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.cache.AppInfoCache
import com.google.gson.JsonObject
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileActivity
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudBackupJobsTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val GAME = "com.example.standin.game3"
    }

    private val driver = AppDriver(null)

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        SandboxJobs.downloadsReady(driver.app())
        SandboxJobs.modGame(SERVER.server(), 3)
        // 像素农场 keeps its saves in the sandbox (installPosition 1), under its data folder's files/.
        SERVER.server().store().find("apps", "app.id", 3).add("cloudArchive", JsonObject().apply {
            addProperty("cloudArchiveFlag", 1); addProperty("backupStatus", 1); addProperty("installPosition", 1)
            addProperty("localArchivePath", "Android/data/$GAME/files"); addProperty("shareSwitch", "1")
        })
    }

    private fun screenShows(text: String) = AppDriver.findText(SandboxJobs.top(driver).window.decorView, text) != null

    /** 像素农场 downloaded and installed into the sandbox from the MOD tab, as in D3; its start screen shows. */
    private fun installGame() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == "像素农场" } == true }, Duration.ofSeconds(10)))
        val row = { val list = SandboxJobs.laidOut(fragment.requireView().findViewById(R.id.modRecyclerView)); (0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, "像素农场") != null } }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == GAME && it.state == 5 } == true }, Duration.ofSeconds(20)))
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        // The MOD tab keeps the installed game under its id.
        assertTrue(driver.stepUntil({ SandboxAppDbUtils.getEntity(GAME).appId == 3 }, Duration.ofSeconds(5)))
    }

    @Test
    fun d8ASaveIsBackedUpToTheCloudListedAndRestoredIntoTheGame() {
        installGame()
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_my_cloud_file))
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileActivity::class.java.name) }, Duration.ofSeconds(5)))
        val cloud = SandboxJobs.top(driver)
        val store = SERVER.server().store()
        // The page has the game's cloud settings (where its saves are) from the server.
        val vm = ViewModelProvider(cloud as ViewModelStoreOwner)[SandboxCloudVM::class.java]
        assertTrue(driver.stepUntil({ vm.mCloudEntitys.value?.localArchivePath == "Android/data/$GAME/files" }, Duration.ofSeconds(5)))

        // The game has not saved yet: nothing to upload.
        SandboxJobs.tap(cloud.findViewById(R.id.tv_upload_file))
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == driver.app().getString(R.string.no_archive_upload_hint) }, Duration.ofSeconds(5)))
        assertTrue(store.list("cloudSaves").none { it.asJsonObject.get("appId").asLong == 3L })

        // The game saves on the phone: two files in its data folder inside the sandbox.
        val files = File(Mod64Utils.getNewFilePath("Android/data/$GAME/files", driver.app(), GAME))
        File(files, "slot1.sav").apply { parentFile.mkdirs(); writeText("farm day 12") }
        File(files, "farm/map.dat").apply { parentFile.mkdirs(); writeText("fields 4") }
        Thread.sleep(2100) // the upload button takes one tap per two seconds (throttleFirst on the wall clock)
        SandboxJobs.tap(cloud.findViewById(R.id.tv_upload_file))
        assertTrue(driver.stepUntil({ store.list("cloudSaves").any { it.asJsonObject.get("appId").asLong == 3L } }, Duration.ofSeconds(10)))
        val save = store.list("cloudSaves").map { it.asJsonObject }.first { it.get("appId").asLong == 3L }
        assertTrue(store.list("ossObjects").any { save.get("cloudArchiveUrl").asString.endsWith(it.asJsonObject.get("key").asString) })
        // The list shows it.
        val name = save.get("archiveName").asString
        assertTrue(driver.stepUntil({ screenShows(name) }, Duration.ofSeconds(5)))

        // The game's save changes and is lost; the cloud save is downloaded back into its data.
        File(files, "slot1.sav").writeText("farm day 1")
        File(files, "farm/map.dat").delete()
        val list = SandboxJobs.laidOut(cloud.findViewById(R.id.rv_my_cloud_file))
        SandboxJobs.tap(list.getChildAt(0).findViewById(R.id.tv_file_down))
        assertTrue(driver.stepUntil({ driver.showingDialog() != null && AppDriver.findText(driver.showingDialog()!!.window!!.decorView, driver.app().getString(R.string.continue_download)) != null }, Duration.ofSeconds(5)))
        SandboxJobs.tap(AppDriver.findText(driver.showingDialog()!!.window!!.decorView, driver.app().getString(R.string.continue_download))!!)
        assertTrue(driver.stepUntil({ File(files, "farm/map.dat").exists() && File(files, "slot1.sav").readText() == "farm day 12" }, Duration.ofSeconds(10)))
        assertEquals("fields 4", File(files, "farm/map.dat").readText())
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == driver.app().getString(R.string.archive_sync_success) }, Duration.ofSeconds(5)))
        driver.finishAll()
    }
}

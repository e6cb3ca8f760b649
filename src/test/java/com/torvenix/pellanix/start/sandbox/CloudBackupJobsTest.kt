// From the app's start: a MOD game installed into the sandbox saves on the phone; its start screen's
// "my cloud file" backs the save up (the OSS client puts it on the stand-in server), lists it, and restores it into the
// game's data. The save is shared, and other players' saves are browsed and one is downloaded into the game.
package com.torvenix.pellanix.start.sandbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelStoreOwner
import app.cache.AppInfoCache
import com.google.gson.JsonObject
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveDetailsActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileShareActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ShareCloudFileActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store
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
        const val GAME9 = "com.example.standin.game5"
    }

    private val driver = AppDriver(null)

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        SandboxJobs.downloadsReady(driver.app())
        // 像素农场 and 迷雾侦探, MOD games, keep their saves in the sandbox (installPosition 1), under their data
        // folder's files/.
        for ((id, pkg) in listOf(3L to GAME, 5L to GAME9)) {
            SandboxJobs.modGame(SERVER.server(), id)
            SERVER.server().store().find("apps", "app.id", id).add("cloudArchive", JsonObject().apply {
                addProperty("cloudArchiveFlag", 1); addProperty("backupStatus", 1); addProperty("installPosition", 1)
                addProperty("localArchivePath", "Android/data/$pkg/files"); addProperty("shareSwitch", "1")
            })
        }
    }

    private fun screenShows(text: String) = AppDriver.findText(SandboxJobs.top(driver).window.decorView, text) != null

    /** A MOD game downloaded and installed into the sandbox from the MOD tab; its start screen shows. */
    private fun installGame(name: String, pkg: String, appId: Int) {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ fragment.recommendAdapter?.data?.any { it.app?.name == name } == true }, Duration.ofSeconds(10)))
        val row = { SandboxJobs.rowWith(fragment.requireView().findViewById(R.id.modRecyclerView), name) }
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ AppInfoCache.getCache()?.values?.any { it?.apppackagename == pkg && it.state == 5 } == true }, Duration.ofSeconds(20)))
        SandboxJobs.tap(row().findViewById(R.id.common_item_down))
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(30)))
        // The MOD tab keeps the installed game under its id.
        assertTrue(driver.stepUntil({ SandboxAppDbUtils.getEntity(pkg).appId == appId }, Duration.ofSeconds(5)))
    }

    @Test
    fun aSaveIsBackedUpToTheCloudListedAndRestoredIntoTheGame() {
        installGame("像素农场", GAME, 3)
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
        SandboxJobs.tap(SandboxJobs.row(cloud.findViewById(R.id.rv_my_cloud_file), 0).findViewById(R.id.tv_file_down))
        assertTrue(driver.stepUntil({ driver.showingDialog() != null && AppDriver.findText(driver.showingDialog()!!.window!!.decorView, driver.app().getString(R.string.continue_download)) != null }, Duration.ofSeconds(5)))
        SandboxJobs.tap(AppDriver.findText(driver.showingDialog()!!.window!!.decorView, driver.app().getString(R.string.continue_download))!!)
        assertTrue(driver.stepUntil({ File(files, "farm/map.dat").exists() && File(files, "slot1.sav").readText() == "farm day 12" }, Duration.ofSeconds(10)))
        assertEquals("fields 4", File(files, "farm/map.dat").readText())
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == driver.app().getString(R.string.archive_sync_success) }, Duration.ofSeconds(5)))
        driver.finishAll()
    }
    /** A zip of the game's files/ folder with one save file, as an upload makes it. */
    private fun saveZip(text: String): String {
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("files/slot1.sav")); zip.write(text.toByteArray()); zip.closeEntry()
        }
        return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    @Test
    fun aSaveIsSharedAndAnotherPlayersSaveIsBrowsedAndDownloaded() {
        val store = SERVER.server().store()
        val base = SERVER.server().baseUrl()
        // The user's own cloud save of 迷雾侦探, and another player's save of it on shelf, with their files on the OSS store.
        store.add("cloudSaves", JsonObject().apply {
            addProperty("id", 50); addProperty("userId", 10001); addProperty("appId", 5); addProperty("archiveName", "春季存档")
            addProperty("cloudArchivePath", "archive/10001/spring.zip"); addProperty("cloudArchiveUrl", base + "oss/game-archive/archive/10001/spring.zip")
            addProperty("uploadDate", "2026-12-14 20:00:00"); addProperty("identification", "seed-spring")
        })
        store.add("archives", JsonObject().apply {
            addProperty("id", 60); addProperty("shareId", 60); addProperty("userId", 10002); addProperty("appId", 5)
            addProperty("title", "农场满仓存档"); addProperty("description", "粮仓全满，直接下载即可使用。"); addProperty("nickname", "老农")
            addProperty("shareDate", "2026-12-12"); addProperty("lastModifiedTime", "2026-12-12 10:00:00"); addProperty("archiveFile", "满仓")
            addProperty("newCloudArchivePath", "archive/10002/barn.zip"); addProperty("archiveShareScreenshotsUrl", "")
            addProperty("archiveHeat", 5); addProperty("downloadNum", 0); addProperty("status", 1); addProperty("auditStatus", 2)
            add("tagIds", com.google.gson.JsonArray())
        })
        for ((key, text) in listOf("archive/10001/spring.zip" to "farm spring", "archive/10002/barn.zip" to "barn full")) {
            store.add("ossObjects", JsonObject().apply {
                addProperty("key", "game-archive/$key"); addProperty("contentType", "application/zip"); addProperty("data", saveZip(text))
            })
        }
        installGame("迷雾侦探", GAME9, 5)
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_my_cloud_file))
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileActivity::class.java.name) && screenShows("春季存档") }, Duration.ofSeconds(5)))
        val vm = ViewModelProvider(SandboxJobs.top(driver) as ViewModelStoreOwner)[SandboxCloudVM::class.java]
        assertTrue(driver.stepUntil({ vm.mCloudEntitys.value?.shareSwitch == "1" }, Duration.ofSeconds(5)))

        // Share it: the form wants a title, a description and a screenshot.
        SandboxJobs.tap(SandboxJobs.row(SandboxJobs.top(driver).findViewById(R.id.rv_my_cloud_file), 0).findViewById(R.id.iv_share_file))
        assertTrue(driver.stepUntil({ driver.isOnTop(ShareCloudFileActivity::class.java.name) }, Duration.ofSeconds(5)))
        val share = SandboxJobs.top(driver)
        // The form shows once the page has the user's saves: the one chosen is named.
        assertTrue(driver.stepUntil({ screenShows("存档文件：春季存档") }, Duration.ofSeconds(5)))
        assertEquals(View.VISIBLE, share.findViewById<View>(R.id.bt_share_commit).visibility)
        SandboxJobs.tap(share.findViewById<CheckBox>(R.id.cb_agree_service))
        SandboxJobs.tap(share.findViewById(R.id.bt_share_commit))
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast())
        share.findViewById<EditText>(R.id.et_title).setText("春季丰收")
        share.findViewById<EditText>(R.id.et_examine_explain).setText("第一季作物全部收完")
        // The screenshot comes from the phone's gallery through the picker the grid opens (the user lets the app read files).
        shadowOf(driver.app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val grid = (share.findViewById<ViewGroup>(R.id.id_share_screenshot)).getChildAt(0) as RecyclerView
        SandboxJobs.tap(SandboxJobs.row(grid, 0).findViewById(R.id.iv_photo))
        assertTrue(driver.stepUntil({ driver.toOtherApps.any { it.action == Intent.ACTION_GET_CONTENT } }, Duration.ofSeconds(3)))
        val shot = File(driver.app().cacheDir, "farm.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        shadowOf(share).receiveResult(driver.toOtherApps.last { it.action == Intent.ACTION_GET_CONTENT }, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(shot.absolutePath)))
        SandboxJobs.tap(share.findViewById(R.id.bt_share_commit))
        // The screenshot is put on the OSS store and the save waits for review among the user's shares.
        assertTrue(driver.stepUntil({ store.list("archives").any { Store.string(it.asJsonObject, "title", "") == "春季丰收" } }, Duration.ofSeconds(10)))
        val shared = store.list("archives").map { it.asJsonObject }.first { Store.string(it, "title", "") == "春季丰收" }
        assertEquals(0L, Store.number(shared, "status", -1))
        assertEquals("春季存档", Store.string(shared, "archiveFile", ""))
        val shotKey = Store.string(shared, "archiveShareScreenshotsUrl", "")
        assertTrue(shotKey.isNotEmpty() && store.list("ossObjects").any { Store.string(it.asJsonObject, "key", "").endsWith(shotKey) })
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileShareActivity::class.java.name) }, Duration.ofSeconds(5)))

        // Back on the start screen, the players' saves of the game: the one on shelf is listed, the one under review not.
        SandboxJobs.top(driver).finish()
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileActivity::class.java.name) }, Duration.ofSeconds(3)))
        SandboxJobs.top(driver).finish()
        assertTrue(driver.stepUntil({ driver.isOnTop(SandboxAppStartActivity::class.java.name) }, Duration.ofSeconds(3)))
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_player_cloud))
        assertTrue(driver.stepUntil({ driver.isOnTop(CloudFileListActivity::class.java.name) && screenShows("农场满仓存档") }, Duration.ofSeconds(5)))
        assertTrue(!screenShows("春季丰收"))
        SandboxJobs.tapText(driver, "农场满仓存档")
        assertTrue(driver.stepUntil({ driver.isOnTop(ArchiveDetailsActivity::class.java.name) && screenShows("粮仓全满，直接下载即可使用。") }, Duration.ofSeconds(5)))

        // Downloaded into the game: it replaces the game's own save.
        val save = File(Mod64Utils.getNewFilePath("Android/data/$GAME9/files", driver.app(), GAME9), "slot1.sav")
        save.apply { parentFile.mkdirs(); writeText("farm day 3") }
        Thread.sleep(2100) // the download button takes one tap per two seconds (throttleFirst on the wall clock)
        SandboxJobs.tap((SandboxJobs.top(driver) as ArchiveDetailsActivity).binding!!.tvFileDown)
        val go = driver.app().getString(R.string.continue_download)
        assertTrue(driver.stepUntil({ driver.showingDialog()?.let { AppDriver.findText(it.window!!.decorView, go) } != null }, Duration.ofSeconds(5)))
        SandboxJobs.tap(AppDriver.findText(driver.showingDialog()!!.window!!.decorView, go)!!)
        assertTrue(driver.stepUntil({ save.readText() == "barn full" }, Duration.ofSeconds(10)))
        assertTrue(driver.stepUntil({ Store.number(store.find("archives", "id", 60), "downloadNum", 0) == 1L }, Duration.ofSeconds(5)))
        driver.finishAll()
    }

    @Test
    fun aCloudSaveWhoseFileIsGoneIsToldAsNotDownloaded() {
        val store = SERVER.server().store()
        // 星河远征 as a MOD game with its saves in the sandbox (a game no other case here installs), and the user's
        // cloud save of it, its file no longer on the OSS store (the store answers 404).
        val game = "com.example.standin.game1"
        SandboxJobs.modGame(SERVER.server(), 1)
        store.find("apps", "app.id", 1L).add("cloudArchive", JsonObject().apply {
            addProperty("cloudArchiveFlag", 1); addProperty("backupStatus", 1); addProperty("installPosition", 1)
            addProperty("localArchivePath", "Android/data/$game/files"); addProperty("shareSwitch", "1")
        })
        store.add("cloudSaves", JsonObject().apply {
            addProperty("id", 50); addProperty("userId", 10001); addProperty("appId", 1); addProperty("archiveName", "春季存档")
            addProperty("cloudArchivePath", "archive/10001/spring.zip")
            addProperty("cloudArchiveUrl", SERVER.server().baseUrl() + "oss/game-archive/archive/10001/spring.zip")
            addProperty("uploadDate", "2026-12-14 20:00:00"); addProperty("identification", "seed-spring")
        })
        installGame("星河远征", game, 1)
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tv_my_cloud_file))
        assertTrue(driver.stepUntil({ driver.isOnTop(MyCloudFileActivity::class.java.name) && screenShows("春季存档") }, Duration.ofSeconds(5)))
        val cloud = SandboxJobs.top(driver)
        val vm = ViewModelProvider(cloud as ViewModelStoreOwner)[SandboxCloudVM::class.java]
        assertTrue(driver.stepUntil({ vm.mCloudEntitys.value?.localArchivePath == "Android/data/$game/files" }, Duration.ofSeconds(5)))
        val save = File(Mod64Utils.getNewFilePath("Android/data/$game/files", driver.app(), game), "slot1.sav")
        save.apply { parentFile.mkdirs(); writeText("day 1") }

        SandboxJobs.tap(SandboxJobs.row(cloud.findViewById(R.id.rv_my_cloud_file), 0).findViewById(R.id.tv_file_down))
        val go = driver.app().getString(R.string.continue_download)
        assertTrue(driver.stepUntil({ driver.showingDialog()?.let { AppDriver.findText(it.window!!.decorView, go) } != null }, Duration.ofSeconds(5)))
        SandboxJobs.tap(AppDriver.findText(driver.showingDialog()!!.window!!.decorView, go)!!)
        // The failed download is told as one, and the game keeps its save.
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == "云存档文件下载失败" }, Duration.ofSeconds(10)))
        assertEquals("day 1", save.readText())
        driver.finishAll()
    }
}

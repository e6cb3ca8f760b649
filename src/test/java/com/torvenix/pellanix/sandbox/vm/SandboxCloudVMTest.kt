// The cloud saves: SandboxCloudVM records an uploaded save, shares it, and a
// reviewer passes or fails shared saves, all against the stand-in server, for a logged-in user.
package com.torvenix.pellanix.sandbox.vm

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule
import usercenter.repo.LoginRepo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SandboxCloudVMTest {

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

    private fun <T> await(data: LiveData<T>): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun gameParams(appId: Int) = PublicParamsUtils.getPublicParams().apply { put("appId", appId.toString()) }

    @Test
    fun uploadedSaveIsListedAmongTheGamesSaves() {
        val vm = SandboxCloudVM()
        // What the upload does once the file is on OSS: the save is recorded under the game.
        val params = gameParams(2).apply { put("cloudArchivePath", "archive/10001/2/save-2.zip"); put("archiveName", "第二章存档") }
        vm.saveCloudInfo(RuntimeEnvironment.getApplication(), params)
        assertEquals("success", await(vm.mSaveCloudInfo))
        val saves = await(vm.queryDownloadCloudInfo(gameParams(2)))!!
        assertTrue(saves.toString(), saves.userCloudArchiveVos.any { it.archiveName == "第二章存档" })
    }

    @Test
    fun sharedSaveWaitsForReviewAmongMyShares() {
        val vm = SandboxCloudVM()
        vm.shareCloudFile(RuntimeEnvironment.getApplication(), 2, 1L, "第一章通关", "打完第一章", "seed-save-1", "")
        assertEquals("1", await(vm.shareCloudFileData))
        val pending = await(vm.getListMyShare(1, 0))!!
        assertTrue(pending.cloudArchiveShareVos.any { it.title == "第一章通关" })
    }

    @Test
    fun reviewPassPutsTheSaveOnShelfAndAFailWithoutReasonIsRefused() {
        val vm = SandboxCloudVM()
        // Code 3 (fail) with no reason is refused: the row's position comes back as -1.
        assertEquals(-1, await(vm.archiveAudit("龙纹传说满级存档", 1, 3, 1L, 2L, "", "", 0, "")))
        assertEquals(0, await(vm.archiveAudit("龙纹传说满级存档", 1, 2, 1L, 2L, "", "", 0, "1")))
        val onShelf = await(vm.listArchive(PublicParamsUtils.getPublicParams().apply { put("tagIds", "1") }))!!
        assertEquals(listOf("龙纹传说满级存档", "方块乐园全解锁"), onShelf.map { it.cloudArchiveShareVo.title })
    }
}

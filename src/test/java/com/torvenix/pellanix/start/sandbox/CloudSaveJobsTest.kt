// From the app's start: the MOD tab's review entry lists the games with shared saves waiting; a reviewer fails one
// without a reason (refused) and passes it with a note, which the server records.
package com.torvenix.pellanix.start.sandbox

import android.widget.EditText
import android.widget.TextView
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveAuditActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveAuditFileActivity
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudSaveJobsTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    private val driver = AppDriver(null)

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.loginVerified(SERVER.server())
    }

    private fun shows(text: String) = driver.stepUntil({ AppDriver.findText(SandboxJobs.top(driver).window.decorView, text) != null }, Duration.ofSeconds(5))

    @Test
    fun reviewerPassesASharedSaveOnceTheFailWithoutReasonIsRefused() {
        val fragment = SandboxJobs.openModTab(driver)
        // The MOD tab's review entry counts the user's saves waiting for review.
        val unread = fragment.requireView().findViewById<TextView>(R.id.tv_archive_audit_unReadCount)
        assertTrue(driver.stepUntil({ unread.text.toString() == "1" }, Duration.ofSeconds(5)))
        SandboxJobs.tap(fragment.requireView().findViewById(R.id.ib_cloud_file_examine))
        assertTrue(driver.stepUntil({ driver.isOnTop(ArchiveAuditActivity::class.java.name) }, Duration.ofSeconds(5)))
        // The games with saves waiting: both listed; the second one's saves open.
        assertTrue(shows("龙纹传说MOD版") && shows("极速漂移MOD版"))
        SandboxJobs.tapText(driver, "极速漂移MOD版")
        assertTrue(driver.stepUntil({ driver.isOnTop(ArchiveAuditFileActivity::class.java.name) }, Duration.ofSeconds(5)))
        assertTrue(shows("极速漂移全车辆解锁"))
        val row = SandboxJobs.rowWith(SandboxJobs.top(driver).findViewById(R.id.recyclerView), "极速漂移全车辆解锁")
        SandboxJobs.tap(row.findViewById(R.id.tv_check))
        assertTrue(driver.stepUntil({ driver.dialogView(R.id.tv_disagree) != null }, Duration.ofSeconds(3)))

        // A fail with no reason is refused; a pass with a note is sent and the save leaves the list.
        SandboxJobs.tap(driver.dialogView(R.id.tv_disagree))
        (driver.dialogView(R.id.et_examine_explain) as EditText).setText("存档无法读取")
        AppDriver.tap(driver.dialogView(R.id.tv_dialog_commit))
        assertEquals("审核不通过时，需要选择原因", ShadowToast.getTextOfLatestToast())
        SandboxJobs.tap(driver.dialogView(R.id.tv_agree))
        (driver.dialogView(R.id.et_examine_explain) as EditText).setText("存档可以正常使用")
        Thread.sleep(1100) // the commit button takes one tap a second (throttleFirst on the wall clock)
        AppDriver.tap(driver.dialogView(R.id.tv_dialog_commit))
        val archive = SERVER.server().store().find("archives", "id", 2)
        assertTrue(driver.stepUntil({ Store.number(archive, "status", 0) == 1L }, Duration.ofSeconds(5)))
        assertEquals("存档可以正常使用", Store.string(archive, "auditRemark", ""))
        assertTrue(driver.stepUntil({ AppDriver.findText(SandboxJobs.top(driver).window.decorView, "极速漂移全车辆解锁") == null }, Duration.ofSeconds(5)))
        driver.finishAll()
    }

    @Test
    fun reviewerTakesASaveOfAGameInstalledOnThePhone() {
        // 龙纹传说MOD版 is on the phone; its save waiting for review is not taken yet (auditStatus 0).
        SandboxJobs.phoneGame("com.example.standin.game2", "龙纹传说MOD版")
        val fragment = SandboxJobs.openModTab(driver)
        SandboxJobs.tap(fragment.requireView().findViewById(R.id.ib_cloud_file_examine))
        assertTrue(driver.stepUntil({ driver.isOnTop(ArchiveAuditActivity::class.java.name) }, Duration.ofSeconds(5)))
        assertTrue(shows("龙纹传说MOD版"))
        SandboxJobs.tapText(driver, "龙纹传说MOD版")
        assertTrue(driver.stepUntil({ driver.isOnTop(ArchiveAuditFileActivity::class.java.name) }, Duration.ofSeconds(5)))
        assertTrue(shows("龙纹传说满级存档"))
        val row = SandboxJobs.rowWith(SandboxJobs.top(driver).findViewById(R.id.recyclerView), "龙纹传说满级存档")
        SandboxJobs.tap(row.findViewById(R.id.tv_start_check))
        // The server records the save as taken for review.
        val archive = SERVER.server().store().find("archives", "id", 1)
        assertTrue(driver.stepUntil({ Store.number(archive, "auditStatus", 0) == 1L }, Duration.ofSeconds(5)))
        driver.finishAll()
    }
}

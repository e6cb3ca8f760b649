// From the app's start: the MOD tab's menu offers the Google services; their install notice downloads the
// framework's packages the server names and installs them into the sandbox, after which the menu offers to remove them.
package com.torvenix.pellanix.start.sandbox

import android.widget.ListView
import android.widget.TextView
import apps.repository.ApkRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoogleFrameworkJobTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        val FRAMEWORK = listOf("com.google.android.gsf" to "谷歌服务框架", "com.google.android.gms" to "谷歌Play服务", "com.android.vending" to "谷歌商店")
    }

    private val driver = AppDriver(null)

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.emptySandbox()
        SandboxJobs.loginVerified(SERVER.server())
        // The framework's three packages, the server's "google-framework" data set.
        val store = SERVER.server().store()
        val ids = JsonArray()
        FRAMEWORK.forEachIndexed { i, (pkg, name) ->
            val id = 901 + i
            ids.add(id)
            store.add("apps", JsonObject().apply {
                add("app", JsonObject().apply { addProperty("id", id); addProperty("name", name); addProperty("masterName", name) })
                add("androidPackage", JsonObject().apply {
                    addProperty("id", id * 10); addProperty("appId", id); addProperty("packageName", pkg); addProperty("versionCode", 1)
                    addProperty("version", "1.0"); addProperty("downloadUrl", store.baseUrl() + "static/apk/gapps-$id.apk")
                })
            })
        }
        store.add("datasets", JsonObject().apply { addProperty("id", 990); addProperty("code", "google-framework"); add("appIds", ids) })
    }

    /** The texts of the MOD tab's more menu, opened now. */
    private fun moreMenu(fragment: SandboxHomeFragment): List<String> {
        SandboxJobs.tap(fragment.requireView().findViewById(R.id.ib_mod_more))
        val list = shadowOf(driver.app()).latestPopupWindow.contentView as ListView
        return (0 until list.adapter.count).flatMap { AppDriver.textsShown(list.adapter.getView(it, null, list)) }
    }

    /** The install notice from the menu, confirmed: on the phone's mobile network the app then asks before it spends data. */
    private fun installAsksForData(fragment: SandboxHomeFragment) {
        assertTrue(moreMenu(fragment).contains(fragment.getString(R.string.install_google_service)))
        SandboxJobs.pickFromPopup(fragment.getString(R.string.install_google_service))
        assertTrue(driver.stepUntil({ driver.dialogView(R.id.tv_confirm) != null }, Duration.ofSeconds(3)))
        assertEquals("谷歌服务安装提醒", (driver.dialogView(R.id.tv_title) as TextView).text.toString())
        SandboxJobs.tap(driver.dialogView(R.id.tv_confirm))
        assertTrue(driver.stepUntil({ driver.showingDialog()?.let { AppDriver.findText(it.window.decorView, "移动网络") } != null }, Duration.ofSeconds(3)))
    }

    @Test
    fun googleServicesAreDownloadedAndInstalledIntoTheSandbox() {
        val fragment = SandboxJobs.openModTab(driver)
        assertTrue(driver.stepUntil({ SandboxHomeFragment.googleDnloads.size == 3 }, Duration.ofSeconds(5)))
        // Declined over mobile data: the prompts close and nothing is fetched.
        installAsksForData(fragment)
        SandboxJobs.tapText(driver, "取消")
        assertTrue(driver.stepUntil({ driver.showingDialog() == null && driver.dialogView(R.id.tv_confirm) == null }, Duration.ofSeconds(3)))
        assertTrue(FRAMEWORK.none { ApkRepository.instance.isAppInstalled(it.first) })
        // Asked again and accepted.
        installAsksForData(fragment)
        SandboxJobs.tapText(driver, "继续")

        // The three packages are downloaded from the server and installed into the sandbox; the notice closes.
        assertTrue(driver.stepUntil({ ShadowToast.getTextOfLatestToast() == "谷歌服务安装成功" }, Duration.ofSeconds(30)))
        assertTrue(FRAMEWORK.all { ApkRepository.instance.isAppInstalled(it.first) })
        assertNull(driver.dialogView(R.id.tv_confirm))
        // The menu now offers to remove them.
        assertTrue(moreMenu(fragment).contains(fragment.getString(R.string.uninstall_google_service)))
        driver.finishAll()
    }
}

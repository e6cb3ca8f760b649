// A game's download button starts the app's download engine on a package the stand-in server
// serves; a second press hands the file to the system installer, whose package-added broadcast marks the game
// installed. The download manager screen lists the game; the install-mode screen keeps the chosen mode (the browser
// mode's loopback server serves the package from its folder only); the
// network receiver resumes a paused download when the network comes back; on mobile data the download first asks.
package com.torvenix.pellanix.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.cache.AppInfoCache
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.download2.AppInstaller
import app.download2.DownloadManager
import app.env.AppEnv
import app.install.DownloadFileUtils
import app.install.DownloadFlowHelper
import com.torvenix.pellanix.start.AppDriver
import com.tencent.mmkv.MMKV
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.service.FileDownloadService
import com.torvenix.downloadframework.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.lastClickTime
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.activity.download.SwitchInstallationModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubServerRule
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()

        const val PACKAGE = "com.example.standin.game4"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The download manager and its database are static: drop what an earlier test's app left in this JVM.
        BMDownloadService::class.java.getDeclaredField("downloadManager").apply { isAccessible = true }.set(null, null)
        DownloadManager.database = null
        // FileProvider keeps the roots it read from an earlier test's app (that app's own directories).
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
        MMKV.initialize(app)
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // A phone with its storage mounted and room to spare; the storage is where the app's paths were first read.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(AppConstants.AppConfig.ROOT_PATH))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        // Android creates the download service when the download manager binds it.
        val service = Robolectric.buildService(FileDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService::class.java), service.onBind(Intent()))
        // What the launch screen starts: the service that makes the download manager and binds the engine.
        Robolectric.buildService(BMDownloadService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        // The system's package installer, which takes the app's install intent.
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addAction(Intent.ACTION_VIEW)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })
    }

    private fun idleUntil(check: () -> Boolean): Boolean {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The game as a list item binds it: built from the stand-in server's download URL. */
    private fun game(id: Long = 4): AppInfo = AppInfo().apply {
        appid = id
        appname = "星河远征$id"
        apppackagename = "com.example.standin.game$id"
        downloadUrl = SERVER.server().baseUrl() + "static/apk/game-$id.apk"
        apksavedpath = DownloadManager.buildSavePath(appname, appid, downloadUrl)
        sign = "0"
        version = "1.0.0"
    }

    @Test
    fun downloadThenInstallThroughTheSystemInstaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = game()
        DownloadFlowHelper.startDownload(activity, info)
        assertTrue("state " + info.state, idleUntil { info.state == 5 })
        val whole = URL(info.downloadUrl).openStream().use { it.readBytes() }
        assertTrue(File(info.apksavedpath).readBytes().contentEquals(whole))
        assertEquals(100, info.progress)

        // The finished button installs: the installer gets the file through the app's FileProvider.
        DownloadFlowHelper.startDownload(activity, AppInfoCache.getLatest(info))
        var install: Intent? = null
        assertTrue(idleUntil { install = shadowOf(app).nextStartedActivity; install != null })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)

        // The installer puts the package on the device and says so; the app's receiver marks the game installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = PACKAGE; versionName = "1.0.0" })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$PACKAGE")))
        assertTrue(idleUntil { AppInfoCache.get(4)?.appstatus == 2 })

        // The download manager lists it among the installed games.
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        val fragment = manager.downloadManagerFragment
        assertTrue(idleUntil { fragment.installedList?.isNotEmpty() == true })
        assertEquals(listOf("星河远征4"), fragment.installedList!!.map { it.appInfo?.appname })
    }

    @Test
    fun assistantModeKeepsOppoInstallsOnTheInstaller() {
        SharedPrefsHelper.putCommonBoolean("installation_method", false)
        val screen = Robolectric.buildActivity(SwitchInstallationModeActivity::class.java).setup().get()
        screen.findViewById<CheckBox>(R.id.cb_assistant).isChecked = true
        AppDriver.tap(screen.findViewById<View>(R.id.btn_save))
        assertTrue(SharedPrefsHelper.getCommonBoolean("installation_method"))
        assertTrue(screen.isFinishing)

        // On an OPPO phone the saved mode sends the package to the system installer, not to a browser.
        ShadowBuild.setManufacturer("OPPO")
        val apk = File(DownloadFileUtils.BASE_DIR_PATH, "game-1.apk").apply { parentFile?.mkdirs(); writeBytes(URL(SERVER.server().baseUrl() + "static/apk/game-1.apk").readBytes()) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppInstaller.getInstance().installApkFile(host, apk.path, "com.example.standin.game1", 1, apk.length())
        var install: Intent? = null
        assertTrue(idleUntil { install = shadowOf(app).nextStartedActivity; install != null })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun browserModeServesTheOppoPackageFromItsFolderOnly() {
        // On an OPPO phone in the browser mode the package goes to a browser through the app's loopback file server.
        SharedPrefsHelper.putCommonBoolean("installation_method", false)
        ShadowBuild.setManufacturer("OPPO")
        val apk = File(DownloadFileUtils.BASE_DIR_PATH, "game-1.apk").apply { parentFile?.mkdirs(); writeBytes(URL(SERVER.server().baseUrl() + "static/apk/game-1.apk").readBytes()) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppInstaller.getInstance().installApkFile(host, apk.path, "com.example.standin.game1", 1, apk.length())
        val page = shadowOf(app).nextStartedActivity.data.toString()
        assertTrue(URL(page).readBytes().contentEquals(apk.readBytes()))
        // A file the app keeps in its own files is not served.
        val own = File(app.filesDir, "own.txt").apply { writeText("own") }
        assertEquals(404, (URL("http://127.0.0.1:52100" + own.path).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    fun pausedDownloadResumesWhenTheNetworkComesBack() {
        // A task the manager restored as paused (state 4), as it does with saved tasks at start.
        val info = game(5).apply { state = 4 }
        BMDownloadService.getManager(app).appList.add(info)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The receiver waits 4 s before it resumes the paused tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue("state " + info.state, idleUntil { info.state == 5 })
        assertEquals(File(info.apksavedpath).length(), URL(info.downloadUrl).openStream().use { it.readBytes() }.size.toLong())
    }

    @Test
    fun onMobileDataTheDownloadWaitsForTheUsersWord() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = game(6)
        DownloadFlowHelper.startDownload(activity, info)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(-1, info.state)
        assertTrue(info.taskHandler == null)
    }
}

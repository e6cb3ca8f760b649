// What the sandbox job tests share: games on the phone, a logged-in, real-name verified user, and the MOD tab.
package com.torvenix.pellanix.start.sandbox

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.Environment
import androidx.core.content.FileProvider
import app.cache.AppInfoCache
import app.constants.AppConstants
import app.download2.DownloadManager
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.service.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ListView
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util3.SystemUserCache
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.utils.lastClickTime
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.start.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import usercenter.repo.LoginRepo
import java.io.File
import java.time.Duration

object SandboxJobs {

    /** A phone whose sandbox holds nothing yet: the engine stand-in keeps its record under the app's files, which outlive a test. */
    fun emptySandbox() {
        File(RuntimeEnvironment.getApplication().filesDir, "mundo").deleteRecursively()
        SandboxHomeFragment.mModDataSelf.clear()
        // The sandbox table (and its mirror on storage) and the installed list an earlier run's install wrote outlive that app.
        com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils.getSandboxList().forEach { com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils.delect(it.packageName) }
        File(app.cache.AppInfoCache.CACHE_PATH).deleteRecursively()
        MODInstalledAppUtils.mLists.clear()
    }

    /** A game installed on the phone, with a launcher activity. */
    fun phoneGame(pkg: String, label: String) {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; sourceDir = "/data/app/$pkg/base.apk" }
        })
        val launcher = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The seed's user "tester", logged in as the login screen keeps it, and real-name verified on the server and in
     * the state the real-name screen stores once the server accepted it (the check itself stays in the app).
     */
    fun loginVerified(server: StubServer) {
        server.store().find("users", "userId", 10001)?.addProperty("authenticationStatus", 1)
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.saveUserInfo(info.userDetail)
        SystemUserCache.setToken(info.userToken.token)
        SystemUserCache.setTokenFailed(false)
        SystemUserCache.setCommonRealNameStatus(1)
        FloatCommonStart.lastTime = 0
    }

    /** Starts the app, opens the MOD tab (index 2) and returns its fragment once it shows its list. */
    fun openModTab(driver: AppDriver): SandboxHomeFragment {
        val main = driver.startToMain()
        AppDriver.tap((main.findViewById<RadioGroup>(R.id.tabs_rg)).getChildAt(2))
        var fragment: SandboxHomeFragment? = null
        assertTrue("the MOD tab shows no list", driver.stepUntil({
            fragment = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SandboxHomeFragment>().firstOrNull()
            fragment?.mModAdapter?.data?.isNotEmpty() == true
        }, Duration.ofSeconds(10)))
        return fragment!!
    }

    /** A stored game marked as MOD: the lists' download buttons install it into the sandbox. */
    fun modGame(server: StubServer, appId: Long) {
        server.store().list("apps").map { it.asJsonObject.getAsJsonObject("app") }.first { it.get("id").asLong == appId }.addProperty("startMode", 1)
    }

    /**
     * Downloads ready as on a phone: wifi, storage mounted with room, the download manager of an earlier test's app
     * gone, and the download service Android creates when the manager binds it.
     */
    fun downloadsReady(app: Application) {
        BMDownloadService::class.java.getDeclaredField("downloadManager").apply { isAccessible = true }.set(null, null)
        DownloadManager.database = null
        AppInfoCache.getCache()?.clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(AppConstants.AppConfig.ROOT_PATH))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        val service = Robolectric.buildService(FileDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FileDownloadService::class.java), service.onBind(Intent()))
    }

    fun top(driver: AppDriver): Activity = driver.topActivity()!!

    /** A tap as a user makes it, a while after the last one (the app's click throttle reads the wall clock). */
    fun tap(view: View) {
        AppDriver.tap(view)
    }

    /**
     * The row showing the list's item at this position, as a user finds it: the list scrolled to it and laid out on
     * the screen. Fails when the row does not show.
     */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        repeat(40) {
            val holder = list.findViewHolderForAdapterPosition(position)
            if (holder != null && !list.isLayoutRequested) return holder.itemView
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("row $position of the list does not show (list ${list.width}x${list.height}, ${list.childCount} rows shown)")
    }

    /** The first row showing the text, the list scrolled through item by item as a user looks through it. */
    fun rowWith(list: RecyclerView, text: String): View {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            val view = row(list, position)
            if (AppDriver.findText(view, text) != null) return view
        }
        throw AssertionError("no row of the list shows \"$text\"")
    }

    /** Picks the item showing the text in the popup menu showing now. */
    fun pickFromPopup(text: String) {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val position = (0 until list.adapter.count).first { AppDriver.findText(list.adapter.getView(it, null, list), text) != null }
        AppDriver.tap(list.getChildAt(position - list.firstVisiblePosition))
    }

    fun tapText(driver: AppDriver, text: String) {
        driver.clickText(text)
    }
}

// Jobs D1 and D2, the MOD tab: SandboxHomeFragment lists the games the sandbox holds, through
// AppsViewModel and the engine, and a tap on one asks for a login first; a phone app picked in
// SandboxListAppsActivity is added to it.
package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.env.AppEnv
import app.sandbox.info.ModAppData
import apps.repository.ApkRepository
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.vm.ListViewModel
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class SandboxHomeFragmentTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
        const val GAME = "com.example.standin.game2"
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
        // A game on the phone, with a launcher activity.
        val info = PackageInfo().apply {
            packageName = GAME
            applicationInfo = ApplicationInfo().apply { packageName = GAME; nonLocalizedLabel = "农场物语"; sourceDir = "/data/app/$GAME/base.apk" }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val launcher = ComponentName(GAME, "$GAME.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun idleUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun modTabListsTheSandboxedGameAndStartsIt() {
        // The game is cloned into the sandbox the way AppsViewModel.install does it.
        val added = MutableLiveData<ModAppData>()
        ApkRepository.getInstance().addApp(GAME, true, added, 0, GAME)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SandboxHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.virtualRecyclerView)
        idleUntil { fragment.mModAdapter?.data?.any { it.packageName == GAME } == true }
        val names = fragment.mModAdapter!!.data.map { it.appName }
        // The game, then the two entries that add a MOD game and a phone app.
        assertEquals(listOf("农场物语", fragment.getString(R.string.add_mod_app), fragment.getString(R.string.add_local_app)), names)
        assertTrue(list.adapter === fragment.mModAdapter)
        // A tap on the game with no one logged in: the game is not started, the user is asked to log in.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun phoneAppPickedFromTheListIsAddedToTheModTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SandboxHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // SandboxListAppsActivity's list of phone apps (its signature check keeps the screen itself out of
        // reach here), and what it posts for the apps picked.
        val vm = ListViewModel()
        vm.getInstallAppList()
        idleUntil { vm.appsLiveData.value != null }
        val phoneApps = vm.appsLiveData.value!!.filter { it.cloneMode }
        assertEquals(listOf("农场物语"), phoneApps.map { it.name.toString() })
        EventBus.getDefault().post(ArrayList(phoneApps))
        idleUntil { fragment.mModAdapter?.data?.any { it.packageName == GAME } == true }
        assertEquals("农场物语", fragment.mModAdapter!!.data.first { it.packageName == GAME }.appName)
    }
}

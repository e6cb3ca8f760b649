/*
 * Shows a splash ad for a sandboxed game, then launches that game after a short countdown.
 * initView reads the package name and remote flag from the "bundle" extra, prepares sandbox
 * directories and goes through gameType32, which may first ask for a permission before calling
 * countTime and fetchSplashAd together. loadData sends two per-package config requests; observe
 * turns their replies into redirect switches written through PackageHelper and a per-package flag
 * in FloatCommonStart. countTime waits skipTime seconds and calls startGame, which starts the game
 * through ModAloneUtils for remote APKs or ApkRepository for local ones and then finishes the
 * activity. addsinglepackage is written by the redirect observer and read in startGame, so the
 * launch uses whatever value it holds when the countdown ends.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.floatview.FloatLoadingView
import app.log.Logger
import app.service.bridge.CacheFiles
import app.service.bridge.PackageHelper
import app.service.bridge.PackageOps
import apps.repository.ApkRepository
import ads.AdManager
import ads.TitleComponent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.PermissionUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.ActivityModstartAdvBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.MundoFileTransferUtils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import dalvik.system.DexClassLoader
import java.io.File
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MOD开屏广告页
 */
class ModStartAdvActivity : BmBaseActivity<ActivityModstartAdvBinding>() {
    /**
     * Shared view model: loadData sends the requests through it, observe listens to its LiveData,
     * and advReport sends the ad result through it.
     */
    private val mSandboxCloudVM: SandboxCloudVM by viewModels()

    //包名
    private var strPackageName = ""
    /**
     * Set to true only for remote APKs whose redirect config reply has state 1; startGame passes
     * it to start64ShaheDefaultActivity.
     */
    private var addsinglepackage = false
    //是否是远程apk
    private var isRemoteApk = false
    /**
     * Taken from AdManager in initView, used by fetchSplashAd and advReport, and destroyed in
     * onDestroy.
     */
    private var mModSplash: TitleComponent? = null
    var xiaomiPermission = false
    override fun getLayoutId(): Int {
        return R.layout.activity_modstart_adv
    }

    override fun initView() {
        mModSplash = AdManager.mModSplash

        FloatLoadingView.getInstance(this).hideView()

        // Without the bundle, initView returns before anything is started, while an empty package
        // name finishes the activity instead.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle == null) return

        strPackageName = bundle.getString(PACKAGENAME) ?: ""
        isRemoteApk=bundle.getBoolean(REMOTEAPK,false)
        if (TextUtils.isEmpty(strPackageName)) {
            finish()
            return
        }
        if (binding?.advGif != null) {
            ImageLoader.loadGif(this, R.drawable.icon_virtual_adv_loding, binding?.advGif)
        }

        // Sandbox preparation is only launched here and not awaited, so the countdown and ad start
        // alongside it.
        newSandboxInit()
        gameType32(strPackageName, bundle)
    }


    override fun observe() {
        // For remote APKs a state of 1 is only recorded for the later launch; for local APKs state
        // 1 writes the full switch set at once and anything else, null included, goes to
        // redirect(false).
        mSandboxCloudVM.mRedirectSwitch.observe(this) { data ->
            Log.w("dbg", "bredirect:${data}")
            //新沙盒重定向处理
            if (isRemoteApk){
                if (data != null && data.state == 1) {
                    addsinglepackage = true
                }
            }else{
                val bredirect = data != null && data.state == 1
                Log.w("dbg", "bredirect:${bredirect}")
                redirect(bredirect)
            }

        }

        val tapTapSwitchMap = mSandboxCloudVM.mTapTapSwitch
        tapTapSwitchMap.observe(this) { data ->
            Log.w("dbg", "mTapTapSwitch:${data}")
            // Any non-zero state stores 1 and a null reply or state 0 stores 0, keyed by the
            // current package name.
            if (data != null && data.state != 0) {
                FloatCommonStart.TapTapSwitch.put(strPackageName, 1)
            } else {
                FloatCommonStart.TapTapSwitch.put(strPackageName, 0)
            }
        }
    }

    override fun loadData() {
        // Both requests carry the common params plus the package name and differ only in the type
        // value and the view-model method called.
        mSandboxCloudVM.sandboxCompatibleTapTapConfig(
            PublicParamsUtils.buildCommonParams(this).apply {
                put("packageName", strPackageName)
                put("type", "1")
            }
        )

        mSandboxCloudVM.sandboxCompatibleRedirectConfig(
            PublicParamsUtils.buildCommonParams(this).apply {
                put("packageName", strPackageName)
                put("type", "2")
            }
        )
    }

    override fun getClassName(): String {
        return "MOD开屏广告"
    }

    companion object {
        const val SKIPTIME = "skipTime"
        const val DISNETWORK = "disNetwork"
        const val APPNAME = "appName"
        const val PACKAGENAME = "packageName"
        const val REMOTEAPK = "remoteAPK"
    }

    /**
     * For local APKs the file transfer on an IO coroutine and the directory creation on a plain
     * thread run at the same time; for remote APKs neither runs.
     */
    private fun newSandboxInit() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (isRemoteApk){
                return@launch
            }
            MundoFileTransferUtils.transferToMundo(strPackageName)
        }
        if (!isRemoteApk) {//沙盒内的 data/obb 目录不存在时创建
            // Creates Android/data/<pkg> and Android/obb/<pkg> under the cache root returned for
            // the package; exceptions are caught so a failure here does not stop the launch.
            Thread {
                try {
                    val cacheRootPath = CacheFiles.getProperty(strPackageName)
                    val file: File = File(cacheRootPath, "Android/data/${strPackageName}")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val filef = File(cacheRootPath, "Android/obb/${strPackageName}")
                    if (!filef.exists()) {
                        filef.mkdirs()
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }.start()
        }
    }

    /**
     * Chooses the switch set: a config state of 1 writes all three switches on the calling thread;
     * otherwise, on IO, a stored mod_reset_type of 1 writes only BasicRedirect, 2 writes all
     * three, and any other value writes all three only if the APK contains the probed class, else
     * nothing.
     */
    private fun redirect(bredirect: Boolean) {
        if (bredirect) {
            PackageHelper.setProperty(strPackageName, "{\"switches\":[\"BasicRedirect\",\"DataRedirect\",\"EnhancedLinkerRedirect\"]}")
            Log.w("dbg", "全开1 Hook")
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                if (isRemoteApk){
                    return@launch
                }
                val reset_type = MmkvStore.getInt("mod_reset_type")
                if (reset_type!=null&&reset_type == 1) {
                    PackageHelper.setProperty(strPackageName, "{\"switches\":[\"BasicRedirect\"]}")
                    Log.w("dbg", "半开 Hook")
                } else if (reset_type!=null&&reset_type == 2) {
                    PackageHelper.setProperty(strPackageName, "{\"switches\":[\"BasicRedirect\",\"DataRedirect\",\"EnhancedLinkerRedirect\"]}")
                    Log.w("dbg", "全开 Hook")
                } else {
                    try {
                        // Asks PackageHelper for the ApplicationInfo when it has a flag for the
                        // package, otherwise asks the system package manager; a null info or empty
                        // source path ends the check.
                        var applicationInfo = if (PackageHelper.hasFlag(strPackageName)) {
                            PackageHelper.getApplicationInfo(strPackageName)
                        } else {
                            packageManager.getApplicationInfo(strPackageName, 0)
                        }
                        if (applicationInfo == null || TextUtils.isEmpty(applicationInfo.publicSourceDir)) {
                            return@launch
                        }
                        // The class loader reads the APK at publicSourceDir; if loadClass throws,
                        // the inner catch leaves the property unset.
                        val classLoader = DexClassLoader(applicationInfo.publicSourceDir, null, null, null)
                        try {
                            val clazz = classLoader.loadClass("cn.releasedata.ReleaseDataActivity.ReleaseUtils")
                            if (clazz != null) {
                                PackageHelper.setProperty(strPackageName, "{\"switches\":[\"BasicRedirect\",\"DataRedirect\",\"EnhancedLinkerRedirect\"]}")
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Restores the floating loading view that initView hid.
        mModSplash?.destroy()
        FloatLoadingView.getInstance(this).refreshVisibility()
        super.onDestroy()
    }

    /**
     * When the stored "twoOpen_<pkg>" flag is true the ad is skipped entirely; countTime then also
     * shortens the wait to one second.
     */
    fun fetchSplashAd() {
        Log.w("dbg", "mModSplash:${mModSplash}")
        if (MmkvStore.getBoolean("twoOpen_"+strPackageName)) {
            return
        }

        mModSplash?.run {
            setContext(2, this@ModStartAdvActivity)
            // The failure and success callbacks only report the result, while the other two both
            // swap the ad container for the splash holder.
            showSplash(
                binding?.advPraent,
                {
                    // 广告展示失败
                    advReport("FAIL")
                    Log.w("dbg", "启动游戏8")
                },
                {
                    // 广告展示成功
                    advReport("SUCCESS")
                    Log.w("dbg", "启动游戏9")
                },
                {
                    setViewState()
                },
                {
                    setViewState()
                })
        }
    }

    /**
     * The report uses the current process name from ChannelUtils rather than strPackageName, along
     * with this app's signature, ad space "2" and the advertiser name.
     */
    private fun advReport(displayStatus: String) {
        val params = PublicParamsUtils.buildCommonParams(this).apply {
            put(PACKAGENAME, ChannelUtils.getProcessName(this@ModStartAdvActivity))
            put("packageSign", AppUtils.getSignature(this@ModStartAdvActivity) ?: "")
            put("advertisingSpace", "2")
            put("advertiser", mModSplash?.getAdvertiser() ?: "")
            put("advDisplayStatus", displayStatus)
        }
        mSandboxCloudVM.advReport(params)
    }

    private fun gameType32(pkg: String, bundle: Bundle) {
        // Only remote APKs on API 33 or higher pass through a permission step; every other case
        // starts the countdown and ad directly.
        if (Build.VERSION.SDK_INT >= 33 && isRemoteApk) {
            Log.w("dbg", "启动游戏-1")
            // The manufacturer string is upper-cased so the two contains checks match it in any
            // letter case.
            val lowerCaseBrand = Build.MANUFACTURER.uppercase(Locale.getDefault());
            if (lowerCaseBrand.contains("XIAOMI") || lowerCaseBrand.contains("REDMI")) {
                // If the background-start check passes, the game starts at once; otherwise
                // confirming the dialog opens the vendor screen and onResume continues, and only
                // if opening that screen throws does the countdown start right away.
                if (canBackgroundStart(this)) {
                    countTime(pkg, bundle)
                    fetchSplashAd()
                } else {
                    DialogFactory.createConfirmDialog(
                        context = this,
                        title = "后台弹出界面权限申请",
                        content = "MOD悬浮球提供云存档下载功能，为了更好体验，请先开启后台弹出界面权限。",
                        listener = object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                                // 申请权限
                                try {
                                    goToXiaomiPermissions(this@ModStartAdvActivity)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    countTime(pkg, bundle)
                                    fetchSplashAd()
                                }
                            }
                        }).setConfirmText("去开启后台弹出界面").show()
                }
            } else {
                // Other manufacturers are checked for the overlay permission instead; when it is
                // missing, the dialog asks for it through XXPermissions.
                if (PermissionUtils.isGranted(this, SYSTEM_ALERT_WINDOW)) {
                    countTime(pkg, bundle)
                    fetchSplashAd()
                } else {
                    DialogFactory.createConfirmDialog(
                        context = this,
                        title = "悬浮窗权限申请",
                        content = "MOD悬浮球提供变速和云存档功能，为了更好体验，请先开启悬浮窗权限。",
                        listener = object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                                // 申请权限
                                XXPermissions.with(this@ModStartAdvActivity)
                                    .permission(SYSTEM_ALERT_WINDOW)
                                    .request(object : OnPermissionCallback {
                                        // The countdown and ad start whether the overlay
                                        // permission is granted or denied.
                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                            countTime(pkg, bundle)
                                            fetchSplashAd()
                                        }

                                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                            countTime(pkg, bundle)
                                            fetchSplashAd()
                                        }
                                    })
                            }
                        }).setConfirmText("去开启").show()
                }
            }
        } else {
            Log.w("dbg", "启动游戏1")
            countTime(pkg, bundle)
            fetchSplashAd()
        }
    }

    /**
     * runOnUiThread lets the ad callbacks change these views from any thread.
     */
    private fun setViewState() {
        runOnUiThread {
            binding?.advPraent?.visibility = View.GONE
            binding?.splashHolder?.visibility = View.VISIBLE
        }
    }

    /**
     * Example: with no SKIPTIME in the bundle skipTime is 3, so the loop waits 1000 ms three
     * times, about 3 s, then calls startGame on Main; with the twoOpen flag it waits once; with 0
     * startGame runs at once on the calling thread.
     */
    fun countTime(pkg: String, bundle: Bundle) {
        var skipTime = bundle.getInt(SKIPTIME, 3)
        if (MmkvStore.getBoolean("twoOpen_"+strPackageName)) {
            skipTime = 1
        }
        if (skipTime == 0) {
            startGame(pkg, bundle)
        } else {
            Log.w("dbg", "启动游戏2")
            lifecycleScope.launch(Dispatchers.IO) {
                while (skipTime > 0) {
                    Log.w("dbg", "启动游戏3")
                    skipTime--
                    delay(1000)
                }
                withContext(Dispatchers.Main) {
                    Log.w("dbg", "启动游戏4")
                    startGame(pkg, bundle)
                }
            }
        }
    }

    fun startGame(pkg: String, bundle: Bundle) {
        // For this one package name, option 1 is set through PackageOps before the launch.
        if ("com.junhai.yzjq.bm" == strPackageName) {
            PackageOps.setOption(strPackageName, 1)
        }

        val appName = bundle.getString(APPNAME)
        FloatCommonStart.getInstance().startGameStatus(this, pkg, appName)
        // Remote APKs are started through ModAloneUtils, and the activity finishes two seconds
        // later on the main thread.
        if (isRemoteApk) {
            var disNetwork = bundle.getString(DISNETWORK)
            ModAloneUtils.getInstance().start64ShaheDefaultActivity(this, appName!!, pkg, "", addsinglepackage, disNetwork!!)
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        } else {
            Log.w("dbg", "启动游戏5")
            // The activity finishes as soon as launchApp posts any value to this LiveData;
            // observeForever needs no lifecycle owner.
            var installedLiveData = MutableLiveData<Boolean>()
            installedLiveData.observeForever {
                finish()
            }
            // Checks installation for user 0; if the package is not installed, a toast is shown
            // and the activity finishes without launching.
            val installed = ApkRepository.getInstance().isInstalled(pkg, 0)
            Log.w("dbg", "启动游戏6")
            if (installed) {
                Log.w("dbg", "启动游戏7")
                ApkRepository.getInstance().launchApp(installedLiveData, pkg, 0, this)
            } else {
                ToastUtils.show(this, "游戏已不存在，请重新删除游戏下载安装")
                finish()
            }
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection with a fixed op code, this app's uid
     * and package name; if reflection fails for any reason, the result is false, which leads to
     * the permission dialog.
     */
    private fun canBackgroundStart(context: Context): Boolean {
        val ops: AppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int = try {
            val method: Method = ops.javaClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
            val result: Int = method.invoke(ops, 10021, Process.myUid(), context.packageName) as Int
            Log.e("dbg_xiaomi", "not support" + (result == AppOpsManager.MODE_ALLOWED))
            result

        } catch (e: Exception) {
            Logger.logError("not support", e, "dbg_xiaomi")
            return false
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Opens the vendor permission editor for this app; if startActivity throws, the caller in
     * gameType32 catches it and starts the countdown instead.
     */
    fun goToXiaomiPermissions(context: Context) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
        // Set after the system permission screen is opened, so onResume can resume the countdown
        // and ad when the user comes back. It is cleared on that resume, so they start only once.
        xiaomiPermission = true
    }

    /**
     * onResume also runs on the first start, but the flag is still false then; the bundle is read
     * again from the intent, and if it is missing the activity finishes.
     */
    override fun onResume() {
        super.onResume()
        if (xiaomiPermission) {
            xiaomiPermission = false
            val bundle = intent.getBundleExtra("bundle")
            if (bundle != null) {
                countTime(strPackageName, bundle)
                fetchSplashAd()
            } else {
                finish()
            }

        }
    }
}

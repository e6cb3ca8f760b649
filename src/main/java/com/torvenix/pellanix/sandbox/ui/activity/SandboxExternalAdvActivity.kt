/*
 * Shows a splash ad when another app opens this activity with a MODEL_ARGUMENT extra, once some
 * permission gates have been passed. initView picks the gate. On API 33 and up, when ModAloneUtils
 * accepts the path, devices matching neither manufacturer name need the overlay permission, and
 * matching devices need a background-start app op that is checked by reflection. Every other case
 * goes straight on. Each route ends in the same sequence: countTime, then (above API 22) a runtime
 * request for phone-state, storage and Wi-Fi state, then fetchSplashAd, whose outcome is posted
 * through SandboxCloudVM.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.torvenix.pellanix.basecommons.adv.IAdSplash
import com.torvenix.pellanix.basecommons.adv.SplashFactory
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils
import com.torvenix.pellanix.basecommons.utils.PackageUtils
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM

import java.util.ArrayList
import java.util.Locale

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 描述： 外部调用，打开应用时的广告页
 */
class SandboxExternalAdvActivity : BaseAdvActivity(), CancelAdapt {

    /**
     * Created lazily by the activity-scoped viewModels delegate, so it is first touched in
     * advReport once the ad reports a result.
     */
    private val mSandboxCloudVM: SandboxCloudVM by viewModels()
    /**
     * 开屏广告加载后容器。
     */
    var container: RelativeLayout? = null
    /**
     * 开屏的广告
     */
    private var mModSplash: IAdSplash? = null
    var skipView: TextView? = null
    /**
     * Made visible by setViewState in place of the ad container.
     */
    var splashHolder: ImageView? = null
    /*********************************权限*****************************************/
    /**
     * 需要的权限，手机状态、存储和WiFi状态权限
     */
    private val mNeedRequestPMSList = ArrayList<String>()
    /**
     * Set true just after the vendor permission editor is launched; onResume reads it once, clears
     * it and restarts the launch sequence.
     */
    var xiaomiPermission = false
    /******************************* start 代码控制业务逻辑  *****************************************/
    override fun getClassName(): String = "MOD开屏广告"

    override fun layoutId() = R.layout.virtual_adv_activity

    override fun initView() {
        container = findViewById(R.id.advPraent)
        skipView = findViewById(R.id.skip_view)
        splashHolder = findViewById(R.id.splash_holder)
        mModSplash = SplashFactory.createSplash()
        val path = intent.getStringExtra("MODEL_ARGUMENT")
        // A missing or empty path ends the activity before any permission or ad work starts.
        if (TextUtils.isEmpty(path)) {
            finish()
            return
        }
        // Both conditions must hold; for example, on API 32, or when modInstallApkType returns
        // false, control drops to the final else and the sequence starts at once.
        if (Build.VERSION.SDK_INT >= 33 && ModAloneUtils.getInstance().modInstallApkType(path)) {
            // The manufacturer string is upper-cased before the substring tests, so letter case
            // does not matter; a device matching neither name takes the overlay branch.
            if (!Build.MANUFACTURER.uppercase(Locale.getDefault()).contains("XIAOMI") && !Build.MANUFACTURER.uppercase(Locale.getDefault()).contains("REDMI")) {
                if (XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) {
                    countTime()
                    if (Build.VERSION.SDK_INT > 22) {
                        checkAndRequestPermissions()
                    } else {
                        fetchSplashAd()
                    }
                } else {
                    // Shown when the overlay permission is missing; nothing else runs until the
                    // user taps the button.
                    CommonDialogUtils.createDialog(
                        this,
                        "悬浮窗权限申请",
                        "MOD悬浮球提供变速和云存档功能，为了更好体验，请先开启悬浮窗权限。",
                        "去开启", object : CommonDialog.OnDialogClickListener {
                            override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                XXPermissions.with(this@SandboxExternalAdvActivity)
                                    .permission(Permission.SYSTEM_ALERT_WINDOW)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(
                                            permissions: MutableList<String>,
                                            allGranted: Boolean
                                        ) {
                                            countTime()
                                            if (Build.VERSION.SDK_INT > 22) {
                                                checkAndRequestPermissions()
                                            } else {
                                                fetchSplashAd()
                                            }
                                        }

                                        // Denial runs the same steps as onGranted, so a refused
                                        // overlay permission does not stop the splash from
                                        // loading.
                                        override fun onDenied(
                                            permissions: MutableList<String>,
                                            doNotAskAgain: Boolean
                                        ) {
                                            countTime()
                                            if (Build.VERSION.SDK_INT > 22) {
                                                checkAndRequestPermissions()
                                            } else {
                                                fetchSplashAd()
                                            }
                                        }
                                    })
                            }
                        }, false
                    ).show()

                }
            } else {
                // When the app op already reports allowed, no dialog is needed and the sequence
                // runs immediately.
                if (canBackgroundStart(this)) {
                    countTime()
                    if (Build.VERSION.SDK_INT > 22) {
                        checkAndRequestPermissions()
                    } else {
                        fetchSplashAd()
                    }
                } else {
                    // Unlike the overlay dialog, this button only opens the settings screen; the
                    // sequence continues from onResume when the user returns.
                    CommonDialogUtils.createDialog(
                        this,
                        "后台弹出界面权限申请",
                        "MOD悬浮球提供云存档下载功能，为了更好体验，请先开启后台弹出界面权限。",
                        "去开启后台弹出界面", object : CommonDialog.OnDialogClickListener {
                            override fun onViewClick(dialog: CommonDialog?, which: Int) {
                                goToXiaomiPermissions(this@SandboxExternalAdvActivity)
                            }
                        }, false
                    ).show()

                }
            }
        } else {
            countTime()
            if (Build.VERSION.SDK_INT > 22) {
                checkAndRequestPermissions()
            } else {
                fetchSplashAd()
            }
        }
    }

    /**
     * 禁止 Home 和回退按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks HOME and BACK as handled so super never sees them; every other key
        // falls through to the default handling.
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releases the ad object before the base class tears down the activity.
        mModSplash?.destroy()
        super.onDestroy()
    }

    /**
     * 从小米权限页返回后继续后续流程。
     */
    override fun onResume() {
        // The flag is cleared first so later resumes do not repeat the sequence;
        // canBackgroundStart is not checked again, so the splash proceeds whatever the user chose
        // in settings.
        if (xiaomiPermission) {
            xiaomiPermission = false
            countTime()
            if (Build.VERSION.SDK_INT > 22) {
                checkAndRequestPermissions()
            } else {
                fetchSplashAd()
            }
        }
        super.onResume()
    }

    /**
     * 拉取开屏广告。
     */
    private fun fetchSplashAd() {
        // The same value 2 is sent as advertisingSpace in advReport.
        mModSplash?.initSplash(2, this)
        // The first two callbacks report FAIL and SUCCESS to the server; the last two both call
        // setViewState to hide the ad container and show the holder image.
        mModSplash?.showSplash(container, { advReport("FAIL") }, { advReport("SUCCESS") }, { setViewState() }, { setViewState() })
    }

    private fun setViewState() {
        // Routed through runOnUiThread so the method can be called from whatever thread the ad
        // callbacks use.
        runOnUiThread {
            if (container != null) {
                container!!.visibility = View.GONE
            }
            if (splashHolder != null) {
                splashHolder!!.visibility = View.VISIBLE
            }
        }
    }

    private fun advReport(status: String) {
        // Starts from the shared public parameters and adds package, signature, slot and
        // advertiser; a null signature or advertiser is sent as an empty string rather than left
        // out.
        val params: MutableMap<String, String> = CommonParamsUtils.getPublicParams(this)
        params["packageName"] = AppInfoUtils.getPackageName(this)
        params["packageSign"] = PackageUtils.getSignature(this)?:""
        params["advertisingSpace"] = "2"
        params["advertiser"] = mModSplash?.getAdvertiser() ?:""
        params["advDisplayStatus"] = status
        mSandboxCloudVM.advReport(params)
    }

    //region 权限处理
    /******************************* 代码控制逻辑  *****************************************/
    /*********************************权限设置****************************************/
    private fun checkAndRequestPermissions() {
        // Cleared on every call, so the list holds only the permissions still missing now and
        // never collects duplicates across calls.
        mNeedRequestPMSList.clear()
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_WIFI_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_WIFI_STATE)
        }
        // With nothing missing the ad loads at once; otherwise the system dialog answers in
        // onRequestPermissionsResult under REQUEST_PERMISSIONS_CODE.
        if (mNeedRequestPMSList.size == 0) { //未缺少权限
            fetchSplashAd()
        } else {
            ActivityCompat.requestPermissions(
                this,
                mNeedRequestPMSList.toTypedArray(),
                REQUEST_PERMISSIONS_CODE
            )
        }
    }

    private fun hasNecessaryPMSGranted(): Boolean {
        // Only phone state and storage are required; for example, if both are granted but
        // ACCESS_WIFI_STATE was denied, this still returns true and the ad loads.
        return if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // grantResults is ignored; the current grant state is checked again through
        // hasNecessaryPMSGranted.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd()
            } else {
                Toast.makeText(
                    this,
                    "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG
                ).show()
                // On this path no ad is shown: the user is sent to this app's system details page
                // and the activity finishes.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
                this.finish()
            }
        }
    }
    //endregion 权限处理

    //region 小米后台弹出界面权限处理
    private fun canBackgroundStart(context: Context): Boolean {
        // checkOpNoThrow is looked up by reflection with an (int, int, String) signature and
        // called with the op code, this process's uid and the package name.
        val ops = context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
        try {
            val op = 10021
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow", *arrayOf<Class<*>>(
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
            )
            val result = method.invoke(
                ops, *arrayOf(
                    op,
                    Process.myUid(),
                    context.packageName
                )
            ) as Int
            // Only MODE_ALLOWED counts as permitted; any other mode returned by the call gives
            // false.
            val canBackground = result == AppOpsManager.MODE_ALLOWED
            Log.e(
                "lxy_xiaomi",
                "not support${canBackground}"
            )
            return canBackground
        } catch (e: Exception) {
            // Any failure, such as a missing method or a result that is not an Int, falls through
            // to false, which sends the caller to the settings dialog.
            Log.e("lxy_xiaomi", "not support$e")
        }
        return false
    }

    /**
     * 跳转小米授权
     */
    fun goToXiaomiPermissions(context: Context) {
        // Targets an explicit settings activity by package and class name and passes this app's
        // package as extra_pkgname.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
        // Set after startActivity so that the next onResume, when the user comes back, restarts
        // the launch sequence.
        xiaomiPermission = true
    }
    //endregion

    companion object {
        /**
         * Id to identify the permission request.
         */
        private const val REQUEST_PERMISSIONS_CODE = 100
    }
}

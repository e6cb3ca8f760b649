package com.torvenix.pellanix.sandbox.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ToastUtils
import app.sandbox.SandboxManager
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.bean.event.FinishStartActivityEvent
import com.torvenix.pellanix.sandbox.databinding.VirtualStartupActivityBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MOD 游戏的启动页：游戏图标、名称与版本，启动、清除数据与云存档入口
 *
 * Intent extras: apk_packageName, apk_name (or the game as apk_info), is64apk (in the separate sandbox app), mod_second
 * (opened for a second play) and startedApps (games already opened in this session).
 */
class SandboxAppStartActivity : BmBaseActivity<VirtualStartupActivityBinding>() {

    private var packageName: String? = null
    private var appName: String? = null
    private var is64apk = false
    private var isSecond = false
    private var startedApps: ArrayList<StartedAppInfo>? = null

    override fun getLayoutId(): Int = R.layout.virtual_startup_activity

    override fun getClassName(): String = getString(R.string.mod_start_page)

    override fun initView() {
        EventBus.getDefault().register(this)
        // The install screens hand the game on as "apk_info"; the MOD tab names it.
        @Suppress("DEPRECATION")
        val info = intent.getSerializableExtra("apk_info") as AppInfo?
        packageName = intent.getStringExtra("apk_packageName") ?: info?.apppackagename
        appName = intent.getStringExtra("apk_name") ?: info?.appname
        is64apk = intent.getBooleanExtra("is64apk", false)
        isSecond = intent.extras?.getBoolean("mod_second") ?: false
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        startedApps = intent.extras?.getSerializable("startedApps") as ArrayList<StartedAppInfo>?

        binding?.run {
            appNme.text = appName ?: packageName
            val icon = MODInstalledAppUtils.getInstallIcon(packageName) ?: MODInstalledAppUtils.SANDBOXAPPICON[packageName]
            if (icon != null) appIcon.setImageDrawable(icon)
            backIcon.setOnClickListener { finish() }
            backIconPin.setOnClickListener { finish() }
            tvVersionCode.text = if (is64apk) getString(R.string.mod_start_in_alone) else ""
            tvStarup.text = getString(R.string.mod_start_game)
            rlStarup.setOnClickListener { startGame() }
            tvMyCloudFile.setOnClickListener { openCloud("com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileActivity") }
            tvPlayerCloud.setOnClickListener { openCloud("com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity") }
            googleServicesDownloadEd.visibility = View.GONE
        }
    }

    override fun loadData() {
        val pkg = packageName
        if (TextUtils.isEmpty(pkg) || !(SandboxManager.isSandboxAppInstalled(pkg) || ModAloneUtils.instance.modInstallApkType(pkg))) {
            ToastUtils.showToast(getString(R.string.mod_start_not_installed))
            finish()
            return
        }
        binding?.tvContent?.text = if (startedApps?.any { it.packageName == pkg } == true)
            getString(R.string.mod_start_running) else ""
    }

    private fun startGame() {
        val pkg = packageName ?: return
        EventTracker.onEvent(this, getClassName() + " 启动游戏", appName)
        val appId = SandboxAppDbUtils.getEntity(pkg).appId
        FloatCommonStart.getInstance().gameStart(this, appId.toString(), pkg, appName)
    }

    private fun openCloud(page: String) {
        val pkg = packageName ?: return
        val bundle = Bundle()
        bundle.putString("packageName", pkg)
        bundle.putString("tag_app_name", appName)
        bundle.putString("tag_app_id", SandboxAppDbUtils.getEntity(pkg).appId.toString())
        // MyCloudFileActivity reads the game as "appId"
        bundle.putInt("appId", SandboxAppDbUtils.getEntity(pkg).appId.toInt())
        ActivityLauncher.startActivityWithBundle(bundle, page, this)
    }

    /** 游戏已在沙盒中启动：启动页关闭 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishStart(event: FinishStartActivityEvent) {
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

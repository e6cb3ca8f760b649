package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.cache.AppInfoCache
import app.common.RealNameUtils
import app.common.ShortcutHelper2
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.download2.AppInstaller
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.sandbox.SandboxManager
import cn.com.chinatelecom.account.api.d.m_2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import org.greenrobot.eventbus.EventBus
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    BaseVideoView.OnStateChangeListener, UMShareListener {
    private var appScript: AppScriptEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH: AppPackageHEntity? = null
    private var appEntity: AppEntity? = null
    private var appInfoEntity: AppInfoEntity? = null
    private var peripheralInformation: PeripheralInformationEntity? = null
    private var appQqGame: AppQqGameEntity? = null
    private var appId: String? = null
    private var infoText: String? = null
    private var numberValue: Int = 0
    private var tagText: String? = null

    private var speedMode: Int = 0

    private var hasStartMode = false

    private val contentLazy = lazy {
        mutableMapOf<Int, BmAppDetailContentBaseFragment>()
    }

    companion object {
        fun getCalendarPermissions(): Array<String> = CALENDAR_PERMISSIONS
    }

    fun updateBottomButtons(appInfo: AppInfo) {
        val speedUrl = appPackage?.speedUrl
        if (appPackage != null && (!speedUrl.isNullOrEmpty() || ObjectUtils.isNotEmpty(appScript))) {
            // A cached game goes straight to the full button refresh unless its state is 5.
            if (appInfo.state != 5 && AppInfoCache.isGameCached(appEntity?.id ?: 0L)) {
                refreshBottomButtons()
            } else {
                // Only the case state == -1 with appstatus == 0 falls through to choosing between
                // the plain download row and the downloading-mode row.
                if (appInfo.state != -1 || appInfo.appstatus != 0) {
                    refreshBottomButtons()
                } else {
                    // A non-empty appPackageH with a download URL shows the plain download row
                    // instead of the mode chooser.
                    if (!ObjectUtils.isEmpty(appPackageH) && !TextUtils.isEmpty(appPackageH?.downloadUrl)) {
                        binding?.bottomBinding?.downloadingModeLayout?.visibility =
                            View.GONE
                        binding?.bottomBinding?.bottomDownLayout?.visibility =
                            View.VISIBLE
                        binding?.bottomBinding?.bottomCommentButton?.visibility =
                            View.GONE
                    } else {
                        binding?.bottomBinding?.downloadingModeLayout?.visibility =
                            View.VISIBLE
                        binding?.bottomBinding?.bottomDownLayout?.visibility =
                            View.GONE
                        binding?.bottomBinding?.bottomCommentButton?.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            binding?.bottomBinding?.downloadingModeLayout?.visibility =
                View.GONE
            binding?.bottomBinding?.bottomDownLayout?.visibility = View.VISIBLE
            binding?.bottomBinding?.bottomCommentButton?.visibility = View.GONE

        }
    }

    // 添加游戏
    fun addGame(appInfo: AppInfo) {
        showProgressDialog("游戏添加中...")
        // When the saved APK file check fails, the path falls back to the installed copy's
        // publicSourceDir, or sourceDir if that is null, before the sandbox install. If the
        // package is not installed either, the old path is passed on unchanged.
        if (!m_2.a(appInfo.apksavedpath)) {
            val packageInfoOrNull = AppPackageManager.getPackageInfoOrNull(
                this, appInfo.apppackagename
            )
            packageInfoOrNull?.applicationInfo?.let {
                appInfo.apksavedpath = it.publicSourceDir ?: it.sourceDir
            }

        }

        // Sandbox installation is asynchronous; the callback result goes to updateStateWithInfo
        // together with the same AppInfo.
        SandboxManager.installWithCallback(appInfo.apppackagename, appInfo.apksavedpath, false) {
            updateStateWithInfo(this, it, appInfo)
        }



    }

    fun onInstallFinished(it: Boolean, info: AppInfo) {
        dismissProgressDialog()
        // The appstatus != 2 check makes a repeated success callback a no-op, so the cache save,
        // cache update and ProgressEvent happen once per install.
        if (it && info.appstatus != 2) {
            // The new status is written to the cache and announced on the EventBus so other
            // screens showing this app refresh their state.
            info.appstatus = 2
            AppInfoCache.saveAppInfo(info)
            AppInfoCache.updateCache(info)
            EventBus.getDefault().post(ProgressEvent(info))
            // The shortcut prompt is offered only above API 26 (Oreo); on 26 and below the install
            // finishes without it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                DialogFactory.showConfirmDialog(this,
                    getString(R.string.warm_prompt),
                    "是否创建桌面快捷方式",
                    object :
                        MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, type: Int) {
                            if (type == 3) {
                                ShortcutHelper2.requestAppDetailShortcut(
                                    this@BmAppDetailActivity,
                                    getAppId(this@BmAppDetailActivity).toString(),
                                    appEntity?.icon ?: "",
                                    appEntity?.masterName ?: "",
                                    appPackage?.packageName ?: ""
                                )
                            }
                        }
                    }).show()
            }

        }
    }

    // 跳转安装
    fun openLocalApp(localInfo: AppInfo) {
        if (localInfo.apksavedpath != null && m_2.a(localInfo.apksavedpath)) {
            AppInstaller.getInstance().showInstallModeDialog(
                this,
                localInfo.apksavedpath,
                localInfo.apppackagename,
                localInfo.gameSize,
                localInfo.appid
            )

        } else {
            // 未下载完成 or 文件已删除
            if (!SandboxManager.isAiConnected()){
                SandboxManager.connectAi(this, null)
                return
            }
            SandboxManager.installAiLocal(localInfo.apppackagename)
        }
    }

    @SuppressLint("SdCardPath")
    fun onActionClick(localInfo: AppInfo) {
        if (localInfo.apksavedpath != null && m_2.a(localInfo.apksavedpath)){
            AppInstaller.getInstance().showInstallModeDialog(this, localInfo.apksavedpath, localInfo.apppackagename, localInfo.gameSize, localInfo.appid)
        } else {
            // When checkAppInfo64 is true, the one-pixel install path handles the package and the
            // mod APK lookup is skipped.
            if (SandboxManager.checkAppInfo64(localInfo.apppackagename)) {
                localInfo.apppackagename?.let {
                    SandboxManager.startOnePixelInstallApk(this@BmAppDetailActivity, it)
                }
                return
            }
            val modApkPath = localInfo.apppackagename?.let { SandboxManager.getInstalledModApkPath(it) }
            // A missing or unreadable mod APK resets state and appstatus to 0 so that
            // detailBottomDownClicked treats the app as not yet downloaded and downloads it again.
            if (modApkPath.isNullOrEmpty()) {
                localInfo.state = 0
                localInfo.appstatus = 0
                detailBottomDownClicked(localInfo)
            } else {
                if (!m_2.a(modApkPath)) {
                    localInfo.state = 0
                    localInfo.appstatus = 0
                    detailBottomDownClicked(localInfo)
                } else {
                    AppPackageManager.installApkThrottled(this, modApkPath)
                }
            }

        }
    }

    /** 启动应用或安装到沙盒 */
    fun launchOrInstall(modInfo: AppInfo) {
        if (modInfo.apksavedpath != null && m_2.a(modInfo.apksavedpath)) {
            SandboxManager.installToSandbox(this@BmAppDetailActivity,modInfo)
        } else {
            // If there is no downloaded file, the already installed copy's APK is used for the
            // sandbox. If neither exists, the state is reset and a fresh download is started.
            AppPackageManager.getPackageInfoOrNull(this@BmAppDetailActivity, modInfo.apppackagename)?.applicationInfo
                ?.let { info ->
                    modInfo.apksavedpath = info.publicSourceDir ?: info.sourceDir
                    SandboxManager.installToSandbox(this@BmAppDetailActivity,modInfo)
                } ?: run {
                modInfo.state   = 0
                modInfo.appstatus = 0
                detailBottomDownClicked(modInfo)
            }
        }
    }


    fun refreshBottomButtons() {
        // Any of these three conditions selects the full layout. Otherwise the speed-mode row is
        // hidden and the choice is only between the plain download row and the downloading-mode
        // row.
        if (hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1) {
            binding?.bottomBinding?.let {
                updateBottomLayout(it)
            }
        } else {
            binding?.bottomBinding?.speedModeLayout?.visibility = View.GONE
            // The && binds before the ||: a non-empty appPackageH alone is enough to show the
            // plain download row.
            if (TextUtils.isEmpty(appPackage?.speedUrl) && !ObjectUtils.isNotEmpty(appScript) || !ObjectUtils.isEmpty(
                    appPackageH
                )
            ) {
                binding?.bottomBinding?.downloadingModeLayout?.visibility =
                    View.GONE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.VISIBLE
            } else {
                binding?.bottomBinding?.downloadingModeLayout?.visibility =
                    View.VISIBLE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
            }
        }

        // The appointment and comment buttons end up hidden on every path through this method.
        binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
        binding?.bottomBinding?.bottomCommentButton?.visibility = View.GONE

    }

    fun updateSpeedButtons() {
        if (!TextUtils.isEmpty(appPackage?.speedUrl)) {
            binding?.bottomBinding?.acceleratedEditionButton?.visibility =
                View.VISIBLE
            if (ObjectUtils.isNotEmpty(appScript)){
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.GONE
            } else {
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.GONE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.VISIBLE
            }
        } else {
            // With no speed URL, the accelerated button needs both speedSwitch == 1 and a script.
            // With only a script, the script and official buttons are shown. With neither,
            // visibilities are left as they were.
            if (appInfoEntity?.appTaurusExtend?.speedSwitch == 1 && ObjectUtils.isNotEmpty(appScript)) {
                binding?.bottomBinding?.acceleratedEditionButton?.visibility =
                    View.VISIBLE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.GONE
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
            }else{
                if (ObjectUtils.isNotEmpty(appScript)){
                    binding?.bottomBinding?.acceleratedEditionButton?.visibility = View.GONE
                    binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.officialEditionButton?.visibility = View.VISIBLE
                }
            }

        }
    }

    // 实名认证通过后进入评论
    fun showCommentDialog() {
        // Result 1 opens the comment page. Result 2 means verification is still pending and only
        // shows a toast. Any other value does nothing.
        RealNameUtils.clickRealName(this) { i ->
            when (i) {
                1 -> openCommentPage(this)
                2 -> ToastUtils.show(this, "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！")
            }
        }
    }

}

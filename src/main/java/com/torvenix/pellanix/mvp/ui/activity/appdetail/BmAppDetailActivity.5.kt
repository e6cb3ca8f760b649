package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.sandbox.SandboxManager
import app.common.AgeGateHelper
import app.common.SharedPrefsHelper
import app.dialog2.DialogFactory
import app.constants.AppConstants
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.install.PackageScanner
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.cache.AppInfoCache
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, BaseVideoView.OnStateChangeListener {
    var speedMode = 0
    var isUpdatable = false
    var viewModel: AppDetailVM? = null
    var appInfoEntity: AppInfoEntity? = null
    var peripheralInfo: PeripheralInformationEntity? = null
    var appEntity: AppEntity? = null
    var appPackage: AppPackageEntity? = null
    var appScript: AppScriptEntity? = null
    var qqGame: AppQqGameEntity? = null
    var dataSource: DetailPagerAdapter? = null
    var appId: String? = ""
    var appName: String? = ""
    var hasAppVideo = false
    val lazyUserRecord = lazy {
        arrayListOf<String>()
    }
    val contentLazy = lazy {
        arrayListOf<Fragment>()
    }

    /**
     * With an accelerated URL the user picks a version, unless the file is already downloaded
     * (state 5), which goes straight to the click handler.
     */
    fun downloadWithSpeedCheck(appPackage: AppPackageEntity) {
        val appInfo = getAppInfo()
        if (!TextUtils.isEmpty(appPackage.speedUrl)) {
            if (appInfo.state == 5) {
                detailBottomDownClicked(appInfo)
            } else {
                DialogFactory.createTwoOptionDialog(this,
                    getString(R.string.please_select_version),
                    getString(R.string.official_edition),
                    getString(R.string.accelerated_version),
                    DownloadClickListener(appInfo, this, appPackage)).show()
            }
        } else {
            detailBottomDownClicked(getAppInfo())
        }
    }

    fun updateBottomButtonsForTab() {
        // The current pager index is assumed to be within the fragment list; an empty list falls
        // back to the normal buttons.
        if (getFragments().size > 0) {
            val list = getFragments()
            val realPosition = binding?.viewPager?.currentItem ?: 0
            // The comment tab hides both download layouts and shows only the comment button.
            if (list[realPosition] is AppDetailsCommentFragment) {
                binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
                binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
                binding?.bottomBinding?.bottomCommentButton?.setText(R.string.want_comment)
            } else {
                refreshBottomButtons()
            }
        } else {
            refreshBottomButtons()
        }

    }

    /**
     * 底部按钮
     *
     * @param binding
     */
    fun updateBottomBar(binding: ActivityAppDetailsBinding) {
        // Built with type 0, so sign is "0" and the plain installed package decides appstatus.
        val b = buildAppInfo(0)
        // State 5 with appstatus 0 means downloaded but not installed.
        if (b.state == 5 && b.appstatus == 0) {
            // Only anti-addiction flagged games in category 2 or 8 that are not mod launches pass
            // through the adult and age checks first.
            if (b.antiAddictionGameFlag == AppConstants.pendingIndex && "mod" != b.modName
                && (b.categoryId == 2 || b.categoryId == 8)) {
                // 成年状态不为 1 时先弹出认证
                if (!NetworkUtils.skipAdultCheck()
                    && SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1) {
                    DownloadFlowHelper.showAdultCertification(this@BmAppDetailActivity)
                } else {
                    AgeGateHelper.checkAgeTip(this@BmAppDetailActivity) { flag ->
                        if (flag) {
                            // 年龄提示框
                            AgeGateHelper.showAgeTipDialog(
                                this@BmAppDetailActivity,
                                b.gameAgeAppropriate,
                                b.appid,
                                1,
                                RetryDownloadAction(this@BmAppDetailActivity, b)
                            )
                        } else {
                            applyPluginInfo(this@BmAppDetailActivity, b)
                        }
                    }
                }
            } else {
                onActionClick(b)
            }
            // On OPPO and VIVO devices the third layout replaces the fourth after the action
            // starts.
            val manufacturer =
                Build.MANUFACTURER.uppercase()
            if (manufacturer.contains("OPPO") || manufacturer.contains("VIVO")) {
                binding.layoutThird.visibility = View.VISIBLE
                binding.layoutFourth.visibility = View.GONE
            }
        } else {
            val localInfo =
                AppInfoCache.findByAppId(
                    appEntity?.id ?: 0L
                )
            // A cached record with a sign other than "0" whose package is not installed is sent
            // through the game-type download with sign "0" instead of the normal click.
            if (localInfo != null && "0" != localInfo.sign
                && !AppPackageManager.isPackageInstalled(this, localInfo.apppackagename)) {
                //未安装了
                handleGameTypeDownload(
                    "0",
                    binding.bottomBinding.localDownloadButton
                )
                return
            }
            detailBottomDownClicked(b)
        }
    }

    /**
     * Same fields as buildAppInfo with sign "0", but secondPlay is always copied, and the status
     * comes from PackageScanner instead of the local cache.
     */
    fun startDownloadFromDetails() {
        val info = DownloadInfo()
        info.size = appPackage?.size ?: 0L
        info.downloadUrl = appPackage?.downloadUrl
        info.appName = appEntity?.name
        //对 masterName 进行赋值
        info.masterName = appEntity?.masterName
        //对 nameSuffix 进行赋值
        info.nameSuffix = appEntity?.nameSuffix
        info.icon = appEntity?.icon
        // Corner marker icons are joined with commas; a null icon leaves an empty slot, so
        // positions stay aligned.
        val gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") {
            it.icon ?: ""
        }
        info.setGameCornerMarkers(gameCornerMarkers)
        info.appId = appEntity?.id ?: 0L
        info.packageName = appPackage?.packageName
        info.versionCode = appPackage?.versionCode
        info.md5 = appPackage?.signature
        info.sign = "0"
        info.versionStr = appPackage?.version
        info.fileMd5 = appPackage?.speedUrlMd5
        info.categoryId = appEntity?.categoryId ?: 0
        info.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        info.secondPlay = appEntity?.supportSecondPlay ?: 0
        info.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        info.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        info.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = appEntity?.ageRating ?: 0
        val appInfo = DownloadFlowHelper.initAppInfo(info)
        PackageScanner.refreshAppStatus(this,
            appInfo,
            SandboxManager.isSandboxAppInstalled(appPackage?.packageName))
        detailBottomDownClicked(appInfo)
    }


    /**
     * Launches the mod game directly only when the AI app is installed, the version info is
     * missing or not a forced update (updateType 1), and the plug-update switch reads "true";
     * otherwise the plugin update flow runs.
     */
    fun checkModUpdate(type: Int) {
        val version = SandboxManager.getAiMod64Info(this)
        val s = AppConfigHolder.getInstance(this).getString("isShowPlugUpdate")
        if (SandboxManager.isAiAppInstalled(this) && (version == null || version.updateType != 1) && TextUtils.equals(
                "true",
                s
            )
        ) {
            // Type 2 gives sign "3".
            startModGame(buildAppInfo(2))
        } else {
            viewModel?.updatePlugin(this,
                version?.packageUrl,
                type,
                version?.updateContent,
                PlugUpdateCheckAction(type, version, this)
            )
        }
    }

    fun getFragments(): MutableList<Fragment> {
        return contentLazy.value
    }

    /**
     * Builds the AppInfo shown on the detail page. type selects the sign: 1 gives "4", 2 gives
     * "3", anything else gives "0"; a cached record for the same app id replaces the built one
     * only when its sign matches.
     */
    fun buildAppInfo(type: Int): AppInfo {
        val info = DownloadInfo()
        info.size = appPackage?.size ?: 0L
        info.downloadUrl = appPackage?.downloadUrl
        info.appName = appEntity?.name
        //对 masterName 进行赋值
        info.masterName = appEntity?.masterName
        //对 nameSuffix 进行赋值
        info.nameSuffix = appEntity?.nameSuffix
        info.icon = appEntity?.icon
        val gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") {
            it.icon ?: ""
        }
        info.setGameCornerMarkers(gameCornerMarkers)
        info.appId = appEntity?.id ?: 0L
        info.packageName = appPackage?.packageName
        info.versionCode = appPackage?.versionCode
        info.md5 = appPackage?.signature
        val sign = when (type) {
            1 -> "4"
            2 -> "3"
            else -> "0"
        }
        info.sign = sign
        info.versionStr = appPackage?.version
        info.fileMd5 = appPackage?.speedUrlMd5
        info.categoryId = appEntity?.categoryId ?: 0
        info.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        // Second play support is only carried for type 1; other types always send 0.
        info.secondPlay = if (type == 1) {
            appEntity?.supportSecondPlay ?: 0
        } else 0
        info.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        info.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        info.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = appEntity?.ageRating ?: 0
        // fileLength is reused as a flag: 1 when an update is available, otherwise 0.
        info.fileLength = if (isUpdatable) 1 else 0

        var appInfo = DownloadFlowHelper.initJBAppInfo(info)
        appInfo.setSpeedMode(speedMode == AppConstants.currentMode)
        // The "mod" name is set only for type 1 with startMode 1; updateBottomBar checks it to
        // skip the age flow for mod launches.
        appInfo.modName = if (type == 1 && appEntity?.startMode == 1) {
            "mod"
        } else {
            ""
        }
        appInfo.downLoadSourceFlag = "gameDetailsPage"
        val aiAppInstalled =
            AppPackageManager.isPackageInstalled(this,
                appInfo.apppackagename)
        // With script data the AI game install is checked, otherwise the sandbox app install.
        val aiGameInstalled = if (ObjectUtils.Companion.isNotEmpty(appScript)) {
            SandboxManager.isAiGameInstalled(appInfo.apppackagename)
        } else {
            SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
        }
        val localInfo = AppInfoCache.findByAppId(appEntity?.id ?: 0L)
        // 本地记录与当前签名一致时沿用本地记录
        var matchedSign: String? = null
        // From here appInfo may be the cached object itself, so the status writes below change the
        // cached record rather than a fresh copy.
        if (localInfo != null && appInfo.sign == localInfo.sign) {
            matchedSign = localInfo.sign
            appInfo = localInfo
        }
        // For type 0, an installed package wins: appstatus becomes 2 unless the current state
        // counts as failed, so a failed download keeps showing its failure.
        if (type == 0) {
            if (aiAppInstalled) {
                if (!DownloadStateHelper.isFailedState(appInfo.state, appInfo.appstatus)) {
                    appInfo.appstatus = 2
                }
            } else if (!aiGameInstalled && (localInfo == null || localInfo.state != 5)) {
                if (matchedSign == null || "4" == matchedSign || "3" == matchedSign) {
                    appInfo.appstatus = 0
                    appInfo.state = -1
                }
            } else {
                appInfo.appstatus = 0
                appInfo.state = 5
            }
        } else if (aiGameInstalled) {
            if (!DownloadStateHelper.isFailedState(appInfo.state, appInfo.appstatus)) {
                appInfo.appstatus = 2
            }
        } else if (TextUtils.isEmpty(appPackage?.speedUrl)
            && (aiAppInstalled || (localInfo != null && localInfo.state == 5))) {
            appInfo.appstatus = 0
            appInfo.state = 5
        } else if (matchedSign == null || "0" == matchedSign) {
            appInfo.appstatus = 0
            appInfo.state = -1
        }
        return appInfo
    }

    companion object {
        fun requiredPermissions(): Array<String> {
            return getCalendarPermissions()
        }
    }

    fun getTabTitles(): MutableList<String> {
        return lazyUserRecord.value
    }

    fun getPendingFlag(): Boolean {
        return hasAppVideo
    }

}

package com.torvenix.pellanix.mvp.ui.activity.appdetail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailBottomBinding
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.install.DownloadStateHelper
import java.text.DecimalFormat
import app.sandbox.SandboxManager
import app.span.CommonActivityDialog
import app.util3.SystemUserCache
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 游戏详情页页面
 */
open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {
    private var isNewGame = false
    private var isCollected = false
    private var speedMode = 0
    private var hasStartMode = false
    private var appointmentChecked = true

    @JvmField
    var appId: String? = null
    var actionType: Int? = 0
    private var hasPlayed = false

    private var loadingHelper: CommonActivityDialog? = null
    var appInfoEntity: AppInfoEntity? = null
    private var peripheralInfo: PeripheralInformationEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appPackageH: AppPackageHEntity? = null
    private var qqGameEntity: AppQqGameEntity? = null
    private var discountInfo: DiscountAndAmountInfo? = null
    private var dataSource: DetailPagerAdapter? = null
    private var loadService: LoadService<*>? = null
    private var pendingScroll = false

    /**
     * Chooses which bottom button tracks download state, then sets bottom-bar visibility. The
     * sections run in order and several return early, so later sections only run when no earlier
     * one has returned.
     */
    private fun setAppStatus() {
        val bottom =
            binding?.bottomBinding ?: return
        val appInfo: AppInfo
        val firstDownBtn: AppDetailProgressButton?
        if (hasStartMode || speedMode == AppConstants.currentMode
            || appEntity != null && appEntity!!.supportSecondPlay == 1
        ) {
            appInfo = buildAppInfo(0)
            firstDownBtn = bottom.localDownloadButton
        } else {
            appInfo = getAppInfo()
            if (appInfo.globalSpeedSwitch && !appInfo.hasSpeedEdition) {
                // 开启了全局变速但没有变速版本
                appInfo.sign = "2"
            }
            firstDownBtn = getBottomDownButton(appInfo)
        }
        firstDownBtn?.updateStatus(appInfo)
        firstDownBtn?.updateProgress(appInfo.progress)
        val aappState = appInfo.state
        val appstatus = appInfo.appstatus

        // appstatus 4 together with a non-empty appPackageH shows the add-shortcut text and
        // changes the bottom download background. This is independent of the branches below and is
        // never undone here.
        if (appstatus == 4 && ObjectUtils.isNotEmpty(appPackageH)) {
            bottom.addShortcutText.visibility = View.VISIBLE
            bottom.appDetailBottomDown.setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
        }


        // 判断品牌为OPPO或者vivo其它品牌不走此逻辑
        if (Build.MANUFACTURER.uppercase().contains("OPPO") ||
            Build.MANUFACTURER.uppercase().contains("VIVO")
        ) {
            // On OPPO or vivo devices, a game that supports second play shows layoutThird only
            // when its second_play flag is set and the download state is 5 with appstatus 0. Any
            // other game shows it unconditionally.
            if (appEntity != null && appEntity!!.supportSecondPlay == 1) {
                if (SharedPrefsHelper.getCommonBoolean(appId + "second_play")
                    && appInfo.state == 5 && appInfo.appstatus == 0
                ) {
                    binding?.layoutThird?.visibility = View.VISIBLE
                    binding?.layoutFourth?.visibility = View.GONE
                }
            } else {
                binding?.layoutThird?.visibility = View.VISIBLE
            }
        }

        scheduleStatusRefresh(appstatus)

        // actionType is nullable and compared with ==, so a null value changes no comment-button
        // text. Type 3 needs a non-empty phone number, type 2 needs state 5 or appstatus 3, and
        // type 1 needs a logged-in status.
        if (actionType != null && actionType == 3) {
            if (!TextUtils.isEmpty(SystemUserCache.getCommonRealNameStatus()?.tel)) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        } else if (actionType != null && actionType == 2) {
            if (aappState == 5 || appInfo.appstatus == 3) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        } else if (actionType != null && actionType == 1) {
            val commonRealNameStatus = SystemUserCache.getCommonRealNameStatus()
            if (commonRealNameStatus != null && commonRealNameStatus.loginStatus) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        }


        // 当前模式、独立启动或支持二次游玩时，切换到变速模式按钮（预约中的游戏除外）
        if (speedMode == AppConstants.currentMode
            || appEntity != null && appEntity!!.startMode == 1
            || appEntity != null && appEntity!!.supportSecondPlay == 1
        ) {
            if (!isNewGame) {
                val info = buildAppInfo(1)


                binding?.bottomBinding?.modDownloadButton?.updateStatus(info)

                binding?.bottomBinding?.modDownloadButton?.updateProgress(info.progress)
                applyBottomModeVisibility(bottom)
                return
            }
        }
        // A new game that has not been fetched (appstatus 0) hides the comment and downloading
        // rows. If subscriptionDownloadStatus equals AppConstants.minVersion, it shows a
        // pre-download button; otherwise it shows only the appointment button.
        if (isNewGame && appInfo.appstatus == 0) {
            bottom.downloadingModeLayout.visibility = View.GONE
            bottom.bottomCommentButton.visibility = View.GONE
            val isPreOnline =
                appInfoEntity != null && appInfoEntity!!.subscriptionDownloadStatus != null
                        && appInfoEntity!!.subscriptionDownloadStatus == AppConstants.minVersion
            if (isPreOnline) {
                bottom.appDetailBottomDown.setDownString(getString(R.string.pre_download))
                bottom.appointmentButton.visibility = View.GONE
                bottom.bottomDownLayout.visibility = View.VISIBLE
                return
            }

            bottom.appointmentButton.visibility = View.VISIBLE
            bottom.bottomDownLayout.visibility = View.GONE
            return
        }

        // refreshBottomButtons2 runs in both branches. updateSpeedButtons runs unconditionally
        // only while a download is active.
        if (DownloadStateHelper.isDownloadingActive(aappState, appstatus)) {
            firstDownBtn?.setProgressBarVisibility(View.VISIBLE)
            refreshBottomButtons2()
            updateSpeedButtons()
        } else {
            firstDownBtn?.setProgressBarVisibility(View.GONE)
            refreshBottomButtons2()
            // Speed buttons appear only when a speed URL or script exists. If appPackageH also has
            // a download URL, the plain download layout is shown instead.
            if (appPackage != null && (!TextUtils.isEmpty(appPackage!!.speedUrl)
                        || ObjectUtils.isNotEmpty(appScript))
            ) {
                if (!ObjectUtils.isEmpty(appPackageH)
                    && (!TextUtils.isEmpty(appPackageH?.downloadUrl))
                ) {
                    bottom.downloadingModeLayout.visibility = View.GONE
                    bottom.bottomDownLayout.visibility = View.VISIBLE

                } else {
                    updateSpeedButtons()
                }
            }
            // The cloud-try entry shows only when there is a cloud game URL, no speed URL or
            // script, and speedSwitch is exactly 0. A null extend makes the comparison false, so
            // the entry is hidden.
            if (!TextUtils.isEmpty(appInfoEntity?.appBtExtend?.cloudGameUrl)
                && (TextUtils.isEmpty(appPackage?.speedUrl) && ObjectUtils.isEmpty(appScript))
                && (appInfoEntity?.appTaurusExtend?.speedSwitch == 0)
            ) {
                bottom.tryCloudContainer.visibility = View.VISIBLE
            } else {
                bottom.tryCloudContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a confirmation message that names the version to be downloaded: gameType 1 and 2 are
     * the speed version, 3 is the script version, and anything else is the green version. The
     * listener receives gameType unchanged.
     */
    private fun showDownloadConfirmDialog(gameType: String, processBtn: AppDetailProgressButton) {
        val msg = when (gameType) {
            "1" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")

            "2" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")

            "3" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "脚本版", "其它版本")

            else -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }
        DialogFactory.createConfirmDialog(
            this,
            "提示",
            msg,
            AppDetailDownloadListener(gameType, this, processBtn)
        ).show()
    }

    /**
     * Same as showDownloadConfirmDialog, but for packages: gameType "4" is the speed version and
     * anything else is the green version.
     */
    private fun showPackageDownloadConfirmDialog(gameType: String, processBtn: AppDetailProgressButton) {
        val msg = if (gameType == "4") {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")
        } else {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }
        DialogFactory.createConfirmDialog(
            this,
            "提示",
            msg,
            AppDetailPackageDownloadListener(gameType, this, processBtn)
        ).show()
    }
    /**
     * With second play, the local button follows the per-app appId + "second_play" flag.
     * Otherwise, it is hidden only when game_download_switch equals "on", ignoring case. An empty
     * or other value leaves its visibility unchanged.
     */
    private fun applyBottomModeVisibility(binding: IncludeAppDetailBottomBinding) {
        // 检查是否是二次启动
        if (appEntity != null && appEntity!!.supportSecondPlay == 1) {
            val showSecondPlay = SharedPrefsHelper.getCommonBoolean(appId + "second_play")
            binding.localDownloadButton.visibility =
                if (showSecondPlay) View.VISIBLE else View.GONE
        } else {
            // 处理普通下载开关
            val downloadSwitch = SharedPrefsHelper.getStringOrEmpty("game_download_switch")
            if (!TextUtils.isEmpty(downloadSwitch) &&
                TextUtils.equals("on", downloadSwitch.lowercase())
            ) {
                binding.localDownloadButton.visibility = View.GONE
            }
        }
        binding.speedModeLayout.visibility = View.VISIBLE
        binding.bottomDownLayout.visibility = View.GONE
        binding.downloadingModeLayout.visibility = View.GONE

    }


    /**
     * Both branches perform the same permission, installed, and add steps. When AI is not
     * connected, they run inside the plugin-load callback. The callback's success flag is not
     * checked.
     */
    fun prepareDownload(info: AppInfo) {
        if (!SandboxManager.isAiConnected()) {
            SandboxManager.ensurePluginLoaded(this) { success ->

                if (!SandboxManager.hasAiWritePermissions()) { //判断是否有权限
                        // This is set before the permission request starts, presumably so the flow
                        // can continue after returning from the permission screen.
                        pendingScroll = true

                        SandboxManager.startAi64OnePixelPermission(this)
                    } else {
                        val SandboxproccessInstalledApklist = SandboxManager.getAiInstalledApkList()
                        // A null installed list is treated as not installed, so the game is added
                        // rather than launched.
                        if (SandboxproccessInstalledApklist != null && SandboxproccessInstalledApklist.contains(
                                info.apppackagename
                            )
                        ) {
                            // 已安装，尝试启动
                            SandboxManager.startAiGame(this, info)
                        } else {
                            addGame(info)
                        }
                    }
               }
        }else{
            if (!SandboxManager.hasAiWritePermissions()) { //判断是否有权限
                pendingScroll = true
                SandboxManager.startAi64OnePixelPermission(this)
            } else {
                val SandboxproccessInstalledApklist = SandboxManager.getAiInstalledApkList()
                if (SandboxproccessInstalledApklist != null && SandboxproccessInstalledApklist.contains(
                        info.apppackagename
                    )
                ) {
                    // 已安装，尝试启动
                    SandboxManager.startAiGame(this, info)
                } else {
                    addGame(info)
                }
            }
        }
    }


    /**
     * 更新评论数目
     */
    open fun updateCommentCounts() {
        // The displayed count is commentReplyCount + AppConstants.currentMode. Totals of 10000 or
        // more use one decimal in units of 万. For example, 12345 becomes "1.2万" and 9999 stays
        // "9999". With no peripheral info, the count is just currentMode.
        val commentCount = if (!ObjectUtils.isEmpty(peripheralInfo)) {
            if (peripheralInfo != null && peripheralInfo!!.commentReplyCount + AppConstants.currentMode >= 10000) {
                DecimalFormat("0.0")
                    .format((peripheralInfo?.let { it.commentReplyCount + AppConstants.currentMode } ?: 0) * 1.0 / 10000) + '万'
            } else {
                (peripheralInfo?.let { it.commentReplyCount + AppConstants.currentMode } ?: 0).toString()
            }
        } else {
            AppConstants.currentMode.toString()
        }
        // Replaces every title containing the comment string with the bare comment string, and
        // puts the formatted count at the same index in the tab titles. Removing and adding at
        // index i keeps the list sizes unchanged during the loop.
        for (i in getStringList().indices) {
            val title = getStringList()[i]
            if (title.contains(getString(R.string.comment))) {
                getStringList().removeAt(i)
                getStringList().add(i, getString(R.string.comment))
                getTabTitles().removeAt(i)
                getTabTitles().add(i, commentCount)
            }
        }
        if (dataSource != null) dataSource!!.notifyDataSetChanged()
    }


    /**
     * Updates only the button chosen by getBottomDownButton for this info. The progress bar is
     * visible only while the download is active.
     */
    open fun updateBottomButton(info: AppInfo) {
        val state = info.state
        val appstatus = info.appstatus
        val progressButton = getBottomDownButton(info)
        if (DownloadStateHelper.isDownloadingActive(state, appstatus)) {
            progressButton?.setProgressBarVisibility(View.VISIBLE)
        } else {
            progressButton?.setProgressBarVisibility(View.GONE)
        }
        progressButton?.setProgress(info.progress)
        progressButton?.updateStatus(info)
        refreshBottomButtons2()
    }
}

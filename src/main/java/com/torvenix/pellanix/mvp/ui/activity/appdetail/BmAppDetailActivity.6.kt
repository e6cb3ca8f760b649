package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.listener.NoDoubleClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import dialog.DialogViewModel
import app.event.EventHub
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.common2.LoadStatusHelper
import app.util3.NetworkUtils
import app.sandbox.SandboxManager
import ui.text.AppInfoUpdater
import vars.BindingVars
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 描述：应用详情
 */
open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener, BaseVideoView.OnStateChangeListener {

    private var isNewGame = false
    private var currentMode = 0
    private var hasStartMode = false
    private var viewModel: AppDetailVM? = null
    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appPackageH: AppPackageHEntity? = null
    private var qqGame: AppQqGameEntity? = null
    private var subscriptionUsers = 0
    private var loadService: LoadService<*>? = null
    private var downCount = 0
    private var pageType: String? = null
    /**
     * Both lists are created on first access through getStringList/getHelper and are then reused
     * for the life of the activity.
     */
    private val commentLazy = lazy { mutableListOf<String>() }
    private val viewModel2 = lazy { DialogViewModel() }

    /**
     * 获取等待下载的按钮
     */
    fun getBottomDownButton(mAppInfo: AppInfo): AppDetailProgressButton? = when {
        //有加速包或脚本包且没有 appPackageH 时，按 sign 选择对应版本的按钮，否则使用默认下载按钮
        (currentMode != AppConstants.SPEED_MODE || isNewGame) &&
                (!appPackage?.speedUrl.isNullOrEmpty() || !ObjectUtils.isEmpty(appScript)) &&
                !ObjectUtils.isNotEmpty(appPackageH) -> when (mAppInfo.sign) {
            "0" -> binding?.bottomBinding?.officialEditionButton
            "3" -> binding?.bottomBinding?.scriptEditionButton
            else -> binding?.bottomBinding?.acceleratedEditionButton
        }

        else -> when (mAppInfo.sign) {
            "0" -> {
                // For sign "0", the plain bottom button is used only when no mode has been
                // started, the mode is not SPEED_MODE and supportSecondPlay is not 1; every other
                // case goes to localDownloadButton.
                when {
                    !hasStartMode && currentMode != AppConstants.SPEED_MODE && appEntity?.supportSecondPlay != 1 -> binding?.bottomBinding?.appDetailBottomDown
                    else -> {
                        binding?.bottomBinding?.localDownloadButton
                    }
                }
            }

            "4" -> binding?.bottomBinding?.modDownloadButton
            else -> binding?.bottomBinding?.appDetailBottomDown
        }
    }


    /**
     * 底部下载点击
     */
    fun detailBottomDownClicked(mAppInfo: AppInfo) {
        // Status 2 counts as installed only if the package is present either on the device or in
        // the sandbox; if it is in neither, the status is reset to 0 and the change is broadcast
        // before returning, so no download starts.
        if (mAppInfo.appstatus == 2) {
            val isSandboxAppInstalled = SandboxManager.isSandboxAppInstalled(mAppInfo.apppackagename)
            val isOutsideAppInstalled = AppPackageManager.isPackageInstalled(this@BmAppDetailActivity, mAppInfo.apppackagename)
            if (!isOutsideAppInstalled && !isSandboxAppInstalled) {
                ToastUtils.show(this@BmAppDetailActivity, "发现您已经卸载该应用，请重新安装")
                mAppInfo.appstatus = 0
                AppInfoUpdater.notifyChanged(mAppInfo, EventHub.getDefault())
                return
            }
        } else if (mAppInfo.appstatus == 4) {
            // Status 4 never reaches the download flow: a QQ mini game takes priority over the
            // appPackageH play-switch link, and with neither present the click does nothing.
            if (ObjectUtils.isNotEmpty(qqGame)) {
                QQMiniGameLauncher.launchGame(this, appEntity, qqGame)
            } else if (ObjectUtils.isNotEmpty(appPackageH) && !appPackageH?.playSwitchDownloadUrl.isNullOrEmpty()) {
                PageJumpUtil.openWebWithEvent(this, appPackageH?.playSwitchDownloadUrl, mAppInfo.appid, "")
            }
            return
        }
        // The button passed here comes from getBottomDownButton, so which view shows progress
        // depends on sign, currentMode and whether appPackageH is set at the time of the click.
        DownloadFlowHelper.openDetailsAndStart(this, mAppInfo, getBottomDownButton(mAppInfo), null)
        EventTracker.sendEventWithValue(this, "应用详情_底部下载按钮", mAppInfo.appname ?: "")

    }

    fun getHelper(): DialogViewModel {
        return viewModel2.value
    }

    fun getStringList(): List<String> {
        return commentLazy.value
    }

    fun openCommentPage() {
        val intent = Intent(this, PostCommentActivity::class.java)
        val bd = Bundle()
        // Missing entity fields are sent as 0 or null, so PostCommentActivity has to accept these
        // defaults.
        bd.putInt("appId", appEntity?.id ?: 0)
        bd.putString("icon", appEntity?.icon)
        bd.putString("name", appEntity?.masterName)
        bd.putInt("subscriptionUsers", subscriptionUsers)
        bd.putInt("downCount", downCount)
        bd.putBoolean("newGame", isNewGame)
        bd.putString("h5GameFlag", pageType)
        bd.putString("sizeStr", appPackage?.sizeStr)
        bd.putInt("heatNumber", appInfoEntity?.appCount?.heatNumber ?: 0)//热度值
        bd.putInt("categoryId", appEntity?.categoryId ?: 0)
        intent.putExtras(bd)
        // Request code 3003 tells this page's result handling that the result came from the
        // comment page.
        startActivityForResult(intent, 3003)
    }

    /**
     * 获取页面名称
     */
    override fun getClassName(): String {
        return getString(R.string.bm_game_details_page)
    }

    /**
     * 通过此方法可以使 DataBinding 自动与 Viewmodel 建立起关联 ，
     * 所以的布局使用都双向绑定都需要在此绑定
     */
    override fun getDataBindingConfig() = DataBindingConfig(layoutId, viewModel)
            .apply { addBindingParam(BindingVars.viewModel, viewModel) }

    override fun getLayoutId() = R.layout.activity_app_details

    /**
     * 加载详情；没有详情数据且无网络时更新加载状态
     */
    fun refreshBottomButtons2() {
        // The "no network" status is shown only when there is no detail data yet; if data is
        // already shown, a reload is still attempted while offline.
        if (ObjectUtils.isEmpty(appInfoEntity) && !NetworkUtils.isNetworkAvailable()) {
            LoadStatusHelper.showLoadStatus(this, loadService, 2, true)
            return
        }

        loadAppDetail()

    }

    override fun handleExcption(obj: Any?) {
        // The cast fails with an exception if obj is not an AppInfo. The bottom buttons are
        // refreshed only when the event is for this page's app, with DEFAULT_APP_ID standing in
        // while appEntity is null; the toolbar download state is refreshed for every event.
        if ((obj as AppInfo).appid == (appEntity?.id ?: AppConstants.DEFAULT_APP_ID).toLong()) {
            refreshBottomButtons()
        }

        initDownStatus()
    }



    fun setupToolbar(binding: ActivityAppDetailsBinding) {
        binding.actionBar.setBackBtnResource(R.drawable.back_black)
        binding.actionBar.setMiddleTitle(getString(R.string.game_details), R.color.black)
        binding.actionBar.setRightBtnResource(R.drawable.ic_download_black, true)
        binding.actionBar.setRightBtn2Resource(R.drawable.ic_report_black)
        // NoDoubleClickListener stops a quick double tap from opening the download manager twice.
        binding.actionBar.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@BmAppDetailActivity, DownloadManagerActivity::class.java))
            }
        })
    }

    fun initDownStatus() {
        // The toolbar download indicator is refreshed separately from the bottom buttons, so it
        // stays current even for events about other apps.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }






}

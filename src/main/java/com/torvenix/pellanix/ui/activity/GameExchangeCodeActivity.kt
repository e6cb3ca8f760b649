/*
 * Shows a gift's exchange code next to a card for its game, and offers one button that downloads,
 * installs or launches that game. initView reads the serializable extras "appInfo" and "giftInfo",
 * binds whichever are present, wires throttled clicks, and then labels the button from the game's
 * current status. The appInfo property turns the stored AppInfoEntity into a download-framework
 * AppInfo and refreshes its install status on every read; both launchOrInstall and setAppStatus go
 * through it. Progress events from the base observer arrive in updateProgress and relabel the
 * button only when they are for the game shown. exchangeCode and appInfoEntity are set while
 * binding and read later by the click handlers.
 */
package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.model.EmptyModelG
import app.sandbox.SandboxManager
import ui.text.AppInfoUpdater
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.databinding.ActivityGameExchangeCodeBinding
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import java.util.concurrent.TimeUnit

/**
 * 游戏兑换码
 */
class GameExchangeCodeActivity : BaseObserverFragmentActivity<ActivityGameExchangeCodeBinding>() {

    /**
     * Filled from the gift's cdk in bindGiftInfo and put on the clipboard by the copy button; it
     * stays null when no gift was bound.
     */
    private var exchangeCode: String? = null
    /**
     * Comes from the "appInfo" extra; the click handlers return early when it is empty, and the
     * appInfo getter falls back to a blank AppInfo.
     */
    private var appInfoEntity: AppInfoEntity? = null

    override fun getClassName(): String {
        return getString(R.string.bm_free_activity_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_exchange_code
    }

    override fun initView() {
        initActionBar()
        // The safe cast leaves null for a missing extra or one of another type, so the card is
        // simply not bound.
        appInfoEntity = intent.getSerializableExtra("appInfo") as? AppInfoEntity
        if (ObjectUtils.isNotEmpty(appInfoEntity)) {
            bindAppInfo(appInfoEntity)
        }

        val giftInfo = intent.getSerializableExtra("giftInfo") as GiftInfoEntity
        if (ObjectUtils.isNotEmpty(giftInfo)) {
            bindGiftInfo(giftInfo)
        }
        onClick()
        // Runs after binding so the first button label reflects the status read through the
        // appInfo getter.
        setAppStatus()
    }

    private fun bindGiftInfo(giftInfo: GiftInfoEntity) {
        // The gift views are set visible only here, so without a gift they keep the visibility the
        // layout gives them.
        exchangeCode = giftInfo.cdk
        binding?.apply {
            tvRechargeableCardName.text = giftInfo.name
            //兑换码
            val codeFormat = getString(R.string.gift_exchange_code)
            tvExchangeCode.text = String.format(codeFormat, giftInfo.cdk)
            //使用说明
            val instructionsFormat = getString(R.string.gift_instructions)
            tvInstructions.text = String.format(instructionsFormat, giftInfo.instructions)
            //显示
            tvRechargeableCardName.visibility = View.VISIBLE
            tvExchangeCode.visibility = View.VISIBLE
            tvCopy.visibility = View.VISIBLE
            tvInstructions.visibility = View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    private fun onClick() {
        // Each button takes the first tap and ignores further taps for two seconds, which stops
        // repeated copies, downloads or page opens.
        binding?.apply {
            //复制
            RxView.clicks(tvCopy).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                copyExchangeCode()
            }
            //下载游戏
            RxView.clicks(tvDownloadGame).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                onDownloadButtonClick()
            }
            //跳转游戏详情
            RxView.clicks(includeCodeInfo.parentImage).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                openAppDetail()
            }
        }
    }

    /**
     * 关闭
     */
    private fun handleBackClick(view: View?) {
        finish()
    }

    private fun copyExchangeCode() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label; only the code text is copied.
        val clipData = ClipData.newPlainText(null, exchangeCode)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showToast(this, "复制成功~")
    }

    private fun onDownloadButtonClick() {
        // Reads as "if appInfoEntity is empty, do nothing", so the download button does nothing
        // without game data.
        if (!ObjectUtils.isNotEmpty(appInfoEntity)) { //防空处理
            return
        }
        launchOrInstall()
    }

    /**
     * 打开游戏详情
     */
    private fun openAppDetail() {
        if (!ObjectUtils.isNotEmpty(appInfoEntity)) return
        val params = Bundle()
        // The id goes to the target page as a string under "appId", and jumpUrl decides which page
        // PageJumpUtil opens.
        params.putString("appId", appInfoEntity?.app?.id.toString())
        PageJumpUtil.openPage(this, appInfoEntity?.app?.jumpUrl, params)
    }

    /**
     * Each read rebuilds the AppInfo and refreshes its status, so callers see fresh install state;
     * if the package or the app is empty, it returns a blank AppInfo without refreshing it.
     */
    private val appInfo: AppInfo?
        get() {
            //防空处理
            if (!ObjectUtils.isNotEmpty(appInfoEntity?.androidPackage) || !ObjectUtils.isNotEmpty(
                    appInfoEntity?.app
                )
            ) {
                return AppInfo()
            }
            val mAppInfo = appInfoEntity?.app
            var tempAppInfo: AppInfo? = null
            if (mAppInfo != null) {
                // Copies the package and app fields into a DownloadInfo. Corner marks are joined
                // by commas, so marks with urls a and b give "a,b". sign is "4" when either
                // speedMode or startMode equals AppConstants.currentMode, else "0". Missing
                // appDetail values default to 0.
                val downloadInfo = DownloadInfo()
                //包信息
                downloadInfo.listInfo = appInfoEntity?.androidPackage
                downloadInfo.appName = mAppInfo.name
                downloadInfo.masterName = mAppInfo.masterName
                downloadInfo.nameSuffix = mAppInfo.nameSuffix
                downloadInfo.icon = mAppInfo.icon

                //游戏角标
                downloadInfo.gameCornerMarkers =
                    appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }

                //启动模式
                downloadInfo.startMode = mAppInfo.startMode
                downloadInfo.categoryId = mAppInfo.categoryId
                downloadInfo.antiAddictionGameFlag = mAppInfo.antiAddictionGameFlag
                //模式标识
                downloadInfo.sign =
                    if (mAppInfo.speedMode == AppConstants.currentMode || mAppInfo.startMode == AppConstants.currentMode) "4" else "0"
                //是否可以玩分身
                downloadInfo.secondPlay = mAppInfo.supportSecondPlay
                //启动是否需要网络
                downloadInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                //是否是海外游戏
                downloadInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                downloadInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
                // 适龄分级
                downloadInfo.gameAgeAppropriate = mAppInfo.ageRating
                // DownloadFlowHelper turns the filled DownloadInfo into the AppInfo that the
                // download flow and status checks use.
                tempAppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            }

            // The status refresh also gets whether the package is installed in the sandbox.
            PackageScanner.refreshAppStatus(
                this,
                tempAppInfo,
                SandboxManager.isSandboxAppInstalled(appInfoEntity?.androidPackage?.packageName)
            )
            return tempAppInfo
        }

    /**
     * 初始化标题栏
     */
    private fun initActionBar() {
        binding?.apply {
            // Colours are passed as hex strings, black title on a white bar, and the back button
            // finishes the activity.
            actionBar.setMiddleTitleResId(R.string.bm_free_activity_page, "#" + "000000")
            actionBar.setActionBarBackgroundColor("#" + "ffffff")
            actionBar.setBackBtnResource(R.drawable.back_black)
            actionBar.backBtn?.setOnClickListener(this@GameExchangeCodeActivity::handleBackClick)
        }
    }

    /**
     * 启动或安装
     */
    fun launchOrInstall() {
        // The getter runs twice here, once for the empty check and once for the value used below.
        if (ObjectUtils.isEmpty(appInfo)) return
        val appInfo = this.appInfo
        // An appstatus of 2 counts as installed; the device check below catches a game that was
        // uninstalled since.
        if (appInfo != null && appInfo.appstatus == 2) {
            val isPackageInstalled = AppPackageManager.isPackageInstalled(
                this,
                appInfo.apppackagename
            )
            if (!isPackageInstalled) {
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                // Resets the status to 0 and broadcasts the change through the default EventBus,
                // then returns so this tap does not start a download; the next tap goes down the
                // normal path.
                appInfo.appstatus = 0
                AppInfoUpdater.updateAppInfo(appInfo, EventBus.getDefault())
                return
            }
        }
        // Every other case, including a confirmed install, is handed to the download flow, which
        // chooses whether to download, install or launch.
        DownloadFlowHelper.onStartDownloadClicked(this, appInfo, true)
    }

    fun setAppStatus() {
        updateStatusText(appInfo)
    }

    /**
     * appstatus 1 or 2 wins over the download state. Otherwise state picks the label: -1 and 8
     * share the download text, 3 and 6 share the retry text, and 2 shows progress, so 45 becomes
     * "45%". Any other state keeps the current text.
     */
    private fun updateStatusText(appInfo: AppInfo?) {
        //appInfo.appStatus-不为0的值时优先处理[1安装中 2已安装/启动]
        if (appInfo == null) {
            return
        }
        if (appInfo.appstatus == 1) {
            setButtonText("安装中")
            return
        }
        if (appInfo.appstatus == 2) {
            setButtonText("启动")
            return
        }
        when (appInfo.state) {
            -1 -> setButtonText("下载游戏")
            0 -> setButtonText("等待")
            1 -> setButtonText("暂停")
            2 -> setButtonText("${appInfo.progress}%")
            3 -> setButtonText("重试")
            4 -> setButtonText("继续")
            5 -> setButtonText("安装")
            6 -> setButtonText("重试")
            7 -> setButtonText("更新游戏")
            8 -> setButtonText("下载游戏")
            else -> {}
        }
    }

    fun setButtonText(buttonText: String) {
        binding?.tvDownloadGame?.text = buttonText
    }

    /**
     * 下载进度
     */
    override fun updateProgress(obj: Any): Int {
        // The base observer must pass an AppInfo here; any other type throws on this cast.
        val appInfo = obj as AppInfo
        val app = appInfoEntity?.app
        // Events for other games are ignored by matching appid against the id of the game shown.
        if (app != null && appInfo.appid == app.id.toLong()) {
            updateStatusText(appInfo)
        }
        return 0
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts an EmptyModelG on the default EventBus when the screen closes, so subscribers can
        // react.
        EventBus.getDefault().post(EmptyModelG())
    }

    /**
     * Name and icon are set only when app is present, while the corner marks, tags and keywords
     * are bound from whatever the entity holds.
     */
    fun bindAppInfo(appInfoEntity: AppInfoEntity?) {
        val app = appInfoEntity?.app
        binding?.apply {
            app?.let {
                //游戏名称
                includeCodeInfo.appNameText.text = app.name
                //游戏图标
                includeCodeInfo.parentImage.setIconImage(app.icon)
            }
            //角标
            includeCodeInfo.parentImage.setTagImage(appInfoEntity?.appCornerMarks)
            // The package size string is appended after the tags in the same text view.
            val fileSize = appInfoEntity?.androidPackage?.sizeStr
            //标签
            bindTags(appInfoEntity?.tags, includeCodeInfo.tagsText, fileSize)
            //关键词
            showKeywords(appInfoEntity, includeCodeInfo.keywordsLayout)
        }
    }

    /**
     * Uses at most the first two tag names. Tags A, B, C with size "12M" give "A · B  12M"; no
     * tags give just "12M", and a null size leaves the tag text ending in two spaces.
     */
    private fun bindTags(tagsEntity: List<TagsEntity>?, tags: TextView, fileSize: String?) {
        val tagsBuilder = StringBuilder()
        if (!tagsEntity.isNullOrEmpty()) {
            for (i in tagsEntity.indices) {
                if (i == 0) {
                    tagsBuilder.append(tagsEntity[i].name)
                } else if (i == 1) {
                    tagsBuilder.append(" · ").append(tagsEntity[i].name)
                }
            }
            tagsBuilder.append("  ")
        }
        tags.text = "${tagsBuilder}${fileSize ?: ""}"
    }

    //显示关键字标签
    fun showKeywords(appContent: AppInfoEntity?, llAppKeyWords: LinearLayout) {
        // An empty or missing list hides the whole keyword row, so bindKeywords only ever sees a
        // non-empty list from here.
        val appKeywordsList = appContent?.appKeywords
        if (!appKeywordsList.isNullOrEmpty()) {
            llAppKeyWords.visibility = View.VISIBLE
            bindKeywords(appKeywordsList, llAppKeyWords)
        } else {
            llAppKeyWords.visibility = View.GONE
        }
    }

    /**
     * The row's existing children serve as slots. With two keywords and four children, the first
     * two show their words and the last two are hidden. A blank word hides its slot, and keywords
     * beyond the child count are dropped.
     */
    fun bindKeywords(appKeywords: List<AppKeywordsEntity>?, llAppKeyWords: LinearLayout) {
        if (!appKeywords.isNullOrEmpty()) {
            val listSize = appKeywords.size
            val flexSize = llAppKeyWords.childCount
            for (i in 0 until flexSize) {
                // Every child of the keyword row must be a TextView, or this cast throws.
                val textView = llAppKeyWords.getChildAt(i) as TextView
                if (i < listSize) {
                    textView.visibility = View.VISIBLE
                    val word = appKeywords[i].word
                    if (!TextUtils.isEmpty(word)) {
                        textView.text = word
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    //其余的View隐藏掉
                    textView.visibility = View.GONE
                }
            }
        }
    }

}

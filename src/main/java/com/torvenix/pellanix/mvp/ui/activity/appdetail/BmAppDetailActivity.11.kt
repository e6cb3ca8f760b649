package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsGiftTabFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsTailFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsTransactionFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.fragment.BmWebViewFragment
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.constants.AppConstants
import app.span.CommonActivityDialog
import app.util3.AppConfigHolder
import app.util3.TextFormatter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import java.text.DecimalFormat
import app.common.ApkUtils
import app.common.SharedPrefsHelper
import app.common.TextStyler
import app.timer.DensityUtils
import app.common2.LoadStatusHelper
import xyz.doikki.videoplayer.player.BaseVideoView

class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    private val viewModel by viewModel<BmAppViewModel>()

    private var isNewGame = false
    private var isCollected = false

    private var tailFragment: AppDetailsTailFragment? = null
    private var webViewFragment: BmWebViewFragment? = null
    private var commentFragment: AppDetailsCommentFragment? = null
    private var appId: String? = null
    private var subscriptionUsers = 0
    private var pageType: String? = null
    private var appointmentState: Int? = 0
    private var appointmentMessage: String? = null
    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH: AppPackageHEntity? = null
    private var qqGame: AppQqGameEntity? = null
    private var appVideo: AppVideoEntity? = null
    private var appScript: AppScriptEntity? = null
    private var peripheralInformationEntity: PeripheralInformationEntity? = null
    private var hasStartMode = false
    private var currentTab = 0
    private var speedMode = 0
    private var hasBiu = false
    private var dataSource: DetailPagerAdapter? = null
    private var loadingHelper: CommonActivityDialog? = null
    private var hasPlayed = false

    private var hasGiftTab = false
    private var hasCircleTab = false
    private var isLocalGame = false
    private var defaultTab: String = "details"
    private var initialTabIndex = 0
    private var isCommentLoaded = false
    private var loadService: LoadService<*>? = null

    @SuppressLint("SetTextI18n")
    fun bindGameInfo(gameInfo: GameInfoEntity) {
        gameInfo.appInfo?.let { appInfo ->
            loadService?.showSuccess()
            //预约状态判断
            if (ObjectUtils.isNotEmpty(appInfo.newAppSubscription)) {
                isNewGame = true
                appointmentState = appInfo.newAppSubscription?.state
                // A missing end time is stored as an empty string rather than null.
                appointmentMessage = appInfo.newAppSubscription?.subscriptionEndTime ?: ""
                subscriptionUsers = appInfo.newAppSubscription?.subscriptionUsers ?: 0
                if (appointmentState == 1) {
                    binding?.bottomBinding?.appointmentButton?.text = getString(R.string.reserved)
                    binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_button_blue_white)
                } else {
                    binding?.bottomBinding?.appointmentButton?.text = getString(R.string.make_an_appointment)
                    binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                }
            } else {
                isNewGame = false
            }

            binding?.bottomBinding?.rootLayout?.visibility = View.VISIBLE

            appInfoEntity = appInfo
            // appPackage is never null after this line. An empty AppPackageEntity stands in when
            // the response has no Android package, so later reads need no null checks.
            appPackage = appInfo.androidPackage.run { this ?: AppPackageEntity() }
            appEntity = appInfo.app
            qqGame = appInfo.appQqGame
            appScript = appInfo.lewanAppScript

            appEntity?.apply {
                if (startMode == 1) {
                    hasStartMode = true
                }
                // currentTab is overwritten from startForeignAccelerator on every bind.
                currentTab = startForeignAccelerator
                this@BmAppDetailActivity.speedMode = speedMode
                if (supportSecondPlay == 1) {
                    // The second-play flag is keyed per app as "<appId>second_play". Once it is
                    // set, the third text view stays hidden for that app.
                    if (SharedPrefsHelper.getCommonBoolean("${this@BmAppDetailActivity.appId}second_play")) {
                        binding?.textViewThird?.visibility = View.GONE
                    }
                    binding?.layoutFourth?.visibility = View.VISIBLE
                }
            }
            // .xapk packages cannot be installed as a plain local file. A different hint is shown
            // and the third text view is hidden.
            if (ApkUtils.getFileExtension(appInfo.androidPackage?.downloadUrl).endsWith(".xapk", ignoreCase = true)) {
                binding?.textViewFifth?.text = getString(R.string.not_local_install_tips)
                binding?.textViewThird?.visibility = View.GONE
            }

            // The result version is cached per app under the key "<appId>version".
            AppConfigHolder.edit(this).putString("${appId}version", appInfo.resultVersion.toString(), 10)

            // 视频播放器  --- start
            appVideo = appInfo.appVideo
            setupVideoPlayer(appVideo)

            //  视频播放器 --- end

            appPackageH = appInfo.appPackageH5

            // On the h5 game page the bottom buttons are left alone. Elsewhere, an H5 package
            // without an Android package is treated as a local game: the download button is hidden
            // and the play and shortcut actions are shown.
            if ("h5_game_page" != pageType && ObjectUtils.isNotEmpty(appPackageH)) {
                if (TextUtils.isEmpty(appPackageH?.downloadUrl).not()) {
                    if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                        binding?.bottomBinding?.appDetailBottomDown?.visibility = View.GONE
                        isLocalGame = true
                    }
                    binding?.bottomBinding?.playingButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.addShortcutText?.visibility = View.VISIBLE
                } else {
                    // With no H5 download URL, play and shortcut stay visible only when there is
                    // also no Android package to download.
                    if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                        isLocalGame = true
                        binding?.bottomBinding?.appDetailBottomDown?.visibility = View.GONE
                        binding?.bottomBinding?.playingButton?.visibility = View.VISIBLE
                        binding?.bottomBinding?.addShortcutText?.visibility = View.VISIBLE
                    } else {
                        binding?.bottomBinding?.playingButton?.visibility = View.GONE
                        binding?.bottomBinding?.addShortcutText?.visibility = View.GONE
                    }
                }

            }

            //游戏特性  --- start
            if (appInfo.featureProperties != null && (appInfo.featureProperties?.size ?: 0) > 0) {
                binding?.modificationBinding?.gameFeaturesText?.text =
                    appInfo.featureProperties?.joinToString(separator = " / ") { it.name.orEmpty() }
                binding?.modificationBinding?.gameFeaturesText?.visibility = View.VISIBLE
            } else {
                binding?.modificationBinding?.gameFeaturesText?.visibility = View.GONE
            }
            //游戏特性 --- end

            //游戏内测、更新内容  --- start
            appInfo.appDetail?.run {
                // Beta content takes the place of the recommendation text: only one of the two
                // blocks is shown.
                if (betaType == AppConstants.currentMode && TextUtils.isEmpty(betaContent).not()) {  // 内测
                    if (TextUtils.isEmpty(appInfo.betaTime)) {
                        binding?.internalDescriptionBinding?.timeText?.visibility = View.GONE
                    } else {
                        binding?.internalDescriptionBinding?.timeText?.text = "内测时间：${appInfo.betaTime}"
                        binding?.internalDescriptionBinding?.timeText?.visibility = View.VISIBLE
                    }
                    TextStyler(binding?.internalDescriptionBinding?.measurementText, betaContent ?: "")
                        .setTextColor(R.color.main_color).apply()
                    binding?.internalDescriptionBinding?.internalDescriptionLayout?.visibility = View.VISIBLE
                } else {
                    binding?.internalDescriptionBinding?.internalDescriptionLayout?.visibility = View.GONE
                    if (TextUtils.isEmpty(recommend).not()) {  // 推荐语
                        binding?.recommendBinding?.recommendLayout?.visibility = View.VISIBLE
                        binding?.recommendBinding?.recommendText?.text = TextFormatter.formatText(recommend)
                    } else {
                        binding?.recommendBinding?.recommendLayout?.visibility = View.GONE
                    }
                }
                if (TextUtils.isEmpty(features).not()) {  // 修改特征
                    binding?.modificationBinding?.modificationLayout?.visibility = View.VISIBLE
                    TextStyler(binding?.modificationBinding?.modificationCharacteristicsText, features ?: "")
                        .setTextColor(R.color.main_color).apply()
                    // Apps in category 2 always get the reminder line. It uses the stored
                    // "game_remind" text when that is set, and a built-in string otherwise.
                    if (appEntity?.categoryId == 2) {
                        binding?.modificationBinding?.reminderText?.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind")).not()) {
                            binding?.modificationBinding?.reminderText?.text = "温馨提示：${SharedPrefsHelper.getStringOrEmpty("game_remind")}"
                        } else {
                            binding?.modificationBinding?.reminderText?.text = getString(R.string.game_details_upload_tips)
                        }
                    }
                } else {
                    // Even with no modification features, category 2 apps keep the block. It is
                    // re-titled as a warm prompt and shows only the reminder.
                    if (appEntity?.categoryId == 2) {
                        binding?.modificationBinding?.modificationLayout?.visibility = View.VISIBLE
                        binding?.modificationBinding?.modificationTitleText?.text = getString(R.string.warm_prompt)
                        binding?.modificationBinding?.modificationCharacteristicsText?.visibility = View.GONE
                        binding?.modificationBinding?.reminderText?.visibility = View.VISIBLE
                        if(TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind"))){
                            binding?.modificationBinding?.reminderText?.text = getString(R.string.game_details_upload_contact)
                        }else{
                            binding?.modificationBinding?.reminderText?.text = SharedPrefsHelper.getStringOrEmpty("game_remind")
                        }
                    } else {
                        binding?.modificationBinding?.modificationLayout?.visibility = View.GONE
                    }
                }
            }

            // Statuses that match no branch leave the pre-download area as it was.
            when (appInfo.subscriptionDownloadStatus) {
                AppConstants.pendingIndex -> {  // 隐藏预下载区域
                    binding?.layoutMain?.visibility = View.GONE
                }
                AppConstants.currentMode -> {  // 待开启
                    binding?.textViewSecond?.text = appInfo.subscriptionDownloadTimeStr + "开启预下载"
                    binding?.textViewFirst?.visibility = View.GONE
                    binding?.layoutMain?.visibility = View.VISIBLE
                }
                AppConstants.minVersion -> {  // 已开启预下载
                    binding?.textViewSecond?.text = "游戏已开启预下载，" + appInfo.firstPublishTimeStr + "首发"
                    // The reserved state shown in the pre-download row mirrors the appointment
                    // button state set above.
                    if (appInfo.newAppSubscription?.state == 1) {
                        binding?.textViewFirst?.text = getString(R.string.reserved)
                        binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
                    } else {
                        binding?.textViewFirst?.text = getString(R.string.appointment_reminder_title)
                        binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    }
                    binding?.textViewFirst?.visibility = View.VISIBLE
                    binding?.layoutMain?.visibility = View.VISIBLE
                }
            }
            peripheralInformationEntity = gameInfo.peripheralInfo
            // The tab lists persist across calls. The contains() checks on every tab keep a
            // repeated bind from adding duplicate titles or fragments, and existing fragments are
            // updated in place instead.
            if (getStringList().contains(getString(R.string.details))) {
                // 更新详情页 fragment 中的周边信息
                tailFragment?.updatePeripheralInfo(gameInfo.peripheralInfo)
            } else {
                getStringList().add(getString(R.string.details))
                // Each entry in getTabTitles() is kept in step with getStringList() and
                // getFragments(). All three must always be appended together so that indices line
                // up across them.
                getTabTitles().add(AppConstants.pendingIndex.toString())
                tailFragment = AppDetailsTailFragment.newInstance(gameInfo, pageType, isNewGame,hasBiu)
                tailFragment?.let {
                    getFragments().add(it)
                }
                // 如果 defaultTab 为 "details"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("details", defaultTab)) {
                    // This records the one-based position of the tab just appended. The matching
                    // pager item is then initialTabIndex - 1 when the pager is first set up.
                    initialTabIndex = getStringList().size
                }
            }

            // 礼包页签
            if (ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.giftBagNum ?: 0) > 0
                && !getStringList().contains(getString(R.string.gift))) {
                // 是否显示gift页签
                hasGiftTab = true
                getStringList().add(getString(R.string.gift))
                getTabTitles().add(gameInfo.peripheralInfo?.giftBagNum.toString())
                getFragments().add(AppDetailsGiftTabFragment.newInstance(appInfo.app, appInfo.androidPackage, appInfo.appPackageH5, isNewGame, TextUtils.isEmpty(pageType).not()))
                // 如果 defaultTab 为 "gift"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("gift", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            } else {
                if (hasGiftTab) {
                    // The gift tab was added on an earlier call, so only its count title is
                    // updated. It always follows the details tab, which is why a fixed index is
                    // used here.
                    getTabTitles()[AppConstants.currentMode] = gameInfo.peripheralInfo?.giftBagNum.toString()
                }
            }
            // 游戏圈
            if (ObjectUtils.isNotEmpty(appInfo.toolAppCircle) && !TextUtils.isEmpty(appInfo.toolAppCircle?.jumpUrl)) {
                if (!getStringList().contains(getString(R.string.circle))) {
                    hasCircleTab = true
                    webViewFragment = BmWebViewFragment()
                    webViewFragment?.loadNewUrl(appInfo.toolAppCircle?.jumpUrl ?: "")
                    getStringList().add(getString(R.string.circle))
                    getTabTitles().add(gameInfo.peripheralInfo?.gameToolNum.toString())
                    webViewFragment?.let { getFragments().add(it) }
                    // 如果 defaultTab 为 "circle"，则设置 initialTabIndex 的值为当前列表的长度
                    if (TextUtils.equals("circle", defaultTab)) {
                        initialTabIndex = getStringList().size
                    }
                }
            }
            // Counts of 10000 or more are shown in units of 万 with one decimal, e.g. 23456 becomes
            // "2.3万". Below that the raw count is used, and a missing peripheralInfo yields the
            // text "null".
            val commentTitleAmount = if ((gameInfo.peripheralInfo?.commentReplyCount ?: 0) >= 10000) {
                DecimalFormat("0.0").format(((gameInfo.peripheralInfo?.commentReplyCount ?: 0) * 1.0 / 10000)) + "万"
            } else {
                gameInfo.peripheralInfo?.commentReplyCount.toString()
            }
            if (!getStringList().contains(getString(R.string.comment))) {
                getStringList().add(getString(R.string.comment))
                getTabTitles().add(commentTitleAmount)
                commentFragment = AppDetailsCommentFragment.newInstance(appEntity, appPackage, !TextUtils.isEmpty(pageType), false)
                commentFragment?.let { getFragments().add(it) }
                // 如果 defaultTab 为 "comment"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("comment", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            } else {
                // The comment tab already exists, so only its title is refreshed. Its slot in
                // getTabTitles() depends on which optional tabs were added before it: gift and
                // circle both, neither, or just one. The transaction tab is always appended after
                // the comment tab, so it never shifts this index.
                if (hasGiftTab && hasCircleTab) {
                    getTabTitles()[AppConstants.maxRetries] = commentTitleAmount
                } else if (!hasGiftTab && !hasCircleTab) {
                    getTabTitles()[AppConstants.currentMode] = commentTitleAmount
                } else {
                    getTabTitles()[AppConstants.minVersion] = commentTitleAmount
                }
                // 如果 defaultTab 为 "comment"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("comment", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            }

            //交易
            if (isNewGame.not() && ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.transactionNum ?: 0) > 0) {
                if (!getStringList().contains(getString(R.string.transaction))) {
                    getStringList().add(getString(R.string.transaction))
                    getTabTitles().add(gameInfo.peripheralInfo?.transactionNum.toString())
                    getFragments().add(AppDetailsTransactionFragment.newInstance(appInfo.app?.taurusGameId ?: 0L))
                    // 如果 defaultTab 为 "transaction"，则设置 initialTabIndex 的值为当前列表的长度
                    if (TextUtils.equals("transaction", defaultTab)) {
                        initialTabIndex = getStringList().size
                    }
                }
            }

            // 刷新ViewPager
            Log.i("Alex.Moor", "fragment = ${getFragments().size}")
            // The pager is built only once. The first call with no adapter wires the fragments.
            // Later calls, such as a refresh after collecting or reserving, only notify the
            // indicator so the updated tab titles are shown.
            if (!isCommentLoaded && binding?.viewPager?.adapter == null) {
                isCommentLoaded = true
                initMagicIndicator()
                // The offscreen limit equals the fragment count, so every tab stays alive. Because
                // of this, the circle web view and the comment list are not recreated when the
                // user switches tabs.
                binding?.viewPager?.offscreenPageLimit = getFragments().size
                binding?.viewPager?.run { setupFragmentPager(this, supportFragmentManager, getFragments()) }
                // initialTabIndex holds the list size right after the default tab was appended, so
                // it is one-based. Zero means the default tab was never added, and the pager then
                // stays on its first page.
                if (initialTabIndex > 0) {
                    binding?.viewPager?.currentItem = initialTabIndex - 1
                }
            } else {
                dataSource?.notifyDataSetChanged()
            }

            //设置下载状态
            setAppStatus()
            //设置按钮状态3
            refreshBottomButtons3()

            showAppInfo(gameInfo.appInfo, gameInfo.peripheralInfo?.taskInfoVos)

            binding?.headerView?.setAppComment(gameInfo.peripheralInfo?.targetStatistics)

            // The collection star reflects the server's favorite flag and defaults to not
            // collected. The drawable is bounded to 28dp, because setCompoundDrawables draws
            // nothing without bounds.
            isCollected = gameInfo.peripheralInfo?.favorite ?: false
            val drawable = ContextCompat.getDrawable(this, if (isCollected) R.drawable.app_collected_star else R.drawable.app_collect_star)
            drawable?.setBounds(0, 0, DensityUtils.dp2px(28.0f), DensityUtils.dp2px(28.0f))
            binding?.bottomBinding?.detailCollectionText?.compoundDrawablePadding = DensityUtils.dp2px(2.0f)
            binding?.bottomBinding?.detailCollectionText?.setCompoundDrawables(null, drawable, null, null)
        } ?: run {
            // A response with no appInfo shows the error state instead of a partially filled page.
            LoadStatusHelper.showErrorState(this, loadService, 1, true)
        }
    }

    // Sets the bottom margin of the pager's container; flagged apps also show the virus warning and get extra room for it
    fun updatePagerBottomMargin(bottomMargin: Int) {
        var margin = bottomMargin
        // Apps flagged as viruses show the warning views. The margin grows by the warning's height
        // so the pager content is not hidden behind it.
        if (appEntity?.virus == 1) {
            binding?.virusWarningLayout?.visibility = View.VISIBLE
            binding?.virusWarningView?.visibility = View.VISIBLE
            margin += resources.getDimensionPixelSize(R.dimen.dp_46)
        }
        // The pager's parent CoordinatorLayout must sit inside a RelativeLayout. Otherwise this
        // cast throws.
        val params: ViewGroup.MarginLayoutParams =
            (binding?.viewPager?.parent as CoordinatorLayout).layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, margin)
        (binding?.viewPager?.parent as CoordinatorLayout).layoutParams = params
    }
}

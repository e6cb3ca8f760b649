package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.common.ImageLoader2
import app.constants.AppConstants
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import java.text.DecimalFormat
import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, OnStateChangeListener {

    var isNewGame = false

    var checkPackage = false

    var isLoaded = false

    var is32Game = false

    var biuOptIn = false

    var hasActivity = false
    var hasFaceAmount = false

    var discountInfo: DiscountAndAmountInfo? = null

    var hasPlayed = false
    var hasTaskInfo = false

    var appName: String? = null

    var subscriptionUsers = 0

    var loadService: LoadService<*>? = null

    var hasAppVideo = false

    var downCount = 0

    var channelName: String? = null

    var pageType: String? = null

    // 该游戏是否支持云存档
    var cloudArchiveSupport = -1

    /**
     * Binds application details, welfare task rows and rebate status to the detail screen.
     */
    @SuppressLint("SetTextI18n")
    fun showAppInfo(appInfo: AppInfoEntity?, taskInfoList: List<TaskInfosEntity>?) {
        appInfo?.let { appInfo ->
            binding?.headerView?.visibility = View.VISIBLE
            val app = appInfo.app
            app?.let {
                binding?.headerView?.apply {
                    setIconAndCornerMarks(it.icon, appInfo.appCornerMarks)
                    setAppName(it.masterName)
                    setNameAndAgeRating(it.nameSuffix, it.ageRating)
                }
                appName = it.name
                if (isNewGame) {
                    // Counts of 10000 or more are shown in units of 万 with one decimal, e.g. 12345
                    // becomes "1.2万人预约"; smaller counts are shown as the plain number.
                    if (subscriptionUsers >= 10000) {
                        val df = DecimalFormat("0.0")
                        binding?.headerView?.appendVersionInfo(
                            "${df.format(subscriptionUsers * 1.0 / 10000)}万人预约",
                            subscriptionUsers,
                            appInfo.androidPackage?.version.orEmpty(),
                            it.categoryId
                        )
                    } else {
                        binding?.headerView?.appendVersionInfo(
                            "$subscriptionUsers人预约",
                            subscriptionUsers,
                            appInfo.androidPackage?.version.orEmpty(),
                            it.categoryId
                        )
                    }
                } else {
                    appInfo.appCount?.let { appCount ->
                        downCount = if ("h5_game_page" == pageType) {
                            appCount.h5PlayNum
                        } else {
                            appCount.downloadNum
                        }
                        // A visible play button alongside a hidden download button overrides the
                        // count chosen above, so the H5 play count is shown even on non-H5 pages.
                        if (binding?.bottomBinding?.playingButton?.visibility == View.VISIBLE) {
                            if (binding?.bottomBinding?.appDetailBottomDown?.visibility == View.GONE) {
                                downCount = appCount.h5PlayNum
                            }
                        }
                        // Same scaling as the reservation count, e.g. 25600 becomes "2.6万人在玩"; the
                        // raw count is still passed alongside the label.
                        if (downCount >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.headerView?.appendVersionInfo(
                                "${df.format(downCount * 1.0 / 10000)}万人在玩",
                                downCount,
                                appInfo.androidPackage?.version.orEmpty(),
                                it.categoryId
                            )
                        } else {
                            binding?.headerView?.appendVersionInfo(
                                "${downCount}人在玩",
                                downCount,
                                appInfo.androidPackage?.version.orEmpty(),
                                it.categoryId
                            )
                        }
                        binding?.headerView?.setDegreeHeat(appCount.heatNumber)
                    }
                }
            }
            // H5 pages do not show a package size.
            if ("h5_game_page" != pageType) {
                binding?.headerView?.setAppSize(appInfo.androidPackage?.sizeStr)
            }
            appInfo.androidPackage?.let {
                binding?.headerView?.applyPackageStyle(it.packageName ,checkPackage)
            }
            binding?.headerView?.setInterflowIdentification(appInfo.systemAssociationStr)
            binding?.headerView?.setKeywordText(appInfo.firstKeyword, appInfo.updateKeyword)
            appInfo.appActivity?.let {
                if (TextUtils.isEmpty(it.jumpUrl)) {
                    binding?.welfareTaskBinding?.rowFirst?.visibility = View.GONE
                    binding?.welfareTaskBinding?.rowSecond?.visibility = View.GONE
                } else {
                    hasActivity = true
                    if (TextUtils.isEmpty(it.icon)) {
                        binding?.welfareTaskBinding?.iconView?.visibility = View.GONE
                    } else {
                        ImageLoader2.loadCircleImage(
                            this,
                            it.icon,
                            binding?.welfareTaskBinding?.iconView
                        )
                        binding?.welfareTaskBinding?.iconView?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.titleText?.text = it.title
                    binding?.welfareTaskBinding?.introText?.text = it.introduction
                    binding?.welfareTaskBinding?.rowSecond?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                }
            } ?: let {
                binding?.welfareTaskBinding?.rowFirst?.visibility = View.GONE
                binding?.welfareTaskBinding?.rowSecond?.visibility = View.GONE
            }
            var hasDiscount = false
            appInfo.discountAndAmountInfo?.let {
                discountInfo = it
                // Only values above AppConstants.UNDEFINED_STATUS count as a real discount.
                // Otherwise the header divider is hidden, just as it is when there is no discount
                // info at all.
                if (it.discount > AppConstants.UNDEFINED_STATUS) {
                    binding?.headerView?.setAppDiscount(it.discount.toString())
                    hasDiscount = true
                } else {
                    binding?.headerView?.hideDivider()
                }
                if (it.faceAmountSum > AppConstants.UNDEFINED_STATUS) {
                    hasFaceAmount = true
                    // The first row is only revealed when a non-empty activity jump URL was found
                    // above, so the activity block must run before this one.
                    if (hasActivity) {
                        binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowFourth?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.faceAmountText?.text = "送${it.faceAmountSum}元代金券"
                } else {
                    binding?.welfareTaskBinding?.rowFourth?.visibility = View.GONE
                    // Only hides the third row if no earlier branch made it visible; an earlier
                    // activity or face-amount row keeps it shown.
                    if (binding?.welfareTaskBinding?.rowThird?.visibility != View.VISIBLE) {
                        binding?.welfareTaskBinding?.rowThird?.visibility = View.GONE
                    }
                }
            } ?: let {
                binding?.headerView?.hideDivider()
                binding?.welfareTaskBinding?.rowFourth?.visibility = View.GONE
            }
            appInfo.saveWorryPlay?.let {
                if (TextUtils.isEmpty(it.jumpUrl)) {
                    binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.GONE
                } else {
                    hasPlayed = true
                    // The face-amount flag takes priority: when both it and the activity flag are
                    // set, the fifth row is shown and the first row is left as the earlier blocks
                    // set it.
                    if (hasFaceAmount) {
                        binding?.welfareTaskBinding?.rowFive?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.showTextView?.text = it.showText
                    binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                }
            } ?: let {
                binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.GONE
            }

            // Runs after the activity, face-amount and save-worry blocks; the welfare keyword
            // block below reads hasTaskInfo together with the flags set there.
            updateTaskRewards(taskInfoList)

            if (ObjectUtils.isNotEmpty(appInfo.appBtExtend)) {
                val appBtExtend = appInfo.appBtExtend
                if (!TextUtils.isEmpty(appBtExtend?.welfareKeyword)) {
                    if (!TextUtils.isEmpty(appBtExtend?.welfareDetails) || !TextUtils.isEmpty(appBtExtend?.vipIntroduction)) {
                        // Counts how many welfare rows are already set to show; the keyword row is
                        // only added when fewer than three are present.
                        var visibleCount: Int = if (hasActivity) 1 else 0
                        if (hasFaceAmount) {
                            visibleCount++
                        }
                        if (hasPlayed) {
                            visibleCount++
                        }
                        if (hasTaskInfo) {
                            visibleCount++
                        }
                        // With three or more rows already showing, the keyword row's visibility
                        // and channelName are left unchanged.
                        if (visibleCount < 3) {
                            // Exactly one row is made visible, taking the first flag that is set
                            // in the order task info, save-worry, face amount, activity. When no
                            // flag is set, none of these rows changes.
                            when {
                                hasTaskInfo -> binding?.welfareTaskBinding?.rowSix?.visibility = View.VISIBLE
                                hasPlayed -> binding?.welfareTaskBinding?.rowSeven?.visibility = View.VISIBLE
                                hasFaceAmount -> binding?.welfareTaskBinding?.rowFive?.visibility = View.VISIBLE
                                hasActivity -> binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                            }
                            channelName = appInfo.appBtExtend?.welfareKeyword
                            binding?.welfareTaskBinding?.keywordLayout?.visibility = View.VISIBLE
                            binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                            binding?.welfareTaskBinding?.keywordText?.text = appInfo.appBtExtend?.welfareKeyword
                        }
                    } else {
                        binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
                    }
                } else {
                    binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
                }
            } else {
                binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
            }
            // A discount takes priority over both rebate flags and always gives status 2. Without
            // a discount, a recharge rebate gives 0, an auto rebate gives 1, and otherwise the
            // status is 2.
            if (hasDiscount) {
                binding?.headerView?.setApplyRebate(2)
            } else {
                if (appInfo.appDetail != null && appInfo.appDetail?.existRechargeRebated == 1) {
                    binding?.headerView?.setApplyRebate(0)
                } else if (appInfo.appDetail != null && appInfo.appDetail?.existAutoRebated == 1) {
                    binding?.headerView?.setApplyRebate(1)
                } else {
                    binding?.headerView?.setApplyRebate(2)
                }
            }
            if (!appInfo.appKeywords.isNullOrEmpty() || ObjectUtils.isNotEmpty(appInfo.tagAppTop)) {
                binding?.headerView?.updateTagsAndKeywords(
                    appInfo.appKeywords,
                    appInfo.tagAppTop,
                    appInfo.app?.categoryId ?: 0
                )
            }
            // The framework flags and cloud archive support are read only when appKeywords is null
            // or empty. When keywords are present, isLoaded, is32Game and cloudArchiveSupport keep
            // their previous values.
            if (appInfo.appKeywords.isNullOrEmpty()) {
                appInfo.appDetail?.let {
                    cloudArchiveSupport = it.supportCloudArchive
                    // These only ever set the flags to true and never reset them, so a true value
                    // from an earlier call stays true.
                    if (it.needGoogleFramework == 1) {
                        isLoaded = true
                    }
                    if (it.frameworkSign == 2) {
                        is32Game = true
                    }
                    Log.i("is32Game", is32Game.toString())
                }
            }
            appInfo.biuApp?.let {
                binding?.headerView?.setStatusLabel(
                    it.state,
                    it.stateStr,
                    appInfo.app?.state ?: AppConstants.UNDEFINED_STATUS,
                    it.userId,
                    biuOptIn
                )
            }
        }
    }

}

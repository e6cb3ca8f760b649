/*
 * Binds app entries into one of five row layouts chosen by the current tab key, and wires each
 * row's download button by whether the entry is a mini-game, a downloadable package or a
 * subscription. convert records each app id's adapter position, header offset included, in
 * appPositionMap. updateProgress and notifyItemByInfo look up that map to refresh a single row
 * with an AppInfo payload, which onBindViewHolder applies to the button alone instead of rebinding
 * the whole row. The download binding converts the entry into an AppInfo with installed state
 * refreshed, and builds it again on each tap so the click acts on current status. setTabInfo must
 * run before rows bind because the view type depends on it, and pageTitle from setTitle prefixes
 * tracked event names and gates the mod auto-start.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.common2.DateUtils
import app.sandbox.SandboxManager
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.constants.AppConstants
import app.util3.TextFormatter
import app.timer.DensityUtils
import app.adapter.ChildViews
import ui.text.AppInfoUpdater
import org.greenrobot.eventbus.EventBus
import app.listener.NoDoubleClickListener
import app.adapter.AdapterExtension
import position.PositionChecker
import app.view.ViewHolderUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * 通用 App 列表适配器
 * 支持内容：普通列表、分享列表、排行榜列表、H5 游戏列表
 */
open class AppCommonAdapter(data: MutableList<AppInfoEntity>?) :
    BaseMultiItemQuickAdapter<AppInfoEntity, BaseViewHolder>(data),
    AdapterExtension {

    /**
     * Compared against fixed keys in getDefItemViewType; null or any unknown key falls through to
     * view type 0.
     */
    private var tabKey: String? = null
    /**
     * Only checked for emptiness, and only on the "tabTop" tab, where a non-empty value picks type
     * 7 over type 3.
     */
    private var playLabel: String? = null
    /**
     * Invoked on a subscription button tap with the app id as a string, the app name, the
     * subscription record and the item position at tap time; while null, such taps do nothing.
     */
    var subscriptionCallback: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null
    /**
     * When true, bindCommonItem shows first, second and third badges on the first three data
     * entries, except for apps in category 2 or 8.
     */
    var tagOrderEnabled = false

    // 保存 App ID 到位置的映射
    private val appPositionMap = ConcurrentHashMap<Long, Int>()

    // 是否是模组列表页
    private var isModPage = false

    /**
     * 增加是否是模组列表页标记参数的构造函数
     * @param data 数据源
     * @param isModPage 是否为模组列表页
     */
    constructor(data: MutableList<AppInfoEntity>?, isModPage: Boolean) : this(data) {
        this.isModPage = isModPage
    }

    /**
     * Runs for both constructors, because the secondary one delegates here, so every layout is
     * registered before any row binds.
     */
    init {
        initItemTypes()
    }

    /**
     * Only types 0, 1, 3, 5 and 7 have layouts, so getDefItemViewType and convert must stay
     * limited to these values.
     */
    fun initItemTypes() {
        addItemType(0, R.layout.adapter_common_list)
        addItemType(1, R.layout.adapter_appshare_list)
        addItemType(3, R.layout.adapter_rank_list)
        addItemType(5, R.layout.adapter_common_list_h5_game)
        addItemType(7, R.layout.adapter_rank_list_h5_game)
    }

    /**
     * Only stores the values; rows already on screen keep their layout until they are bound again.
     */
    open fun setTabInfo(tabKey: String?, playLabel: String?) {
        this.tabKey = tabKey
        this.playLabel = playLabel
    }

    /**
     * Besides prefixing event names, the title is compared with the Select_MOD string in
     * handleModDownload to enable the mod auto-start.
     */
    fun setTitle(title: String?) {
        pageTitle = title
    }

    /**
     * The type depends only on tab state, so every position shares one layout; for example
     * "tabTop" with playLabel "x" gives 7, and with null or "" gives 3.
     */
    public override fun getDefItemViewType(position: Int): Int = when {
        "tabShare" == tabKey -> 1
        "tabTop" == tabKey -> if (!TextUtils.isEmpty(playLabel)) 7 else 3
        "h5Game" == tabKey -> 5
        else -> 0
    }

    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf matches by equality and returns the first hit, so duplicate entries share one
        // data index and one recorded position.
        val pos = data.indexOf(item)

        if (pos < data.size && data[pos].app != null) {
            // The stored value is the adapter position, which notifyItemChanged needs; with one
            // header and data index 4 it is 5, and a later rebind for the same id overwrites it.
            data[pos].app?.id?.toLong()?.let { appId ->
                appPositionMap[appId] = headerLayoutCount + pos
            }
        }

        when (holder.itemViewType) {
            0 -> bindCommonItem(holder, item)
            1 -> bindShareItem(holder, item)
            3 -> bindRankItem(holder, item)
            // H5 list and H5 rank rows share one binder that looks up the same view ids in both
            // layouts.
            5, 7 -> convertH5Item(holder, item)
        }
    }

    /**
     * Null-tolerant: each view is looked up optionally, so a layout missing the item view or the
     * play button skips that part.
     */
    fun convertH5Item(holder: BaseViewHolder, item: AppInfoEntity?) {
        holder.getViewOrNull<BmAppInfoItemView>(R.id.common_h5_item_view)?.apply {
            bindAppInfo(item)
            setOnClickListener { openAppDetail(item, true) }
        }
        holder.getViewOrNull<TextView>(R.id.tv_item_play)?.apply {
            val h5 = item?.appPackageH5
            setOnClickListener {
                // A tap opens the web page only when the H5 package exists and has a play URL,
                // otherwise it is ignored; a missing app id is sent as 0.
                if (!ObjectUtils.isEmpty(h5) && !TextUtils.isEmpty(h5?.playSwitchDownloadUrl)) {
                    PageJumpUtil.openWebWithEvent(
                        context,
                        h5?.playSwitchDownloadUrl,
                        item?.app?.id?.toLong() ?: 0L
                    )
                }
            }
        }
    }

    // 进入应用详情页
    fun openAppDetail(item: AppInfoEntity?, isH5: Boolean) {
        // The event name is built with a string template, so a null pageTitle becomes the literal
        // prefix "null".
        item?.app?.name?.let { name ->
            EventTracker.sendEventWithValue(context, "${pageTitle}_进应用详情", name)
        }
        // Without a jumpUrl the detail activity is opened directly; with one, the same ids go into
        // a Bundle routed by PageJumpUtil. A missing id becomes the text "null" through toString.
        if (TextUtils.isEmpty(item?.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item?.app?.id.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                intent.putExtra("isShareApp", true)
            }
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item?.app?.id.toString())
            // Only the URL route carries the H5 flag; the direct activity route ignores isH5.
            if (isH5) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                bundle.putBoolean("isShareApp", true)
            }
            PageJumpUtil.jumpByUrl(context, item?.app?.jumpUrl, bundle)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindRankItem(helper: BaseViewHolder, item: AppInfoEntity?) {
        item ?: return
        val rankView = helper.getViewOrNull<TextView>(R.id.id_tv_item_rank)
        // The rank comes from the first equal index in data, not the adapter position. The top
        // three get 20sp text, their own colors and text from AppConstants fields; the rest get
        // 14sp grey and a one-based number, so index 7 shows "8".
        when (data.indexOf(item)) {
            0 -> {
                rankView?.setTextSize(COMPLEX_UNIT_SP, 20f)
                rankView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30))
                rankView?.text = AppConstants.currentMode.toString()
            }
            1 -> {
                rankView?.setTextSize(COMPLEX_UNIT_SP, 20f)
                rankView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                rankView?.text = AppConstants.minVersion.toString()
            }
            2 -> {
                rankView?.setTextSize(COMPLEX_UNIT_SP, 20f)
                rankView?.setTextColor(ContextCompat.getColor(context, R.color.color_00C17B))
                rankView?.text = AppConstants.maxRetries.toString()
            }

            else -> {
                rankView?.setTextSize(COMPLEX_UNIT_SP, 14f)
                rankView?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                rankView?.text = (data.indexOf(item) + 1).toString()
            }
        }

        // Makes the info block visible before the shared common binding fills the rest of the rank
        // row.
        helper.setGone(R.id.appinfoLayout, false)
        bindCommonItem(helper, item)
    }

    /**
     * Every visual part is set in both branches of its condition so a recycled holder does not
     * keep the previous entry's state; the download button goes through the shared
     * bindDownloadButton at the end.
     */
    fun bindShareItem(helper: BaseViewHolder, item: AppInfoEntity?) {
        item ?: return
        val imgCardView = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_cardview)

        if (item.userDetail != null) {
            val nickName: String = item.userDetail?.nickname ?: ""
            if (!TextUtils.isEmpty(nickName)) {
                // Nicknames longer than 10 characters are cut to the first 9 plus "...", so a
                // 12-character name shows 9 characters and an ellipsis and a 10-character one
                // stays whole; an empty nickname falls back to the username.
                if (nickName.length > 10) {
                    helper.setText(R.id.share_user_name, nickName.substring(0, 9) + "...")
                } else {
                    helper.setText(R.id.share_user_name, nickName)
                }
            } else {
                helper.setText(R.id.share_user_name, item.userDetail?.username)
            }
            ImageLoader2.loadCircleImage(
                context,
                item.userDetail?.avatar,
                helper.getViewOrNull<ImageView>(R.id.share_user_icon)
            )
            helper.setVisible(R.id.share_user_name, true)
            helper.setVisible(R.id.share_user_icon, true)
        } else {
            helper.setGone(R.id.share_user_name, true)
            helper.setGone(R.id.share_user_icon, true)
        }

        if (item.appOnline != null) {
            // The online record's createTime is parsed at minute precision, then shown as a date
            // relative to now.
            helper
                .setGone(R.id.share_time, false)
                .setText(
                    R.id.share_time,
                    DateUtils.formatRelativeDate(DateUtils.parseDateMinute(item.appOnline?.createTime))
                )
        } else {
            helper.setGone(R.id.share_time, true)
        }

        if (item.biuApp != null) {
            val rtvRewardNumber = helper.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
            // A reward of 0 hides the rotated badge; any other value, negative included, is shown
            // with its unit suffix.
            if (item.biuApp?.gainPoints == 0) {
                helper.setVisible(R.id.rtv_reward_number, false)
            } else {
                helper.setVisible(R.id.rtv_reward_number, true)
                if (rtvRewardNumber != null) {
                    rtvRewardNumber.text = "${item.biuApp?.gainPoints}${"八门豆"}"
                }
            }
        } else {
            helper.setVisible(R.id.rtv_reward_number, false)
        }


        // Corner marks are applied even when the app itself is null; the icon is set only in the
        // branch below.
        if (imgCardView != null) {
            imgCardView.setTagImage(item.appCornerMarks)
        }
        if (item.app != null) {
            // NoDoubleClickListener filters rapid repeat taps before the detail page opens.
            helper.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    openAppDetail(item, false)
                }
            })
            helper.setText(R.id.share_game_name, item.app?.name)
            if (imgCardView != null) {
                imgCardView.setIconImage(item.app?.icon)
            }
        } else {
            helper.setText(R.id.share_game_name, "")
        }

        if (item.appCount != null) {
            // A count of 0 hides the field. From 10000 up the count is shown in ten-thousands with
            // one decimal, so 12345 shows "1.2" plus a suffix; whether the suffix counts players
            // or downloads depends on appQqGame being present.
            if (item.appCount == null || item.appCount!!.downloadNum != 0) {
                helper.setGone(R.id.share_game_downloads, false)
                val count: Int = item.appCount?.downloadNum ?: 0
                if (count >= 10000) {
                    val df: NumberFormat = DecimalFormat("0.0")
                    helper.setText(
                        R.id.share_game_downloads, df.format((count * 1.0) / 10000) +
                                if (ObjectUtils.isNotEmpty(item.appQqGame)) "万人在玩" else "万下载"
                    )
                } else {
                    helper.setText(
                        R.id.share_game_downloads, "$count" +
                                if (ObjectUtils.isNotEmpty(item.appQqGame)) "人在玩" else "次下载"
                    )
                }
            } else {
                helper.setGone(R.id.share_game_downloads, true)
            }
        } else {
            helper.setGone(R.id.share_game_downloads, true)
        }
        //处理分值温度
        if (ObjectUtils.isNotEmpty(item.appCount)) {
            val tvHeat = helper.getView<TextView>(R.id.tv_degree_heat)
            // applyHeatStyle writes the shared heatDrawable and heatColor fields, so it must run
            // before the two lines that read them; a heat of 0 or less hides the label.
            if (item.appCount != null && item.appCount!!.heatNumber > 0) {
                applyHeatStyle(item.appCount?.heatNumber ?: 0)
                tvHeat.setCompoundDrawables(heatDrawable, null, null, null)
                helper.setTextColor(R.id.tv_degree_heat, heatColor)
                helper.setText(R.id.tv_degree_heat, "" + item.appCount?.heatNumber + "℃")
                helper.setGone(R.id.tv_degree_heat, false)
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
            }
        } else {
            helper.setGone(R.id.tv_degree_heat, true)
        }


        // The size text comes ready-made from the package record; without a package the field is
        // hidden.
        if (item.androidPackage != null) {
            helper.setGone(R.id.share_game_size, false)
            helper.setText(R.id.share_game_size, item.androidPackage?.sizeStr)
        } else {
            helper.setGone(R.id.share_game_size, true)
        }

        if (item.appDetail != null) {
            helper.setText(
                R.id.share_introduction,
                TextFormatter.format(item.appDetail?.features)
            )
        }
        // bindTags may show fewer tags than the list holds; see its own comment for which ones are
        // kept.
        if (ObjectUtils.isNotEmpty(item.tags)) {
            helper.setGone(R.id.share_game_label, false)
            item.tags?.let {
                helper.getViewOrNull<LinearLayout>(R.id.share_game_label)?.let { it1 ->
                    bindTags(
                        it,
                        R.drawable.tags_drawable_default,
                        it1
                    )
                }
            }
        } else {
            helper.setGone(R.id.share_game_label, true)
        }
        bindDownloadButton(
            helper, helper.getViewOrNull(R.id.btn_download),
            item,
            helper.getViewOrNull(R.id.download_layout)
        )
    }

    /**
     * Shared by common rows and, through bindRankItem, rank rows; both layouts use
     * common_item_down for the button, which the payload path in onBindViewHolder relies on.
     */
    fun bindCommonItem(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.getViewOrNull<BmAppInfoItemView>(R.id.common_item_view)?.apply {
            bindAppInfo(item)
            setOnClickListener { openAppDetail(item, false) }
        }

        bindDownloadButton(
            helper = holder,
            button = holder.getViewOrNull(R.id.common_item_down),
            item = item,
            downloadLayout = holder.getViewOrNull(R.id.common_download_layout)
        )

        with(holder.getViewOrNull<ImageView>(R.id.iv_app_tag_order)) {
            val app = item.app
            // Apps in category 2 or 8 never get an order badge, even with tagOrderEnabled on.
            val isCategoryGame = app?.categoryId == 2 || app?.categoryId == 8
            if (tagOrderEnabled && !isCategoryGame) {
                // The badge follows the data index, and INVISIBLE rather than GONE keeps its
                // space, so rows without a badge stay aligned.
                val pos = data.indexOf(item)
                when (pos) {
                    0 -> {
                        holder.setImageResource(
                            R.id.iv_app_tag_order,
                            R.drawable.ic_tag_order_first
                        )
                        this?.visibility = View.VISIBLE
                    }
                    1 -> {
                        holder.setImageResource(
                            R.id.iv_app_tag_order,
                            R.drawable.ic_tag_order_second
                        )
                        this?.visibility = View.VISIBLE
                    }
                    2 -> {
                        holder.setImageResource(
                            R.id.iv_app_tag_order,
                            R.drawable.ic_tag_order_third
                        )
                        this?.visibility = View.VISIBLE
                    }
                    else -> this?.visibility = View.INVISIBLE
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Empties the id-to-position map, so progress updates skip every row until convert records
     * positions again; call it when the data set is replaced, or stale positions would refresh the
     * wrong rows.
     */
    fun clearPositions() {
        appPositionMap.clear()
    }

    // =========================================================================
    // 下载组件绑定
    // =========================================================================
    fun bindDownloadButton(
        helper: BaseViewHolder?,
        button: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        downloadLayout: LinearLayout?
    ) {
        // Branch order sets priority: a mini-game entry wins, then an app with a package, then a
        // subscription-only entry, and otherwise the download area is hidden but keeps its space.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGameDownload(
                downloadLayout,
                button,
                item.app,
                item.appQqGame
            )
        } else if (item.app != null && item.androidPackage != null) {
            downloadLayout?.visibility = View.VISIBLE
            val lewanAppScript = item.lewanAppScript
            // A script entry whose built info already reports status 2 shows its own progress and
            // state, and a tap launches the installed build. It returns before the normal download
            // binding.
            if (lewanAppScript != null) {
                val scriptInfo = buildAppInfo(item)
                if (scriptInfo.appstatus == 2) {
                    button?.setProgress2(scriptInfo.getProgress())
                    button?.bindAppInfo(scriptInfo)
                    button?.setOnButtonListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            AppPackageManager.launchApp(context, scriptInfo.apppackagename)
                        }
                    })
                    return
                }
            }
            val info = DownloadInfo()
            // AppInfoConverter fills the DownloadInfo from the entry, and the display name is then
            // taken from the converted entity; a null entity leaves the name null.
            val appEntity = AppInfoConverter.toAppEntity(item, info)
            info.setAppName(appEntity?.name)
            info.setMasterName(item.app?.masterName)
            info.setNameSuffix(item.app?.nameSuffix)
            info.setIcon(item.app?.icon)
            info.setGameCornerMarkers(
                item.appCornerMarks?.joinToString(",") {
                    it.cornerMarkUrl
                }
            )
            // The app's start mode is used only while AppConstants.isUpdating or
            // AppConstants.defaultOn is set, otherwise it stays 0.
            var startMode = 0
            if (((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null)) {
                startMode = item.app!!.startMode
            }
            info.setStartMode(startMode)
            info.setCategoryId(item.app?.categoryId ?: 0)// 增加游戏类型
            info.setAntiAddictionGameFlag(item.app?.antiAddictionGameFlag ?: 0)
            // Sign is "4" when either the speed mode or the start mode equals
            // AppConstants.currentMode, else "0"; buildAppInfo uses "3" instead.
            info.setSign(
                if ((item.app?.speedMode == AppConstants.currentMode) || (item.app?.startMode == AppConstants.currentMode)) {
                    "4"
                } else {
                    "0"
                }
            )
            info.setSecondPlay(item.app?.supportSecondPlay ?: 0)
            info.setNeedNetwork(item.appDetail?.outageNetworkStart ?: 0)
            info.setOverseasGame(item.appDetail?.needGoogleFramework ?: 0)
            info.setFrameworkSign(item.appDetail?.frameworkSign ?: 0)
            info.setGameAgeAppropriate(item.app?.ageRating ?: 0)
            val buildInfo = DownloadFlowHelper.buildAppInfoWithSpeed(info)
            if (AppConstants.isUpdating) {
                buildInfo.downLoadSourceFlag = "gameListPage"
            }
            // refreshAppStatus sets appstatus from the installed and sandbox state, and that
            // status picks the subscription or the download branch below.
            PackageScanner.refreshAppStatus(
                context,
                buildInfo,
                SandboxManager.isSandboxAppInstalled(buildInfo.apppackagename)
            )
            // A subscription replaces the download button only while the app shows status 0; any
            // other status keeps the download button.
            if (buildInfo.appstatus == 0 && item.newAppSubscription != null) {
                bindSubscription(button, item)
            } else {
                // The pre-download label is set before bindAppInfo, and only when the subscription
                // download status equals AppConstants.minVersion.
                if (item.subscriptionDownloadStatus != null && item.subscriptionDownloadStatus == AppConstants.minVersion && button != null) {
                    button.setDownString(context.getString(R.string.pre_download))
                }
                button?.setProgress2(buildInfo.progress)
                button?.bindAppInfo(buildInfo)
                // The mod auto-start check gets the card's current icon drawable so it can be
                // cached for a sandbox install.
                helper?.getViewOrNull<BmRoundCardImageView>(
                    R.id.img_parent_layout
                )?.let { cardView ->
                    handleModDownload(cardView.iconImageView?.drawable, buildInfo)
                }
                button?.setOnButtonListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {

                        // Rebuilt from the same captured DownloadInfo at tap time, so the status
                        // reflects installs or removals since the row was drawn.
                        val newBuildInfo = DownloadFlowHelper.buildAppInfoWithSpeed(info)
                        if (AppConstants.isUpdating) {
                            newBuildInfo.downLoadSourceFlag = "gameListPage"
                        }
                        PackageScanner.refreshAppStatus(
                            context, newBuildInfo,
                            SandboxManager.isSandboxAppInstalled(
                                newBuildInfo.apppackagename
                            )
                        )
                        // A script entry whose built info now reports status 2 launches its
                        // installed build and skips the download flow, as at bind time.
                        if (lewanAppScript != null) {
                            val scriptInfo = buildAppInfo(item)
                            if (scriptInfo.appstatus == 2) {
                                AppPackageManager.launchApp(
                                    context,
                                    scriptInfo.apppackagename
                                )
                                return
                            }
                        }
                        // Status 2 while the package is installed neither on the device nor in the
                        // sandbox nor as an AI game: a toast is shown, the status goes back to 0
                        // and the change is broadcast, with no download.
                        if (newBuildInfo.appstatus == 2) {
                            val isPackageInstalled = AppPackageManager.isPackageInstalled(
                                context,
                                newBuildInfo.apppackagename
                            )
                            val isSandboxAppInstalled =
                                SandboxManager.isSandboxAppInstalled(newBuildInfo.apppackagename)

                            val isAIGameInstalled =
                                SandboxManager.isAiGameInstalled(newBuildInfo.apppackagename)
                            if (!isPackageInstalled && !isSandboxAppInstalled && !isAIGameInstalled) {
                                ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                                newBuildInfo.appstatus = 0
                                AppInfoUpdater.notifyChanged(newBuildInfo, EventBus.getDefault())
                                return
                            }
                        }
                        // Reached for every status other than the stale-install and script-launch
                        // cases handled above.
                        onDownloadClickInternal(item, newBuildInfo, button)
                    }
                })
            }
        } else if (item.newAppSubscription != null) {
            downloadLayout?.visibility = View.VISIBLE
            bindSubscription(button, item)
        } else {
            downloadLayout?.visibility = View.INVISIBLE
        }
        // An empty listener makes the layout clickable, so taps on the download area are consumed
        // there instead of reaching the row's click handler.
        downloadLayout?.setOnClickListener { }
    }

    // =========================================================================
    // 下载辅助方法
    // =========================================================================
    private fun handleModDownload(iconDrawable: Drawable?, info: AppInfo) {
        // No title means no mod page, so nothing happens.
        if (TextUtils.isEmpty(pageTitle)) return
        // Acts only on the Select_MOD page, for info whose modName is "mod" and state is 5, and
        // then only at status 0, or status 3 with modListId 1.
        if (pageTitle == context.getString(R.string.Select_MOD)
            && "mod" == info.modName && info.state == 5
        ) {
            if (info.appstatus == 0 ||
                info.appstatus == 3 && info.modListId == 1L
            ) {
                // A sandbox target when the sandbox is not remote starts the one-pixel activity; a
                // remote sandbox without external permission shows the permission dialog; only
                // otherwise is the start posted.
                if (SandboxManager.isSandboxInstallHostOrRemote(info.apksavedpath) && !SandboxManager.isSandboxRemote) {
                    SandboxManager.sandboxStart64OnePixelActivity(context)
                } else if (SandboxManager.isSandboxInstallHostOrRemote(info.apksavedpath) && SandboxManager.isSandboxRemote && !SandboxManager.hasSandboxExternalPermission) {
                    SandboxManager.showSandboxPermissionDialog(context)
                } else {
                    // Posts a -1000 message first, then sets status 1 on the passed info and posts
                    // it as a -3000 message; a sandbox icon is cached before that second post.
                    val startMessage = Message().apply { what = -1000 }
                    EventBus.getDefault().post(startMessage)
                    info.appstatus = 1
                    val message = Message().apply {
                        what = -3000
                        obj = info
                    }
                    if (SandboxManager.isSandboxInstallHostOrRemote(info.apksavedpath)) {
                        val packageName = info.apppackagename
                        if (iconDrawable != null && packageName != null) {
                            SandboxManager.putSandboxIcon(packageName, iconDrawable)
                        }
                    }
                    EventBus.getDefault().post(message)
                }
            }
        }
    }

    /**
     * Subscription state 1 gives button status 6, any other state or a missing record gives 5; a
     * missing app id becomes 0.
     */
    fun bindSubscription(button: BmDetailProgressNewButton?, item: AppInfoEntity) {
        val info = AppInfo()
        info.setAppid(item.app?.id?.toLong() ?: 0L)
        if (item.newAppSubscription != null && item.newAppSubscription!!.state == 1) {
            info.setAppstatus(6)
        } else {
            info.setAppstatus(5)
        }
        button?.bindAppInfo(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The position comes from getItemPosition at tap time, so it stays right after
                // items above are inserted or removed.
                subscriptionCallback?.invoke(
                    info.appid.toString(),
                    info.appname,
                    item.newAppSubscription,
                    getItemPosition(item)
                )
            }
        })
    }

    /**
     * The button gets status 4 with the game's own app id, or 0 when missing, and a tap hands the
     * app and game entity to the mini-game launcher.
     */
    fun bindQqGameDownload(
        downloadLayout: LinearLayout?,
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        qqGame: AppQqGameEntity?
    ) {
        downloadLayout?.visibility = View.VISIBLE
        val info = AppInfo().apply {
            setAppid(qqGame?.appId ?: 0L)
            setAppstatus(4)
        }
        button?.bindAppInfo(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, qqGame)
            }
        })
    }

    // =========================================================================
    // 标签
    // =========================================================================
    fun bindTags(
        items: List<TagsEntity>,
        resource: Int,
        linearLayout: LinearLayout
    ) {
        // Lists of more than two tags keep only the element at index 1, and two or fewer are shown
        // whole; for example 5 tags give one view and 2 tags give two.
        val tempTagList = ArrayList<TagsEntity>()
        if (items.size > 2) {
            tempTagList.addAll(items.subList(1, 2))
        } else {
            tempTagList.addAll(items)
        }
        // ChildViews fills the layout with tempTagList.size TextViews and calls back per index; a
        // selected view gets applyTagStyle with the resource, and any other view gets the fixed
        // style below.
        ChildViews().addChildViews(
            context,
            linearLayout,
            tempTagList.size,
            TextView::class.java.name
        ) { view, index, isSelected ->
            if (view == null) return@addChildViews
            if (isSelected) {
                //表示该Tag之前被选中
                DensityUtils.applyTagStyle(
                    resource,
                    tempTagList[index],
                    view as TextView
                )
            } else {
                //表示该Tag之前未被选中
                (view as TextView).apply {
                    text = tempTagList[index].name?.trim() ?: ""
                    val drawable = background as GradientDrawable
                    // The background must already be a GradientDrawable; stroke and fill use the
                    // same color, and any exception from styling is dropped, leaving the view
                    // partly styled.
                    try {
                        drawable.setStroke(
                            2,
                            "#0089FF".toColorInt()
                        )
                        drawable.setColor(
                            "#0089FF".toColorInt()
                        )
                        setTextColor("#FFFFFF".toColorInt())
                        gravity = Gravity.CENTER
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // =========================================================================
    // 属性
    // =========================================================================
    //温度
    private var heatDrawable: Drawable? = null
    /**
     * Shared scratch fields rather than per-row state: applyHeatStyle writes them, and
     * bindShareItem reads them right away for the row it is binding.
     */
    private var heatColor: Int = 0

    /**
     * Heat of 90 or more picks the hottest icon and color, 60 to 89 the middle set, and anything
     * lower the coolest set; for example 75 picks the middle set.
     */
    fun applyHeatStyle(heat: Int) {
        when {
            heat >= 90 -> {
                heatDrawable = ContextCompat.getDrawable(context, R.drawable.icon_file_temperature)
                heatColor = ContextCompat.getColor(context, R.color.color_ff3b30)
            }

            heat >= 60 -> {
                heatDrawable =
                    ContextCompat.getDrawable(context, R.drawable.icon_temperature_70_90)
                heatColor = ContextCompat.getColor(context, R.color.color_F67B29)
            }

            else -> {
                heatDrawable =
                    ContextCompat.getDrawable(context, R.drawable.icon_temperature_0_70)
                heatColor = ContextCompat.getColor(context, R.color.color_FFC700)
            }
        }
        // Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws nothing without bounds.
        heatDrawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
    }

    // 转换AppInfoEntity到AppInfo的方法
    fun buildAppInfo(item: AppInfoEntity): AppInfo {
        // Copies the full package fields, sign "3" included, into a DownloadInfo, converts it with
        // buildAppInfo (not the speed variant), then refreshes installed status; it runs both at
        // bind time and at tap time for script entries.
        val info = DownloadInfo()
        with(info) {
            setSize(item.androidPackage?.size ?: 0L)
            setDownloadUrl(item.androidPackage?.downloadUrl)
            setAppName(item.app?.name)
            setMasterName(item.app?.masterName)
            setNameSuffix(item.app?.nameSuffix)
            setIcon(item.app?.icon)
            setGameCornerMarkers(
                item.appCornerMarks?.joinToString(",") {
                    it.cornerMarkUrl
                })
            setAppId(item.app?.id?.toLong() ?: 0L)
            setPackageName(item.androidPackage?.packageName)
            setVersionCode(item.androidPackage?.versionCode)
            setMd5(item.androidPackage?.signature)
            setSign("3")
            setVersionStr(item.androidPackage?.version)
            setFileMd5(item.androidPackage?.speedUrlMd5)
            setCategoryId(item.app?.categoryId ?: 0)
            setAntiAddictionGameFlag(item.app?.antiAddictionGameFlag ?: 0)
            setSecondPlay(item.app?.supportSecondPlay ?: 0)
            setNeedNetwork(item.appDetail?.outageNetworkStart ?: 0)
            setOverseasGame(item.appDetail?.needGoogleFramework ?: 0)
            setFrameworkSign(item.appDetail?.frameworkSign ?: 0)
            setGameAgeAppropriate(item.app?.ageRating ?: 0)
        }
        return DownloadFlowHelper.buildAppInfo(info)
            .apply {
                PackageScanner.refreshAppStatus(
                    context,
                    this,
                    SandboxManager.isSandboxAppInstalled(item.androidPackage?.packageName)
                )
            }
    }

    // 下载点击后的统一处理
    fun onDownloadClickInternal(
        item: AppInfoEntity,
        info: AppInfo,
        button: BmDetailProgressNewButton?
    ) {
        // 上报点击事件
        EventTracker.sendEventWithValue(
            context,
            "${pageTitle}_点击下载",
            item.app?.name ?: ""
        )
        // The click event is sent first, then the download flow starts with the AppInfo built at
        // tap time, the button and the entry's jumpUrl.
        DownloadFlowHelper.openDetailsAndStart(context, info, button, item.jumpUrl)
    }

    // 更新单个应用的进度
    open fun updateProgress(appInfo: AppInfo?) {
        // Ignores ids never recorded by convert. State -1 or status 2 redraws the whole list; any
        // other change refreshes only the mapped row with an AppInfo payload, and a null position
        // does nothing.
        if (appInfo != null && PositionChecker.contains(appInfo, appPositionMap)) {
            val position = ViewHolderUtils.getPosition(appInfo, appPositionMap)
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                position?.let {
                    notifyItemChanged(it, appInfo)
                }
            }
        }
    }

    /**
     * Null until setTitle runs; read by openAppDetail, onDownloadClickInternal and
     * handleModDownload.
     */
    private var pageTitle: String? = null

    // 根据 App ID 通知更新
    open fun notifyItemByInfo(appInfo: AppInfo?) {
        // Unlike updateProgress, this always sends a single-row payload update and never redraws
        // the whole list.
        appInfo?.let {
            if (PositionChecker.contains(it, appPositionMap)) {
                val position = ViewHolderUtils.getPosition(it, appPositionMap)
                position?.let { pos ->
                    notifyItemChanged(pos, appInfo)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list rebinds fully through convert. With payloads, types 0 and 3 update
        // the button and rerun the mod check, type 1 updates only btn_download, and H5 types 5 and
        // 7 are left unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder.itemViewType) {
                0, 3 -> {
                    // Only the first payload is examined; anything other than an AppInfo falls
                    // back to the default bind.
                    if (payloads[0] is AppInfo) {
                        val info = payloads[0] as AppInfo
                        val downloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(
                            R.id.common_item_down
                        )
                        val imgCardView = holder.getViewOrNull<BmRoundCardImageView>(
                            R.id.img_parent_layout
                        )
                        imgCardView?.let {
                            handleModDownload(it.iconImageView?.drawable, info)
                        }
                        downloadButton?.setProgress2(info.progress)
                        downloadButton?.bindAppInfo(info)
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }

                1 -> {
                    if (payloads[0] is AppInfo) {
                        val info = payloads[0] as AppInfo
                        val downloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(
                            R.id.btn_download
                        )
                        downloadButton?.setProgress2(info.progress)
                        downloadButton?.bindAppInfo(info)
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }
    }
}

/*
 * Renders one home-feed row as a horizontally sliding hot-search ranking: bindHomeAppInfo inflates
 * a card for the model's first group, bindAppInfoList fills the card's fixed child slots, and
 * bindSubAppItem sets each slot's rank badge, name, icon, heat or label and action button. Each
 * bound download button is stored in downloadButtonMap by app id, and each app id is mapped to the
 * row's adapter position in the caller-supplied mDownloadPositionMap. A later partial refresh
 * carrying an AppInfo payload can then update just that button through updateDownloadProgress. A
 * full bind must therefore happen before payload refreshes can find any button. QQ game entries
 * get a launcher button instead of the download flow.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import org.greenrobot.eventbus.EventBus
import app.view.ViewHolderUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.listener.NoDoubleClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 横滑款热搜榜分类Provider（水平滑动布局）
 */
class CategoryHoriHotSearchSlideProvider(val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * The adapter routes an item to this provider when the item's type equals this value.
     */
    override val itemViewType: Int = 964

    override val layoutId: Int = R.layout.bm_item_category_hori_slide
    /**
     * Filled only by initDownloadProgress and keyed by app id, with 0 used when the id is missing.
     * Entries are added or overwritten here but never removed, so a later bind for the same id
     * replaces the earlier button.
     */
    val downloadButtonMap = ConcurrentHashMap<Long, BmDetailProgressNewButton?>()

    /**
     * A null info does nothing. The button lookup is delegated to ViewHolderUtils against
     * downloadButtonMap. Progress is set before the info is bound, the same order
     * initDownloadProgress uses.
     */
    private fun updateDownloadProgress(info: AppInfo?) {
        // 只更新进度条，而不是刷新整体
        info?.let { downloadinfo ->
            val downloadButton =
                ViewHolderUtils.findDownloadButton(downloadinfo, downloadButtonMap)
            downloadButton?.apply {
                setProgress2(downloadinfo.progress)
                bindAppInfo(downloadinfo)
            }
        }
    }

    /**
     * 绑定QQ游戏按钮状态
     */
    private fun bindQqGameButton(
        btnAppDown: BmDetailProgressNewButton?,
        appEntity: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        btnAppDown?.visibility = View.VISIBLE
        // The button is bound to a synthetic AppInfo holding only the QQ game's app id (0 when
        // absent) and status 4, not to a download record. This button is never put in
        // downloadButtonMap, so payload progress refreshes cannot reach it.
        var testAppInfo = AppInfo().apply {
            appid = appQqGame?.appId ?: 0L
            appstatus = 4
        }
        btnAppDown?.bindAppInfo(testAppInfo)
        
        // 设置点击监听器，处理 QQ 游戏按钮点击事件
        btnAppDown?.setOnButtonListener(object : NoDoubleClickListener() {
            // NoDoubleClickListener filters rapid repeat taps. The launcher receives both the app
            // entity and the QQ game info, either of which may be null.
            override fun onNoDoubleClick(view: View?) {
                // 使用 QQMiniGameLauncher.launchGame 启动 QQ 游戏
                QQMiniGameLauncher.launchGame(context, appEntity, appQqGame)
            }
        })
    }


    /**
     * Full bind path, used when the adapter has no payload for this position.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item?.apply {
            bindHomeAppInfo(helper, this)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and it must be an AppInfo. An empty list, another
        // payload type or any error thrown while updating is caught and ignored, so the row is
        // simply left as it was.
        try {
            // 局部刷新下载进度
            updateDownloadProgress(payloads[0] as AppInfo)
        } catch (e: Exception) {
        }
    }

    /**
     * 绑定横滑款应用列表容器
     */
    @SuppressLint("InflateParams")
    fun bindHomeAppInfo(
        holder: BaseViewHolder,
        multipleTypeModel: HomeMultipleTypeModel
    ) {
        // Only the first entry of homeAppInfoDatas is shown. A null list leaves the old views in
        // place, and so does an empty list.
        var homeAppInfoDatas = multipleTypeModel.homeAppInfoDatas
        if (homeAppInfoDatas != null && homeAppInfoDatas.isNotEmpty()) {
            var contentHomeAppInfoRl: ViewGroup? =
                holder.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // The container is cleared on every full bind and a fresh card is inflated, so a
            // recycled holder never keeps a stale card.
            contentHomeAppInfoRl?.removeAllViews()

            var homeAppInfoData = homeAppInfoDatas[0]
            // Because the view is inflated with a null parent, the root's XML layout params are
            // not applied, which is why params are built by hand below.
            var  homeAppInfoView =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_search_vertical_slide_app_info, null) as FrameLayout
            // 手动设置布局参数：宽高自适应，设置左右边距
            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The margins are 16dp on the left and 12dp on the right, converted to pixels
                    // through AutoSizeUtils for the current screen scaling.
                    setMargins(
                        AutoSizeUtils.dp2px(context, 16f),
                        0,
                        AutoSizeUtils.dp2px(context, 12f),
                        0
                    )
                }
            homeAppInfoView.layoutParams = layoutParams
            // The holder's current adapter position is what ends up in mDownloadPositionMap for
            // every app in this card.
            bindAppInfoList(
                homeAppInfoView,
                homeAppInfoData.subList,
                multipleTypeModel.statisticsType,
                holder.bindingAdapterPosition
            )
            // The card is added only after all its slots are bound.
            contentHomeAppInfoRl?.addView(homeAppInfoView)
        }
    }

    /**
     * 绑定横滑款应用列表
     * @param homeAppInfoView 当前容器布局
     * @param homeAppInfoSubList 应用列表数据
     * @param statisticsType 数据统计类型
     * @param bindPosition 应用位置
     */
    fun bindAppInfoList(
        homeAppInfoView: FrameLayout,
        homeAppInfoSubList: List<BmAppSubInfoEntity>?,
        statisticsType: String?,
        bindPosition: Int
    ) {
        // A null or empty list leaves the freshly inflated slots exactly as the layout defines
        // them.
        if (homeAppInfoSubList != null && homeAppInfoSubList.isNotEmpty()) {
            // This lookup is made inside the new card. The card's inner container shares its id
            // with the outer row container, but each is found in its own view tree.
            val linearAppInfo = homeAppInfoView.findViewById<LinearLayoutCompat>(R.id.linear_app_info)

            // 遍历所有容器，如果有对应数据就显示绑定，没有就隐藏
            for (i in 0 until linearAppInfo.childCount) {
                val child = linearAppInfo.getChildAt(i)
                // The index i counts every child, not just the slots. For example, with children
                // [ConstraintLayout, Space, ConstraintLayout] and three items, items 0 and 2 are
                // shown and item 1 is not.
                if (child is ConstraintLayout) {
                    // Data items past the last child index are never shown, and slots without data
                    // are hidden.
                    if (i < homeAppInfoSubList.size) {
                        // 有对应的数据，显示并绑定
                        child.visibility = View.VISIBLE
                        val test = homeAppInfoSubList[i]
                        // Apps without an id are not mapped. When two rows hold the same app id,
                        // the one bound later overwrites the position.
                        test.app?.id?.toLong()?.let {
                            // The caller uses this map to find which row to refresh for a download
                            // of this app.
                            mDownloadPositionMap[it] = bindPosition
                        }

                        bindSubAppItem(
                            child,
                            homeAppInfoSubList[i],
                            statisticsType,
                            i
                        )
                    } else {
                        // 没有对应的数据，隐藏
                        child.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 绑定子应用项
     * @param constraintLayout 子View
     * @param bmAppSubInfoEntity 子应用项数据
     * @param statisticsType 数据统计类型
     * @param subViewIndex 排名下标
     */
    @SuppressLint("SetTextI18n")
    fun bindSubAppItem(
        constraintLayout: ConstraintLayout,
        bmAppSubInfoEntity: BmAppSubInfoEntity?,
        statisticsType: String?,
        subViewIndex: Int
    ) {
        //应用排名图标
        val ivAppTagOrder = constraintLayout.findViewById<AppCompatImageView>(R.id.iv_app_tag_order)
        // Indexes 0 to 9 pick a rank badge. Any higher index keeps whatever image the view already
        // has.
        when (subViewIndex) {
            0 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_first)
            1 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_second)
            2 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_third)
            3 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_fourth)
            4 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_fifth)
            5 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_sixth)
            6 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_seventh)
            7 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_eighth)
            8 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_ninth)
            9 -> ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_tenth)
        }

        // 获取应用图标
        var ivAppIcon = constraintLayout.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val tvAppName = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_app_name)
        // Corner marks are set even when the entry or its app is null.
        ivAppIcon?.setTagImage(bmAppSubInfoEntity?.appCornerMarks)
        /**
         * 显示数据，没有数据就显示为空
         */
        if (bmAppSubInfoEntity != null && bmAppSubInfoEntity.app != null) {
            var appEntity = bmAppSubInfoEntity?.app
            tvAppName.text = appEntity?.masterName
            ivAppIcon?.setIconImage(bmAppSubInfoEntity.app?.icon)
        } else {
            tvAppName.text = ""
            ivAppIcon?.setIconImage("")
        }

        // 热度值、应用的标签名称
        var tvDegreeHeat = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_degree_heat)
        var tvAppLabel = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_app_label)
        // 判断应用名称后缀是否为空，有后缀就显示后缀标签
        var nameSuffix = bmAppSubInfoEntity?.app?.nameSuffix
        // A non-empty name suffix takes precedence. It hides the heat value and is shown as the
        // label in a different colour resource from the tag label.
        if (TextUtils.isEmpty(nameSuffix)) {
            // 应用热度值
            if (ObjectUtils.isNotEmpty(bmAppSubInfoEntity?.appCount)) {
                val appCount =
                    bmAppSubInfoEntity?.appCount
                // Heat is shown only when positive. For example, heatNumber 85 shows "85℃", styled
                // by setTemperatureStyle for that value, while 0 hides the view.
                if (appCount != null && appCount.heatNumber > 0) {
                    tvDegreeHeat.text = appCount.heatNumber.toString() + "℃"
                    tvDegreeHeat.setTemperatureStyle(appCount.heatNumber)
                    tvDegreeHeat.visibility = View.VISIBLE
                } else {
                    tvDegreeHeat.visibility = View.GONE
                }
            } else {
                tvDegreeHeat.visibility = View.GONE
            }

            // Only the first tag is used. A missing tag list, an empty list or an empty name hides
            // the label.
            val hasTag = bmAppSubInfoEntity?.tags?.getOrNull(0)?.name
            if (TextUtils.isEmpty(hasTag)) {
                tvAppLabel.visibility = View.GONE
            } else {
                val typeName = bmAppSubInfoEntity?.tags?.getOrNull(0)?.name
                tvAppLabel.text = typeName
                tvAppLabel.setTextColor(ContextCompat.getColor(context,  R.color.color_909090))
                tvAppLabel.visibility = View.VISIBLE
            }
        } else {
            tvDegreeHeat.visibility = View.GONE

            tvAppLabel.text = bmAppSubInfoEntity?.app?.nameSuffix
            tvAppLabel.setTextColor(ContextCompat.getColor(context,  R.color.color_FF9800))
            tvAppLabel.visibility = View.VISIBLE
        }

        // 下载按钮
        var btnAppDown =
            constraintLayout.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // Which button path runs depends on whether ObjectUtils reports QQ game info. The QQ path
        // never registers the button for progress refreshes.
        if (ObjectUtils.isNotEmpty(bmAppSubInfoEntity?.appQqGame)) {
            bindQqGameButton(btnAppDown, bmAppSubInfoEntity?.app, bmAppSubInfoEntity?.appQqGame)
        } else {
            initDownloadProgress(btnAppDown, bmAppSubInfoEntity, statisticsType)
        }
        //点击整个item跳转到详情页面
        constraintLayout.setThrottledClickListener {
            // A click is reported only when both the entry and the app name exist. The page still
            // opens without them.
            bmAppSubInfoEntity?.let {
                bmAppSubInfoEntity?.app?.name?.let { it1 ->
                    ClickReporter.reportClick(statisticsType, "_进入应用详情",  EventTracker.helper,context, it1)
                }
            }
            val params = Bundle().apply {
                // Because toString is called on a nullable id, appId becomes the text "null" when
                // the app or its id is missing.
                putString("appId", bmAppSubInfoEntity?.app?.id.toString())
            }
            PageJumpUtil.openPage(context, bmAppSubInfoEntity?.app?.jumpUrl, params)
        }
    }


    /**
     * 下载按钮
     * @param btnAppDown 子View的下载按钮
     * @param homeAppInfoSubList 应用列表、无数据时设置按钮隐藏
     */
    fun initDownloadProgress(
        btnAppDown: BmDetailProgressNewButton,
        homeAppInfoSubList: BmAppSubInfoEntity?,
        statisticsType: String?
    ) {
        // A precomputed downloadAppInfo is used as it is. Otherwise one is built below from the
        // entry's app and package data.
        var downloadInfo = homeAppInfoSubList?.downloadAppInfo

        // A record is built only when both app and androidPackage are present. Otherwise
        // downloadInfo stays null and the button is hidden at the end.
        if (downloadInfo == null && homeAppInfoSubList != null && homeAppInfoSubList.app != null && homeAppInfoSubList.androidPackage != null) {
            downloadInfo = run {
                homeAppInfoSubList.app?.let {
                    DownloadInfo().also { model ->
                        // 关键字段
                        model.listInfo = homeAppInfoSubList.androidPackage
                        model.appName = it.name
                        model.masterName = it.masterName
                        model.nameSuffix = it.nameSuffix
                        model.icon = it.icon
                        // Corner mark URLs are joined with commas, so two marks give "urlA,urlB".
                        // A null mark list leaves the field null.
                        model.gameCornerMarkers =  homeAppInfoSubList.appCornerMarks?.joinToString(",") { corner->
                            corner.cornerMarkUrl
                        }
                        // 业务字段
                        model.startMode = it.startMode
                        model.categoryId = it.categoryId
                        model.antiAddictionGameFlag = it.antiAddictionGameFlag
                        model.secondPlay = it.supportSecondPlay
                        // A missing appDetail makes both of these flags default to 0.
                        model.needNetwork = homeAppInfoSubList.appDetail?.outageNetworkStart ?: 0
                        model.overseasGame = homeAppInfoSubList.appDetail?.needGoogleFramework ?: 0
                        model.gameAgeAppropriate = it.ageRating
                    }.let {
                        // The DownloadInfo is converted into the AppInfo that the button and the
                        // click handler use.
                        DownloadFlowHelper.buildAppInfoWithSpeed(it)
                    }

                }
            }
            // Only a freshly built record is synced with the real install state, with the sandbox
            // check done on its package name. A precomputed downloadAppInfo skips this step.
            PackageScanner.syncAppStatusWithInstall(
                context,
                downloadInfo,
                SandboxManager.isSandboxAppInstalled(downloadInfo?.apppackagename)
            )
        }

        // 仅当状态为已安装但实际不存在时 再检测实体安装
        var finalDownloadInfo = downloadInfo
        // 按钮点击监听器
        btnAppDown.setThrottledClickListener {
            // The lambda holds the same object the button is bound to, so changing appstatus here
            // also changes what the button was bound with.
            val currentDownloadInfo = finalDownloadInfo
            // 再次验证安装状态（每次点击都检查）
            if (currentDownloadInfo != null && currentDownloadInfo.appstatus == 2) {
                val isInstalled = AppPackageManager.isPackageInstalled(context, currentDownloadInfo.apppackagename)
                val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(currentDownloadInfo.apppackagename)
                
                // When status is 2 but the package is found neither normally nor in the sandbox,
                // the user is told, status is reset to 0 and an ExceptionEvent is posted. The
                // handler then returns without reporting the click or starting any flow.
                if (!isInstalled && !isSandboxInstalled) {
                    ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                    currentDownloadInfo.appstatus = 0
                    EventBus.getDefault().post(ExceptionEvent(currentDownloadInfo))
                    return@setThrottledClickListener
                }
            }
            // 埋点逻辑（使用有效的 downloadInfo）
            currentDownloadInfo?.appname?.let {
                // The click is reported only when the record has an app name.
                ClickReporter.reportClick(statisticsType, "_点击下载",  EventTracker.helper,context, it)
            }

            // 统一点击处理
            val jumpUrl = homeAppInfoSubList?.app?.jumpUrl
            // The button itself is passed so the helper can act on it. Since the button is hidden
            // when there is no record, currentDownloadInfo is normally non-null here.
            DownloadFlowHelper.openDetailsAndStart(
                context,
                currentDownloadInfo,
                btnAppDown,
                jumpUrl
            )
        }
        if (finalDownloadInfo != null) {
            // A missing app id falls back to key 0, so several such buttons overwrite one another
            // in the map.
            val id = homeAppInfoSubList?.app?.id?.toLong() ?: 0L
            downloadButtonMap[id] = btnAppDown
            // The button is bound directly from this record here, whereas later updates arrive
            // through payload refreshes.
            btnAppDown.setProgress2(finalDownloadInfo.progress)
            btnAppDown.bindAppInfo(finalDownloadInfo)
            btnAppDown.visibility = View.VISIBLE
        } else {
            btnAppDown.visibility = View.GONE
        }
    }

}

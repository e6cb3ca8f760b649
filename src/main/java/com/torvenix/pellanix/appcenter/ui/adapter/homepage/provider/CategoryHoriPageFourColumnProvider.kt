/*
 * Renders one homepage item as up to three horizontally paged rows of up to four apps, each with
 * an icon, name, tags, keywords, a rank badge and either a download button or a QQ mini-game
 * button. A full bind flows through bindAppSection, which calls bindTitle, then bindAppRow once
 * per page and bindAppItem once per app slot, and finally initMagicIndicator, which links the page
 * dots to the horizontal scroll view. While binding, download buttons are stored in
 * downloadButtons under the entry id, and the payload form of convert uses that map through
 * bindProgress to update progress without rebuilding rows. The constructor map, shared with the
 * caller, receives app id to adapter position pairs so that download events can be routed back to
 * this item.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.IntentNavigator
import app.common.QQMiniGameLauncher
import app.common.Statistics
import app.common.ToastUtils
import app.info.ExceptionEvent
import app.ui.widget.PageIndicator
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import app.sandbox.SandboxManager
import app.homepage.provider.PageKeyBuilder
import app.homepage.provider.ClickReporter
import app.view.ViewHolderUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Multi-type provider whose constructor map is written here but owned outside, so the same map
 * instance must be the one the adapter consults when it looks up positions for download updates.
 */
class CategoryHoriPageFourColumnProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>,
) : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Returned through itemViewType, so the multi-type adapter routes only models carrying this
     * type value to this provider.
     */
    private val viewType = 363

    private val layoutRes = R.layout.bm_item_category_hori_page

    /**
     * Apps per page; the page count and the subList bounds in bindAppSection are both derived from
     * it.
     */
    private val columnCount = 4
    /**
     * Entry id to download button, filled only by bindDownloadButton and read through
     * ViewHolderUtils.findBtn in bindProgress.
     */
    private val downloadButtons = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        // Full bind: rebuilds the title and every app row from scratch.
        data?.let { bindAppSection(helper, it) }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>,
    ) {
        // Partial bind expects the first payload to be an AppInfo; an empty payload list or a
        // payload of another type throws and is swallowed, so that update changes nothing.
        try {
            val appInfo = payloads[0] as AppInfo
            bindProgress(appInfo)
        } catch (e: Exception) {
        }
    }

    private fun bindProgress(appInfo: AppInfo?) {
        appInfo ?: return
        // Only buttons registered by bindDownloadButton can be found, so QQ game buttons and
        // hidden buttons without an AppInfo never get progress updates here.
        val button: BmDetailProgressNewButton? =
            ViewHolderUtils.findBtn(appInfo, downloadButtons)
        if (button != null) {
            button.progress2 = appInfo.progress
            button.bindAppInfo(appInfo)
        }
    }


    /**
     * 页面-标题区域
     */
    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val llTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val title = data.title
        val entityList = title?.data

        // With no title entries the whole title bar is hidden, and the return skips setting the
        // text and the click listener.
        if (data.title == null || entityList == null || entityList.size <= 0) {
            llTitleContainer?.visibility = View.GONE
            return
        } else {
            llTitleContainer?.visibility = View.VISIBLE
        }

        // Only the first title entry supplies the heading; a null or empty value clears the text
        // so that a reused holder shows no stale title.
        val leftTitle = data.title?.data?.get(0)?.leftTitle
        if (!TextUtils.isEmpty(leftTitle)) {
            helper.setText(R.id.tv_home_template_title, leftTitle)
        } else {
            helper.setText(R.id.tv_home_template_title, "")
        }
        // Any tap on the title bar opens the "more" page described by the same first entry.
        llTitleContainer?.setOnClickListener { onMoreClick(data, leftTitle, this, it) }
    }

    private fun onMoreClick(
        data: HomeMultipleTypeModel,
        leftTitle: String?,
        provider: CategoryHoriPageFourColumnProvider,
        view: View?,
    ) {
        // Reads the jump target, data id and filter from the first title entry, with the data id
        // falling back to 0 when absent.
        val jumpUrl = data.title?.data?.get(0)?.jumpUrl
        val manageDataId = data.title?.data?.get(0)?.dataId ?: 0
        val jumpCommonListFilter = data.title?.data?.get(0)?.filter

        // The event is reported only when a heading exists, under a key that PageKeyBuilder
        // derives from the model with the "_更多" suffix.
        leftTitle?.let { title ->
            Statistics.onEventWithValue(
                provider.context,
                PageKeyBuilder.buildKey(data, StringBuilder(), "_更多"),
                title
            )
        }

        // Passes the heading, data id and filter to the target page under these fixed keys.
        val bundle = Bundle().apply {
            putString("title", leftTitle)
            putInt("manage_dataid", manageDataId)
            putString("jump_common_list_filter", jumpCommonListFilter)
        }
        IntentNavigator.openPage(
            provider.context,
            jumpUrl,
            bundle
        )
    }

    /**
     * 构建应用列表区域
     */
    private fun bindAppSection(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        bindTitle(helper, data)

        val homeAppInfoDatas = data.homeAppInfoDatas

        // A null list returns before the old rows are removed, so whatever the holder last showed
        // stays in place and the indicator is not updated.
        if (homeAppInfoDatas == null) return

        // 添加应用项视图
        val linearAppInfo =
            helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
        // Holders are reused, so earlier rows must be cleared before new ones are appended,
        // otherwise pages would pile up.
        linearAppInfo?.removeAllViews()

        // Ceiling division of the app count by the column count, e.g. 10 apps give 3 pages (4, 4,
        // 2) and 8 apps give 2; an empty list gives 0 pages and no rows.
        var appInfoSize = homeAppInfoDatas.size
        val pageSize =
            if (appInfoSize % columnCount == 0) appInfoSize / columnCount else appInfoSize / columnCount + 1
        val maxPageSize = 3
        // The page count is capped at 3, so with 14 apps only the first 12 are shown.
        val finalPageSize: Int = if (pageSize > maxPageSize) 3 else pageSize
        for (i in 0..<finalPageSize) {
            // The end index is clamped to the list size, e.g. with 10 apps page 2 gets (2+1)*4 =
            // 12 ≥ 10, so it takes subList(8, 10).
            val toIndex: Int =
                if ((i + 1) * columnCount >= appInfoSize) appInfoSize else (i + 1) * columnCount
            val appList = homeAppInfoDatas.subList(i * columnCount, toIndex)
            // Only the final page receives the extra right margin.
            bindAppRow(
                appList,
                linearAppInfo,
                data.statisticsType,
                helper.bindingAdapterPosition,
                i == finalPageSize - 1
            )
        }
        // The dot count matches the number of rows actually added.
        initMagicIndicator(helper, finalPageSize)
    }

    /**
     * 构建应用行
     */
    @SuppressLint("InflateParams")
    private fun bindAppRow(
        appList: List<BmHomeAppInfoEntity>,
        homeAppInfoLayout: LinearLayoutCompat?,
        statisticsType: String?,
        globalPosition: Int,
        isLastPage: Boolean,
    ) {
        // Inflated without a parent, so the layout's own root params are dropped and the explicit
        // 300dp-wide params below are what take effect.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_category_vertical_page_four_app_info, null)

        val constraintLayoutRow = view as LinearLayoutCompat
        val layoutParams = LinearLayoutCompat.LayoutParams(
            AutoSizeUtils.dp2px(context, 300f),
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        constraintLayoutRow.layoutParams = layoutParams
        // The margin is set on the same params object already attached to the row, so it still
        // applies when the row is added.
        if (isLastPage) {
            layoutParams.setMargins(0, 0, AutoSizeUtils.dp2px(context, 30f), 0)
        }
        // An empty sublist returns before addView, so no row is added for it.
        if (appList.isEmpty()) return
        
        // 遍历布局中的每个约束布局
        for (i in 0..<constraintLayoutRow.childCount) {
            val childAt: View = constraintLayoutRow.getChildAt(i)
            val layout: ConstraintLayout? = childAt as? ConstraintLayout
            if (i < appList.size) {
                // 显示布局并绑定数据
                if (layout != null) {
                    layout.visibility = View.VISIBLE
                    // Records the app id against this item's adapter position before binding, so
                    // later download events for that app can target this item.
                    appList[i].app?.let {
                        mDownloadPositionMap.put(
                            it.id.toLong(),
                            globalPosition
                        )
                    }
                    bindAppItem(
                        layout,
                        appList[i],
                        statisticsType
                    )
                }
            } else {
                // 隐藏多余的布局
                if (layout != null) {
                    layout.visibility = View.GONE
                }
            }
        }

        homeAppInfoLayout?.addView(constraintLayoutRow)
    }

    private fun bindAppItem(
        layout: ConstraintLayout,
        dataModel: BmHomeAppInfoEntity,
        statisticsType: String?,
    ) {
        val ivAppIcon = layout.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val tvAppName = layout.findViewById<AppCompatTextView>(R.id.tv_app_name)
        // Name and icon fall back to empty values when the entry has no app, so a reused slot
        // shows nothing stale.
        ivAppIcon?.setTagImage(dataModel.appCornerMarks)
        if (dataModel.app != null) {
            tvAppName.text = dataModel.app?.masterName
            ivAppIcon?.setIconImage(dataModel.app?.icon)
        } else {
            tvAppName.text = ""
            ivAppIcon?.setIconImage("")
        }

        // 填充副名称或标签
        val tvAppLabel = layout.findViewById<AppCompatTextView>(R.id.tv_app_label)
        tvAppLabel.text = dataModel.app?.nameSuffix
        tvAppLabel.visibility =
            if (TextUtils.isEmpty(dataModel.app?.nameSuffix)) View.GONE else View.VISIBLE

        // 填充应用描述区域
        val tvAppTag = layout.findViewById<AppCompatTextView>(R.id.tv_app_tag)
        // Builds "tag1 · tag2  size" from at most the first two tag names, e.g. tags [A, B, C]
        // with size "1.2G" give "A · B  1.2G".
        if (ObjectUtils.isNotEmpty(dataModel.tags)) {
            val stringBuilder = StringBuilder()
            dataModel.tags?.let {
                for (i in it.indices) {
                    if (i == 0) {
                        stringBuilder.append(dataModel.tags?.get(0)?.name)
                    } else if (i == 1) {
                        stringBuilder.append(" · ")
                        stringBuilder.append(dataModel.tags?.get(i)?.name)
                    }
                }
                stringBuilder.append("  ")
            }
            stringBuilder.append(dataModel.androidPackage?.sizeStr)
            tvAppTag.visibility = View.VISIBLE
            tvAppTag.text = stringBuilder.toString()
        } else {
            tvAppTag.visibility = View.GONE
        }

        // 填充热门关键词标签
        if (dataModel.appKeywords != null && (dataModel.appKeywords?.size ?: 0) > 0) {
            val linearLayout =
                layout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords)
            fillKeywords(linearLayout, dataModel.appKeywords, dataModel.tagAppTop)
            linearLayout.visibility = View.VISIBLE
        } else {
            layout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility =
                View.GONE
        }

        // 填充排行榜标签
        bindTopTag(layout, dataModel.tagAppTop, dataModel.app?.categoryId ?: 0)

        // 绑定下载按钮
        val btAppDown: BmDetailProgressNewButton? = layout.findViewById(R.id.btn_app_down)
        // A non-empty QQ game entry takes the mini-game button path; every other entry uses the
        // ordinary download button, which this path requires to exist.
        if (ObjectUtils.isNotEmpty(dataModel.appQqGame)) {
            bindQqGameButton(btAppDown, dataModel.app, dataModel.appQqGame)
        } else {
            bindDownloadButton(btAppDown!!, dataModel, statisticsType)
        }

        // 设置点击事件
        layout.setThrottledClickListener {
            dataModel.app?.let {
                it.name?.let { appName ->
                    ClickReporter.report(
                        statisticsType,
                        "_进入应用详情",
                        Statistics,
                        context,
                        appName
                    )
                }
            }
            val bundle = Bundle()
            bundle.putString("appId", dataModel.id.toString())
            IntentNavigator.openPage(
                context,
                dataModel.app?.jumpUrl,
                bundle
            )
        }
    }

    /**
     * 排行榜标签
     */
    @SuppressLint("SetTextI18n")
    private fun bindTopTag(
        layout: ConstraintLayout,
        tagAppTop: TagAppTop?,
        categoryId: Int,
    ) {
        // A null rank tag returns at once; for a non-null tag, ObjectUtils.isNotEmpty decides
        // whether the badge is shown or hidden.
        if (tagAppTop == null) return
        val linearLayoutTopTag = layout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
        if (ObjectUtils.isNotEmpty(tagAppTop)) {
            linearLayoutTopTag.visibility = View.VISIBLE
            val tvCategory =
                layout.findViewById<AppCompatTextView?>(R.id.tv_item_app_tag_top_category)
            // Maps the category id to a short prefix: 1 gives "BT", 2 and 8 give "单", 3 gives "网",
            // and any other value hides the prefix.
            when (categoryId) {
                1 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "BT"
                }

                2, 8 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "单"
                }

                3 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "网"
                }

                else -> {
                    tvCategory?.visibility = View.GONE
                }
            }
            val tagName = tagAppTop.tagName
            val order = tagAppTop.order
            // The badge text is the tag name followed directly by "No." and the order, e.g. "X"
            // with order 3 gives "XNo.3".
            layout.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_name).text =
                tagName + "No." + order
        } else {
            linearLayoutTopTag.visibility = View.GONE
        }
    }


    private fun bindQqGameButton(
        btnGame: BmDetailProgressNewButton?,
        app: AppEntity?,
        qqGame: AppQqGameEntity?,
    ) {
        btnGame?.visibility = View.VISIBLE
        // 绑定仅含 appid 的占位 AppInfo，适配 QQ 小游戏按钮渲染
        val appInfo = AppInfo().apply {
            appid = qqGame?.appId ?: 0L
            appstatus = 4
        }
        // This AppInfo is not stored in downloadButtons, so payload progress updates never reach a
        // mini-game button.
        btnGame?.bindAppInfo(appInfo)
        btnGame?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The click bypasses the download flow and hands the app and game data to
                // QQMiniGameLauncher.
                QQMiniGameLauncher.launchGame(context, app, qqGame)
            }
        })
    }

    /**
     * 普通应用的下载按钮
     */
    private fun bindDownloadButton(
        btnAppDown: BmDetailProgressNewButton,
        dataModel: BmHomeAppInfoEntity,
        statisticsType: String?,
    ) {
        // A prebuilt downloadAppInfo is preferred; otherwise one is built from the app and package
        // data, and if either of those is missing appInfo stays null and the button is hidden
        // below.
        var appInfo: AppInfo? = dataModel.downloadAppInfo
        if (appInfo == null && dataModel.app != null && dataModel.androidPackage != null) {
            appInfo = dataModel.app?.let { app ->
                val downloadInfo = DownloadInfo().apply {
                    listInfo = dataModel.androidPackage
                    appName = app.name
                    masterName = app.masterName
                    nameSuffix = app.nameSuffix
                    icon = app.icon
                    gameCornerMarkers =
                        dataModel.appCornerMarks?.joinToString(",") { corner -> corner.cornerMarkUrl }
                    startMode = app.startMode
                    categoryId = app.categoryId
                    antiAddictionGameFlag = app.antiAddictionGameFlag
                    secondPlay = app.supportSecondPlay
                    needNetwork = dataModel.appDetail?.outageNetworkStart ?: 0
                    gameAgeAppropriate = dataModel.app?.ageRating ?: 0
                }
                DownloadFlowHelper.toAppInfo(downloadInfo)
            }
            // Only a freshly built AppInfo gets its status refreshed, using both the device scan
            // and the sandbox install check.
            PackageScanner.refreshAppStatus(
                context,
                appInfo,
                SandboxManager.isSandboxAppInstalled(appInfo?.apppackagename)
            )
        }

        btnAppDown.setThrottledClickListener {
            // When the status is 2, the tap first checks both the device and the sandbox; if the
            // package is in neither, the status is reset to 0 and the tap stops there.
            if (appInfo != null && appInfo.appstatus == 2) {
                val isInstalled = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                // 应用已被卸载：重置状态并通知列表刷新
                if (!isInstalled && !isSandboxInstalled) {
                    ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                    appInfo.appstatus = 0
                    // Posts an ExceptionEvent so other parts can refresh, and the return skips the
                    // click report and the download start.
                    EventBus.getDefault().post(ExceptionEvent(appInfo))
                    return@setThrottledClickListener
                }
            }
            appInfo?.appname?.let { appname ->
                ClickReporter.report(statisticsType, "_点击下载", Statistics, context, appname)
            }
            // Every other tap reports the app name when known and hands appInfo, which may be
            // null, along with the button and jump URL to the download flow.
            DownloadFlowHelper.openDetailsAndStart(context, appInfo, btnAppDown, dataModel.app?.jumpUrl)
        }

        // The button is registered for progress updates and made visible only when an AppInfo
        // exists; progress is set before the bind, the same order bindProgress uses.
        if (appInfo != null) {
            downloadButtons[dataModel.id.toLong()] = btnAppDown
            btnAppDown.progress2 = appInfo.progress
            btnAppDown.bindAppInfo(appInfo)
            btnAppDown.visibility = View.VISIBLE
        } else {
            btnAppDown.visibility = View.GONE
        }
    }

    /**
     * 填充关键词标签列
     */
    private fun fillKeywords(
        container: LinearLayoutCompat?,
        dataList: List<AppKeywordsEntity?>?,
        tagAppTop: TagAppTop?,
    ) {
        // Each child is treated as a TextView chip: slot i shows keyword i, slots beyond the list
        // or with empty words are hidden, and when a rank tag is present only slots 0 and 1 can
        // stay visible, e.g. 4 keywords with a tag show just 2.
        val dataSize = dataList?.size ?: 0
        container?.let { parent ->
            for (i in 0..<parent.childCount) {
                val tvKeyword: TextView = parent.getChildAt(i) as TextView
                if (i >= dataSize) {
                    tvKeyword.visibility = View.GONE
                    continue
                }
                tvKeyword.visibility = View.VISIBLE
                val word = dataList?.get(i)?.word
                if (!TextUtils.isEmpty(word)) {
                    tvKeyword.text = word
                } else {
                    tvKeyword.visibility = View.GONE
                }
                if (ObjectUtils.isNotEmpty(tagAppTop)) {
                    if (i > 1) {
                        tvKeyword.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh page-dot navigator on every bind with the row count and fixed sizes and
     * colors, then attaches it to the indicator.
     */
    private fun initMagicIndicator(helper: BaseViewHolder, pageSize: Int) {
        val horizontalView =
            helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val pageIndicatorNavigator = PageIndicator(context)
        pageIndicatorNavigator.setViewPagerCount(pageSize)
        pageIndicatorNavigator.setLineSelectWidth(10)
        pageIndicatorNavigator.setLineHeight(4)
        pageIndicatorNavigator.setRadius(2)
        pageIndicatorNavigator.setPadding(4)
        pageIndicatorNavigator.setLineNormalWidth(4)
        pageIndicatorNavigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        pageIndicatorNavigator.setNormalColor(
            ContextCompat.getColor(
                context,
                R.color.color_DDDDDD
            )
        )
        magicIndicator?.setNavigator(pageIndicatorNavigator)


        horizontalView?.let {
            // Syncs the dots with the scroll view's current page, so a view that is already
            // scrolled shows the matching dot at once.
            val currentPage = horizontalView.currentPage
            magicIndicator?.onPageSelected(currentPage)
        }

        // Assigning the listener replaces the previous one, so after each bind only the current
        // indicator follows scrolling and page selection.
        horizontalView?.listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            // Scroll state changes are not forwarded to the indicator.
            override fun onPageScrollStateChanged(state: Int) {

            }

        }
    }
}

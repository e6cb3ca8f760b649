/*
 * Renders one home-feed item as a horizontally paged strip of app cards. The model's app list is
 * cut into rows of three, at most three rows are inflated into a container, and a page indicator
 * follows the horizontal scroller. Each card shows an icon, name, tags, keywords and a ranking
 * badge, plus either a mini-game launch button or a download progress button. A full bind records
 * each download button in downloadButtonMap and each app's adapter position in the shared
 * mDownloadPositionMap. A later partial bind with an AppInfo payload refreshes a recorded button's
 * progress without rebuilding the rows, so it only reaches buttons that a full bind has
 * registered.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity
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
import org.greenrobot.eventbus.EventBus
import app.ui.widget.PageIndicator
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import app.homepage.provider.ClickReporter
import app.homepage.provider.PageKeyBuilder
import app.sandbox.SandboxManager
import app.view.ViewHolderUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 分类页-横版(3列)
 * 三列应用卡片 + MagicIndicator 分页
 */
class CategoryHoriPageThreeColumnProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The multi-type adapter matches this value against each model's item type to choose this
     * provider, so it must not clash with another registered provider's type.
     */
    override val itemViewType: Int = 309
    override val layoutId: Int = R.layout.bm_item_category_hori_page

    /**
     * Sets how many apps go in each row, both for the row count and for slicing the list; the
     * inflated row layout has its own number of cells, and cells without an app are hidden.
     */
    private val columnCount = 3
    /**
     * Keyed by the model id, not the app id used in mDownloadPositionMap; rebinding the same model
     * id replaces the stored button with the newly bound one.
     */
    private val downloadButtonMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item ?: return
        bindAppRows(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel, payloads: List<Any>) {
        try {
            // Only the first payload is used; an empty payload list or a first element that is not
            // an AppInfo throws, and the catch makes that partial bind do nothing.
            val info = payloads[0] as AppInfo
            updateProgress(info)
        } catch (_: Exception) { }
    }

    private fun bindAppRows(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        bindTitle(helper, item)

        item.homeAppInfoDatas?.let { appList ->
            val llContainer = helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // Recycled holders still hold the rows from their previous item, so without this rows
            // would pile up on every bind.
            llContainer?.removeAllViews()

            val totalApps = item.homeAppInfoDatas?.size ?: 0
            // Ceiling division: 7 apps give 7 / 3 = 2 with a remainder, so 3 rows; 6 apps give
            // exactly 2.
            val rowCount = when {
                totalApps % columnCount == 0 -> totalApps / columnCount
                else -> totalApps / columnCount + 1
            }

            // 最多显示 3 组
            val displayRows = if (rowCount > 3) 3 else rowCount
            // Rows are capped at three, so apps after the ninth are never shown.
            for (i in 0 until displayRows) {
                val start = i * columnCount
                var end = start + columnCount
                // Clamps the last slice, e.g. with 7 apps row 2 runs from 6 to 9, cut to 7, giving
                // a single app.
                if (end >= totalApps) {
                    end = totalApps
                }
                // subList is a view over the model's list, used only while this row is bound.
                bindAppInfoRow(
                    appList.subList(start, end),
                    llContainer,
                    item.statisticsType,
                    helper.bindingAdapterPosition,
                    i == displayRows - 1
                )
            }

            // The indicator is given one page per displayed row.
            initMagicIndicator(helper, displayRows)
        }
    }

    private fun initMagicIndicator(helper: BaseViewHolder, count: Int) {
        val pager = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val indicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        // A new navigator is built on every bind and replaces the one previously set on the
        // indicator.
        val navigator = PageIndicator(context)
        navigator.setViewPagerCount(count)
        navigator.setLineSelectWidth(10)
        navigator.setLineHeight(4)
        navigator.setRadius(2)
        navigator.setPadding(4)
        navigator.setLineNormalWidth(4)
        navigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        navigator.setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        indicator?.navigator = navigator

        pager?.let {
            // Moves the indicator to the scroller's current page at once, so a recycled scroller
            // that is already scrolled shows the matching dot before any scroll event arrives.
            it.getCurrentPage().let { pos -> indicator?.onPageSelected(pos) }
            // Forwards scroll and selection callbacks to the indicator; changes of scroll state
            // are ignored.
            it.setListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                override fun onPageSelected(position: Int) {
                    indicator?.onPageSelected(position)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    private fun bindTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // The title bar is shown only when there is at least one title entry, and only the first
        // entry is read.
        if (item.title != null && item.title?.data != null && (item.title?.data?.size ?: 0) > 0) {
            llContainer?.visibility = View.VISIBLE
            val name: String? = item.title?.data?.get(0)?.leftTitle
            if (!android.text.TextUtils.isEmpty(name)) {
                helper.setText(R.id.tv_home_template_title, name)
            } else {
                // Cleared on purpose so a recycled holder does not keep the previous item's title.
                helper.setText(R.id.tv_home_template_title, "")
            }
            llContainer?.setOnClickListener { view -> onTitleMoreClick(item, name, view) }
        } else {
            llContainer?.visibility = View.GONE
        }
    }

    /**
     * Reads the jump URL, the data id (0 when missing) and the filter from the first title entry,
     * and passes them to the navigator in a Bundle; the "more" event is reported only when the
     * name is not null.
     */
    private fun onTitleMoreClick(item: HomeMultipleTypeModel, name: String?, view: View) {
        val jump = item.title?.data?.get(0)?.jumpUrl
        val dataId = item.title?.data?.get(0)?.dataId ?: 0
        val filter = item.title?.data?.get(0)?.filter
        name?.let {
            Statistics.StatisticsReporter.reportEvent(context, PageKeyBuilder.build(item, StringBuilder(), "_更多"), it)
        }
        val bundle = Bundle()
        bundle.putString("title", name)
        bundle.putInt("manage_dataid", dataId)
        bundle.putString("jump_common_list_filter", filter)
        IntentNavigator.navigate(context, jump, bundle)
    }

    private fun bindAppInfoRow(
        appList: List<BmHomeAppInfoEntity>,
        linearContainer: LinearLayoutCompat?,
        statisticType: String?,
        position: Int,
        isLast: Boolean
    ) {
        // Inflated with no parent, so layout params are built by hand: a fixed 306dp width and a
        // wrap-content height.
        val child = LayoutInflater.from(context).inflate(R.layout.item_category_vertical_page_three_app_info, null)
        val llItem = child as LinearLayoutCompat
        val params = LinearLayoutCompat.LayoutParams(
            AutoSizeUtils.dp2px(context, 306f),
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        child.layoutParams = params
        // The params object is already attached to the row, so changing its margins still applies;
        // the 26dp end margin adds trailing space after the last row only.
        if (isLast) {
            params.setMargins(0, 0, AutoSizeUtils.dp2px(context, 26f), 0)
        }
        if (appList.isNotEmpty()) {
            val childCount = llItem.childCount
            for (j in 0 until childCount) {
                val view = llItem.getChildAt(j) as? ConstraintLayout
                // For a last row holding one app, cells 1 and 2 are set GONE; children that are
                // not ConstraintLayout are skipped.
                if (j < appList.size) {
                    view?.let {
                        it.visibility = View.VISIBLE
                        // Maps the app id to this item's adapter position in the shared map, so
                        // code that holds the map can find which position shows the app.
                        appList[j].app?.let { app ->
                            mDownloadPositionMap[app.id.toLong()] = position
                        }
                        bindAppItem(it, appList[j], statisticType)
                    }
                } else {
                    view?.visibility = View.GONE
                }
            }
            linearContainer?.addView(child)
        }
    }

    private fun bindAppItem(view: ConstraintLayout, model: BmHomeAppInfoEntity, statisticsType: String?) {
        val ivIcon = view.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val tvName = view.findViewById<AppCompatTextView>(R.id.tv_app_name)
        ivIcon?.setTagImage(model.appCornerMarks)
        // Name and icon are cleared when there is no app, so a recycled cell does not show stale
        // data.
        if (model.app != null) {
            tvName.text = model.app?.masterName
            ivIcon?.setIconImage(model.app?.icon)
        } else {
            tvName.text = ""
            ivIcon?.setIconImage("")
        }

        val tvLabel = view.findViewById<AppCompatTextView>(R.id.tv_app_label)
        tvLabel.text = model.app?.nameSuffix
        tvLabel.visibility = if (android.text.TextUtils.isEmpty(model.app?.nameSuffix)) View.GONE else View.VISIBLE

        val tvTag = view.findViewById<AppCompatTextView>(R.id.tv_app_tag)
        // Builds the tag line from at most the first two tag names joined by " · ", then two
        // spaces, then the package size, e.g. tags A, B, C with size "1.2G" give "A · B  1.2G".
        if (ObjectUtils.isNotEmpty(model.tags)) {
            val sb = StringBuilder()
            model.tags?.let { tags ->
                for (j in tags.indices) {
                    when (j) {
                        0 -> sb.append(tags[0]?.name)
                        1 -> { sb.append(" · "); sb.append(tags[j]?.name) }
                    }
                }
                sb.append("  ")
            }
            sb.append(model.androidPackage?.sizeStr)
            tvTag.visibility = View.VISIBLE
            tvTag.text = sb.toString()
        } else {
            tvTag.visibility = View.GONE
        }

        // The keyword row is shown only for a non-empty keyword list.
        if (model.appKeywords != null && (model.appKeywords?.size ?: 0) > 0) {
            bindKeywords(view.findViewById(R.id.ll_item_app_keywords), model.appKeywords, model.tagAppTop)
            view.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.GONE
        }

        // Category 1 is used when the model has no app.
        bindTagTop(view, model.tagAppTop, model.app?.categoryId ?: 1)

        val downloadButton = view.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // A non-empty mini-game entity takes priority over the normal download button.
        if (ObjectUtils.isNotEmpty(model.appQqGame)) {
            bindQqGameButton(downloadButton, model.app, model.appQqGame)
        } else {
            bindDownloadButton(downloadButton, model, statisticsType)
        }

        // Clicking the card reports an event only when the app has a name, then opens the app's
        // jump URL with "appId" set to the model id as a string.
        view.setThrottledClickListener {
            model.app?.name?.let { name ->
                ClickReporter.report(statisticsType, "_进入应用详情", Statistics.StatisticsReporter, context, name)
            }
            val args = Bundle()
            args.putString("appId", model.id.toString())
            IntentNavigator.navigate(context, model.app?.jumpUrl, args)
        }
    }

    /**
     * Child TextView i shows keyword i when that word is non-empty and is hidden otherwise; with 4
     * keywords and a ranking tag, children 0 and 1 show and 2 and 3 are hidden.
     */
    private fun bindKeywords(ll: LinearLayoutCompat?, keywords: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        val size = keywords?.size ?: 0
        ll?.let {
            for (i in 0 until it.childCount) {
                // Every child of the keyword row is cast to TextView.
                val tv = it.getChildAt(i) as TextView
                if (i < size) {
                    tv.visibility = View.VISIBLE
                    val text = keywords?.get(i)?.word
                    if (!android.text.TextUtils.isEmpty(text)) {
                        tv.text = text
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
                // 有榜单标签时最多保留两个关键词
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    tv.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTagTop(view: ConstraintLayout, tagAppTop: TagAppTop?, categoryId: Int) {
        // When tagAppTop is null this method changes no views, so the container keeps the
        // visibility it had before.
        tagAppTop?.let { tag ->
            val container = view.findViewById<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
            if (ObjectUtils.isNotEmpty(tag)) {
                container.visibility = View.VISIBLE
                val tvCategory = view.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_category)
                when {
                    // Category 1 shows "BT", 3 shows "网", 2 or 8 shows "单", and any other category
                    // hides the label.
                    categoryId == 1 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "BT" }
                    categoryId == 3 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "网" }
                    categoryId == 2 || categoryId == 8 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "单" }
                    else -> tvCategory?.visibility = View.GONE
                }
                val tvName = view.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_name)
                // The tag name is followed directly by "No." and the order, e.g. name "X" with
                // order 5 gives "XNo.5".
                tvName.text = "${tag.tagName}No.${tag.order}"
            } else {
                container.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a bare AppInfo holding only the mini-game id and status 4 so the button draws that
     * state; this button is never put in downloadButtonMap, so progress payloads do not reach it.
     */
    private fun bindQqGameButton(button: BmDetailProgressNewButton?, app: AppEntity?, qqGame: AppQqGameEntity?) {
        button?.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = qqGame?.appId ?: 0L
        info.appstatus = 4
        button?.bindAppInfo(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, qqGame)
            }
        })
    }

    private fun bindDownloadButton(button: BmDetailProgressNewButton, model: BmHomeAppInfoEntity, statisticsType: String?) {
        // Uses the model's prepared AppInfo when present; otherwise builds one from the app and
        // package data, and the result is null, which hides the button, when either of them is
        // missing.
        val appInfo = model.downloadAppInfo ?: run {
            if (model.app != null && model.androidPackage != null) {
                val built = model.app?.let { app ->
                    val info = DownloadInfo()
                    info.listInfo = model.androidPackage
                    info.appName = app.name
                    info.masterName = app.masterName
                    info.nameSuffix = app.nameSuffix
                    info.icon = app.icon
                    info.gameCornerMarkers = model.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                    info.startMode = app.startMode
                    info.categoryId = app.categoryId
                    info.antiAddictionGameFlag = app.antiAddictionGameFlag
                    info.secondPlay = app.supportSecondPlay
                    // Network and age flags default to 0 when the detail or the app leaves them
                    // null.
                    info.needNetwork = model.appDetail?.outageNetworkStart ?: 0
                    info.gameAgeAppropriate = model.app?.ageRating ?: 0
                    DownloadFlowHelper.buildAppInfoWithSpeed(info)
                }
                // Refreshes the built info's install status, also checking whether the package
                // exists in the sandbox.
                PackageScanner.refreshAppStatus(context, built, SandboxManager.isSandboxAppInstalled(built?.apppackagename))
                built
            } else {
                null
            }
        }

        // The listener is attached even when appInfo is null, in which case the button is hidden
        // below.
        button.setThrottledClickListener {
            // 状态为已安装，但本机和沙盒中都找不到时，重置为未安装
            if (appInfo != null && appInfo.appstatus == 2) {
                val inner = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                val sandbox = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                if (!inner && !sandbox) {
                    ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                    appInfo.appstatus = 0
                    // Other subscribers are told about the reset status, and the click ends here
                    // without starting a download, so the user has to tap again.
                    EventBus.getDefault().post(ExceptionEvent(appInfo))
                    return@setThrottledClickListener
                }
            }
            // The download click is reported only when the info has an app name.
            appInfo?.appname?.let { name ->
                ClickReporter.report(statisticsType, "_点击下载", Statistics.StatisticsReporter, context, name)
            }
            DownloadFlowHelper.openDetailsAndStart(context, appInfo, button, model.app?.jumpUrl)
        }

        // Only buttons with an AppInfo are registered for progress updates; progress is set before
        // the info is bound.
        if (appInfo != null) {
            downloadButtonMap[model.id.toLong()] = button
            button.setProgress2(appInfo.progress)
            button.bindAppInfo(appInfo)
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    /**
     * A null info is ignored, and nothing happens when no registered button matches it.
     */
    private fun updateProgress(info: AppInfo?) {
        if (info == null) return
        val btn = ViewHolderUtils.getButton(info, downloadButtonMap)
        if (btn != null) {
            btn.setProgress2(info.progress)
            btn.bindAppInfo(info)
        }
    }
}

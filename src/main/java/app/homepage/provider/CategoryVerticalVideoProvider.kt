/*
 * Binds a home-page list item of view type 339 that shows a category title row above a fixed set
 * of app rows already present in the layout. Each app row has an icon, name, schedule state, tags,
 * a ranking badge, keywords and a video area. convert calls bindTitle first, then walks the parent
 * layout's children and calls bindAppInfo for one child per entry in homeAppInfoDatas. The video
 * controls hand playback to the externally assigned playerCallback, so the host must set it before
 * clicks can start a video. A row click reports an event and opens the app's page, and a title
 * click opens a list page.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.util.BundleUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryVerticalVideoProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Receives, in order, the app name, the whole video entity, the player container, the prepare
     * view, the row position and whether the trailer tab was chosen; while null, video clicks only
     * restyle the two tabs.
     */
    var playerCallback: ((String?, AppVideoEntity?, FrameLayout, PrepareView, Int, Boolean) -> Unit)? = null

    /**
     * The getter reads itemType each time the adapter asks, rather than copying it once at
     * declaration.
     */
    override val itemViewType: Int
        get() = itemType
    override val layoutId: Int
        get() = R.layout.bm_item_category_vertical_video
    private val itemType = 339

    /**
     * Rows are never inflated here, so the child count caps what is shown: with 3 children and 5
     * apps, only the first 3 appear, and with 3 children and 2 apps, child 2 is set to GONE.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // 加载父容器
        val parentContainer = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)

        // 标题栏
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val titleView = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        item?.let { bindTitle(titleContainer, titleView, it) }

        // 动态应用项数据
        if (item?.homeAppInfoDatas != null) {  // 检查应用数据是否为 null
            val itemCount = item.homeAppInfoDatas?.size ?: 0
            val childCount = parentContainer?.childCount ?: 0

            for (i in 0 until childCount) {
                // The cast expects every child to be a ViewGroup; a null parent gives childCount
                // 0, so the loop never reaches the cast.
                val child = parentContainer?.getChildAt(i) as ViewGroup
                if (i < itemCount) {
                    child.visibility = View.VISIBLE
                    bindAppItem(child, item, i)
                } else {
                    child.visibility = View.GONE
                }
            }
        }
    }

    private fun bindTitle(
        titleContainer: LinearLayout?,
        titleView: TextView?,
        item: HomeMultipleTypeModel
    ) {
        // Only the first entry of title.data is used, and the title row is hidden when that list
        // is null or empty.
        val titleHasData = item.title?.data != null && (item.title?.data?.size ?: 0) > 0
        if (titleHasData) {
            titleContainer?.visibility = View.VISIBLE
            val leftTitle = item.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                titleView?.text = leftTitle
            } else {
                // Clearing the text stops a recycled view from keeping the previous item's title.
                titleView?.text = ""
            }

            // The listener is replaced on every bind and captures this bind's leftTitle; passing
            // the provider gives openTitleList access to its context.
            titleContainer?.setOnClickListener {
                openTitleList(
                    item,
                    leftTitle,
                    this,
                    it
                )
            }
        } else {
            titleContainer?.visibility = View.GONE
        }
    }

    // 打开标题列表页面
    private fun openTitleList(
        item: HomeMultipleTypeModel,
        leftTitle: String?,
        helper: CategoryVerticalVideoProvider,
        view: View
    ) {
        // These reads use index 0 without a size check; the listener that calls this is only set
        // when title.data is non-empty.
        val jumpUrl = item.title?.data?.get(0)?.jumpUrl
        val managedataid = item.title?.data?.get(0)?.dataId
        val filter = item.title?.data?.get(0)?.filter

        // 上报“更多”点击事件
        leftTitle?.let {
            // The event is reported only when leftTitle is non-null, under a key built from the
            // item plus the "_更多" suffix, with the title as its value.
            val reportKey = PageKeyBuilder.build(item, StringBuilder(), "_更多")
            EventTracker.helper.onEventWithValue(helper.context, reportKey, it)
        }

        val bundle = BundleUtils.createBundle(
            "title",
            leftTitle
        )
        // manage_dataid is added only when present, while the filter is put even when it is null.
        managedataid?.let {
            bundle.putInt("manage_dataid", it)
        }
        bundle.putString("jump_common_list_filter", filter)
        PageJumpUtil.openPage(helper.context, jumpUrl, bundle)
    }

    // 绑定应用项
    private fun bindAppItem(
        itemLayout: ViewGroup,
        item: HomeMultipleTypeModel,
        index: Int
    ) {
        // 直接通过索引获取每一个 app 的数据
        item.homeAppInfoDatas?.get(index)?.let {
            // The row index becomes the position later passed to playerCallback.
            bindAppInfo(itemLayout, it, item.statisticsType, index)
        }
    }

    private fun bindKeywords(
        customLayout: LinearLayout?,
        appKeywords: List<AppKeywordsEntity>?,
    ) {
        // Each TextView child stays visible only if it has a matching keyword with non-empty text.
        // For example, 3 children with words ["a", ""] give child 0 the text "a" and hide children
        // 1 and 2.
        val keywordCount = appKeywords?.size ?: 0
        customLayout?.let {
            for (j in 0 until it.childCount) {
                // The cast expects every child of the keyword container to be a TextView.
                val appKeyword = it.getChildAt(j) as TextView
                if (j < keywordCount) {
                    appKeyword.visibility = View.VISIBLE
                    val text = appKeywords?.get(j)?.word
                    if (!TextUtils.isEmpty(text)) {
                        appKeyword.text = text
                    } else {
                        appKeyword.visibility = View.GONE
                    }
                } else {
                    appKeyword.visibility = View.GONE
                }
            }
        }
    }

    fun bindAppInfo(
        itemLayout: ViewGroup,
        appInfo: BmHomeAppInfoEntity,
        statisticsType: String?,
        position: Int,
    ) {
        // 获取 UI 元素
        val appIconView = itemLayout.findViewById<BmRoundCardImageView>(R.id.iv_item_app_icon)
        val appNameTextView = itemLayout.findViewById<TextView>(R.id.tv_item_app_name)
        // Corner marks are applied even when app is null.
        appIconView?.setTagImage(appInfo.appCornerMarks)

        // 设置应用图标和名称
        if (appInfo.app != null) {
            appNameTextView.text = appInfo.app?.masterName
            appIconView?.setIconImage(appInfo.app?.icon)
        } else {
            // Empty values clear the name and icon left over from a recycled row.
            appNameTextView.text = ""
            appIconView?.setIconImage("")
        }

        // 处理游戏状态和时间
        val appGameState = itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_game_state)
        // The state block is shown first, and only the else branch below hides it again.
        appGameState.visibility = View.VISIBLE
        val gameScheduleStatus =
            itemLayout.findViewById<TextView>(R.id.tv_item_app_game_state)
        val releaseTime = itemLayout.findViewById<TextView>(R.id.tv_item_app_time)
        releaseTime.text = appInfo.showTime

        // Each known functionType sets the state text and pairs a state background with a time
        // text color and time background; any other value, including null, hides the whole state
        // block.
        when (appInfo.functionType) {
            "kaifu", "subscription_game" -> {
                gameScheduleStatus.text = appInfo.functionTypeStr
                gameScheduleStatus.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)
                releaseTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                releaseTime.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
            }
            "beta" -> {
                gameScheduleStatus.text = appInfo.functionTypeStr
                gameScheduleStatus.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                releaseTime.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                releaseTime.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
            }
            "subscription" -> {
                gameScheduleStatus.text = appInfo.functionTypeStr
                gameScheduleStatus.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                releaseTime.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                releaseTime.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
            }
            else -> appGameState.visibility = View.GONE
        }

        val appLabel = itemLayout.findViewById<TextView>(R.id.tv_item_app_label)
        appLabel.text = appInfo.app?.nameSuffix
        // The label is hidden when nameSuffix is null or empty.
        appLabel.visibility = if (TextUtils.isEmpty(appInfo.app?.nameSuffix)) View.GONE else View.VISIBLE

        // 处理应用标签
        val tvAppTags = itemLayout.findViewById<TextView>(R.id.tv_item_app_tags)
        // The text joins the first two tag names with " · ", ignores any further tags, then adds
        // two spaces and the package size. For example, tags [Action, RPG, Card] with size "1.2G"
        // give "Action · RPG  1.2G".
        if (ObjectUtils.isNotEmpty(appInfo.tags)) {
            val builder = StringBuilder()
            val range = appInfo.tags?.indices
            range?.let {
                for (i in it) {
                    when (i) {
                        0 -> {
                            builder.append(appInfo.tags?.get(0)?.name)
                        }
                        1 -> {
                            builder.append(" · ")
                            builder.append(appInfo.tags?.get(1)?.name)
                        }
                        else -> {}
                    }
                }
                builder.append("  ")
            }

            builder.append(appInfo.androidPackage?.sizeStr)
            tvAppTags.visibility = View.VISIBLE
            tvAppTags.text = builder.toString()
        } else {
            tvAppTags.visibility = View.GONE
        }

        // 处理应用标签榜单
        val llItemAppTagTop = itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_tag_top)
        val tvItemAppTagTopCategory = itemLayout.findViewById<TextView>(R.id.tv_item_app_tag_top_category)
        val tvItemAppTagTopName = itemLayout.findViewById<TextView>(R.id.tv_item_app_tag_top_name)
        // The ranking badge appears only when tagAppTop is non-empty, and its category prefix is
        // chosen by categoryId.
        if (ObjectUtils.isNotEmpty(appInfo.tagAppTop)) {
            llItemAppTagTop?.visibility = View.VISIBLE
            when (appInfo.app?.categoryId) {
                1 -> {
                    tvItemAppTagTopCategory?.visibility = View.VISIBLE
                    tvItemAppTagTopCategory?.text = "BT"
                }
                // Category ids 2 and 8 share the same prefix, and an id missing from these
                // branches hides the prefix view.
                2, 8 -> {
                    tvItemAppTagTopCategory?.visibility = View.VISIBLE
                    tvItemAppTagTopCategory?.text = "单"
                }
                3 -> {
                    tvItemAppTagTopCategory?.visibility = View.VISIBLE
                    tvItemAppTagTopCategory?.text = "网"
                }
                else -> tvItemAppTagTopCategory?.visibility = View.GONE
            }
            // The name is joined with no separator, so a tagName of "Hot" with order 3 shows
            // "HotNo.3".
            tvItemAppTagTopName?.text = appInfo.tagAppTop?.tagName + "No." + appInfo.tagAppTop?.order
        } else {
            llItemAppTagTop?.visibility = View.GONE
        }

        // 处理关键词
        if (appInfo.appKeywords != null && (appInfo.appKeywords?.size ?: 0) > 0) {
            bindKeywords(itemLayout.findViewById(R.id.ll_item_app_keywords), appInfo.appKeywords)
            itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_keywords).visibility = View.VISIBLE
        } else {
            itemLayout.findViewById<LinearLayout>(R.id.ll_item_app_keywords).visibility = View.GONE
        }

        // 绑定视频
        if (appInfo.appVideo != null) {
            val layoutContainer = itemLayout.findViewById<FrameLayout>(R.id.player_container)
            val prepareView = itemLayout.findViewById<PrepareView>(R.id.prepare_view)
            val ivThumb = prepareView.findViewById<ImageView>(R.id.thumb)
            val ivStart = prepareView.findViewById<ImageView>(R.id.start_play)

            // 预告片与真机试玩切换栏，两种视频都有时才显示
            val tabSwitch = itemLayout.findViewById<LinearLayout>(R.id.linear_tab_switch)
            val trailer = itemLayout.findViewById<TextView>(R.id.tv_trailer)
            val machineTrial = itemLayout.findViewById<TextView>(R.id.tv_real_machine_trial)

            val gameAppVideo = appInfo.appVideo
            // The trailer/real-device switch appears only when both the trailer url and
            // machineDemoVideoUrl are non-empty.
            if (!TextUtils.isEmpty(gameAppVideo?.url) && !TextUtils.isEmpty(gameAppVideo?.machineDemoVideoUrl)) {
                tabSwitch?.visibility = View.VISIBLE
            } else {
                tabSwitch?.visibility = View.GONE
            }

            // 加载视频缩略图
            if (!TextUtils.isEmpty(gameAppVideo?.thumbnail)) {
                ImageLoader2.loadImageWithPlaceholder(context, gameAppVideo?.thumbnail, ivThumb, R.color.color_f4f4f4)
            } else {
                ImageLoader2.loadImageWithPlaceholder(context, gameAppVideo?.url, ivThumb, R.color.color_f4f4f4)
            }

            // The chosen tab gets dark text on a white rounded background, and the other tab gets
            // white text with its background cleared (resource 0). The whole appVideo plus the
            // isTrailer flag go to the callback, not a single url.
            fun playVideo(index: Int, isTrailer: Boolean) {
                trailer.setTextColor(ContextCompat.getColor(context, if (isTrailer) R.color.color_323232 else R.color.color_FFFFFF))
                trailer.setBackgroundResource(if (isTrailer) R.drawable.bm_shape_bg_color_white_r10 else 0)
                machineTrial.setTextColor(ContextCompat.getColor(context, if (isTrailer) R.color.color_FFFFFF else R.color.color_323232))
                machineTrial.setBackgroundResource(if (isTrailer) 0 else R.drawable.bm_shape_bg_color_white_r10)

                playerCallback?.invoke(appInfo.app?.name, appInfo.appVideo, layoutContainer, prepareView, index, isTrailer)
            }

            // The thumbnail, the start button and the trailer tab all choose the trailer; only the
            // real-device tab passes false. Every handler is throttled against repeated taps.
            ivThumb.setThrottledClickListener { playVideo(position, true) }
            ivStart.setThrottledClickListener { playVideo(position, true) }
            trailer.setThrottledClickListener { playVideo(position, true) }
            machineTrial.setThrottledClickListener { playVideo(position, false) }
        }

        // The click is reported only when the app name is non-null, but the page is opened either
        // way, with the app id passed as a string under "appId".
        itemLayout.setThrottledClickListener {
            appInfo.app?.name?.let { name ->
                ClickReporter.logClick(statisticsType, "_进入应用详情", EventTracker.helper, context, name)
            }

            val bundle = Bundle()
            bundle.putString("appId", appInfo.app?.id.toString())
            PageJumpUtil.openPage(context, appInfo.app?.jumpUrl, bundle)
        }
    }
}

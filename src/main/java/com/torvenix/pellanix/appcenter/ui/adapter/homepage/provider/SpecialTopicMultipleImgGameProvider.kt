/*
 * Renders one home-page list item as a horizontally paged strip of special-topic cards. Each card
 * has a rounded background image, a description and up to four app slots. convert makes the
 * container visible and hands off to bindImageContainer, which binds the title row, sizes the
 * scroll view and each page, fills the pages that have data, hides the rest and then builds the
 * page indicator. For each page, bindSingleItem shows or hides the four slots by index through
 * showSingleItem and hideSingleItem, and bindAppItem fills a slot's icon, name, corner marks and
 * click handler. Every click goes through a companion function that reports an event and then
 * opens a page through PageJumpUtil with a Bundle of arguments.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider

import app.util.BundleUtils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.PageJumpUtil
import app.homepage.provider.ClickReporter
import app.homepage.provider.PageKeyBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.ui.widget.PageIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider

class SpecialTopicMultipleImgGameProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The adapter matches items to this provider by this value, so 615 must not be reused by
     * another provider registered on the same adapter.
     */
    override val itemViewType get(): Int {
        return 615
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_special_multiple_game_img_container
    }

    /**
     * This is the number of app slots on one page. showSingleItem and hideSingleItem only have
     * branches for indexes 0 to 3, so a larger value would only produce indexes that neither
     * function acts on.
     */
    val itemCount = 4
    /**
     * Each bind creates a new PageIndicator with viewPagerCount dots. The selected dot is 10 wide
     * and the others are 4 wide, with height 4, radius 2 and padding 4, in whatever units
     * PageIndicator takes.
     */
    private fun initMagicIndicator(helper: BaseViewHolder, viewPagerCount: Int) {
        val hsvContainer = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
        val magicIndicator = helper.getViewOrNull<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magic_indicator)
        val mIndicatorNavigator = PageIndicator(context)
        mIndicatorNavigator.setViewPagerCount(viewPagerCount)
        mIndicatorNavigator.setLineSelectWidth(10)
        mIndicatorNavigator.setLineHeight(4)
        mIndicatorNavigator.setRadius(2)
        mIndicatorNavigator.setPadding(4)
        mIndicatorNavigator.setLineNormalWidth(4)
        mIndicatorNavigator.setSelectColor(ContextCompat.getColor(context, com.torvenix.pellanix.appcenter.R.color.main_color))
        mIndicatorNavigator.setNormalColor(ContextCompat.getColor(context, com.torvenix.pellanix.appcenter.R.color.color_DDDDDD))
        magicIndicator?.navigator = mIndicatorNavigator
        // The indicator is set to the page the scroll view currently reports, so a rebound view
        // starts with the dot that matches its scroll position.
        val currentPosition = hsvContainer?.getCurrentPage()
        if (currentPosition != null) {
            magicIndicator?.onPageSelected(currentPosition)
        }
        // Page callbacks from the scroll view are forwarded to the indicator: onPageScrolled moves
        // the dots while the user drags, onPageSelected marks the settled page, and scroll state
        // changes are ignored.
        hsvContainer?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * When appEntity is null, nothing is set, so the slot keeps whatever text, icon and listeners
     * an earlier bind left on these views.
     */
    private fun bindAppItem(
        appEntity: com.torvenix.pellanix.basecommons.bean.AppEntity?,
        cornerMarks: MutableList<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity>?,
        ivItem: BmRoundCardImageView,
        tvItem: TextView,
        preId: String?
    ) {
        appEntity?.let { appInfo ->
            tvItem.text = appInfo.name
            ivItem.setIconImage(appInfo.icon)

            // Corner marks are set only when the list is non-empty. A null or empty list leaves
            // the tag image as it was.
            if (cornerMarks != null && cornerMarks.isNotEmpty()) {
                ivItem.setTagImage(cornerMarks)
            }

            // The icon and the name share one listener, so tapping either opens the same app
            // detail page.
            val clickListener = View.OnClickListener {
                navigateToAppDetail(appInfo, this@SpecialTopicMultipleImgGameProvider, preId, it)
            }
            ivItem.setOnClickListener(clickListener)
            tvItem.setOnClickListener(clickListener)
        }
    }

    /**
     * Only the first entry of title.data is used. If that list is null or empty, the whole title
     * row is hidden and gets no click handler.
     */
    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val titleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)

        if (data.title?.data?.isNotEmpty() == true) {
            titleContainer?.visibility = View.VISIBLE
            val title = data.title?.data?.get(0)?.leftTitle
            // A blank leftTitle still writes an empty string, so a recycled row never shows the
            // previous item's title.
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            titleContainer?.setOnClickListener {
                // The title text is passed as navigateToTopicMore's preId argument. There it
                // becomes both the event value and the Bundle "title".
                navigateToTopicMore(data, title, this@SpecialTopicMultipleImgGameProvider, it)
            }
        } else {
            titleContainer?.visibility = View.GONE
        }
    }

    private fun bindImageContainer(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        bindTitle(helper, data)
        if (data.homeAppInfoDatas?.isNotEmpty() == true) {
            // Width is the screen width minus a 28dp margin on each side
            val hsvContainer =
                helper.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
            val hsvParams = hsvContainer?.layoutParams
            // The width is only changed when the provider's context is an Activity. Example: a
            // 1080px screen at density 3 gives 28dp = 84px, so the width is 1080 - 84 * 2 = 912px.
            if (context is Activity && hsvParams != null) {
                val screenWidth =
                    DimenUtils.instance.getScreenWidth(context as Activity) - DimenUtils.instance
                        .dpToPxFromContext(context, 28f) * 2
                hsvParams.width = screenWidth
            }

            val llContainer =
                helper.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_img_container)

            val dataSize = data.homeAppInfoDatas?.size ?: 0
            // If the inner container is missing, childCount is 0, the loop does not run and no
            // indicator is built.
            val childCount = llContainer?.childCount ?: 0

            for (i in 0 until childCount) {
                // Every child of the container must be a LinearLayout, or this cast throws.
                val layout1 = llContainer?.getChildAt(i) as LinearLayout
                // Example: with 2 data entries and 3 child pages, pages 0 and 1 are shown and
                // sized, and page 2 is set to GONE.
                if (i < dataSize) {
                    layout1.visibility = View.VISIBLE
                    val layout1Params = layout1.layoutParams
                    if (context is Activity) {
                        val screenWidth =
                            DimenUtils.instance
                                .getScreenWidth(context as Activity) - DimenUtils.instance
                                .dpToPxFromContext(context, 28f) * 2
                        // Each page gets the same width as the scroll view, so one page fills the
                        // visible area.
                        layout1Params.width = screenWidth
                    }

                    // statisticsType is passed as preId, and the click handlers later pass it on
                    // to ClickReporter.report.
                    bindSingleItem(context, layout1, data.homeAppInfoDatas?.get(i), data.statisticsType)
                } else {
                    // GONE drops the unused page's width, so the scroll range does not include it.
                    layout1.visibility = View.GONE
                }
            }

            llContainer?.let {
                // Example: 5 entries and 3 child pages give 3 dots, and entries after the third
                // have no page.
                val count = minOf(dataSize, it.childCount)
                // The dot count covers only the page slots that have data.
                initMagicIndicator(helper, count)
            }
        } else helper.setGone(R.id.ll_special_multiple_game_img_container, true)
    }

    /**
     * A null appInfo leaves the page exactly as an earlier bind set it: background, description
     * and slots are all untouched.
     */
    private fun bindSingleItem(
        context: Context,
        layout1: LinearLayout,
        appInfo: com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity?,
        preId: String?
    ) {
        appInfo?.let {
            val bgImage = layout1.findViewById<ImageView>(R.id.iv_special_single_bg)
            // The background is loaded with rounded corners of 10, in whatever unit ImageLoader
            // uses. Tapping it opens the topic through navigateToSpecialTopic.
            ImageLoader.instance.loadImageRoundedCorners(
                context,
                it.backgroundUrl,
                bgImage,
                10
            )
            bgImage.setOnClickListener { view ->
                navigateToSpecialTopic(it, context, preId, view)
            }

            val descText = layout1.findViewById<TextView>(R.id.tv_special_single_desc)
            descText.text = it.describe

            val subList = it.subList
            // A null or empty subList hides all four slots.
            if (subList.isNullOrEmpty()) {
                for (i in 0 until itemCount) {
                    hideSingleItem(i, layout1)
                }
            }
            // Example: a subList of 2 shows slots 0 and 1 and hides slots 2 and 3. A subList
            // longer than 4 shows only its first four entries.
            subList?.let { list ->
                if (list.isNotEmpty()) {
                    val subCount = list.size
                    val maxItems = itemCount

                    for (i in 0 until maxItems) {
                        if (i < subCount) {
                            showSingleItem(
                                i,
                                list[i].app,
                                list[i].appCornerMarks,
                                layout1,
                                preId
                            )
                        } else {
                            hideSingleItem(i, layout1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each branch looks up the icon and name views of one slot by fixed ids, makes both visible
     * and binds them. Setting them visible is needed because hideSingleItem may have set them to
     * GONE during an earlier bind of a recycled page. If either view is absent from the page, that
     * slot is skipped.
     */
    private fun showSingleItem(
        index: Int,
        appInfoData: com.torvenix.pellanix.basecommons.bean.AppEntity?,
        cornerMarks: MutableList<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity>?,
        parentLayout: LinearLayout,
        preId: String?
    ) {
        when (index) {
            0 -> {
                val ivSpecialSingleItem1 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item1)
                val tvSpecialSingleItem1 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item1)
                if (ivSpecialSingleItem1 != null && tvSpecialSingleItem1 != null) {
                    ivSpecialSingleItem1.visibility = View.VISIBLE
                    tvSpecialSingleItem1.visibility = View.VISIBLE
                    bindAppItem(
                        appInfoData,
                        cornerMarks,
                        ivSpecialSingleItem1,
                        tvSpecialSingleItem1,
                        preId
                    )
                }
            }

            1 -> {
                val ivSpecialSingleItem2 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item2)
                val tvSpecialSingleItem2 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item2)
                if (ivSpecialSingleItem2 != null && tvSpecialSingleItem2 != null) {
                    ivSpecialSingleItem2.visibility = View.VISIBLE
                    tvSpecialSingleItem2.visibility = View.VISIBLE
                    bindAppItem(
                        appInfoData,
                        cornerMarks,
                        ivSpecialSingleItem2,
                        tvSpecialSingleItem2,
                        preId
                    )
                }
            }

            2 -> {
                val ivSpecialSingleItem3 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item3)
                val tvSpecialSingleItem3 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item3)
                if (ivSpecialSingleItem3 != null && tvSpecialSingleItem3 != null) {
                    ivSpecialSingleItem3.visibility = View.VISIBLE
                    tvSpecialSingleItem3.visibility = View.VISIBLE
                    bindAppItem(
                        appInfoData,
                        cornerMarks,
                        ivSpecialSingleItem3,
                        tvSpecialSingleItem3,
                        preId
                    )
                }
            }

            3 -> {
                val ivSpecialSingleItem4 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item4)
                val tvSpecialSingleItem4 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item4)
                if (ivSpecialSingleItem4 != null && tvSpecialSingleItem4 != null) {
                    ivSpecialSingleItem4.visibility = View.VISIBLE
                    tvSpecialSingleItem4.visibility = View.VISIBLE
                    bindAppItem(
                        appInfoData,
                        cornerMarks,
                        ivSpecialSingleItem4,
                        tvSpecialSingleItem4,
                        preId
                    )
                }
            }
        }
    }

    /**
     * GONE is used instead of INVISIBLE, so a hidden slot takes no space in the page. An index
     * outside 0 to 3 matches no branch and does nothing.
     */
    private fun hideSingleItem(index: Int, parentLayout: LinearLayout) {
        when (index) {
            0 -> {
                val tvSpecialSingleItem1 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item1)
                val ivSpecialSingleItem1 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item1)
                if (tvSpecialSingleItem1 != null && ivSpecialSingleItem1 != null) {
                    tvSpecialSingleItem1.visibility = View.GONE
                    ivSpecialSingleItem1.visibility = View.GONE
                }
            }

            1 -> {
                val tvSpecialSingleItem2 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item2)
                val ivSpecialSingleItem2 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item2)
                if (tvSpecialSingleItem2 != null && ivSpecialSingleItem2 != null) {
                    tvSpecialSingleItem2.visibility = View.GONE
                    ivSpecialSingleItem2.visibility = View.GONE
                }
            }

            2 -> {
                val tvSpecialSingleItem3 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item3)
                val ivSpecialSingleItem3 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item3)
                if (tvSpecialSingleItem3 != null && ivSpecialSingleItem3 != null) {
                    tvSpecialSingleItem3.visibility = View.GONE
                    ivSpecialSingleItem3.visibility = View.GONE
                }
            }

            3 -> {
                val tvSpecialSingleItem4 =
                    parentLayout.findViewById<TextView>(R.id.tv_special_single_item4)
                val ivSpecialSingleItem4 =
                    parentLayout.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item4)
                if (tvSpecialSingleItem4 != null && ivSpecialSingleItem4 != null) {
                    tvSpecialSingleItem4.visibility = View.GONE
                    ivSpecialSingleItem4.visibility = View.GONE
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // Passing false to setGone makes the container visible before binding. If the item's list
        // is empty, bindImageContainer hides it again.
        helper.setGone(R.id.ll_special_multiple_game_img_container, false)
        item?.let {
            bindImageContainer(helper, item)
        }
    }

    /**
     * The click targets are kept in the companion and get the provider or context through their
     * parameters, so the listeners built in the bind methods stay small.
     */
    companion object {

        /**
         * The click is reported only when the app has a name, and that name is the event value.
         * The detail page then opens at the app's jumpUrl with "appId" set to the id as text.
         */
        fun navigateToAppDetail(
            appInfo: com.torvenix.pellanix.basecommons.bean.AppEntity,
            provider: SpecialTopicMultipleImgGameProvider,
            preId: String?,
            view: View
        ) {
            appInfo.name?.let {
                ClickReporter.report(
                    preId,
                    "_进入应用详情",
                    EventTracker.instance,
                    provider.context,
                    it
                )
            }
            val bundle = Bundle()
            bundle.putString("appId", appInfo.id.toString())
            PageJumpUtil.openPage(provider.context, appInfo.jumpUrl, bundle)
        }

        /**
         * The click is reported only when the topic has a name. The target page receives the name,
         * dataId, filter, description, background URL and id under the keys below, and the id is
         * turned into text by the string template.
         */
        fun navigateToSpecialTopic(
            appInfoDataTop: com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity,
            context: Context,
            preId: String?,
            view: View
        ) {
            appInfoDataTop.name?.let { ClickReporter.report(
                preId,
                "_进入专题详情",
                EventTracker.instance,
                context,
                it
            ) }
            val bundle = Bundle()
            bundle.putString("title", appInfoDataTop.name)
            bundle.putInt("manage_dataid", appInfoDataTop.dataId)
            bundle.putString("jump_common_list_filter", appInfoDataTop.filter)
            bundle.putString("tdCodeName", appInfoDataTop.describe)
            bundle.putString("imageurl", appInfoDataTop.backgroundUrl)
            bundle.putString("specialId", "${appInfoDataTop.id}")
            PageJumpUtil.openPage(context, appInfoDataTop.jumpUrl, bundle)
        }

        /**
         * All three fields come from the first entry of title.data. get(0) would throw on an empty
         * list, but bindTitle only attaches this handler when that list is non-empty.
         */
        fun navigateToTopicMore(
            data: HomeMultipleTypeModel,
            preId: String?,
            provider: SpecialTopicMultipleImgGameProvider,
            view: View
        ) {
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId
            val filter = data.title?.data?.get(0)?.filter
            // The event is sent only when preId is non-null. Its key is built by PageKeyBuilder
            // from data with the given suffix, and preId is the event value.
            preId?.let {
                val reporter = EventTracker.instance
                val stringBuilder = StringBuilder()
                val key = PageKeyBuilder.build(data, stringBuilder, "_更多")
                reporter.onEventWithValue(provider.context, key, it)
            }
            // The Bundle starts with "title" set to preId. dataId is added only when present, but
            // the filter is written even when it is null.
            val bundle = BundleUtils.createBundle("title", preId)
            dataId?.let { bundle.putInt("manage_dataid", it) }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }
}

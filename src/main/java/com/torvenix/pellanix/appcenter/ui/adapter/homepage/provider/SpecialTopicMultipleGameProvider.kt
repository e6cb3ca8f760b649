/*
 * Binds one home-page list row made of a title bar and a horizontally paged strip of topic cards,
 * each card holding up to four app slots, with a page indicator under the strip. convert makes the
 * row's views visible again, then bindContent fills the title, sizes the strip and every card to
 * the screen width less 28dp per side, binds one card per topic, and links the indicator to the
 * strip's page callbacks. View holders are reused, so each bind sets visibility on every card and
 * slot instead of relying on the previous state. Taps on the title, a card or an app slot go to
 * companion methods that report a statistics event and open a page through PageJumpUtil with a
 * Bundle of string keys.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.util.BundleUtils
import app.common.DimenUtils
import app.common.PageJumpUtil
import app.common.Statistics
import app.homepage.provider.ClickReporter
import app.homepage.provider.PageKeyBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.ui.widget.PageIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider

class SpecialTopicMultipleGameProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * Number of app slots per card; it matches the four position branches in hideSingleItem and
     * showSingleItem, and any higher value would fall through those branches and change nothing.
     */
    @JvmField
    val singleItemCount = 4

    override val itemViewType get(): Int {
        return 616
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_special_multiple_games_title_container
    }

    /**
     * setGone with false shows the parent, title and strip again, undoing the hide at the start of
     * bindContent's empty branch from an earlier bind of the same recycled holder.
     */
    override fun convert(helper: BaseViewHolder, multiTypeModel: HomeMultipleTypeModel) {
        helper.setGone(R.id.ll_special_multiple_game_parent, false)
        helper.setGone(R.id.ll_home_template_title_container, false)
        helper.setGone(R.id.hsv_special_multiple_game_container, false)
        if (multiTypeModel != null)
            bindContent(helper, multiTypeModel)
    }

    /**
     * A new PageIndicator is built on every bind, so the page count always equals the number of
     * cards shown for the current model rather than for a previous one.
     */
    private fun initMagicIndicator(helper: BaseViewHolder, itemCount: Int) {
        val mHscrollView = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val mMagicIndicatorNavigator = PageIndicator(context)
        mMagicIndicatorNavigator.setViewPagerCount(itemCount)
        mMagicIndicatorNavigator.setLineSelectWidth(10)
        mMagicIndicatorNavigator.setLineHeight(4)
        mMagicIndicatorNavigator.setRadius(2)
        mMagicIndicatorNavigator.setPadding(4)
        //设置指示器默认宽度
        mMagicIndicatorNavigator.setLineNormalWidth(4)
        mMagicIndicatorNavigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        mMagicIndicatorNavigator.setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        magicIndicator?.navigator = mMagicIndicatorNavigator
        // Selecting the strip's current page first keeps the indicator in step when a reused
        // holder is already scrolled, e.g. to page 2, before any new scroll event arrives.
        mHscrollView?.let {
            val currentPage = it.getCurrentPage()
            magicIndicator?.onPageSelected(currentPage)
        }
        // Only scroll and select events are forwarded; the indicator is driven entirely by the
        // strip's callbacks, so it has no pager of its own.
        mHscrollView?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }
        })
    }

    /**
     * Only the first title entry is used; a missing or empty title list hides the whole title bar
     * and leaves no click listener set in this bind.
     */
    private fun bindTitle(helper: BaseViewHolder, multiTypeModel: HomeMultipleTypeModel) {
        val mTitleView = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (multiTypeModel.title?.data == null || multiTypeModel.title?.data?.size!! < 1) {
            mTitleView?.visibility = View.GONE
            return
        }
        mTitleView?.visibility = View.VISIBLE

        val leftTitle: String? = multiTypeModel.title?.data?.get(0)?.leftTitle
        if (!TextUtils.isEmpty(leftTitle)) {
            helper.setText(R.id.tv_home_template_title, leftTitle)
        } else helper.setText(R.id.tv_home_template_title, "")

        // The listener captures leftTitle as read at bind time, and openMoreList reads the jump
        // target from the same first title entry.
        mTitleView?.setOnClickListener {
            forwardMoreClick(multiTypeModel, leftTitle, this, it)
        }
    }

    private fun bindContent(helper: BaseViewHolder, multiTypeModel: HomeMultipleTypeModel) {
        bindTitle(helper, multiTypeModel)

        val mContentView = helper.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_container)

        val scrollViewLayout = mContentView?.layoutParams
        if (context is Activity && scrollViewLayout != null) {
            // Example: a 1080px-wide screen at 3px per dp gives 1080 − 2 × 84 = 912px for the
            // strip.
            scrollViewLayout.width = DimenUtils.getScreenWidth(context as Activity) - DimenUtils.dpToPxFromContext(context, 28f) * 2
        }

        // With no topics the pages and the indicator are hidden before this returns, so a recycled
        // holder shows nothing of the topics it showed before.
        if (multiTypeModel.homeAppInfoDatas == null || multiTypeModel.homeAppInfoDatas?.isEmpty()!!) {
            helper.setGone(R.id.ll_special_multiple_game_parent, true)
            return
        }
        // Cards are fixed children of this container, not created per topic, so the number shown
        // is limited by how many children it has.
        val multiAppListContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_container)

        val appTopics = multiTypeModel.homeAppInfoDatas?.size ?: 0
        // Example: 5 topics and 3 children show 3 cards and drop topics 4 and 5; 2 topics and 3
        // children bind two cards and hide the third.
        val itemCount = multiAppListContainer?.childCount ?: 0
        for (i in 0 until itemCount) {
            val view = multiAppListContainer?.getChildAt(i)
            // Every child must be a LinearLayout; any other view type makes this cast throw.
            val multiPhoneScrollView = view as LinearLayout
            if (i < appTopics) {
                multiPhoneScrollView.visibility = View.VISIBLE
                val layoutParams = multiPhoneScrollView.layoutParams
                if (context is Activity) {
                    // Each card gets the same width as the strip, so one card fills one page of
                    // the horizontal scroll.
                    layoutParams.width = DimenUtils.getScreenWidth(context as Activity) - DimenUtils.dpToPxFromContext(context, 28f) * 2
                }
                bindSingleTopic(context, multiPhoneScrollView, multiTypeModel.homeAppInfoDatas?.get(i), multiTypeModel.statisticsType)
            } else multiPhoneScrollView.visibility = View.GONE
        }

        // The page count given to the indicator is the number of topics the container shows.
        multiAppListContainer?.let { initMagicIndicator(helper, minOf(appTopics, it.childCount)) }
    }

    /**
     * When the entity is null the card is left as it is, with no new listener, text or slots
     * bound.
     */
    fun bindSingleTopic(context: Context, multiPhoneScrollView: LinearLayout, homeAppInfoEntity: BmHomeAppInfoEntity?, statisticsType: String?) {
        if (homeAppInfoEntity == null) return
        multiPhoneScrollView.setOnClickListener {
            forwardTopicClick(homeAppInfoEntity, context, statisticsType, it)
        }
        // Card name and description are set straight from the entity, so null values show as empty
        // text.
        multiPhoneScrollView.findViewById<TextView>(R.id.tv_special_single_title).text = homeAppInfoEntity.name
        multiPhoneScrollView.findViewById<TextView>(R.id.tv_special_single_desc).text = homeAppInfoEntity.describe

        val appSubList = homeAppInfoEntity.subList
        // A null or empty sub-list hides all four slots.
        if (appSubList.isNullOrEmpty()) {
            for (i in 0 until singleItemCount) {
                hideSingleItem(i, multiPhoneScrollView)
            }
        }
        // The empty case was handled just above, so this block only runs for a non-empty list.
        // Example: 2 apps show slots 0 and 1 and hide 2 and 3; 6 apps show the first four and
        // ignore the rest.
        appSubList?.let {
            if (appSubList.isEmpty()) return@let
            val size = appSubList.size
            for (i in 0 until singleItemCount) {
                if (i < size) {
                    val appSubInfo = appSubList[i]
                    showSingleItem(i, appSubInfo.app, appSubInfo.appCornerMarks, multiPhoneScrollView, statisticsType)
                } else {
                    hideSingleItem(i, multiPhoneScrollView)
                }
            }
        }
    }

    /**
     * Maps a slot position to its title and icon views and hides the pair only when both are found
     * in this card.
     */
    fun hideSingleItem(position: Int, multiPhoneScrollView: LinearLayout) {
        var mSingleIconView: BmRoundCardImageView? = null
        var mSingleTitleView: TextView? = null
        when (position) {
            0 -> {
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item1)
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item1)
            }
            1 -> {
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item2)
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item2)
            }
            2 -> {
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item3)
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item3)
            }
            3 -> {
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item4)
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item4)
            }
        }
        if (mSingleTitleView != null && mSingleIconView != null) {
            mSingleTitleView.visibility = View.GONE
            mSingleIconView.visibility = View.GONE
        }
    }

    /**
     * Looks up the slot's icon and title the same way as hideSingleItem, makes both visible, then
     * binds the app into them.
     */
    fun showSingleItem(position: Int, appInfo: AppEntity?, mAppCornerMark: List<AppCornerMarkEntity>?, multiPhoneScrollView: LinearLayout, statisticsType: String?) {
        var mSingleIconView: BmRoundCardImageView? = null
        var mSingleTitleView: TextView? = null
        when (position) {
            0 -> {
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item1)
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item1)
            }
            1 -> {
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item2)
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item2)
            }
            2 -> {
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item3)
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item3)
            }
            3 -> {
                mSingleIconView = multiPhoneScrollView.findViewById(R.id.iv_special_single_item4)
                mSingleTitleView = multiPhoneScrollView.findViewById(R.id.tv_special_single_item4)
            }
        }
        if (mSingleIconView != null && mSingleTitleView != null) {
            mSingleIconView.visibility = View.VISIBLE
            mSingleTitleView.visibility = View.VISIBLE
            bindAppItem(appInfo, mAppCornerMark, mSingleIconView, mSingleTitleView, statisticsType)
        }
    }

    /**
     * A null app returns after showSingleItem has already made the slot visible, so the slot keeps
     * whatever it showed before.
     */
    fun bindAppItem(appInfo: AppEntity?, mAppCornerMark: List<AppCornerMarkEntity>?, mSingleIconView: BmRoundCardImageView, mSingleTitleView: TextView, statisticsType: String?) {
        if (appInfo == null) return
        mSingleTitleView.text = appInfo.name
        mSingleIconView.setIconImage(appInfo.icon)
        // Corner marks are set only when the list has entries.
        if (mAppCornerMark?.isNotEmpty() == true) mSingleIconView.setTagImage(mAppCornerMark)

        // One listener is shared by the icon and the title, so tapping either opens the same app.
        val appClick = View.OnClickListener {
            forwardAppClick(appInfo, this, statisticsType, it)
        }
        mSingleIconView.setOnClickListener(appClick)
        mSingleTitleView.setOnClickListener(appClick)
    }

    companion object {
        /**
         * Delegates directly to openTopicDetail, passing every argument through.
         */
        fun forwardTopicClick(topicInfo: BmHomeAppInfoEntity, context: Context, statisticsType: String?, view: View) {
            openTopicDetail(topicInfo, context, statisticsType, view)
        }

        /**
         * The click event is logged only when the topic has a name, but the page is opened either
         * way.
         */
        fun openTopicDetail(topicInfo: BmHomeAppInfoEntity, context: Context, statisticsType: String?, view: View) {
            val topicName = topicInfo.name
            if (topicName != null) {
                ClickReporter.logClick(statisticsType, "_进入专题详情", Statistics.Companion, context, topicName)
            }
            val bundle = Bundle()

            // The target page reads these keys from the Bundle; the topic id is passed as a string
            // under specialId and dataId as an int.
            bundle.putString("title", topicInfo.name)
            bundle.putInt("manage_dataid", topicInfo.dataId)
            bundle.putString("jump_common_list_filter", topicInfo.filter)
            bundle.putString("tdCodeName", topicInfo.describe)
            bundle.putString("imageurl", topicInfo.backgroundUrl)
            bundle.putString("specialId", topicInfo.id.toString())

            PageJumpUtil.openPage(context, topicInfo.jumpUrl, bundle)
        }

        /**
         * Delegates directly to openAppDetail, passing every argument through.
         */
        fun forwardAppClick(appInfo: AppEntity, provider: SpecialTopicMultipleGameProvider, statisticsType: String?, view: View) {
            openAppDetail(appInfo, provider, statisticsType, view)
        }

        /**
         * The provider is passed in to give access to its context for both the statistics call and
         * the page jump.
         */
        fun openAppDetail(appInfo: AppEntity, provider: SpecialTopicMultipleGameProvider, statisticsType: String?, view: View) {
            val appName = appInfo.name
            if (appName != null) {
                ClickReporter.logClick(statisticsType, "_进入专题详情", Statistics.Companion, provider.context, appName)
            }
            val bundle = Bundle()
            // The app id is converted to a string before it is stored under appId.
            bundle.putString("appId", appInfo.id.toString())
            PageJumpUtil.openPage(provider.context, appInfo.jumpUrl, bundle)
        }

        /**
         * Delegates directly to openMoreList, passing every argument through.
         */
        fun forwardMoreClick(multiTypeModel: HomeMultipleTypeModel, leftTitle: String?, provider: SpecialTopicMultipleGameProvider, view: View) {
            openMoreList(multiTypeModel, leftTitle, provider, view)
        }

        /**
         * Jump URL, dataId and filter all come from the first title entry, the same one whose
         * leftTitle labels the bar.
         */
        fun openMoreList(multiTypeModel: HomeMultipleTypeModel, leftTitle: String?, provider: SpecialTopicMultipleGameProvider, view: View) {
            val jumpUrl = multiTypeModel.title?.data?.get(0)?.jumpUrl
            val dataId = multiTypeModel.title?.data?.get(0)?.dataId
            val filter = multiTypeModel.title?.data?.get(0)?.filter
            if (leftTitle != null) {
                // The event key is built from the model with the "_更多" suffix, and the event is
                // sent only when a title text exists.
                Statistics.reportEvent(provider.context, PageKeyBuilder.buildKey(multiTypeModel, StringBuilder(), "_更多"), leftTitle)
            }
            val bundle = BundleUtils.createBundle("title", leftTitle)
            // manage_dataid is put only when dataId is non-null, so a target page sees the key as
            // absent instead of 0.
            dataId?.let { bundle.putInt("manage_dataid", it) }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }
}

/*
 * Renders a homepage "popular categories" block made of a title row and the CardView slots already
 * present in the layout, where each card's first child is an image. convert hides the whole block
 * when the model has no app entries. Otherwise it binds the title and walks the layout's cards,
 * filling card i from entry i and hiding any card past the entry count. Clicks on the title or on
 * an icon go through the companion functions, which record an event and open a jumpUrl with
 * PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

/**
 * 首页模板：热门分类
 */
class PopularCategoriesProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * The adapter matches this view type to send items to this provider.
     */
    override val itemViewType get() = 237
    override val layoutId get() = R.layout.bm_itemh_popular_categories

    /**
     * 模板标题：
     */
    private fun bindTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // Only the first title entry is read. With null or empty title data the container is made
        // INVISIBLE rather than GONE, so it still takes up its space.
        if (item.title?.data == null || item.title?.data?.size!! <= 0) {
            titleContainer?.visibility = View.INVISIBLE
            return
        }
        titleContainer?.visibility = View.VISIBLE

        val title = item.title?.data?.get(0)?.leftTitle
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tv_home_template_title, title)
        } else {
            helper.setText(R.id.tv_home_template_title, "")
        }

        // The title text is passed on as the event value, so onTitleClick skips event tracking
        // when leftTitle is null but still tracks an empty string.
        titleContainer?.setOnClickListener { onTitleClick(item, title, this@PopularCategoriesProvider, it) }
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        if (item == null || item.homeAppInfoDatas == null || item.homeAppInfoDatas?.size!! <= 0) {
            helper.setGone(R.id.popular_categories_layout, true)
            return
        }
        helper.setVisible(R.id.popular_categories_layout, true)
        bindTitle(helper, item)

        val layoutContainer = helper.getViewOrNull<LinearLayoutCompat>(R.id.popular_categories_layout)
        val homeAppInfoDatasSize = item.homeAppInfoDatas?.size ?: 0
        val childCount = layoutContainer?.childCount ?: 0
        // For example, with 4 cards and 2 entries, cards 0 and 1 are bound and cards 2 and 3
        // become GONE. With 6 entries, only the first 4 can appear, because the card count comes
        // from the layout.
        for (cardPosition in 0 until childCount) {
            val itemCardView = (layoutContainer?.getChildAt(cardPosition) as? CardView)
            val imageView = itemCardView?.getChildAt(0) as? AppCompatImageView
            // A child that is not a CardView with an AppCompatImageView first is skipped, and its
            // visibility is left as it was.
            if (imageView == null) continue

            if (cardPosition < homeAppInfoDatasSize) {
                itemCardView?.visibility = View.VISIBLE
                item.homeAppInfoDatas?.get(cardPosition)?.let {
                    bindAppIcon(imageView, it, item.statisticsType)
                }
            } else {
                itemCardView?.visibility = View.GONE
            }
        }
    }

    /**
     * The listener is replaced on every bind, so a recycled icon opens the entry it currently
     * shows.
     */
    fun bindAppIcon(iconImage: AppCompatImageView, menuData: BmHomeAppInfoEntity, eventValue: String?) {
        // 点击跳转
        iconImage.setOnClickListener { openMenuItem(this@PopularCategoriesProvider, eventValue, menuData, it) }
        ImageLoader2.loadCircleImage(context, menuData.icon, iconImage)
    }

    companion object {
        /**
         * 热门分类广告 标题点击事件
         */
        fun onTitleClick(item: HomeMultipleTypeModel, eventValue: String?, provider: PopularCategoriesProvider, v: View) {
            // The URL comes from the first title entry, or is null when there is no title data.
            // openPage is called with it either way.
            val jumpUrl = if (item.title == null || item.title?.data == null) null else item.title?.data?.get(0)?.jumpUrl
            // The event key is built from the item with the "_更多" suffix, and the title text is
            // the value.
            if (eventValue != null) EventTracker.onEventWithValue(provider.context, PageKeyBuilder.buildKey(item, StringBuilder(), "_更多"), eventValue)
            PageJumpUtil.openPage(provider.context, jumpUrl, null)
        }

        /**
         * 热门分类广告 点击item事件
         */
        fun openMenuItem(provider: PopularCategoriesProvider, eventValue: String?, menuData: BmHomeAppInfoEntity, v: View) {
            EventTracker.onEventWithValue(
                provider.context, eventValue, menuData.name
            )
            // The entry's name is passed to the opened page under the "title" key.
            val bundle = Bundle()
            bundle.putString("title", menuData.name)
            PageJumpUtil.openPage(provider.context, menuData.jumpUrl, bundle)
        }
    }
}

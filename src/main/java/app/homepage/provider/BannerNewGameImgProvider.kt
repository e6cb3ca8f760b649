/*
 * Binds a home-page row of view type 134 that shows the row's app entries in an image carousel.
 * convert sizes the carousel from one entry's adHeight, hands the whole list to a
 * BannerNewGameAdapter and styles the dot indicator. It routes each tapped page to
 * jumpToAppDetail, which checks the network, opens the entry's jumpUrl and logs an event tagged
 * with the row's statisticsType.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.BannerNewGameAdapter
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

class BannerNewGameImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    private val itemType = 134

    override val layoutId: Int = R.layout.bm_item_banner_new_game_container

    override val itemViewType: Int = itemType

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // Returns before touching any view when the row has no app list, so the carousel keeps
        // whatever an earlier bind set.
        if (model?.homeAppInfoDatas == null) return
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, BannerNewGameAdapter>>(R.id.banner_adv)
        val defaultHeight = DimenUtils.instance.dpToPxFromContext(this.context, 400f)
        var realHeight = defaultHeight
        var adHeight = 0
        if (model.homeAppInfoDatas != null) {
            val data = model.homeAppInfoDatas
            if (data != null && data.size > 0) {
                // sortedWith builds a new sorted copy, so the adapter below still gets the list in
                // its original order. Only the copy's first element supplies adHeight, and a null
                // element or null adHeight leaves adHeight at 0.
                data.sortedWith(AdHeightComparator())[0]?.adHeight?.let {
                    adHeight = it
                }
                // adHeight is read as dp and clamped: 800 gives 620dp, 500 gives 500dp, and 0 or a
                // negative value falls back to 400dp.
                realHeight = if (adHeight > 620) {
                    DimenUtils.instance.dpToPxFromContext(this.context, 620f)
                } else if (adHeight <= 0) {
                    DimenUtils.instance.dpToPxFromContext(this.context, 400f)
                } else {
                    DimenUtils.instance.dpToPxFromContext(this.context, adHeight.toFloat())
                }
            }
        }
        // 按最高的广告图高度设置轮播高度，限制在 400dp 到 620dp 之间

        val layoutParams: ViewGroup.LayoutParams? = banner.layoutParams
        layoutParams?.height = realHeight
        banner.layoutParams = layoutParams

        // A new adapter is built on every bind, so a reused holder shows this row's list rather
        // than an earlier one.
        val bannerAdapter = BannerNewGameAdapter(model.homeAppInfoDatas)
        banner.setAdapter(bannerAdapter)
        banner.setIndicator(RectangleIndicator(this.context))
        banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(5f))
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(5f))
        banner.setIndicatorHeight(BannerUtils.dp2px(5f))
        banner.setIndicatorSpace(BannerUtils.dp2px(6f))
        banner.setIndicatorSelectedColor(ContextCompat.getColor(this.context, R.color.color_f3f4f5))
        banner.setIndicatorNormalColor(ContextCompat.getColor(this.context, R.color.color_C4C4C4))
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

        val margins = IndicatorConfig.Margins()
        margins.bottomMargin = BannerUtils.dp2px(10f)
        banner.setIndicatorMargins(margins)
        banner.setIndicatorRadius(20)
        // The listener captures this bind's model, so a tap logs under the statisticsType of the
        // row currently shown.
        banner.setOnBannerListener { data, position ->
            if (data != null) {
                jumpToAppDetail(context, data, model.statisticsType)
            }
        }
    }


    /**
     * 跳转到APP详情页面
     */
    private fun jumpToAppDetail(
        context: Context,
        item: BmHomeAppInfoEntity?,
        statisticsType: String?
    ) {
        // The network check runs before the null check, so with no connection the toast appears
        // even for a null item.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        item ?: return
        // An entry with a null or empty jumpUrl does nothing on tap and sends no event.
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", item.jumpType)
            bundle.putString("name", item.name)
            bundle.putString("title", item.name)
            PageJumpUtil.openPage(context, item.jumpUrl, bundle)
            item.name?.let {
                // The event is sent only after the page is opened and only when the entry has a
                // name. A null statisticsType is written as the text null by the string template.
                EventTracker.helper.sendEventWithValue(context, "${statisticsType}_进入应用详情", it)
            }
        }
    }


}

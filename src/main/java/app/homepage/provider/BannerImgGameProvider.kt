/*
 * Binds a home-page list row of type 111 that shows the item's app entries in a gallery-style
 * cycling banner. convert sizes the banner from the entry with the largest adHeight and hands the
 * full list to a BoutiqueCyclePagerAdapter. Page clicks are routed through handleBannerClick to
 * openGameEntity, which checks the network, logs the click and opens the entry's jump URL.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.widget.banner.cyclebanner.BoutiqueCyclePagerAdapter
import com.youth.banner.Banner

import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils

import app.util3.NetworkUtils

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 *
 * 轮播图
 */
class BannerImgGameProvider() : BaseItemProvider<HomeMultipleTypeModel>() {
    override val layoutId get(): Int = R.layout.bm_item_banner_with_game_container
    override val itemViewType get(): Int = 111

    /**
     * Rows with null homeAppInfoDatas are left untouched. The height sort works on a new list from
     * sortedWith, so the adapter still receives the entries in their original order.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item ?: return
        item.homeAppInfoDatas ?: return
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, BoutiqueCyclePagerAdapter>>(R.id.banner)

        val dimenUtils =DimenUtils.instance
        var bannerRatioH = dimenUtils.dpToPxFromContext(context,266f)
        // 按照热区最大的那张图设置banner的高度
        item.homeAppInfoDatas?.run {
            if(isNotEmpty()){

                var firstImgRatio = item.homeAppInfoDatas?.sortedWith(AdHeightComparator())?.get(0)?.adHeight ?: 0
                // The largest adHeight is read as dp and clamped. For example, 520 gives 400dp and
                // 350 gives 350dp, while 0 or a negative value falls back to 266dp; the 266dp
                // default also stays when the list is empty.
                bannerRatioH = when {
                    firstImgRatio > 400 -> dimenUtils.dpToPxFromContext(context,400f)
                    firstImgRatio <= 0 -> dimenUtils.dpToPxFromContext(context,266f)
                    else -> dimenUtils.dpToPxFromContext(context,firstImgRatio.toFloat())
                }

            }
        }

        // 设置banner的高度
        val bannerParams = banner.layoutParams
        // If the banner has no layout params, the height is never applied. Assigning the params
        // back is what makes the view take the new height.
        bannerParams?.height = bannerRatioH
        banner.layoutParams = bannerParams

        // 设置适配器
        banner.setAdapter(BoutiqueCyclePagerAdapter(item.homeAppInfoDatas))
        // 轮播图参数
        banner.setBannerGalleryEffect(8, 8)
        banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // 轮播图点击回调
        banner.setOnBannerListener { data, position ->
            handleBannerClick(this, item, data, position)
        }
    }

    /**
     * 根据热区大小进行降序排序
     */
    class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
        /**
         * The arguments are swapped in compareValues, so a larger adHeight sorts first and index 0
         * holds the tallest entry.
         */
        override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity): Int {
            return compareValues(o2.adHeight, o1.adHeight)
        }
    }

    /**
     * The network check runs before the null check, so an offline click always shows the toast.
     * The event is logged only when a statisticsType is given, with an empty value for an unnamed
     * entry. Navigation happens only for a non-empty jumpUrl, and the name is passed as both name
     * and title.
     */
    private fun openGameEntity(context: Context, entity: BmHomeAppInfoEntity?, statisticsType: String?) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }

        if (entity == null) return

        if (statisticsType != null) {
            EventTracker.sendEventWithValue(context, statisticsType, entity.name ?: "")
        }
        if (!TextUtils.isEmpty(entity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", entity.jumpType)
            bundle.putString("name", entity.name)
            bundle.putString("title", entity.name)
            PageJumpUtil.openPage(context, entity.jumpUrl, bundle)
            entity.name?.let { ClickReporter.report(statisticsType, "_进入应用详情", EventTracker, context, it) }
        }
    }

    private companion object {

        fun handleBannerClick(provider: BannerImgGameProvider, item: HomeMultipleTypeModel, data: BmHomeAppInfoEntity?, position: Int) {
            if (data != null) {
                provider.openGameEntity(provider.context, data, item.statisticsType)
            }
        }
    }

}

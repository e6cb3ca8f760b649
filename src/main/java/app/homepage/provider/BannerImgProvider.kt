/*
 * Renders a home-page item as a gallery-style image carousel whose height follows the tallest ad
 * in the item, and opens the tapped ad's page. convert sizes the Banner view, gives it a new
 * BannerGalleryAdapter over the item's entries and sends clicks to onBannerClick, which hands the
 * entity to openBannerEntity. Opening checks the network first, then records a statistics event,
 * then navigates through PageJumpUtil with a Bundle built from the entity.
 */
package app.homepage.provider

import android.content.Context
import android.text.TextUtils
import android.os.Bundle
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.BannerGalleryAdapter
import com.youth.banner.Banner

class BannerImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int {
        return 110
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_banner_img
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        if (item == null || item.homeAppInfoDatas == null) return
        val list = item.homeAppInfoDatas
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, BannerGalleryAdapter>>(R.id.banner)
        // 121dp is the default height, kept as is when the list is empty.
        var bannerHeight = DimenUtils.dpToPxFromContext(context, 121f)
        if (!list.isNullOrEmpty()) {
            // 按广告高度降序排列
            val sortedList = list.sortedByDescending { it.adHeight }
            // Sorting in descending order puts the tallest ad first, so the banner is sized to fit
            // the tallest image.
            val firstItem = sortedList[0]
            val adHeight = firstItem?.adHeight ?: 0
            // The height is clamped: an adHeight of 400 gives 320dp, 0 or a negative value gives
            // 121dp, and 200 is used as 200dp.
            bannerHeight = when {
                adHeight > 320 -> {
                    DimenUtils.dpToPxFromContext(context, 320f)
                }
                adHeight <= 0 -> {
                    DimenUtils.dpToPxFromContext(context, 121f)
                }
                else -> {
                    DimenUtils.dpToPxFromContext(context, adHeight.toFloat())
                }
            }
        }

        val layoutParams = banner.layoutParams
        layoutParams?.let { it.height = bannerHeight }
        // The params are assigned back after the height change so that the view lays itself out
        // again at the new height.
        banner.layoutParams = layoutParams
        val adapter = BannerGalleryAdapter(list)
        banner.setAdapter(adapter)
        banner.setBannerGalleryEffect(8, 8)
        // data is the entry on the tapped page, and item is captured so the click uses this bind's
        // statisticsType.
        banner.setOnBannerListener { data, _ ->
            onBannerClick(this, item, data)
        }
    }

    private fun onBannerClick(
        provider: BannerImgProvider,
        item: HomeMultipleTypeModel,
        homeAppInfoEntity: BmHomeAppInfoEntity?
    ) {
        if (homeAppInfoEntity == null) return
        openBannerEntity(provider.context, homeAppInfoEntity, item.statisticsType)
    }

    private fun openBannerEntity(context: Context, homeAppInfoEntity: BmHomeAppInfoEntity?, statisticsType: String?) {
        // The network check comes first, so a tap while offline only shows a toast and sends no
        // event.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (homeAppInfoEntity == null) return
        // The event is recorded before navigation and even when jumpUrl is empty; a null name is
        // sent as an empty string.
        statisticsType?.let {
            EventTracker.sendEventWithValue(context, it, homeAppInfoEntity.name ?: "")
        }
        // No page opens for a null or empty jumpUrl; the name goes into the Bundle as both name
        // and title.
        if (!TextUtils.isEmpty(homeAppInfoEntity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", homeAppInfoEntity.jumpType)
            bundle.putString("name", homeAppInfoEntity.name)
            bundle.putString("title", homeAppInfoEntity.name)
            PageJumpUtil.openPage(context, homeAppInfoEntity.jumpUrl, bundle)
        }
    }
}

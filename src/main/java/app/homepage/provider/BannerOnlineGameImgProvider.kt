/*
 * Renders a home-feed row as an image carousel of game entries, with its height taken from the
 * entries themselves. convert sorts a copy of the list to find the tallest adHeight, clamps it,
 * applies it to the banner's layout height, and then hands the unsorted list to
 * BannerGalleryAdapter. A tap goes from the banner listener through onBannerClick to
 * openGameDetail, which checks connectivity, records an event and opens the entry's jumpUrl.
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
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.BannerGalleryAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.util.Comparator

class BannerOnlineGameImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType: Int
        get() = 161

    override val layoutId: Int
        get() = R.layout.bm_item_banner_online_game_img

    override fun convert(holder: BaseViewHolder, data: HomeMultipleTypeModel) {
        if (data == null || data.homeAppInfoDatas == null) {
            return
        }
        val banner = holder.getView<Banner<BmHomeAppInfoEntity, BannerGalleryAdapter>>(R.id.banner)

        // The 182dp default is kept when the list is empty.
        var adHeight = DimenUtils.instance.dpToPxFromContext(context, 182f)

        data.homeAppInfoDatas?.let { datas ->
            if (datas.size > 0) {
                // Sorting a copy puts the tallest entry first, while the banner still shows the
                // original order; this local data shadows the row model only inside this block.
                val data = datas.sortedWith(AdHeightComparator())
                //从list里面获取高度
                adHeight = data[0]?.adHeight ?: 0
                // adHeight is read as dp and clamped before conversion to pixels: 400 gives 320dp,
                // 0 or a negative value gives the 182dp default, and 200 stays 200dp.
                adHeight =
                    if (adHeight > 320) {
                        DimenUtils.instance.dpToPxFromContext(context, 320f)
                    } else if (adHeight <= 0) {
                        DimenUtils.instance.dpToPxFromContext(context, 182f)
                    } else {
                        DimenUtils.instance.dpToPxFromContext(
                            context,
                            adHeight.toFloat()
                        )
                    }
            }
        }
        val params = banner.layoutParams
        if (params != null) {
            params.height = adHeight
        }
        // Assigning layoutParams again requests a layout, so the changed height takes effect.
        banner.layoutParams = params

        banner.setAdapter(BannerGalleryAdapter(data.homeAppInfoDatas))
        banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        banner.setIndicator(RectangleIndicator(context))
        // The listener forwards the tapped entry together with the row's statisticsType; position
        // is passed along but not used.
        banner.setOnBannerListener(OnBannerListener<BmHomeAppInfoEntity> { data2: BmHomeAppInfoEntity?, position: Int ->
            onBannerClick(this, data, data2, position)
        })
    }

    private fun openGameDetail(context: Context, data: BmHomeAppInfoEntity?, sa: String?) {
        // When offline, a tap only shows a toast and opens nothing.
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (data == null) return
        // Tracking is skipped when statisticsType is null, and a missing name is sent as an empty
        // string.
        sa?.let { EventTracker.helper.sendEventWithValue(context, it, data.name ?: "") }

        // An entry with no jumpUrl is still tracked but opens no page.
        if (!TextUtils.isEmpty(data.jumpUrl)) {
            val bundle = Bundle().apply {
                putInt("jumpType", data.jumpType)
                putString("name", data.name)
                putString("title", data.name)
            }
            PageJumpUtil.openPage(context, data.jumpUrl, bundle)
        }
    }

    companion object {
        fun onBannerClick(
            provider: BannerOnlineGameImgProvider,
            data: HomeMultipleTypeModel,
            data2: BmHomeAppInfoEntity?,
            position: Int
        ) {
            data2?.let {
                provider.openGameDetail(provider.context, it, data.statisticsType)
            }
        }
    }

    /**
     * Orders entries from the largest adHeight to the smallest, because o2 is compared against o1.
     */
    class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
        override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity): Int {
            return o2.adHeight.compareTo(o1.adHeight)
        }
    }

}

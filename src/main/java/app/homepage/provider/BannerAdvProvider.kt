/*
 * Binds a home-list row of item type 131 to a carousel of ad entries. convert sizes the carousel
 * from the largest adHeight in the row's list, found by sorting with AdHeightComparator. It then
 * installs a BannerAdvAdapter and a rectangle indicator, and sends taps to onAdClick. onAdClick
 * checks the network, records an event when the row has a statistics type, and opens the entry's
 * jumpUrl with the jump type and name. The autoPlay flag is shared across binds: a bind made while
 * it is true stops the carousel and posts a start one second later, and that start clears the
 * flag.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.BannerAdvAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 首页广告横幅
 */
class BannerAdvProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    //首次绑定时延迟启动轮播
    var autoPlay = true

    private fun onAdClick(context: Context, appInfo: BmHomeAppInfoEntity?, statisticsType: String?) {
        // Without a network, a toast is shown and nothing is tracked or opened, even for a null
        // entry.
        if (!NetworkUtils.instance.isAvailable) {
            ToastUtils.show(context, context.getString(R.string.network_err))
            return
        }
        if (appInfo == null) return
        // The event is sent only when the row has a statistics type; a null name is sent as an
        // empty string.
        if (statisticsType != null) {
            EventTracker.helper.sendEventWithValue(context, statisticsType, appInfo.name ?: "")
        }

        // Only a non-empty jumpUrl opens a page, and both "name" and "title" carry the entry name.
        if (!TextUtils.isEmpty(appInfo.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", appInfo.jumpType)
            bundle.putString("name", appInfo.name)
            bundle.putString("title", appInfo.name)
            PageJumpUtil.openPage(context, appInfo.jumpUrl, bundle)
        }
    }

    override val itemViewType get() = 131
    override val layoutId get() = R.layout.bm_item_banner_adv

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        // A row with no list returns here, so the banner is neither resized nor given a new
        // adapter.
        if (data?.homeAppInfoDatas == null) return
        val banner = helper.getView(R.id.banner_adv) as Banner<BmHomeAppInfoEntity, BannerAdvAdapter>

        //横幅布局初始高度,px
        var initHeight = DimenUtils.instance.dpToPxFromContext(context,100f)

        //根据配置高度动态调整横幅高度且不超过最大高度
        if (data.homeAppInfoDatas != null && (data.homeAppInfoDatas?.size ?: 0) > 0) {
            // Sorting a copy in descending adHeight order puts the largest height first; for
            // example, heights 120, 400 and 80 yield 400.
            val listSort = data.homeAppInfoDatas?.sortedWith(AdHeightComparator())
            val adHeight = listSort?.get(0)?.adHeight ?: 0
            // Heights above 328 are capped at 328dp and heights of zero or less fall back to
            // 100dp. Any other height is used as dp, so 400 becomes 328dp and 150 becomes 150dp in
            // pixels.
            initHeight = when {
                adHeight > 328 -> DimenUtils.instance.dpToPxFromContext(context,328f)
                adHeight <= 0 -> DimenUtils.instance.dpToPxFromContext(context,100f)
                else -> DimenUtils.instance.dpToPxFromContext(context,adHeight.toFloat())
            }
        }
        // Assigning layoutParams back to the banner makes the new height take effect.
        val params = banner.layoutParams
        params?.height = initHeight
        banner.layoutParams = params


        // The listener ignores null items and casts the clicked item to BmHomeAppInfoEntity;
        // statisticsType is taken from the row bound in this call.
        banner.setAdapter(BannerAdvAdapter(data.homeAppInfoDatas))
                .setOnBannerListener { app, _ -> if (app != null) onAdClick(context, app as BmHomeAppInfoEntity, data.statisticsType) }
                .setIndicator(RectangleIndicator(context))
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(8F))
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(4F))
        banner.setIndicatorHeight(BannerUtils.dp2px(4F))
        banner.setIndicatorSpace(BannerUtils.dp2px(2F))
        banner.setIndicatorSelectedColor(-0xff7601)
        banner.setIndicatorNormalColor(-0x3b3b3c)
        banner.setIndicatorRadius(4)

        // autoPlay stays true only until the first delayed start has run, so later binds neither
        // stop nor restart the carousel here.
        if (autoPlay) {
            banner.stop()
            banner.postDelayed({
                banner.start()
                autoPlay = false
            }, 1000)
        }
    }
}

/*
 * Binds the banner row: convert gives the row's Banner a BannerCommunityAdapter over the model's
 * banners, a rectangle indicator and a click listener. A click with data passes through
 * dispatchBannerClick and handleBannerClick to openUrl. openUrl sends a tracking event carrying
 * the entry's ad name, then opens the entry's jump URL.
 */
package app.community.items

import android.content.Context
import android.view.ViewGroup
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityBannerEntity
import com.torvenix.community.bean.CommunityMultipleTypeModel
import com.torvenix.community.ui.adapter.BannerCommunityAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider

class BannerItem : BaseItemProvider<CommunityMultipleTypeModel>() {

    override val itemViewType: Int
        get() = 200

    override val layoutId: Int
        get() = R.layout.item_type_banner

    override fun convert(helper: BaseViewHolder, model: CommunityMultipleTypeModel) {
        model ?: return
        val banner = helper.getViewOrNull<Banner<CommunityBannerEntity, BannerCommunityAdapter>>(R.id.banner)
        // A new adapter is built on every bind, so a recycled banner shows the current model's
        // list rather than the one it held before.
        banner?.setAdapter(BannerCommunityAdapter(model.banners))
        banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        banner?.setIndicator(RectangleIndicator(context))
        // The listener may hand over null data; dispatchBannerClick drops it, so handleBannerClick
        // and openUrl only ever get a real entry from this path.
        banner?.setOnBannerListener { data, _ -> dispatchBannerClick(data) }
    }

    private fun dispatchBannerClick(data: CommunityBannerEntity?) {
        if (data == null) {
            return
        }
        handleBannerClick(data)
    }

    private fun handleBannerClick(data: CommunityBannerEntity) {
        openUrl(context, data.jumpUrl, data.adName)
    }

    /**
     * The event is sent before the page is opened, so a click is tracked even if the jump URL is
     * null or opens nothing.
     */
    fun openUrl(context: Context?, jumpUrl: String?, adName: String?) {
        EventTracker.helper.sendEventWithValue(context, "社区主页_banner点击", adName)
        PageJumpUtil.openPage(context, jumpUrl, null)
    }
}

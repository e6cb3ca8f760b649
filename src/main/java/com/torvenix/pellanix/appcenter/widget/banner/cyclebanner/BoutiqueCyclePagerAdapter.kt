/*
 * Turns a list of home-page entries into banner pages. Each page shows a background image loaded
 * through Fresco. When an entry carries app info, the page also shows an overlay with the app's
 * icon, corner marks, name and up to two tag labels. The banner library calls onCreateHolder to
 * inflate the item layout into a BannerViewHolder, which looks up its child views once, and then
 * calls onBindView to fill those views for each entry. Entries without app info hide the overlay.
 */
package com.torvenix.pellanix.appcenter.widget.banner.cyclebanner

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * Banner 适配器
 */
class BoutiqueCyclePagerAdapter(datas: List<BmHomeAppInfoEntity>?) :
    BannerAdapter<BmHomeAppInfoEntity, BoutiqueCyclePagerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(holder: BannerViewHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        // Autoplay makes animated images at imgUrl start as soon as they load.
        val controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl)
            .build()
        holder.bgImage.controller = controller
        data?.appInfo?.let {
            holder.iconImage.setIconImage(it.app?.icon)
            holder.iconImage.setTagImage(it.appCornerMarks)
            holder.nameText.text = it.app?.name
            // When tags are null or empty both labels are hidden.
            if (it.tags!=null&&(it.tags?.size ?: 0)>0){
                // Tags are matched to labels by index. One tag shows label1 and hides label2. With
                // three tags, both labels show tags 0 and 1, and any tag after the second is never
                // displayed.
                listOf(holder.label1, holder.label2).forEachIndexed { index, label ->
                    if (index < (it.tags?.size ?: 0)) {
                        label.visibility = View.VISIBLE
                        label.text = it.tags?.get(index)?.name
                    } else {
                        label.visibility = View.GONE
                    }
                }
            } else {
                holder.label1.visibility = View.GONE
                holder.label2.visibility = View.GONE
            }
            holder.appInfoLayout.visibility = View.VISIBLE
        } ?: run {
            // Both branches set the overlay's visibility because holders are reused. Without this,
            // a page bound after an entry that had app info would keep that entry's overlay
            // visible.
            holder.appInfoLayout.visibility = View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val bannerView = BannerUtils.getView(parent, R.layout.bm_item_banner_with_game)
        // The !! throws if BannerUtils.getView returns null for this layout.
        return BannerViewHolder(bannerView!!)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bgImage: SimpleDraweeView = view.findViewById(R.id.iv_banner_with_game_bg)
        var appInfoLayout: RelativeLayout = view.findViewById(R.id.relative_app_info)
        val iconImage: BmRoundCardImageView = view.findViewById(R.id.iv_banner_with_game_icon)
        val nameText: TextView = view.findViewById(R.id.tv_banner_with_game_name)
        val label1: TextView = view.findViewById(R.id.tv_banner_with_game_label1)
        val label2: TextView = view.findViewById(R.id.tv_banner_with_game_label2)
    }
}

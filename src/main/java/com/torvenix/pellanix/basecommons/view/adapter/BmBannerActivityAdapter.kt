/*
 * Shows a carousel of activity entries, loading one image per page into a circular image view. The
 * isMine flag is fixed at construction and decides, for every page, whether the entity's banner or
 * its commentImg is shown. BannerAdapter creates each holder through onCreateHolder and then calls
 * onBindView for the page being shown.
 */
package com.torvenix.pellanix.basecommons.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader2
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * The data list can be null; it is passed unchanged to BannerAdapter.
 */
class BmBannerActivityAdapter(
    datas: MutableList<BmActivityEntity>?,
    val isMine: Boolean
) : BannerAdapter<BmActivityEntity, BmBannerActivityAdapter.ImageHolder>(datas) {

    @SuppressLint("CheckResult")
    override fun onBindView(
        holder: ImageHolder,
        data: BmActivityEntity,
        position: Int,
        size: Int
    ) {
        val context = holder.itemView.context

        // Each bind reloads the image, so a reused holder never keeps the previous page's picture.
        ImageLoader2.loadCircleImage(
            context,
            if (isMine) { data.banner } else { data.commentImg},
            holder.bannerImage
        )

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The item view is built through BannerUtils.getView, not a direct inflate, so the banner
        // library gets the root layout it expects.
        val inflate: View = BannerUtils.getView(parent, R.layout.item_bm_banner_activity)
        return ImageHolder(inflate)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.img_banner)
    }
}

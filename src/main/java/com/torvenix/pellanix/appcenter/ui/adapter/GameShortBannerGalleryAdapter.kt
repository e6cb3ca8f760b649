/*
 * Feeds app screenshots into a banner carousel. onCreateHolder inflates a gallery image layout
 * into an ImageHolder, and onBindView loads each screenshot's URL into that holder's image through
 * ImageLoader2's circle loader.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class GameShortBannerGalleryAdapter (datas: MutableList<AppScreenshotsEntity>?) :
    BannerAdapter<AppScreenshotsEntity, GameShortBannerGalleryAdapter.ImageHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.bm_item_banner_gallery_img)
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.img_banner)
    }

    @SuppressLint("CheckResult")
    override fun onBindView(
        holder: ImageHolder,
        data: AppScreenshotsEntity?,
        position: Int,
        size: Int,
    ) {
        // A null entry passes a null URL to the loader. The return value of the load call is
        // ignored, which is what the CheckResult lint suppression covers.
        ImageLoader2.loadCircleImage(
            holder.itemView.context,
            data?.url,
            holder.bannerImage
        )
    }
}

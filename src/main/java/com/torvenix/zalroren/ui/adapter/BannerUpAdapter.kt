/*
 * Feeds a banner carousel with UpBannerEntity items. Each page inflates item_banner_up_img and
 * binds its SimpleDraweeView to the item's image URL through a Fresco controller, with animations
 * set to start on their own. The BannerAdapter base decides when ImageHolder pages are created and
 * bound.
 */
package com.torvenix.zalroren.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.UpBannerEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.facebook.drawee.backends.pipeline.Fresco

class BannerUpAdapter(bannerList: List<UpBannerEntity>?) :
    BannerAdapter<UpBannerEntity, BannerUpAdapter.ImageHolder>(bannerList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.item_banner_up_img)
        return ImageHolder(view!!)
    }

    @SuppressLint("CheckResult")
    override fun onBindView(holder: ImageHolder, data: UpBannerEntity?, position: Int, size: Int) {
        // A new controller is built on every bind. When data is null, the URI passed to it is null
        // as well.
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(data?.imgUrl)
            .build()
        holder.imageView.controller = controller
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: SimpleDraweeView = view.findViewById(R.id.img_banner)
    }
}

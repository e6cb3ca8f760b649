/*
 * Supplies image pages to a banner view. onCreateHolder inflates the page layout through
 * BannerUtils and keeps its SimpleDraweeView in ImageHolder. onBindView then points that view at
 * each entity's image URI through a newly built controller.
 */
package com.torvenix.community.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityBannerEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import app.image.ControllerBuilderFactory

/***
 * 社区的banner
 */
class BannerCommunityAdapter(data: List<CommunityBannerEntity>?) :
    BannerAdapter<CommunityBannerEntity, BannerCommunityAdapter.ImageHolder>(data) {

    override fun onBindView(holder: ImageHolder, bannerEntity: CommunityBannerEntity, position: Int, size: Int) {
        // A new controller is built on every bind, with animation autoplay on, so animated images
        // start playing once loaded.
        val controller = ControllerBuilderFactory.newControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(bannerEntity.image)
            .build()
        // Assigning the controller replaces whatever request the recycled holder's view had
        // before.
        holder.image.controller = controller
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.item_banner_community_img)
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The image view is looked up once per holder, so binds do not search the view tree.
         */
        val image: SimpleDraweeView = view.findViewById(R.id.img_banner)
    }
}

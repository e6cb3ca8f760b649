/*
 * Provides gallery-style banner pages that each show one entity's imgUrl. onCreateHolder inflates
 * bm_item_banner_gallery_img, and ImageHolder finds the img_banner view inside it, so the root can
 * be any view. onBindView gives that image a Fresco controller that autoplays animations.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerGalleryAdapter(datas: List<BmHomeAppInfoEntity>?) : BannerAdapter<BmHomeAppInfoEntity, BannerGalleryAdapter.ImageHolder>(datas) {

    @SuppressLint("CheckResult")
    override fun onBindView(holder: ImageHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        holder.let {
            // The controller is rebuilt on each bind, so a reused page always shows the URL of the
            // item now bound.
            val abstractDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
            it.imageView.controller = abstractDraweeController
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.bm_item_banner_gallery_img)
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The lookup runs once when the holder is created, so binds reuse it; the layout must
         * contain img_banner as a SimpleDraweeView.
         */
        val imageView: SimpleDraweeView = view.findViewById(R.id.img_banner)
    }

}

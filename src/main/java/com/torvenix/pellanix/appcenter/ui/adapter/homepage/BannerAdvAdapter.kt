/*
 * Provides banner pages that each show one entity's imgUrl as an image. onCreateHolder inflates
 * bm_item_banner_adv_img, and ImageHolder takes that root view as the image. onBindView then gives
 * the holder a Fresco controller for the URL, with animated images set to play on their own.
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

class BannerAdvAdapter(datas: List<BmHomeAppInfoEntity>?) : BannerAdapter<BmHomeAppInfoEntity, BannerAdvAdapter.ImageHolder>(datas) {

    @SuppressLint("CheckResult")
    override fun onBindView(holder: ImageHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        holder.let {
            // A new controller is built on every bind, so a reused holder switches to the current
            // item's URL; if data is null, setUri gets null.
            val abstractDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
            it.imageView.controller = abstractDraweeController
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.bm_item_banner_adv_img) as SimpleDraweeView
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The whole item view is cast, so the layout's root must be a SimpleDraweeView or holder
         * creation throws.
         */
        var imageView: SimpleDraweeView = view as SimpleDraweeView
    }

}

/*
 * Feeds a banner with local images: each page inflates item_follow_guide and loads its data item
 * into image_view. onBindView casts every item to Int, so the list must hold drawable resource
 * ids; any other type throws ClassCastException when the page is bound.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader2
import com.torvenix.pellanix.usercenter.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerGuideAdapter(imageList: List<Any>) : BannerAdapter<Any, BannerGuideAdapter.ImageHolder>(imageList) {
    //自定义的布局
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView: View = BannerUtils.getView(parent, R.layout.item_follow_guide)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Any, position: Int, size: Int) {
        //绑定
        bindImage(holder, data as Int, position, size)
    }

    @SuppressLint("CheckResult")
    private fun bindImage(holder: ImageHolder, image: Int, position: Int, size: Int) {
        ImageLoader2.loadResourceImageFit(holder.itemView.context, image, holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        var imageView: AppCompatImageView = itemView.findViewById(R.id.image_view)
    }
}

/*
 * Binds each Photo to the image view of the item_photo layout, loading its uri with Glide and a
 * cross-fade.
 */
package com.huantansheng.easyphotos.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.R
import com.huantansheng.easyphotos.models.album.entity.Photo

class CustomPhotosAdapter : BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_photo, null) {

    public override fun convert(holder: BaseViewHolder, item: Photo) {
        // getViewOrNull gives null when the row has no image_view, so the load is skipped rather
        // than throwing.
        holder.getViewOrNull<AppCompatImageView>(R.id.image_view)?.let {
            Glide.with(it.context).load(item.uri).transition(DrawableTransitionOptions.withCrossFade()).into(it)
        }

    }

}

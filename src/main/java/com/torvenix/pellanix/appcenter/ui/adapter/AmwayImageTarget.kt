/*
 * Sizes a feed cover to a fixed column width before it is drawn. HomeAmwayWallAdapter loads the
 * first post image as a Bitmap into this target. The target reads the bitmap's dimensions and sets
 * the cover view's width and its height to keep the aspect ratio. It then asks Glide to load the
 * same address into the view at that size. On failure the cover gets a 160 by 120 dp box and the
 * error drawable.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.common.DimenUtils
import app.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity

class AmwayImageTarget(val holder:BaseViewHolder,val adapter: HomeAmwayWallAdapter, val entity: BmHomeAppInfoEntity):SimpleTarget<Bitmap>(){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val iv_cover = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
        val layoutParams = iv_cover?.layoutParams
        // The column is half the screen width less 40 pixels, so a 1080 pixel wide screen gives
        // (1080 - 40) / 2 = 520.
        val width = (ScreenUtils.getScreenWidth(adapter.context) - 40) / 2
        layoutParams?.width = width
        // The + .0f makes this a float division, since integer division would give 1 for 520 /
        // 400; a 400 by 300 bitmap gets a factor of 1.3 and a height of 390.
        val bW = (width + .0f) / resource.width
        layoutParams?.height = (resource.height * bW).toInt()
        val imageView = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
        imageView?.layoutParams = layoutParams
        Glide.with(adapter.context)
            .load(entity.posts?.firstImgUrl)
            .placeholder(com.torvenix.pellanix.basecommons.R.drawable.icon_color_f4f4f4)
            .override(layoutParams?.width?:160,layoutParams?.height?:120)
            .into(holder.getView<ImageView>(R.id.iv_game_image))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val iv_cover = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
        val layoutParams = iv_cover?.layoutParams
        layoutParams?.width = DimenUtils.dpToPx(adapter.context, 160F)
        layoutParams?.height = DimenUtils.dpToPx(adapter.context, 120F)
        val imageView = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
        imageView?.layoutParams = layoutParams
        imageView?.setImageDrawable(errorDrawable)
    }

}

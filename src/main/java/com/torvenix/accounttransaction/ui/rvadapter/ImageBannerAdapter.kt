/*
 * Binds banner images whose card width follows the picture's shape. Each row starts a Glide bitmap
 * load into a BannerImageTarget. Once the bitmap arrives, the target sizes the image to a wide or
 * narrow slot, adjusts the card's right margin and then displays the URL through ImageLoader2. The
 * current load's target is kept as a tag on the card view, so binding a recycled row first cancels
 * the previous row's request. A failed load falls back to the wide slot and shows the error
 * drawable.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.pellanix.accounttransaction.R

import app.common.DimenUtils
import app.common.ImageLoader2

class ImageBannerAdapter :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.treasure_detail_img_banner) {
    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val image = holder.getView<ImageView>(R.id.img)
        val cardView = holder.getView<CardView>(R.id.cv_image_layout)
        (cardView.getTag(R.id.cv_image_layout) as? BannerImageTarget)?.let {
            Glide.with(context).clear(it)
        }
        val target = Glide.with(context)
            .asBitmap()
            .load(item.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_color_f4f4f4)
            .into(BannerImageTarget(
                imageView = image,
                cardView = cardView,
                adapter = this,
                bean = item
            ))
        cardView.setTag(R.id.cv_image_layout, target)
    }

    /**
     * Holds the views and the item for one load. It sizes views only through their layout params,
     * which it casts to a FrameLayout child for the image and a RecyclerView row for the card.
     */
    private class BannerImageTarget(
        private val imageView: ImageView,
        private val cardView: CardView,
        private val adapter: ImageBannerAdapter,
        private val bean: ImageBean
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(
            bitmap: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            // 获取 ImageView 的布局参数
            val layoutParams =
                imageView.layoutParams as FrameLayout.LayoutParams
            val cardViewLayoutParams =
                cardView.layoutParams as RecyclerView.LayoutParams
            // Only strictly wider images take the wide slot. An 800x600 image gives 298dp width
            // and a 12dp margin, while 600x800 and a square 500x500 both give 107dp and 8dp.
            // Height is 167dp in every case.
            if (imageWidth > imageHeight) {
                layoutParams.width = DimenUtils.dpToPx(adapter.context,298f)
                cardViewLayoutParams.rightMargin = DimenUtils.dpToPx(adapter.context,12f)
            } else {
                cardViewLayoutParams.rightMargin = DimenUtils.dpToPx(adapter.context,8f)
                layoutParams.width = DimenUtils.dpToPx(adapter.context,107f)

            }
            layoutParams.height = DimenUtils.dpToPx(adapter.context,167f)
            // 应用新的布局参数
            cardView.layoutParams = cardViewLayoutParams
            imageView.layoutParams = layoutParams
            // The bitmap is used only for its size; the picture shown comes from a second load of
            // the same URL.
            ImageLoader2.loadImageDefault(adapter.context,bean.url,imageView)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // 无需处理
        }

        /**
         * Uses the same dimensions as the wide branch of onResourceReady.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // 使用横图尺寸并显示传入的图片
            val layoutParams =
                imageView.layoutParams as FrameLayout.LayoutParams
            val cardViewLayoutParams =
                cardView.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = DimenUtils.dpToPx(adapter.context,298f)
            cardViewLayoutParams.rightMargin = DimenUtils.dpToPx(adapter.context,12f)
            layoutParams.height = DimenUtils.dpToPx(adapter.context,167f)
            imageView.layoutParams = layoutParams
            cardView.layoutParams = cardViewLayoutParams
            imageView.setImageDrawable(errorDrawable)
        }
    }
}

/*
 * Shows the images attached to a comment and opens a full-screen viewer at the tapped image.
 * imageUrls is filled once in init from the list passed to the constructor, and nothing here
 * updates it later. The viewer's start index is the holder's adapter position, so it assumes the
 * rows and imageUrls are in the same order.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.view.View
import android.widget.ImageView
import app.common.ImageLoadCallback
import app.common.ImageLoader2
import app.dialog2.DialogFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo
import app.adapter.AdapterExtension

class CommentAdapter(data: MutableList<CommentFileListInfo>?) :
    BaseQuickAdapter<CommentFileListInfo, BaseViewHolder>(R.layout.item_comment_img, data),
    AdapterExtension {
    /**
     * Holds the image URLs in the order of the constructor data; null or empty data leaves it
     * empty.
     */
    val imageUrls = arrayListOf<String>()
    init {
        if (data != null && data.isNotEmpty()) {
            for (item in data) {
                imageUrls.add(item.url)
            }
        }
    }
    companion object {
        /**
         * Creates a fresh ImageView as the viewer's source view. The viewer opens at
         * bindingAdapterPosition in imageUrls, and its callback points the source view back at
         * that same ImageView.
         */
        private fun openImageViewer(commentAdapter: CommentAdapter, holder: BaseViewHolder, view: View) {
            var popImageView = ImageView(commentAdapter.context)
            DialogFactory.showImageViewer(commentAdapter.context,
                popImageView,
                holder.bindingAdapterPosition,
                commentAdapter.imageUrls,
                { imageViewerPopupView, _ -> imageViewerPopupView.updateSrcView(popImageView) },
                ImageLoadCallback()).show()
        }
    }

    override fun convert(helper: BaseViewHolder, item: CommentFileListInfo) {
        // The image is loaded and the click listener attached only when the row has the
        // id_comment_img view; the listener is replaced on every bind.
        ImageLoader2.loadImageWithSizes(context, item.url,
            helper.getViewOrNull<ImageView>(R.id.id_comment_img), 4, R.color.color_f4f4f4)
        helper.getViewOrNull<ImageView>(R.id.id_comment_img)?.let {
            it.setOnClickListener { view ->
                openImageViewer(this, helper, view)
            }
        }
    }
}

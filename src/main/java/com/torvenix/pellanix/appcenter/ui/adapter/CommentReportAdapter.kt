/*
 * Shows comment images in a list and opens a full-screen viewer when one is tapped. The URL list
 * given to the viewer is copied from the constructor data once, in init. The tapped row's position
 * is used as an index into that copy. Rows added to the adapter later still load their images, but
 * their URLs are not in the copy.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo
import app.common.ImageLoadCallback
import app.common.ImageLoader2
import app.dialog2.DialogFactory
import app.adapter.AdapterModule

class CommentReportAdapter(data: MutableList<CommentFileListInfo>?) : BaseQuickAdapter<CommentFileListInfo, BaseViewHolder>(R.layout.item_comment_report, data), AdapterModule {
    private val imageUrls = ArrayList<String>()

    init {
        data?.let {
            if (it.size>0){
                for (item in it){
                    imageUrls.add(item.url)
                }
            }
        }


    }


    override fun convert(
        holder: BaseViewHolder,
        item: CommentFileListInfo
    ) {
        // Loads the item's URL into the row's image view, passing 4 and a light colour resource as
        // the extra arguments.
        ImageLoader2.loadImageWithSizes(context, item.url,
            holder.getViewOrNull<ImageView>(R.id.id_comment_img),4,R.color.color_f4f4f4)
        holder.getViewOrNull<ImageView>(R.id.id_comment_img)?.setOnClickListener {
            val bigImageView = ImageView(context)

            // The row's binding position is the starting index into imageUrls; the callback sets
            // bigImageView as the popup's source view.
            DialogFactory.showImageViewer(
                this@CommentReportAdapter.context,
                bigImageView,
                holder.bindingAdapterPosition,
                imageUrls,
                { popupView, _ ->
                    popupView.updateSrcView(bigImageView)
                },
                ImageLoadCallback()
            )
                .show()
        }
    }
}

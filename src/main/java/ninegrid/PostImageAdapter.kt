package ninegrid

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.bean.ImageInfo
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView
import common.app.core.widget.recycler.grid.AssGridAdapter
import common.app.core.widget.recycler.grid.AssImageInfo
import java.io.File

/**
 * The pictures of a post in a nine-picture grid. A tap on one opens the picture viewer at it; a
 * screen may override [onItemClick].
 */
open class PostImageAdapter(context: Context?, list: MutableList<ImageInfo>?) :
    AssGridAdapter(context, list?.map { it.toGridInfo() }) {

    private val pictures: List<ImageInfo> = list ?: emptyList()

    override fun onImageItemClick(context: Context?, view: AssNineGridView?, index: Int, list: MutableList<AssImageInfo>?) {
        onItemClick(context, view, index, pictures)
    }

    open fun onItemClick(context: Context?, view: AssNineGridView?, index: Int, list: List<ImageInfo?>?) {
        val ctx = context ?: return
        val urls: List<Any> = list.orEmpty().mapNotNull { it?.url }
        if (urls.isEmpty()) return
        val cell = view?.getChildAt(index) as? ImageView
        CommonDialogUtils.createImageViewer(ctx, cell, index.coerceIn(0, urls.size - 1), urls, { _, _ -> }, GlideViewerLoader)
            .show()
    }

    /** Loads the viewer's pictures with Glide. */
    private object GlideViewerLoader : XPopupImageLoader {
        override fun loadImage(uri: Any?, snapshot: PhotoView, srcView: ImageView?) {
            Glide.with(snapshot).load(uri).into(snapshot)
        }

        override fun createViewerView(
            position: Int, uri: Any?, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar?
        ): View {
            val page = PhotoView(popupView.context)
            Glide.with(page).load(uri).into(page)
            return page
        }

        override fun getImageFile(context: Context, uri: Any?): File? =
            Glide.with(context).downloadOnly().load(uri).submit().get()
    }
}

private fun ImageInfo.toGridInfo(): AssImageInfo = AssImageInfo().also {
    it.url = url
    it.width = width
    it.height = height
}

/*
 * Fills the viewer's snapshot PhotoView from a downloaded file in subsampling mode. Files larger
 * than the values i.t and i.A give go through i.u and i.Q with the i.z value. Other files are
 * loaded by Glide at their own size. The size limit here is half of FileLoadTarget's. The j
 * override has an empty body, so it leaves the snapshot unchanged.
 */
package app.common

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.b_2
import com.lxj.xpopup.util.i
import java.io.File

class ThumbnailLoadTarget(private val photoView: PhotoView) : b_2() {
    override fun l(resource: File, transition: Transition<in File>?) {
        val degree = i.z(
            resource.absolutePath
        )
        val screenWidth = i.t(
            photoView.context
        )
        val screenHeight = i.A(
            photoView.context
        )
        val originSize = i.w(resource)
        if (originSize[0] > screenWidth || originSize[1] > screenHeight) {
            val bitmap = i.u(resource, screenWidth, screenHeight)
            photoView.setImageBitmap(
                i.Q(
                    bitmap,
                    degree,
                    originSize[0] / 2.toFloat(),
                    originSize[1] / 2.toFloat()
                )
            )
        } else {
            Glide.with(photoView).load(resource)
                .apply(RequestOptions().override(originSize[0], originSize[1]))
                .into(photoView)
        }
    }

    override fun j(drawable: Drawable?) {}
}

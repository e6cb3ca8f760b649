/*
 * Supplies the XPopup image viewer with its page views and image loading, in one of two modes
 * chosen by subsamplingEnabled. In plain mode the pages are PhotoViews that Glide fills directly.
 * In subsampling mode the pages are SubsamplingScaleImageViews and each image is first fetched as
 * a file. createViewerView shows the progress bar, builds the page and copies in a matching
 * snapshot drawable as a quick preview. It then hands a Glide file request to FileLoadTarget,
 * which reads placeholderRes from this instance.
 */
package app.common

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.i
import java.io.File

/**
 * Description: 图片加载回调
 */
class ImageLoadCallback : XPopupImageLoader {
    /**
     * Drawable resource shown when loading fails; it stays 0 unless a constructor sets it.
     */
    var placeholderRes: Int = 0
    constructor()
    constructor(placeholderRes: Int) {
        this.placeholderRes = placeholderRes
    }
    /**
     * Delegating to the one-argument constructor runs the property initializers first, so the
     * false default does not overwrite the assignment below.
     */
    constructor(subsamplingEnabled: Boolean, placeholderRes: Int) : this(
        placeholderRes
    ) {
        this.subsamplingEnabled = subsamplingEnabled
    }

    var subsamplingEnabled:Boolean = false

    override fun loadImage(uri: Any, snapshot: PhotoView, view: ImageView?) {
        if (subsamplingEnabled) {
            // Any error while copying the existing drawable is ignored. The snapshot then stays as
            // it was until ThumbnailLoadTarget receives the file.
            if (view != null && view.drawable != null) {
                try {
                    snapshot.setImageDrawable(view.drawable.constantState?.newDrawable())
                } catch (e: java.lang.Exception) {
                }
            }
            Glide.with(snapshot).asFile().load(uri)
                .into(ThumbnailLoadTarget(snapshot))
        } else {
            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so both width and height load at full size.
            Glide.with(snapshot).load(uri).override(Int.MIN_VALUE).into(
                snapshot
            )
        }
    }

    override fun createViewerView(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {
        progressBar.visibility = View.VISIBLE
        val targetView: View =
            if (subsamplingEnabled) createSubsamplingView(popupView, progressBar, position) else createPhotoView(
                popupView,
                snapshot,
                position
            )
        val context = targetView.context
        // The snapshot's drawable is reused only when its tag equals this position. The tag must
        // then be an Int, or the cast throws.
        if (snapshot.drawable != null && snapshot.tag as Int == position) {
            if (targetView is PhotoView) {
                try {
                    targetView.setImageDrawable(snapshot.drawable.constantState?.newDrawable())
                } catch (e: java.lang.Exception) {
                }
            } else {
                val ss = targetView as SubsamplingScaleImageView
                ss.setImage(ImageSource.bitmap(i.W(snapshot)))
            }
        }
        // The file load runs in every case and replaces any preview once FileLoadTarget handles
        // it.
        Glide.with(targetView).asFile().load(uri)
            .into(FileLoadTarget(progressBar, targetView, this, context))
        return targetView
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            // submit().get() blocks the calling thread until the file is ready, so this must not
            // run on the main thread. Any failure is printed and returns null.
            Glide.with(context).asFile().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun createPhotoView(popupView: ImageViewerPopupView, snapshot: PhotoView, position: Int): PhotoView {
        val photoView = PhotoView(popupView.context)
        // Zooming stays off until FileLoadTarget's l or j turns it on.
        photoView.setZoomable(false)
        // On every matrix change, a fresh Matrix is passed from photoView.b to snapshot.h.
        photoView.setOnMatrixChangeListener { rect: RectF? ->
            if (snapshot != null) {
                val matrix = Matrix()
                photoView.b(matrix)
                snapshot.h(matrix)
            }
        }
        photoView.setOnClickListener { v: View? -> popupView.dismiss() }
        if (popupView.z != null) {
            // The long-click handler is attached only when popupView.z is non-null. Returning
            // false leaves the event unconsumed.
            photoView.setOnLongClickListener { v: View? ->
                popupView.z.a(popupView, position)
                false
            }
        }
        return photoView
    }

    private fun createSubsamplingView(popupView: ImageViewerPopupView, progressBar: ProgressBar, position: Int): SubsamplingScaleImageView {
        val ivLong = SubsamplingScaleImageView(popupView.context)
        // This dpi range of 1 to 320 matches the 320 that FileLoadTarget uses for double-tap zoom.
        ivLong.setMinimumDpi(1)
        ivLong.setMaximumDpi(320)
        ivLong.setDoubleTapZoomDuration(250)
        ivLong.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        ivLong.setOnStateChangedListener(ImageStateListener())
        ivLong.setOnClickListener { v: View? -> popupView.dismiss() }
        if (popupView.z != null) {
            ivLong.setOnLongClickListener { v: View? ->
                popupView.z.a(popupView, position)
                false
            }
        }
        return ivLong
    }
}

/*
 * Shows a downloaded image file in a viewer page built by ImageLoadCallback, which passes an
 * instance to Glide's asFile() request. The override l branches on the view's type. A PhotoView
 * gets either a bitmap from i.u and i.Q or a Glide load at the file's own size. A
 * SubsamplingScaleImageView gets its scale type, double-tap zoom, orientation, event listener and
 * a tiled image source. The override j hides the progress bar and shows placeholderRes from the
 * shared ImageLoadCallback instead.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.b_2
import com.lxj.xpopup.util.d_2
import com.lxj.xpopup.util.i
import java.io.File

class FileLoadTarget(
    private val progressBar: ProgressBar,
    private val targetView: View,
    private val imageLoadCallback: ImageLoadCallback,
    private val context: Context
) : b_2() {
    override fun l(resource: File, transition: Transition<in File>?) {
        // screenSize holds twice the values i.t and i.A give for the context. A PhotoView image
        // larger than this in either dimension takes the bitmap path instead of Glide.
        val screenSize = IntArray(2)
        screenSize[0] = i.t(
            context
        ) * 2
        screenSize[1] = i.A(context) * 2
        val originSize = i.w(resource)
        val degree = i.z(
            resource.absolutePath
        )
        if (targetView is PhotoView) {
            progressBar.visibility = View.GONE
            // Zooming is switched on here because createPhotoView creates the view with zooming
            // off.
            targetView.setZoomable(true)
            // Example, with a hypothetical screenSize of (2160, 4800): a 3000 x 2000 file exceeds
            // the width and goes through i.u and i.Q with the halved sizes. A 2000 x 3000 file
            // fits, so Glide loads it at exactly 2000 x 3000 and falls back to placeholderRes on
            // error.
            if (originSize[0] > screenSize[0] || originSize[1] > screenSize[1]) {
                val bitmap = i.u(resource, screenSize[0], screenSize[1])
                targetView.setImageBitmap(
                    i.Q(
                        bitmap,
                        degree,
                        originSize[0] / 2.toFloat(),
                        originSize[1] / 2.toFloat()
                    )
                )
            } else {
                Glide.with(targetView).load(resource)
                    .apply(
                        RequestOptions().error(imageLoadCallback.placeholderRes).override(
                            originSize[0],
                            originSize[1]
                        )
                    )
                    .into(targetView)
            }
        } else {
            val longImageView = targetView as SubsamplingScaleImageView
            var isLongImage = false
            // An image counts as long when its height-to-width ratio exceeds i.A over i.t. For
            // example, 1000 x 5000 gives 5.0, which is above 2400/1080 ≈ 2.22, so isLongImage
            // becomes true for the d_2 listener.
            if (originSize[1] * 1f / originSize[0] > i.A(context) * 1f / i.t(
                    context
                )
            ) {
                longImageView.setMinimumScaleType(4)
                isLongImage = true
            } else {
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
            }
            val totalPixels = originSize[0] * originSize[1]
            // The zero check keeps the integer division below from failing. Because dpi is
            // truncated, 2,000,000 / 5,000,000 gives 0 and the double-tap zoom keeps its default,
            // which also avoids dividing 320 by zero.
            if (totalPixels != 0) {
                val sizeOfScreen = i.B(context)
                val dpi = i.t(context) * sizeOfScreen / totalPixels
                if (dpi > 0) {
                    // 320 matches the maximum dpi set in createSubsamplingView; a dpi of 4 gives
                    // 80.
                    longImageView.setDoubleTapZoomDpi(320 / dpi)
                }
            }
            longImageView.setOrientation(degree)
            longImageView.setOnImageEventListener(
                d_2(
                    longImageView,
                    progressBar,
                    imageLoadCallback.placeholderRes,
                    isLongImage, resource
                )
            )
            // The full file is the main source with its known dimensions. The i.u bitmap, when
            // non-null, is wrapped with cachedBitmap and passed as the preview.
            val bitmap = i.u(
                resource,
                i.t(context),
                i.A(context)
            )
            longImageView.setImage(
                ImageSource.uri(Uri.fromFile(resource)).dimensions(originSize[0], originSize[1]),
                if (bitmap == null) null else ImageSource.cachedBitmap(bitmap)
            )
        }
    }

    override fun j(drawable: Drawable?) {
        progressBar.visibility = View.GONE
        if (targetView is PhotoView) {
            targetView.setImageResource(imageLoadCallback.placeholderRes)
            targetView.setZoomable(true)
        } else {
            (targetView as SubsamplingScaleImageView).setImage(ImageSource.resource(imageLoadCallback.placeholderRes))
        }
    }
}

/*
 * Reacts to Fresco loading the exit dialog's ad image. On failure it hides the image view. When
 * the final image arrives, it sets the view's height from the image's pixel height, clamped
 * between 130dp and 165dp. It reaches the view through the fragment's public binding, so it has no
 * effect while that binding is null.
 */
package com.torvenix.pellanix.weight.dialog

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import app.common.DimenUtils

class ExitAdImageListener(private val activity: FragmentActivity, private val fragment: ExitDialogFragment) : ControllerListener<ImageInfo> {
    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {

    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        fragment.binding?.adImage?.visibility = View.GONE
    }

    override fun onRelease(id: String?) {

    }

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
        // ImageInfo's height is a plain Int, so the 130dp fallback applies only when imageInfo
        // itself is null.
        val realHeight: Int =
            imageInfo.takeIf { it?.height != null }?.height
                ?: DimenUtils.dpToPx(activity, 130.0f)
        val imageLayoutParams =
            fragment.binding?.adImage?.layoutParams as? LinearLayout.LayoutParams
        imageLayoutParams?.let {
            // Example at a density of 2, where 130dp is 260px and 165dp is 330px: a 200px image
            // gives 260, a 300px image stays 300, and a 500px image gives 330.
            when {
                realHeight <= DimenUtils.dpToPx(activity, 130.0f) -> {
                    it.height = DimenUtils.dpToPx(activity, 130.0f)
                }
                realHeight > DimenUtils.dpToPx(activity, 165.0f) -> {
                    it.height = DimenUtils.dpToPx(activity, 165.0f)
                }
                else -> {
                    it.height = realHeight
                }
            }
        }
        // Assigning the params back makes the view request a layout with the changed height.
        fragment.binding?.adImage?.layoutParams = imageLayoutParams
    }

    override fun onSubmit(id: String?, callerContext: Any?) {

    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

    }
}

package com.torvenix.pellanix.sandbox.ui.activity.cloud

import androidx.appcompat.widget.AppCompatImageView
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * Points the image viewer back at the given image view.
 */
class ArchiveImageViewerAction(val imageView: AppCompatImageView) : (ImageViewerPopupView, Int) -> Unit {
    override fun invoke(popupView: ImageViewerPopupView, position: Int) {
        // The position argument is unused; every page points back at the same image view.
        popupView.updateSrcView(imageView);
    }
}

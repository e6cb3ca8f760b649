/*
 * Callback that gives an image viewer popup one fixed ImageView as its source view.
 */
package com.torvenix.pellanix.webmodule.utils

import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView

class PopupSourceBinder(private val imageView: ImageView) :
    Function2<ImageViewerPopupView, Int, Unit> {

    override fun invoke(popupView: ImageViewerPopupView, index: Int) {
        // The index is ignored, so every image index gets this same view.
        popupView.updateSrcView(imageView)
    }
}

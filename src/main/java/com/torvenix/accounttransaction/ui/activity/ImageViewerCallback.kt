package com.torvenix.accounttransaction.ui.activity

import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * 大图浏览翻页时，让浏览器以这张截图的视图作为缩放动画的起止位置
 */
class ImageViewerCallback(private val imageView: ImageView) : (ImageViewerPopupView, Int) -> Unit {
    override fun invoke(popupView: ImageViewerPopupView, position: Int) {
        popupView.updateSrcView(imageView)
    }
}

package com.torvenix.accounttransaction.bean

import app.model.ScreenshotItem

/**
 * 商品截图
 */
data class ImageBean(
    var url: String? = null
) : ScreenshotItem {
    override val image_url: String?
        get() = url
}

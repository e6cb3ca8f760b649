package com.torvenix.accounttransaction.bean

import app.model.ScreenshotItem

/**
 * 商品截图（id：截图在服务端的 id，再编辑时删除用）
 */
data class ImageBean(
    var url: String? = null,
    var id: Int = 0
) : ScreenshotItem {
    override val image_url: String?
        get() = url
}

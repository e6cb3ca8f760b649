package app.model

/**
 * 可在图片列表中展示的截图：有一个图片地址
 */
interface ScreenshotItem {
    val image_url: String?
}

package app.bean

import java.io.Serializable

/**
 * 九宫格中的一张图片：地址与原始宽高
 */
class ImageInfo : Serializable {
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
}

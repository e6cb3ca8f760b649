package com.torvenix.pellanix.usercenter.bean

/**
 * A slider check: the background with its gap and the piece to slide (Base64 images), the height
 * the piece sits at.
 */
data class SliderVerifyEntity(
    var backgroundImage: String? = null,
    var sliderImage: String? = null,
    var y: Int = 0,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0
)

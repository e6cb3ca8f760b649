package com.torvenix.zalroren.bean

/**
 * 我的网盘各分类的数量：已通过、审核中、未通过、已分享
 */
data class WebDiskTypeNumberBean(
    var approve: Int = 0,
    var beReviewed: Int = 0,
    var fail: Int = 0,
    var share: Int = 0
)

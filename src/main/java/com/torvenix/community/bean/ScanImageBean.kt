package com.torvenix.community.bean

/**
 * 图片审核结果，suggestion 为 pass、review 或 block
 */
class ScanImageBean {
    var suggestion: String? = null
}

package com.torvenix.pellanix.sandbox.bean

/**
 * 分享内容配置；title/content 中的 %appname%、%title% 由调用方替换
 */
class BmShareInfoBean {
    var title: String = ""
    var content: String = ""
    var icon: String? = null
    var linkUrl: String? = null
}

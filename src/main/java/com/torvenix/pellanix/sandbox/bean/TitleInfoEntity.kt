package com.torvenix.pellanix.sandbox.bean

/**
 * 布局模板的标题栏：左侧标题与“更多”的跳转
 */
class TitleInfoEntity {
    var data: List<DataBean>? = null

    class DataBean {
        var leftTitle: String? = null
        var jumpUrl: String? = null
        var dataId: Int = 0
        var filter: String? = null
    }
}

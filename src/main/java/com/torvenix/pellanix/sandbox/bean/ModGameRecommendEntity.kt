package com.torvenix.pellanix.sandbox.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * MOD 页的布局页面（pages/shaxiangNew）：按模板给出 banner、游戏列表及其标题
 */
class ModGameRecommendEntity {
    var pageCode: String? = null
    var templates: List<TemplatesBean?> = ArrayList()

    class TemplatesBean {
        var code: String? = null
        /** 65 banner 推荐，67 游戏列表 */
        var orderStyle: Int = 0
        var dataId: Int = 0
        var statisticsType: String? = null
        var randSort: Int = 0
        var showNum: Int = 0
        var title: TitleInfoEntity? = null
        var data: List<AppInfoEntity>? = null
    }
}

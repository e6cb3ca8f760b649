package com.torvenix.community.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity

/**
 * 发帖底部弹窗里的一项：版块、活动、游戏/资源或帖子，按所在的列表取用其中的字段；
 * 帖子的字段（post、postAppVos 等）来自 PostListEntity，活动列表也按帖子列表显示
 */
class SendPostBottomBean : PostListEntity() {
    var id: Long = 0

    // ---------- 版块 ----------
    var name: String? = null

    var icon: String? = null

    var discussCount: Long = 0

    /** 活动所属的版块 */
    var plateId: Long = 0

    // ---------- 活动 ----------
    var title: String? = null

    var content: String? = null

    /** 列表里显示出来的预览文字 */
    var showText: String? = null

    // ---------- 游戏 / 资源 ----------
    var app: AppEntity? = null

    var androidPackage: AppPackageEntity? = null

    var appCount: AppCountEntity? = null

    var tags: MutableList<TagsEntity>? = null

    var appCornerMarks: MutableList<AppCornerMarkEntity>? = null

    /** 资源的分享状态：1 分享中，2 口令分享 */
    var authStatus: Int = 0

    var status: Int = 0

    /** 资源对应的游戏，0 表示资源自己 */
    var sourceAppId: Long = 0

    var suffixName: String? = null

    var featureName: String? = null

    var heatNumber: Int = 0

    var playCount: Long = 0

    var sizeStr: String? = null

    var version: String? = null

    var wordCommand: String? = null
}

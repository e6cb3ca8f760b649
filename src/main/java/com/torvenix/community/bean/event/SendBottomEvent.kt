package com.torvenix.community.bean.event

/**
 * 发帖底部弹窗选中的一项：type 0 版块，1 活动，2 游戏/资源（status 区分），3 帖子
 */
class SendBottomEvent : java.io.Serializable {
    var type: Int = 0

    var status: Int = 0

    var id: Long = 0

    var name: String = ""

    var icon: String = ""

    var content: String? = null

    var suffixName: String? = null

    /** 标签，以 " · " 连接 */
    var tags: String? = null

    var playCount: Long = 0

    var heat: Int = 0

    var sizeStr: String = ""

    var version: String = ""

    var wordCommand: String? = null
}

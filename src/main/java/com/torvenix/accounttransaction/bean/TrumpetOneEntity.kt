package com.torvenix.accounttransaction.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 我的小号列表的第一级：一个游戏与它的小号（childNode，展开时才加载）。
 * sysFlag 1 且 status 2 表示游戏已下架。
 */
class TrumpetOneEntity(override val childNode: MutableList<BaseNode>?) : BaseExpandNode() {
    var gameId: Int = 0
    var gameName: String? = null
    var icon: String? = null
    var numberOfChildUser: Int = 0
    var sysFlag: Int = 0
    var status: Int = 0

    init {
        isExpanded = false
    }
}

package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * A coin card (八门币卡): its face value and balance, where it came from, where it may be used
 * (suitScope 1: the platform, with suitDiscount telling whether it adds to a discount), and the
 * list state of the card screen (checked for merging, new after a merge).
 */
data class BmCardBean(
    var id: Long = 0,
    var relationId: String? = null,
    var faceValueStr: String? = null,
    var balanceStr: String? = null,
    var sourceGroupName: String? = null,
    var suitScope: Int = 0,
    var suitScopeStr: String? = null,
    var suitDiscount: Int = 0,
    var suitScene: Int = 0,
    var purchaseTime: String? = null,
    var rebateStr: String? = null,
    var introduce: String? = null,
    var instructions: String? = null,
    var isCheck: Boolean = false,
    var isNewCard: Boolean = false
)

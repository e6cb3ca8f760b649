/*
 * Holds the details of one traded listing as mutable properties, each starting as null or zero
 * until set. Money fields are Long values, with price and totalRecharge noted as cents, and the
 * time fields are strings in the yyyy-MM-dd HH:mm:ss form. The only computed member, patterns,
 * reads goodsScreenshotsList on each access and builds a fresh list from it.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import app.model.ScreenshotItem

class TransactionDetailsBean {
    var id = 0
    var appId = 0
    var icon: String? = null
    var tradeTitle: String? = null
    var goodsScreenshotsList: List<ImageBean>? = null // 			商品截图列表
    var gameName: String? = null // 			游戏名称
    var sizeName: String? = null // 			游戏区服
    var productDesc: String? = null // 			商品描述
    var screenshotsEntrust: String? = null // 		截图托管字符串
    var auditReason: String? = null
    var pullOffShelvesReason: String? = null // 			下架原因
    var userCancelReason: String? = null // 			取消上架原因
    var pullOffShelvesTime // 			下架时间			yyyy-MM-dd HH:mm:ss
            : String? = null

    var price: Long = 0 // 			交易价格(分)
    var discountAfterFlag = 0
    var goodsStarVo: GoodsScoreBean? = null // 				评分对象
    var totalRecharge: Long = 0 // 			累计充值(分)
    var userCancelCreateTime // 			取消上架时间yyyy-MM-dd HH:mm:ss
            : String? = null

    var shelvesTime // 			上架时间yyyy-MM-dd HH:mm:ss
            : String? = null
    var recommendCount = 0
    var downloadCount = 0
    var auditStatus = 0
    var bargainStatus = 0 // 	砍价状态				1:砍价中
    var arbitrateState = 0 // 		仲裁状态				0:审核中,1:通过，2:拒绝
    var auditStatusName // 		审核状态名称
            : String? = null
    var childUserCreateDays // 		大号注册天数
            : Int = 0
    var masterName // 		大号名称
            : String? = null
    var childName: String? = null // 小号名称
    var gameInfo // 		描述信息
            : String? = null
    var gameServiceInfo // 		角色信息
            : String? = null
    var amount: Long = 0 // 		实际支付金额
    var realAmount: Long = 0 // 		出账金额
    var standardRecycleAmount: Long = 0 // 		标准回收价
    var serviceCharge: Long = 0 // 		服务费
    var priceReductionUserNum // 		砍价人数
            : Int = 0

    var serviceChargeProportion // 	服务费比例
            : String? = null

    var createTime // 		创建时间			yyyy-MM-dd HH:mm:ss
            : String? = null

    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var nameSuffix // 		名称后缀
            : String? = null

    var orderNo: String? = null

    // 商品截图列表中的非空项
    val patterns: ArrayList<ScreenshotItem>
        get() {
            // A null list gives num 0, so the loop is skipped and an empty list is returned.
            val num = if (goodsScreenshotsList == null) 0 else goodsScreenshotsList!!.size
            val list = ArrayList<ScreenshotItem>()
            for (i in 0 until num) {
                // Null elements are skipped, so a list of [a, null, b] yields [a, b]. A new
                // ArrayList is built on every read, so changing it leaves goodsScreenshotsList as
                // it was.
                goodsScreenshotsList?.get(i)?.let { list.add(it) }
            }
            return list
        }
}

package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import app.model.ScreenshotItem

/**
 * desc   :交易详情页面的 bean
 */
class GoodsDetailsBean {

    var appCornerMarks: List<AppCornerMarkEntity>? = null// 图标标签
    var id: Int = 0
    var appId: Int = 0
    var icon: String? = null
    var childName: String? = null
    var watchStatus: Int = 0// 关注状态
    var gameName: String? = null
    var packageName: String? = null
    var version: String? = null
    var versionCode: String? = null
    var orderNo: String? = null
    var amount: Long = 0//	价格
    var downloadCount: Int = 0// 下载量
    var bargainStatus: Int = 0//砍价状态
    var discountAfterFlag: Int = 0//折后状态
    /**
     * Unlike the other text fields, these two are non-null and start as empty strings, so callers
     * can read them without null checks.
     */
    var goodsPriceStr: String = ""// 价格
    var priceDifference: String = ""// 差价

    var appPackageH5: AppPackageHEntity? = null
    /**
     * 	折扣消耗
     */
    var markDown: Int = 0
    /**
     * 	标题
     */
    var tradeTitle: String? = null
    /**
     * 	名称后缀
     */
    var nameSuffix: String? = null
    /**
     * 	帐号内容详情介绍
     */
    var productDesc: String? = null
    /**
     * 	成交时间
     */
    var clinchTime: String? = null
    /**
     * 	上架时间
     */
    var shelvesTime: String? = null
    /**
     * 	分区名称-服务器名称
     */
    var gameServiceInfo: String? = null
    /**
     * 	等级-角色名称-游戏id的信息
     */
    var gameInfo: String? = null
    /**
     * 	统一下载地址
     */
    var downloadUrl: String? = null
    /**
     * 	截图列表
     */
    var goodsScreenshotsList: List<ImageBean>? = null
    /**
     * 	商品关联的游戏id
     */
    var gameId: Int = 0
    /**
     * 	游玩时长
     */
    var playTime: String? = null
    /**
     * 	作者
     */
    var masterName: String? = null
    /**
     * 	小号创建天数
     */
    var childUserCreateDays: Int = 0
    /**
     * 	审核类型
     */
    var auditType: Int = 1
    /**
     * 	审核状态名称
     */
    var auditStatusName: String? = null
    /**
     * 	商品设置的金额
     */
    var price: Long = 0
    /**
     * 	累计充值金额
     */
    var totalRecharge: Long = 0
    /**
     * 尺寸大小
     */
    var sizeName:String? = null

    /**
     * 评分实体
     */
    var goodsStarVo: GoodsScoreBean? = null

    /**
     * The companion holds a stateless helper that needs no bean instance and touches none of the
     * fields above.
     */
    companion object {
        /**
         * 交易详情 : 转成所需要的数据
         *
         * @param goodsIms 待转化的集合
         * @return 返回的集合
         */
        fun getPatterns(goodsIms: List<ImageBean>): ArrayList<ScreenshotItem> {
            // A new list is built, so adding to or removing from the result leaves the caller's
            // goodsIms list unchanged.
            val list = ArrayList<ScreenshotItem>()

            val size = goodsIms.size
            // Elements are copied in index order, so an input of three images yields a three-item
            // list in the same order; an empty input returns an empty list.
            for (i in 0 until size) {
                // Each ImageBean is added as is, which compiles only because ImageBean is a
                // subtype of ScreenshotItem; the same objects end up in both lists.
                list.add(goodsIms[i])
            }
            return list
        }
    }


}

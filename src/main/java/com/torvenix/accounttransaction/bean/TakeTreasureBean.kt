/*
 * A row model for a list of draw terms shown through a multi-item adapter, where itemType picks
 * the row layout. transform turns a page of items into a list in which a header row comes before
 * each new termNo. updateInfo refreshes an item from a TreasureDetailBean and resets its itemType.
 * equals and hashCode let the list find a row by goodsId and termNo.
 */
package com.torvenix.accounttransaction.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class TakeTreasureBean : MultiItemEntity, Cloneable {

    /**
     * 0:参与购买 1:中奖公示 2:充值 3:继续购买 4:完成任务 5:免费领取
     */
    var verifyType = 0

    /**
     * 是否购买 0否 1是
     */
    var buyStatus = 0

    /**
     * id
     */
    var id: Long = 0

    /**
     * 交易标题
     */
    var tradeTitle: String = ""

    var gameId: Long? = null

    var productId: Long? = null

    /**
     * '商品编号'
     */
    var goodsNo: String = ""

    var goodsId: Long? = null

    var childUserId: Int? = null

    /**
     * '状态'
     */
    var status: Int = -1

    /**
     * '关闭原因'
     */
    var closeReason: String = ""

    /**
     * '下单时间'
     */
    var createTime: String = ""

    /**
     * '终点时间'
     */
    var endTime: String = ""

    /**
     * 倒计时
     */
    var countdown: Long = 0L

    /**
     * '平台id'
     */
    var platformId: Long? = null

    var gameInfo: String = ""

    var gameServiceInfo: String = ""

    /**
     * '用户id'
     */
    var userId: Long = 0

    var sysFlag = 0

    /**
     * 价格
     */
    var price: Int? = null

    /**
     * 游戏名称
     */
    var gameName: String = ""

    /**
     * 价格
     */
    var priceStr: String = ""

    /**
     * 参与等级  0:普通用户 1:vip 2:黄金 3:铂金 4:钻石
     */
    var level = 0

    /**
     * 商品简介
     */
    var productDesc: String = ""

    /**
     * 缩略图
     */
    var thumbnail: String = ""

    /**
     * 限制次数
     */
    var limitNum = 0

    var processingTerm = 0

    /**
     * 次数
     */
    var remainNum = 0

    /**
     * 所有中奖用户的昵称
     */
    var nickname: String = ""

    /**
     * 中奖用户头像
     */
    var avatar: String = ""

    /*进度条*/
    val progress: Int
        get() {
            // Returns 0 when no lucky codes exist; a sold-out term (none remain) gives 100.
            if (treasureNumber == 0) {
                return 0
            }
            // The percentage is formatted to at most two decimals and parsed back, then rounded.
            // For example, treasureNumber 200 and remainNum 50 give 150 / 200 * 100 = 75.0, which
            // becomes "75" and returns 75.
            val numberFormat = NumberFormat.getNumberInstance(Locale.CHINA)
            // 设置精确到小数点后2位

            numberFormat.maximumFractionDigits = 2
            val result = numberFormat.format((treasureNumber - remainNum).toFloat() / treasureNumber.toFloat() * 100)
            return (result.toFloat()).roundToInt()
        }

    /**
     * '倒计时结束状态   0 未结束  1 已结束'
     */
    var endStatus = 0

    /**
     * The adapter reads this to choose a row layout. transform and updateInfo set it to HEADER,
     * WAITING or CLOSE_OR_OPEN; it stays 0 until one of them runs.
     */
    override var itemType: Int = 0

    fun setType(type: Int) {
        itemType = type
    }

    /*夺宝详情*/
    /**
     * 购买期号
     */
    var termNo: Long = 0

    var totalRechargeStr: String = ""

    /**
     * 倒计时结束时间
     */
    var treasureEndTime: String? = null

    /**
     * 共多少个幸运码，以参与次数计，同一用户可能获得多个幸运码
     */
    var treasureNumber = 0

    var buyTreasureNumber = 0

    /**
     * 我在本期抽中的幸运码
     */
    var luckyCode: String = ""

    var buyTreasureNum = 0

    var treasureStatus = -1


    /**
     * A header and an item from the same term have different itemType values, so they are never
     * equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != TakeTreasureBean::class.java) {
            return false
        }
        val data = other as TakeTreasureBean
        return if (goodsId == data.goodsId && termNo == data.termNo && itemType == data.itemType) {
            true
        } else {
            false
        }
    }

    /**
     * itemType is left out of the hash, so a header and an item with matching keys share a hash
     * code. This does not break the equals contract, because equal objects always match on goodsId
     * and termNo.
     */
    override fun hashCode(): Int {
        var result = goodsId?.hashCode() ?: 0
        result = 31 * result + termNo.hashCode()
        return result
    }

    /**
     * 更新最新详情数据
     */
    fun updateInfo(detailBean: TreasureDetailBean) {
        verifyType = detailBean.verifyType
        // buyStatus comes from the purchase count instead of being copied, so any positive
        // buyTreasureNum counts as bought.
        buyStatus = if (detailBean.buyTreasureNum > 0) 1 else 0
        treasureStatus = detailBean.treasureStatus
        closeReason = detailBean.closeReason
        luckyCode = detailBean.luckyCode
        avatar = detailBean.avatar
        nickname = detailBean.awardWinner
        treasureNumber = detailBean.treasureNumber
        buyTreasureNum = detailBean.buyTreasureNum
        remainNum = detailBean.remainNum
        closeReason = detailBean.closeReason
        // The same rule as in transform applies: treasureStatus 0 maps to WAITING and any other
        // value maps to CLOSE_OR_OPEN.
        itemType = if (detailBean.treasureStatus != 0) CLOSE_OR_OPEN else WAITING
    }


    /**
     * Object.clone makes a shallow field copy. Every field here is a primitive, a String or a
     * boxed number.
     */
    public override fun clone(): TakeTreasureBean {
        return super.clone() as TakeTreasureBean
    }

    companion object {
        const val HEADER = 100
        const val WAITING = 101
        const val CLOSE_OR_OPEN = 102
        /**
         * Input items are changed in place, because their itemType is set. last carries the term
         * of the page already shown, so a continuing term gets no second header. For example,
         * last.termNo 5 and terms [5, 5, 6] give [item, item, header 6, item]. With last null,
         * currentNo starts at 0, so the first item gets a header unless its termNo is 0.
         */
        fun transform(dataList: List<TakeTreasureBean>, last: TakeTreasureBean?): List<TakeTreasureBean> {
            val result = mutableListOf<TakeTreasureBean>()
            var currentNo = last?.termNo ?: 0L
            dataList.forEach {
                if (currentNo != it.termNo) {
                    // The header copies term-level fields from the first item of its term. Its
                    // goodsId stays null.
                    val header = TakeTreasureBean()
                    header.setType(HEADER)
                    header.endStatus = it.endStatus
                    header.verifyType = it.verifyType
                    header.termNo = it.termNo
                    header.level = it.level
                    header.countdown = it.countdown
                    header.endTime = it.endTime
                    header.buyTreasureNum = it.buyTreasureNum
                    header.limitNum = it.limitNum
                    header.treasureStatus = it.treasureStatus
                    header.processingTerm = it.processingTerm
                    header.buyStatus = it.buyStatus
                    result.add(header)
                    currentNo = it.termNo
                }
                if (it.treasureStatus != 0) {
                    it.setType(CLOSE_OR_OPEN)
                } else {
                    it.setType(WAITING)
                }
                result.add(it)
            }
            return result
        }
    }
}

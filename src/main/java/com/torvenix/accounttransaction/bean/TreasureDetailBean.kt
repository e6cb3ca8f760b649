/*
 * Holds one treasure-draw item's fields and derives display values from them: a rounded progress
 * percentage, status and button texts read from string resources through the application context,
 * and View visibility flags for the joined, closed, in-progress and drawing layouts. Status codes
 * 0, 1 and 2 drive most of the derived values. The button text is built once, on first access, so
 * it reflects only the status and VIP level set before that point.
 */
package com.torvenix.accounttransaction.bean

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class TreasureDetailBean {


    /**
     * The annotation makes the backing field transient, so serializers that skip transient fields
     * leave the context out.
     */
    @Transient
    val context: Application = BaseApplication.appInstance
    var appId = 0 //应用Id
    var treasureStatus //夺宝状态  0进行中  1 开奖中2 已截至
            = 0
    var remainNum //剩余待购数量
            = 0
    var buyTreasureNum //购买参与数量
            = 0
    var awardWinner = ""//中奖用户名称
    var price = 0 //所需金额
    var buyTreasure = ""//参与夺宝用户
    var currentVipLevel //用户当前Vip等级
            = 0
    var countdown //倒计时
            : Long = 0
    val tvCountDown = MutableLiveData<String>() //倒计时时间

    var goodsNo = ""//商品编号
    var verifyType //验证类型
            = 0
    var appInfo //应用信息
            : AppInfoDTO? = null
    var childUserName //赢得夺宝用户名称
            = ""
    var childUserId = 0 //赢得夺宝用户Id
    var childUserCreateDays = 0 //赢得夺宝用户注册天数
    var id = 0 //夺宝id
    var treasureNumber //本期要夺宝人数
            = 0
    var winBuyTreasureNum = 0 // 获得的总夺宝次数
    var luckyCode = ""//中奖幸运码
    var numberA = 0L //数值A
    var numberB = 0L // 数值B
    var winningStatus //中奖状态
            = 0

    /**
     * 商品名称，取值时去除空白字符
     */
    var tradeTitle = ""
        get() {
            // Because \s* also matches empty strings and runs of whitespace, replacing every match
            // with "" strips all whitespace; for example "Gold Pack\n" becomes "GoldPack".
            val pattern = Pattern.compile("\\s*|\t|\r|\n")
            val matcher = pattern.matcher(field)
            return matcher.replaceAll("")
        }
    var avatar = ""//用户头像
    var totalRechargeStr = ""// 累计充值
    var endTimeStr = ""//到期倒计时
    var productDesc = ""//描述
    var goodsScreenshotsList: List<ImageBean>? = null//图片
    var timeToWin = ""//开奖时间
    var gameServiceInfo = ""//游戏区服
    var closeReason = ""//下架理由
    var userTreasureRecordList: List<UserTreasureRecordListDTO>? = null //参见夺宝各个用户详细信息
    var buyTreasureList = ""//购买过的参与id
    fun getProgress(): Int {
        val nf = NumberFormat.getNumberInstance(Locale.CHINA)
        nf.maximumFractionDigits = 2
        // Sold share in percent, formatted to at most two decimals and then rounded; with
        // treasureNumber 3 and remainNum 1, 66.666… becomes "66.67" and then 67.
        val p = nf.format(((treasureNumber - remainNum).toFloat()
                / treasureNumber.toFloat() * 100).toDouble())
        return Math.round(p.toFloat())
    }

    /**
     * 夺宝按钮文字
     */
    val btnTreasureText: MutableLiveData<String> by lazy {
        // The lazy block runs once, so later changes to treasureStatus or currentVipLevel do not
        // change this value; statuses other than 0, 1 and 2 leave the text empty.
        var text = ""
        // While in progress, a VIP level of 0 or below gets the become-VIP text instead of the
        // join text.
        if (treasureStatus == 0) {
            //正在进行中
            text = if (currentVipLevel <= 0) {
                context.getString(R.string.str_become_vip_immediately)
            } else {
                context.getString(R.string.str_treasure_now)
            }
        } else {
            when (treasureStatus) {
                1 -> {
                    // 开奖中
                    text = context.getString(R.string.treasure_draw)
                }

                2 -> {
                    // 已截至
                    text = context.getString(R.string.treasure_closed)
                }

                else -> {}
            }
        }
        MutableLiveData(text)
    }

    /**
     * Visibility depends on whether the user bought any entries; getShowNotJoinView returns the
     * opposite.
     */
    fun getShowJoinView(): Int {
        return if (buyTreasureNum > 0) View.VISIBLE else View.GONE
    }

    fun getShowNotJoinView(): Int {
        return if (buyTreasureNum > 0) View.GONE else View.VISIBLE
    }

    /**
     * For statuses 0 to 2 exactly one of these three views is visible; any other status hides all
     * three.
     */
    fun getShowCloseView(): Int {
        return if (treasureStatus == 2) View.VISIBLE else View.GONE
    }

    fun getShowProcessView(): Int {
        return if (treasureStatus == 0) View.VISIBLE else View.GONE
    }

    fun getShowOpenAwardView(): Int {
        return if (treasureStatus == 1) View.VISIBLE else View.GONE
    }

    /**
     * 夺宝状态文字显示
     */
    val tvBigStatusText: String
        get() = context.getString(R.string.str_treasure, when (treasureStatus) {
            // The status word is passed as the format argument of str_treasure; an unknown status
            // passes an empty string.
            0 -> context.getString(R.string.treasure_process)
            1 -> context.getString(R.string.treasure_draw)
            2 -> context.getString(R.string.treasure_closed)
            else -> ""
        })

    class AppInfoDTO {
        var id = 0
        var app: AppDTO? = null
        class AppDTO {
            var icon = ""
            var id = 0
            var imei = ""
            var name = ""

        }
    }

    /**
     * One participant's entry in userTreasureRecordList.
     */
    class UserTreasureRecordListDTO {
        var avatar = ""

        var codeNum = 0
        var nickname = ""
        var userId = 0
        var joinTime = ""
    }
}

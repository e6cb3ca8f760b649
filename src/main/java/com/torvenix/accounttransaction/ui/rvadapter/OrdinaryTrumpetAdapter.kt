/*
 * Binds purchase-order rows into a paged list, picking the status text, colour and extra views
 * from goodsStatus and running a live countdown for rows awaiting receipt. convert first cancels
 * any timer tied to the holder's countdown view, hides each optional view, then lets the matching
 * branch show what it needs. For status 6 the end time is fixed once per item in countdownEnds.
 * startCountdown then either prints static text during arbitration or starts a per-second timer
 * kept in countdownTimers, which outside code can reach to cancel timers.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.CountDownUtils
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.common.QqHelper
import app.constants.AppConstants
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.IdentityHashMap

class OrdinaryTrumpetAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_ordinary_trumpet), LoadMoreModule {
    /**
     * Keyed by the countdown view's hash code; convert removes the holder's entry before each
     * bind, so a holder has at most one live timer here.
     */
    @JvmField
    val countdownTimers = SparseArray<CountDownTimer>()
    /**
     * Identity keys, not equals, so each item instance keeps the elapsedRealtime at which its
     * countdown ends, and later binds count down from it rather than restarting from residueTime.
     */
    private val countdownEnds = IdentityHashMap<InAuditBean, Long>()
    // 启动倒计时并更新 UI（仲裁中时只显示剩余时间）
    private fun startCountdown(residueTime: Long,arbitrateState:Int,  holder: BaseViewHolder) {
        // No timer in arbitration: the text shows the given seconds and stays fixed.
        if (arbitrateState == AppConstants.oneLevelL) {
            holder.setText(R.id.tv_countdown, "倒计时 "+CountDownUtils.formatDuration(residueTime*1000))
            holder.setVisible(R.id.tv_countdown,true)
        } else {
            // 创建并启动新的 CountDownTimer
            val countDownTimer: CountDownTimer? = CountDownUtils.createSecondCountDownTimer(
                residueTime * 1000,
                object : CountDownUtils.CountDownListener {
                    // Callbacks write through the captured holder, so the timer must be cancelled
                    // before that holder shows another row.
                    override fun onTick2(formattedTime: String?, stillTimeInMillis: Long) {
                        holder.setText(R.id.tv_countdown, "倒计时 "+formattedTime)
                        holder.setVisible(R.id.tv_countdown,true)
                    }

                    // Hides the label when time runs out; the status text is left as it was.
                    override fun onFinish() {
                        holder.setGone(R.id.tv_countdown,true)
                    }
                })

            countDownTimer?.start()
            // Timers are keyed by the countdown view's hash code, so the timer already under that
            // key is cancelled before the new one replaces the map entry.
            val timerKey = holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode()
            countdownTimers.get(timerKey)?.cancel()
            countdownTimers.put(timerKey, countDownTimer)
        }
    }
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // Cancelling first stops a timer from the holder's previous row writing into this row's
        // countdown text.
        val countdownKey = holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode()
        countdownTimers.get(countdownKey)?.cancel()
        countdownTimers.remove(countdownKey)
        // Hiding these first keeps a recycled holder from showing views left over from its
        // previous row.
        holder.setGone(R.id.linear_countdown,true)
        holder.setGone(R.id.tv_confirm_receipt,true)
        holder.setGone(R.id.tv_countdown,true)
        holder.setGone(R.id.tv_customer_service,true)
        when (item.goodsStatus) {
            3 -> {
                holder.setText(R.id.tv_transaction_status, "交易成功")
                    .setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_22A658))
            }
            6 -> {
                if (item.arbitrateState==AppConstants.oneLevelL) {
                    holder.setText(R.id.tv_transaction_status, "仲裁中")
                }else{
                    holder.setText(R.id.tv_transaction_status, "待确认收货")
                }
                holder
                    .setTextColor(
                        R.id.tv_transaction_status,
                        ContextCompat.getColor(context, R.color.color_FF9800)
                    ).setText(R.id.tv_confirm_receipt,  TextFormatter.format(context.getString(R.string.confirm_receipt_time,item.autoDeliveryHour)))
                // flag marks a row whose countdown has begun; a rebind starts a timer for this
                // holder from the time still left on the row.
                if (!item.flag) {
                    item.flag=true
                }
                // Example: residueTime 90 first bound at elapsed 1,000,000 ms stores 1,090,000; a
                // rebind at 1,030,000 passes (1,090,000 - 1,030,000) / 1000 = 60 seconds, and a
                // rebind after the end passes 0.
                val countdownEnd = countdownEnds.getOrPut(item) { SystemClock.elapsedRealtime() + item.residueTime * 1000 }
                // In arbitration the raw residueTime is passed instead, so the fixed text does not
                // shrink across rebinds.
                startCountdown(if (item.arbitrateState==AppConstants.oneLevelL) item.residueTime else ((countdownEnd - SystemClock.elapsedRealtime()) / 1000).coerceAtLeast(0), item.arbitrateState, holder)
                holder.setVisible(R.id.linear_countdown,true)
                holder.setVisible(R.id.tv_confirm_receipt,true)
                holder.setVisible(R.id.tv_customer_service,true)
            }
            // Failed orders reuse the receipt text view to show handleReason.
            7 -> {
                holder.setText(R.id.tv_transaction_status, "交易失败")
                    .setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_FF3B30))
                    .setVisible(R.id.linear_countdown,true)
                    .setText(R.id.tv_confirm_receipt, TextFormatter.format(item.handleReason))
                    .setVisible(R.id.tv_confirm_receipt,true)
            }
            else -> {
                holder.setText(R.id.tv_transaction_status, "交易成功")
                    .setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_22A658))
            }
        }
            holder.setText(R.id.showtime, item.createTime)
            .setText(R.id.tv_introduction, item.tradeTitle)
            .setText(R.id.tv_game_name, item.gameName)
            .setText(R.id.price_number, "-"+MoneyFormat.formatPrice(item.amount))
        ImageLoader2.loadImageWithSizes(
            context,
            item.thumbnail,
            holder.getViewOrNull<View>(R.id.transaction_img) as? ImageView,
            5,
            R.drawable.customer_agent
        )
        // Hides the divider under the row that is last in data.
        holder.setGone(R.id.line, getItemPosition(item) == data.size - 1)
        holder.getViewOrNull<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_customer_service)?.setThrottledClickListener {
            QqHelper.openCustomerService(context)
        }
    }

    fun getCountdownTimers(): SparseArray<CountDownTimer> {
        return countdownTimers
    }
}

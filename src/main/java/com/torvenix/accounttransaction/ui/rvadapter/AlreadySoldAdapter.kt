/*
 * Binds rows of sold orders, each laid out by goodsStatus: 6 shows the expected amount and a
 * countdown, 3 and unknown codes show the credited amount, and 7 shows the failure reason.
 * Countdown timers are kept in timerMap, keyed by the hashCode of the row's countdown TextView.
 * Each bind first cancels the timer for that view, then resets the optional sections, and only
 * then lets the status branch restart a timer. deadlineMap stores an absolute elapsedRealtime
 * deadline for each item object, so a row that scrolls away and back shows the time actually left,
 * not a fresh full countdown.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import app.common.CountDownUtils
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.adapter.AdapterModule
import app.constants.AppConstants
import app.util3.TextFormatter
import java.util.IdentityHashMap

class AlreadySoldAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_already_sold),
    AdapterModule {
    /**
     * Each key is the countdown view's hashCode, so there is one entry per reused view, not per
     * order.
     */
    private val timerMap = android.util.SparseArray<CountDownTimer>()
    /**
     * Keyed by object identity, not equals. A bean object that replaces an old one gets its own
     * deadline.
     */
    private val deadlineMap = IdentityHashMap<InAuditBean, Long>()
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // The holder may be reused from another order, and the old timer would keep writing that
        // order's time into this view.
        holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode().let { timerMap.get(it)?.cancel(); timerMap.remove(it) }
        // All optional sections start hidden, and each status branch shows only what it uses.
        holder.setGone(R.id.linear_countdown,true)
        holder.setGone(R.id.linear_received,true)
        holder.setGone(R.id.tv_confirm_receipt,true)
        holder.setGone(R.id.tv_countdown,true)

        when(item.goodsStatus){
            6 //待买家确认收货
                ->{
                holder.apply {
                    setVisible(R.id.linear_received,true)
                    setText(R.id.tv_received_status,"预计到账:")
                    setText(R.id.tv_received_amount,item.realAmountStr)
                    setVisible(R.id.linear_countdown,true)
                    setVisible(R.id.tv_confirm_receipt,true)
                    // flag marks when this row's countdown began; it is
                    // set on the item, so it survives scrolling.
                    val now = SystemClock.elapsedRealtime()
                    // flag ensures the deadline is fixed once, at the first bind. Example:
                    // residueTime 90 at now=1,000,000 ms gives a deadline of 1,090,000. A rebind
                    // at 1,030,000 gives (1,090,000 − 1,030,000) / 1000 = 60 s.
                    if (!item.flag){
                        deadlineMap[item] = now + item.residueTime*1000
                        item.flag = true
                    }
                    // getOrPut supplies a deadline when flag is already true but this adapter's
                    // map has no entry. coerceAtLeast(0) turns a passed deadline into 0 rather
                    // than a negative time.
                    val left = ((deadlineMap.getOrPut(item) { now + item.residueTime*1000 } - now) / 1000).coerceAtLeast(0)
                    // During arbitration, the raw residueTime is shown as static text. Otherwise
                    // the computed seconds left start a live timer.
                    startCountdown(if (item.arbitrateState== AppConstants.oneLevelL) item.residueTime else left,item.arbitrateState,holder)


                    if (item.arbitrateState== AppConstants.oneLevelL){
                        setText(R.id.tv_transaction_status,"仲裁中")
                    }else{
                        setText(R.id.tv_transaction_status,"待买家确认收货")
                    }
                    setTextColor(R.id.tv_transaction_status,ContextCompat.getColor(context, R.color.color_FF9800))
                    // autoDeliveryHour is inserted into the confirm_receipt_time string and then
                    // run through TextFormatter.
                    setText(R.id.tv_confirm_receipt,TextFormatter.formatText(context.getString(R.string.confirm_receipt_time,item.autoDeliveryHour)))


                }

            }
             3 -> { //交易完成
                 holder.apply {
                     setText(R.id.tv_transaction_status,"交易完成")
                     setTextColor(R.id.tv_transaction_status,ContextCompat.getColor(context, R.color.color_22A658))
                     setVisible(R.id.linear_received,true)
                     setText(R.id.tv_received_status,"实到账:")
                     setText(R.id.tv_received_amount,item.realAmountStr)

                 }

             }

             // The countdown row is reused to display handleReason. No timer is started, and the
             // countdown text stays gone.
             7 -> { //交易失败
                 holder.apply {
                     setText(R.id.tv_transaction_status,"交易失败")
                     setTextColor(R.id.tv_transaction_status,ContextCompat.getColor(context, R.color.color_FF3B30))
                     setVisible(R.id.linear_countdown,true)
                     setText(R.id.tv_confirm_receipt,TextFormatter.formatText(item.handleReason))
                     setVisible(R.id.tv_confirm_receipt,true)
                 }

             }

             else -> {
                 // Unlisted status codes are rendered the same way as code 3.
                 holder.apply {
                     setText(R.id.tv_transaction_status,"交易完成")
                     setTextColor(R.id.tv_transaction_status,ContextCompat.getColor(context, R.color.color_22A658))
                     setVisible(R.id.linear_received,true)
                     setText(R.id.tv_received_status,"实到账：")
                     setText(R.id.tv_received_amount,item.realAmountStr)
                 }
             }
         }




        // The red dot is hidden when sellerReadStatus is 1 and shown for any other value.
        holder.setGone(R.id.tv_red_point,item.sellerReadStatus == 1)
        holder.setText(R.id.tv_commission, "手续费:"+ item.serviceChargeStr+ "元")
        holder.setText(R.id.showtime, item.createTime)

        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        holder.setText(R.id.price_number, MoneyFormat.formatPrice(item.amount))

        ImageLoader2.loadImageWithSizes(context,item.thumbnail,holder.getViewOrNull<View>(R.id.transaction_img) as ImageView,5,R.drawable.customer_agent)

        // getItemPosition looks the item up in data, and the divider is hidden only on the final
        // row.
        holder.setGone(R.id.line,this.data.size-1 == getItemPosition(item))


    }

    /**
     * Returns the live map, not a copy. Cancelling timers through it stops the rows' countdowns.
     */
    fun getTimerMap(): android.util.SparseArray<CountDownTimer> {
        return timerMap
    }
    /**
     * Holds only the most recently created timer. Per-row timers are tracked through timerMap.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the holder it was created with; its timer is cancelled when that holder is
     * rebound to a row.
     */
    class CountdownCallback(private val holder: BaseViewHolder) : CountDownUtils.CountDownListener {
        /**
         * Each tick rewrites the text and makes the view visible again, since convert hid it.
         */
        override fun onTick2(formattedTime: String?, millisUntilFinished: Long) {
            holder.setText(R.id.tv_countdown, "倒计时 $formattedTime")
            holder.setVisible(R.id.tv_countdown,true)
        }

        /**
         * When the time runs out, the countdown text is hidden.
         */
        override fun onFinish() {
            holder.setGone(R.id.tv_countdown,true)
        }
    }
    /**
     * timeRemaining is in seconds and is multiplied by 1000 for CountDownUtils. For example, 60
     * becomes 60000 ms. In arbitration, only a fixed formatted value is shown. Otherwise, any
     * timer already attached to the view is cancelled before the new one is registered under the
     * same key.
     */
    fun startCountdown(timeRemaining:Long,arbitrateState:Int,holder: BaseViewHolder){

        if (arbitrateState== AppConstants.oneLevelL){
            holder.setText(R.id.tv_countdown, "倒计时 " + CountDownUtils.formatDuration(timeRemaining*1000))
            holder.setVisible(R.id.tv_countdown,true)

        }else{
            timerMap.get(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode())?.cancel()
            countDownTimer = CountDownUtils.createSecondCountDownTimer(timeRemaining*1000, CountdownCallback(holder))

            // 启动倒计时
            countDownTimer?.start()

            // 将计时器与倒计时控件关联（使用控件的hashCode作为键）
            timerMap.put(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode(), countDownTimer)
        }
    }
}

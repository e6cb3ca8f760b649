/*
 * Holds display state for a treasure-draw header, taken from a TakeTreasureBean for Android data
 * binding. bind reads the bean into plain fields and calls notifyChange so every binding re-reads
 * them. Only endTimeText is @Bindable, so each countdown tick can refresh that one value alone.
 * The countdown writes back into the bean it was started with, so the model and its owner share
 * that bean, and the owner should call cancelCountDown when the view goes away.
 */
package com.torvenix.accounttransaction.ui.databinding

import android.app.Application
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.common.CountDownUtils
import app.dialog2.DialogFactory

class TreasureHeaderModel() : BaseObservable() {

    /**
     * Set by startCountDown; cancelCountDown stops the timer but leaves this reference in place.
     */
    private var countDownTimer: CountDownTimer? = null

    private val application: Application = BaseApplication.getAppInstance()

    @JvmField var periodText = ""
    @JvmField var infoText = ""
    @JvmField var verifyVisibility = View.VISIBLE
    @JvmField var buyVisibility = View.VISIBLE
    @JvmField var ended = false
    @field:Bindable
    @JvmField var endTimeText: String = ""
    private var bubbleText = ""

    constructor(mTake: TakeTreasureBean):this(){
        bind(mTake)
    }

    /**
     * Recomputes every field from the bean. When endStatus is 1, a countdown starts and its ticks
     * fill endTimeText; for any other endStatus, the formatted endTime is shown and no timer runs.
     */
    fun bind(mTake: TakeTreasureBean) {
        verifyVisibility = if (mTake.verifyType == 1) View.VISIBLE else View.GONE
        ended = mTake.endStatus == 1
        periodText = application.getString(R.string.str_period_num_suffix, mTake.termNo)
        updateInfoText(mTake)
        if (!ended) {
            endTimeText = application.getString(R.string.str_ended_time_suffix, mTake.endTime)
        } else {
            startCountDown(mTake)
        }
        // bubbleText is built only here, so showBubbleDialog shows the bean's state as of the last
        // bind.
        bubbleText = buildBubbleText(mTake)
        notifyChange()
    }

    fun cancelCountDown(){
        countDownTimer?.cancel()
    }

    fun startCountDown(mTake: TakeTreasureBean) {
        countDownTimer = CountDownUtils.createSecondCountDownTimer(mTake.countdown, object :
            CountDownUtils.CountDownListener {
            // Each tick refreshes only the endTimeText binding and writes the remaining seconds
            // back, so the bean keeps pace with the timer.
            override fun onTick2(day: String?, seconds: Long) {
                endTimeText = application.getString(R.string.str_end_time_suffix, day)
                notifyPropertyChanged(BR.endTimeText)
                mTake.countdown = seconds
            }

            // Marks the bean closed and not ending, then refreshes all bindings. This model's
            // fields are not recomputed from the bean unless bind runs again.
            override fun onFinish() {
                mTake.run {

                    setType(102)

                    treasureStatus = 1

                    endStatus = 0

                    countdown = 0

                    this@TreasureHeaderModel.notifyChange()
                }
            }
        })
        countDownTimer?.start()
    }

    /**
     * Branch order decides the result, and each branch also sets buyVisibility. buyStatus 1 or a
     * nonzero level wins whatever processingTerm is. With buyStatus 0 and level 0: verifyType 1
     * and processingTerm 0 hides buy and shows the upgrade text; verifyType 0 and processingTerm 0
     * shows buy info; processingTerm 1 hides buy and shows the not-joined text.
     */
    fun updateInfoText(mTake: TakeTreasureBean) {
        infoText = when {
            mTake.buyStatus == 1 || mTake.level != 0 -> {
                buyVisibility = View.VISIBLE
                application.getString(R.string.str_buy_treasure_info,
                    mTake.level,
                    mTake.buyTreasureNum,
                    mTake.limitNum)
            }

            mTake.verifyType == 1 && mTake.processingTerm == 0 -> {
                buyVisibility = View.GONE
                "升级V1参与夺宝"
            }

            mTake.processingTerm == 0 -> {
                buyVisibility = View.VISIBLE
                application.getString(R.string.str_buy_treasure_info,
                    mTake.level,
                    mTake.buyTreasureNum,
                    mTake.limitNum)
            }

            else -> {
                buyVisibility = View.GONE
                application.getString(R.string.str_treasure_the_period_not_join)
            }
        }
    }

    /**
     * treasureStatus 0 gives the processing wording, and any other value gives the closed wording;
     * both are formatted with level and limitNum.
     */
    fun buildBubbleText(mTake: TakeTreasureBean): String {
        return if (mTake.treasureStatus == 0) {
            application.getString(R.string.str_buy_treasure_bubble_processing_info,
                mTake.level,
                mTake.limitNum)
        } else {
            application.getString(R.string.str_buy_treasure_bubble_close_info,
                mTake.level,
                mTake.limitNum)
        }
    }

    /**
     * Takes a View so it can serve as a data-binding click handler; the dialog's context comes
     * from that view.
     */
    fun showBubbleDialog(view:View){
        DialogFactory.createDialog(view.context, "", bubbleText, null).show()
    }
}

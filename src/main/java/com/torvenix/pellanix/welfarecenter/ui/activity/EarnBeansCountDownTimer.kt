/*
 * Counts down a given number of milliseconds in one-second ticks. On each tick it writes the day
 * count and a zero-padded "hh : mm : ss" string into the activity's header. On finish it clears
 * the activity's timer reference and flags, hides the countdown views, and resets
 * dateTaskAdapter's activity info.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

class EarnBeansCountDownTimer(l: Long, private val activity: EarnBeansCenterActivity) :
    CountDownTimer(l, 1000) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        var tmpMillisUntilFinished = millisUntilFinished
        // Whole days come off first, then hours, minutes and seconds, each from the remainder. For
        // example, 90,061,000 ms gives day 1 and "01 : 01 : 01".
        val day = millisUntilFinished / (60 * 60 * 24 * 1000)
        tmpMillisUntilFinished -= day * (60 * 60 * 24 * 1000)
        val hour = (tmpMillisUntilFinished / (60 * 60 * 1000))
        val h =
            if (hour < 10) "0$hour" else hour.toString()
        tmpMillisUntilFinished -= hour * (60 * 60 * 1000)
        val minute =
            (tmpMillisUntilFinished / (60 * 1000))
        val m =
            if (minute < 10) "0$minute" else minute.toString()
        tmpMillisUntilFinished -= minute * (60 * 1000)
        val second = tmpMillisUntilFinished / (1000)
        val s =
            if (second < 10) "0$second" else second.toString()
        activity.binding?.taskCenterHead?.tvCountDownDay?.text = day.toString()
        activity.binding?.taskCenterHead?.tvCountDownTime?.text = "$h : $m : $s"
    }

    override fun onFinish() {
        // Drops the reference so the activity no longer holds a finished timer.
        activity.countDownTimer = null
        activity.activityActive = false
        activity.doubleRewardOpen = false
        activity.binding?.taskCenterHead?.linearSpringFestivalCountdown?.visibility = View.GONE
        activity.binding?.taskCenterHead?.viewLine?.visibility = View.GONE

        // false and empty strings clear the activity details shown in the date task list.
        activity.dateTaskAdapter.updateActivityInfo(false, "", "", "")
    }
}

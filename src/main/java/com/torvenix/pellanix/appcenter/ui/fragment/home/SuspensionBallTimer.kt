package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.torvenix.pellanix.download.bean.ObjectUtils

/**
 * Ticks once per second and shows the remaining time as h:mm:ss.
 */
class SuspensionBallTimer(
    initialMs: Long,
    private val fragment: HomeRecommendFragment
) : CountDownTimer(initialMs, 1000L) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Hours are not padded or capped; for 3725000 ms this gives 1 hour, 2 minutes and 5
        // seconds, shown as "1:02:05".
        val hours = millisUntilFinished / (1000 * 60 * 60)
        val minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60)
        val tMinutes = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        val second = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
        val tSecond = if (second < 10) {
            "0$second"
        } else {
            "$second"
        }
        fragment.baseBinding?.tvCountDown?.text = "$hours:$tMinutes:$tSecond"
    }

    override fun onFinish() {
        // The timer reference is cleared first, so the fragment no longer holds a finished timer.
        fragment.countDownTimer = null
        if (ObjectUtils.isNotEmpty(fragment.suspensionBallInfo)) { // 时间到
            fragment.showFloatIcon(fragment.suspensionBallInfo?.icon)
        }
        // The countdown is hidden even when no ball info exists to show an icon.
        fragment.baseBinding?.tvCountDown?.visibility = View.GONE
    }
}

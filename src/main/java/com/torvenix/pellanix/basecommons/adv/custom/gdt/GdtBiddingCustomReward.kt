/*
 * Connects a RewardVideoAD rewarded video to the mediation custom reward loader: load builds and
 * loads the ad on a ThreadUtils thread, and its listener turns each ad event into the matching
 * call* notification for the mediation layer. onADLoad reports success, with the ad's eCPM as the
 * price when client bidding is on, and onError reports failure. isReadyCondition and showAd both
 * work through the shared volatile mRewardVideoAD, so they act only after load has set it and
 * before onDestroy clears it.
 */
package com.torvenix.pellanix.basecommons.adv.custom.gdt

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.torvenix.pellanix.basecommons.adv.custom.Const
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import app.common.ThreadUtils

import java.util.concurrent.TimeUnit

class GdtBiddingCustomReward : MediationCustomRewardVideoLoader() {

    companion object {
        private const val TAG = "GdtBiddingCustomReward"
    }

    /**
     * Volatile because the field is written on a ThreadUtils thread in load, cleared in onDestroy
     * and read from other threads in isReadyCondition and showAd.
     */
    @Volatile
    private var mRewardVideoAD: RewardVideoAD? = null

    /**
     * Holds the latest load outcome: onADLoad sets it to true and onError sets it to false, and it
     * stays false until one of them runs.
     */
    var isLoadSuccess: Boolean = false

    /**
     * A bidding type of 1 counts as client bidding, and only then does onADLoad pass a price to
     * callLoadSuccess.
     */
    fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The validity check runs as a task on ThreadUtils and this call waits for its result
        // instead of reading the ad on the calling thread.
        val getCurrTaskListFuture = ThreadUtils.submitCallable {
            // The ad is ready only if it exists and reports isValid, so a field that is still null
            // before load, or null again after onDestroy, gives AD_IS_NOT_READY.
            if (mRewardVideoAD != null && mRewardVideoAD!!.isValid)
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            else
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
        return try {
            // The wait lasts at most 500 ms, and a timeout or a failed task throws into the catch
            // below. A null result is also treated as not ready, so the caller always gets a
            // status and never waits longer than that.
            getCurrTaskListFuture.get(500L, TimeUnit.MILLISECONDS)
                ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun showAd(activity: Activity?) {
        Log.i(TAG, "自定义的showAd")
        // The checks and the show call run inside the block given to ThreadUtils.executeThenPost,
        // not directly on the calling thread.
        ThreadUtils.executeThenPost({
            // The show is skipped without any callback when no ad is loaded, the activity is null,
            // or the activity is destroyed or finishing.
            if (mRewardVideoAD != null && activity != null && !activity.isDestroyed && !activity.isFinishing)
                mRewardVideoAD?.showAD(activity)
        })
    }

    override fun load(
        context: Context,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig?
    ) {


        ThreadUtils.execute {
            // The ad is created and loaded on a ThreadUtils thread, so load returns before any
            // listener callback fires.
            mRewardVideoAD = RewardVideoAD(
                context,
                mediationCustomServiceConfig?.getADNNetworkSlotId(),   // 凿口的标识
                object : RewardVideoADListener {
                    override fun onADClick() {
                        Log.i(TAG, "onADClick")
                        callRewardVideoAdClick()
                    }

                    override fun onADExpose() {
                        Log.i(TAG, "onADExpose")

                    }

                    override fun onReward(map: Map<String, Any>) {
                        Log.i(TAG, "onReward")
                        // Reward amount and name are taken from the slot when the reward is granted
                        val finalAmount = if (adSlot?.mediationAdSlot != null) adSlot.mediationAdSlot.rewardAmount.toFloat() else 0f
                        val finalName = if (adSlot != null && adSlot.mediationAdSlot != null) "" + adSlot.mediationAdSlot.rewardName else ""
                        callRewardVideoRewardVerify(
                            object : MediationRewardItem {
                                override fun getAmount(): Float {
                                    return finalAmount
                                }

                                override fun getRewardName(): String {
                                    return finalName
                                }

                                // Every onReward is reported as a verified reward, and the
                                // listener's map is passed through unchanged as custom data.
                                override fun rewardVerify(): Boolean {
                                    return true
                                }

                                override fun getCustomData(): Map<String, Any> {
                                    return map
                                }
                            }
                        )

                    }

                    override fun onADClose() {
                        Log.i(TAG, "onADClose")
                        callRewardVideoAdClosed()
                    }

                    override fun onVideoComplete() {
                        Log.i(TAG, "onVideoComplete")
                        callRewardVideoComplete()
                    }

                    override fun onVideoCached() {
                        Log.i(TAG, "onVideoCached")
                        callAdVideoCache()
                    }

                    override fun onADShow() {
                        Log.i(TAG, "onADShow")
                        callRewardVideoAdShow()
                    }

                    override fun onError(adError: AdError?) {
                        // A null error still ends the load, reported as Const.LOAD_ERROR with the
                        // message "no ad".
                        isLoadSuccess = false
                        if (adError != null) {
                            Log.i(TAG, "onNoAD errorCode = ${adError.errorCode} errorMessage = " + adError.errorMsg)
                            callLoadFail(
                                adError.errorCode,
                                adError.errorMsg
                            )
                        } else {
                            callLoadFail(Const.LOAD_ERROR, "no ad")
                        }
                    }

                    override fun onADLoad() {

                        isLoadSuccess = true
                        Log.i(TAG, "onADLoad")
                        if (isClientBidding()) {
                            // The price comes from the ad's ecpm: a missing ad counts as 0, and a
                            // negative value is clamped to 0.0. For example, 350 becomes 350.0 and
                            // -1 becomes 0.0.
                            val eCPM = mRewardVideoAD?.ecpm ?: 0
                            val price = if (eCPM < 0) 0.0 else eCPM.toDouble()
                            Log.e(TAG, "ec-pm:$price")
                            callLoadSuccess(price)
                        } else {
                            callLoadSuccess()
                        }
                    }

                })
            // loadAD runs on the same thread right after construction. If the field has been
            // cleared in the meantime, the safe call skips the load.
            mRewardVideoAD?.loadAD()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        // Once the field is cleared, isReadyCondition reports not ready and showAd shows nothing.
        mRewardVideoAD = null
    }

    override fun onPause() {
        // Only logs after the base pause handling; the ad itself is not paused here.
        super.onPause()
        Log.i(TAG, "onPause")
    }

    override fun onResume() {
        // Only logs after the base resume handling.
        super.onResume()
        Log.i(TAG, "onResume")
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        // Bid results go straight to the base class, so this loader does nothing extra on a win or
        // a loss.
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
    }
}

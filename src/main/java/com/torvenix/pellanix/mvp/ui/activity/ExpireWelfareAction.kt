/*
 * Asks the main view model to claim the newbie expiry welfare and registers
 * ExpireWelfareResponseHandler, wrapped in FunctionObserver, on the result, with MainActivity as
 * lifecycle owner. It then copies the passed activity data into AppConstants.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import app.common.PublicParamsUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare

internal class ExpireWelfareAction(
    private val context: Context,
    private val mainActivity: MainActivity,
    private val activityData: BmNewbieExpireWelfare?,
) : () -> Unit {
    override fun invoke() {
        val baseParam = PublicParamsUtils.getCommonParams(context)
        // The common parameters get a fixed activity code before the request is sent.
        baseParam["activityCode"] = "newUser-Welfare"
        // When mainVM is null, no request or observer is made, but AppConstants is still updated
        // below.
        mainActivity.mainVM?.receiveNewbieExpireWelfare(baseParam)
            ?.observe(
                mainActivity,
                FunctionObserver(
                    ExpireWelfareResponseHandler(
                        context,
                        mainActivity,
                        activityData
                    )
                )
            )
        // Image and jump URL overwrite AppConstants only when present, but both timestamps are
        // always assigned, so a null activityData sets them to null.
        activityData?.floatImg?.let { AppConstants.newbieWelfareFloatImg = it }
        activityData?.jumpUrl?.let { AppConstants.newbieWelfareJumpUrl = it }
        AppConstants.newbieWelfareExpireTimestamp = activityData?.expireTimestamp
        AppConstants.newbieWelfareCurrentTimestamp = activityData?.currentTimestamp
    }
}

/*
 * Holds click handlers for the app details header. Each of the three methods passes the clicked
 * View's context and one fixed AppConstants target to PageJumpUtil.openJumpUrl, always with the
 * same trailing arguments 1 and an empty string.
 */
package com.torvenix.pellanix.appcenter.vm.view

import android.view.View
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import app.common.PageJumpUtil
import app.constants.AppConstants

class AppDetailsHeaderVM:BaseViewModel() {

    //适龄说明
    fun openApplicableAge(v:View){
        PageJumpUtil.openJumpUrl(
            v.context,
            AppConstants.APPLICABLE_AGE_DESCRIPTION,
            1,
            ""
        )
    }
    fun openZkDiscountGame(v:View){
        PageJumpUtil.openJumpUrl(
            v.context,
            AppConstants.ZK_DISCOUNTGAME,
            1,
            ""
        )
    }
    fun openCloudPhoneAppointment(v:View){
        PageJumpUtil.openJumpUrl(
            v.context,
            AppConstants.CLOUD_PHONE_APPOINTMENT,
            1,
            ""
        )
    }
}

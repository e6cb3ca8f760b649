package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.common.PageJumpUtil
import app.constants.AppConstants
import app.util3.SystemUserCache

class ShowNoticeAction(
    private val activity: BmAppDetailActivity,
) : () -> Unit {

    /**
     * Opens the bind page only while the notice has not been shown yet.
     */
    override fun invoke() {
        if (!SystemUserCache.hasShownNotice()) {
            PageJumpUtil.openPage(activity, AppConstants.wxBindUrl, null)
        }
    }
}

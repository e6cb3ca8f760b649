/*
 * Handles the expiry welfare claim response. Only a non-null entity with status 1 counts as
 * success; anything else is only logged. On success it deletes the stored ini file, sets the
 * received flag in preferences, reports the event, opens the activity's jump URL and posts the
 * response content on EventBus.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.util.Log
import app.common.PageJumpUtil
import app.common.Statistics
import app.login.SystemIniStore
import app.model.WelfareHolder
import app.util3.PrefsUtils
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import org.greenrobot.eventbus.EventBus

internal class ExpireWelfareResponseHandler(
    private val context: Context,
    private val mainActivity: MainActivity,
    private val activityData: BmNewbieExpireWelfare?,
) : (BmNewbieExpireWelfareActiveEntity?) -> Unit {
    override fun invoke(entity: BmNewbieExpireWelfareActiveEntity?) {
        Log.i(
            "Alex.Doe",
            "expireWelfare: onResponse: status=${entity?.status}"
        )
        if (entity != null && entity.status == 1) {
            SystemIniStore.deleteIniFile()
            PrefsUtils.put(context, "flag_receive_new_expire_welfare", true)
            Statistics.StatisticsReporter.report(context, "新手限时福利弹框", "领取成功")
            PageJumpUtil.openPage(mainActivity, activityData?.jumpUrl, null)
            // Before posting, the content takes the jump URL and float image from the original
            // activity data. A null content is still posted inside WelfareHolder.
            val data = entity.content
            data?.jumpUrl = activityData?.jumpUrl
            data?.floatImg = activityData?.floatImg
            EventBus.getDefault().post(WelfareHolder(data))
        }
    }
}

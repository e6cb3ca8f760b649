package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.content.Context
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.downframework.data.entity.AppInfo
import app.util3.AppConfigHolder

class UpdatePluginAction(
    private val flag: Int,
    private val version: ModUpdateVersion?,
    private val fragment: HomeRecommendFragment,
    private val info: AppInfo,
    private val context: Context
) : () -> Unit {
    /**
     * Acts only when flag is non-zero and the update type is not 1; a null version counts as not
     * 1.
     */
    override fun invoke() {
        if (flag != 0 && version?.updateType != 1) {
            fragment.onPlugUpdate(info, context)
            // Records that the plugin prompt was shown, with a lifetime of 86400, one day in
            // seconds.
            AppConfigHolder.get(context).let { e ->
                e.put("isShowPlugUpdate", "true", 86400)
            }
        }
    }
}

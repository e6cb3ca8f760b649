/*
 * Handles a row click from OneYuanTagAdapter. When the entry has an app, it records an analytics
 * event with the app name, or an empty string if the name is null. It then opens the page at the
 * app's jumpUrl with the id as "appId" in a Bundle; entries without an app do nothing.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.view.View
import app.common.EventTracker
import app.common.PageJumpUtil
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.listener.NoDoubleClickListener

class OneYuanTagClickListener(
    private val entity: AppInfoEntity,
    private val adapter: OneYuanTagAdapter
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        if (entity.app != null) {
            val name: String = entity.app?.name ?: ""
            EventTracker.helper.sendEventWithValue(
                adapter.context, "0_1元专区_进入游戏详情", name
            )
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            PageJumpUtil.openPage(adapter.context, entity.app?.jumpUrl, bundle)
        }
    }
}

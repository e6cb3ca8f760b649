package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.app.Activity
import android.util.Log
import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import com.tencent.qqmini.sdk.MiniSDK
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.FlowCollector
import app.util3.SystemUserCache

/**
 * Stores the WeChat credentials, opens the QQ mini game and sends two download reports.
 */
class WxLoginCollector(
    private val fragment: HomeRecommendFragment
) : FlowCollector<WXAuthEntity?> {

    override suspend fun emit(value: WXAuthEntity?) {
        handleAuthResult(value)
    }

    suspend fun handleAuthResult(entity: WXAuthEntity?) {

        // A null result stops everything here: nothing is cached, no mini app starts and no report
        // is sent.
        if (entity == null) return

        // The credentials are cached before the mini app is launched.
        SystemUserCache.setWechatUnionId(entity.unionId)
        SystemUserCache.setWechatOpenId(entity.openId)
        SystemUserCache.setWechatToken(entity.token)
        SystemUserCache.setWechatAccessToken(entity.accessToken)
        SystemUserCache.setWechatAccessTokenExpire(entity.expirationTime)

        Log.i("Dev.Log", "qqAppId = ${fragment.qqAppId}")
        // The cast to Activity fails with an exception if the fragment's context is not an
        // Activity.
        MiniSDK.startMiniAppById(fragment.context as Activity?, fragment.miniGameQqAppId)

        // Two separate reports are sent with fresh parameter maps, differing only in the action
        // value, 1 then 3.
        val map1 = PublicParamsUtils.buildBaseParams(fragment.context)
        map1.put("appId", fragment.miniGameAppId ?: "")
        map1.put("action", 1)
        map1.put("edition", "0")
        fragment.recommendVM?.getDownloadReport(map1)

        val map = PublicParamsUtils.buildBaseParams(fragment.context)
        map.put("appId", fragment.miniGameAppId ?: "")
        map.put("action", 3)
        map.put("edition", "0")
        fragment.recommendVM?.getDownloadReport(map)
    }

}

package com.torvenix.pellanix.appcenter.ui.fragment.home

import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the WeChat auth result for the given request parameters and hands it to a collector as a
 * single value.
 */
class WxLoginFlow(
    private val fragment: HomeRecommendFragment,
    private val map: Map<String, String>
) {

    /**
     * Emits exactly once; a null payload from data() is passed on unchanged.
     */
    suspend fun collect(collector: FlowCollector<WXAuthEntity?>) {
        collector.emit(
            fragment.apiServiceOf.getWxAuth(map).data()
        )
    }
}

package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.CommodityInformationEntity
import kotlinx.coroutines.flow.FlowCollector

//获取商品列表
suspend fun FlowCollector<Map<String, MutableList<CommodityInformationEntity>>>.productList(params: Map<String, String>) {
    // The emitted map groups product lists by string key and is passed to collectors without
    // reshaping.
    emit(
        SandboxRepo.apiDomainRetrofitService.productList(
            params
        ).data()
    )
}

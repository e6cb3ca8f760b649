/*
 * Queries cloud-archive download info and emits data() as one UserCloudArchiveBean; any exception
 * from the request reaches the collector.
 */
package com.torvenix.pellanix.sandbox.repo

import com.gf.p.bean.UserCloudArchiveBean
import kotlinx.coroutines.flow.FlowCollector

//获取云存档下载信息
suspend fun FlowCollector<UserCloudArchiveBean>.queryDowloadCloudInfo(params: Map<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.queryDowloadCloudInfo(params).data())
}

package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity
import kotlinx.coroutines.flow.FlowCollector

//获取云存档列表
suspend fun FlowCollector<MutableList<PlayerArchiveEntity>>.listArchive(params: Map<String, String>) {
    // Emits one list per collection; the payload comes from the response through data() rather
    // than emitting the raw response.
    emit(SandboxRepo.apiDomainRetrofitService.listArchive(params).data())
}

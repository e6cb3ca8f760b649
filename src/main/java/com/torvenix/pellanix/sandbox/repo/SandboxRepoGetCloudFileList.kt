/*
 * Fetches the cloud file listing on collection and emits one CloudFileBean.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.CloudFileBean
import kotlinx.coroutines.flow.flow

/**
 * The result is typed as a single CloudFileBean rather than a list.
 */
fun SandboxRepo.getCloudFileListFlow(params : Map<String, String>)=flow<CloudFileBean> {
    val data = apiDomainRetrofitService.getCloudFileList(params).data()
    emit(data)
}

/*
 * Posts each cloud archive download info value from SandboxRepo to the given LiveData.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.gf.p.bean.UserCloudArchiveBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 查询云存档下载信息
 */
suspend fun SandboxCloudVM.queryDownloadCloudInfo(
    params: Map<String, String>,
    cloudInfo: MutableLiveData<UserCloudArchiveBean>
) {

    SandboxRepo.queryDowloadCloudInfo(params).catch {
            // Errors only reach handlerError, so the LiveData keeps its previous value.
            handlerError(it)
        }.collect {
            cloudInfo.postValue(it)
        }

}

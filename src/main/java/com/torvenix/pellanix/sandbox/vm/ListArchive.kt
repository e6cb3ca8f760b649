/*
 * Collects the player archive flow from SandboxRepo into the given LiveData.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 玩家存档列表查询
 */
suspend fun SandboxCloudVM.listArchive(
    params: Map<String, String>,
    listArchive: MutableLiveData<List<PlayerArchiveEntity>>
) {

    SandboxRepo.listArchive(params).catch {
            handlerError(it)
            // On failure, posting null after handlerError lets observers tell a failed load from
            // an empty list.
            listArchive.postValue(null)
        }.collect { listArchive.postValue(it) }

}

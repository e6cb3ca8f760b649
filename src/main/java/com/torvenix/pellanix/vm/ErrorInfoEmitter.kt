/*
 * Posts each SystemAbnormalityEntity the flow emits, including null, into the LiveData supplied at
 * construction. Because postValue is used, emission may happen off the main thread, and quick
 * successive values may reach observers only as the last one.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorInfoEmitter(private val liveData: MutableLiveData<SystemAbnormalityEntity?>) :
    FlowCollector<SystemAbnormalityEntity?> {
    private suspend fun postEntity(entity: SystemAbnormalityEntity?) {
        liveData.postValue(entity)
    }

    override suspend fun emit(value: SystemAbnormalityEntity?) {
        postEntity(value)
    }
}

/*
 * Posts each AdvContentData the flow emits, including null, into the LiveData given at
 * construction. postValue allows calls from any thread.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import kotlinx.coroutines.flow.FlowCollector

internal class ExitDialogEmitter(private val liveData: MutableLiveData<AdvContentData?>) :
    FlowCollector<AdvContentData?> {
    private suspend fun postAdvContent(advContent: AdvContentData?) {
        liveData.postValue(advContent)
    }

    override suspend fun emit(value: AdvContentData?) {
        postAdvContent(value)
    }
}

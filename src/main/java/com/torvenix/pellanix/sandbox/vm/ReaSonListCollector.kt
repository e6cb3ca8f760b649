/*
 * Forwards each report reason list a flow emits, null included, into the wrapped LiveData.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将举报原因列表发布到 LiveData
 */
class ReaSonListCollector(private val datas: MutableLiveData<List<ReportReasonEntity>>) : FlowCollector<List<ReportReasonEntity>?> {
    override suspend fun emit(value: List<ReportReasonEntity>?) {
        // postValue works from any thread, and quick successive posts may merge into the latest.
        datas.postValue(value)
    }
}

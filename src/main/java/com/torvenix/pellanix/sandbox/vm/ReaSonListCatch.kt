/*
 * Posts null to the report reason LiveData to mark a failed load; the body never suspends.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity

/**
 * 举报原因列表加载失败时置空
 */
suspend fun SandboxCloudVM.reaSonListCatch(datas: MutableLiveData<List<ReportReasonEntity>>) {

    datas.postValue(null)
}

/*
 * Emits only the content list of the card flowing response, once per collection.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取使用记录
 */
fun userRecord(map: Map<String, Any>): Flow<List<UseRecordsBean>?> = flow {
    // The ?. yields null when data() is null, so a missing payload emits null instead of throwing.
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getBmCardFlowingList(map).data()?.content)
}

/*
 * Loads one page of consume bills from the TaurusDomainRetrofit service and emits it once as a
 * ModelPageInfo of BillBean.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun billListFetch(params: Map<String, Any?>): Flow<ModelPageInfo<BillBean>> = flow {
    // This block runs on each collection, so collecting twice sends two requests.
    val data = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getConsumeBills(params).data()
    emit(data)
}

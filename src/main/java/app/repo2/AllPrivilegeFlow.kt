/*
 * Fetches all VIP privileges through TaurusDomainRetrofit rather than ApiDomainRetrofit, which the
 * other flows here use, and emits the data part once per collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.flow

fun allPrivilegeFlow(params: Map<String, Any?>) = flow<VipPrivilegeEntity> {
    val apiService =
        TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.getAllVipPrivileges(params).data()
    emit(data)
}

/*
 * Emits the VIP privilege payload, a map of lists, once per collection.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 请求VIP特权列表
 */
fun vipPrivilege(map: Map<String, Any>): Flow<Map<String, List<VipPrivilegeContentBean>>?> = flow {
    // Runs in the collector's context; switch threads downstream with flowOn if required.
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getVipPrivilegeList(map).data())
}

/*
 * Requests community user info from the ApiDomainRetrofit service with the given mutable parameter
 * map and emits the response's data() once.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BmCommunityUserInfoEntity?>.communityUserInfoCoroutine(map:MutableMap<String,Any>){
        //region 可以获取到用户信息
        val apiService = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
        val res = apiService.getCommunityUserInfo(map)
        // The flow's element type is nullable, so collectors must handle a missing entity.
        emit(res.data())
        //endregion
}

/*
 * When collected, looks up the user-domain API service, sends the given parameters to
 * checkModuleUser, and emits that response's data once.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun moduleAuthenticationFlow(params: Map<String, String>): Flow<ModuleUserAuthenBean> = flow {
    val service = BmUserDomanRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val response = service.checkModuleUser(params)
    emit(response.data())
}

/*
 * Checks module user authentication with checkModuleUser on the BmUserDomanRetrofit service and
 * emits the response's data() as the single flow value.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ModuleUserAuthenBean?>.moduleUserAuthenCoroutine(map:Map<String,String>){
    val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.checkModuleUser(map)
    emit(res.data())
}

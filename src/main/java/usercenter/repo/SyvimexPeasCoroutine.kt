/*
 * Requests the SyvimexPeas bean from the ApiDomainRetrofit service with the string parameter map
 * and emits the response's data() once into the flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SyvimexPeasBean?>.syvimexPeasCoroutine(map:Map<String,String>){
    val apiService = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.getSyvimexPeas(map)
    emit(res.data())
}

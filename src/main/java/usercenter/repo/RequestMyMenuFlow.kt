/*
 * Fetches the user item list through ApiDomainRetrofit as a one-value cold flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.ContentBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing runs until collected, and each collection issues a fresh request.
 */
fun requestMyMenu(map: Map<String, String>): Flow<List<ContentBean>?> = flow {
    emit(ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getUserItemList(map).data())
}

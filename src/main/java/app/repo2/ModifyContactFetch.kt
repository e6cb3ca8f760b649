/*
 * Submits a contact change through the BmUserDomanRetrofit instance from getInstance1() and emits
 * the data() string of the reply once.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun modifyContactFetch(params: Map<String, Any?>): Flow<String> = flow {
    val data = BmUserDomanRetrofit.getInstance1().getApiService(AppApiService::class.java).modifyContact(params).data()
    emit(data)
}

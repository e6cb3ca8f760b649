/*
 * Exposes the batch extension-data lookup as a Flow. The Retrofit service is built once per
 * repository instance, and each call passes the request as a lambda to flowWrapper, which decides
 * when it runs.
 */
package app.download3

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

class DownloadManagerRepo : HttpFlowRepo() {

    private val apiDomain = ApiDomainRetrofit.getInstance1()
    private val apiService = apiDomain.getApiService(AppCircleApi::class.java)

    suspend fun getExtByIds(maps: Map<String, String>): Flow<List<com.torvenix.downframework.data.entity.AppCircleInfoEntity>> =
        flowWrapper { apiService.fetchExtByIds(maps) }
}

/*
 * Repository whose channel and app-list requests return cold flows that run the Retrofit call on
 * the IO dispatcher and emit one value per collection. Channel layout is handed off to
 * HomeContentRepo.
 */
package app.repo2

import app.api.surround.MainApi
import app.repo.HomeContentRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlayOnlineRepo {
    /* 获取频道 */
    suspend fun categoryList(code: String) = flow<BmIndicatorEntity> {
        // The payload is emitted once per collection, and a failing request surfaces as an
        // exception to the collector.
        emit(BmLayoutDomainRetrofit.getInstance().getApiService(MainApi::class.java).getPageByCode(code).data())
    }.flowOn(Dispatchers.IO)

    suspend fun getCommonList(map: Map<String, Any>) = flow<MutableList<AppInfoEntity>> {
        // This call uses the API-domain client, unlike categoryList, which goes through the
        // layout-domain client.
        var api =
            ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java).getCommonList(map)
        emit(api.data())
    }.flowOn(Dispatchers.IO)

    /* 频道布局 */
    suspend fun getHomeContent(code: String, parms: Map<String, String>) =
        HomeContentRepo.getHomeContent(code, parms)
}

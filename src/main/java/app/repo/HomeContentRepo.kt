package app.repo

import app.api.surround.HomeApi
import app.api.surround.LayoutApi
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The layout pages (home feed, tabbed pages, topics...) from the layout domain. Each flow sends
 * its request when collected and fails with the response's error.
 */
object HomeContentRepo {

    private val homeApi: HomeApi by lazy {
        BmLayoutDomainRetrofit.getInstance().getApiService(HomeApi::class.java)
    }

    private val layoutApi: LayoutApi by lazy {
        BmLayoutDomainRetrofit.getInstance().getApiService(LayoutApi::class.java)
    }

    /** Page [pageCode] of templates; params carry the page number ("pageNum") and the public params. */
    fun getHomeContent(pageCode: String?, params: Map<String, String>): Flow<DataHomeContentBean> = flow {
        emit(homeApi.getDataByPageCode(pageCode, params).data())
    }.flowOn(Dispatchers.IO)

    /** The tabs of the tabbed page [pageCode]. */
    fun getIndicator(pageCode: String): Flow<BmIndicatorEntity> = flow {
        emit(layoutApi.getPageByCode(pageCode).data())
    }.flowOn(Dispatchers.IO)

    fun fetchIndicator(pageCode: String): Flow<BmIndicatorEntity> = getIndicator(pageCode)

    /**
     * The games of the "choose a game to modify" page: layout page "pageCode" of the params (the
     * key is not sent on), by default mod-choose-game.
     */
    fun loadModChooseGame(params: Map<String, String>): Flow<DataHomeContentBean?> {
        val query = HashMap(params)
        val pageCode = query.remove("pageCode")?.takeIf { it.isNotEmpty() } ?: "mod-choose-game"
        return getHomeContent(pageCode, query)
    }
}

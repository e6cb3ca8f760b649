/*
 * Wraps search, discovery, config and feedback endpoints of MainApi as Kotlin flows. Each method
 * returns a cold flow that, once collected, gets the MainApi service from
 * ApiDomainRetrofit.getInstance1(), makes one call with the given arguments, emits what data()
 * returns on the response, and completes. flowOn(Dispatchers.IO) runs that network work off the
 * collector's dispatcher. Every new collection repeats the request, and errors thrown by the call
 * reach the collector.
 */
package app.repo2

import app.api.surround.MainApi
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own, so callers may share one instance or create new ones freely.
 */
class BmSearchRepo {

    //获取搜索发现列表
    suspend fun searchDiscoverList(map: Map<String, Any?>): Flow<List<SearchDiscoverEntity>?> {
        // The request sits inside the flow builder, so calling this method alone sends nothing
        // until the flow is collected.
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getSearchDiscoverList(map)
            // Emits exactly one value per collection, so fetching again means collecting again or
            // calling with a new map.
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }

    //发现合集
    suspend fun searchCompilationList(map: Map<String, Any?>): Flow<List<SearchDiscoverEntity>?> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getSearchDiscoverCompilation(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }



    /**
     * 一些普通请求
     */
    suspend fun getCommonList(map: Map<String, Any>): Flow<List<AppInfoEntity>> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getCommonList(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 单项配置
     */
    suspend fun getCommonSingleConfig(key: String): Flow<CommonSingleConfig?> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getCommonSingleConfig(key)
            // The safe call makes a null response emit null instead of throwing a
            // NullPointerException.
            emit(data?.data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getAppSearchList(map: Map<String, Any>): Flow<MergeSearchEntity?> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getMergeSearch(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }

    //模糊搜索
    suspend fun getFuzzySearchList(map: Map<String, String>): Flow<FuzzySearchInfo?> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getFuzzySearchList(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }

    //获取热搜词
    suspend fun keyWord(map: Map<String, String>): Flow<List<HotWordsInfo>?> {
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .getTextHotWords(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }

    //搜未搜索到反馈
    suspend fun reportUnSearch(map: Map<String, Any>): Flow<String?> {
        // The emitted String is whatever data() yields for the feedback call and may be null.
        return flow {
            val data =
                ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
                    .reportSearch(map)
            emit(data.data())
        }.flowOn(Dispatchers.IO)
    }
}

/*
 * Offers two one-shot Flows backed by MainApi on different Retrofit hosts. One loads a page entity
 * by its code, and the other checks the video exam result. Both run their requests on
 * Dispatchers.IO.
 */
package usercenter.repo

import app.api.surround.MainApi
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.GameVideoRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GameClassifyRepo {

    suspend fun categoryList(code: String): Flow<BmIndicatorEntity> = flow {
        val request = BmLayoutDomainRetrofit.getInstance().getApiService(MainApi::class.java)
        // Emits only the unwrapped data() payload, whereas isExam below emits the whole
        // GVDataObject response.
        emit(request.getPageByCode(code).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 视频考试是否通过
     */
    suspend fun isExam(map: Map<String, Any>): Flow<GVDataObject<Any>> = flow {
        // Uses GameVideoRetrofit's getInstance1 rather than the BmLayoutDomainRetrofit host that
        // categoryList calls.
        val apiService = GameVideoRetrofit.getInstance1().getApiService(MainApi::class.java)
        val response = apiService.checkVideoExam(map)
        emit(response)
    }.flowOn(Dispatchers.IO)

}

/*
 * Wraps a footprint report as a cold Flow: each collection runs the Retrofit call on the IO
 * dispatcher and emits the response's data() once.
 */
package forum

import app.report.FootprintApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ForumRepo {

    suspend fun footprint(param: Map<String, Any>): Flow<String?> = flow{
        emit(ApiDomainRetrofit.getInstance1().getApiService(FootprintApi::class.java).reportFootprint(param).data())
    }.flowOn(Dispatchers.IO)

}

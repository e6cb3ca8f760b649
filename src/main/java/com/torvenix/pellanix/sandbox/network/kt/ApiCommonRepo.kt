/*
 * Exposes two remote requests as cold flows that run on the IO dispatcher. A single lazily built,
 * synchronized instance holds the service proxy. Each method returns a flow that makes its request
 * only when collected and emits one value: the result of data() for the speed tips, and the whole
 * response for the black-list check.
 */
package com.torvenix.pellanix.sandbox.network.kt

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.sandbox.bean.ModBlackResultBean
import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ApiCommonRepo private constructor() {
    companion object {
        val INSTANCE: ApiCommonRepo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiCommonRepo()
        }

        /** Same instance, under the name the callers use. */
        val instance: ApiCommonRepo
            get() = INSTANCE
    }

    private val apiService = ApiDomainRetrofit.getInstance().getApiService(ApiCommonService::class.java)

    suspend fun appSpeedTips(map:Map<String,String?>): Flow<ModSpeedFilesBean?> {
        return flow {
            // Only the result of data() is emitted, so collectors of this flow never see the
            // response wrapper itself.
            emit(apiService.appSpeedTips(map).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun modAppIsBlack(map:Map<String,String?>):Flow<ApiResponse<ModBlackResultBean?>?>{
        return flow {
            emit(apiService.modAppIsBlack(map))
        }.flowOn(Dispatchers.IO)
    }
}

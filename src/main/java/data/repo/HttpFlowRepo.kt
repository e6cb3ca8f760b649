/*
 * Wraps a suspending API call in a cold flow that runs on the IO dispatcher and emits the
 * response's data once.
 */
package data.repo

import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class HttpFlowRepo {
    suspend fun <T> flowWrapper(
        block: suspend () -> ApiResponse<T>?
    ): Flow<T> = flow {
        @Suppress("UNCHECKED_CAST")
        emit(block()?.data() as T)
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow, typed as nullable.
     */
    suspend fun <T> launchFlow(block: suspend () -> ApiResponse<T>?): Flow<T?> = flowWrapper(block)
}

/*
 * Exposes the getAppReplyList request as a cold Flow that emits one CommentReplyInfo per
 * collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appReplyListFlow(params: Map<String, Any?>): Flow<CommentReplyInfo> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    // The params map is passed through unchanged; if this call throws, the error reaches the
    // collector and nothing is emitted.
    val response = apiService.getAppReplyList(params)
    emit(response.data())
}

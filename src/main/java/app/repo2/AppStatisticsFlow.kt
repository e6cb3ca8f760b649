/*
 * Exposes the getAppCommentScore request as a cold Flow that emits exactly one CommentScoreInfo,
 * taken from response.data(), each time it is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appStatisticsFlow(params: Map<String, Any?>): Flow<CommentScoreInfo> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.getAppCommentScore(params)
    emit(response.data())
}

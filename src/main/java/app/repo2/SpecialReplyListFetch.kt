/*
 * Loads the reply list of a special topic from the ApiDomainRetrofit service and emits one
 * CommentReplyInfo taken from data().
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun specialReplyListFetch(params: Map<String, Any?>): Flow<CommentReplyInfo> = flow {
    // An exception here ends the flow before emit and reaches the collector.
    val data = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getSpecialTopicReplyList(params).data()
    emit(data)
}

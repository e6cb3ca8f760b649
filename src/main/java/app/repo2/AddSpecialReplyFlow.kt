/*
 * Posts a special-topic reply body and emits the data part of the reply once per collection;
 * nothing is sent until the flow is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun addSpecialReplyFlow(body: Map<String, Any?>) = flow<CommentSuccessInfo> {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.addSpecialTopicReply(body).data()
    emit(data)
}

/*
 * Loads the comment list for the given params and emits it as one mutable list each time this cold
 * flow is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun appCommentFlow(params: Map<String, Any?>) = flow<MutableList<CommentListInfo>> {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.getAppCommentList(params).data()
    emit(data)
}

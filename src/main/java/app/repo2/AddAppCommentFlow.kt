/*
 * Posts an app comment from the caller's parameter map and emits the returned CommentSuccessInfo
 * once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class AddAppCommentFlow(private val map: Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<CommentSuccessInfo>) {
        val appService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // A failing request throws to the caller, and nothing is emitted.
        collector.emit(appService.addAppComment(map).data())
    }
}

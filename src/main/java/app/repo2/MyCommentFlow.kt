/*
 * Cold flow that requests getMyComments with the map per collection and emits one data() value.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun MyCommentFlow(map:Map<String,Any?>) = flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getMyComments(map).data())
}

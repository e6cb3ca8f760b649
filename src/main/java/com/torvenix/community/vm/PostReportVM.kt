/*
 * Backs a report screen by loading the item being reported and the list of report reasons, and by
 * submitting the report, exposing each outcome through LiveData. Each public method launches a
 * coroutine in viewModelScope, collects a repository flow and publishes with postValue. The
 * loaders first build a parameter map. The three detail loaders share postDetail, so whichever
 * emits last decides what observers see. Load failures post null instead of throwing, while a
 * failed submission posts nothing.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import community.api.CommunityRepo
import com.torvenix.community.bean.PostDetailsBean
import app.common.PublicParamsUtils
import app.common.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PostReportVM : BaseViewModel() {

    /**
     * Created on first use, so a view model that never calls a loader or postReport never builds
     * the repository.
     */
    private val communityRepo: CommunityRepo by lazy {
        CommunityRepo()
    }

    val reasonList = MutableLiveData<List<ReportReasonEntity>?>()

    val postDetail = MutableLiveData<PostDetailsBean?>()

    /**
     * Carries no data; observers treat each new value as a successful submission.
     */
    val reportResult = MutableLiveData<Unit>()

    fun getPostDetail(postId: Long) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["postId"] = postId
        viewModelScope.launch {
            communityRepo.postDetails(map)
                .catch { e ->
                    e.printStackTrace()
                    // Null tells observers the load failed, unlike no value having arrived yet.
                    postDetail.postValue(null)
                }
                .collect {
                    postDetail.postValue(it)
                }
        }
    }

    fun postReplyDetails(replyId: Long){
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["postCommentId"] = replyId
        viewModelScope.launch {
            communityRepo.postReplyDetails(map)
                .catch {
                    postDetail.postValue(null)
                }
                .collect {
                    postDetail.postValue(it)
                }
        }
    }

    fun postReplyReplyDetails(replyReplyId: Long){
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["postCommentReplyId"] = replyReplyId
        viewModelScope.launch {
            communityRepo.postReplyReplyDetails(map)
                .catch {
                    postDetail.postValue(null)
                }
                .collect {
                    postDetail.postValue(it)
                }
        }
    }

    /**
     * The caller supplies the complete parameter map; unlike the loaders, no public params are
     * built here.
     */
    fun postReport(map: Map<String, Any>) {
        viewModelScope.launch {
            communityRepo.postReport(map)
                .catch { e ->
                    e.printStackTrace()
                    // Only server-side errors carry a message worth showing to the user
                    if (e is ApiException) {
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            ToastUtils.showToast(BaseApplication.appInstance, e.errorMsg)
                        }
                    }
                }
                .collect {
                    // Posted once per emission from the flow; after a failure the catch above ends
                    // the flow and nothing is posted.
                    reportResult.postValue(Unit)
                }
        }
    }

    fun reaSonList() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["module"] = "COMMUNITY_ACCUSATION"
        viewModelScope.launch {
            communityRepo.reaSonList(map)
                .catch { e ->
                    e.printStackTrace()
                    // Null on failure lets observers tell an error apart from an empty reason
                    // list.
                    reasonList.postValue(null)
                }
                .collect {
                    reasonList.postValue(it)
                }
        }
    }

}

/*
 * Pages through the replies to a comment and upvotes one of them. loadPageData writes the paging
 * keys into the shared params map and fetches the reply list. postUpvote builds a separate request
 * and answers via a callback Pair of 1 for success or 0 for failure, with a message.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.community.bean.PostReplyReplyComment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PostReplyCommentVM : BasePageLoadViewModel<PostReplyReplyComment>() {

    /**
     * Kept across loads, so whatever callers add here is sent with every reply-page request.
     */
    var params: MutableMap<String, Any> = HashMap()

    private val api: CommunityRepo by lazy {
        CommunityRepo()
    }

    override suspend fun loadPageData(): Flow<List<PostReplyReplyComment>?> {
        // pageIndex from the base class is sent as a string, so page 2 becomes pageNum "2", always
        // paired with pageSize "10".
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = "10"
        return api.postReplyCommentReplyList(params)
    }

    /**
     * 对该评论点赞
     */
    fun postUpvote(postId: Long, type: Int = 1 ,callback: (Pair<Int, String>) -> Unit) {
        // This map is separate from the params field above, so upvote keys stay out of paging
        // requests.
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        params["targetId"] = postId
        params["targetType"] =type
        viewModelScope.launch {
            api.postUpvote(params)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        callback.invoke(Pair(0, it.errorMsg))
                    } else {
                        callback.invoke(Pair(0, "抱歉,点赞失败"))
                    }
                }.collect {
                    // A null result or any status other than SdkConfig.mode counts as
                    // failure.
                    if (it?.status == SdkConfig.mode) {
                        callback.invoke(Pair(1, "点赞成功"))
                    } else {
                        // A failed result that was returned passes along its own msg if it has
                        // one, and otherwise the fixed failure text.
                        if (it != null&&it.msg.isNotEmpty()) {
                            callback.invoke(Pair(0, it.msg))
                        } else {
                            callback.invoke(Pair(0, "抱歉,点赞失败"))
                        }
                    }
                }
        }
    }

}

/*
 * Loads a post's comments page by page and upvotes a comment. loadPageData stamps the paging keys
 * into the shared params map before fetching. postUpvote sends its own request and reports back
 * through a callback Pair of 1 or 0 plus a message.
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
import com.torvenix.community.bean.PostReplyComment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PostCommentVM : BasePageLoadViewModel<PostReplyComment>() {

    /**
     * Reused on every page load, so any keys callers put here go out with each list request.
     */
    var params: MutableMap<String, Any> = HashMap()

    private val api: CommunityRepo by lazy {
        CommunityRepo()
    }

    override suspend fun loadPageData(): Flow<List<PostReplyComment>?> {
        // With the base class's pageIndex at 3, the request carries pageNum "3" and pageSize "10".
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = "10"
        return api.postDetailCommentList(params)
    }

    /**
     * 对该评论点赞
     */
    fun postUpvote(postId: Long, type: Int = 1, callback: (Pair<Int, String>) -> Unit) {
        // This local map shadows the params field, so upvote keys never reach the list requests.
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        params["targetId"] = postId
        params["targetType"] = type
        viewModelScope.launch {
            api.postUpvote(params)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        callback.invoke(Pair(0, it.errorMsg))
                    } else {
                        callback.invoke(Pair(0, "抱歉,点赞失败"))
                    }
                }.collect {
                    // Success is only a status equal to SdkConfig.mode; a null item fails
                    // this check and falls through to the failure branch.
                    if (it?.status == SdkConfig.mode) {
                        callback.invoke(Pair(1, "点赞成功"))
                    } else {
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

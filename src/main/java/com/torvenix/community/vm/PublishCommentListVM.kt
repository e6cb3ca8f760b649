/*
 * Loads a user's published comments page by page through the base page-load view model, and sends
 * upvote or cancel-upvote requests for an id. loadPageData builds the common request parameters
 * and adds paging and the user id. When hasMore2 is false it returns an empty list without calling
 * the repository. Both upvote calls run in viewModelScope and ignore their result and any error.
 */
package com.torvenix.community.vm

import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.community.bean.PostCommentEntity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import helper.IntPairMapHelper

class PublishCommentListVM : BasePageLoadViewModel<PostCommentEntity>() {

    val apiService by lazy { CommunityRepo() }

    /**
     * Converted with toLong on every page load, so it must hold digits; otherwise loadPageData
     * throws NumberFormatException.
     */
    var userId: String = "0"

    /**
     * Only read here; once false, every load emits an empty list.
     */
    var hasMore2 = true

    override suspend fun loadPageData(): Flow<List<PostCommentEntity>?> {
        val requestParams = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance).apply {
            IntPairMapHelper.putIntPair(pageIndex, this, "pageNum", 10, "pageSize")
            this["userId"] = userId.toLong()
        }
        return if (hasMore2){
            apiService.getPublishCommentList(requestParams)
        }else{
            // No further pages: emit a single empty list
            flowOf(emptyList())
        }

    }

    /**
     * 应用点赞
     */
    fun appUpvote(id: Long) {
        viewModelScope.launch {
            val appId = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance).apply {
                this["id"] = id
            }
            // Collecting is only what triggers the request; errors are swallowed and emitted
            // values dropped.
            apiService.appUpvote(appId).catch {

            }.collect {

            }
        }
    }

    /**
     * 取消应用点赞
     */
    fun cancelAppUpvote(id: Long) {
        viewModelScope.launch {
            val appId = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance).apply {
                this["id"] = id
            }
            // Same pattern as appUpvote: the request is fired and its outcome discarded.
            apiService.cancelAppUpvote(appId).catch {

            }.collect {

            }
        }
    }

}

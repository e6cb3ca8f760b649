/*
 * Loads a user's published posts page by page and sends share, upvote and report requests for
 * single posts through one lazily created CommunityRepo. loadPageData builds the common request
 * parameters, then adds paging values and userId, so userId must be set before pages load. Each
 * post action builds its own parameter map and collects the repository flow in viewModelScope, so
 * pending requests are cancelled when the view model is cleared. Only sharing reports its outcome,
 * through shareResult.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.community.bean.PostShareEntity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.community.bean.PostListEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.IntPairMapHelper

class PublishPostListVM : BasePageLoadViewModel<PostListEntity>() {
    val api by lazy { CommunityRepo() }

    /**
     * Kept as a string: loadPageData converts it with toLong, which throws for a non-numeric
     * value, while reportPost sends it unconverted under uuid.
     */
    var userId: String = "0"

    override suspend fun loadPageData(): Flow<List<PostListEntity>?> {
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        params["userId"] = userId.toLong()
        return api.getPublishPostList(params)
    }

    /**
     * Holds the share response on success and null after any failure; postValue allows setting it
     * from a background thread.
     */
    var shareResult = MutableLiveData<PostShareEntity?>()
    fun sharePost(postId: Int) {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["postId"] = postId
        viewModelScope.launch {
            api.postShare(params)
                .catch {
                    it.printStackTrace()
                    when (it) {
                        is ApiException -> {
                            if (!TextUtils.isEmpty(it.errorMsg)) {
                                ToastUtils.showToast(getContext(), it.errorMsg)
                            }
                        }
                    }
                    shareResult.postValue(null)
                }
                .collect {
                    shareResult.postValue(it)
                }
        }
    }

    fun upvotePost(postId: Int) {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["targetId"] = postId
        // Taken from the global currentMode at call time, not from the post itself.
        params["targetType"] = AppConstants.currentMode
        viewModelScope.launch {
            api.postUpvote(params)
                .catch {
                    it.printStackTrace()
                    when (it) {
                        is ApiException -> {
                            if (!TextUtils.isEmpty(it.errorMsg)) {
                                ToastUtils.showToast(getContext(), it.errorMsg)
                            }
                        }
                    }
                }
                .collect {
                    // Success only logs; no state changes and callers get no signal.
                    Log.i("Jo.Marsh", "点赞")
                }
        }
    }

    fun reportPost(postId: Int, action: Int) {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["uuid"] = userId
        params["postId"] = postId
        params["action"] = action
        viewModelScope.launch {
            api.reportPost(params)
                .catch {
                    // Failures are only printed; nothing reaches the UI.
                    it.printStackTrace()
                }
                .collect {
                    Log.i("Jo.Marsh", "上报成功~")
                }
        }
    }
}

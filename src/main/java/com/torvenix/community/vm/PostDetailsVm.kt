/*
 * Loads a post, a comment and a reply to a comment from CommunityRepo flows, and publishes each
 * result (or null on failure) into its own LiveData. It also sends share, collect, upvote and
 * report requests, and fetches a reward-switch config entry. Each request builds a parameter map
 * from PublicParamsUtils, launches in viewModelScope and puts catch before collect, so errors end
 * in a LiveData, callback or log rather than escaping the coroutine. Collect and upvote answer
 * through a Pair callback whose first value is 1 on success and 0 otherwise. errorMessage is
 * shared state that only postDetails sets and initData clears.
 */
package com.torvenix.community.vm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.DelayedRunner
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import syvimex.sdk.SdkConfig
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.PostShareEntity
import community.api.CommunityRepo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PostDetailsVm : BaseViewModel() {

    /**
     * Holds the server message from the last failed postDetails call; it is null after a failure
     * without an ApiException message or after initData, and the other requests never touch it.
     */
    var errorMessage: String? = null

    /**
     * Created on first use, so the repository is built only when a request runs.
     */
    private val apiService by lazy { CommunityRepo() }

    /**
     * Observers receive null here when postDetails fails, so they must handle a null bean.
     */
    val detail = MutableLiveData<PostDetailsBean>()
    val replyDetail = MutableLiveData<PostDetailsBean>()
    val replyReplyDetail = MutableLiveData<PostDetailsBean>()
    val share = MutableLiveData<PostShareEntity>()

    /**
     * 重新请求前清掉上一次的错误信息
     */
    fun initData() {
        errorMessage = null
    }



    fun postDetails(postId: Long) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("postId", postId)
        }
        viewModelScope.launch {
            apiService.postDetails(params)
                .catch { throwable ->
                    errorMessage = null
                    // Only an ApiException with a non-empty message produces a toast and a stored
                    // message; any other throwable just yields null.
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        // The toast is deferred through DelayedRunner, and showError casts to
                        // ApiException, so it must only be reached after this type check.
                        DelayedRunner.instance.post((Runnable {
                            showError(throwable)
                        }))
                        errorMessage = throwable.errorMsg
                    }
                    // Posting null after a failure lets observers leave their waiting state;
                    // postValue can be called from any thread.
                    detail.postValue(null)
                }
                .collect { postDetails ->
                    detail.postValue(postDetails)
                }
        }
    }


    /**
     * 获取 评论详情
     */
    fun postReplyDetails(replyId: Long) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("postCommentId", replyId)
        }
        viewModelScope.launch {
            apiService.postReplyDetails(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        DelayedRunner.instance.post((Runnable {
                            showError(throwable)
                        }))
                    }
                    // Same failure rule as postDetails, except that errorMessage is left
                    // unchanged.
                    replyDetail.postValue(null)
                }
                .collect { postReplyDetails ->
                    replyDetail.postValue(postReplyDetails)
                }
        }
    }


    /**
     * 获取 评论的回复 详情
     */
    fun postReplyReplyDetails(replyReplyId: Long) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("postCommentReplyId", replyReplyId)
        }
        viewModelScope.launch {
            apiService.postReplyReplyDetails(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        DelayedRunner.instance.post((Runnable {
                            showError(throwable)
                        }))
                    }
                    replyReplyDetail.postValue(null)
                }
                .collect { postReplyReplyDetails ->
                    replyReplyDetail.postValue(postReplyReplyDetails)
                }
        }
    }


    /**
     * 分享帖子
     */
    fun postShare(postId: Long, context: Context) {
        // Unlike the other requests, these params come from buildParamsAny with no application
        // context passed.
        val params = PublicParamsUtils.buildParamsAny().apply {
            put("postId", postId)
        }
        viewModelScope.launch {
            apiService.postShare(params)
                .catch { throwable ->
                    throwable.printStackTrace()
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        // The toast uses the caller's context directly instead of DelayedRunner,
                        // so it is shown from within the catch.
                        ToastUtils.showToast(context, throwable.errorMsg)
                    }
                    share.postValue(null)
                }
                .collect { sharePostEntity ->
                    share.postValue(sharePostEntity)
                }
        }
    }


    /**
     * 收藏 post
     */
    fun postCollect(postId: Long, callback: (Pair<Int, String>) -> Unit) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("postId", postId)
        }
        viewModelScope.launch {
            apiService.postCollect(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        // Callback contract: 0 means failure and the second value is the text to
                        // show; a non-ApiException or a blank message falls back to the fixed
                        // apology text.
                        callback(Pair(0, throwable.errorMsg))
                    } else {
                        callback(Pair(0, "抱歉,收藏失败"))
                    }
                }
                .collect { baseHttp ->
                    if (baseHttp?.status == SdkConfig.mode) {
                        callback(Pair(1, "收藏成功"))
                    } else if (baseHttp != null && baseHttp.msg.length != 0) {
                        callback(Pair(0, baseHttp.msg))
                    } else {
                        callback(Pair(0, "抱歉,收藏失败"))
                    }
                }
        }
    }


    /**
     * upvote 说说和评论
     */
    fun postUpvote(postId: Long, type: Int = 1, callback: (Pair<Int, String>) -> Unit) {
        // targetType defaults to 1 and is sent as given, so callers choose the kind of target
        // being upvoted.
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("targetId", postId)
            put("targetType", type)
        }
        viewModelScope.launch {
            apiService.postUpvote(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        callback(Pair(0, throwable.errorMsg))
                    } else {
                        callback(Pair(0, "抱歉,点赞失败"))
                    }
                }
                .collect { baseHttp ->
                    if (baseHttp?.status == SdkConfig.mode) {
                        callback(Pair(1, "点赞成功"))
                    } else if (baseHttp != null && baseHttp.msg.length != 0) {
                        callback(Pair(0, baseHttp.msg))
                    } else {
                        callback(Pair(0, "抱歉,点赞失败"))
                    }
                }
        }
    }


    /**
     * 上报帖子操作
     */
    fun reportPost(postId: Int, action: Int) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            // The device uuid is sent along with the post id and action.
            put("uuid", SystemUtil.getUuid(BaseApplication.baseApplication))
            put("postId", postId)
            put("action", action)
        }

        viewModelScope.launch {
            apiService.reportPost(params)
                .catch { error ->
                    error.printStackTrace()
                }.collect {
                    Log.i("Alex.Lee", "上报成功~")
                }
        }
    }

    /**
     * 获取打赏开关状态
     */
    fun getRewardSwitch() {
        viewModelScope.launch {
            // Fetches one config entry by key; its value is expected to be URL-encoded JSON
            // mapping strings to strings.
            apiService.getCommonSingleConfig("reward_switch")
                .catch {
                    it.printStackTrace()
                }.collect {
                    if (it != null) {
                        val decodeValue = URLDecoder.decode(it.value, "UTF-8")
                        // A parse failure becomes null, which falls into the same branch as a
                        // missing key.
                        val map = try {
                            val type = object : TypeToken<Map<String, String>>() {}.type
                            GsonUtils.getGson()
                                .fromJson<Map<String, String>>(decodeValue, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Example: decoded text {"communitySwitch":"1"} stores "1" under
                        // community_reward_switch, while {} or unparsable text takes the else
                        // branch.
                        if (map != null && map["communitySwitch"] != null) {
                            MmkvStore.instance.put(
                                "community_reward_switch",
                                map["communitySwitch"]
                            )
                        } else {
                            // A missing or invalid config writes null under the same key through
                            // putStringSet.
                            MmkvStore.instance.putStringSet("community_reward_switch", null)
                        }
                    } else {
                        // A null config entry is handled the same way as an invalid one.
                        MmkvStore.instance.putStringSet("community_reward_switch", null)
                    }
                }
        }
    }

    /**
     * Precondition: e must be an ApiException; every caller checks the type before posting this.
     */
    private fun showError(e: Throwable) {
        val info: String = (e as ApiException).errorMsg
        ToastUtils.showToast(info)
    }

}

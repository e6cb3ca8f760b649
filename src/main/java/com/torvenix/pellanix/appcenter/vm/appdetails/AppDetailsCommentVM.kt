/*
 * Backs an app's comment page: it pages the comment list through the base page-load flow and runs
 * single requests for lighting comments, praise, scores, activity slots and identity. Each request
 * launches in viewModelScope, collects a Flow from AppRepo and posts the result to a LiveData
 * field that the screen observes. sortType, filterType and targetId are read on every page load,
 * so they must be set before a load starts.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.sandbox.bean.ScoreInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsCommentVM : BasePageLoadViewModel<CommentListInfo>() {

    /**
     * Built on first use, so the repository is only created once a request runs.
     */
    private val api by lazy { AppRepo() }

    val commentScore = MutableLiveData<CommentScoreInfo?>()
    val score = MutableLiveData<ScoreInfo?>()
    val praiseResult = MutableLiveData<Boolean?>()
    /**
     * These are plain vars, not LiveData: setting them triggers nothing here, and they only take
     * effect on the next loadPageData call.
     */
    var sortType = 0
    var targetId = 0
    var filterType = 1
    val activityMap = MutableLiveData<MutableMap<String, MutableList<BmActivityEntity>>?>()
    val lightCommentResult = MutableLiveData<Boolean?>()
    val groupEntity = MutableLiveData<LiangPingGroupEntity?>()

    /**
     * 添加点亮评论
     */
    fun lightCommentAdd(map: Map<String, Any?>) {
        viewModelScope.launch {
            // The caller's map is copied into a new HashMap before it is handed to the repository.
            api.lightCommentAdd(HashMap(map))
                .catch { it: Throwable ->
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    // True marks a completed add. lightCommentCancel posts false to the same
                    // field, so one observer can tell the two apart.
                    lightCommentResult.postValue(true)
                }
        }
    }

    /**
     * 取消点亮评论
     */
    fun lightCommentCancel(map: Map<String, Any?>) {
        viewModelScope.launch {
            api.lightCommentCancel(HashMap(map))
                .catch { it: Throwable ->
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    lightCommentResult.postValue(false)
                }
        }
    }

    /**
     * 取消点赞
     */
    fun praiseCancel(map: Map<String, Any?>) {
        viewModelScope.launch {
            api.praiseCancel(HashMap(map))
                .catch { it: Throwable ->
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    // Success is only logged; no LiveData changes after a cancelled praise.
                    BmLog.i("取消点赞")
                }
        }
    }

    override suspend fun loadPageData(): Flow<List<CommentListInfo>?> {
        // Builds on the shared public parameters. pageNum follows the base class's pageIndex,
        // while pageSize is fixed at 10.
        val map = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(getContext()))
        map["sortType"] = sortType
        map["filterType"] = filterType
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        // targetId is sent as id and stays 0 if it was never set.
        map["id"] = targetId
        return api.getCommentList(map )
    }


    /**
     * 应用点赞
     */
    fun appPraise(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Errors are only printed here, not passed to handlerError.
            api.getNoticeString(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                }.collect {
                    BmLog.i("点赞成功")
                }
        }
    }

    fun appStatistics(map: Map<String, Any?>) {
        viewModelScope.launch {
            api.getCommentScoreInfo(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                    // Posting null on failure replaces the previous statistics, so observers see
                    // the failure.
                    commentScore.postValue(null)
                }.collect {
                    commentScore.postValue(it)
                }
        }
    }

    /**
     * 验证评分
     */
    fun checkScore(map: Map<String, Any?>) {
        viewModelScope.launch {
            api.checkScore(HashMap(map))
                .catch { it: Throwable ->
                    it.printStackTrace()
                }.collect {
                    // On failure nothing is posted, so score keeps its previous value.
                    score.postValue(it)
                }
        }
    }

    /**
     * 提交评分
     */
    fun submitScore(map: Map<String, Any?>) {
        viewModelScope.launch {
            api.submitScore(HashMap(map))
                .catch { it: Throwable ->
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    // A successful score submission is reported through praiseResult as true.
                    praiseResult.postValue(true)
                }
        }
    }

    fun getByPositionCodes() {
        val buildParams = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(BaseApplication.getAppInstance()))
        // Requests only the slots under the code commentList and posts the returned map as is.
        buildParams.put("codes", "commentList")
        viewModelScope.launch {
            api.getByPositionCodes(buildParams ).catch { it.printStackTrace() }
                .collect { activityMap.postValue(it) }
        }
    }

    fun getIdentity() {
        val params = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(BaseApplication.getAppInstance()))
        viewModelScope.launch {
            // Failures are only printed, and groupEntity keeps its last value.
            api.getIdentity(params).catch { it.printStackTrace() }.collect {
                groupEntity.postValue(it)
            }
        }
    }
}

/*
 * Backs a community post feed and the post actions around it. loadPageData picks one of three
 * paged repository queries by tagType, and refresh reloads the list together with pinned posts and
 * the post-type config. Every other method builds a parameter map, launches a coroutine in
 * viewModelScope, collects one repository flow and posts the result, or null or 0 on error, into a
 * LiveData field the screen observes. tagType, plateId, orderType, keyword and searchActionSource
 * are read when each request is built, so they must be set before refresh or paging.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.community.bean.PlateVosBottomBean
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.bean.PostShareEntity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.URLDecoder

class PostListVM : BasePageLoadViewModel<PostListEntity>() {
    /**
     * A value of 0 selects search and 4 selects the activity list; any other value loads the
     * plate's post list. Both 0 and 4 also skip the pinned-post request.
     */
    var tagType = 1              // 分区tag
    var plateId = 0              // 分区id
    /**
     * Read once from AppConstants.currentMode when the ViewModel is created, so later changes to
     * that constant do not reach this instance unless the field is reassigned.
     */
    var orderType = AppConstants.currentMode // 排序方式
    var keyword = ""             // 搜索关键字
    var searchActionSource = 0   // 搜索入口

    /**
     * Created on first use and then shared by every request this ViewModel makes.
     */
    val repository: CommunityRepo by lazy { CommunityRepo() }

    /**
     * 置顶帖子
     */
    var postList: MutableLiveData<List<PostListEntity>?> = MutableLiveData()
    /**
     * 分享帖子
     */
    var postShare: MutableLiveData<PostShareEntity?> = MutableLiveData()
    /**
     * 刷新信号
     */
    var refreshSignal: MutableLiveData<Unit> = MutableLiveData()
    /**
     *  所有分区
     */
    var plateList: MutableLiveData<List<PlateVosBottomBean>?> = MutableLiveData()
    /**
     * 版主状态
     */
    var moderatorStatus: MutableLiveData<Int> = MutableLiveData()

    /**
     * 检测是否是版主
     */
    fun isModerator() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance()).apply {
            this["plateId"] = plateId
        }

        // The catch posts 0, so observers always get a status value even when the request fails.
        viewModelScope.launch {
            repository.isModerator(map)
                .catch {
                    it.printStackTrace()
                    // 请求异常时返回 0
                    moderatorStatus.postValue(0)
                }
                .collect {
                    moderatorStatus.postValue(it)
                }
        }
    }

    fun sharePost(postId: Int) {
        val map = PublicParamsUtils.buildParamsAny(getContext()).apply {
            this["postId"] = postId
        }

        viewModelScope.launch {
            repository.postShare(map)
                .catch { t ->
                    t.printStackTrace()
                    //Toast
                    if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                        // A toast appears only for an ApiException with a non-empty message; other
                        // errors are only printed.
                        ToastUtils.showToast(
                            getContext(),
                            t.errorMsg
                        )
                    }
                    // 分享通知已经请求结束
                    postShare.postValue(null)
                }
                .collect {
                    postShare.postValue(it)
                }
        }
    }

    /**
     * 点赞
     */
    fun upvotePost(postId: Int, targetType: Int) {
        val map = PublicParamsUtils.buildParamsAny(getContext())
            .apply {
                this["targetId"] = postId
                this["targetType"] = targetType
            }

        viewModelScope.launch {
            // The server result is not passed to the UI, only logged. Failures reuse the same
            // conditional toast as sharing.
            repository.postUpvote(map)
                .catch { t ->
                    t.printStackTrace()
                    //Toast
                    if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                        ToastUtils.showToast(
                            getContext(),
                            t.errorMsg
                        )
                    }
                }
                .collect {
                    Log.i("Demo.User", "点赞")
                }
        }
    }

    /**
     * 上报帖子
     */
    fun reportPost(postId: Int, action: Int) {
        val map = PublicParamsUtils.buildParamsAny(getContext())
            .apply {
                // Besides the post id and action, each report carries the device uuid. Failures
                // are printed with no UI feedback.
                this["uuid"] = SystemUtil.getUuid(getContext())
                this["postId"] = postId
                this["action"] = action
        }

        viewModelScope.launch {
            repository.reportPost(map)
                .catch { t ->
                    t.printStackTrace()
                }
                .collect {
                    Log.i("Demo.User","上报成功~")
                }
        }
    }

    /**
     * 获取帖子类型配置
     */
    fun getCommonSingleConfig() {
        viewModelScope.launch {
            repository.getCommonSingleConfig("post_type_config")
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // A null config is skipped. Otherwise the value is URL-decoded as UTF-8 and
                    // stored under the same key it was requested with.
                    it?.let {
                        val decodeCodeUrl = URLDecoder.decode(it.value, "UTF-8")
                        MmkvStore.put("post_type_config", decodeCodeUrl)
                    }

                }
        }
    }

    override suspend fun loadPageData(): Flow<List<PostListEntity>?> {
        val map = PublicParamsUtils.buildParamsAny(getContext())
        return when (tagType) {
            0 -> {
                // The plate id is sent only when positive, so plateId 0 leaves the search
                // unrestricted by plate.
                if (plateId > 0) {
                    map["plateId"] = plateId
                }
                map["keyword"] = keyword
                // A null version name becomes an empty string, so the map never carries null here.
                map["versionName"] = ChannelUtils.getVersionName(getContext()).let { if (null == it) {
                    ""
                } else {
                    it
                }
                }
                map["searchActionSource"] = searchActionSource
                // pageIndex comes from the base paging class. All three branches request 10 items
                // per page.
                map["pageNum"] = pageIndex
                map["pageSize"] = 10
                repository.searchPost(map)
            }

            4 -> {
                map["pageNum"] = pageIndex
                map["pageSize"] = 10
                repository.getPostListActivity(map)
            }

            else -> {
                // Unlike search, this branch sends plateId even when it is 0, along with tagType
                // and orderType.
                map["plateId"] = plateId
                map["tagType"] = tagType
                map["orderType"] = orderType
                map["pageNum"] = pageIndex
                map["pageSize"] = 10
                repository.getPostList(map)
            }
        }
    }

    override fun refresh() {
        // Clears permission for video playback on mobile data, so it has to be granted again after
        // every refresh.
        BmVideoView.playOnMobileAllowed = false
        super.refresh()
        // These run as separate coroutines after the paged reload starts, so their results may
        // arrive in any order relative to the list.
        loadPostListTop()
        getCommonSingleConfig()
    }

    /**
     * 移动帖子所在模块
     */
    fun changePlate(map: Map<String, Any>) {
        // The caller's map is sent as given, without the public parameters the other requests add.
        // Only success posts refreshSignal, so the screen reloads only after a real change.
        viewModelScope.launch {
            repository.changePlate(map)
                .catch { t ->
                    t.printStackTrace()
                    //Toast
                    if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                        ToastUtils.showToast(
                            getContext(),
                            t.errorMsg
                        )
                    }
                }
                .collect {
                    refreshSignal.postValue(Unit)
                }
        }

    }

    /**
     * 所有分区
     */
    fun loadAllPlates() {
        // Any error posts null, letting observers tell a failed load apart from an empty list.
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        viewModelScope.launch {
            repository.getAllPlateList(map)
                .catch {
                    plateList.postValue(null)       // 没获取到分区
                }
                .collect {
                    plateList.postValue(it)
                }
        }
    }

    /**
     * 帖子置顶
     */
    fun loadPostListTop() {
        // Search and activity lists have no pinned posts, so postList is left holding its previous
        // value in those modes.
        if (tagType == 4 || tagType == 0) return
        val map = PublicParamsUtils.buildParamsAny(getContext())
            .apply {
                this["plateId"] = plateId
            }
        viewModelScope.launch {
            repository.getPostListTop(map)
                .catch {
                    it.printStackTrace()
                    // Posting null on failure clears the pinned posts instead of leaving stale
                    // ones from an earlier plate.
                    postList.postValue(null)
                }
                .collect {
                    postList.postValue(it)
                }
        }
    }
}

package com.torvenix.community.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.community.bean.PostReplyEntity
import community.api.CommunityRepo
import helper.IntPairMapHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 个人主页「回帖」列表：某用户发布的回帖与回复
 */
class PublishReplyListVM : BasePageLoadViewModel<PostReplyEntity>() {

    private val api by lazy { CommunityRepo() }

    /** 查看的用户 id */
    private var userId: String = "0"

    /** 对方隐私设置不公开时为 false，列表不再请求 */
    var shouldLoad = true

    fun setUserId(userId: String) {
        this.userId = userId
    }

    override suspend fun loadPageData(): Flow<List<PostReplyEntity>?> {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.getAppInstance())
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        params["userId"] = userId
        return api.getPublishReplyList(params)
    }

    /**
     * 点赞回帖（targetType 2）或回复（targetType 3），只在失败时提示
     */
    fun upvote(targetId: Int, targetType: Int) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.getAppInstance())
        params["targetId"] = targetId
        params["targetType"] = targetType
        viewModelScope.launch {
            api.postUpvote(params)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.show(it.errorMsg)
                    }
                }
                .collect {
                    Log.i("PublishReplyList", "点赞")
                }
        }
    }
}

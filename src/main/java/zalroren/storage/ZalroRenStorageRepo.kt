/*
 * Wraps backend calls for app uploads, web-disk shares, configuration, search, user info and
 * reporting in Kotlin Flows that callers collect asynchronously. Every method hands its arguments,
 * mostly a request map, unchanged to one shared service proxy. Two styles are used: some methods
 * build a cold flow that emits the single response with the upstream moved to Dispatchers.IO, and
 * others pass the call to flowWrapper from HttpFlowRepo. Calling a method only builds the flow,
 * and no request is sent until it is collected.
 */
package zalroren.storage

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.zalroren.bean.BaseHttp
import com.torvenix.zalroren.bean.CheckPendingReviewEntity
import com.torvenix.zalroren.bean.ChildDataCollectionsEntity
import com.torvenix.zalroren.bean.RewardInfoEntity
import com.torvenix.zalroren.bean.UpCollectionEntity
import com.torvenix.zalroren.bean.UpUserSearchEntity
import com.torvenix.zalroren.bean.WebDiskInfoBean
import com.torvenix.zalroren.bean.WebDiskTypeNumberBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state besides the service proxy, and every method below builds a new flow around one
 * request.
 */
class ZalroRenStorageRepo: HttpFlowRepo() {
    /**
     * The proxy is fetched once, when the repo is constructed, so every later request from this
     * instance goes through that same proxy.
     */
    private val apiService = ApiDomainRetrofit.getInstance()
        .getApiService(ZalroRenStorageService::class.java)

    /**
     * The flow builder is cold, so each collect runs the request again on an IO thread because of
     * flowOn and emits the response as-is. An exception from the call reaches the collector, since
     * nothing here catches it.
     */
    suspend fun updateApp (request: Map<String, Any>) = flow {
        emit(apiService.updateApp(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 验证用户网盘容量和外链格式
     */
    suspend fun validateSpaceAndUrl(request: Map<String, Any>) = flow {
        emit(apiService.validateSpaceAndUrl(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 新增app
     */
    suspend fun addApp(request: Map<String, Any>) = flow {
        emit(apiService.addApp(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户上传的app数
     */
    suspend fun appUploadSize(request: Map<String, Any>) = flow {
        emit(apiService.appUploadSize(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 验证app加密码
     */
    suspend fun checkIdentifyingCode(id: String, identifyingCode: String) =
        flowWrapper {
            // The id and code go to the service as two separate arguments rather than in a map.
            // Any error handling comes from flowWrapper, not from this class.
            apiService.checkIdentifyingCode(id, identifyingCode)
        }

    /**
     * 检查网盘是不是在审核期
     */
    suspend fun checkPendingReview(request: Map<String, Any?>) =
        flowWrapper {
            apiService.checkPendingReview(request)
        }

    /**
     * 删除用户分享的app
     */
    suspend fun delectMyWebDiskShare(request: Map<String, Any>) = flow {
        emit(apiService.deleteMyWebDiskShare(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same cold IO flow pattern as the share deletion above, but calls the service's
     * deleteMyWebDisk endpoint.
     */
    suspend fun deleteMyWebDisk(request: Map<String, Any>) = flow {
        emit(apiService.deleteMyWebDisk(request))
    }.flowOn(Dispatchers.IO)

    suspend fun getCommonList(request: Map<String, Any>) = flowWrapper{
        apiService.getCommonList(request)
    }

    /**
     * 获取单个通用配置
     */
    suspend fun getCommonSingleConfig(configKey: String) =
        flowWrapper{
            apiService.getCommonSingleConfig(configKey)
        }

    suspend fun getFuzzySearchList(request: Map<String, Any?>) = flowWrapper{
        apiService.getFuzzySearchList(request)
    }

    suspend fun getCollectionList(request: Map<String, Any>) = flowWrapper{
        apiService.getCollectionList(request)
    }

    /**
     * 获取每种分享分类的数量
     */
    suspend fun getMyWebDiskCount(request: Map<String, String>) = flowWrapper{
        // Unlike the other methods, this request map only allows String values, so callers must
        // turn numbers into text before passing them.
        apiService.getMyWebDiskCount(request)
    }

    /**
     * 我的分享
     */
    suspend fun getMyWebDiskList(request: Map<String, Any>) = flowWrapper{
        apiService.getMyWebDiskList(request)
    }

    /**
     * 获取用户的分享
     */
    suspend fun getOtherShare(request: Map<String, Any>) = flowWrapper{
        apiService.getOtherShare(request)
    }

    /**
     * 获取已选app的相似app列表
     */
    suspend fun getSameApp(request: Map<String, Any?>) = flowWrapper{
        apiService.getSameApp(request)
    }

    /**
     * 获取tab
     */
    suspend fun getTabIndicatorList(request: Map<String, Any>) = flowWrapper{
        apiService.getTabIndicatorList(request)
    }

    /**
     * 云上号主页-主页列表
     */
    suspend fun getUpUserResourceList(request: Map<String, Any>) = flowWrapper{
        apiService.getUpUserResourceList(request)
    }

    /**
     * 获取全局口令下的网盘
     */
    suspend fun getUpUserWordofcommandList(request: Map<String, Any>) = flowWrapper{
        apiService.getUpUserWordOfCommandList(request)
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(request: Map<String, Any?>) = flowWrapper{
        apiService.getUserInfo(request)
    }

    /**
     * Uses the direct flow pattern, so the service's return value is emitted without any
     * processing in this class.
     */
    suspend fun isUpUser(request: Map<String, Any>) = flow {
        emit(apiService.isUpUser(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 删除网盘
     */
    suspend fun removeUploadSpace(request: Map<String, Any>) = flowWrapper{
        apiService.removeUploadSpace(request)
    }

    /**
     * 搜不到搜索
     */
    suspend fun reportUnSearch(request: Map<String, Any>) = flowWrapper{
        apiService.reportUnSearch(request)
    }

    suspend fun rewardInfo(request: Map<String, Any?>) = flowWrapper{
        apiService.rewardInfo(request)
    }

    /**
     * 新增或编辑网盘
     */
    suspend fun saveWebDesk(request: Map<String, Any?>) = flowWrapper{
        // Map<String, Any?> lets callers include null entries. How those entries are sent depends
        // on the service and converter setup, not on this method.
        apiService.saveWebDesk(request)
    }

    /**
     * 获取搜索
     */
    suspend fun searchByKeyword(request: Map<String, Any>) = flowWrapper{
        apiService.searchByKeyword(request)
    }

    /**
     * 根据关键词搜索用户
     */
    suspend fun searchUpUser(request: Map<String, Any?>) = flowWrapper{
        apiService.searchUpUser(request)
    }

    /**
     * 获取手机验证码
     */
    suspend fun send2Mobile(request: Map<String, Any?>) = flowWrapper{
        apiService.send2Mobile(request)
    }

    /**
     * 分享和使用库加一次
     */
    suspend fun shareOrUseReport(request: Map<String, Any?>) = flowWrapper{
        apiService.shareOrUseReport(request)
    }

    /**
     * 该用户的网盘是否已经进入黑名单
     */
    suspend fun upUploadIsBlackApp(request: Map<String, Any?>) = flow {
        // Like updateApp, this flow is cold and runs on Dispatchers.IO. It emits exactly one value
        // each time it is collected.
        emit(apiService.upUploadIsBlackApp(request))
    }.flowOn(Dispatchers.IO)

}

/*
 * Wraps each community and user endpoint of the CommunityApi Retrofit interface in a cold Kotlin
 * Flow, so callers collect results inside coroutines. Most methods hand the API call to
 * flowWrapper, inherited from HttpFlowRepo. The RequestBody submissions, plus postUpvote and
 * postCollect, instead build a bare flow that emits the raw response and runs upstream on
 * Dispatchers.IO. Requests go through one of two service instances created when the repository is
 * constructed: communityApi for most endpoints, and userApi for user detail, medals, background
 * and modify-limit checks. The repository keeps no other state and passes every parameter map
 * through unchanged.
 */
package community.api

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.zalroren.bean.BaseHttp
import com.torvenix.community.bean.CommunityHomeEntity
import com.torvenix.community.bean.CommunityPublishCollectEntity
import com.torvenix.community.bean.CommunityUserInfoEntity
import com.torvenix.community.bean.CommunityUserInfoModifyLimitEntity
import com.torvenix.community.bean.CommunityUserRewardEntity
import com.torvenix.community.bean.CommunityUserSearchEntity
import com.torvenix.community.bean.MedalInfoEntity
import com.torvenix.community.bean.ModeratorEntity
import com.torvenix.community.bean.PlateVosBottomBean
import com.torvenix.community.bean.PostCommentEntity
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.bean.PostReplyComment
import com.torvenix.community.bean.PostReplyEntity
import com.torvenix.community.bean.PostReplyReplyComment
import com.torvenix.community.bean.PostShareEntity
import com.torvenix.community.bean.PrivacySettingEntity
import com.torvenix.community.bean.ScanImageBean
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.community.bean.SectionInfoEntity
import com.torvenix.community.bean.SendPostBottomBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Calling a method here only builds a flow. No request is sent until the flow is collected, and
 * each new collection sends the request again, so a caller that collects twice makes two network
 * calls.
 */
class CommunityRepo : HttpFlowRepo() {

    /**
     * Service taken from the ApiDomainRetrofit singleton when the repository is constructed. It
     * backs every endpoint in this class except the few that name userApi.
     */
    private val communityApi = ApiDomainRetrofit.getInstance().getApiService(CommunityApi::class.java)

    /**
     * The same CommunityApi interface, obtained from a different holder, BmUserDomanRetrofit via
     * getInstance1. The field a method uses, not the interface method, decides which holder's
     * Retrofit setup carries the request, so moving a call between communityApi and userApi
     * changes where it is sent.
     */
    private val userApi = BmUserDomanRetrofit.getInstance1().getApiService(CommunityApi::class.java)

    //获取首页信息
    suspend fun getCommunityHomeInfo(params: Map<String, Any>) = flowWrapper { communityApi.getCommunityHome(params) }


    //最近玩过的版块
    suspend fun getPlateRecentPlay(params: Map<String, Any>) = flowWrapper { communityApi.listRecentPlayPlates(params) }

    //获取版块
    suspend fun getPlateListSearch(params: Map<String, Any>) = flowWrapper { communityApi.listSearchPlates(params) }

    //上传图片到保信服务器
    suspend fun scanImage(params: Map<String, Any>) = flowWrapper { communityApi.scanImage(params) }

    //搜索关键字
    suspend fun searchByKeyword(params: Map<String, Any>) = flowWrapper { communityApi.searchAppsByKeyword(params) }

    //搜索发现
    suspend fun getSearchDiscoverList(params: Map<String, Any>) = flowWrapper { communityApi.listSearchDiscover(params) }

    //搜索帖子
    suspend fun searchPost(params: Map<String, Any>) = flowWrapper { communityApi.searchPostList(params) }

    //获取各种版块列表
    suspend fun getPostList(params: Map<String, Any>) = flowWrapper { communityApi.listPosts(params) }

    //获取关注列表
    suspend fun getPostListActivity(params: Map<String, Any>) = flowWrapper { communityApi.listActivityPosts(params) }

    //获取置顶
    suspend fun getPostListTop(params: Map<String, Any>) = flowWrapper { communityApi.listTopPosts(params) }


    //获取未读消息数
    suspend fun getUnReadMessageCount(params: Map<String, Any>) = flowWrapper { communityApi.getUnreadTotalNum(params) }


    //获取所有版块列表
    suspend fun getAllPlateList(params: Map<String, Any>) = flowWrapper { communityApi.listPlates(params) }

    /**
     * Fetches a plate's base info. The params map is forwarded untouched, as in every map-based
     * method here, so the caller must supply whatever keys the endpoint expects.
     */
    suspend fun getPlateBaseInfo(params: Map<String, Any>) = flowWrapper { communityApi.getPlateBaseInfo(params) }

    //获取版主的信息
    suspend fun getModeratorList(params: Map<String, Any>) = flowWrapper { communityApi.listModerators(params) }

    //shareOrUseReport
    suspend fun shareOrUseReport(params: Map<String, Any>) = flowWrapper { communityApi.reportAppAction(params) }


    /**
     * Lists the user's collected posts through listCollectedPosts. This is a separate endpoint
     * from getSendPostCollect, which calls listCollectedPostSummaries for the post-sending
     * screens.
     */
    suspend fun getPostCollect(params: Map<String, Any>) =
        flowWrapper { communityApi.listCollectedPosts(params) }


    //获取帖子详情
    suspend fun postDetails(params: Map<String, Any>) = flowWrapper { communityApi.getPostDetail(params) }


    //分享帖子
    suspend fun postShare(params: Map<String, Any>) = flowWrapper { communityApi.getPostShare(params) }


    //添加或删除 浏览记录 和 历史记录
    suspend fun getSendPostUserFavoriteList(params: Map<String, Any>) =
        flowWrapper { communityApi.listFavorites(params) }


    //搜索发帖-绑定/切换 平台/资源/教程 列表
    suspend fun getSendPostPublic(params: Map<String, Any>) =
        flowWrapper { communityApi.listPublishedPostSummaries(params) }

    //搜索发帖中版块列表
    suspend fun getSendPostSearch(params: Map<String, Any>) =
        flowWrapper { communityApi.searchPosts(params) }


    //用户操作帖子点赞
    suspend fun appUpvote(params: Map<String, Any>) =
        flowWrapper { communityApi.praiseApp(params) }


    //取消 用户操作帖子点赞
    suspend fun cancelAppUpvote(params: Map<String, Any>) =
        flowWrapper { communityApi.cancelPraise(params) }


    //提交帖子
    suspend fun sendPostUpdate(body: RequestBody) = flow { emit(communityApi.updatePost(body)) }.flowOn(Dispatchers.IO)


    //修改帖子
    suspend fun updatePlate(params: Map<String, Any>) =
        flowWrapper { communityApi.updatePlate(params) }


    //换圈
    suspend fun changePlate(params: Map<String, Any>) =
        flowWrapper { communityApi.updatePostPlate(params) }


    //搜索发帖 进入版块或上次操作的版块
    suspend fun getSendPostRecentPlay(params: Map<String, Any>) = flowWrapper { communityApi.listRecentPlayApps(params) }


    //获取发布的帖子列表
    suspend fun getPublishPostList(params: Map<String, Any>) = flowWrapper { communityApi.listPublishedPosts(params) }


    //回复列表
    suspend fun getPublishReplyList(params: Map<String, Any>) = flowWrapper { communityApi.listPublishedPostComments(params) }


    //获取已收藏列表
    suspend fun getSendPostCollect(params: Map<String, Any>) =
        flowWrapper { communityApi.listCollectedPostSummaries(params) }


    //获取帖子详情的 回复信息
    suspend fun postReplyDetails(params: Map<String, Any>) =
        flowWrapper { communityApi.getPostCommentDetail(params) }


    //获取帖子详情的 回复信息
    suspend fun postReplyReplyDetails(params: Map<String, Any>) =
        flowWrapper { communityApi.getPostReplyDetail(params) }

    //获取帖子详情的 评论信息
    suspend fun postDetailCommentList(params: Map<String, Any>) =
        flowWrapper { communityApi.listPostComments(params) }

    //获取楼中楼评论
    suspend fun postReplyCommentReplyList(params: Map<String, Any>) =
        flowWrapper { communityApi.listPostReplyReplies(params) }

    //获取我的评论 和 活动
    suspend fun getPublishCommentList(params: Map<String, Any>) =
        flowWrapper { communityApi.listPersonalComments(params) }


    //回复帖子评论
    suspend fun replyPostComment(body: RequestBody) = flow { emit(communityApi.addPostReply(body)) }.flowOn(Dispatchers.IO)

    //用户操作帖子点赞
    suspend fun postUpvote(params: Map<String, Any>) = flow { emit(communityApi.upvotePost(params)) }.flowOn(Dispatchers.IO)


    /**
     * Sends a collect action for a post. Like the other bare-flow methods, it bypasses
     * flowWrapper, so the API response is emitted as is. An exception thrown by the call reaches
     * the collector through the flow instead of being handled here. The call itself runs on
     * Dispatchers.IO because of flowOn.
     */
    suspend fun postCollect(params: Map<String, Any>) = flow { emit(communityApi.collectPost(params)) }.flowOn(Dispatchers.IO)


    //回复帖子
    suspend fun replyPost(body: RequestBody) = flow { emit(communityApi.addPostComment(body)) }.flowOn(Dispatchers.IO)


    //发帖
    suspend fun sendPost(body: RequestBody) = flow { emit(communityApi.addPost(body)) }.flowOn(Dispatchers.IO)


    //获取我的资源
    suspend fun getSendPostUserResourceList(params: Map<String, Any>) =
        flowWrapper { communityApi.getHomeAppsByName(params) }


    /**
     * Loads user detail by token through userApi, whereas userInfo below goes through
     * communityApi.
     */
    suspend fun userDetail(params: Map<String, Any>) = flowWrapper { userApi.getUserDetailByToken(params) }


    /**
     * Community-side user info, fetched with the caller's params through communityApi.getUserInfo.
     */
    suspend fun userInfo(params: Map<String, Any>) = flowWrapper { communityApi.getUserInfo(params) }


    /**
     * Publish info lookup through getPublishInfo, wrapped by flowWrapper like the neighbouring
     * profile calls.
     */
    suspend fun publishInfo(params: Map<String, Any>) = flowWrapper { communityApi.getPublishInfo(params) }


    /**
     * Reward info for a user through getUserReward, again via communityApi rather than userApi.
     */
    suspend fun userRewardInfo(params: Map<String, Any>) =
        flowWrapper { communityApi.getUserReward(params) }

    //获取举报原因
    suspend fun reaSonList(params: Map<String, Any>) =
        flowWrapper { communityApi.reaSonList(params) }

    //举报帖子
    suspend fun reportPost(params: Map<String, Any>) =
        flowWrapper { communityApi.reportPostAction(params) }

    //搜索里面的举报
    suspend fun reportSearch(params: Map<String, Any>) =
        flowWrapper { communityApi.reportSearch(params) }


    /**
     * Sends a post complaint through complainPost. That endpoint is distinct from
     * reportPostAction, used by reportPost, and from reportSearch, even though all three carry a
     * report in a params map.
     */
    suspend fun postReport(params: Map<String, Any>) =
    flowWrapper { communityApi.complainPost(params) }


    //判断是否是版主
    suspend fun isModerator(params: Map<String, Any>) =
        flowWrapper { communityApi.isModerator(params) }


    //上传资源
    suspend fun getUpUserResourceList(params: Map<String, Any>) =
    flowWrapper { communityApi.getHomeAppResInfoByName(params) }


    //上传随便说说 教程 攻略
    suspend fun getUpUserWordofcommandList(params: Map<String, Any>) =
        flowWrapper { communityApi.getHomeAppResInfoByWordCommand(params) }

    //获取别人的隐私设置
    suspend fun otherPrivacySettings(params: Map<String, Any>) =
        flowWrapper { communityApi.getOtherPrivacySettings(params) }

    //获取我的勋章
    suspend fun medalInfo(params: Map<String, Any>) =
    flowWrapper { userApi.getMedalInfo(params)  }

    //保存勋章
    suspend fun medalSave(params: Map<String, Any>) = flowWrapper { userApi.saveUserMedal(params) }



    /**
     * Changes the background image through userApi. It takes a params map rather than a
     * RequestBody, so whatever identifies the new background must fit into map entries.
     */
    suspend fun updateBackground(params: Map<String, Any>) = flowWrapper { userApi.modifyBackgroundImage(params) }


    /**
     * The only method keyed by a single String instead of a params map. The key goes straight to
     * getCommonSingleConfig, so an empty or unknown key is sent as is.
     */
    suspend fun getCommonSingleConfig(key: String) = flowWrapper { communityApi.getCommonSingleConfig(key) }

    /**
     * Runs on userApi, like the medal and background calls.
     */
    suspend fun checkModifyUserInfo(params: Map<String, Any>) =  flowWrapper { userApi.checkModifyLimit(params) }
    //检查用户是否修改过uid 或   昵称


    //搜索用户昵称
    suspend fun searchUpUser(params: Map<String, Any>) =  flowWrapper { communityApi.searchUsers(params) }

}

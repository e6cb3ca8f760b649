package community.api

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 社区信息接口服务
 *
 */
@JvmSuppressWildcards
interface CommunityApi {

    /**
     * 添加帖子
     * @param body RequestBody
     * @return BaseHttp<Any>
     */
    @POST("api/community/v1/post/add")
    suspend fun addPost(@Body body: RequestBody): BaseHttp<Any>

    /**
     * 添加帖子评论
     * @param body RequestBody
     * @return BaseHttp<Any>
     */
    @POST("api/community/v1/post-comment/add")
    suspend fun addPostComment(@Body body: RequestBody): BaseHttp<Any>

    /**
     * 添加帖子回复
     * @param body RequestBody
     * @return BaseHttp<Any>
     */
    @POST("api/community/v1/post-comment-reply/add")
    suspend fun addPostReply(@Body body: RequestBody): BaseHttp<Any>


    /**
     * 社区刷新修改帖子
     * @param body RequestBody
     * @return BaseHttp<Any>
     */
    @POST("api/community/v1/post/update")
    suspend fun updatePost(@Body body: RequestBody): BaseHttp<Any>


    /**
     * 编辑帖子  修改板块
     * @param body Map<String, Any>
     * @return ApiResponse<Any>
     */
    @FormUrlEncoded
    @POST("api/community/v1/post/update-plate")
    suspend fun updatePostPlate(@FieldMap body: Map<String, Any>): ApiResponse<Any>

    /**
     * 修改板块
     * @param map Map<String, Any>
     * @return String
     */
    @FormUrlEncoded
    @POST("api/community/v1/plate/update")
    suspend fun updatePlate(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 举报搜索内容
     * @param map Map<String, Any>
     */
    @FormUrlEncoded
    @POST("api/community/v1/post/report-search")
    suspend fun reportSearch(@FieldMap map: Map<String, Any>): ApiResponse<Any>


    /**
     * 社区搜索用户
     * @param map Map<String, Any>
     * @return List<CommunityUserSearchEntity>
     */
    @GET("api/app-new/v1/up-user/search")
    suspend fun searchUsers(@QueryMap map: Map<String, Any>): ApiResponse<List<CommunityUserSearchEntity>>


    /**
     * 社区搜索帖子
     * @param map Map<String, Any>
     * @return List<PostListEntity>
     */
    @GET("api/community/v1/post/search")
    suspend fun searchPostList(@QueryMap map: Map<String, Any>): ApiResponse<List<PostListEntity>>



    /**
     * 获取用户发的帖子列表
     * @param map Map<String, Any>
     * @return List<PostListEntity>
     */
    @GET("api/community/v1/post/list-publish")
    suspend fun listPublishedPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<PostListEntity>>

    /**
     * 用户点赞帖子
     * @param map Map<String, Any>
     * @return BaseHttp<Any>
     */
    @FormUrlEncoded
    @POST("api/community/v1/post/upvote")
    suspend fun upvotePost(@FieldMap map: Map<String, Any>): BaseHttp<Any>

    /**
     * 举报应用
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app-action/report")
    suspend fun reportAppAction(@FieldMap map: Map<String, Any>): ApiResponse<Any>


    /**
     * 社区内搜索板块
     */
    @GET("api/community/v1/plate/list-search")
    suspend fun listSearchPlates(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>

    /**
     * 查看勋章信息
     * @param map Map<String, Any>
     * @return MedalInfoEntity
     */
    @GET("api/user/v1/user-medal/info")
    suspend fun getMedalInfo(@QueryMap map: Map<String, Any>): ApiResponse<MedalInfoEntity>


    /**
     * 搜索发现关键词
     * @param map Map<String, Any>
     * @return List<SearchDiscoverEntity>
     */
    @GET("api/community/v1/search-discover/list")
    suspend fun listSearchDiscover(@QueryMap map: Map<String, Any>): ApiResponse<List<SearchDiscoverEntity>>


    /**
     * 查看某用户隐私设置
     * @param map Map<String, Any>
     * @return PrivacySettingEntity
     */
    @GET("api/platform/v1/user-privacy-settings/others")
    suspend fun getOtherPrivacySettings(@QueryMap map: Map<String, Any>): ApiResponse<PrivacySettingEntity>

    /**
     * 获取帖子分享信息
     * @param map Map<String, Any>
     * @return PostShareEntity
     */
    @GET("api/community/v1/post/share")
    suspend fun getPostShare(@QueryMap map: Map<String, Any>): ApiResponse<PostShareEntity>

    /**
     * 检测是否为版主
     * @param map Map<String, Any>
     * @return Int
     */
    @GET("api/community/v1/moderator/is-moderator")
    suspend fun isModerator(@QueryMap map: Map<String, Any>): ApiResponse<Int>


    /**
     * 获得投诉原因列表
     *
     * @param map Map<String, Any>
     * @return List<ReportReasonEntity>
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun reaSonList(@QueryMap map: Map<String, Any>): ApiResponse<List<ReportReasonEntity>>


    /**
     * app内搜索
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchAppsByKeyword(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>

    /**
     * 根据多个key获取配置
     * @return CommonSwitchContent
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>


    /**
     * 社区首页top 帖子
     */
    @GET("api/community/v1/post/list-top")
    suspend fun listTopPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<PostListEntity>>


    /**
     * 根据token获取用户详情
     * @param map Map<String, Any>
     * @return BmNewUserInfo
     */
    @GET("api/user/v1/detail/token")
    suspend fun getUserDetailByToken(@QueryMap map: Map<String, Any>): ApiResponse<BmNewUserInfo>

    /**
     * 获得用户奖励信息
     * @param map Map<String, Any>
     * @return CommunityUserRewardEntity
     */
    @GET("api/app-new/v1/up-user-reward/info")
    suspend fun getUserReward(@QueryMap map: Map<String, Any>): ApiResponse<CommunityUserRewardEntity>


    /**
     * 根据名称获取主页资源信息
     * @param map Map<String, Any>
     * @return List<UpUserResInfoBean>
     */
    @GET("api/app-new/v1/up-app/get-home-by-name")
    suspend fun getHomeAppResInfoByName(@QueryMap map: Map<String, Any>): ApiResponse<List<UpUserResInfoBean>>


    /**
     * 搜索帖子（简要数据）
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/community/v1/post/search")
    suspend fun searchPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 按照名字获取主页应用
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/app-new/v1/up-app/get-home-by-name")
    suspend fun getHomeAppsByName(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 修改背景图
     * @param map Map<String, Any>
     * @return String
     */
    @FormUrlEncoded
    @POST("api/user/v1/detail/modify-background-image")
    suspend fun modifyBackgroundImage(@FieldMap map: Map<String, Any>): ApiResponse<String>


    /**
     * 最近游玩的应用
     *
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/app-surround/v1/app/list-recent-play")
    suspend fun listRecentPlayApps(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 最近游玩的板块
     *
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/community/v1/plate/list-recent-play")
    suspend fun listRecentPlayPlates(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 获得用户发布帖子信息
     *
     * @param map Map<String, Any>
     * @return CommunityPublishCollectEntity
     */
    @GET("api/platform/v1/publish/info")
    suspend fun getPublishInfo(@QueryMap map: Map<String, Any>): ApiResponse<CommunityPublishCollectEntity>


    /**
     * 获取社区信息
     * @param map Map<String, Any>
     * @return CommunityHomeEntity
     */
    @GET("api/community/v1/home/info")
    suspend fun getCommunityHome(@QueryMap map: Map<String, Any>): ApiResponse<CommunityHomeEntity>


    /**
     * 根据口令获取主页资源信息
     *
     * @param map Map<String, Any>
     * @return List<UpUserResInfoBean>
     */
    @GET("api/app-new/v1/up-app/get-home-by-word-command")
    suspend fun getHomeAppResInfoByWordCommand(@QueryMap map: Map<String, Any>): ApiResponse<List<UpUserResInfoBean>>

    /**
     * 获取版块基础信息
     * @param map Map<String, Any>
     * @return SectionInfoEntity
     */
    @GET("api/community/v1/plate/base-info")
    suspend fun getPlateBaseInfo(@QueryMap map: Map<String, Any>): ApiResponse<SectionInfoEntity>


    /**
     * 根据key获取单个配置
     * @param key String
     * @return CommonSingleConfig
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>


    /**
     * 获取用户发的帖子列表（简要数据）
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/community/v1/post/list-publish")
    suspend fun listPublishedPostSummaries(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>

    /**
     * 用户收藏列表
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/app-surround/v1/user-favorite/list")
    suspend fun listFavorites(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    suspend fun praiseApp(@FieldMap params: Map<String, Any>): ApiResponse<List<Unit>>

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/cancel")
    suspend fun cancelPraise(@FieldMap params: Map<String, Any>): ApiResponse<List<Unit>>


    /**
     * 检测用户信息修改限制
     * @param map Map<String, Any>
     * @return CommunityUserInfoModifyLimitEntity
     */
    @GET("api/user/v2/detail/check-modify-limit")
    suspend fun checkModifyLimit(@QueryMap map: Map<String, Any>): ApiResponse<CommunityUserInfoModifyLimitEntity>



    /**
     * 查看用户的帖子收藏数据
     *
     * @param map
     */
    @GET("api/community/v1/post/list-collect")
    suspend fun listCollectedPostSummaries(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


    /**
     * 查看用户的帖子收藏数据(详细数据)
     *
     * @param map
     */
    @GET("api/community/v1/post/list-collect")
    suspend fun listCollectedPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<PostListEntity>>

    /**
     * 保存用户勋章
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("api/user/v1/user-medal/save")
    suspend fun saveUserMedal(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 举报屏蔽帖子/评论/回复
     *
     */
    @FormUrlEncoded
    @POST("api/community/v1/post-action/report")
    suspend fun reportPostAction(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 投诉帖子
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("api/community/v1/post/complain")
    suspend fun complainPost(@FieldMap map: Map<String, Any>): ApiResponse<Any>


    /* **********************************************************************************************************************
                                                 POST 模块
       *********************************************************************************************************************/

    /**
     * 获取帖子列表
     */
    @GET("api/community/v1/post/list")
    suspend fun listPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<PostListEntity>>


    /**
     *  获得帖子详情
     *
     * @param map
     */
    @GET("api/community/v1/post/detail")
    suspend fun getPostDetail(@QueryMap map: Map<String, Any>): ApiResponse<PostDetailsBean>

    /**
     * 用户收藏帖子
     *
     */
    @FormUrlEncoded
    @POST("api/community/v1/post/collect")
    suspend fun collectPost(@FieldMap map: Map<String, Any>): BaseHttp<Any>



    /**
     * 获取版主列表
     *
     * @param map
     * @return List<ModeratorEntity>
     */
    @GET("api/community/v1/moderator/list")
    suspend fun listModerators(@QueryMap map: Map<String, Any>): ApiResponse<List<ModeratorEntity>>


    /**
     * 获取板块列表
     *
     * @param map
     * @return List<PlateVosBottomBean>
     */
    @GET("api/community/v1/plate/list")


    suspend fun listPlates(@QueryMap map: Map<String, Any>): ApiResponse<List<PlateVosBottomBean>>

    /* **********************************************************************************************************************
                                                COMMENT 模块
      *********************************************************************************************************************/

    /**
     * 获取帖子评论
     *
     * @param map
     * @return List<PostReplyComment>
     */
    @GET("api/community/v1/post-comment/list")
    suspend fun listPostComments(@QueryMap map: Map<String, Any>): ApiResponse<List<PostReplyComment>>

    /**
     * 获取评论详情
     *
     * @param map
     * @return PostDetailsBean
     */
    @GET("api/community/v1/post-comment/detail")
    suspend fun getPostCommentDetail(@QueryMap map: Map<String, Any>): ApiResponse<PostDetailsBean>

    /**
     * 文本图片扫描
     * @param map Map<String, Any>
     * @return ScanImageBean
     */
    @FormUrlEncoded
    @POST("api/public/v1/aliyun/green/scan-file")
    suspend fun scanImage(@FieldMap map: Map<String, Any>): ApiResponse<ScanImageBean>


    /**
     * 获取自己的评论
     *
     * @param map Map<String, Any>
     * @return List<PostCommentEntity>
     */
    @GET("api/comment/v1/comment/personal-list")
    suspend fun listPersonalComments(@QueryMap map: Map<String, Any>): ApiResponse<List<PostCommentEntity>>


    /* **********************************************************************************************************************
                                                REPLY 模块
      *********************************************************************************************************************/

    /**
     * 获取用户发布的评论
     *
     * @param map Map<String, Any>
     * @return List<PostReplyEntity>
     */
    @GET("api/community/v1/post-comment/list-publish")
    suspend fun listPublishedPostComments(@QueryMap map: Map<String, Any>): ApiResponse<List<PostReplyEntity>>


    /**
     * 获取回复详情
     *
     * @param map
     * @return PostDetailsBean
     */
    @GET("api/community/v1/post-comment-reply/detail")
    suspend fun getPostReplyDetail(@QueryMap map: Map<String, Any>): ApiResponse<PostDetailsBean>

    /**
     * 获取评论的回复列表
     *
     * @param map
     * @return List<PostReplyReplyComment>
     */
    @GET("api/community/v1/post-comment-reply/list")
    suspend fun listPostReplyReplies(@QueryMap map: Map<String, Any>): ApiResponse<List<PostReplyReplyComment>>


    /* **********************************************************************************************************************
                                              USER 模块
     *********************************************************************************************************************/


    /**
     * 查看用户信息
     *
     * @param map
     */
    @GET("api/platform/v1/user/info")
    suspend fun getUserInfo(@QueryMap map: Map<String, Any>): ApiResponse<CommunityUserInfoEntity>


    /**
     * 获取未读总数
     *
     * @param map
     */
    @GET("api/new-message/v1/user-message/unread-total-num")
    suspend fun getUnreadTotalNum(@QueryMap map: Map<String, Any>): ApiResponse<Int>

    /**
     * 获取活动帖子列表
     * @param map Map<String, Any>
     * @return List<SendPostBottomBean>
     */
    @GET("api/community/v1/post/list-activity")
    suspend fun listActivityPosts(@QueryMap map: Map<String, Any>): ApiResponse<List<SendPostBottomBean>>


}

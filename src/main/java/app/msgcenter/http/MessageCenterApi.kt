package app.msgcenter.http

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.msgcenter.bean.UserMessageListEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The message centre's calls: the messages of a type, the sub-list of a group, and marking read.
 */
interface MessageCenterApi {

    /** 消息列表（type、pageNum、pageSize），带各类未读数 */
    @GET("api/new-message/v1/user-message/list")
    suspend fun getUserMessageList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<UserMessageListEntity>

    /** 分组消息的子列表（targetId、orderFlag） */
    @GET("api/new-message/v1/user-message/sub-list")
    suspend fun getUserMessageSubList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<UserMessageEntity>>

    /** 按消息 id 设为已读 */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-id")
    suspend fun setMsgReadIdState(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /** 按消息类型全部设为已读 */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-type")
    suspend fun setMsgReadTypeState(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>
}

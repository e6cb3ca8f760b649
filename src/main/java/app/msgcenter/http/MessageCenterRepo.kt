package app.msgcenter.http

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.msgcenter.bean.UserMessageListEntity
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

/**
 * The message centre's requests, as flows of their data.
 */
class MessageCenterRepo private constructor() : HttpFlowRepo() {

    private val apiService: MessageCenterApi =
        ApiDomainRetrofit.getInstance().getApiService(MessageCenterApi::class.java)

    suspend fun getUserMessageList(map: Map<String, Any>): Flow<UserMessageListEntity?> =
        flowWrapper { apiService.getUserMessageList(map) }

    suspend fun getUserMessageSubList(map: Map<String, Any>): Flow<List<UserMessageEntity>?> =
        flowWrapper { apiService.getUserMessageSubList(map) }

    suspend fun setMsgReadIdState(map: Map<String, Any>): Flow<String?> =
        flowWrapper { apiService.setMsgReadIdState(map) }

    suspend fun setMsgReadTypeState(map: Map<String, Any>): Flow<String?> =
        flowWrapper { apiService.setMsgReadTypeState(map) }

    companion object {
        private val repo by lazy { MessageCenterRepo() }

        @JvmStatic
        fun getInstance(): MessageCenterRepo = repo

        @JvmStatic
        fun instance(): MessageCenterRepo = repo
    }
}

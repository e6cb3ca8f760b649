package com.torvenix.pellanix.msgcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.msgcenter.http.MessageCenterRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UserMessageViewModel : BasePageLoadViewModel<UserMessageEntity>() {

    var type: Int = -1

    var isSubList: Boolean = false

    var targetId: Any? = null

    val descOrder: String = "DESC"

    val ascOrder: String = "ASC"

    var orderFlag: String = descOrder

    private val messageCenterRepo = MessageCenterRepo.getInstance()

    /**
     * 消息数量
     */
    val messageCount: MutableLiveData<MessageCountEntity> = MutableLiveData()

    override suspend fun loadPageData(): Flow<List<UserMessageEntity>?> {
        val map = PublicParamsUtils.getRequestParamsAny(getContext())
        map["type"] = type
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        if (isSubList) {
            map["orderFlag"] = orderFlag
            targetId?.let {
                map["targetId"] = it
            }
            return messageCenterRepo.getUserMessageSubList(map)
        } else {
            val data = messageCenterRepo.getUserMessageList(map)
            return flow {
                data.collect { userMessageListEntity ->
                    if (pageIndex == 1 && userMessageListEntity != null) {
                        with(messageCount) {
                            val messageCount = MessageCountEntity.getInstance()
                            messageCount.replyPraiseTotalNum =
                                userMessageListEntity.replyPraiseTotalNum
                            messageCount.replyNum = userMessageListEntity.replyNum
                            messageCount.praiseNum = userMessageListEntity.praiseNum
                            messageCount.noticeNum = userMessageListEntity.noticeNum
                            messageCount.systemNum = userMessageListEntity.systemNum
                            postValue(messageCount)
                        }
                    }
                    emit(userMessageListEntity?.messages)
                }
            }
        }
    }

    fun setMsgReadIdState(map: Map<String, Any>) {
        viewModelScope.launch {
            messageCenterRepo.setMsgReadIdState(map)
                .catch { handlerError(it) }.collect {}
        }
    }

    fun setMsgReadTypeState(map: Map<String, Any>) {
        viewModelScope.launch {
            messageCenterRepo.setMsgReadTypeState(map)
                .catch {
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    // read on the server: the list comes again with the counts by kind
                    refresh()
                }
        }
    }

}

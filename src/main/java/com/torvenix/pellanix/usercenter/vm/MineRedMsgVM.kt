package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

/**
 * The unread message count shown on the "mine" tab's message icon; null when it could not be had
 * (logged out, or the request failed), which hides the badge.
 */
class MineRedMsgVM : BaseViewModel() {

    private val repository: MineRepo by lazy { MineRepo() }

    val unReadCount = MutableLiveData<Int?>()

    fun loadUnreadCount(params: MutableMap<String, String>) {
        viewModelScope.launch {
            repository.queryCount(params)
                .catch {
                    it.printStackTrace()
                    unReadCount.postValue(null)
                }
                .collect { count ->
                    unReadCount.postValue(count)
                }
        }
    }
}

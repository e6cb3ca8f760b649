/*
 * Fetches a one-yuan gift bag on request and reports the outcome through two separate LiveData
 * streams: each collected value goes to giftBagLiveData, while a failure posts only a status code
 * to statusLiveData.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.appcenter.data.bean.OneYuanGiftBagEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.LiveDataHelper

class OneYuanBoughtVM : BaseViewModel() {

    val giftBagLiveData = MutableLiveData<OneYuanGiftBagEntity>()
    val statusLiveData = MutableLiveData<Int>()

    val repository by lazy { ZeroYuanZoneRepo() }


    fun getOneYuanGiftBag(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // An ApiException reports its own statusCode and any other error reports -1, so
            // observers can tell server-side failures from other ones.
            repository.oneYuanGiftBag(params).catch { e ->
                LiveDataHelper.postIntValue(if (e is ApiException) e.statusCode else -1, statusLiveData)
            }.collect {
                giftBagLiveData.postValue(it)
            }
        }
    }


}

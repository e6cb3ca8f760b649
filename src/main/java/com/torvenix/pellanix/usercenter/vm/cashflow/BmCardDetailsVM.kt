/*
 * Fetches one card's details with the caller's parameters and publishes the result through
 * cardData, which gets the card on success or null after handlerError has processed a failure.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

/**
 * 卡片 详情
 */
class BmCardDetailsVM : BaseViewModel(){
    val cardData = MutableLiveData<BmCardBean?>()

    fun cardDetails(map:Map<String,Any>){
        viewModelScope.launch {
            getApi().queryBmCard(map)
                .catch {
                    handlerError(it)
                    cardData.postValue(null)
                }.collect {
                    cardData.postValue(it)
                }
        }
    }

    /**
     * The JvmName keeps the property's generated getter from clashing with the explicit getApi
     * function.
     */
    @get:JvmName("apiValue")
    private val api by lazy { MineRepo() }
    fun getApi() = this.api
}

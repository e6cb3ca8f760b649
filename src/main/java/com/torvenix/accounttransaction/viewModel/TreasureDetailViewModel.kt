/*
 * Loads a treasure's detail and pre-purchase data, and submits purchases, for the id held in
 * treasureId. Each call launches a coroutine in viewModelScope, builds the shared public params,
 * calls the matching repository flow and posts the result into its own LiveData. Set treasureId
 * before calling: only getTreasureDetail skips an empty id, while the other two send an empty
 * string. Errors from the detail and pre-purchase calls go to handlerError and post null; purchase
 * errors post text to errorMessage.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.basecommons.network.ApiException
import helper.IntMapHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * desc   : 夺宝详情ViewModel
 */
class TreasureDetailViewModel : AtBaseViewModel() {

    /**
     * Receives null when loading fails, so observers must handle null as well as a bean.
     */
    val treasureDetailData = MutableLiveData<TreasureDetailBean>()
    val treasureBuyData = MutableLiveData<TreasureBuyBean>()
    val buyMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    var treasureId: String? = null

    fun buyTreasure(buyNum: Int) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(context)
            // With no id set, the request carries an empty goodsNo instead of being skipped.
            params["goodsNo"] = treasureId ?: ""
            IntMapHelper.putInt(buyNum, params, "buyNum")
            repository.buyTreasure(params)
                .catch { e ->
                    if (e is ApiException) {
                        // The server's message from ApiException is shown as is; any other
                        // throwable gets the fixed text below.
                        errorMessage.postValue(e.errorMsg)
                    } else {
                        errorMessage.postValue("夺宝失败,其他异常")
                    }
                }
                .collect { message ->
                    buyMessage.postValue(message)
                }
        }
    }

    fun getTreasureDetail() {
        viewModelScope.launch {
            if (treasureId.isNullOrEmpty()) {
                // Nothing is posted on this path, so observers get no failure signal when the id
                // is missing.
                return@launch
            }
            val params = PublicParamsUtils.getPublicParams(context)
            params["id"] = treasureId ?: ""
            repository.getTreasureDetail(params)
                .catch { e ->
                    handlerError(e)
                    treasureDetailData.postValue(null)
                }
                .collect { result ->
                    treasureDetailData.postValue(result)
                }
        }
    }

    fun readyToBuyTreasure() {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(context)
            params["id"] = treasureId ?: ""
            repository.readyToBuyTreasure(params)
                .catch { e ->
                    handlerError(e)
                    // Posting null lets the page tell a failed pre-purchase load from one still
                    // pending.
                    treasureBuyData.postValue(null)
                }
                .collect { result ->
                    treasureBuyData.postValue(result)
                }
        }
    }
}

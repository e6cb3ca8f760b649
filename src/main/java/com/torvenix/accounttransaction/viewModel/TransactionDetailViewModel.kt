/*
 * Loads and shows one account-trade detail screen, and runs the seller's follow-up actions on it.
 * initFromIntent copies the intent extras into the string and flag fields, then calls loadData. If
 * transactionIn is false, goods status is looked up by id first to fill status and orderNo.
 * selectRequest then picks a repository endpoint by status and binds the result into observable,
 * screenshots and loading. Each action method launches a flow on viewModelScope, sends failures to
 * handlerError, and reports success through its own LiveData.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class TransactionDetailViewModel : AtBaseViewModel() {

    var id = ""
    /**
     * Status code that picks the detail endpoint in selectRequest; it comes from the intent or is
     * replaced by the goods-status reply.
     */
    var status = ""
    var paySuccess = ""
    var orderNo = ""
    var multiple = ""

    //侦测漏洞订单
    var detectLeakage = false

    //是否是交易中心列表进入
    var transactionIn = false


    /**
     * Being a plain JVM field, Java and data-binding code read it with no getter; selectRequest
     * fills its details before calling bindDetails.
     */
    @JvmField val observable = TransactionDetailObservable()

    var screenshots = MutableLiveData<List<ImageBean>>()

    val reasonList = MutableLiveData<List<ReportReasonEntity>>()

    val loading = MutableLiveData<Boolean>()

    val offShelvesResult = MutableLiveData<Boolean>()

    val modifyPriceResult = MutableLiveData<Unit>()

    val modifyBargainResult = MutableLiveData<Unit>()

    /**
     * A missing extra becomes "" or false; with a null intent nothing is set and no load starts.
     */
    fun initFromIntent(intent: Intent?) {
        intent?.apply {
            id = getStringExtra("id") ?: ""
            status = getStringExtra("status") ?: ""
            orderNo = getStringExtra("orderNo") ?: ""
            paySuccess = getStringExtra("paySuccess") ?: ""
            multiple = getStringExtra("multiple") ?: ""
            transactionIn = getBooleanExtra("transactionIn", false)
            detectLeakage = getBooleanExtra("detectLeakage", false)
            loadData()
        }
    }

    //    获取详情
    fun loadData() {
        // When false, status and orderNo are not trusted from the intent and are fetched first;
        // with an empty id no request runs and loading is never set.
        if (transactionIn) {
            request()
        } else {
            if (!TextUtils.isEmpty(id)) {
                val params = PublicParamsUtils.requestParams(context)
                params["id"] = id
                requestGoodStatus(params)
            }
        }

    }

    fun request() {
        viewModelScope.launch {
            selectRequest()
        }
    }

    private suspend fun selectRequest() {
        val params = PublicParamsUtils.requestParams(context)
        // One key is enough here, although each branch sends only id or only orderNo; for example,
        // status "1" with an empty orderNo still sends the request.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(orderNo)) {
            loading.value = false
            return
        }
        // Statuses 6, 2, 3 and 5 are looked up by id; 4, 7, 8 and 1 are looked up by orderNo.
        val request: Flow<TransactionDetailsBean?> = when (status) {
            //申请中
            "6" -> {
                params["id"] = id
                repository.inAuditDetails(params)
            }
            //审核成功，出售中
            "2" -> {
                // Sale and audit-failed details also fetch report reasons in a separate coroutine,
                // so reasonList may arrive before or after the details.
                observable.shelfInfoText = context.getString(R.string.cancel_transaction)
                reason()
                params["id"] = id
                repository.inSaleDetails(params)
            }
            //审核失败，不存在
            "3" -> {
                observable.shelfInfoText = context.getString(R.string.cancel_transaction)
                reason()
                params["id"] = id
                repository.inAuditDetails(params)
            }
            //已下架
            "5" -> {
                params["id"] = id
                repository.closedDetails(params)
            }
            //已出售
            "4", "7", "8" -> {
                params["orderNo"] = orderNo
                repository.alreadySoldDetails(params)
            }
            //已购买
            "1" -> {
                params["orderNo"] = orderNo
                repository.alreadyPurchasedDetails(params)
            }
            else ->
                flow { throw java.lang.Exception() }
        }
        request.catch {
            loading.value = false
            handlerError(it)
        }.collect {
            observable.details = it
            observable.bindDetails(context, status)
            screenshots.postValue(it?.goodsScreenshotsList)
            // This is set only after binding, so observers of loading see the filled observable;
            // screenshots may be posted as null.
            loading.value = true
        }

    }


    fun reason() {
        val params = PublicParamsUtils.requestParams(context)
        params["module"] = "ACCOUNT_TRANSACTION"
        viewModelScope.launch {
            repository.reaSonList(params).catch {
                handlerError(it)
            }.collect {
                reasonList.postValue(it)
            }
        }
    }

    //    下架
    fun pullOffShelves(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.pullOffShelves(params).catch {
                handlerError(it)
            }.collect {
                // cancelSale posts to the same LiveData, so observers cannot tell the two actions
                // apart.
                offShelvesResult.value = true
            }
        }
    }

    //    改价
    fun modifyPrice(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.modifyPrice(params).catch {
                handlerError(it)
            }.collect {
                modifyPriceResult.value = Unit
            }
        }
    }

    //    改议价
    fun modifyBargain(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.modifyBargain(params).catch {
                handlerError(it)
            }.collect {
                modifyBargainResult.postValue(Unit)
            }
        }
    }

    fun cancelSale(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.cancelSale(params).catch {
                handlerError(it)
            }.collect {
                offShelvesResult.value = true
            }
        }
    }

    /**
     * A null reply ends here with loading unchanged; otherwise selectRequest runs in this same
     * coroutine with the fetched status and orderNo.
     */
    private fun requestGoodStatus(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.goodsStatus(params).catch {
                handlerError(it)
                loading.value = false
            }.collect {
                it?.apply {
                    this@TransactionDetailViewModel.status = this.status ?: ""
                    this@TransactionDetailViewModel.orderNo = this.orderNo ?: ""
                    selectRequest()
                }
            }
        }
    }
}

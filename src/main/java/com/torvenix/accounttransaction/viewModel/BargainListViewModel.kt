/*
 * Pages the price offers for one goods item and marks the seller's latest offer messages read. The
 * controller's request lambda reads goodsId on every page load, so setGoodsIdAndReload sets the id
 * first and then refreshes.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.BargainDetailBean
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.base.PagingController
import data.repo.PagingResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BargainListViewModel : BaseViewModel() {

    /**
     * Stays 0 until setGoodsIdAndReload runs, so earlier loads request id 0.
     */
    private var goodsId: Long = 0

    fun setGoodsIdAndReload(id: Long) {
        goodsId = id
        _bargainPagingController.refresh()
    }

    /** 分页加载当前商品的还价列表，页大小 10 */
    private val _bargainPagingController: PagingController<BargainDetailBean> =
        PagingController(viewModelScope, 10) { param ->
            param["id"] = goodsId
            AccountTransactionRepo.getInstance().expectPriceList(param)
        }

    /**
     * Must follow the controller's declaration, because property initializers run top to bottom.
     */
    val pagingData: LiveData<PagingResult<BargainDetailBean>> = _bargainPagingController.data

    fun reloadBargains() = _bargainPagingController.reload()

    /**
     * 卖家标记最新求购消息已读
     * @param ids 对应最新的求购信息id
     */
    fun markSellerRead(ids: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.requestParams(BaseApplication.appInstance)
            params["ids"] = ids
            // The empty collect is what starts the flow and sends the request; errors are only
            // printed.
            AccountTransactionRepo.getInstance().expectMsgRead(params, "seller-read")
                .catch {
                    it.printStackTrace()
                }
                .collect {
                }
        }
    }

}

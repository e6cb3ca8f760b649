/*
 * Feeds a paged list of sold orders and their summary totals to observers through the repository.
 * Paging calls loadPageData for each page. Refresh first signals statisticsRefresh, then runs the
 * base reload, then fetches the totals again.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.accounttransaction.bean.InAuditBean
import helper.IntMapHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AlreadySoldViewModel : BasePageLoadViewModel<InAuditBean>() {

	// 下级数量
	val childCount = MutableLiveData<String>()

	// 总收益
	val incomeAmount = MutableLiveData<String>()

	// 统计数据刷新
	val statisticsRefresh = MutableLiveData<Unit>()
	val ordersRefresh = MutableLiveData<Unit>()

	val repository = AccountTransactionRepo.getInstance()

	override suspend fun loadPageData(): Flow<List<InAuditBean>?> {
		return repository.alreadySold(PublicParamsUtils.requestParams(getContext())
			.apply {
				// The base class's current pageIndex is sent under the key pageNum, added to the
				// common request parameters.
				IntMapHelper.putInt(pageIndex, this, "pageNum")
			})
	}

	override fun refresh() {
		statisticsRefresh.postValue(Unit)
		super.refresh()
		alreadySoldStatistics()
	}

	/**
	 * 加载统计数据
	 */
	fun alreadySoldStatistics() {
		viewModelScope.launch {
			repository.alreadySoldStatistics(
				PublicParamsUtils.requestParams(
					getContext()
				)
			)
				.catch {
					// If the statistics call fails, the error goes to the base error handler and
					// neither total is posted.
					handlerError(it)
				}.collect {
					childCount.postValue(it?.totalChildUserId.toString())
					// Income arrives in cents and is shown as yuan with two decimals.
					incomeAmount.postValue(MoneyFormat.centsToYuanTwoDecimals(it?.totalIncomeAmount))
				}
		}
	}

	/**
	 * 已售订单已读
	 */
	fun ordersSellerRead(map: MutableMap<String, Any>) {
		viewModelScope.launch {
			repository.ordersSellerRead(map)
				.catch {
					// A failed read call is only printed, so ordersRefresh is not posted.
					it.printStackTrace()
				}.collect {
					ordersRefresh.postValue(Unit)
				}
		}
	}
}

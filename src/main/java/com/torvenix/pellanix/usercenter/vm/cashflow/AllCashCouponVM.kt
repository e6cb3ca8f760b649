/*
 * Supplies each page of cash coupons to the paged base model. It adds paging fields and the flag
 * to the public parameters, queries the repository, and drops null entries from each emitted list.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usercenter.repo.MineRepo
import helper.StringMapHelper

class AllCashCouponVM : BasePageLoadViewModel<CashCouponBean>() {

    /**
     * 查询礼金券时传入的 flag
     */
    var flag: String? = null

    override suspend fun loadPageData(): Flow<List<CashCouponBean>?> {
        val map = PublicParamsUtils.getPublicParams(getContext())
        StringMapHelper.putPageParams(pageIndex, map, "pageNum", "pageSize", "10")
        // A null flag goes out as the text "null", since toString works on the nullable value.
        map["flag"] = flag.toString()
        return getApi().queryCashCoupons(map).map { it?.filterNotNull() }
    }

    @get:JvmName("apiValue")
    private val api by lazy { MineRepo() }
    fun getApi() = this.api
}

/*
 * Pages through vouchers with welfareSource "2". When BasePageLoadViewModel asks for a page,
 * loadPageData adds the current pageIndex as pageNum and a fixed pageSize of "10" to the common
 * params, then returns CouponRepo's flow.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.StringMapHelper
import usercenter.repo.CouponRepo

class GameExclusiveCouponVM : BasePageLoadViewModel<CashCouponBean>() {

    private val apiFactory = lazy { CouponRepo() }
    val api: CouponRepo by apiFactory

    override suspend fun loadPageData(): Flow<List<CashCouponBean>?> {
        val map = PublicParamsUtils.commonParams(getContext())
        StringMapHelper.putIntAndString(pageIndex, map, "pageNum", "pageSize", "10")
        map["welfareSource"] = "2" //1-八门代金券，2-游戏专属代金券
        return api.voucherListBySource(map)
    }

}

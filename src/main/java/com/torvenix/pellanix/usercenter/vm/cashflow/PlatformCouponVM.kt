/*
 * Pages through vouchers with welfareSource "1". It uses the same steps as the welfareSource "2"
 * loader: common params, then pageIndex as pageNum and page size "10", then
 * CouponRepo.voucherListBySource. Here the repository is private.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.StringMapHelper
import usercenter.repo.CouponRepo

class PlatformCouponVM : BasePageLoadViewModel<CashCouponBean>() {

    private val apiFactory = lazy { CouponRepo() }
    private val api: CouponRepo by apiFactory

    override suspend fun loadPageData(): Flow<List<CashCouponBean>?> {
        val map = PublicParamsUtils.commonParams(getContext())
        StringMapHelper.putIntAndString(pageIndex, map, "pageNum", "pageSize", "10")
        map["welfareSource"] = "1" //1-八门代金券，2-游戏专属代金券
        return api.voucherListBySource(map)
    }

}

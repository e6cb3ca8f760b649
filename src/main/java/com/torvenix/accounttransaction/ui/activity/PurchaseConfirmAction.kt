package com.torvenix.accounttransaction.ui.activity

import app.common.PublicParamsUtils
import app.dialog2.BmBuyDialog

/**
 * 八门币足额时的确认购买：确认（右侧按钮，3）后以商品 id 下单购买，结果由 applyLive 送回。
 * 服务器只成交已支付的订单。
 */
class PurchaseConfirmAction(private val activity: BuyNowActivity) : BmBuyDialog.OnButtonClickListener {
    override fun onClick(dialog: BmBuyDialog?, position: Int) {
        dialog?.dismiss()
        if (position != CONFIRM) return
        val params = PublicParamsUtils.buildBaseParams(activity)
        params["goodsId"] = activity.viewModel.goodsId ?: ""
        activity.showProgressDialog(activity.getString(com.torvenix.pellanix.accounttransaction.R.string.loading_please_wait))
        activity.viewModel.goodsBuy(params)
    }

    companion object {
        const val CONFIRM = 3
    }
}

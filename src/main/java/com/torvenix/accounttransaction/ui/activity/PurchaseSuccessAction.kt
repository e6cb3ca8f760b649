package com.torvenix.accounttransaction.ui.activity

import android.os.Bundle
import app.dialog2.BmBuyDialog

/**
 * 需第三方支付时的确认购买：确认（右侧按钮，3）后以选中的支付渠道发起支付
 */
class PurchaseSuccessAction(private val activity: BuyNowActivity) : BmBuyDialog.OnButtonClickListener {
    override fun onClick(dialog: BmBuyDialog?, position: Int) {
        dialog?.dismiss()
        if (position != PurchaseConfirmAction.CONFIRM) return
        activity.startPayment(Bundle(), activity.selectedPayChannel, activity)
    }
}

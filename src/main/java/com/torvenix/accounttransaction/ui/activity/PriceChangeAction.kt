package com.torvenix.accounttransaction.ui.activity

import app.dialog2.MessageDialog

/**
 * 价格已变化：确认（右侧按钮，3）后返回商品详情
 */
class PriceChangeAction(private val activity: BuyNowActivity) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, position: Int) {
        dialog?.dismiss()
        if (position == PurchaseConfirmAction.CONFIRM) activity.finish()
    }
}

package com.torvenix.pellanix.mvp.ui.activity

import app.dialog.NewUserWelfareDialog
import com.torvenix.pellanix.bean.BmNewUserWelfare

internal class NewUserWelfareCallback(
    private val dialog: NewUserWelfareDialog,
) : (BmNewUserWelfare?) -> Unit {
    override fun invoke(data: BmNewUserWelfare?) {
        data?.let { dialog.showWelfare(it) }
    }
}

/*
 * Binds received new-user welfare data to the given dialog. A null result leaves the dialog
 * untouched and does nothing else.
 */
package com.torvenix.pellanix.mvp.ui.activity

import app.dialog.NewerWelfareDialog
import com.torvenix.pellanix.bean.BmNewUserWelfare

internal class NewUserWelfareCallback(
    private val dialog: NewerWelfareDialog,
) : (BmNewUserWelfare?) -> Unit {
    override fun invoke(data: BmNewUserWelfare?) {
        data?.let { dialog.bindWelfare(it) }
    }
}

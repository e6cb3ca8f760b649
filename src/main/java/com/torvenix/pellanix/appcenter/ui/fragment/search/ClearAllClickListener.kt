/*
 * Confirm-dialog callback that acts only when the dialog reports which equal to 3. It then deletes
 * every stored search history row and hides the history section.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.view.View
import app.dialog2.MessageDialog

/**
 * 清空全部搜索历史
 */
class ClearAllClickListener(private val fragment: SearchKeyFragment) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        if (which == 3) {
            //移除数据库数据
            fragment.searchEntityDao?.deleteAll()
            // The section is hidden right after the delete, so an empty history block does not
            // stay on screen.
            fragment.baseBinding?.rlSearchHistory?.visibility = View.GONE
        }
    }

}

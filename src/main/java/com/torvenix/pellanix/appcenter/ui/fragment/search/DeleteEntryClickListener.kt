package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.view.View
import android.widget.TextView
import app.dialog2.MessageDialog
import app.constants.AppConstants
import com.pellanix.greendaolib.bean.SearchEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentSearchKeyBinding

/**
 * 删除
 */

class DeleteEntryClickListener(
    private val fragment: SearchKeyFragment,
    private val entity: SearchEntity,
    private val view: TextView
) : MessageDialog.ConfirmDialogListener {

    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        // Only the button code 3 acts; every other click on the dialog leaves the history and the
        // views untouched.
        if (which == 3) {
            //第一步删数据
            val localArray = fragment.distinctHistory
            fragment.searchEntityDao?.delete(entity)
            //第二步，如果全删了就隐藏搜索历史容器
            if (localArray.size == AppConstants.currentMode) {
                (fragment.baseBinding as FragmentSearchKeyBinding?)?.rlSearchHistory?.visibility =
                    View.GONE
            } else {
                //否则仅仅删除某一个
                (fragment.baseBinding as FragmentSearchKeyBinding?).apply {
                    // Removes only the tapped tag, so the remaining history tags keep their order.
                    this?.flowHistory?.removeView(view)
                }
            }
        }
    }

}

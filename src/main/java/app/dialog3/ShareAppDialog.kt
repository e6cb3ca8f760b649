/*
 * Shows a full-width dialog from dialog_share_app and sends clicks on its four controls to one
 * caller-supplied listener, which has to tell them apart by view id. The dialog does not dismiss
 * itself on any of these clicks.
 */
package app.dialog3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.dialog.BaseDialog

/**
 * 分享app
 */
class ShareAppDialog(context: Context, clickListener: View.OnClickListener?) :
    BaseDialog(context) {
    init {
        // 加载布局
        val view: View = View.inflate(context, R.layout.dialog_share_app, null)
        this.setContentView(view)
        // 设置弹窗宽属性
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 初始
        val mDialogClose: View = view.findViewById(R.id.dialog_close)
        val mSaveDraft: LinearLayout = view.findViewById(R.id.ll_save_draft)
        val mNotSaveDraft: TextView = view.findViewById(R.id.tv_not_preserved)
        val mCancel: TextView = view.findViewById(R.id.tv_cancel)

        // 设置点击事件
        mDialogClose.setOnClickListener(clickListener)
        // A null clickListener leaves all four views without a click handler.
        mSaveDraft.setOnClickListener(clickListener)
        mNotSaveDraft.setOnClickListener(clickListener)
        mCancel.setOnClickListener(clickListener)
    }
}

package com.torvenix.pellanix.basecommons.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R

/**
 * The app's common message dialog: an optional title and reward line, a message, and up to two
 * buttons. Clicks report [CANCEL] (2) or [CONFIRM] (3) to the listener and close the dialog.
 */
class CommonDialog(context: Context) : Dialog(context, R.style.BMDialog) {

    fun interface OnDialogClickListener {
        fun onViewClick(dialog: CommonDialog?, which: Int)
    }

    var titleText: CharSequence? = null
    var content: CharSequence? = null
    var rewardText: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var listener: OnDialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        bindText(R.id.tv_common_dialog_title, titleText)
        bindText(R.id.tv_common_dialog_reward, rewardText)
        bindText(R.id.tv_common_dialog_content, content)
        bindButton(R.id.tv_common_dialog_cancel, cancelText, CANCEL)
        bindButton(R.id.tv_common_dialog_confirm, confirmText, CONFIRM)
    }

    private fun bindText(id: Int, text: CharSequence?) {
        val view = findViewById<TextView>(id)
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private var leftClick: (() -> Unit)? = null
    private var rightClick: (() -> Unit)? = null

    /**
     * A button with its own click action ([setLeftButtonClickListener]/[setRightButtonClickListener])
     * runs it and leaves closing to it; otherwise a click closes the dialog and tells the listener.
     */
    private fun bindButton(id: Int, text: CharSequence?, which: Int) {
        bindText(id, text)
        findViewById<TextView>(id).setOnClickListener {
            val own = if (which == CONFIRM) rightClick else leftClick
            if (own != null) {
                own()
            } else {
                dismiss()
                listener?.onViewClick(this, which)
            }
        }
    }

    /** Sets the dialog up in [block] (message, buttons and their actions) and returns it unshown. */
    fun create(block: CommonDialog.() -> Unit): CommonDialog {
        block()
        return this
    }

    fun setBodyMessage(message: CharSequence?) {
        content = message
    }

    fun setLeftButtonText(text: CharSequence?) {
        cancelText = text
    }

    fun setRightButtonText(text: CharSequence?) {
        confirmText = text
    }

    fun setLeftButtonClickListener(onClick: () -> Unit) {
        leftClick = onClick
    }

    fun setRightButtonClickListener(onClick: () -> Unit) {
        rightClick = onClick
    }

    /**
     * Builds a dialog whose buttons hand the dialog and the button code to DialogInterface-style
     * listeners.
     */
    class Builder(private val context: Context) {
        var title: CharSequence? = null
        var showTitle = false
        var content: CharSequence? = null
        var rewardText: CharSequence? = null
        var showRewardText = false
        private var confirmText: CharSequence? = null
        private var cancelText: CharSequence? = null
        private var confirmListener: DialogInterface.OnClickListener? = null
        private var cancelListener: DialogInterface.OnClickListener? = null

        fun setConfirmButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            confirmText = text
            confirmListener = listener
            return this
        }

        fun setCancelButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            cancelText = text
            cancelListener = listener
            return this
        }

        fun create(): CommonDialog {
            val dialog = CommonDialog(context)
            dialog.titleText = if (showTitle) title else null
            dialog.rewardText = if (showRewardText) rewardText else null
            dialog.content = content
            dialog.confirmText = confirmText
            dialog.cancelText = cancelText
            dialog.listener = OnDialogClickListener { d, which ->
                if (which == CONFIRM) confirmListener?.onClick(d, which) else cancelListener?.onClick(d, which)
            }
            return dialog
        }
    }

    companion object {
        const val CANCEL = 2
        const val CONFIRM = 3
    }
}

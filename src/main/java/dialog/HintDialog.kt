package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * 提示弹窗（福利中心领取结果）：标题、正文或内容、可选图标，以及最多三个按钮。
 * 图标与内容只在对应的 show 标志打开时显示；按钮只在 showButtons 或加了正反按钮时显示。
 */
class HintDialog {

    class Builder(private val context: Context) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var contentText: CharSequence? = null
        var showContent = false
        var iconRes = 0
        var showIcon = false
        var cancelable = true
        var showButtons = false

        private var button: Pair<CharSequence?, DialogInterface.OnClickListener>? = null
        private var negativeButton: Pair<CharSequence?, DialogInterface.OnClickListener>? = null
        private var positiveButton: Pair<CharSequence?, DialogInterface.OnClickListener>? = null

        fun addButton(text: CharSequence?, listener: DialogInterface.OnClickListener): Builder {
            button = text to listener
            return this
        }

        fun addNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener): Builder {
            negativeButton = text to listener
            return this
        }

        fun addPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener): Builder {
            positiveButton = text to listener
            return this
        }

        fun create(): AlertDialog {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
            builder.setMessage(if (showContent) contentText else message)
            if (showIcon && iconRes != 0) builder.setIcon(iconRes)
            if (showButtons) button?.let { builder.setNeutralButton(it.first, it.second) }
            negativeButton?.let { builder.setNegativeButton(it.first, it.second) }
            positiveButton?.let { builder.setPositiveButton(it.first, it.second) }
            return builder.create()
        }
    }
}

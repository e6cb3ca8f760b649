package listener

import android.content.DialogInterface

/**
 * 成就暴击奖励弹窗的"好的"按钮：关闭弹窗
 */
class CriticalHitClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

package listener

import android.content.DialogInterface

/**
 * 双倍成就活动奖励弹窗的"好的"按钮：关闭弹窗
 */
class SpringHitClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

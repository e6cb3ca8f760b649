/*
 * Shows a full-width, undimmed dialog with a reward count, then dismisses itself shortly after it
 * appears.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.databinding.DialogAdRewardBinding
import com.torvenix.pellanix.forum.dialog.BaseDialog

class AdrewardDialog(mActivity:Activity?,val num: Int) : BaseDialog(mActivity) {
    /**
     * Inflated with no parent; its root then becomes the dialog's whole content view.
     */
    val binding = DialogAdRewardBinding.inflate(LayoutInflater.from(context), null, false)
   init {
       setContentView(binding.getRoot())
       window?.setDimAmount(0f)
       window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
       binding.textView.text = "八门豆+${num}"
       // 显示一秒后自动关闭
       setOnShowListener(DialogInterface.OnShowListener {
           // Handler() uses the current thread's Looper, and the dismiss is skipped if the
           // activity is null or already finishing.
           Handler().postDelayed({
                if (mActivity!=null&&!mActivity.isFinishing){
                    dismiss()
                }
           },1000)
       })
   }
}

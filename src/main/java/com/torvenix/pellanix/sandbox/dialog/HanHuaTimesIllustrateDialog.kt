/*
 * Shows a full-width dialog with explanatory text about HanHua usage counts and a single button
 * that only dismisses it.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.utils.setDebouncedClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.sandbox.databinding.DialogHanHuaTimesIllustrateBinding

class HanHuaTimesIllustrateDialog (context: Context,explain:String?):BaseDialog(context){
    val binding = DialogHanHuaTimesIllustrateBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // TextUtils.isEmpty treats null and an empty string alike, so either falls back to the
        // built-in two-line text; any other value, even whitespace, is shown verbatim.
        binding.tvIllustrate.text = if (TextUtils.isEmpty(explain)) "1、初次体验赠送20次汉化次数；\n2、每个月可以免费领取10次，当月没领取不累加；" else explain
        binding.btnOk.setDebouncedClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a full-width dialog that states how many free HanHua uses the user received. Its button
 * runs the receive callback and then closes the dialog.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.utils.setDebouncedClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.sandbox.databinding.DialogFreeReceiveHanHuaBinding

class FreeReceiveHanHuaDialog (context: Context, firstNum:Int, receive: () -> Unit):BaseDialog(context){
    val binding = DialogFreeReceiveHanHuaBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // firstNum is inserted into the message as-is, so a zero or negative count appears
        // unchanged.
        binding.tvFreeTimes.text = "获得${firstNum}次免费汉化次数"
        binding.btnReceive.setDebouncedClickListener {
            receive()
            dismiss()
        }
    }
}

/*
 * Shows a full-width action sheet for one list item that slides in with the bottom animation
 * style. Each action row reports an action code and the item's position through onSelectCustom,
 * then dismisses. Cancel and the close icon call onClose instead. Flags read once from the bundle
 * in init set the pin label, the update row's label and visibility, and the red dot. They also fix
 * which code the pin and update rows send.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.torvenix.pellanix.basecommons.utils.setDebouncedClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.DialogModUninstallBinding
import app.constants.AppConstants

class CustomModUnInstallDialog(
    bundle: Bundle,
    position: Int,
    context: Context?,
    onSelectCustom: (Int, Int) -> Unit,
    onClose: () -> Unit
) : BaseDialog(context) {
    val binding = DialogModUninstallBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and
        // fits its content height.
        window?.setLayout(-1, -2)
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        // Action rows run the callback before dismiss, so the caller gets the code before the
        // dialog closes.
        binding.confirmUninstall.setDebouncedClickListener {
            onSelectCustom(AppConstants.currentMode, position)
            dismiss()
        }
        binding.appStart.setDebouncedClickListener {
            onSelectCustom(AppConstants.ZERO, position)
            dismiss()
        }
        // Cancel and the close icon send no action code; they dismiss first, then call onClose.
        binding.cancel.setDebouncedClickListener { dismiss();onClose() }
        binding.dialogClose.setDebouncedClickListener { dismiss();onClose() }
        binding.appShoruct.setDebouncedClickListener {
            onSelectCustom(AppConstants.minVersion, position)
            dismiss()
        }

        // 置顶功能
        val isTop = bundle.getBoolean("isTop")
        if (isTop) {
            binding.tvAppTop.text = context?.getString(R.string.cacel_top)
        } else {
            binding.tvAppTop.text = context?.getString(R.string.mod_game_top)
        }
        // isTop is read once in init, so the code sent always matches the label shown: maxRetries
        // when pinned, fourMode3 otherwise.
        binding.appTop.setDebouncedClickListener {
            if (isTop) {
                onSelectCustom(AppConstants.maxRetries, position)
            } else {
                onSelectCustom(AppConstants.fourMode3, position)
            }
            dismiss()
        }

        // 是否有版本更新
        val isUpdate = bundle.getInt("isUpdate")
        // 更新消息红点
        val readPoint = bundle.getBoolean("readPoint")

        // ZERO hides the update row, and currentMode, maxRetries and fourMode3 each get their own
        // label; any other value keeps the layout's default label.
        if (isUpdate ==  AppConstants.ZERO) {
            binding.appUpdate.visibility = View.GONE
        } else if (isUpdate ==  AppConstants.currentMode) {
            binding.tvAppUpdate.text = "更新游戏"
        }
        else if (isUpdate ==  AppConstants.maxRetries) {
            binding.tvAppUpdate.text = "取消更新"
        }else if (isUpdate ==  AppConstants.fourMode3) {
            binding.tvAppUpdate.text = "继续更新"
        }
        if (readPoint) {// 小红点显示隐藏
            binding.ivAppUpdate.visibility = View.VISIBLE
        } else {
            binding.ivAppUpdate.visibility = View.GONE
        }
        // currentMode and fourMode3 both send fiveMode2, and maxRetries sends sixMode2; for any
        // other value nothing is sent, but the dialog still dismisses.
        binding.appUpdate.setDebouncedClickListener {
            if (isUpdate == AppConstants.currentMode || isUpdate == AppConstants.fourMode3) {
                onSelectCustom(AppConstants.fiveMode2, position)
            } else if (isUpdate == AppConstants.maxRetries) {
                onSelectCustom(AppConstants.sixMode2, position)
            }
            dismiss()
        }

        // 清除数据
        binding.appCleanData.setDebouncedClickListener {
            // Clearing data always sends sevenMode2, with no check of the bundle flags.
            onSelectCustom(AppConstants.sevenMode2, position)
            dismiss()
        }
    }
}

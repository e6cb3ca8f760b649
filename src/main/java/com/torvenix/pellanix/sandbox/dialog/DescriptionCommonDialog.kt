package com.torvenix.pellanix.sandbox.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.utils.setOnThrottledClickListener
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.DialogSandboxDescriptionBinding
import app.config4.WindowUtils

/**
 * 变速沙箱版本说明：type 1003 为 32 位管理器升级到 64 位的说明，确认后打开下载地址
 * 关闭或确认后都回调 onDismiss
 */
class DescriptionCommonDialog private constructor(
    context: Context,
    private val update: ModUpdateVersion,
    canceledOnTouchOutside: Boolean,
    private val type: Int,
    private val onDismiss: () -> Unit
) : Dialog(context) {
    var binding: DialogSandboxDescriptionBinding? = null

    init {
        window?.run {
            WindowUtils.setStatusBarColor(Color.TRANSPARENT, this)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_sandbox_description,
            null,
            false
        )
        binding?.let {
            setContentView(it.root)
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initView()
    }

    companion object {
        const val TYPE_MOD64_UPDATE = 1003

        fun createNewDialog(
            context: Context,
            update: ModUpdateVersion,
            canceledOnTouchOutside: Boolean,
            type: Int,
            onDismiss: () -> Unit
        ) = DescriptionCommonDialog(context, update, canceledOnTouchOutside, type, onDismiss)
    }

    private fun initView() {
        binding?.run {
            tvVersionTitle.text = context.getString(R.string.mod_user_guide_features_title)
            tvUpdateContent.text = if (type == TYPE_MOD64_UPDATE)
                "MOD管理器已推出64位版本（${update.packageVersionCode ?: ""}），更稳定、兼容更多游戏，建议更新。"
            else
                context.getString(R.string.mod_update_content)
            tvIKnow.text = if (TextUtils.isEmpty(update.packageUrl)) "我知道了" else "立即更新"
            ivClose.setOnThrottledClickListener {
                dismiss()
                onDismiss()
            }
            tvIKnow.setOnThrottledClickListener {
                dismiss()
                openDownload()
                onDismiss()
            }
        }
    }

    private fun openDownload() {
        val url = update.packageUrl
        if (TextUtils.isEmpty(url)) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}

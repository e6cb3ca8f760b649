/*
 * Builds a full-width, untitled dialog from the dialog_sandbox_description layout that shows a
 * title, a body and one button. Callers get instances only through createNewDialog, then chain the
 * setters, because each setter returns the same dialog. Each text setter ignores null or empty
 * input, so the layout's default text stays. The close icon and the main button both report null
 * to the callback stored by setOnClickResult and then dismiss. The callback is read at click time,
 * so it may be set after construction.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.torvenix.pellanix.basecommons.utils.setOnThrottledClickListener
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.DialogSandboxDescriptionBinding
import app.common.DimenUtils
import app.config4.WindowUtils
import app.download.ResultCallback
import app.util3.TextFormatter

class SanboxUpdateDialog private constructor(context: Context, canceledOnTouchOutside: Boolean) :
    Dialog(context) {
    var binding: DialogSandboxDescriptionBinding? = null

    var clickResult: ResultCallback<Any>? = null

    init {
        val window = window
        window?.run {
            WindowUtils.setStatusBarColor(
                Color.TRANSPARENT,
                this
            )
        }
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Widening the window attributes lets the dialog span the screen width instead of wrapping
        // its content.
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
        fun createNewDialog(context: Context, canceledOnTouchOutside: Boolean) =
            SanboxUpdateDialog(context, canceledOnTouchOutside)

        /**
         * Defaults to letting a touch outside the dialog cancel it.
         */
        fun createNewDialog(context: Context) = SanboxUpdateDialog(context, true)
    }


    private fun initView() {
        binding?.run {
            ivClose.setOnThrottledClickListener {
                // The callback receives null rather than data, so it can only tell that the dialog
                // was closed. Without a callback the dialog just dismisses.
                clickResult?.let { it1 -> it1.onResult(null) }
                dismiss()
            }
            tvIKnow.setOnThrottledClickListener {
                clickResult?.let { it1 -> it1.onResult(null) }
                dismiss()
            }
        }
    }

    fun setBtnContent(btn: String?): SanboxUpdateDialog {
        if (!TextUtils.isEmpty(btn)) {
            binding?.tvIKnow?.text = btn
        }
        return this
    }

    fun setTitle(title: String?): SanboxUpdateDialog {
        if (!TextUtils.isEmpty(title)) {
            binding?.tvVersionTitle?.text = title
        }
        return this
    }


    fun setContent(content: String?): SanboxUpdateDialog {
        if (!TextUtils.isEmpty(content)) {
            binding?.tvUpdateContent?.text = content
        }
        return this
    }

    fun setContentHtml(content: String?):SanboxUpdateDialog{
        if (!TextUtils.isEmpty(content)) {
            binding?.tvUpdateContent?.text = TextFormatter.stringUtils.fromHtml(content)
        }
        // Scrolling is enabled even when content is empty, so long text already in the view can
        // still scroll.
        binding?.tvUpdateContent?.movementMethod = ScrollingMovementMethod.getInstance()
        return this
    }

    /**
     * height is a dimension resource id, not pixels; it is resolved through getDimenPixelSize, and
     * the width is fixed to the dp_290 resource. When binding is absent the params stay null and
     * nothing changes.
     */
    fun setContentHeight(height: Int):SanboxUpdateDialog {
        val textView = binding?.tvUpdateContent
        val layoutParams = if (binding != null && textView != null){
            textView.layoutParams
        }else{
            null
        }
        layoutParams?.apply {
            width = DimenUtils.instance.getDimenPixelSize(R.dimen.dp_290)
        }
        layoutParams?.apply {
            this.height = DimenUtils.instance.getDimenPixelSize(height)
        }
        binding?.tvUpdateContent?.layoutParams=layoutParams
        return this
    }

    fun setOnClickResult(click: ResultCallback<Any>): SanboxUpdateDialog {
        this.clickResult = click
        return this
    }
}

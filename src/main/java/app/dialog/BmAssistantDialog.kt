/*
 * Shows a full-screen assistant notice built from a CommonActivityInfo: a title, formatted content
 * and an optional action button that opens info.btnUrl through PageJumpUtil. The dismiss callback
 * passed in is wired to the dialog's dismiss listener, so it runs whenever the dialog closes.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.common.PageJumpUtil
import app.span.BaseBindingDialog
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.databinding.DialogBmAssistantBinding
import com.zenlemex.gh.R

class BmAssistantDialog(
    context: Context,
    private val info: CommonActivityInfo,
    private val dismiss: () -> Unit
) : BaseBindingDialog<DialogBmAssistantBinding>(context) {


    /**
     * The content view is set only when the base class produced a binding. The window is stretched
     * to match its parent, and outside taps and the back key are both disabled, so the user can
     * close the dialog only through its own controls.
     */
    init {
        val root = binding?.root
        if (null != root) {
            setContentView(root)
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindViews()
    }

    private fun bindViews() {
        binding?.tvAssistantTitle?.text = info.title
        binding?.tvAssistantContent?.text = TextFormatter.stringUtils.format(info.content)
        // An empty or null btnName hides the action button entirely rather than showing a blank
        // one.
        if (TextUtils.isEmpty(info.btnName)) {
            binding?.tvSee?.visibility = View.GONE
        } else {
            binding?.tvSee?.text = info.btnName
            binding?.tvSee?.visibility = View.VISIBLE
        }
        binding?.tvSee?.setThrottledClickListener {
            PageJumpUtil.openPage(context, info.btnUrl, null)
            dismiss()
        }

        binding?.ivCloseDialog?.setThrottledClickListener {
            dismiss()
        }

        setOnDismissListener {
            dismiss.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bm_assistant
    }
}

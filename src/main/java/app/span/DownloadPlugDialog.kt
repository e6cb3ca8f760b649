/*
 * Plugin prompt dialog whose type picks between an install layout (type 0) and an update layout
 * (any other value, which also shows extraText). The constructor styles the window, inflates the
 * binding and calls refreshViews to fill the texts and wire both buttons. The withX methods then
 * overwrite single texts or the icon and return the dialog for chaining. Click handlers read
 * confirmListener and cancelListener at click time, so these may be assigned after construction,
 * and setProgressState hands download state to the progress button.
 */
package app.span

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.databinding.DialogDownloadPlugFragmentBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.config4.WindowUtils

/**
 * 下载插件弹框
 */
class DownloadPlugDialog(
    context: Context,
    val type: Int,
    val extraText: String?
) : Dialog(context) {
    private var binding: DialogDownloadPlugFragmentBinding? = null
    var confirmListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null

    init {
        val window = this.window
        if (window != null) {
            WindowUtils.setStyle(0, window)
        }
        // The no-title feature has to be requested before setContentView below, which is the order
        // Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params: WindowManager.LayoutParams? = window?.attributes
        // Sets full width only; the height keeps whatever the window attributes already hold.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
        // Inflated with no parent and not attached, then installed as the content below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_download_plug_fragment,
            null,
            false
        )
        if (binding?.root != null) {
            setContentView(binding!!.root)
        }
        setCanceledOnTouchOutside(false)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        refreshViews()
    }

    /**
     * Calling this again resets the texts for the current type and discards anything set through
     * the withX methods.
     */
    fun refreshViews() {
        binding?.let {
            if (type == 0) {
                it.plugTypeIcon.visibility = View.VISIBLE
                it.updateInfoText.visibility = View.GONE
                it.titleText.text = context.getString(R.string.warm_prompt)
                it.briefIntroductionText.text = context.getString(R.string.plug_download_tips)
                it.btnProgress.setText(context.getString(R.string.install_now))
                it.cancelText.text = context.getString(R.string.no)
            } else {
                it.plugTypeIcon.visibility = View.GONE
                it.updateInfoText.visibility = View.VISIBLE
                it.titleText.text = context.getString(R.string.plug_update_prompt)
                it.briefIntroductionText.text = context.getString(R.string.plug_update_tips)
                it.btnProgress.setText(context.getString(R.string.update_security_plug))
                it.cancelText.text = context.getString(R.string.ignore_updates)
                // A null extraText leaves the update details empty.
                it.updateInfoText.text = extraText
            }
            it.cancelText.setThrottledClickListener {
                cancelListener?.onClick(it)
            }
            it.btnProgress.setThrottledClickListener {
                confirmListener?.onClick(it)
            }
        }
    }
    /**
     * Overrides the title chosen by type and returns this so calls can be chained.
     */
    fun withTitle(title: String): DownloadPlugDialog {
        binding?.titleText?.text = title
        return this
    }

    fun withContent(contentString: String): DownloadPlugDialog {
        binding?.briefIntroductionText?.text = contentString
        return this
    }

    fun withIcon(icon: Int): DownloadPlugDialog {
        binding?.plugTypeIcon?.setImageResource(icon)
        return this
    }

    fun withCancelText(text: String) : DownloadPlugDialog {
        binding?.cancelText?.text = text
        return this
    }

    /**
     * state and progress follow ProgressButton.applyState; for example, state 2 with progress 40
     * shows "40%".
     */
    fun setProgressState(state: Int, progress: Int) {
        binding?.btnProgress?.applyState(state, progress)
    }

    companion object Factory {
        fun create(context: Context, type: Int, extraText: String?): DownloadPlugDialog {
            return DownloadPlugDialog(context, type, extraText)
        }
    }
}

package app.dialog

import android.content.Context
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.databinding.DialogHighQualityCommentRewardBinding
import com.torvenix.pellanix.forum.dialog.BaseDialog
import app.util3.TextFormatter

/**
 * Reward prompt for a high-quality comment. The dismiss callback runs exactly once per close,
 * through the dismiss listener.
 */
class HighQualityCommentRewardDialog(
    context: Context?, s: String?,
    claimRewards: () -> Unit,
    val dismiss: () -> Unit
) : BaseDialog(context) {

    val binding: DialogHighQualityCommentRewardBinding = DialogHighQualityCommentRewardBinding.inflate(layoutInflater, null, false)

    init {

        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.secondText.text = TextFormatter.stringUtils.toDisplayText(s)
        // The qualified call resolves to Dialog.dismiss(), and that triggers the listener
        // below. Calling the property here as well would run the callback twice.
        binding.firstImage.setThrottledClickListener {

            claimRewards.invoke()
            this@HighQualityCommentRewardDialog.dismiss()
        }
        binding.secondImage.setThrottledClickListener {
            this@HighQualityCommentRewardDialog.dismiss()
        }
        // The property callback, not Dialog.dismiss()
        setOnDismissListener {
            dismiss.invoke()
        }
    }

}

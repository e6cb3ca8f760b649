/*
 * Builds a sign-in success popup whose optional sections are filled in by chainable show methods,
 * each of which returns the same dialog. The binding is inflated as a property and set as content
 * in init. Clicking the footer dismisses the dialog, while clicking the note text runs the stored
 * callback instead of dismissing. This setOnDismissListener only stores that callback, so in the
 * code shown it runs only from the note-text click.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.usercenter.databinding.DialogSignSuccessfullyPopBinding

class SignSuccessDialog(context: Context?) : BaseDialog(context) {
    /**
     * Stays null until setOnDismissListener is called, so a note-text click does nothing before
     * then.
     */
    private var dismissListener: ((DialogInterface) -> Unit)? = null
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is ready
     * before the init block uses it.
     */
    private val binding = DialogSignSuccessfullyPopBinding.inflate(LayoutInflater.from(context))

    companion object Factory {
        fun create(context: Context?): SignSuccessDialog {
            return SignSuccessDialog(context)
        }
    }

    init {
        setContentView(binding.root)
        // Both handlers throttle clicks to one per 1000 ms.
        binding.footerLayout.setThrottledClickListener(1000L) { dismiss() }
        binding.noteText.setThrottledClickListener(1000L) {
            dismissListener?.invoke(this)
        }
    }

    fun showAvailableBeans(availableBeans: String?): SignSuccessDialog {
        binding.subtitleText.visibility = View.VISIBLE
        // The value fills the available_beans format string; String.format renders a null argument
        // as "null".
        binding.subtitleText.text = String.format(context.resources.getString(R.string.available_beans), availableBeans)
        return this
    }

    fun showSubtitle(text: String?): SignSuccessDialog {
        // Despite the method name, the text goes into dayText, not subtitleText.
        binding.dayText.visibility = View.VISIBLE
        binding.dayText.text = text
        return this
    }

    @SuppressLint("SetTextI18n")
    fun showCoupon(couponCount: Int): SignSuccessDialog {
        binding.bonusText.visibility = View.VISIBLE
        // For example, a couponCount of 3 displays "+3币卡".
        binding.bonusText.text = "+${couponCount}币卡"
        return this
    }

    @SuppressLint("SetTextI18n")
    fun showCardStatus(beanCount : Int, cardStatus : Int) : SignSuccessDialog {
        // A cardStatus of 2 wins over any beanCount. A beanCount of 0 shows the same completed
        // text. Otherwise, a beanCount of 5 gives "明日周卡月卡可领取5币卡". Every branch makes pointsText
        // visible.
        if (cardStatus == 2)  {
            binding.pointsText.visibility = View.VISIBLE
            binding.pointsText.text = context.getString(R.string.weekly_monthly_card_completed)
        } else if (beanCount == 0) {
            binding.pointsText.visibility = View.VISIBLE
            binding.pointsText.text = context.getString(R.string.weekly_monthly_card_completed)
        } else {
            binding.pointsText.visibility = View.VISIBLE
            binding.pointsText.text = "${"明日周卡月卡可领取"}${beanCount}币卡"
        }
        return this
    }

    @SuppressLint("SetTextI18n")
    fun showVideoReward(video : TaskRefIncentiveVideo?) : SignSuccessDialog {
        if (video != null) {
            // With rule "add", the number passes through toInt before display. With "multiply", it
            // is shown unchanged. Any other rule keeps the current text but still makes the note
            // visible.
            if(TextUtils.equals("add", video.videoRewardRule)){
                binding.noteText.text = "${"额外+"}${video.ruleCardinalNumber.toInt()}${"八门豆"}"
            }else if(TextUtils.equals("multiply", video.videoRewardRule)){
                binding.noteText.text = "${"×"}${video.ruleCardinalNumber}${"倍领取八门豆"}"
            }
            binding.noteText.visibility = View.VISIBLE
        } else {
            binding.noteText.visibility = View.GONE
        }
        return this
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit): SignSuccessDialog {
        dismissListener = listener
        return this
    }
}

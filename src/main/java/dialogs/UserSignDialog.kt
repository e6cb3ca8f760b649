/*
 * Builds and shows a sign-in result dialog whose views come from one binding, inflated when the
 * dialog is constructed. The init block sets the content view and wires one close target and two
 * confirm targets. Callers chain the bind methods, and each returns the same dialog. Most bind
 * methods only reveal views; bindCard alone can hide one. Both confirm targets call the single
 * stored listener and then dismiss the dialog.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.DimenUtils
import app.constants.AppConstants
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.usercenter.databinding.DialogUserSignSuccessBinding
import com.torvenix.pellanix.welfarecenter.bean.DateNodeListInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo

class UserSignDialog(context: Context?) : BaseDialog(context){

    /**
     * Property initializers and init blocks run in textual order, so the binding exists before
     * init calls setContentView on its root.
     */
    private val binding = DialogUserSignSuccessBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until setListener or setOnDismissListener assigns it. While it is null, both
     * confirm targets just dismiss. A later assignment replaces the earlier one.
     */
    private var onConfirmListener: ((DialogInterface) -> Unit)? = null

    init {

        setContentView(binding.root)

        // Closing never invokes the listener.
        binding.viewClose.setThrottledClickListener {
            dismiss()
        }

        // The listener runs before dismiss, so it receives the dialog while it is still showing.
        binding.btnSignImmediately.setThrottledClickListener(1000L) {
            onConfirmListener?.invoke(this)
            dismiss()
        }

        // This follows the same path as the sign button, so the listener cannot tell the two taps
        // apart.
        binding.linearRewardDoubleTake.setThrottledClickListener(1000L) {
            onConfirmListener?.invoke(this)
            dismiss()
        }

    }


    companion object{
        /**
         * Values 0 to 2 pick the branch in bindSignInStatus; any other value leaves every view as
         * it was.
         */
        const val STATE_NONE = 0
        const val STATE_TODAY = 1
        const val STATE_TOMORROW = 2

        /**
         * These reuse 1 and 2, so STATE_NEXT equals STATE_TODAY and STATE_LATER equals
         * STATE_TOMORROW.
         */
        const val STATE_NEXT = 1
        const val STATE_LATER = 2
        const val STATE_WEEK = 3
        const val STATE_MONTH = 4

        fun create(context: Context?) = UserSignDialog(context)
    }

    @SuppressLint("SetTextI18n")
    fun bindTitleAndPoints(title: String?, points: Int, status: Int): UserSignDialog{
        binding.tvTitle.text = title
        // tvPoints shows the points with a plus sign only when the points exceed
        // AppConstants.pendingIndex and status equals AppConstants.minVersion. For example, 5
        // becomes "+5". Otherwise the view keeps its current text and visibility.
        if (points > AppConstants.pendingIndex && status == AppConstants.minVersion){
            binding.tvPoints.text = "+$points"
            binding.tvPoints.visibility = View.VISIBLE
        }
        return this
    }

    fun bindSubtitle(subtitle: String?) : UserSignDialog{
        binding.tvSubtitle.text = subtitle
        return this
    }

    /**
     * 按签到状态设置提示文案并显示对应按钮
     */
    fun bindSignInStatus(state: Int, amount: String, status: Int) : UserSignDialog{
        when(state) {
            STATE_NONE -> {
                // amount is put into the string resource by String.format, and the result is then
                // styled by TextFormatter.
                binding.tvToday.text = TextFormatter.toStyledText(
                    String.format(context.resources.getString(R.string.sign_in_today), amount)
                )
                // When status differs from minVersion, tvToday and btnReceive get new constraint
                // params. tvToday is centred in clContent 40dp below the top of ivHeader, and
                // btnReceive is centred 28dp below tvToday. DimenUtils converts both dp values to
                // pixels.
                if (status != AppConstants.minVersion){
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        startToStart = binding.clContent.id
                        endToEnd = binding.clContent.id
                        topToTop = binding.ivHeader.id
                        topMargin = DimenUtils.dpToPxFromContext(context,40F)
                        binding.tvToday.layoutParams = this
                    }

                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        startToStart = binding.clContent.id
                        endToEnd = binding.clContent.id
                        topToBottom = binding.tvToday.id
                        topMargin = DimenUtils.dpToPxFromContext(context,28F)
                        binding.btnReceive.layoutParams = this
                    }
                }
                binding.btnReceive.visibility = View.VISIBLE
                binding.btnView.visibility = View.VISIBLE
                binding.btnSignImmediately.visibility = View.VISIBLE
            }
            // STATE_TODAY and STATE_TOMORROW share the tomorrow text and rows. The only difference
            // is that TODAY reveals linearRewardDoubleTake while TOMORROW reveals tv1.
            STATE_TODAY -> {
                binding.tvToday.text = TextFormatter.toStyledText(
                    String.format(context.resources.getString(R.string.sign_in_tomorrow), amount)
                )
                binding.llTomorrow.visibility = View.VISIBLE
                binding.ll1.visibility = View.VISIBLE
                binding.linearRewardDoubleTake.visibility = View.VISIBLE
            }
            STATE_TOMORROW -> {
                binding.tvToday.text = TextFormatter.toStyledText(
                    String.format(context.resources.getString(R.string.sign_in_tomorrow), amount)
                )
                binding.llTomorrow.visibility = View.VISIBLE
                binding.ll1.visibility = View.VISIBLE
                binding.tv1.visibility = View.VISIBLE
            }
        }
        return this
    }


    /**
     * 显示领取到的卡片信息，没有卡片信息时隐藏卡片区域
     */
    @SuppressLint("SetTextI18n")
    fun bindCard(info: UserCardInfo?): UserSignDialog {
        info?.let {
            // A non-null card shows only when receiveStatus equals minVersion. With any other
            // status, cl1 stays as it was; only a null info hides it.
            if (it.receiveStatus == AppConstants.minVersion){
                // Types 1 to 4 pick the card image; any other type keeps the current background.
                when(it.fundCardType){
                    1 -> binding.ivCard.setBackgroundResource(R.drawable.ic_weekly_card)
                    2 -> binding.ivCard.setBackgroundResource(R.drawable.ic_ordinary_monthly_card)
                    3 -> binding.ivCard.setBackgroundResource(R.drawable.ic_supreme_monthly_card)
                    4 -> binding.ivCard.setBackgroundResource(R.drawable.ic_privilege_monthly_card)
                }
                binding.tvMoney.text = "${it.amountStr}八门币卡"
                binding.tvTime.text = "截止${it.expireTime}"
                binding.cl1.visibility = View.VISIBLE
            }
        } ?: run { binding.cl1.visibility = View.GONE }
        return this
    }

    @SuppressLint("SetTextI18n")
    fun bindVideoReward(video: TaskRefIncentiveVideo?): UserSignDialog{
        video?.let {
            // TextUtils.equals treats a null rule as no match. So a null video, a null rule or an
            // unknown rule leaves both reward labels unchanged.
            if (TextUtils.equals("add", video.videoRewardRule)) {
                // "add" shows the base number truncated by toInt after a plus sign, while
                // "multiply" below shows it unconverted after a times sign.
                binding.tvVideoReward.text = "+${video.ruleCardinalNumber.toInt()}"
                binding.tvVideoReward2.text = context.getString(R.string.syvimex_bean)
            } else if (TextUtils.equals("multiply", video.videoRewardRule)) {
                binding.tvVideoReward.text = "×${video.ruleCardinalNumber}"
                binding.tvVideoReward2.text = context.getString(R.string.receive_syvimex_beans)
            }
        }
        return this
    }

    @SuppressLint("SetTextI18n")
    fun bindDateNodes(list: List<DateNodeListInfo>?): UserSignDialog{
        // The row of the days' beans shows once there are days. The first five days fill its five
        // labels in order; later days are ignored, and a null list leaves the row hidden. (The indexes
        // were AppConstants values, two of them 1: the first label got the second day's beans and the
        // second label none.)
        if (!list.isNullOrEmpty()) binding.root.findViewById<View>(R.id.ll_day_beans).visibility = View.VISIBLE
        list?.forEachIndexed { index, item ->
            when(index) {
                0 -> { binding.tvType1.text = "+${item.point}"}
                1 -> {binding.tvType2.text = "+${item.point}"}
                2 -> {binding.tvType3.text = "+${item.point}"}
                3 -> {binding.tvType4.text = "+${item.point}"}
                4 -> {binding.tvType5.text = "+${item.point}"}
            }
        }
        return this
    }

    /**
     * Stores the callback that both confirm targets call before dismissing.
     */
    fun setListener(listener: (DialogInterface)->Unit): UserSignDialog{
        onConfirmListener = listener
        return this
    }

    fun setOnDismissListener(listener: (DialogInterface)->Unit): UserSignDialog{
        onConfirmListener = listener
        return this
    }

}

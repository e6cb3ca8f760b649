/*
 * Shows a full-screen dialog for a recurring user, with a title, a day-count message and a
 * horizontal reward list, all taken from one BmRecurringUserEntity. Views are set up in onCreate
 * through initViews, and only when the binding is non-null. Every dismissal, including a touch
 * outside, reaches onDialogDismissed, which runs the dismiss callback passed in.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ActivityLauncher
import com.jakewharton.rxbinding2.view.RxView
import app.span.BaseBindingDialog
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.databinding.DialogNewRecurringUserBinding
import com.torvenix.pellanix.ui.adapter.RecurringUserAdapter
import com.zenlemex.gh.R
import java.util.concurrent.TimeUnit

class NewRecurringUserDialog(
    private val mContext: Context,
    private val mRecurringUser: BmRecurringUserEntity,
    private val dismiss: () -> Unit
) : BaseBindingDialog<DialogNewRecurringUserBinding>(mContext) {

    /**
     * Built in initViews from the entity's reward list, so it stays null until onCreate runs.
     */
    private var adapter: RecurringUserAdapter? = null

    override fun getLayoutId(): Int = R.layout.dialog_new_recurring_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.root?.let { setContentView(it) }

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCanceledOnTouchOutside(true)
        initViews()
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        adapter = RecurringUserAdapter(mRecurringUser.reward)
        binding?.titleText?.text = mRecurringUser.title

        // The day count is put into the recurring_content string resource as text, and the result
        // goes through toDisplayText.
        binding?.contentText?.text = TextFormatter.stringUtils.toDisplayText(
            context.getString(R.string.recurring_content, mRecurringUser.days.toString())
        )

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding?.rewardRecyclerView?.layoutManager = layoutManager
        binding?.rewardRecyclerView?.adapter = adapter

        // The adapter already got this list in its constructor. setNewInstance runs only for a
        // non-null, non-empty list, so a null or empty list leaves the adapter as it was built.
        if (!mRecurringUser.reward.isNullOrEmpty()) {
            mRecurringUser.reward?.let { rewards ->
                if (rewards.isNotEmpty()) {
                    adapter?.setNewInstance(mRecurringUser.reward)
                }
            }
        }

        // throttleFirst passes the first click and drops any others for 2 seconds, so a quick
        // double tap opens the coupon screen once.
        binding?.claimButton?.let { claimButton ->
            RxView.clicks(claimButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe { o -> openCouponPackage(o) }
        }
        binding?.closeView?.setOnClickListener{ v: View -> onCancelClick(v) }
        setOnDismissListener{ onDialogDismissed() }
    }

    private fun openCouponPackage(o: Any) {
        // The target activity is named only by a class name string, so the compiler cannot check
        // it.
        ActivityLauncher.startActivityByName("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", mContext)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    // The property callback, not Dialog.dismiss()
    private fun onDialogDismissed() {
        dismiss.invoke()
    }
}

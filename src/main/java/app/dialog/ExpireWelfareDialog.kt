/*
 * Shows a full-screen welfare dialog that loads the welfare's cover image as a circle into the
 * view that is also its accept button. Tapping that button runs the receive callback only when
 * SystemUserCache says the welfare has not been received yet, and then closes the dialog either
 * way. The close button, an outside tap and back all just dismiss. Each dismissal runs the dismiss
 * callback through the dismiss listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import app.common.ImageLoader2
import app.span.BaseBindingDialog
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.databinding.DialogNewerExpireWelfareBinding
import com.zenlemex.gh.R

class ExpireWelfareDialog constructor(
    mContext: Context,
    welfare: BmNewbieExpireWelfare?,
    onReceiveWelfareResult: () -> Unit,
    dismiss: () -> Unit
    ) : BaseBindingDialog<DialogNewerExpireWelfareBinding>(mContext) {

    //马上领取福利
    private val onReceiveWelfareResult = onReceiveWelfareResult
    private val dismissListener = dismiss


    private val welfare = welfare


    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initView()
    }


    override fun getLayoutId(): Int = R.layout.dialog_newer_expire_welfare


    @SuppressLint("CheckResult")
    private fun initView(){
        // With a null welfare no image is loaded, but the click handlers below are still attached.
        welfare?.let {
            ImageLoader2.loadCircleImage(context,it.coverImg, binding?.b)
        }

        binding?.a?.setOnClickListener {
            dismiss()
        }

        binding?.b?.setOnClickListener {
            // Already received: close without calling the receive callback, so it cannot run twice
            // for a user the cache marks as done.
            val hasReceived = SystemUserCache.hasReceivedWelfare()
            if (hasReceived){
                dismiss()
                return@setOnClickListener
            }
            onReceiveWelfareResult.invoke()
            dismiss()
        }

        // The dialog is cancelable, so this also fires for outside taps and back presses, not only
        // for the explicit dismiss() calls.
        setOnDismissListener {
            dismissListener.invoke()
        }
    }
}

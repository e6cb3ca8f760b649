/*
 * Shows a full-screen customer-service dialog for a VipCustomerBean, with its formatted text, rows
 * for QQ and WeChat contact, and a close icon. A row click may open a chat or a web page through
 * QqHelper, and each click target then dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.view.ViewGroup
import app.common.QqHelper
import app.span.BaseBindingDialog
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.databinding.DialogVipCustomerServiceBinding
import com.zenlemex.gh.R

class VipCustomerServiceDialog(
    private val context: Context,
    private val info: VipCustomerBean,
) : BaseBindingDialog<DialogVipCustomerServiceBinding>(context) {

    /**
     * Back presses and outside taps are disabled, so only the three click targets close the
     * dialog.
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
        binding?.contentText?.text = TextFormatter.stringUtils.format(info.text)
        // qqType selects the QQ route: 1 opens a chat using the qq value converted to a string,
        // and 2 opens qqUrl as a web page. Any other value opens nothing but still closes the
        // dialog.
        binding?.qqContactLayout?.setThrottledClickListener {
            if (info.qqType == 1) {
                QqHelper.openQqChat(context, info.qq.toString())
            } else if (info.qqType == 2) {
                QqHelper.openWebPage(context, info.qqUrl)
            }
            dismiss()
        }

        binding?.wechatContactLayout?.setThrottledClickListener {
            if (info.qqType == 1) {
                QqHelper.openWebPage(context, info.wechatUrl)
            }
            dismiss()
        }

        binding?.closeIcon?.setThrottledClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_customer_service
    }
}

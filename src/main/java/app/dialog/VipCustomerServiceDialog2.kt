/*
 * Builds a full-screen, non-cancelable customer-service dialog from a CommonActivityInfo. It shows
 * the formatted content, then either a horizontal goods list or a VIP-styled header when goods is
 * empty. The VIP contact views appear only when vipCustomerService is present, and then the reward
 * button is hidden. Clicks open a QQ chat or web page, copy the QQ or WeChat id, or run the reward
 * callback. Each click that closes the dialog leads to the dismiss callback.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.span.BaseBindingDialog
import app.common.QqHelper
import app.util3.TextFormatter
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.databinding.DialogNewVipCustomerServiceBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.weight.adapter.NewCustomerServiceDialogAdapter
import com.zenlemex.gh.R

class VipCustomerServiceDialog2 constructor(
    context: Context,
    info: CommonActivityInfo,
    onRewardClickListener: () -> Unit,
    dismiss: () -> Unit

) : BaseBindingDialog<DialogNewVipCustomerServiceBinding>(context) {


    private var adapter: NewCustomerServiceDialogAdapter? = null
    private val info = info

    private val dismissListener = dismiss
    private val onRewardClickListener = onRewardClickListener
    private val context = context

    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Outside taps and back are ignored, so only handlers that call dismiss() below can close
        // the dialog and trigger the dismiss callback.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    override fun getLayoutId(): Int =  R.layout.dialog_new_vip_customer_service

    private fun initView(){

        binding?.e?.text = TextFormatter.format(info.content)

        // Goods present: horizontal list with the generic channel title. Otherwise the list is
        // hidden, and the header background and title switch to the VIP variants.
        if (!ObjectUtils.isEmpty(info.goods)){
            binding?.j?.text = context.getString(R.string.exclusive_customer_service_channel)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.d?.layoutManager = layoutManager
            adapter = NewCustomerServiceDialogAdapter()
            adapter?.setNewInstance(info.goods)
            binding?.d?.adapter = adapter
        }else{
            binding?.d?.visibility = View.GONE
            binding?.b?.setBackgroundResource(R.drawable.ic_vip_customer_service_head_bg)
            binding?.j?.text = context.getString(R.string.exclusive_vip_customer_service_channel)
        }

        // Serializes the whole info to JSON and logs it at warn level on every build of the
        // dialog.
        Log.w("initView", "info: ${Gson().toJson(info)}")

        // A present VIP service hides i and shows c, so the reward click handler below cannot be
        // reached. Without the service, c is hidden and i keeps its layout visibility.
        if (!ObjectUtils.isEmpty(info.vipCustomerService)){
            binding?.i?.visibility = View.GONE
            binding?.c?.visibility = View.VISIBLE
        }else{
            binding?.c?.visibility = View.GONE
        }

        // qqType 1 opens a chat with the qq number and 2 opens qqUrl. Any other value, or a
        // missing service, only closes the dialog.
        binding?.h?.setThrottledClickListener {
            if (info.vipCustomerService?.qqType == 1){
                QqHelper.openQqChat(context, info.vipCustomerService?.qq.toString())
            } else if (info.vipCustomerService?.qqType == 2){
                QqHelper.openWebPage(context,  info.vipCustomerService?.qqUrl)
            }
            dismiss()
        }

        // Only qqType 1 opens wechatUrl. Every other type just closes.
        binding?.k?.setThrottledClickListener {
            if (info.vipCustomerService?.qqType == 1){
                QqHelper.openWebPage(context,  info.vipCustomerService?.wechatUrl)
            }
            dismiss()
        }

        binding?.a?.setThrottledClickListener {
            dismiss()
        }

        // Copying leaves the dialog open, so both ids can be copied in one visit.
        binding?.f?.setThrottledClickListener {
            val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, info.vipCustomerService?.qq))
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
        }
        binding?.g?.setThrottledClickListener {
            val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, info.vipCustomerService?.wechat))
            Toast.makeText(context, context.getString( R.string.copy_success), Toast.LENGTH_LONG).show()
        }

        binding?.i?.setThrottledClickListener {

            // Runs before dismiss(), so the reward callback always precedes the dismiss callback.
            onRewardClickListener.invoke()

            dismiss()
        }

        setOnDismissListener {
            dismissListener.invoke()
        }

    }

}

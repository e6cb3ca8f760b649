/*
 * Shows a VIP upgrade dialog built from one VipUnreadSumBean: a horizontal award list, a level
 * message, the bean's title and up to four privilege slots. All setup runs in the init block at
 * construction, not in onCreate. It goes in this order: window feature, content view, window
 * setup, award list, buttons, texts. Of the two buttons, only closeImageView runs the receive
 * callback, and it does so before closing.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ImageLoader
import app.span.BaseBindingDialog
import app.config4.WindowUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.bean.PrivilegesBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.databinding.DialogVipUpgradeBinding
import com.torvenix.pellanix.weight.adapter.VIPUpgradeAdapter
import com.zenlemex.gh.R

class VipUpgradeDialog(
    mContext: Context,
    private val bean: VipUnreadSumBean,
    private val receive: () -> Unit
) : BaseBindingDialog<DialogVipUpgradeBinding>(mContext) {

    private var adapter: VIPUpgradeAdapter? = null

    companion object {
        var upgradeShown = false
    }

    init {
        // A window feature must be requested before setContentView on the next line, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding?.root?.let { setContentView(it) }
        window?.let { WindowUtils.setupWindow(0, it) }
        initAwardList()
        bindCloseButtons()
        bindUpgradeTexts()
    }

    private fun initAwardList() {
        // A touch outside the window does not close this dialog.
        setCanceledOnTouchOutside(false)
        adapter = VIPUpgradeAdapter(bean.awardList)
        binding?.levelRecyclerView?.let { recyclerView ->
            val layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_vip_upgrade

    /**
     * Fills one privilege slot. It finds the icon and name views inside the container and loads
     * sparePrivilegeIcon into the icon. A null container or bean leaves the name unset.
     */
    fun bindPrivilege(container: View?, privilegesBean: PrivilegesBean?) {
        val imageView = container?.findViewById<AppCompatImageView>(R.id.iv_privilege_icon)
        val textView = container?.findViewById<AppCompatTextView>(R.id.tv_privilege_name)
        ImageLoader.loadImage(
            context,
            privilegesBean?.sparePrivilegeIcon,
            imageView
        )
        textView?.text = privilegesBean?.privilegeName
    }

    @SuppressLint("SetTextI18n")
    fun bindUpgradeTexts() {
        // The level number is appended to a fixed message, and the button text comes from
        // bean.title.
        binding?.contentTextView?.text = "恭喜，您已升级至VIP${bean.level}"
        binding?.buttonTextView?.text = bean.title
        if (bean.privileges != null) {
            val privileges = bean.privileges
            // Privileges map to four fixed slots by index. A list of 2, for example, shows only
            // the first and second slots, and entries past the fourth are never shown. Slots that
            // are not reached keep the visibility set in the layout.
            val size = privileges?.size ?: 0
            if (size > 0) {
                binding?.firstDividerView?.visibility = View.VISIBLE
                bindPrivilege(binding?.firstDividerView, bean.privileges?.get(0))
            }
            if (size > 1) {
                binding?.secondDividerView?.visibility = View.VISIBLE
                bindPrivilege(binding?.secondDividerView, bean.privileges?.get(1))
            }
            if (size > 2) {
                binding?.thirdDividerView?.visibility = View.VISIBLE
                bindPrivilege(binding?.thirdDividerView, bean.privileges?.get(2))
            }
            if (size > 3) {
                binding?.fourthDividerView?.visibility = View.VISIBLE
                bindPrivilege(binding?.fourthDividerView, bean.privileges?.get(3))
            }
        }
    }

    fun bindCloseButtons() {
        binding?.firstImageView?.setThrottledClickListener {
            dismiss()
        }
        binding?.closeImageView?.setThrottledClickListener {
            // receive runs before dismiss, so the callback happens while the dialog is still
            // showing.
            receive()
            dismiss()
        }
    }
}

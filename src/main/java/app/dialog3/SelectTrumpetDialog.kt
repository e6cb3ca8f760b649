/*
 * Lets the user pick one ChildUsersBean from a list in a full-width, untitled dialog and passes
 * the pick to onSelected. Tapping a row clears every item's flag, flags the tapped one, stores it
 * in selectedUser and redraws the list. The confirm text calls onSelected and dismisses only when
 * a pick exists; the cancel text just dismisses. newInstance only forwards its arguments to the
 * constructor.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.databinding.DialogSelectTrumpetBinding
import com.torvenix.pellanix.appcenter.ui.adapter.SelectTrumpetAdapter
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener

class SelectTrumpetDialog(
    context: Context, cancelable: Boolean, var childUsers: List<ChildUsersBean>,
    private val onSelected: (trumpetInfo: ChildUsersBean) -> Unit
) :
    Dialog(context), OnItemClickListener {
    //adapter
    var adapter: SelectTrumpetAdapter?= null

    //binding
    var binding: DialogSelectTrumpetBinding? = null

    //选中的
    var selectedUser: ChildUsersBean? = null

    init {
        // A transparent window background lets the layout's own shape show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Has to run before setContentView, which comes later in init.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_trumpet,
            null,
            false
        )

        binding?.root?.let {
            this.setContentView(it)
        }
        // cancelable only governs touches outside the dialog, not the back key.
        setCanceledOnTouchOutside(cancelable)
        // 弹出动画
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        setupViews()
    }

    private fun setupViews() {
        adapter = SelectTrumpetAdapter(childUsers.toMutableList()).apply {
            addChildClickViewIds(R.id.tv_copy)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // The dialog itself receives row clicks through onItemClick.
        adapter?.setOnItemClickListener(this)
        binding?.cancelText?.setThrottledClickListener {
            dismiss()
        }
        binding?.setUpText?.setThrottledClickListener {
            // With nothing picked yet, confirm does nothing and the dialog stays open.
            if (selectedUser != null) {
                onSelected(selectedUser!!)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(context: Context, cancelable: Boolean, childUsersList: List<ChildUsersBean>, trumpetInfo: (ChildUsersBean) -> Unit): SelectTrumpetDialog {
            return SelectTrumpetDialog(context, cancelable, childUsersList, trumpetInfo)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clearing every flag first keeps at most one item flagged.
        this.adapter?.data?.forEach { childUsers ->
            childUsers.flag = false
        }
        // position indexes adapter.data, which holds the copy made in setupViews rather than
        // childUsers.
        selectedUser = this.adapter?.data?.get(position)
        this.adapter?.data?.get(position)?.flag = true
        // A full refresh redraws both the previously flagged row and the newly flagged one.
        this.adapter?.notifyDataSetChanged()
    }
}

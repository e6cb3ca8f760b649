/*
 * Shows a dialog with a four-column grid of default head icons and reports the one the user taps.
 * The constructor inflates the binding, sets it as the content view and fills the adapter from a
 * mutable copy of the given list. A tap passes that item's url to the listener, or an empty string
 * when the url is null, and then closes the dialog.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.adapter.HeadIconAdapter
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.databinding.DialogHeadIconSelectorBinding

class HeadIconDialog(
    context: Context?,
    headInfo: List<DefaultHeadInfo>
) : BaseDialog(context), OnItemClickListener {

    val binding: DialogHeadIconSelectorBinding = DialogHeadIconSelectorBinding.inflate(LayoutInflater.from(context))
    private val adapter = HeadIconAdapter()

    /**
     * Null until set; a tap with no listener still dismisses the dialog.
     */
    var listener: ((String) -> Unit)? = null

    init {
        setContentView(binding.getRoot())
        setupList(headInfo)
    }

    private fun setupList(list: List<DefaultHeadInfo>) {
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        adapter.setNewInstance(list.toMutableList())
        with(binding.iconList) {
            layoutManager = gridLayoutManager
            // The qualified name is needed because inside with(binding.iconList) a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@HeadIconDialog.adapter
        }
        adapter.setOnItemClickListener(this)
    }

    fun setOnHeadIconSelectedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the dialog's HeadIconAdapter, not from the callback's adapter parameter.
        listener?.invoke(this.adapter.data[position].url.orEmpty())
        dismiss()
    }

}

/*
 * Shows a list of strings in a vertical RecyclerView inside a title-less dialog with one button
 * that closes it. The layout is inflated when the object is built and set as content in init. Only
 * after that are the views looked up and the adapter attached, because findViewById searches the
 * content that has already been set.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.adapter.GiftCodeListAdapter

class GiftCodeDialog(
    private val mContext: Context,
    private val cdksBeans: List<String>
) : Dialog(mContext) {
    private var titleView: TextView? = null
    private var sureView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: GiftCodeListAdapter? = null
    private val contentView: View = View.inflate(mContext, R.layout.dialog_see_gift_codes, null)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        setupViews()
    }

    fun setupViews() {
        setCanceledOnTouchOutside(true)
        titleView = findViewById(R.id.tv_title)
        sureView = findViewById(R.id.tv_sure)
        recyclerView = findViewById(R.id.rv_gift_codes)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // The adapter gets a mutable copy of the list, so anything it changes does not reach the
        // caller's list.
        adapter = GiftCodeListAdapter(cdksBeans.toMutableList())
        recyclerView?.adapter = adapter
        sureView?.setOnClickListener { dismiss() }
    }
}

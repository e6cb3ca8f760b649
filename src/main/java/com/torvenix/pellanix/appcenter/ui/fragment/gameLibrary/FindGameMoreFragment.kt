/*
 * Shows a bottom sheet with a four-column grid of classify entries and reports back the one the
 * user taps. showClassify stores an entry before the dialog is built. onCreateDialog inflates the
 * binding and calls initView, which builds the adapter from data and that stored entry. A tap
 * hands the position and item to callback, then closes the sheet.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentFindGameMoreBinding
import com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary.GameLabelMoreAdapter
import com.torvenix.pellanix.basecommons.weight.MediaGridInset
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.throttledClick

/**
 * Both constructor values default to null; with a null callback, a tap only dismisses the sheet.
 */
class FindGameMoreFragment(val data: List<GameClassifyEntity>? = null, val callback: OnClassifySelectedListener? = null) :
    BottomSheetDialogFragment() {
    var binding: FragmentFindGameMoreBinding? = null
    private var adapter: GameLabelMoreAdapter? = null
    private var classifyEntity: GameClassifyEntity? = null

    fun initView() {
        binding?.closeButton?.throttledClick {
            dismiss()
        }
        binding?.run {
            recycler.layoutManager = GridLayoutManager(recycler.context, 4)
            // The adapter receives the entry set by showClassify and a mutable copy of data, or
            // null when data is null.
            adapter = GameLabelMoreAdapter(classifyEntity, data?.toMutableList())
            recycler.addItemDecoration(MediaGridInset(4, intToPx(8), intToPx(12), false))
            recycler.adapter = adapter
        }
        // If getItem returns null, the callback is skipped, but the sheet still closes.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                callback?.onClassifySelected(position, it)
            }
            dismiss()
        }
    }

    /**
     * Removing first detaches an instance that is already added, so show can add it again. show
     * commits its transaction asynchronously, so the assignment after it is in place before
     * onCreateDialog runs initView.
     */
    fun showClassify(manager: FragmentManager, tag: String?, classifyEntity: GameClassifyEntity?) {
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
        this@FindGameMoreFragment.classifyEntity = classifyEntity
    }

    /**
     * The binding exists only after this runs. If context is null, the binding is inflated but
     * never set as content and initView is skipped, so the dialog comes back empty.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        binding = FragmentFindGameMoreBinding.inflate(layoutInflater)
        val context = context
        if (context != null) {
            binding?.run {
                dialog.run {
                    setContentView(root)
                    // The root's parent, the sheet container, is made transparent so that only the
                    // layout's own background shows.
                    root.parent?.let {
                        (it as View).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                    }
                }
                initView()
            }
        }
        return dialog
    }

    interface OnClassifySelectedListener {
        fun onClassifySelected(position: Int, classifyEntity: GameClassifyEntity)
    }
}

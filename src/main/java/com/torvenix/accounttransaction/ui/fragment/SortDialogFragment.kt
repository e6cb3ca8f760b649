/*
 * Shows a bottom-anchored dialog listing four sort orders, highlights the one passed in, and
 * reports the chosen order to a callback before closing. newInstance stores the current order
 * under the "type" argument. onCreateView inflates the layout, colours the current choice and
 * wires each option to onClick, and onStart pins the window to the bottom at full width. The
 * callback is held only in a field, not in the arguments, so a dialog the system recreates has
 * none until setOnItemClickListener is called again.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.DialogSortTransactionBinding
import common.isDestroyed
import app.config4.WindowUtils

class SortDialogFragment : DialogFragment(),View.OnClickListener {

    /**
     * Null until setOnItemClickListener is called; in that case onClick only dismisses.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    companion object {
        /**
         * These are the values newInstance stores and onClick reports.
         */
        const val SORT_DEFAULT = 1 //默认排序

        const val SORT_PRAISE_FIRST = 2 //好评优先

        const val SORT_PRICE_ASCENDING = 3 //价格升序

        const val SORT_PRICE_DESCENDING = 4 //价格降序

        fun newInstance(sortType: Int): SortDialogFragment {
            val fragment = SortDialogFragment()
            val bundle = Bundle()
            bundle.putInt("type", sortType)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnSortSelectedListener{
        fun onSortSelected(sortType:Int)
    }



    fun DialogSortTransactionBinding.setupViews(){
        // A missing argument bundle or a missing key both yield SORT_DEFAULT.
        val selectedType = if (arguments != null) arguments?.getInt("type",SORT_DEFAULT) ?: 0 else SORT_DEFAULT
        val activity = activity

        // Colour is applied only while an activity is attached and not destroyed; the click
        // listeners below are wired either way.
        if (activity != null && !isDestroyed(activity)){
            // Only the chosen row gets main_color. An unknown type such as 0 or 5 falls to the
            // else branch and highlights the default row.
            when(selectedType){
                SORT_PRAISE_FIRST  //点赞优先
                -> sortPraiseFirstText.setTextColor(ContextCompat.getColor(activity,R.color.main_color))

                SORT_PRICE_ASCENDING //价格升序
                -> sortPriceAscendingText.setTextColor(ContextCompat.getColor(activity,R.color.main_color))

                SORT_PRICE_DESCENDING //价格降序
                -> sortPriceDescendingText.setTextColor(ContextCompat.getColor(activity,R.color.main_color))

                else //默认
                -> {
                    sortDefaultText.setTextColor(ContextCompat.getColor(activity,R.color.main_color))
                }
            }
        }

        sortDefaultText.setOnClickListener(this@SortDialogFragment)
        sortPraiseFirstText.setOnClickListener(this@SortDialogFragment)
        sortPriceAscendingText.setOnClickListener(this@SortDialogFragment)
        sortPriceDescendingText.setOnClickListener(this@SortDialogFragment)
    }



    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit){
        this.onItemClickListener = onItemClickListener
    }

    override fun onClick(view: View) {
        // Any view id not listed, including the default row's, maps to SORT_DEFAULT.
        val sortType = when(view.id){
            R.id.tv_sort_praise_first -> SORT_PRAISE_FIRST
            R.id.tv_sort_price_ascending -> SORT_PRICE_ASCENDING
            R.id.tv_sort_price_descending -> SORT_PRICE_DESCENDING
            else -> SORT_DEFAULT
        }

        // The callback runs before dismiss, while the dialog is still showing.
        onItemClickListener?.invoke(sortType)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here in onCreate, before the dialog is built; the window is styled again in onStart.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogSortTransactionBinding.inflateView(inflater).apply {
            setupViews()
        }.root.also {
            // The window animation is set through a null-safe call on the dialog's window.
            dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            WindowUtils.applyWindowMode(0,this)
            // The window's attributes are edited and then assigned back, because assigning them is
            // what makes the window apply the new gravity and size.
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }
}

/*
 * Lets the user report a message by picking one accusation reason from a list, adding an optional
 * note and submitting both through TipOffVm. The reason list and the submit result come back as
 * LiveData observed with the view lifecycle. The list fills the adapter, and any submit result
 * closes the host activity. The target ID goes from newInstance through the fragment arguments
 * into targetId in onViewCreated.
 */
package com.torvenix.pellanix.basecommons.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.databinding.FragmentTipOffMessageBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.adapter.TipOffReasonAdapter
import com.torvenix.pellanix.basecommons.viewmodel.TipOffVm
import app.common.PublicParamsUtils
import app.common.ToastUtils
import constants.CommonConstants
import java.util.regex.Pattern

class TipOffMessageFragment : BaseVmFragment<FragmentTipOffMessageBinding>(), OnItemClickListener {

    var viewModel: TipOffVm? = null
    private var reasonAdapter: TipOffReasonAdapter? = null
    var targetId: String? = null
    /**
     * Matches code points U+1F000 to U+1F7FF, written as surrogate pairs, and U+2600 to U+27FF.
     * One match anywhere in the note blocks submission.
     */
    private val emojiPattern: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    companion object {
        // The ID goes under the same key that onViewCreated reads back. A null ID later becomes an
        // empty string there.
        fun newInstance(targetId: String?): TipOffMessageFragment {
            val fragment = TipOffMessageFragment()
            val args = Bundle()
            args.putString("extraTipOffTargetId", targetId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        reasonAdapter = TipOffReasonAdapter(null)
        baseBinding?.recyclerReason?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerReason?.adapter = reasonAdapter
        reasonAdapter?.setOnItemClickListener(this)
        val params = PublicParamsUtils.getPublicParams(
            context
        )
        // The reasons request sends the shared public params plus this module tag. The reply
        // reaches the adapter through the reasonList observer.
        params["module"] = "MESSAGE_ACCUSATION"
        viewModel?.fetchReasons(params)
        initActionBar()
        initSubmitButton()
    }

    private fun initActionBar() {
        baseBinding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        baseBinding?.actionBar?.setMiddleTitle(getString(R.string.tip_off))
        baseBinding?.actionBar?.backBtn?.setOnClickListener { activity?.finish() }
        baseBinding?.actionBar?.setRightTitle(getString(R.string.submit))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tip_off_message
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getFragmentViewModel(TipOffVm::class.java)
    }

    override fun observe() {
        super.observe()
        viewModel?.reasonList?.observe(viewLifecycleOwner, Observer {
            reasonAdapter?.setList(it)
        })
        // Every emitted value is handled the same way without being inspected: the progress dialog
        // is hidden, a toast is shown and the activity finishes.
        viewModel?.tipOffResult?.observe(viewLifecycleOwner, Observer {
            dismissProgressDialog()
            ToastUtils.show(context, "举报成功")
            activity?.finish()
        })
    }

    private fun initSubmitButton() {
        baseBinding?.actionBar?.rightTitle?.setThrottledClickListener(1000L) {
            // the last checked reason wins
            var reason: String? = null
            // Null data counts as MIN_COUNT, so the scan runs only when there are more than
            // MIN_COUNT entries. Otherwise reason stays null and is sent empty.
            if ((reasonAdapter?.data?.size ?: CommonConstants.MIN_COUNT) > CommonConstants.MIN_COUNT) {
                reasonAdapter?.data?.forEach { tipOffReasonEntity ->
                    if (tipOffReasonEntity.isFlag) {
                        reason = tipOffReasonEntity.content
                    }
                }
            }
            val desc = baseBinding?.reportEt?.text.toString().trim()
            val matcher = emojiPattern.matcher(desc)
            if (matcher.find()) {
                ToastUtils.show(context, "暂不支持表情发送")
                return@setThrottledClickListener
            }
            showProgressDialog("举报中...")
            val params = PublicParamsUtils.getPublicParams(
                context
            )
            params["targetTypes"] = "3"
            // A missing target or reason is sent as an empty string, and the note is sent trimmed.
            params["targetId"] = targetId ?: ""
            params["reason"] = reason ?: ""
            params["postscript"] = desc
            viewModel?.reportTipOff(params)
        }
    }

    /**
     * Keeps at most one reason flagged by clearing every flag and then setting the tapped row.
     * E.g. tapping row 2 after row 0 leaves only row 2 flagged, and the submit scan picks that
     * reason.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        reasonAdapter?.data?.forEach {
            it.isFlag = false
        }
        reasonAdapter?.data?.get(position)?.isFlag = true
        reasonAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty makes targetId an empty string, never null, when the argument is missing.
        targetId = arguments?.getString("extraTipOffTargetId").orEmpty()
        initView()
    }
}

/*
 * Shows a report screen for another user's profile, with that user's nickname and avatar, two
 * violation checkboxes and a free-text reason. newInstance packs the target id, nickname and
 * avatar into the fragment arguments, and onViewCreated reads them back into the public fields
 * before initView binds the views. The action bar's right title acts as the submit button. It
 * checks the input, builds a parameter map and passes it to TipOffVm.reportTipOff. When a value
 * arrives on tipOffResult, the progress dialog closes, a toast is shown and the host activity
 * finishes.
 */
package com.torvenix.pellanix.basecommons.ui

import android.os.Bundle
import android.view.View
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.databinding.FragmentTipOffUserInfoBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.TipOffVm
import java.util.regex.Pattern

class TipOffUserInfoFragment : BaseVmFragment<FragmentTipOffUserInfoBinding>() {
    /**
     * Null until initViewModel runs; every use goes through ?., so without a view model the report
     * is silently skipped.
     */
    var viewModel: TipOffVm? = null
    var targetId: String? = null
    var nickName: String? = null
    var userAvatar: String? = null

    /**
     * If this pattern matches anywhere in the trimmed reason, submission is blocked; find() is
     * used, so a single matching character is enough.
     */
    private val emojiPattern: Pattern =
        Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)

    companion object {
        fun newInstance(
            targetId: String?,
            nickName: String?,
            userAvatar: String?
        ): TipOffUserInfoFragment {
            val fragment = TipOffUserInfoFragment()
            val bundle = Bundle()
            // These keys must stay identical to the ones read in onViewCreated, or the fields stay
            // null.
            bundle.putString("extraTipOffTargetId", targetId)
            bundle.putString("extraTipOffNickName", nickName)
            bundle.putString("extraTipOffUserAvatar", userAvatar)
            fragment.arguments = bundle
            return fragment
        }

    }
    private fun initView() {
        initActionBar()
        getBaseBinding()?.tvNickName?.text = nickName
        ImageLoader2.loadImageNoPlaceholder(
            context,
            userAvatar,
            getBaseBinding()?.ivUserIcon
        )
        setupSubmitListener()

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // Any emitted value counts as success, and the payload is not inspected.
        viewModel?.tipOffResult?.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            ToastUtils.i(context, "举报成功")
            activity?.finish()
        }
    }


    private fun initActionBar() {
        getBaseBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBaseBinding()?.actionBar?.setMiddleTitle("举报")
        getBaseBinding()?.actionBar?.backBtn?.setOnClickListener {
            activity?.finish()
        }
        getBaseBinding()?.actionBar?.setRightTitleWithColor(
            getString(R.string.submit),
            R.color.main_color
        )
    }

    private fun setupSubmitListener() {
        // Clicks within 1000 ms of the last accepted one are dropped, which stops the same report
        // from being submitted twice.
        getBaseBinding()?.actionBar?.rightTitle?.setThrottledClickListener(
            throttleInterval = 1000L,
            onClick = {
                if (getBaseBinding()?.cbHeadIconViolation?.isChecked != true&&getBaseBinding()?.cbNickNameViolation?.isChecked != true) {
                    ToastUtils.i(context, "请选择用户资料违规类型")
                }else{
                    val map =
                        PublicParamsUtils.buildParams(context)
                    val reason = getBaseBinding()?.reportEt?.text.toString().trim()
                    if (emojiPattern.matcher(reason).find()) {
                        ToastUtils.i(context, "用户资料违规说明暂不支持表情发送")
                    }else{
                        // The dialog stays up until tipOffResult emits.
                        showProgressDialog("举报中...")
                        // Head icon maps to "2" and nickname to "1", with head icon first; both
                        // checked gives "2,1", and only nickname gives "1".
                        val reportTypeBuffer = StringBuffer()
                        if (getBaseBinding()?.cbHeadIconViolation?.isChecked == true)
                            reportTypeBuffer.append("2")
                        if (getBaseBinding()?.cbHeadIconViolation?.isChecked == true&&getBaseBinding()?.cbNickNameViolation?.isChecked == true)
                            reportTypeBuffer.append(",")
                        if (getBaseBinding()?.cbNickNameViolation?.isChecked == true)
                            reportTypeBuffer.append("1")
                        // A null targetId is sent as an empty string rather than omitted.
                        map["targetId"] = targetId ?: ""
                        map["targetTypes"] = reportTypeBuffer.toString()
                        map["postscript"] = reason
                        viewModel?.reportTipOff(map)
                    }
                }
            },
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tip_off_user_info
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(TipOffVm::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initView because it binds nickName and userAvatar right away.
        targetId = arguments?.getString("extraTipOffTargetId")
        nickName = arguments?.getString("extraTipOffNickName")
        userAvatar = arguments?.getString("extraTipOffUserAvatar")
        initView()
    }

}

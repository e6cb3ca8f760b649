package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.CommonDataRefreshUtil
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.BindTelVM

/**
 * Changes the bound phone: the new number gets an SMS code (after the server found it free), and
 * the number and code replace the old phone.
 */
class UpdateTelTwoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): UpdateTelTwoFragment = UpdateTelTwoFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_updatetwo_tel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(BindTelVM::class.java)
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.modify_tel, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
        }
        val telInput = view.findViewById<EditText>(R.id.et_new_tel)
        val codeInput = view.findViewById<EditText>(R.id.et_code)
        val error = view.findViewById<TextView>(R.id.tv_tel_err)
        val sendButton = view.findViewById<Button>(R.id.btn_send_code)
        sendButton.setOnClickListener {
            vm.phone.value = telInput.text.toString().trim()
            vm.onSendCodeClick(it)
        }
        view.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            vm.phone.value = telInput.text.toString().trim()
            vm.smsCaptcha.value = codeInput.text.toString().trim()
            vm.onMoreBindingClick(it)
        }
        vm.phoneTip.observe(viewLifecycleOwner) { showError(error, it) }
        vm.captchaTip.observe(viewLifecycleOwner) { showError(error, it) }
        vm.errorMessage.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it) }
        vm.statusCode.observe(viewLifecycleOwner) { code ->
            when (code) {
                4 -> {
                    val params = PublicParamsUtils.getRequestParams(requireContext())
                    params["mobile"] = vm.phone.value ?: ""
                    params["identityType"] = "pellanix"
                    params["imei"] = SystemUtil.getImei(requireContext())
                    vm.sendToMobile(params)
                }
                1 -> {
                    sendButton.isEnabled = false
                    ToastUtils.showToastWithResId(context, R.string.send_identifying_code_to_tel_success)
                }
                12 -> {
                    ToastUtils.showToast(context, getString(R.string.modify_success))
                    CommonDataRefreshUtil.refreshPhone()
                    activity?.finish()
                }
            }
        }
    }

    private fun showError(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

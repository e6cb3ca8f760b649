package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import app.handler.ClickHandler
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdatePasswordBinding
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.UserInfoVM

/**
 * Changes the password with the old one: both must be given, the new one 6-16 characters and not
 * the old one. The server checks the old password.
 */
class UpdatePasswordFragment : Fragment(), ClickHandler {

    private var binding: FragmentUpdatePasswordBinding? = null
    private var viewModel: UserInfoVM? = null

    companion object {
        /** The loading state UserInfoVM posts once the password was changed. */
        private const val PASSWORD_CHANGED = 5

        @JvmStatic
        fun newInstance(): UpdatePasswordFragment = UpdatePasswordFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(UserInfoVM::class.java)
        viewModel = vm
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.modify_password, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
        }
        binding?.oldPasswordToggle?.setOnCheckedChangeListener { _, shown ->
            binding?.oldPasswordInput?.transformationMethod =
                if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding?.newPasswordToggle?.setOnCheckedChangeListener { _, shown ->
            binding?.newPasswordInput?.transformationMethod =
                if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        // The binding hands the submit button's clicks to its click handler.
        binding?.setViewModel(this)
        vm.getLoadingState().observe(viewLifecycleOwner) { state ->
            if (state == PASSWORD_CHANGED) {
                ToastUtils.showToast(context, getString(R.string.modify_success))
                activity?.finish()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding?.submitButton) submit()
    }

    private fun submit() {
        val b = binding ?: return
        val old = b.oldPasswordInput.text?.toString().orEmpty()
        val new = b.newPasswordInput.text?.toString().orEmpty()
        b.showOldPasswordErrText.visibility = View.INVISIBLE
        b.showNewPasswordErrText.visibility = View.INVISIBLE
        when {
            old.isEmpty() -> showError(b.showOldPasswordErrText, R.string.password_empty)
            new.isEmpty() -> showError(b.showNewPasswordErrText, R.string.password_empty)
            new.length < 6 || new.length > 16 -> showError(b.showNewPasswordErrText, R.string.password_length_error)
            new == old -> showError(b.showNewPasswordErrText, R.string.password_same_error)
            else -> viewModel?.updatePassword(old, new)
        }
    }

    private fun showError(view: android.widget.TextView, text: Int) {
        view.setText(text)
        view.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

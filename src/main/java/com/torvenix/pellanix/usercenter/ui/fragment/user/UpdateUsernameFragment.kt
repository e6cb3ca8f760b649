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
import app.common.ToastUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.UserInfoVM

/**
 * Changes the username (once): 6-16 letters or digits; the server refuses a taken one.
 */
class UpdateUsernameFragment : Fragment() {

    companion object {
        /** The loading state UserInfoVM posts once the username was changed. */
        private const val USERNAME_CHANGED = 7

        @JvmStatic
        fun newInstance(): UpdateUsernameFragment = UpdateUsernameFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_username, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(UserInfoVM::class.java)
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.modify_username, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
        }
        val input = view.findViewById<EditText>(R.id.et_username)
        val error = view.findViewById<TextView>(R.id.tv_username_err)
        view.findViewById<Button>(R.id.btn_save).setOnClickListener {
            val name = input.text.toString().trim()
            if (!name.matches(Regex("[A-Za-z0-9]{6,16}"))) {
                error.setText(R.string.username_format_error)
                error.visibility = View.VISIBLE
            } else {
                error.visibility = View.INVISIBLE
                vm.updateUserName(name)
            }
        }
        vm.getLoadingState().observe(viewLifecycleOwner) { state ->
            if (state == USERNAME_CHANGED) {
                ToastUtils.showToast(context, getString(R.string.modify_success))
                activity?.finish()
            }
        }
    }
}

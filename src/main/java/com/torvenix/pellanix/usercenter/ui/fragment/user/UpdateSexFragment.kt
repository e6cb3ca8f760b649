package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.UserInfoVM
import usercenter.repo.UserInfoRepo

/**
 * Changes the sex (1 male, 2 female); one must be chosen.
 */
class UpdateSexFragment : Fragment() {

    private var viewModel: UserInfoVM? = null

    companion object {
        @JvmStatic
        fun newInstance(): UpdateSexFragment = UpdateSexFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_sex, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(UserInfoVM::class.java)
        viewModel = vm
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.modify_sex, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
        }
        val group = view.findViewById<RadioGroup>(R.id.rg_sex)
        view.findViewById<Button>(R.id.btn_save).setOnClickListener {
            val sex = when (group.checkedRadioButtonId) {
                R.id.rb_male -> "1"
                R.id.rb_female -> "2"
                else -> null
            }
            if (sex == null) {
                ToastUtils.showToast(context, getString(R.string.modify_sex))
            } else {
                vm.updateUserInfo(UserInfoRepo.typeSex, sex)
            }
        }
        vm.getLoadingState().observe(viewLifecycleOwner) { state ->
            if (state == UserInfoRepo.typeSex) {
                ToastUtils.showToast(context, getString(R.string.modify_success))
                activity?.finish()
            }
        }
    }
}

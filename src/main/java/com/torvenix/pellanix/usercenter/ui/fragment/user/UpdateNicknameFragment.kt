package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateNicknameBinding
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.UserInfoVM
import org.greenrobot.eventbus.EventBus

/**
 * Changes the nickname: the text (trimmed, not empty) is sent on the action bar's right button; the
 * page closes once the server took it.
 */
class UpdateNicknameFragment : Fragment() {

    private var binding: FragmentUpdateNicknameBinding? = null
    private var viewModel: UserInfoVM? = null

    companion object {
        @JvmStatic
        fun newInstance(): UpdateNicknameFragment = UpdateNicknameFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_nickname, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(UserInfoVM::class.java)
        viewModel = vm
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.nickname, "#000000")
            setRightTitleResId(R.string.save, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
            rightTitle?.setOnClickListener { submit() }
        }
        vm.getNicknameResult().observe(viewLifecycleOwner) { result ->
            if (result != null && result.status == 1) {
                SystemUserCache.setNickname(binding?.nicknameInput?.text?.toString()?.trim())
                EventBus.getDefault().post(UpdateInfo())
                ToastUtils.showToast(context, getString(R.string.modify_success))
                activity?.finish()
            } else {
                ToastUtils.showToast(context, result?.msg ?: getString(R.string.network_err))
            }
        }
    }

    private fun submit() {
        val nickname = binding?.nicknameInput?.text?.toString()?.trim().orEmpty()
        if (nickname.isEmpty()) {
            binding?.showNicknameErrText?.visibility = View.VISIBLE
            binding?.showNicknameErrText?.setText(R.string.nickname_empty)
            return
        }
        binding?.showNicknameErrText?.visibility = View.INVISIBLE
        viewModel?.modifyNickname(nickname)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.FragmentContactInfoBinding
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.UserInfoVM

/**
 * Changes the contact (QQ, WeChat...) kept on the profile; it must not be empty.
 */
class UpdateContactInfoFragment : Fragment() {

    private var binding: FragmentContactInfoBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): UpdateContactInfoFragment = UpdateContactInfoFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_info, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity()).get(UserInfoVM::class.java)
        (activity as? UpdateUserInfoActivity)?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.contact_info, "#000000")
            setRightTitleResId(R.string.save, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
            rightTitle?.setOnClickListener {
                val contact = binding?.etContactInformation?.text?.toString()?.trim().orEmpty()
                if (contact.isEmpty()) {
                    binding?.tvContactInformationShowErr?.setText(R.string.contact_empty)
                    binding?.tvContactInformationShowErr?.visibility = View.VISIBLE
                } else {
                    binding?.tvContactInformationShowErr?.visibility = View.INVISIBLE
                    vm.modifyContact(contact)
                }
            }
        }
        vm.getContactModified().observe(viewLifecycleOwner) {
            ToastUtils.showToast(context, getString(R.string.modify_success))
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

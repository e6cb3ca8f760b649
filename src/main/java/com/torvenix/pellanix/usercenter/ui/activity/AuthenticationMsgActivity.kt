package com.torvenix.pellanix.usercenter.ui.activity

import androidx.lifecycle.ViewModelProvider
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityAuthenticationMsgBinding
import com.torvenix.pellanix.usercenter.vm.RealNameAntiAddictionVM

/**
 * The real-name information of a verified account (status 1): the name and the masked ID number,
 * as the server keeps them.
 */
class AuthenticationMsgActivity : BmBaseActivity<ActivityAuthenticationMsgBinding>() {

    private var viewModel: RealNameAntiAddictionVM? = null

    override fun getLayoutId(): Int = R.layout.activity_authentication_msg

    override fun getClassName(): String = getString(R.string.be_real_name)

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(RealNameAntiAddictionVM::class.java)
    }

    override fun initView() {
        val b = binding ?: return
        b.actionBar.setMiddleTitleResId(R.string.be_real_name, "#000000")
        b.actionBar.setActionBarBackgroundColor("#ffffff")
        b.actionBar.setBackBtnResource(R.drawable.back_black)
        b.actionBar.getBackBtn()?.setOnClickListener { finish() }
    }

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this)
        params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
        viewModel?.fetchUserRealNameInfo(params)
    }

    override fun observe() {
        viewModel?.getUserIdInfo()?.observe(this) { info ->
            binding?.userNameText?.text = info?.realName
            binding?.userNumberText?.text = info?.idCardNumber
        }
    }
}

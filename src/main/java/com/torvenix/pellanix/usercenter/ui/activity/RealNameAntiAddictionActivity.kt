package com.torvenix.pellanix.usercenter.ui.activity

import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRealNameAntiAddictionBinding
import com.torvenix.pellanix.usercenter.vm.RealNameAntiAddictionVM

/**
 * The real-name check under review (status 2): the name and ID number sent, and that they are
 * being checked. The button closes the screen; the FAQ link opens the help page.
 */
class RealNameAntiAddictionActivity : BmBaseActivity<ActivityRealNameAntiAddictionBinding>() {

    private var viewModel: RealNameAntiAddictionVM? = null

    override fun getLayoutId(): Int = R.layout.activity_real_name_anti_addiction

    override fun getClassName(): String = getString(R.string.go_real_name)

    override fun initViewModel() {
        viewModel = getActivityViewModel(RealNameAntiAddictionVM::class.java)
    }

    override fun initView() {
        val b = binding ?: return
        b.setVm(viewModel)
        b.actionBar.setMiddleTitleResId(R.string.go_real_name, "#000000")
        b.actionBar.setActionBarBackgroundColor("#ffffff")
        b.actionBar.setBackBtnResource(R.drawable.back_black)
        b.actionBar.getBackBtn()?.setOnClickListener { finish() }
        b.tvWaiting.setText(R.string.real_name_in)
        // Closes without a result: the check is still under review, so the caller marks nothing verified.
        b.actionButton.setOnClickListener { finish() }
    }

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this)
        params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
        viewModel?.fetchUserRealNameInfo(params)
    }

    override fun observe() {
        viewModel?.getUserIdInfo()?.observe(this) { info ->
            binding?.tvUserName?.text = info?.realName
            binding?.tvUserIdCard?.text = info?.idCardNumber
        }
    }
}

package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBinding
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM

/**
 * My coins (八门币): the balance, recharge (when the wallet's recharge function is switched on) and
 * withdrawal.
 */
class MyEightGateCoinActivity : BmBaseActivity<ActivityMyEightGateCoinBinding>() {

    private var viewModel: MyEightGateCoinVM? = null

    override fun getLayoutId(): Int = R.layout.activity_my_eight_gate_coin

    override fun getClassName(): String = getString(R.string.my_bmb)

    override fun initViewModel() {
        viewModel = getActivityViewModel(MyEightGateCoinVM::class.java)
    }

    override fun initView() {
        binding?.setVm(viewModel)
        binding?.actionBar?.setMiddleTitleResId(R.string.my_bmb, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.getBackBtn()?.setOnClickListener { finish() }
    }

    override fun loadData() {
        viewModel?.queryRechargeSwitch("app_black_white_switch")
    }

    override fun onResume() {
        super.onResume()
        viewModel?.getUserExtend()
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.syvimexPeas.observe(this) { peas ->
            val amount = peas?.bmbAmountStr
            binding?.tvBmbText?.text = if (TextUtils.isEmpty(amount)) "0" else amount
        }
        // The recharge entry stays hidden until the recharge switch answered on.
        vm.rechargeSwitch.observe(this) { on -> vm.loadingState.value = on != true }
        vm.channelList.observe(this) { channels ->
            val recharge = channels?.firstOrNull { it.code == "bmb_recharge" }
            if (recharge != null && recharge.switchFlag == 1) {
                startActivity(Intent(this, BmRechargeActivity::class.java))
            } else {
                ToastUtils.showToast(this, getString(R.string.recharge_closed))
            }
        }
    }
}

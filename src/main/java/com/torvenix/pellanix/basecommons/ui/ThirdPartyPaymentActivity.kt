package com.torvenix.pellanix.basecommons.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PublicParamsUtils
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.env.AppEnv
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.databinding.ActivityThirdPartyPaymentBinding
import com.torvenix.pellanix.basecommons.view.adapter.PaymentPageAdapter
import com.torvenix.pellanix.basecommons.viewmodel.ThirdPartyPaymentVM
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean

/**
 * 第三方支付：buys the goods of the "goodsId" extra, paying the "needRechargeAmount" through a
 * payment channel the user picks. The order made for the pick is checked when the user comes back
 * from the payment; a paid order ends the screen with RESULT_OK.
 */
class ThirdPartyPaymentActivity : BmBaseActivity<ActivityThirdPartyPaymentBinding>(), OnItemClickListener {

    companion object {
        /** The order of the payment under way, set when the order is made. */
        var orderNo: String? = null
    }

    private var viewModel: ThirdPartyPaymentVM? = null
    private var adapter: PaymentPageAdapter? = null
    private var goodsId: String? = null
    private var payStarted = false

    override fun getClassName(): String = getString(R.string.third_party_payment)

    override fun getLayoutId(): Int = R.layout.activity_third_party_payment

    override fun initViewModel() {
        viewModel = getActivityViewModel(ThirdPartyPaymentVM::class.java)
    }

    override fun initView() {
        orderNo = null
        goodsId = intent?.getStringExtra("goodsId")
        val amount = intent?.extras?.get("needRechargeAmount")?.toString() ?: ""
        binding?.actionBar?.setMiddleTitle(getString(R.string.third_party_payment))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.tvPayPrice?.text = amount
        binding?.cbScanCodePayment?.visibility = View.GONE
        adapter = PaymentPageAdapter(null)
        adapter?.setOnItemClickListener(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    override fun loadData() {
        val params = HashMap<String, String>()
        params["appId"] = AppEnv.get("TAURUS_APP_ID")
        params["sign"] = SignUtils.getSign(params)
        params["payMode"] = AppConstants.PAY_MODE_NORMAL
        viewModel?.getChannel(params)
    }

    override fun observe() {
        viewModel?.getChannel()?.observe(this) { bean ->
            adapter?.setList(bean?.content)
        }
        viewModel?.getPaySuccess()?.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel?.getErrorMessage()?.observe(this) { msg ->
            ToastUtils.showToast(this, msg)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val channel = adapter.getItem(position) as? JokePayChannelBean.PayChannelBean ?: return
        val params: MutableMap<String, Any> = PublicParamsUtils.buildBaseParams(this)
        params["goodsId"] = goodsId ?: ""
        params["paymentMode"] = channel.paymentMode ?: ""
        payStarted = true
        viewModel?.buyFromOrder(Bundle(), params, channel, this)
    }

    override fun onResume() {
        super.onResume()
        // Back from the payment: ask how the order ended.
        if (payStarted && orderNo != null) {
            payStarted = false
            viewModel?.queryOrder(orderNo)
        }
    }
}

package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ActivitySecurePaymentBinding
import com.torvenix.pellanix.appcenter.vm.GiftOrderVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.adapter.PaymentPageAdapter
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import app.common.PublicParamsUtils
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.env.AppEnv
import org.greenrobot.eventbus.EventBus

/**
 * Pays for a VIP gift bag: the price from the extras ("amount" in cents, "priceStr",
 * "giftBagId"), the pay channels to choose from, then the order is placed and paid through the
 * chosen channel. Back on this screen the order is looked up; a paid order is announced with
 * [VipGiftBuySuccessEvent] and the screen closes.
 */
class SecurePaymentActivity : BmBaseActivity<ActivitySecurePaymentBinding>(), OnItemClickListener {

    companion object {
        private var bmbOrderNoValue: String? = null
        private var orderNoValue: String? = null

        /** The app's own number of the order being paid. */
        @JvmStatic
        fun setBmbOrderNo(bmbOrderNo: String?) {
            bmbOrderNoValue = bmbOrderNo
        }

        /** The pay platform's number of the order being paid, used to ask whether it is paid. */
        @JvmStatic
        fun setOrderNo(orderNo: String?) {
            orderNoValue = orderNo
        }
    }

    private var viewModel: GiftOrderVM? = null
    private var adapter: PaymentPageAdapter? = null
    private var channels: List<JokePayChannelBean.PayChannelBean>? = null
    private var amount = 0L
    private var giftBagId = 0
    private var paying = false

    override fun getLayoutId(): Int? = R.layout.activity_secure_payment

    override fun getClassName(): String = getString(R.string.secure_payment_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(GiftOrderVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.secure_payment_page))
            backBtn?.setOnClickListener { finish() }
        }
        amount = intent.getLongExtra("amount", 0L)
        giftBagId = intent.getIntExtra("giftBagId", 0)
        binding?.priceText?.text = String.format("¥%1\$s", intent.getStringExtra("priceStr") ?: "")
        binding?.payRecyclerView?.layoutManager = LinearLayoutManager(this)
        // An order starts afresh on this screen.
        setBmbOrderNo(null)
        setOrderNo(null)
    }

    override fun loadData() {
        val params = HashMap<String, String>()
        params["appId"] = AppEnv.get("TAURUS_APP_ID") ?: ""
        params["sign"] = SignUtils.getSign(params)
        params["payMode"] = AppConstants.PAY_MODE_NORMAL ?: ""
        viewModel?.getChannel(params)
    }

    override fun observe() {
        viewModel?.channelLiveData?.observe(this) { bean ->
            channels = bean?.content
            if (channels.isNullOrEmpty()) {
                binding?.tipText?.text = getString(R.string.secure_payment_no_channel)
                return@observe
            }
            adapter = PaymentPageAdapter(channels?.toMutableList())
            adapter?.setOnItemClickListener(this)
            binding?.payRecyclerView?.adapter = adapter
        }
        viewModel?.paySuccessLiveData?.observe(this) {
            paying = false
            EventBus.getDefault().post(VipGiftBuySuccessEvent(bmbOrderNoValue))
            ToastUtils.show(this, getString(R.string.secure_payment_success))
            finish()
        }
        viewModel?.errorMessageLiveData?.observe(this) { message ->
            paying = false
            ToastUtils.show(this, message)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val channel = channels?.getOrNull(position) ?: return
        if (paying) return
        paying = true
        val bundle = Bundle()
        bundle.putString("totalAmount", amount.toString())
        val params: MutableMap<String, Any> = PublicParamsUtils.getPublicParamsObject(this)
        params["giftBagId"] = giftBagId
        params["amount"] = amount
        viewModel?.getGiftOrderNo(bundle, params, channel, this)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the pay channel: ask whether the order got paid.
        if (paying) {
            viewModel?.queryOrder(orderNoValue)
        }
    }
}

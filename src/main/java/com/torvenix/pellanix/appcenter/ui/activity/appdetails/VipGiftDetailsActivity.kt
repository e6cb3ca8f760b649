/*
 * Shows the details of one gift bag, chosen by the appId and giftBagId extras of the launching
 * intent, and lets the user copy its code or start buying it. requestGiftDetail asks
 * VipGiftDetailsVM for the data, and observe then either fills the views through renderGiftBag or
 * swaps in a no-network or error page through LoadSir. A click on view b calls checkVip, and the
 * vipStatus answer opens a recharge dialog, opens SecurePaymentActivity or shows a toast. A
 * VipGiftBuySuccessEvent from EventBus requests the details again so the screen redraws. initView
 * has to run before loadData, because loadData sends the ids that initView reads.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.sandbox.BR
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityVipGiftDetailsBinding
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.constants.AppConstants
import app.dialog2.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util3.NetworkUtils

/**
 * 礼包详情
 * Source File Name：   VipGiftDetailsActivity
 */
class VipGiftDetailsActivity : BmBaseActivity<ActivityVipGiftDetailsBinding>() {

    /**
     * Wraps binding f in LoadSir. It is created only once, in loadData, and its retry lambda shows
     * loading again and repeats the request.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Both ids fall back to 0 when the intent lacks the extra, and that 0 is then sent with the
     * request.
     */
    private var appId = 0
    private var giftBagId = 0
    /**
     * Copied from the last rendered entity. Before the first render these hold 0 and null, and
     * those are the values passed on if the payment screen opens early.
     */
    private var price: Long = 0
    private var priceStr: String ?= null
    /**
     * Intent flag: a value of 1 locks view b with a price label even when the entity's own receive
     * is not 1.
     */
    private var receive = 0
    /**
     * Set on the first successful copy and reused afterwards.
     */
    private var clipboardManager: ClipboardManager? = null
    val giftDetailsViewModel by viewModels<VipGiftDetailsVM>()
    val privilegeViewModel by viewModels<VipAllPrivilegeViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_gift_details
    }

    override fun getClassName(): String {
        return getString(R.string.gift_detail)
    }

    override fun initView() {
        initActionBar()
        EventBus.getDefault().register(this)
        // The intent extras are read here, before loadData uses them in the first request.
        appId = intent.getIntExtra("appId", 0)
        giftBagId = intent.getIntExtra("giftBagId", 0)
        receive = intent.getIntExtra("receive", 0)
    }

    override fun loadData() {
        // The null check keeps repeated loadData calls from registering f with LoadSir a second
        // time.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(binding?.f) {
                loadService?.showCallback(LoadingCallback::class.java)
                requestGiftDetail()
            }
        }
        // Shows loading until the giftBag observer decides between success, no-network and error.
        loadService?.showCallback(LoadingCallback::class.java)
        requestGiftDetail()
        // Attaches the click listeners on every loadData call.
        onClick()
        privilegeViewModel.fetchAllPrivilege()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Exposes giftDetailsViewModel to the layout as the BR.viewModel binding variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        val bindingConfig = DataBindingConfig(R.layout.activity_vip_gift_details, giftDetailsViewModel)
        bindingConfig.addBindingParam(BR.viewModel, giftDetailsViewModel)
        return bindingConfig
    }

    /**
     * Adds the two ids to the shared public parameters. The result comes back through the giftBag
     * LiveData in observe, not as a return value.
     */
    private fun requestGiftDetail() {
        val map = PublicParamsUtils.getPublicParamsObject(this)
        map["appId"] = appId
        map["giftBagId"] = giftBagId
        giftDetailsViewModel.vipGiftDetail(map)
    }
    private fun initActionBar() {
        binding?.a?.setBackBtnResource(R.drawable.back_black)
        binding?.a?.setActionBarBackgroundColor("#ffffff")
        binding?.a?.backBtn?.setOnClickListener { finish() }
        binding?.a?.setMiddleTitleWithColor(getString(R.string.gift_detail), R.color.black_000000)
    }

    override fun observe() {
        // A null entity counts as a failed load. The network check only chooses which failure page
        // to show.
        giftDetailsViewModel.giftBag.observe(this) { entity ->
            if (entity != null) {
                renderGiftBag(entity)
            } else {
                // Offline shows the no-network page, otherwise the error page
                if (!NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            }
        }
        // The branch depends on condition. 0 shows the recharge dialog, 1 opens payment, and any
        // other value shows its text as a toast when that text is non-empty.
        giftDetailsViewModel.vipStatus.observe(this){entity ->
            entity?.let {
                when {
                    it.condition == 0 -> {
                        privilegeViewModel.showRechargeDialog(this)
                    }
                    it.condition == 1 -> {
                        val bundle = Bundle()
                        // price and priceStr come from the most recent renderGiftBag call, so the
                        // payment screen gets whatever was last shown.
                        bundle.putLong("amount", price)
                        bundle.putString("priceStr", priceStr)
                        bundle.putInt("giftBagId", giftBagId)
                        startActivity(Intent(this@VipGiftDetailsActivity, SecurePaymentActivity::class.java).putExtras(bundle))
                    }
                    else -> {
                        if (!TextUtils.isEmpty(it.text)) {
                            ToastUtils.showToast(this,it.text)
                        }
                    }
                }
            }
        }
    }

    private fun onClick() {
        // Throttled to one click per 1000 ms. It copies the trimmed text of k, which renderGiftBag
        // fills from cdk, and does nothing when that text is empty.
        binding?.l?.let { setThrottledClickListener(it,1000L){
            val cdk = binding?.k?.text.toString().trim()
            if (!TextUtils.isEmpty(cdk)) {
                // Put on the clipboard as plain text labelled "text", then confirmed with a dialog
                // that shows the copied code.
                clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("text", cdk)
                clipboardManager?.setPrimaryClip(mClipData)
                val dialog = DialogFactory.buildDialog(
                    this,
                    getString(R.string.gift_code_copy_success), cdk,
                    getString(R.string.confirm), null
                )
                dialog.show()
            }
        } }

        binding?.b?.let {
            // It sends only giftBagId with the public parameters. The decision comes back
            // asynchronously through vipStatus.
            setThrottledClickListener(it,1000){
                val map = PublicParamsUtils.getPublicParamsObject(this)
                map["giftBagId"] = giftBagId
                giftDetailsViewModel.checkVip(map)
            }
        }
    }

    private fun renderGiftBag(giftBagEntity: GiftBagEntity) {
        // Replaces the loading or error page before any field is filled in.
        loadService?.showSuccess()
        // The rendered price also goes into the fields that the condition 1 branch in observe
        // passes to SecurePaymentActivity.
        binding?.p?.text = String.format("¥%1\$s", giftBagEntity.priceStr)
        price = giftBagEntity.price
        priceStr = giftBagEntity.priceStr
        // Views h and m share one visibility: both appear only when introduction is non-empty.
        if (!TextUtils.isEmpty(giftBagEntity.introduction)) {
            binding?.h?.visibility = View.VISIBLE
            binding?.m?.visibility = View.VISIBLE
            binding?.m?.text = giftBagEntity.introduction
        } else {
            binding?.h?.visibility = View.GONE
            binding?.m?.visibility = View.GONE
        }
        // The remaining count appears only for type 2 with remainNum above
        // AppConstants.pendingIndex. Every other case hides g and c.
        if (giftBagEntity.type == 2) {
            if (giftBagEntity.remainNum > AppConstants.pendingIndex) {
                binding?.g?.visibility = View.VISIBLE
                binding?.c?.visibility = View.VISIBLE
                binding?.c?.text = giftBagEntity.remainNum.toString()
            } else {
                binding?.g?.visibility = View.GONE
                binding?.c?.visibility = View.GONE
            }
        } else {
            binding?.g?.visibility = View.GONE
            binding?.c?.visibility = View.GONE
        }
        // The checks run in order and the first match wins. Entity receive 1 comes first, then the
        // intent's receive 1, then type 2 stock, and otherwise b becomes clickable with the price.
        // For example, with type 2, both receive values 0 and remainNum not above pendingIndex, b
        // gets the no-stock background and text and stops taking clicks.
        if (giftBagEntity.receive == 1) {
            binding?.b?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.b?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            binding?.b?.text = String.format("%1\$s", "已购")
            binding?.b?.isClickable = false
        } else if (receive == 1) {
            binding?.b?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
            binding?.b?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            binding?.b?.text = String.format("¥%1\$s", giftBagEntity.priceStr)
            binding?.b?.isClickable = false
        } else if (giftBagEntity.type == 2) {
            if (giftBagEntity.remainNum > AppConstants.pendingIndex) {
                binding?.b?.text = String.format("¥%1\$s", giftBagEntity.priceStr)
                binding?.b?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                binding?.b?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                binding?.b?.isClickable = true

            } else {
                binding?.b?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                binding?.b?.text = getString(R.string.no_stock_gift)
                binding?.b?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
                binding?.b?.isClickable = false
            }
        } else {
            binding?.b?.text = String.format("¥%1\$s", giftBagEntity.priceStr)
            binding?.b?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
            binding?.b?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            binding?.b?.isClickable = true
        }
        // remark toggles i and q together, and validityStr below does the same for j and n.
        if (!TextUtils.isEmpty(giftBagEntity.remark)) {
            binding?.i?.visibility = View.VISIBLE
            binding?.q?.visibility = View.VISIBLE
            binding?.q?.text = giftBagEntity.remark
        } else {
            binding?.i?.visibility = View.GONE
            binding?.q?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(giftBagEntity.validityStr)) {
            binding?.j?.visibility = View.VISIBLE
            binding?.n?.visibility = View.VISIBLE
            binding?.n?.text = giftBagEntity.validityStr
        } else {
            binding?.j?.visibility = View.GONE
            binding?.n?.visibility = View.GONE
        }
        // When cdk is empty, d is hidden but k keeps its earlier text.
        if (!TextUtils.isEmpty(giftBagEntity.cdk)) {
            binding?.d?.visibility = View.VISIBLE
            binding?.k?.text = giftBagEntity.cdk
        } else {
            binding?.d?.visibility = View.GONE
        }
    }

    // Reloads the gift details after a purchase
    @Subscribe
    fun successfulPurchase(vipGiftBuySuccessEvent: VipGiftBuySuccessEvent?) {
        // Builds the same parameters as requestGiftDetail but shows no loading page, so the screen
        // redraws in place once the new entity arrives.
        val map = PublicParamsUtils.getPublicParamsObject(this)
        map["appId"] = appId
        map["giftBagId"] = giftBagId
        giftDetailsViewModel.vipGiftDetail(map)
    }
}

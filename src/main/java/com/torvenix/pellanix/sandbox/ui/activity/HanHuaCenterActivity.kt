/*
 * Shows the user's remaining translation times, lets them claim a monthly or first-time grant, and
 * sells time packages in two rows of three slots: one row paid in bmd, the other in bmb topped up
 * by third-party payment. loadData wires the click handlers and asks the view model for user info,
 * the product map and the explain text, and observe() fills the slots and stores the results in
 * fields. Tapping a slot highlights it and calls setBottomInfo, which picks paymentMethod,
 * needRechargeAmount and the bottom labels from the product price and the stored balances.
 * btnExchange then dispatches on paymentMethod. A successful purchase from either path reloads the
 * user info and clears the selection.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import app.common.ActivityLauncher
import app.common.MmkvStore
import app.common.MoneyFormat
import app.common.ToastUtils
import app.sandbox.SandboxManager
import app.util3.SystemUserCache
import app.util3.toLongOrDefault
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.ui.ThirdPartyPaymentActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.CommodityInformationEntity
import com.torvenix.pellanix.sandbox.bean.UserHanHuaInfoEntity
import com.torvenix.pellanix.sandbox.databinding.ActivityHanHuaCenterBinding
import com.torvenix.pellanix.sandbox.dialog.FreeReceiveHanHuaDialog
import com.torvenix.pellanix.sandbox.dialog.HanHuaTimesIllustrateDialog
import com.torvenix.pellanix.sandbox.vm.HanHuaCenterVM

/**
 * @description：汉化中心
 */
class HanHuaCenterActivity : BmBaseActivity<ActivityHanHuaCenterBinding>() {

    /**
     * The observers registered in observe() and every request made from click handlers go through
     * this one activity-scoped instance.
     */
    private val viewModel: HanHuaCenterVM by viewModels()

    // 登录后是否需要刷新用户信息
    private var isLoadUserInfo = false

    // 用户汉化信息
    private var userHanHuaInfo: UserHanHuaInfoEntity? = null

    // 汉化说明
    private var explain: String? = null

    // 商品信息
    private var commodityInfo: CommodityInformationEntity? = null
    // bmd兑换商品集合
    private var bmdBuyCommodityList: List<CommodityInformationEntity>? = null
    // bmb兑换商品集合
    private var bmbBuyCommodityList: List<CommodityInformationEntity>? = null
    // 用户支付方式，
    // 默认 0 bmd购买
    // 1 bmb购买
    // 2 第三方支付
    private var paymentMethod = BMD_PAY

    // 需要充值的金额
    private var needRechargeAmount: String? = null

    /**
     * 第三方支付的注册,结果返回逻辑
     */
    private val thirdPartyPaymentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK this does the same reset as the buySuccessful observer: it reloads
            // balances, clears the highlight and the selection, and restores the bmd labels. Any
            // other result code leaves the current selection and bottom panel as they were.
            // paymentMethod keeps its last value, but with commodityInfo null the exchange button
            // stops at the "not selected" toast until a slot is tapped again.
            viewModel.loadUserHanHuaInfo()
            setItemBg(null)
            commodityInfo = null
            binding?.apply {
                tvBmdPayable?.text = "应付八门豆："
                tvPayPrice?.text = "0"
                btnExchange?.text = "兑换"
                relativeBalanceDeduction?.visibility = View.GONE
            }
            ToastUtils.show("购买成功~")
        }
    }

    /**
     * 初始化标题
     */
    private fun initActionBar() {
        // If the binding is null, nothing is configured, including the back button.
        binding?.let {
            it.actionBar.setMiddleTitleResId(R.string.han_hua_center, "#000000")
            it.actionBar.setActionBarBackgroundColor("#ffffff")
            it.actionBar.setBackBtnResource(R.drawable.back_black)
            it.actionBar.backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * 页面交互
     */
    private fun onClick() {
        binding?.apply {
            //  汉化说明
            tvIllustrate.setThrottledClickListener {
                // Passes whatever explain holds at tap time. If the explain observer has not fired
                // yet, the dialog gets null.
                HanHuaTimesIllustrateDialog(this@HanHuaCenterActivity, explain).show()
            }
            // 领取汉化次数
            btnReceive.setThrottledClickListener {
                // When the user is logged out, the tap only sets the flag and returns without
                // claiming. onResume then reloads the user info once a logged-in user is found.
                if (SystemUserCache.isNotLogin()) {
                    isLoadUserInfo = true
                    return@setThrottledClickListener
                }
                // The monthly claim uses type 2, and the free-grant dialog in observe() uses type
                // 1. The times observer reloads the user info after either one.
                viewModel.receiveTimes(2)
            }

            //  赚取八门豆
            tvEarnBeanCenter.setThrottledClickListener {
                ActivityLauncher.startActivity2("com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",this@HanHuaCenterActivity)
            }
            //  八门币抵扣
            balanceDeductionSwitch.setOnCheckedChangeListener { _, check ->
                if (check) {
                    // The toggle recomputes the split between bmb and third-party payment for the
                    // selected product. For example, with price 500 and bmbAmount 300, the
                    // condition fails, so the third-party path is chosen, 300 is deducted and
                    // MoneyFormat.format(200) becomes the amount to pay. With bmbAmount 600, bmb
                    // covers the whole price and the amount shows as "0". Equal values take the
                    // third-party path because the check is a strict greater-than.
                    val priceLong = commodityInfo?.price ?: 0L
                    val bmbAmountLong = userHanHuaInfo?.bmbAmount ?: 0L
                    if (bmbAmountLong > priceLong ) {
                        paymentMethod = BMB_PAY
                        tvDeductionAmount.text = commodityInfo?.priceStr
                        tvPayPrice.text = "0"
                        tvBmdBalance.text = "已抵扣八门币${commodityInfo?.priceStr}"
                    } else {
                        paymentMethod = THIRD_PARTY_PAY
                        tvDeductionAmount.text = userHanHuaInfo?.bmbAmountStr
                        needRechargeAmount = MoneyFormat.format(priceLong - bmbAmountLong)
                        tvPayPrice.text = needRechargeAmount
                        tvBmdBalance.text = "已抵扣八门币${userHanHuaInfo?.bmbAmountStr}"
                    }
                }else{
                    // With deduction switched off, the full priceStr goes to third-party payment
                    // and the deducted amount shows as 0.00.
                    paymentMethod = THIRD_PARTY_PAY
                    needRechargeAmount = commodityInfo?.priceStr
                    tvPayPrice.text = commodityInfo?.priceStr
                    tvBmdBalance.text = "已抵扣八门币0.00"
                }
            }
            //  八门币兑换&第三方支付
            btnExchange.setThrottledClickListener {
                // A logged-out tap returns silently, with no toast.
                if (SystemUserCache.isNotLogin()) return@setThrottledClickListener
                if (ObjectUtils.isEmpty(commodityInfo)) {
                    ToastUtils.show("您还未选中商品~")
                    return@setThrottledClickListener
                }
                when (paymentMethod) {
                    BMD_PAY -> {
                        // The bmd balance is compared with priceStr parsed by toLongOrDefault(0),
                        // not with the numeric price field. For example, a bmdNum of 120 against
                        // "100" passes, and 80 shows the insufficient-balance toast.
                        val bmdNumLong = userHanHuaInfo?.bmdNum ?: 0L
                        val priceStrLong = commodityInfo?.priceStr.toLongOrDefault(0)
                        if (bmdNumLong >= priceStrLong) {
                            // The progress dialog is closed by either the buySuccessful observer
                            // or the dismissProgress observer.
                            showProgressDialog(getString(R.string.requesting))
                            commodityInfo?.let { data -> viewModel.buyFromBmd(data.id) }
                        } else {
                            ToastUtils.show("八门豆余额不足")
                        }
                    }
                    BMB_PAY -> {
                        showProgressDialog(getString(R.string.requesting))
                        commodityInfo?.let { data -> viewModel.buyFromBmb(data.id) }
                    }
                    THIRD_PARTY_PAY -> {
                        // goodsId and needRechargeAmount travel as extras. needRechargeAmount is
                        // the value last computed by setBottomInfo or the deduction switch, and
                        // the result returns to thirdPartyPaymentResult.
                        val intent = Intent(this@HanHuaCenterActivity, ThirdPartyPaymentActivity::class.java)
                        thirdPartyPaymentResult.launch(
                            intent.putExtra("goodsId", commodityInfo?.id.toString())
                                .putExtra("needRechargeAmount", needRechargeAmount)
                        )
                    }
                }
            }
            // bmd兑换
            oneBmdExchange.root.setThrottledClickListener(0L) {
                // Each slot maps to a fixed index in bmdBuyCommodityList. If the list is still
                // null, setBottomInfo receives null and returns after the highlight has already
                // moved. Slots past the list size are made INVISIBLE in observe().
                setItemBg(binding?.oneBmdExchange?.root)
                setBottomInfo(true,bmdBuyCommodityList?.get(0))
            }
            twoBmdExchange.root.setThrottledClickListener(0L) {
                setItemBg(binding?.twoBmdExchange?.root)
                setBottomInfo(true,bmdBuyCommodityList?.get(1))
            }
            threeBmdExchange.root.setThrottledClickListener(0L) {
                setItemBg(binding?.threeBmdExchange?.root)
                setBottomInfo(true,bmdBuyCommodityList?.get(2))
            }
            // 次数购买
            oneNumberPurchases.root.setThrottledClickListener(0L) {
                // These slots pass false, so setBottomInfo takes the bmb/third-party branch for
                // the item at the matching index of bmbBuyCommodityList.
                setItemBg(binding?.oneNumberPurchases?.root)
                setBottomInfo(false,bmbBuyCommodityList?.get(0))
            }
            twoNumberPurchases.root.setThrottledClickListener(0L) {
                setItemBg(binding?.twoNumberPurchases?.root)
                setBottomInfo(false,bmbBuyCommodityList?.get(1))
            }
            threeNumberPurchases.root.setThrottledClickListener(0L) {
                setItemBg(binding?.threeNumberPurchases?.root)
                setBottomInfo(false,bmbBuyCommodityList?.get(2))
            }
        }
    }

    /**
     * 设置BMB动态数据
     */
    private fun setBmbInfo(v: View,commodityInfo: CommodityInformationEntity?){
        // A null item returns before touching the view, so the slot keeps its previous text.
        if(commodityInfo == null) return
        v.findViewById<AppCompatTextView>(R.id.tv_redemption_times).text = "次数${commodityInfo?.num}次"
        v.findViewById<AppCompatTextView>(R.id.tv_consume_bmd_number).text = commodityInfo?.priceStr
        v.findViewById<AppCompatTextView>(R.id.tv_original_price).run {
            text = "原价${commodityInfo?.originalPriceStr}元"
            // Strike-through is added to the existing paint flags, so the original price is shown
            // crossed out.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * 设置BMD动态数据
     */
    private fun setBmdInfo(v: View, commodityInfo: CommodityInformationEntity?){
        // This matches setBmbInfo but writes no original-price line, because bmd slots only show
        // the count and the price.
        if(commodityInfo == null) return
        v.findViewById<AppCompatTextView>(R.id.tv_redemption_times).text = "次数${commodityInfo?.num}次"
        v.findViewById<AppCompatTextView>(R.id.tv_consume_bmd_number).text = commodityInfo?.priceStr
    }

    /**
     * 底部应付相关数字显示
     */
    @SuppressLint("SetTextI18n")
    private fun setBottomInfo(isBmdBuy: Boolean,commodityInfo: CommodityInformationEntity?){
        // A null item returns before the selection is stored, so commodityInfo keeps the previous
        // product even though setItemBg has already highlighted the new slot. For every non-null
        // item, the method ends by storing the item as commodityInfo, which btnExchange and the
        // deduction switch read.
        if(commodityInfo == null) return
        if(isBmdBuy) {
            // Bmd items always use BMD_PAY and hide the deduction row. Whether the balance is
            // enough is checked only when btnExchange is tapped.
            paymentMethod = BMD_PAY
            binding?.tvBmdPayable?.text = "应付八门豆："
            binding?.tvPayPrice?.text = commodityInfo?.priceStr
            binding?.tvBmdBalance?.text = "八门豆余额：${userHanHuaInfo?.bmdNum}"
            binding?.btnExchange?.text = "兑换"
            binding?.relativeBalanceDeduction?.visibility =  View.GONE
        } else {
            binding?.tvBmdPayable?.text = "应付八门币："
            binding?.btnExchange?.text = "立即支付"
            val price = commodityInfo?.price ?: 0L
            val bmbAmountLong = userHanHuaInfo?.bmbAmount ?: 0L

            // The deduction row appears only when the user has a positive bmb balance. In that
            // case the current switch state decides the split, using the same rules as the switch
            // listener.
            if(bmbAmountLong > 0L){
                if(binding?.balanceDeductionSwitch?.isChecked==true){
                    if (bmbAmountLong > price ) {
                        paymentMethod = BMB_PAY
                        binding?.tvDeductionAmount?.text = commodityInfo?.priceStr
                        binding?.tvPayPrice?.text = "0"
                        binding?.tvBmdBalance?.text =  "已抵扣八门币${commodityInfo?.priceStr}"
                    } else {
                        paymentMethod = THIRD_PARTY_PAY
                        binding?.tvDeductionAmount?.text = userHanHuaInfo?.bmbAmountStr
                        needRechargeAmount = MoneyFormat.format(price - bmbAmountLong)
                        binding?.tvPayPrice?.text = needRechargeAmount
                        binding?.tvBmdBalance?.text =  "已抵扣八门币${userHanHuaInfo?.bmbAmountStr}"
                    }
                }else{
                    // With the switch off, the full price is charged by third party.
                    // tvDeductionAmount is still primed with the smaller of price and balance, so
                    // the row shows how much turning the switch on would deduct. For example,
                    // price 500 and balance 300 show 300 while the payable stays 500.
                    paymentMethod = THIRD_PARTY_PAY
                    binding?.tvDeductionAmount?.text = commodityInfo?.priceStr
                    if (bmbAmountLong > price ) {
                        binding?.tvDeductionAmount?.text = commodityInfo?.priceStr
                    } else {
                        binding?.tvDeductionAmount?.text = userHanHuaInfo?.bmbAmountStr
                    }
                    needRechargeAmount =  commodityInfo?.priceStr
                    binding?.tvPayPrice?.text = commodityInfo?.priceStr
                    binding?.tvBmdBalance?.text = "已抵扣八门币0.00"
                }
                binding?.relativeBalanceDeduction?.visibility =  View.VISIBLE
            }else{
                // A zero balance hides the deduction row and sends the full price to third-party
                // payment.
                paymentMethod = THIRD_PARTY_PAY
                needRechargeAmount =  commodityInfo?.priceStr
                binding?.tvPayPrice?.text = commodityInfo?.priceStr
                binding?.tvBmdBalance?.text = "已抵扣八门币0.00"
                binding?.relativeBalanceDeduction?.visibility =  View.GONE
            }
        }
        //记录选中商品对象
        this.commodityInfo = commodityInfo
    }

    /**
     * 设置选中商品背景
     */
    private fun  setItemBg(view: View?){
        // All six slots are reset to the default background before one is highlighted, so at most
        // one slot looks selected. Passing null just clears them all.
        binding?.oneBmdExchange?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        binding?.twoBmdExchange?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        binding?.threeBmdExchange?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        binding?.oneNumberPurchases?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        binding?.twoNumberPurchases?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        binding?.threeNumberPurchases?.root?.setBackgroundResource(R.drawable.bm_shape_bg_color_f9f9f9_r8)
        view?.setBackgroundResource(R.drawable.bg_han_hua_goods_select)
    }

    /**
     * The check runs after super.finish() on every finish, including the action-bar back button.
     * When the launching intent has modIntent set, the sandbox is restarted for the package stored
     * under "sh_package", with the modIsApk64 flag.
     */
    override fun finish() {
        super.finish()
        if (intent != null && intent.getBooleanExtra("modIntent", false)) {
            SandboxManager.startSandboxWithFlag(
                MmkvStore.instance.getString(
                    "sh_package"
                ), intent?.getBooleanExtra("modIsApk64", false) ?: false
            )
        }
    }

    override fun getClassName(): String {
        return getString(R.string.han_hua_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_han_hua_center
    }

    /**
     * Writes true under "hanhua_canter" in MmkvStore each time the view is initialised.
     */
    override fun initView() {
        initActionBar()
        MmkvStore.instance.put("hanhua_canter", true)

    }

    override fun loadData() {
        // The click handlers are attached before the data requests. Until commodityList emits, the
        // slot lists are null and slot taps only change the highlight.
        onClick()
        viewModel.loadUserHanHuaInfo()
        viewModel.productList()
        viewModel.getCommonSingleConfig()
    }

    /**
     * The product map is keyed by string: "1" holds bmd products and "2" holds bmb products. A
     * missing or empty key hides that section with GONE and leaves its stored list unchanged.
     */
    override fun observe() {
        viewModel.commodityList.observe(this) {
            if(it != null){
                when {
                    //bmd购买
                    it.containsKey("1") && it["1"] != null && (it["1"]?.size ?: 0) > 0 -> {
                        // 动态数据更新
                        it["1"]?.let { list ->
                            val listSize = list.size
                            // Walks the fixed child slots of the container, not the list. For
                            // example, with 2 products and 3 slots, the first two are filled and
                            // the third becomes INVISIBLE but keeps its space. Products beyond the
                            // slot count are never shown.
                            val count = binding?.linearBmdExchange?.childCount ?:0
                            for (i in 0 until   count)
                            {
                                val childView  = binding?.linearBmdExchange?.getChildAt(i)
                                if(i<listSize) {
                                    if (childView != null) {
                                        childView.visibility = View.VISIBLE
                                        setBmdInfo(childView, it["1"]?.get(i))
                                    }
                                }else{

                                    childView?.visibility = View.INVISIBLE
                                }
                            }
                            bmdBuyCommodityList = it["1"]
                            binding?.tvBmdExchange?.visibility = View.VISIBLE
                            binding?.tvEarnBeanCenter?.visibility = View.VISIBLE
                            binding?.linearBmdExchange?.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        binding?.tvBmdExchange?.visibility = View.GONE
                        binding?.tvEarnBeanCenter?.visibility = View.GONE
                        binding?.linearBmdExchange?.visibility = View.GONE
                    }
                }
                when {
                    //bmb购买
                    it.containsKey("2") && it["2"] != null && (it["2"]?.size ?: 0) > 0 -> {
                        // 动态数据更新
                        it["2"]?.let { list ->
                            val listSize = list.size
                            // The same slot-filling logic as the bmd row, using setBmbInfo so the
                            // struck-through original price is also shown.
                            val count = binding?.linearNumberPurchases?.childCount ?:0
                            for (i in 0 until   count)
                            {
                                val childView  = binding?.linearNumberPurchases?.getChildAt(i)
                                if(i<listSize) {
                                    if (childView != null) {
                                        childView.visibility = View.VISIBLE
                                        setBmbInfo(childView, it["2"]?.get(i))
                                    }
                                }else{
                                    childView?.visibility = View.INVISIBLE
                                }
                            }
                            bmbBuyCommodityList = it["2"]
                            binding?.tvNumberPurchases?.visibility = View.VISIBLE
                            binding?.linearNumberPurchases?.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        binding?.tvNumberPurchases?.visibility = View.GONE
                        binding?.linearNumberPurchases?.visibility = View.GONE
                    }

                }
            }
        }
        // 用户信息
        viewModel.userHanHuaInfo.observe(this) { it ->
            if (it != null) {
                binding?.tvRemainingTimesCount?.text = it.residueNum.toString()
                binding?.tvMonthlyCollectionTimes?.text = "每月可领取+${it.monthlyNum}次"
                // tvBmdBalance is shared with the bottom panel, so every user-info refresh
                // replaces that label with the bmd balance, even when a bmb item is selected.
                binding?.tvBmdBalance?.text = "八门豆余额：${it.bmdNum}"
                // A monthlyState of 2 means this month's grant is taken, so the claim button is
                // made unclickable and greyed. Any other value enables it.
                if (it.monthlyState == 2) {
                    binding?.btnReceive?.isClickable = false
                    binding?.tvClaimStatus?.text = "本月已领取"
                    binding?.btnReceive?.text = getString(R.string.received)
                    binding?.btnReceive?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r15)
                } else {
                    binding?.btnReceive?.isClickable = true
                    binding?.tvClaimStatus?.text = "本月未领取"
                    binding?.btnReceive?.text = getString(R.string.receive)
                    binding?.btnReceive?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r15)
                }
                // firstState 1 shows the free-grant dialog. Its button receives the grant (type 1);
                // the times observer then reloads the info, so the updated state replaces it.
                if (it.firstState == 1) {
                    FreeReceiveHanHuaDialog(this@HanHuaCenterActivity, it.firstNum) {
                        viewModel.receiveTimes(1)
                    }.show()
                }
                // The entity is stored after the labels are updated. setBottomInfo and the
                // deduction switch read balances from this field, but the bottom panel is not
                // recomputed here.
                userHanHuaInfo = it
            }
        }
        // 汉化次数领取
        viewModel.times.observe(this) {
            // Every emission, from either claim type, triggers a fresh user-info load.
            viewModel.loadUserHanHuaInfo()
        }
        // 兑换,购买成功
        viewModel.buySuccessful.observe(this) {
            // This mirrors the RESULT_OK handling of the third-party launcher. It also closes the
            // progress dialog opened by the bmd and bmb purchase paths.
            dismissProgressDialog()
            viewModel.loadUserHanHuaInfo()
            setItemBg(null)
            commodityInfo = null
            binding?.tvBmdPayable?.text = "应付八门豆："
            binding?.tvPayPrice?.text = "0"
            binding?.btnExchange?.text = "兑换"
            binding?.relativeBalanceDeduction?.visibility = View.GONE
            ToastUtils.show("购买成功~")
        }
        // 隐藏进度框
        viewModel.dismissProgress.observe(this) {
            dismissProgressDialog()
        }
        // Stored only for the explain dialog opened by tvIllustrate.
        viewModel.explain.observe(this) {
            explain = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is registered once as a field initialiser, and this call releases it when
        // the activity ends.
        thirdPartyPaymentResult.unregister()
    }

    override fun onResume() {
        super.onResume()
        // This reloads only after a logged-out claim tap set the flag. The flag is cleared only
        // once a logged-in user is found, so it survives resumes that happen while the user is
        // still logged out.
        if (isLoadUserInfo) {
            val user = SystemUserCache.getCurrentUser()
            if (user?.loginStatus == true) {
                viewModel.loadUserHanHuaInfo()
                isLoadUserInfo = false
            }
        }
    }

    /**
     * These values are the only ones paymentMethod takes, and btnExchange's when branch handles
     * each of them.
     */
    companion object {
        // 八门豆购买
        const val BMD_PAY = 0
        // 八门币支付
        const val BMB_PAY = 1
        // 第三方支付
        const val THIRD_PARTY_PAY = 2
    }
}

/*
 * Shows one voucher's details. initView sets up the action bar and wraps llContent in a LoadSir
 * load service. loadData and that service's reload listener both show the loading view and call
 * loadVoucherDetails, which sends the intent's relationId and flag to the view model. observe
 * handles each value that details delivers: a non-null bean switches to the content, fills the
 * card through bindCoupon and then toggles the optional rows and the suitable-game entry, while a
 * null bean shows a no-network or error view. viewModel is set only in initViewModel, and every
 * later use goes through a safe call, so until then both the request and the observer silently do
 * nothing.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.TextFormatter
import syvimex.sdk.SdkConfig
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.databinding.ActivityVoucherDetailsBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.VoucherDetailsVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.text.SimpleDateFormat
import java.util.Date

class VoucherDetailsActivity : BmBaseActivity<ActivityVoucherDetailsBinding>() {

    /**
     * Null until initViewModel runs. loadVoucherDetails and observe reach it only through safe
     * calls, so before that they skip their work without failing.
     */
    private var viewModel: VoucherDetailsVM? = null
    /**
     * Created once in initView. Its reload listener repeats what loadData does, so a retry from an
     * error view sends the same request again.
     */
    private var loadService: LoadService<*>? = null


    /**
     * Builds a new formatter on each call, so calls share no formatter state. It renders epoch
     * milliseconds as year/month/day with slashes in the device's default time zone.
     */
    private fun formatDate(millisecond: Long): String {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        val date = Date(millisecond)
        return dateFormat.format(date)
    }

    /**
     * Expects text such as "yyyy-MM-dd HH:mm:ss" in the default time zone. A null or unparsable
     * value throws inside the try, the stack trace is printed, and -1 is returned instead of a
     * timestamp.
     */
    private fun parseTimestamp(time: String?): Long {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = dateFormat.parse(time)
            return date.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Gives a black title on a white bar. The back button simply finishes the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.voucher_details, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Fills the coupon card from the bean, with null or empty strings shown as "". faceAmount and
     * amount are treated as hundredths: whole values drop the decimals, and other values fall back
     * to a preformatted string or two decimals. A splitUseState of 0 shows the face value. Any
     * other value shows the remaining amount and also enables the usage-detail link.
     */
    fun bindCoupon(item: CashCouponDetailsBean) {
        binding?.viewMark?.setVisibility(View.GONE)
        binding?.tvName?.text = if (TextUtils.isEmpty(item.name)) "" else item.name
        binding?.tvValidity?.text = if (TextUtils.isEmpty(item.validityStr)) "" else item.validityStr
        binding?.tvScope?.text = if (TextUtils.isEmpty(item.suitScopeStr)) "" else TextFormatter.formatText(
            item.suitScopeStr
        )
        binding?.tvExpire?.text = if (TextUtils.isEmpty(item.expireStr)) "" else item.expireStr
        if (item.splitUseState == 0) {//不可分次使用
            // A percentage face value is shown exactly as received, since dividing it by 100 has
            // no meaning.
            if (item.faceAmountStr.contains("%")) {
                binding?.tvAmount?.text = item.faceAmountStr
                binding?.tvAmountLabel?.text = "面额"
            } else {
                // For example, a faceAmount of 500 shows "5". A faceAmount of 550 is not a whole
                // multiple, so faceAmountStr is shown as sent.
                if (item.faceAmount % 100 == 0) {
                    binding?.tvAmount?.text = (item.faceAmount / 100).toString()
                    binding?.tvAmountLabel?.text = "面额"
                } else {
                    binding?.tvAmount?.text = item.faceAmountStr
                    binding?.tvAmountLabel?.text = "面额"
                }
            }
            //可分次使用
        } else {
            // For example, an amount of 1200 shows "12". An amount of 1250 becomes 12.5f and is
            // formatted as "12.50", with the decimal separator taken from the default locale.
            if (item.amount % 100 == 0) {
                binding?.tvAmount?.text = (item.amount / 100).toString()
                binding?.tvAmountLabel?.text = "余额"
            } else {
                val result = item.amount / 100.0f
                binding?.tvAmount?.text = String.format("%.2f", result)
                binding?.tvAmountLabel?.text = "余额"
            }
            // Only vouchers that reach this branch, meaning splitUseState is not 0, get the
            // usage-detail entry in the action bar.
            setupUsageLink(item)
        }
        // Any non-zero newCombinationPay shows the combination tag, with one wording for 1 and
        // another wording for every other value. In this case the tag row stays visible even when
        // neither of the other two tags applies.
        if (item.newCombinationPay != 0) {
            binding?.llTags?.setVisibility(View.VISIBLE)
            binding?.tvCombinationTag?.setVisibility(View.VISIBLE)
            binding?.tvCombinationTag?.text = if (item.newCombinationPay == 1) "可与卡组合" else "可与卡/券组合"
            //可分次使用为1时 就显示  可分次使用
            if (item.splitUseState == 1) {
                // The combination tag always comes first here, so the split-use tag gets an 8-unit
                // left gap from intToPx.
                binding?.tvSplitUseTag?.setPadding(intToPx(8), 0, 0, 0)
                binding?.tvSplitUseTag?.visibility = View.VISIBLE
            } else {
                binding?.tvSplitUseTag?.visibility = View.GONE
            }
            // The discount tag needs suitDiscount 0 together with suitScope 1, 4 or 5. The same
            // test is repeated in the branches below.
            if (item.suitDiscount == 0 &&
                (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)
            ) {
                binding?.tvDiscountTag?.setPadding(intToPx(8), 0, 0, 0)
                binding?.tvDiscountTag?.visibility = View.VISIBLE
            } else {
                binding?.tvDiscountTag?.visibility = View.GONE
            }
        } else if (item.newCombinationPay == 0 && (item.splitUseState == 1 || (item.suitDiscount == 0 &&
                    (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)))) {
            // Reached when there is no combination tag but at least one of the split-use or
            // discount tags applies. Whichever tag ends up first gets no left padding.
            binding?.llTags?.setVisibility(View.VISIBLE)
            binding?.tvCombinationTag?.visibility = View.GONE
            //可分次使用为1时 就显示  可分次使用
            if (item.splitUseState == 1) {
                // The split-use tag leads the row here, so its left padding is reset to 0.
                binding?.tvSplitUseTag?.setPadding(0, 0, 0, 0)
                binding?.tvSplitUseTag?.visibility = View.VISIBLE
            } else {
                binding?.tvSplitUseTag?.visibility = View.GONE
            }
            // The discount tag keeps the 8-unit gap only when the split-use tag is shown in front
            // of it. When it stands alone in the row it gets zero padding.
            if (item.splitUseState == 1 &&
                item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)
            ) {
                binding?.tvDiscountTag?.setPadding(intToPx(8), 0, 0, 0)
                binding?.tvDiscountTag?.visibility = View.VISIBLE
            } else if (item.splitUseState == 0 &&
                item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)
            ) {
                binding?.tvDiscountTag?.setPadding(0, 0, 0, 0)
                binding?.tvDiscountTag?.visibility = View.VISIBLE
            } else {
                binding?.tvDiscountTag?.visibility = View.GONE
            }
        } else {
            // No tag applies, so the whole tag row is hidden.
            binding?.llTags?.setVisibility(View.GONE)
        }
    }

    /*
     * 配置使用记录跳转链接show
     */
    private fun setupUsageLink(bean: CashCouponDetailsBean) {
        // Shows the right-hand action-bar title as a link to the usage details.
        binding?.actionBar?.rightTitle?.visibility = View.VISIBLE
        binding?.actionBar?.rightTitle?.text = "使用明细"
        binding?.actionBar?.rightTitle?.setTextColor(resources.getColor(R.color.color_505050))
        binding?.actionBar?.rightTitle?.setOnClickListener {
            val intent = Intent(
                this,
                VoucherUsageDetailsActivity::class.java
            )
            // The listener captures this bean and passes the whole object to
            // VoucherUsageDetailsActivity under the key "voucher". Binding again replaces the
            // listener with one that holds the newer bean.
            intent.putExtra("voucher", bean)
            startActivity(intent)
        }
    }

    override fun getClassName(): String = getString(R.string.voucher_details)


    override fun getLayoutId(): Int = R.layout.activity_voucher_details


    /**
     * The null check keeps the content view from being wrapped a second time if initView runs
     * again. The lambda is LoadSir's reload listener, which runs when a shown callback view asks
     * for a reload.
     */
    override fun initView() {
        initActionBar()
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(binding?.llContent) {
                loadService?.showCallback(LoadingCallback::class.java)
                loadVoucherDetails()
            }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(VoucherDetailsVM::class.java)
    }

    /**
     * Only starts the request. Success or failure is shown later, when details emits a value to
     * the observer in observe.
     */
    override fun loadData() {
        loadService?.showCallback(LoadingCallback::class.java)
        loadVoucherDetails()
    }


    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel?.run {
            // Each value emitted by details comes through here. A non-null bean is treated as
            // success, and null as a failed load.
            details?.observe(this@VoucherDetailsActivity, object : (CashCouponDetailsBean?) -> Unit {
                override fun invoke(bean: CashCouponDetailsBean?) {
                    bean?.let {
                        // Switches from the loading or error view to the content before filling it
                        // in.
                        loadService?.showSuccess()
                        bindCoupon(bean)

                        //设置有效期
                        if (!TextUtils.isEmpty(bean.validStartTime) && !TextUtils.isEmpty(bean.validEndTime)) {
                            binding?.llValidTime?.setVisibility(View.VISIBLE)
                            binding?.tvValidTime?.text =
                                (formatDate(parseTimestamp(bean.validStartTime))
                                        + "-"
                                        + formatDate(parseTimestamp(bean.validEndTime)))
                        } else {
                            binding?.llValidTime?.setVisibility(View.GONE)
                        }

                        //设置获取时间
                        if (TextUtils.isEmpty(bean.createTime) || TextUtils.isEmpty(
                                bean.createTime
                            )
                        ) {
                            binding?.llCreateTime?.visibility = View.GONE
                        } else {
                            binding?.llCreateTime?.visibility = View.VISIBLE
                            binding?.tvCreateTime?.text = bean.createTime
                        }

                        //设置限制内容
                        if (TextUtils.isEmpty(bean.limitUseContent)) {
                            binding?.llLimitUse?.visibility = View.GONE
                        } else {
                            binding?.llLimitUse?.visibility = View.VISIBLE
                            binding?.tvLimitUse?.text = bean.limitUseContent
                        }

                        //设置适用范围
                        if (TextUtils.isEmpty(bean.suitScopeStr)) {
                            binding?.llSuitScope?.visibility = View.GONE
                        } else {
                            binding?.llSuitScope?.visibility = View.VISIBLE
                            binding?.tvSuitScope?.text = TextFormatter.formatText(bean.suitScopeStr)
                        }

                        //券来源
                        if (TextUtils.isEmpty(bean.source)) {
                            binding?.llSource?.visibility = View.GONE
                        } else {
                            binding?.llSource?.visibility = View.VISIBLE
                            binding?.tvSource?.text = bean.source
                        }
                        // Like suitScopeStr, the introduction passes through
                        // TextFormatter.formatText before it is shown.
                        if (TextUtils.isEmpty(bean.introduce)) {
                            binding?.llIntroduce?.visibility = View.GONE
                        } else {
                            binding?.llIntroduce?.visibility = View.VISIBLE
                            binding?.tvIntroduce?.text = TextFormatter.formatText(bean.introduce)
                        }

                        // 适用游戏入口；绑定缺失时落入下方的错误处理
                        when (bean.suitScope) {
                            1 -> {
                                binding?.tvSuitableGame?.visibility = View.VISIBLE
                                if (bean.suitDiscount == 0) {
                                    binding?.tvSuitableGame?.text = getString(R.string.no_suitable_game)
                                    binding?.tvSuitableGame?.setOnClickListener {
                                        // The page URL is built as h5Domain plus the path plus a
                                        // query carrying the voucher id and type=3. Only the
                                        // suitable-game links add status=1.
                                        PageJumpUtil.openPage(
                                            this@VoucherDetailsActivity,
                                            AppConstants.h5Domain + SdkConfig.noSuitableGamePath+ "?targetId=" + bean.id + "&type=3",
                                            null
                                        )
                                    }
                                } else {
                                    binding?.tvSuitableGame?.text = getString(R.string.suitable_game)
                                    binding?.tvSuitableGame?.setOnClickListener {
                                        PageJumpUtil.openPage(
                                            this@VoucherDetailsActivity,
                                            AppConstants.h5Domain + SdkConfig.suitableGamePath+ "?targetId=" + bean.id + "&type=3&status=1",
                                            null
                                        )
                                    }
                                }
                            }
                            2 -> {
                                binding?.tvSuitableGame?.visibility = View.GONE
                            }
                            3 -> {
                                binding?.tvSuitableGame?.visibility = View.GONE
                            }
                            4 -> {
                                // Unlike scope 1, any suitDiscount value other than 0 or 1 hides
                                // the entry, and both allowed values open the suitable-game page.
                                if (bean.suitDiscount != 0 && bean.suitDiscount != 1) {
                                    binding?.tvSuitableGame?.visibility = View.GONE
                                } else {
                                    binding?.tvSuitableGame?.visibility = View.VISIBLE
                                    binding?.tvSuitableGame?.text = getString(R.string.suitable_game)
                                    binding?.tvSuitableGame?.setOnClickListener {
                                        PageJumpUtil.openPage(
                                            this@VoucherDetailsActivity,
                                            AppConstants.h5Domain + SdkConfig.suitableGamePath+ "?targetId=" + bean.id + "&type=3&status=1",
                                            null
                                        )
                                    }
                                }
                            }
                            // Same choice of links as scope 1, except that a suitDiscount other
                            // than 0 or 1 hides the entry instead of linking to the suitable-game
                            // page.
                            5 -> when (bean.suitDiscount) {
                                0 -> {
                                    binding?.tvSuitableGame?.visibility = View.VISIBLE
                                    binding?.tvSuitableGame?.text = getString(R.string.no_suitable_game)
                                    binding?.tvSuitableGame?.setOnClickListener {
                                        PageJumpUtil.openPage(
                                            this@VoucherDetailsActivity,
                                            AppConstants.h5Domain + SdkConfig.noSuitableGamePath+ "?targetId=" + bean.id + "&type=3",
                                            null
                                        )
                                    }
                                }

                                1 -> {
                                    binding?.tvSuitableGame?.visibility = View.VISIBLE
                                    binding?.tvSuitableGame?.text = getString(R.string.suitable_game)
                                    binding?.tvSuitableGame?.setOnClickListener {
                                        PageJumpUtil.openPage(
                                            this@VoucherDetailsActivity,
                                            AppConstants.h5Domain + SdkConfig.suitableGamePath+ "?targetId=" + bean.id + "&type=3&status=1",
                                            null
                                        )
                                    }

                                }

                                else -> {
                                    binding?.tvSuitableGame?.visibility = View.GONE
                                }
                            }

                            else -> {
                                binding?.tvSuitableGame?.visibility = View.GONE
                            }
                        }
                    } ?: run {
                        // A null bean shows NoNetworkCallback when there is no connection and
                        // ErrorCallback2 otherwise. A retry from either view goes through the
                        // reload listener registered in initView.
                        if (!NetworkUtils.isNetworkConnected()) {
                            loadService?.showCallback(NoNetworkCallback::class.java)
                        } else {
                            loadService?.showCallback(ErrorCallback2::class.java)
                        }
                    }
                }
            })
        }
    }

    /**
     * Starts from the shared parameters built by PublicParamsUtils.buildParams and adds relationId
     * and flag from the launching intent. A missing extra is sent as "" so that both keys are
     * always present. The result is delivered asynchronously through details.
     */
    private fun loadVoucherDetails() {
        val map: MutableMap<String, String> = PublicParamsUtils.buildParams(this)
        val relationId = intent.getStringExtra("relationId")
        map.put("relationId", if (relationId == null) "" else relationId)
        val flag = intent.getStringExtra("flag")
        map.put("flag", if (flag == null) "" else flag)
        viewModel?.voucherDetails(map)
    }
}

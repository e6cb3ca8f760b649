/*
 * Shows the details of one card for the relationId passed in the intent. loadData switches the
 * LoadSir wrapper to loading and sends a request through BmCardDetailsVM. The cardData observer
 * then either fills the layout or shows an error page. Each optional row is shown or hidden
 * depending on whether its string is empty. A "query game" link is built from the suitScope,
 * suitScene and suitDiscount codes. The relationId from the loaded bean is kept so the action
 * bar's right title can open the usage records for the same card.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import syvimex.sdk.SdkConfig
import app.util3.NetworkUtils
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityCardDetailsBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.BmCardDetailsVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * Binds ActivityCardDetailsBinding, so every view access goes through the nullable binding and
 * does nothing while binding is null.
 */
class BmCardDetailsActivity : BmBaseActivity<ActivityCardDetailsBinding>() {

    private val viewModel by viewModels<BmCardDetailsVM>()
    /**
     * Wraps linearCard and switches it between the loading, success, no-network and error pages;
     * stays null until initView registers it.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Taken from the loaded bean, not from the intent, so it is null until the first non-null
     * cardData arrives.
     */
    private var relationId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_card_details
    }

    override fun initView() {
        initActionBar()
        //初始化界面状态
        if (null == loadService) {
            val loadSir = LoadSir.getDefault()
            loadService =
                loadSir.register(binding?.linearCard) { //点击重试时触发的操作
                    loadService?.showCallback(LoadingCallback::class.java)
                    loadCardDetail()
                }
        }
    }

    override fun loadData() {
        // If loadService is still null, the loading page is skipped but the request is still sent.
        loadService?.showCallback(LoadingCallback::class.java)
        loadCardDetail()
    }

    private fun loadCardDetail() {
        val params = PublicParamsUtils.requestParams(this)
        // A missing extra is sent as an empty string rather than leaving the key out of the
        // parameters.
        params["relationId"] = intent.getStringExtra("relationId") ?: ""
        viewModel.cardDetails(params)
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        // A non-null value fills the page and shows success; a null value falls through to the
        // error branch at the end.
        viewModel.cardData.observe(this) { data ->
            data?.let { bean ->
                loadService?.showSuccess()
                relationId = bean.relationId
                binding?.bmcardTotal?.text = "¥" + bean.faceValueStr
                binding?.bmcardUsagetype?.text =
                    if (TextUtils.isEmpty(bean.suitScopeStr)) "" else TextFormatter.format(bean.suitScopeStr)
                // When balanceStr is empty both title rows are hidden, and bmcardBalance keeps
                // whatever text it had before.
                if (!TextUtils.isEmpty(bean.balanceStr)) {
                    binding?.relatTitle?.visibility = View.VISIBLE
                    binding?.relatFutitle?.visibility = View.VISIBLE
                    binding?.bmcardBalance?.text = "¥" + bean.balanceStr
                } else {
                    binding?.relatTitle?.visibility = View.GONE
                    binding?.relatFutitle?.visibility = View.GONE
                }
                if (TextUtils.isEmpty(bean.purchaseTime)) {
                    binding?.linearTime?.visibility = View.GONE
                } else {
                    binding?.linearTime?.visibility = View.VISIBLE
                    binding?.bmcardTime?.text = bean.purchaseTime
                }
                // Unlike the other fields, rebateStr is written with no emptiness check, and no
                // row is hidden for it.
                binding?.bmcardVipGrade?.text = bean.rebateStr

                // suitScopeStr feeds both bmcardUsagetype above and this row, and both use the
                // same TextFormatter output.
                if (TextUtils.isEmpty(bean.suitScopeStr)) {
                    binding?.linearGreamtype?.visibility = View.GONE
                } else {
                    binding?.linearGreamtype?.visibility = View.VISIBLE
                    binding?.bmcardGreamtype?.text = TextFormatter.format(bean.suitScopeStr)
                }

                if (TextUtils.isEmpty(bean.instructions)) {
                    binding?.linearExplain?.visibility = View.GONE
                } else {
                    binding?.linearExplain?.visibility = View.VISIBLE
                    binding?.bmcardExplain?.text = TextFormatter.format(bean.instructions)
                }

                if (TextUtils.isEmpty(bean.introduce)) {
                    binding?.linearIntroduce?.visibility = View.GONE
                } else {
                    binding?.linearIntroduce?.visibility = View.VISIBLE
                    binding?.bmcardIntroduce?.text = bean.introduce
                }
                if (TextUtils.isEmpty(bean.sourceGroupName)) {
                    binding?.linearSource?.visibility = View.GONE
                } else {
                    binding?.linearSource?.visibility = View.VISIBLE
                    binding?.voucherSource?.text = bean.sourceGroupName
                }

                // suitScope 1 maps discount 0 to the no-suitable-game link and discount 1 to the
                // suitable-game link with status=1; any other discount hides the link.
                if (bean.suitScope == 1) {
                    when (bean.suitDiscount) {
                        0 -> {
                            //查无合适游戏
                            binding?.queryGameText?.visibility = View.VISIBLE
                            binding?.queryGameText?.text = getString(R.string.no_suitable_game)
                            // The listener is replaced on each emission, so a click always uses
                            // the id of the most recent bean.
                            binding?.queryGameText?.setOnClickListener {
                                val url =
                                    AppConstants.h5Domain + SdkConfig.noSuitableGamePath +
                                        "?targetId=" + bean.id + "&type=2"
                                PageJumpUtil.openPage(this, url, null)
                            }
                        }
                        1 -> {
                            binding?.queryGameText?.visibility = View.VISIBLE
                            binding?.queryGameText?.text = getString(R.string.suitable_game)
                            binding?.queryGameText?.setOnClickListener {
                                val url =
                                    AppConstants.h5Domain + SdkConfig.suitableGamePath +
                                        "?targetId=" + bean.id + "&type=2" + "&status=1"
                                PageJumpUtil.openPage(this, url, null)
                            }
                        }
                        else -> {
                            binding?.queryGameText?.visibility = View.GONE
                        }
                    }
                } else if (bean.suitScope == 2) {
                    // suitScope 2 shows the link only for scene 2 with discount 1 or 2 (URL
                    // without status), or for scene 3 with discount 0 or 1 (URL with status=1).
                    // For example, scope 2, scene 3, discount 0 gives suitableGamePath +
                    // "?targetId=<id>&type=2&status=1".
                    if (bean.suitScene == 2) {
                        if (bean.suitDiscount == 1 || bean.suitDiscount == 2) {
                            binding?.queryGameText?.visibility = View.VISIBLE
                            binding?.queryGameText?.text = getString(R.string.suitable_game)
                            binding?.queryGameText?.setOnClickListener {
                                val url =
                                    AppConstants.h5Domain + SdkConfig.suitableGamePath +
                                        "?targetId=" + bean.id + "&type=2"
                                PageJumpUtil.openPage(this, url, null)
                            }
                        } else {
                            binding?.queryGameText?.visibility = View.GONE
                        }
                    } else if (bean.suitScene == 3) {
                        if (bean.suitDiscount == 0 || bean.suitDiscount == 1) {
                            binding?.queryGameText?.visibility = View.VISIBLE
                            binding?.queryGameText?.text = getString(R.string.suitable_game)
                            binding?.queryGameText?.setOnClickListener {
                                val url =
                                    AppConstants.h5Domain + SdkConfig.suitableGamePath +
                                        "?targetId=" + bean.id + "&type=2" + "&status=1"
                                PageJumpUtil.openPage(this, url, null)
                            }
                        } else {
                            binding?.queryGameText?.visibility = View.GONE
                        }
                    } else {
                        binding?.queryGameText?.visibility = View.GONE
                    }
                } else if (bean.suitScope == 3) {
                    binding?.queryGameText?.visibility = View.GONE
                } else {
                    binding?.queryGameText?.visibility = View.GONE
                }
            } ?: run {
                // Connectivity is checked at the moment of failure, so the no-network page is
                // shown only while offline and every other failure shows the generic error page.
                if (!NetworkUtils.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }


    }

    /**
     * Returns the same string resource that is used for the action bar title.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_beancard_details)
    }

    /**
     * Sets up the title, the right title, the colours and the back button on the custom action
     * bar; the back button finishes the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(
            R.string.bm_beancard_details, "#000000"
        )
        binding?.actionBar?.setRightTitleResId(
            R.string.usage_record, "#000000"
        )
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // relationId is read when the click happens, so tapping before the details load sends a
        // null extra to UseRecordsActivity.
        binding?.actionBar?.rightTitle?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    UseRecordsActivity::class.java
                )
                    .putExtra("relationId", relationId)
            )
        }
    }
}

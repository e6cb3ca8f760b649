/*
 * Shows the voucher screen: a view pager with a platform-coupon page and a game-exclusive-coupon
 * page, and a MagicIndicator tab strip bound to it. initView reads the "flag" extra and sets plain
 * tab titles, then builds the action bar, the fragments and the indicator. initViewModel watches
 * the voucher-count LiveData and, on each value, swaps in titles with counts and refreshes the
 * navigator. loadData sets the primary button text from the cached user's discountPlan and asks
 * the view model for those counts.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityCashCouponBinding
import com.torvenix.pellanix.usercenter.ui.fragment.cashflow.GameExclusiveCouponFragment
import com.torvenix.pellanix.usercenter.ui.fragment.cashflow.PlatformCouponFragment
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.constants.AppConstants
import com.torvenix.pellanix.sandbox.BR
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 优惠券
 */
class CashCouponActivity : BmBaseActivity<ActivityCashCouponBinding>() {
    /**
     * Set in initViewModel; getDataBindingConfig passes whatever value this holds when it is
     * called.
     */
    private var viewModel: CouponPackageVM? = null
    private var navigator: CommonNavigator? = null

    private var sourceFlag: String? = null
    /**
     * Read by the navigator adapter on each refresh, so giving this field a new list changes what
     * the tabs show once the adapter is notified.
     */
    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()
    private val defaultTitles: MutableList<String> = mutableListOf(
        AppConstants.pendingIndex.toString(),
        AppConstants.pendingIndex.toString()
    )


    override fun getLayoutId(): Int = R.layout.activity_cash_coupon

    override fun getClassName(): String = getString(R.string.voucher)

    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(
        R.layout.activity_cash_coupon,
        viewModel
    ).also { it.addBindingParam(BR.viewModel, viewModel) }


    override fun initView() {
        // Passed unchanged to both fragments; it is null when the extra is absent.
        sourceFlag = intent.getStringExtra("flag")
        // Must be filled before initMagicIndicator, since the adapter's getCount uses titles.size;
        // the two entries line up with the two fragments added in initFragments.
        titles = listOf(
            getString(R.string.platform_coupon),
            getString(R.string.game_exclusive_coupon)
        ).toMutableList()
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CouponPackageVM::class.java)

        viewModel?.apply {
            // The safe call means no observer is registered if the LiveData is null; the observer
            // is tied to this activity's lifecycle.
            vouchersCountLiveData?.observe(this@CashCouponActivity) { bean ->
                Log.i("Alex.Rowe", "vouchersCount?.observe")

                // A null value keeps the current titles. For example, platformVoucherCount 3 and
                // gameVoucherCount 0 give the platform title followed by "(3)" and the game title
                // followed by "(0)".
                bean?.let {
                    titles = listOf(
                        "${getString(R.string.platform_coupon)}(${it.platformVoucherCount})",
                        "${getString(R.string.game_exclusive_coupon)}(${it.gameVoucherCount})"
                    ).toMutableList()
                    ((binding?.magicIndicator?.navigator) as CommonNavigator).adapter.notifyDataSetChanged()
                }
            }
        }
    }


    override fun loadData() {
        // Selects which label the primary text shows by comparing the cached discountPlan with
        // AppConstants.pendingIndex.
        if (SystemUserCache.getInstance()?.discountPlan == AppConstants.pendingIndex) {
            binding?.textPrimary?.text = getString(R.string.to_buy_card)
        } else {
            binding?.textPrimary?.text = getString(R.string.to_cash_card)
        }
        val params = PublicParamsUtils.buildRequestParams(this@CashCouponActivity)
        // The result comes back through vouchersCountLiveData, which initViewModel observes.
        viewModel?.voucherCount(params)
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.voucher, "#000000")
        binding?.actionBar?.setRightTitleResId(R.string.explain, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // Opens the web view activity by its class-name string, with the card intro URL and a
        // title as bundle extras.
        binding?.actionBar?.rightTitle?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", AppConstants.cardIntroUrl)
            bundle.putString("title", getString(R.string.description_card_voucher))
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                this@CashCouponActivity
            )
        }
    }

    private fun initFragments() {
        // Page 0 is the platform fragment and page 1 the game-exclusive one; this order must match
        // the order of titles.
        fragments.add(PlatformCouponFragment.factory.newInstance(sourceFlag))
        fragments.add(GameExclusiveCouponFragment.newInstance(sourceFlag))

        binding?.viewPager?.apply {
            // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
            // rebuild them.
            offscreenPageLimit = 2
            setupFragmentPager(supportFragmentManager, fragments)
        }
    }

    private fun initMagicIndicator() {

        navigator = CommonNavigator(this@CashCouponActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                // Reads titles at call time, so replacing the list and notifying changes the tab
                // count.
                override fun getCount(): Int = titles.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(1.6f)
                        setColors(Color.parseColor("#0089FF"))
                        // MODE_EXACTLY uses the fixed lineWidth below (20dp) rather than the title
                        // width, with a 3dp height.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        roundRadius = 10f
                        lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)

                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.run {
                        // index runs from 0 to getCount() - 1, so it always falls inside titles.
                        text = titles[index]
                        textSize = 14f
                        normalColor =
                            ContextCompat.getColor(
                                this@CashCouponActivity,
                                R.color.color_909090
                            )
                        selectedColor =
                            ContextCompat.getColor(this@CashCouponActivity, R.color.black)
                        paint.isFakeBoldText = true
                        // Tapping a tab moves the pager; the pager then updates the indicator
                        // through the ViewPagerHelper binding.
                        setOnClickListener {
                            binding?.viewPager?.currentItem = index
                        }
                    }
                    // The badge wrapper holds the coloured title; no badge is set here.
                    badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView

                    return badgePagerTitleView
                }
            }
            // Adjust mode spreads the tabs evenly across the strip's width.
            isAdjustMode = true
        }
        binding?.magicIndicator?.navigator = navigator
        // Sends the pager's scroll and selection events to the indicator, so swiping moves the
        // line and the title colours.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }
}

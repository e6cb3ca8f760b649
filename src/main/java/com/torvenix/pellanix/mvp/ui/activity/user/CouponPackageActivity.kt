package com.torvenix.pellanix.mvp.ui.activity.user

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityCouponPackageBinding
import com.torvenix.pellanix.usercenter.ui.fragment.cashflow.GameExclusiveCouponFragment
import com.torvenix.pellanix.usercenter.ui.fragment.cashflow.PlatformCouponFragment
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 卡券包: the user's vouchers in two pages (platform, game-exclusive) with their counts in the tab
 * titles; the two buttons buy a card and exchange a coupon (CouponPackageVM).
 */
class CouponPackageActivity : BmBaseActivity<ActivityCouponPackageBinding>() {

    private var viewModel: CouponPackageVM? = null
    private var titles: List<String> = emptyList()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_coupon_package

    override fun getClassName(): String = getString(R.string.voucher)

    override fun getDataBindingConfig(): DataBindingConfig? =
        DataBindingConfig(R.layout.activity_coupon_package, viewModel)
            .also { it.addBindingParam(BR.couponPackageVM, viewModel) }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CouponPackageVM::class.java)
    }

    override fun initView() {
        val flag = intent.getStringExtra("flag")
        viewModel?.flag?.value = flag
        titles = listOf(getString(R.string.platform_coupon), getString(R.string.game_exclusive_coupon))
        binding?.actionBar?.setMiddleTitleResId(R.string.voucher, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        fragments.add(PlatformCouponFragment.factory.newInstance(flag))
        fragments.add(GameExclusiveCouponFragment.newInstance(flag))
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.setupFragmentPager(supportFragmentManager, fragments)
        initMagicIndicator()
    }

    override fun loadData() {
        viewModel?.voucherCount(PublicParamsUtils.buildRequestParams(this))
    }

    override fun observe() {
        viewModel?.vouchersCountLiveData?.observe(this) { bean ->
            bean?.let {
                titles = listOf(
                    "${getString(R.string.platform_coupon)}(${it.platformVoucherCount})",
                    "${getString(R.string.game_exclusive_coupon)}(${it.gameVoucherCount})"
                )
                (binding?.magicIndicator?.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply { setColors(Color.parseColor("#0089FF")) }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = ContextCompat.getColor(this@CouponPackageActivity, R.color.color_909090)
                    selectedColor = ContextCompat.getColor(this@CouponPackageActivity, R.color.black)
                    setOnClickListener { binding?.viewPager?.currentItem = index }
                }
        }
        navigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }
}

package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import com.torvenix.accounttransaction.ui.fragment.AlreadyPurchasedFragment
import com.torvenix.accounttransaction.ui.fragment.FollowListFragment
import com.torvenix.accounttransaction.ui.fragment.InSaleFragment
import com.torvenix.accounttransaction.viewModel.TradingRedDotViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityMyTranscationLayoutBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * 我的交易：出售中的商品、已购买的小号、关注的商品三个分页，分页标题带未读数。
 * "follow" 为 true 时打开关注页。
 */
class BmMyTransactionActivity : BmBaseActivity<ActivityMyTranscationLayoutBinding>() {

    private var navigator: CommonNavigator? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private var titles: List<String> = emptyList()

    /** 每个分页的未读数，下标与分页一致 */
    private val badgeCounts = IntArray(3)
    private var redDotViewModel: TradingRedDotViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_my_transcation_layout

    override fun getClassName(): String = getString(R.string.mod_my_transaction)

    override fun initViewModel() {
        redDotViewModel = getActivityViewModel(TradingRedDotViewModel::class.java)
    }

    override fun initView() {
        titles = listOf(
            getString(R.string.mod_my_transaction_sell),
            getString(R.string.mod_my_transaction_bought),
            getString(R.string.mod_my_transaction_follow)
        )
        binding?.mActionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_my_transaction), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.tvBubbleView?.visibility = View.GONE
        fragments.add(InSaleFragment())
        fragments.add(AlreadyPurchasedFragment())
        fragments.add(FollowListFragment())
        binding?.mViewPager?.apply {
            offscreenPageLimit = fragments.size
            setupFragmentPager(supportFragmentManager, fragments)
        }
        initIndicator()
        if (intent.getBooleanExtra("follow", false)) {
            binding?.mViewPager?.currentItem = 2
        }
    }

    override fun loadData() {
        redDotViewModel?.getCommonTabBadgeRed()
    }

    override fun observe() {
        redDotViewModel?.commonTabRedDots?.observe(this) { list -> updateBadges(list) }
    }

    /** type 1、2、3 依次对应出售、购买、关注分页 */
    private fun updateBadges(list: List<TradingComTabRedDotBean>?) {
        badgeCounts.fill(0)
        list?.forEach { dot ->
            val index = dot.type - 1
            if (index in badgeCounts.indices) badgeCounts[index] = dot.num
        }
        navigator?.notifyDataSetChanged()
    }

    private fun initIndicator() {
        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgeTitleView = BadgePagerTitleView(context)
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 15f
                titleView.normalColor = Color.parseColor("#909090")
                titleView.selectedColor = Color.parseColor("#000000")
                titleView.setOnClickListener { binding?.mViewPager?.currentItem = index }
                badgeTitleView.setInnerPagerTitleView(titleView)
                val count = badgeCounts[index]
                if (count > 0) {
                    val badge = LayoutInflater.from(context)
                        .inflate(R.layout.simple_count_badge_rectangle_layout, null) as TextView
                    badge.text = if (count > 99) "99+" else count.toString()
                    badgeTitleView.badgeView = badge
                    badgeTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0))
                    badgeTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -7.0))
                    badgeTitleView.isAutoCancelBadge = false
                }
                return badgeTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#0089FF"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        navigator?.isAdjustMode = true
        binding?.tabIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.tabIndicator, binding?.mViewPager)
    }
}

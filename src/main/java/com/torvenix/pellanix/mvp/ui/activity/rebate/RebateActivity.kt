/*
 * A rebate screen with two tabs, "can apply" and "application record", backed by a ViewPager of
 * two fragments and a MagicIndicator tab strip. initView builds the fragments first, then the
 * navigator, then the action bar. The navigator's adapter reads titles and badgeCounts by tab
 * index, so the two lists must stay the same length. updateReceiveCount changes one badge entry
 * and calls notifyDataSetChanged, which rebuilds the title views. The help icon opens a dialog
 * whose confirm action tells the view model to stop reminding and refreshes the badge.
 */
package com.torvenix.pellanix.mvp.ui.activity.rebate

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.PageJumpUtil
import app.constants.AppConstants
import app.dialog2.MessageDialog2
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateBinding
import com.torvenix.pellanix.welfarecenter.ui.fragment.rebate.RebateApplyFragment
import com.torvenix.pellanix.welfarecenter.ui.fragment.rebate.RebateApplyRecordFragment
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyViewModel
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
 * 返利列表 or 申请列表
 */
class RebateActivity : BmBaseActivity<ActivityRebateBinding>() {
    private var navigator: CommonNavigator? = null
    /**
     * Badge text per tab, indexed like titles. updateReceiveCount overwrites the entry at
     * AppConstants.pendingIndex.
     */
    private var badgeCounts: MutableList<String> = mutableListOf(AppConstants.pendingIndex.toString(), AppConstants.pendingIndex.toString())
    private var titles: List<String> = ArrayList()
    private val fragments: MutableList<Fragment> by lazy {
        ArrayList()
    }
    /**
     * In this class the view model is used only for ignoreRemind in the help dialog.
     */
    private val viewModel by lazy {
        RebateApplyViewModel()
    }

    /**
     * 更新返利申请收到的申请
     */
    fun updateReceiveCount(receiveCount: Int) {
        // 红点
        if (receiveCount > 0) {
            // A positive count shows the help icon. Zero or below hides it.
            binding?.helpIcon?.visibility = View.VISIBLE
        } else {
            binding?.helpIcon?.visibility = View.GONE
        }
        // 可领取的数量
        badgeCounts[AppConstants.pendingIndex] = receiveCount.toString()
        // 通知改变文字
        navigator?.notifyDataSetChanged()
    }

    override fun getClassName(): String {
        return getString(R.string.bm_rebate_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rebate
    }

    override fun initView() {
        titles = listOf(getString(R.string.can_apply), getString(R.string.application_record)).toMutableList()
        // The pager is filled before the indicator is bound, so the starting page taken from the
        // intent can be applied to a pager that already has its pages.
        initFragments()
        initMagicIndicator()
        initActionBar()
    }

    override fun loadData() {
        // 帮助按钮
        binding?.helpIcon?.setThrottledClickListener{
            MessageDialog2.create(
                this,
                getString(R.string.warm_tips),
                getString(R.string.warm_tips_content),
                getString(R.string.warm_tips_content1)
            ) {
                // The confirm action hides the icon and then passes AppConstants.pendingIndex
                // through updateReceiveCount, which sets the icon's visibility again, rewrites the
                // badge text and redraws the titles.
                viewModel.ignoreRemind()
                binding?.helpIcon?.visibility = View.GONE
                updateReceiveCount(AppConstants.pendingIndex)
            }.show()
        }
    }

    // 顶部栏
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.bm_rebate_page), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setRightTitle(getString(R.string.rebate_guide))
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            rightTitle?.setOnClickListener {
                PageJumpUtil.openJumpUrl(
                    this@RebateActivity,
                    AppConstants.GUIDE_REBATES_URL,
                    1,
                    getString(R.string.rebate_guide)
                )
            }

        }
    }

    /**
     * 指示器列表界面
     */
    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // This is called for each tab index whenever the navigator rebuilds. The plain title
            // view is wrapped in a badge container so that a count can be attached.
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val pagerTitleView = BadgePagerTitleView(context)
                //内部PagerTitleView
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[i]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#909090")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#000000")
                // Tapping a title switches the pager to that tab. The indicator then follows
                // through the binding made below.
                colorTransitionPagerTitleView.setOnClickListener { binding?.viewPager?.currentItem = i }
                pagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView)
                // A badge is added only when the text is neither empty nor "0". For example, a
                // receive count of 3 shows "3", while 0 shows no badge.
                if (!TextUtils.isEmpty(badgeCounts[i])&& !TextUtils.equals("0", badgeCounts[i])) {
                    val badgeTextView: TextView = LayoutInflater.from(context)
                        .inflate(R.layout.simple_count_badge_rectangle_layout, null) as TextView
                    badgeTextView.text = badgeCounts[i]
                    pagerTitleView.badgeView = badgeTextView

                    // The negative offsets move the badge 3dp left of the title's right edge and
                    // 7dp above its top, so it overlaps the corner.
                    val xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0))
                    pagerTitleView.xBadgeRule = xBadgeRule
                    val yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -7.0))
                    pagerTitleView.yBadgeRule = yBadgeRule

                    // [可选]是否在选中后自动隐藏BadgeView
                    pagerTitleView.isAutoCancelBadge = false
                }

                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                indicator.setColors(Color.parseColor("#0089FF"))
                // MODE_EXACTLY keeps the underline at the fixed 20dp by 3dp size set below,
                // whatever the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10F
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        navigator?.isAdjustMode = true

        binding?.indicator?.navigator = navigator
        // This keeps the indicator in step with pager scrolls and page changes.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)
        if (null != intent) {
            // The starting tab comes from the string extra "indicatorIndex" and falls back to 0.
            // For example, "1" opens the application record tab.
            binding?.viewPager?.currentItem = TextFormatter.toIntOrDefault(intent.extras?.getString("indicatorIndex"),0)
        }
    }

    private fun initFragments() {
        val applyFragment = RebateApplyFragment()
        fragments.add(applyFragment)
        fragments.add(RebateApplyRecordFragment())
        binding?.viewPager?.apply {
            // With only two pages, a limit of 2 keeps both fragments alive while the user switches
            // tabs.
            offscreenPageLimit = 2
            setupFragmentPager(
                supportFragmentManager,
                fragments
            )
        }

    }
}

/*
 * Builds a three-page screen: initView fills titles, then sets up the action bar, the ViewPager of
 * fragments and a MagicIndicator tab strip bound to that pager. Titles, fragments and badgeCounts
 * share index order 0 to 2, so a title click or a swipe moves the tab and the page together. Each
 * posted ReceiveEvent stores its total as text in badgeCounts and asks the navigator to rebuild
 * its titles. The rebuild re-reads badgeCounts to decide which tabs show a badge. The action bar
 * setup registers this activity with EventBus, and onDestroy unregisters it.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.databinding.MyGiftActivityBinding
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftCanReceiveFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftRebateFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyGiftReceivedFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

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

class MyGiftActivity : BmBaseActivity<MyGiftActivityBinding>() {
    /**
     * Null until initView runs; the navigator adapter reads it for both the tab count and each
     * tab's text.
     */
    private var titles: List<String>? = null
    /**
     * Kept as a field so getReceiveCount can call notifyDataSetChanged on it after a badge count
     * changes.
     */
    private var navigator: CommonNavigator? = null

    // 各标签页角标显示的数量
    private val badgeCounts = mutableListOf("0", "0", "0")

    override fun getClassName(): String {
        return getString(R.string.my_gift)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_gift_activity
    }

    /**
     * titles must be assigned before initMagicIndicator runs, or the adapter would report a count
     * of 0 and build no tabs.
     */
    override fun initView() {
        titles = listOf(
                getString(R.string.can_receive),
                getString(R.string.been_received),
                getString(R.string.rebate_package)
        )
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    override fun loadData() {

    }

    private fun initActionBar() {
        // EventBus registration sits here, so getReceiveCount can be delivered from this point
        // until onDestroy.
        EventBus.getDefault().register(this)
        binding?.run {
            actionBar?.run {
                // 初始化title
                setMiddleTitleResId(R.string.my_gift, "#000000")
                setActionBarBackgroundColor("#ffffff")
                setBackBtnResource(R.drawable.back_black)
                backBtn?.setOnClickListener {
                    finish()
                }
            }
        }
    }

    private fun initFragments() {
        val fragments = ArrayList<Fragment>()
        fragments.add(MyGiftCanReceiveFragment())
        fragments.add(MyGiftReceivedFragment())
        fragments.add(MyGiftRebateFragment())

        val adapter = SectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(fragments)
        // With three pages and a limit of 3, every page stays within the limit of whichever page
        // is shown, so no fragment's view is destroyed by swiping.
        binding?.giftViewPager?.offscreenPageLimit = 3
        binding?.giftViewPager?.adapter = adapter


    }

    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Falls back to 0 tabs while titles is still null.
                return if (titles != null) titles!!.size else 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles?.get(index)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_323232)
                // A tap on a title changes the ViewPager page, and the bound indicator then
                // follows that page.
                simplePagerTitleView.setOnClickListener { selectPage(index) }

                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                // A badge is added only for a non-empty value other than "0". For example, a total
                // of 5 becomes "5" and shows a badge reading 5, while a total of 0 becomes "0" and
                // shows none.
                if (!TextUtils.isEmpty(badgeCounts[index]) && !TextUtils.equals("0", badgeCounts[index])) {
                    val layout = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    layout.text = badgeCounts[index]
                    layout.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    badgePagerTitleView.badgeView = layout
                    // Places the badge 1dp to the right of the title text's right edge. The next
                    // rule lifts it 5dp above the text's top.
                    badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1.0)))
                    badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0)))
                    // Keeps the badge visible after its tab is selected; otherwise selecting the
                    // tab would remove it.
                    badgePagerTitleView.isAutoCancelBadge = false
                }
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#0089FF"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }

            private fun selectPage(index: Int) {
                binding?.giftViewPager?.currentItem = index
            }
        }
        navigator?.isAdjustMode = true
        binding?.magicIndicatorGift?.setNavigator(navigator)
        // Links the pager's scroll and selection callbacks to the tab strip, so swipes move the
        // indicator line and the title colours.
        ViewPagerHelper.bind(binding?.magicIndicatorGift, binding?.giftViewPager)
    }

    /**
     * Precondition: receiveCount.index must be 0, 1 or 2, because badgeCounts has exactly three
     * entries; any other index throws IndexOutOfBoundsException.
     */
    @Subscribe
    fun getReceiveCount(receiveCount: ReceiveEvent) {
        badgeCounts[receiveCount.index] = receiveCount.total.toString()
        // Rebuilds every title view through getTitleView, which is how a changed count turns into
        // an added or updated badge.
        navigator?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initActionBar, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}

package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.ImageLoader2
import app.util3.SystemUserCache
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityPublishCollectEntity
import com.torvenix.community.bean.CommunityUserInfoEntity
import com.torvenix.community.bean.event.CommunityRefreshEvent
import com.torvenix.community.databinding.ActivityCommunityPersonalCenterBinding
import com.torvenix.community.ui.fragment.CommunityPersonalCenterResourceFragment
import com.torvenix.community.ui.fragment.PublishPostListFragment
import com.torvenix.community.ui.fragment.PublishReplyListFragment
import com.torvenix.community.vm.CommunityPersonalCenterVM
import com.torvenix.community.vm.CommunityPersonalPublishVM
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社区个人主页：头像、昵称、等级、勋章与发布统计，下方为帖子、回帖与资源三页；
 * 看自己的主页时可以装扮（勋章）。其他用户关闭公开时，回帖页不请求数据。
 */
class CommunityPersonalCenterActivity : BmBaseActivity<ActivityCommunityPersonalCenterBinding>() {

    private val viewModel by viewModels<CommunityPersonalCenterVM>()
    private val publishViewModel by viewModels<CommunityPersonalPublishVM>()

    private var userId = "0"
    private val titles = listOf("帖子", "回帖", "资源")
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_community_personal_center
    override fun getClassName(): String = "个人主页"

    /** 是否是当前登录用户自己的主页 */
    private fun isSelf(): Boolean = userId == SystemUserCache.getCurrentInstance()?.userId?.toString()

    override fun initView() {
        EventBus.getDefault().register(this)
        userId = intent.getStringExtra("userId")?.takeIf { it.isNotEmpty() && it != "null" } ?: "0"
        viewModel.userId = userId
        publishViewModel.userId = userId

        binding?.ivBlack?.setThrottledClickListener { finish() }
        binding?.ivPersonalDecoration?.visibility = if (isSelf()) View.VISIBLE else View.GONE
        binding?.ivPersonalDecoration?.setThrottledClickListener {
            CommunityPersonalDecorationActivity.startActivity(this, userId)
        }
        binding?.linearMedal?.setThrottledClickListener {
            CommunityPersonalDecorationActivity.startActivity(this, userId)
        }
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // The collapsed toolbar shows the small avatar and name once the header is fully out.
            val collapsed = appBarLayout.totalScrollRange != 0 && -verticalOffset >= appBarLayout.totalScrollRange
            binding?.ivToolUserIcon?.visibility = if (collapsed) View.VISIBLE else View.GONE
            binding?.tvToolUserName?.visibility = if (collapsed) View.VISIBLE else View.GONE
        })
    }

    override fun loadData() {
        viewModel.userInfoLiveData.observe(this) { showUserInfo(it) }
        viewModel.publishInfoLiveData.observe(this) { showPublishInfo(it) }
        viewModel.getUserInfo()
        viewModel.getPublishInfo()
        if (isSelf()) {
            initPages(true)
        } else {
            // Another user's replies are listed only when their privacy settings make them public.
            publishViewModel.otherPrivacySettings().observe(this) { settings ->
                initPages(settings == null || settings.publishComment == 1)
            }
        }
    }

    private fun initPages(showReplies: Boolean) {
        if (fragments.isNotEmpty()) return
        fragments.add(PublishPostListFragment.newInstance(userId))
        fragments.add(PublishReplyListFragment.newInstance(userId, showReplies))
        val wordCommand = intent.getStringExtra("extraUpWordCommand").orEmpty()
        fragments.add(CommunityPersonalCenterResourceFragment.create(userId, wordCommand))
        val pager = binding?.viewPager ?: return
        pager.offscreenPageLimit = fragments.size
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#323232")
                    setOnClickListener { pager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    roundRadius = 10f
                    setColors(Color.parseColor("#0089FF"))
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                }
            }
        }
        binding?.magicIndicator?.navigator = navigator
        // A resource word command opened from outside goes straight to the resource tab.
        if (wordCommand.isNotEmpty()) {
            pager.setCurrentItem(2, false)
        }
        // ViewPager2 reports its moves through a callback, which is relayed to the indicator.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding?.magicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }

    private fun showUserInfo(info: CommunityUserInfoEntity?) {
        info ?: return
        ImageLoader2.loadCircleImage(this, info.avatar, binding?.ivUserIcon)
        ImageLoader2.loadCircleImage(this, info.avatar, binding?.ivToolUserIcon)
        binding?.tvUserName?.text = info.nickName
        binding?.tvToolUserName?.text = info.nickName
        val vip = getVipDrawable(info.vipLevel)
        if (vip == null) {
            binding?.ivVipLevel?.visibility = View.GONE
        } else {
            binding?.ivVipLevel?.setImageDrawable(vip)
            binding?.ivVipLevel?.visibility = View.VISIBLE
        }
        binding?.tvLevel?.setGradeStyle(info.growthLevel)
        if (!info.backgroundImage.isNullOrEmpty()) {
            ImageLoader2.loadImage(this, info.backgroundImage, binding?.ivTopBg)
        }
        if (info.ipAddr.isNullOrEmpty()) {
            binding?.tvLocation?.visibility = View.GONE
        } else {
            binding?.tvLocation?.text = getString(R.string.ip_address, info.ipAddr)
            binding?.tvLocation?.visibility = View.VISIBLE
        }
        // Worn medals are listed in the header row; a user without medals hides the row.
        val medals = info.medalIconList
        binding?.layoutWearMedal?.removeAllViews()
        if (medals.isNullOrEmpty()) {
            binding?.linearMedal?.visibility = if (isSelf()) View.VISIBLE else View.GONE
        } else {
            binding?.linearMedal?.visibility = View.VISIBLE
            val size = (20 * resources.displayMetrics.density).toInt()
            medals.forEach { icon ->
                val image = androidx.appcompat.widget.AppCompatImageView(this)
                binding?.layoutWearMedal?.addView(image, size, size)
                ImageLoader2.loadCircleImage(this, icon, image)
            }
        }
    }

    private fun showPublishInfo(info: CommunityPublishCollectEntity?) {
        binding?.tvPostNum?.text = (info?.postNum ?: 0).toString()
        binding?.tvDiscussNum?.text = (info?.commentNum ?: 0).toString()
        binding?.tvLikeNum?.text = (info?.upvoteNum ?: 0).toString()
    }

    /**
     * 资源页的搜索框被点到时收起头部，让搜索框和结果留在键盘上方
     */
    fun onSearchEditTouched() {
        binding?.appBarLayout?.setExpanded(false, true)
    }

    /**
     * 装扮页保存勋章后刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommunityRefreshEvent) {
        viewModel.getUserInfo()
    }

    private fun getVipDrawable(level: Int): Drawable? {
        if (level in 1..9) {
            val labels = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9
            )
            return ContextCompat.getDrawable(this, labels[level - 1])
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object LAUNCHER {
        /**
         * userId 为 "null" 或空时按未登录处理，只显示空主页
         */
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, CommunityPersonalCenterActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the signed-in user's web-disk items as a five-tab pager, with a count badge on each tab.
 * initView first checks the login state and wires the buttons. It then calls initMagicIndicator,
 * which fills tabTitles, badgeCounts and tabFragments in the same index order and binds the tab
 * strip to the ViewPager. Badges 0, 1, 2 and 4 come from the view model's LiveData, while badge 3
 * is counted from local database rows by updateUploadingCount. One isEditMode flag is shared by
 * the edit button, tab clicks and page swipes. Tapping upload sets isRefreshPending, so the next
 * onResume refreshes every tab.
 */
package com.torvenix.zalroren.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.event.UpUpdateEvent
import com.torvenix.zalroren.databinding.ActivityMyWebdiskBinding
import com.torvenix.zalroren.ui.MainPickerActivity
import com.torvenix.zalroren.ui.fragment.MyWebDiskFragment
import com.torvenix.zalroren.ui.fragment.MyWebDiskUpdateFragment
import com.torvenix.zalroren.viewModel.UpCommonVM
import app.common.ActionTextBuilder
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.EventTracker
import app.common.MmkvStore
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.AntiAddictionDialog
import app.util3.SystemUserCache
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tabview.TabTextView

class MyWebDiskActivity : BmBaseActivity<ActivityMyWebdiskBinding>() {

    /**
     * Stays null until initViewModel assigns it, and every use goes through ?., so those calls do
     * nothing while it is null.
     */
    var viewModel: UpCommonVM? = null

    /**
     * Index-aligned with tabTitles and tabFragments; each string is drawn as that tab's badge, and
     * empty or "0" hides the badge.
     */
    private val badgeCounts: MutableList<String> by lazy { mutableListOf() }
    private val tabTitles: MutableList<String> by lazy { mutableListOf() }
    private val tabFragments: MutableList<Fragment> by lazy { mutableListOf() } // 五个 Fragment

    /**
     * Shared by the edit button, onTabClick and onPageSelected; the last two clear it and switch
     * every fragment out of edit mode.
     */
    private var isEditMode = false
    private var indicatorAdapter: CommonNavigatorAdapter? = null
    /**
     * Set just before the picker opens and cleared in onResume, which then reloads all tabs.
     */
    var isRefreshPending = false
    /**
     * Holds the last state passed to animateTopBar, so a repeated scroll direction starts no new
     * animation.
     */
    private var isTopBarHidden = false

    /**
     * The insertion order fixes the indices used elsewhere: 3 is the uploading tab written by
     * updateUploadingCount, and 0, 1, 2 and 4 are written by the LiveData observer in initView.
     */
    private fun initMagicIndicator() {
        // 添加 tab 标题和 badge 占位
        tabTitles.add("已通过"); badgeCounts.add("0")
        // The argument passed to newInstance equals the tab position (0, 1, 2 and 4), and slot 3
        // holds a different fragment type.
        tabFragments.add(MyWebDiskFragment.newInstance(0))

        tabTitles.add("待审核"); badgeCounts.add("0")
        tabFragments.add(MyWebDiskFragment.newInstance(1))

        tabTitles.add("未通过"); badgeCounts.add("0")
        tabFragments.add(MyWebDiskFragment.newInstance(2))

        tabTitles.add("上传中"); badgeCounts.add("0")
        tabFragments.add(MyWebDiskUpdateFragment())

        tabTitles.add("已分享"); badgeCounts.add("0")
        tabFragments.add(MyWebDiskFragment.newInstance(4))

        binding?.webdiskViewPager?.apply {
            // A limit of 5 with five pages keeps every fragment attached, so the loops that call
            // setEditorMode, setEditMode and refresh reach pages that are not on screen.
            offscreenPageLimit = 5
            setupFragmentPager(supportFragmentManager, tabFragments)
        }

        // Titles and badges are read from the lists each time a view is built, so changing
        // badgeCounts and then calling notifyDataSetChanged redraws the badges.
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.run {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    roundRadius = 10f
                    // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(ContextCompat.getColor(this@MyWebDiskActivity, R.color.main_color))
                }
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val titleView = BadgePagerTitleView(context)
                val titleText = TabTextView(context).apply {
                    text = tabTitles[position]
                    textSize = 14f
                    setNormalColor(ContextCompat.getColor(this@MyWebDiskActivity, R.color.color_909090))
                    setSelectedColor(ContextCompat.getColor(this@MyWebDiskActivity, R.color.color_000000))
                    paint.isFakeBoldText = true
                    // The click goes through onTabClick so that the event is logged and edit mode
                    // is left before the page changes.
                    setOnClickListener { v ->
                        onTabClick(this@MyWebDiskActivity, position, v)
                    }
                }
                titleView.innerPagerTitleView = titleText

                // 设置 Badge
                if (!TextUtils.isEmpty(badgeCounts[position]) && !TextUtils.equals("0", badgeCounts[position])) {
                    val badgeView = LayoutInflater.from(context)
                        .inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    badgeView.text = badgeCounts[position]
                    badgeView.setTextColor(ContextCompat.getColor(this@MyWebDiskActivity, R.color.color_909090))
                    titleView.badgeView = badgeView
                    // Places the bubble 2dp right of the text's right edge and 5dp above its top.
                    titleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 2.0))
                    titleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                    // Keeps the badge on screen after its tab is selected, so it changes only when
                    // the counts change.
                    titleView.isAutoCancelBadge = false
                }
                return titleView
            }
        }
        indicatorAdapter = adapter
        // Runs on swipes as well as on tab taps, so any page change shows the upload button again
        // and leaves edit mode, the same reset onTabClick does.
        binding?.webdiskViewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                if (binding?.addUpdate?.visibility == View.GONE) {
                    binding?.addUpdate?.visibility = View.VISIBLE
                }
                if (isEditMode) {
                    isEditMode = false
                    for (f in tabFragments) {
                        if (f is MyWebDiskFragment) {
                            f.setEditorMode(false)
                        } else if (f is MyWebDiskUpdateFragment) {
                            f.setEditMode(false)
                        }
                    }
                    binding?.tvEdit?.let {
                        it.text = getString(R.string.editor)
                        it.setTextColor(ContextCompat.getColor(this@MyWebDiskActivity, R.color.color_505050))
                    }
                }
            }
        })

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = adapter
        // Adjust mode spreads the five titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true)
        binding?.webdiskMagic?.navigator = commonNavigator
        // Draws dividers only between titles, inset 15dp from the top and bottom.
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator.titleContainer.dividerPadding = UIUtil.dip2px(this, 15.0)

        // Forwards the pager's scroll and selection to the indicator, so the line follows swipes.
        ViewPagerHelper.bind(binding?.webdiskMagic, binding?.webdiskViewPager)

        // Sets the uploading badge from the database once the lists exist; before this, the size
        // guard in updateUploadingCount ignores calls.
        updateUploadingCount()
    }

    /**
     * Logs the tapped title, resets edit mode, then moves the pager. When onPageSelected fires
     * afterwards, isEditMode is already false, so the fragments are not reset twice.
     */
    private fun onTabClick(activity: MyWebDiskActivity, position: Int, view: View) {
        EventTracker.helper.onEventWithValue(activity, "我的网盘_切换页点击", tabTitles.get(position))
        if (activity.binding?.addUpdate?.visibility == View.GONE) {
            activity.binding?.addUpdate?.visibility = View.VISIBLE
        }
        if (activity.isEditMode) {
            activity.isEditMode = false
            for (f in activity.tabFragments) {
                if (f is MyWebDiskFragment) {
                    f.setEditorMode(false)
                } else if (f is MyWebDiskUpdateFragment) {
                    f.setEditMode(false)
                }
            }
            activity.binding?.tvEdit?.let {
                it.text = activity.getString(R.string.editor)
                it.setTextColor(ContextCompat.getColor(activity, R.color.color_505050))
            }
        }
        activity.binding?.webdiskViewPager?.setCurrentItem(position)
    }

    /**
     * A positive dy slides addUpdate 40dp to the right over 200ms, and zero or a negative dy
     * slides it back. The flag changes only after the null check, so a missing view leaves the
     * state untouched.
     */
    fun animateTopBar(dy: Int) {
        val hide = dy > 0
        if (isTopBarHidden == hide) return
        val title = binding?.addUpdate ?: return
        isTopBarHidden = hide
        val targetTranslationX = DimenUtils.instance.dpToPxFloat(this, 40f)
        val translateAnim = if (hide) {
            ObjectAnimator.ofFloat(title, "translationX", 0f, targetTranslationX)
        } else {
            ObjectAnimator.ofFloat(title, "translationX", targetTranslationX, 0f)
        }
        translateAnim.duration = 200
        translateAnim.start()
    }

    /**
     * Reloads the counts and refreshes each status list. Passing true skips reloading the
     * uploading fragment, and with the default false every fragment reloads.
     */
    fun refreshAll(bool: Boolean = false) {
        viewModel?.getWebDiskNumber(this)
        for (f in tabFragments) {
            if (f is MyWebDiskFragment) {
                f.refresh()
            } else if (f is MyWebDiskUpdateFragment && !bool) {
                f.reloadInBackground()
            }
        }
    }



    /**
     * Reloads only the badge counts, whose result arrives through the LiveData observer registered
     * in initView.
     */
    fun loadWebDiskInfo() { viewModel?.getWebDiskNumber(this) }

    /**
     * With no argument, the badge becomes the number of local rows whose UserId equals the current
     * user's id, so two rows give "2". In both branches the write happens only after
     * initMagicIndicator has filled all five slots.
     */
    fun updateUploadingCount(number: String? = null) {
        if (number == null) {
            // 未传入数量时，以本地数据库中当前用户的上传记录数为准
            val count = SyvimexDBManager.getInstance().getDaoSession()
                .appWebDiskInfoDao.queryBuilder()
                .where(AppWebDiskInfoDao.Properties.UserId.eq(SystemUserCache.getSystemUser()?.userId))
                .list()?.size ?: 0
            if (badgeCounts.size >= 5) {
                badgeCounts[3] = count.toString()
                indicatorAdapter?.notifyDataSetChanged()
            }
        } else {
            if (badgeCounts.size >= 5) {
                badgeCounts[3] = number
                indicatorAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getClassName(): String = "我的网盘"
    override fun getLayoutId(): Int? = R.layout.activity_my_webdisk
    /**
     * A logged-out cached user finishes the screen before any setup. A null user skips this check
     * and continues.
     */
    override fun initView() {
        val user = SystemUserCache.getSystemUser();
        if (user != null && !user.loginStatus) {
            finish()
            ToastUtils.showToastWithAppContext("请先登录")
            return
        }
        // EventBus throws when the same subscriber registers twice, so registration runs only if
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding?.addUpdate?.setOnClickListener { onUploadClick(it) }

        binding?.ibBack?.setThrottledClickListener { finish() }
        binding?.tvTitle?.text = "我的网盘"

        binding?.tvEdit?.text = getString(R.string.editor)
        binding?.tvEdit?.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
        // Toggles edit mode and hides the upload button while editing. Only the visible fragment
        // is told; the others are reset when the page changes.
        binding?.tvEdit?.setThrottledClickListener {
            isEditMode = !isEditMode
            if (isEditMode) {
                binding?.tvEdit?.text = getString(R.string.__picker_done)
                binding?.tvEdit?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                binding?.addUpdate?.visibility = View.GONE
            } else {
                binding?.tvEdit?.text = getString(R.string.editor)
                binding?.tvEdit?.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
                binding?.addUpdate?.visibility = View.VISIBLE
            }
            // Falls back to tab 0 when the pager is unavailable.
            val currentFragment = tabFragments[binding?.webdiskViewPager?.currentItem ?:0]
            if (currentFragment is MyWebDiskFragment) {
                currentFragment.setEditorMode(isEditMode)
            }  else  if (currentFragment is MyWebDiskUpdateFragment) {
                currentFragment.setEditMode(isEditMode)
            }
        }
        binding?.ivCloudStorage?.setThrottledClickListener {
            startActivity(Intent(this, ZalroRenStorageActivity::class.java))
        }
        // Has to run before the observer below, which writes indices 0 to 4 of badgeCounts and
        // would go out of bounds on the empty list.
        initMagicIndicator()

        // Observed with the activity as lifecycle owner; a null bean leaves the badges unchanged.
        // Index 3 is left to updateUploadingCount.
        viewModel?.getWebDiskLiveData()?.observe(this) { bean ->
            bean?.let {
                badgeCounts[0] = it.approve.toString()
                badgeCounts[1] = it.beReviewed.toString()
                badgeCounts[2] = it.fail.toString()
                badgeCounts[4] = it.share.toString()
                indicatorAdapter?.notifyDataSetChanged()
            }
        }
        viewModel?.getWebDiskNumber(this)
        // When a value is stored under this key, it is shown as clickable text in intentText.
        val str = MmkvStore.instance.getString("webdisk_share_intent")
        if (!TextUtils.isEmpty(str)) {
            ActionTextBuilder.setClickableContent(
                this,
                str,
                binding?.intentText
            )
        }
    }
    /**
     * Stops if logoutIfInvalid returns true. A user whose realNameAuthentication is 1 goes to the
     * picker, and any other case gets the verification dialog.
     */
    private fun onUploadClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        val userTemp = SystemUserCache.getSystemUser()
        if (userTemp != null && userTemp.realNameAuthentication == 1) {
            // Set before leaving the screen, so returning from the picker triggers refreshAll in
            // onResume.
            isRefreshPending = true
            val intent = Intent(this, MainPickerActivity::class.java)
            startActivity(intent)
            return
        }
        // The callback opens the verification screen by class name, passing a bundle whose
        // authentication type falls back to AppConstants.pendingIndex when no stored value exists.
        val dialog = AntiAddictionDialog.create(this, 1).apply {
            setTitleText(getString(R.string.apk_real_name_prompt))
            setContentText(getString(R.string.cloud_real_name_tip))
            setRealNameText(getString(R.string.apk_go_real_name_authentication))
            realNameCallback = {
                // 创建Bundle对象，用于存放需要传递的数据
                val bundle = Bundle().apply {
                    // 设置模块代码
                    putString("moduleCode", "common_real_name_type")
                    // 设置认证类型，默认值为AppConstants.pendingIndex
                    putInt(
                        "authentication_type",
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                            ?: AppConstants.pendingIndex
                    )
                    // 设置游戏实名标识
                    putBoolean("stand_alone_game_real_name", true)
                }

                // 调用ActivityLauncher工具类的方法，启动实名认证页面
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                    this@MyWebDiskActivity
                )
            }
        }
        dialog.show()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(UpCommonVM::class.java)
    }

    override fun loadData() {
        EventTracker.helper.onEvent(this, "我的_我的网盘点击")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddEvent(event: UpUpdateEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the pending flag once, so plain resumes such as returning from the storage screen do
     * not reload the tabs.
     */
    override fun onResume() {
        super.onResume()
        if (isRefreshPending) {
            isRefreshPending = false
            refreshAll()
        }
    }
}

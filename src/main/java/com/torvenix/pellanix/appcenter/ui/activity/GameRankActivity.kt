/*
 * Shows a ranking screen: a ViewPager of list fragments driven by a tab strip of radio buttons
 * laid out in three rows and built from indicator data. initView reads the page code and starting
 * index from the intent, makes the pager and the radio group follow each other, registers the
 * loading wrapper, then observes the view model's tab list; each emission goes through
 * bindIndicator, which rebuilds titles, buttons and fragments. Each radio button's id is set to
 * its tab index, so a checked id doubles as a pager position. EventBus events refresh the download
 * red dot or reload the tabs, and onDestroy undoes the registration made in initView.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.callback.LoadingCallback
import app.common.EventTracker
import app.common2.StatusBarUtils
import app.constants.AppConstants
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import app.util3.TextFormatter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityGameRankBinding
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.pellanix.appcenter.vm.AppCommonIndicatorVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameRankActivity : BmBaseActivity<ActivityGameRankBinding>() {

    var viewModel: AppCommonIndicatorVM? = null
    /**
     * Tab to open after binding; parsed from a string extra and applied only when it is above 0
     * and below the number of titles.
     */
    private var currentIndex = 0
    private var loadService: LoadService<*>? = null
    /**
     * Placeholder until initView replaces it with the intent extra or "top"; it is sent both to
     * the view model request and to every fragment bundle.
     */
    private var pageCode = "pageCode"
    var titles: MutableList<String> = mutableListOf()
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int? = R.layout.activity_game_rank
    override fun getClassName(): String = getString(R.string.bm_game_rank)
    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonIndicatorVM::class.java)
    }

    override fun loadData() {
    }

    override fun initView() {
        initDownStatus()
        // A missing extra falls back to "top", so the request in registerLoadSir is skipped only
        // if an empty string is passed explicitly.
        pageCode = intent?.getStringExtra("pageCode") ?: "top"
        currentIndex = TextFormatter.parseIntOrDefault(intent?.getStringExtra("currentIndex"), 0)

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps a pager position back to its button: positions below fourMode3 use the first
            // row, positions below eightCount use the row at currentMode with fourMode3
            // subtracted, and the rest use the row at minVersion with eightCount subtracted. This
            // must match the row split in bindIndicator.
            override fun onPageSelected(position: Int) {
                if (position < AppConstants.fourMode3) {
                    ((binding?.radioGroup?.getChildAt(0) as? LinearLayout)?.getChildAt(position) as? RadioButton)?.setChecked(
                        true
                    )
                } else if (position < AppConstants.eightCount) {
                    ((binding?.radioGroup?.getChildAt(AppConstants.currentMode) as? LinearLayout)?.getChildAt(position - AppConstants.fourMode3) as? RadioButton)?.setChecked(
                        true
                    )
                } else {
                    ((binding?.radioGroup?.getChildAt(AppConstants.minVersion) as? LinearLayout)?.getChildAt(position - AppConstants.eightCount) as? RadioButton)?.setChecked(
                        true
                    )
                }
            }
        })
        // checkedId is used directly as a page index, which works only because bindIndicator sets
        // each button's id to its tab index.
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            binding?.viewPager?.setCurrentItem(checkedId)
            EventTracker.helper.onEventWithValue(this, "榜单_tab切换", (findViewById<View>(checkedId) as? RadioButton)?.text.toString())
        }
        binding?.linearSearch?.setThrottledClickListener{
            startActivity(Intent(this@GameRankActivity, BmSearchActivity::class.java))
        }
        binding?.downloadButton?.setThrottledClickListener{
            startActivity(Intent(this@GameRankActivity, DownloadManagerActivity::class.java))
        }
        binding?.backButton?.setThrottledClickListener{
            finish()
        }
        // Registered before observing, so loadService already exists when the first result reaches
        // bindIndicator and calls showSuccess.
        registerLoadSir()
        viewModel?.getTabIndicatorList(pageCode)?.observe(this) { data ->
            bindIndicator(data)
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Rebuilds the tabs from scratch on every call. A null result or empty templates produce eight
     * fixed titles; otherwise only the first twelve names of the first template (indexes 0 to 11)
     * are used.
     */
    private fun bindIndicator(it: BmIndicatorEntity?) {
        loadService?.showSuccess()
        titles.clear()
        fragments.clear()
        // In the fallback case there is no template data, so each fragment bundle carries only
        // "code" set to "tabTop".
        if (it == null || ObjectUtils.isEmpty(it.templates)) {
            titles.add("BT榜")
            titles.add("BT新游榜")
            titles.add("MOD榜")
            titles.add("MOD新游榜")
            titles.add("网游榜")
            titles.add("精品单机榜")
            titles.add("加速榜")
            titles.add("分享存档榜")
        } else {
            val dataList: List<BmIndicatorChildEntity>? = it.templates?.get(0)?.data
            dataList?.forEachIndexed { index, data ->
                if (index <= 11) {
                    titles.add(data.name ?: "")
                }
            }
        }
        // 动态生成tabLayout
        if (titles.isNotEmpty()) {
            var firstLine: LinearLayout? = null
            var secondLine: LinearLayout? = null
            var thirdLine: LinearLayout? = null
            titles.forEachIndexed { index, title ->
                if (index <= 11) {
                    when {
                        // Each row is fetched and made visible once, on the first title that falls
                        // into it. For example, a title at index eightCount lands in child 0 of
                        // the minVersion row.
                        index < AppConstants.fourMode3 -> {
                            if (firstLine == null) {
                                firstLine = binding?.radioGroup?.getChildAt(0) as? LinearLayout
                                firstLine?.isVisible = true
                            }
                            (firstLine?.getChildAt(index) as? RadioButton)?.apply {
                                // This id is the value the radio group listener passes to
                                // setCurrentItem.
                                id = index
                                visibility = View.VISIBLE
                                text = title
                                if (index == 0) {
                                    // Checking the first button also fires the group listener,
                                    // which moves the pager to page 0.
                                    isChecked = true
                                }
                            }
                        }

                        index < AppConstants.eightCount -> {
                            if (secondLine == null) {
                                secondLine = binding?.radioGroup?.getChildAt(AppConstants.currentMode) as? LinearLayout
                                secondLine?.isVisible = true
                            }
                            (secondLine?.getChildAt(index - AppConstants.fourMode3) as? RadioButton)?.apply {
                                id = index
                                visibility = View.VISIBLE
                                text = title
                            }
                        }

                        else -> {
                            if (thirdLine == null) {
                                thirdLine = binding?.radioGroup?.getChildAt(AppConstants.minVersion) as? LinearLayout
                                thirdLine?.isVisible = true
                            }
                            (thirdLine?.getChildAt(index - AppConstants.eightCount) as? RadioButton)?.apply {
                                id = index
                                visibility = View.VISIBLE
                                text = title
                            }
                        }
                    }

                    val bundle = Bundle()
                    // Looks up template data by the same index as the title, so the title list and
                    // the first template's data list stay aligned.
                    it?.templates?.firstOrNull()?.data?.get(index)?.apply {
                        bundle.putString("pageCode", pageCode)
                        bundle.putInt("manage_dataid", dataId)
                        bundle.putString("jump_common_list_filter", filter)
                        bundle.putString("tdCodeName", "榜单")
                        bundle.putString("tab_name", "榜单_$title")
                    }
                    bundle.putString("code", it?.templates?.firstOrNull()?.code ?: "tabTop")
                    fragments.add(AppCommonListFragment.newInstance(bundle))
                }
            }
        }
        // Fragments are created in title order, so page n matches the button whose id is n.
        binding?.viewPager?.setupFragmentPager(supportFragmentManager, fragments)
        // Sets the offscreen limit to the tab count so the pager keeps every page alive instead of
        // recreating it on swipe.
        binding?.viewPager?.setOffscreenPageLimit(titles.size)
        // Index 0 is skipped because checking the first button has already selected it.
        if (currentIndex > 0 && currentIndex < titles.size) {
            binding?.viewPager?.setCurrentItem(currentIndex)
            findViewById<View>(currentIndex) as? RadioButton
        }

    }

    private fun registerLoadSir() {
        // The reload callback shows the loading state and asks the view model again, unless
        // pageCode is empty.
        loadService = LoadSir.getDefault().register(binding?.viewPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            if (TextUtils.isEmpty(pageCode)) {
                return@register
            }
            viewModel?.getTabIndicatorList(pageCode)?.observe(this) { data ->
                bindIndicator(data)
            }
        }
    }

    /**
     * Delivered on the main thread because it updates the red dot view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    // 更新下载状态
    private fun initDownStatus() {
       // Passes only the red dot view and null for the other three arguments.
       DownloadStateHelper.refreshDownloadViews(null, null, binding?.downloadRedPoint, null)
    }

    /**
     * Without a thread mode, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }

    /**
     * Hides the radio group rows at pendingIndex and currentMode, then requests the tab list
     * again; bindIndicator makes rows visible again only for the titles that fill them.
     */
    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        (binding?.radioGroup?.getChildAt(AppConstants.pendingIndex) as? LinearLayout)?.isVisible = false
        (binding?.radioGroup?.getChildAt(AppConstants.currentMode) as? LinearLayout)?.isVisible = false
        viewModel?.getTabIndicatorList(pageCode)?.observe(this) { data ->
            bindIndicator(data)
        }
    }

    override fun setStatusColor() {
        // 将状态栏设置为透明色
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtils.setStatusBarColor(this, 0, 0)
            StatusBarUtils.setDarkText(this, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so this finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

}

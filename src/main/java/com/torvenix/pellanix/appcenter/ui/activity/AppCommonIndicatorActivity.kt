/*
 * Hosts a tabbed screen in which a magic-indicator tab strip is bound to a ViewPager of fragments.
 * initView reads the intent extras and picks one of three tab sources: a parcelled entity, a
 * tag-list request or a tab-indicator request. buildTabs and handleTagList append fragments to the
 * shared fragments list. After that, the pager adapter, the indicator adapter and currentTabIndex
 * are updated in that order, so titles and pages line up. A LoadSir service wrapped around the
 * pager shows loading, empty, error or no-network states, and its reload listener repeats the
 * request. EventBus events refresh the download button in the action bar.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityCommonIndicatorBinding
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonInsicatorTwoFragment
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.pellanix.appcenter.vm.AppCommonIndicatorVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ChannelUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.info.AppDeleteEvent
import app.info.CategoryRefreshEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import app.util3.NetworkUtils
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.DownloadEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.ThreadMode
import app.listener.NoDoubleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.util.ArrayList
import java.util.Random

class AppCommonIndicatorActivity : BmBaseActivity<ActivityCommonIndicatorBinding>() {

    /**
     * Set in initViewModel. Every request goes through a safe call, so nothing is requested while
     * this is null.
     */
    private var viewModel: AppCommonIndicatorVM? = null
    private var indicatorAdapter: IndicatorPagerAdapter? = null
    private var pagerAdapter: SectionsPagerAdapter? = null
    private var navigator: CommonNavigator? = null

    private var title: String? = null
    private var isModePage: Boolean? = null
    private var loadService: LoadService<*>? = null
    /**
     * Page selected after the tabs are built. It comes from the "code" extra, or from the leaf
     * entry whose name matches selectSelling.
     */
    private var currentTabIndex = 0
    private var selectSelling: String? = null
    private var statTitle: String? = null
    /**
     * True only for the channel and title pair that computeGmMode checks. In that mode the
     * indicator and bottom line are hidden, and "GM助手版" groups are skipped.
     */
    private var isGmGameMode = false

    /**
     * Every tab builder appends to this list, and the same list is handed to pagerAdapter after
     * each build.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Replaced in initView by the "pageCode" extra, or by an empty string when that extra is
     * missing.
     */
    private var pageCode: String = "pageCode"
    private val shareKeyword = "分享"
    /**
     * Holds six entries, which matches the bound passed to Random.nextInt in randomSearchHint.
     */
    private val searchHints = arrayOf("僵尸", "奥特曼", "火柴人", "三国", "西游", "神奇宝贝")

    /**
     * Kotlin string concatenation turns a null title into the text "null", followed by the suffix.
     */
    override fun getClassName(): String = title + "列表页"

    override fun getLayoutId(): Int = R.layout.activity_common_indicator

    override fun initView() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        intent.extras

        pageCode = intent?.getStringExtra("pageCode") ?: ""
        title = intent?.getStringExtra("title")
        isModePage = intent?.getBooleanExtra("jump_ismode_page", false)
        selectSelling = intent?.getStringExtra("selectSelling")

        // Must run after title is read, because the GM check compares title.
        computeGmMode()

        navigator = CommonNavigator(this)
        indicatorAdapter = IndicatorPagerAdapter()
        navigator?.setAdapter(indicatorAdapter)

        binding?.miMagicIndicator?.navigator = navigator

        val titleLayout = navigator?.titleContainer
        // Draws dividers only between titles, never before the first or after the last.
        titleLayout?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleLayout?.dividerPadding = DimenUtils.dpToPx(this, 15f)

        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        binding?.vpFragmentContainer?.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // recreated on every swipe.
        binding?.vpFragmentContainer?.offscreenPageLimit = 3

        // Links the pager's scroll and selection to the indicator, so the line and title colours
        // follow swipes.
        ViewPagerHelper.bind(binding?.miMagicIndicator, binding?.vpFragmentContainer)

        // Must run before any branch below, because each branch shows a state through loadService.
        initLoadService()

        // With no page code, the tabs come straight from the "listarry" parcel and no network
        // request is made.
        if (TextUtils.isEmpty(pageCode)) {
            val entities = intent?.getParcelableExtra<BmIndicatorChildEntity>("listarry")
            if (ObjectUtils.isNotEmpty(entities)) {
                // Makes pageCode non-empty, so the early return in the reload listener no longer
                // applies.
                pageCode = "pageCode"
                binding?.miMagicIndicator?.setVisibility(View.VISIBLE)
                currentTabIndex = intent?.getIntExtra("code", 0) ?: 0
                statTitle = title
                // Passes null for entity, so leaf fragments get no template code or filterRule.
                entities?.subTab?.let { buildTabs(it, null) }
                loadService?.showSuccess()
                // Fragments are handed over before the titles are updated, and the current item is
                // set last. Both adapters are then filled before selection.
                pagerAdapter?.setFragments(fragments)
                indicatorAdapter?.updateTabs(entities?.subTab)
                binding?.vpFragmentContainer?.setCurrentItem(currentTabIndex)
            } else {
                loadService?.showCallback(ErrorCallback2::class.java)
            }
        } else {
            // "tagname" pages build their tabs from the tag list for the id in "manage_dataid".
            if ("tagname" == pageCode) {
                val dataid = intent?.getIntExtra("manage_dataid", 0)
                if (dataid != null) {
                    viewModel?.getTagsList(this, dataid)
                        ?.observe(this) { tagListEntities ->
                            if (tagListEntities != null) {
                                handleTagList(tagListEntities)
                            }
                        }
                }
            } else {
                // Any other page code requests the indicator tree for that code. handleEntity
                // turns the result into tabs or into a state page.
                viewModel?.getTabIndicatorList(pageCode)?.observe(this) { entity ->
                    handleEntity(entity)
                }
            }
        }

        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { v -> finish() }
        binding?.actionBar?.setMiddleTitleWithColor(title, R.color.black_000000)

        // Titles containing "MOD" get a download button plus a search button. Titles containing
        // the share keyword get a text button. All other titles get only the download button.
        if (title?.contains("MOD") == true) {
            binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
            binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    this@AppCommonIndicatorActivity.startActivity(
                        Intent(
                            this@AppCommonIndicatorActivity,
                            DownloadManagerActivity::class.java
                        )
                    )
                }
            })
            initDownStatus()
            binding?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
            // Logs the search click, then opens search with one of the six hints, picked at
            // random.
            binding?.actionBar?.rightBtn2?.setOnClickListener { v ->
                EventTracker.helper.sendEventWithValue(this, "MOD管理器_搜索", "搜索框搜索")
                startActivity(
                    Intent(
                        this@AppCommonIndicatorActivity,
                        BmSearchActivity::class.java
                    ).putExtra("hintString", randomSearchHint())
                )
            }
        } else if (title?.contains(shareKeyword
            ) == true) {
            binding?.actionBar?.setRightTitle(this.getString(R.string.i_want_share))
            binding?.actionBar?.rightTitle?.setOnClickListener { v ->
                val intent =
                    Intent(this@AppCommonIndicatorActivity, SharingApplicationActivity::class.java)
                // The target activity receives the extra "sign" with the value "delete".
                intent.putExtra("sign", "delete")
                startActivity(intent)
                EventTracker.helper.sendEventWithValue(
                    this,
                    "玩家分享",
                    this.getString(R.string.i_want_share)
                )
            }
        } else {
            binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
            binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    this@AppCommonIndicatorActivity.startActivity(
                        Intent(
                            this@AppCommonIndicatorActivity,
                            DownloadManagerActivity::class.java
                        )
                    )
                }
            })
            initDownStatus()
        }
    }

    private fun initDownStatus() {
        // Redraws the download button state in the action bar. The event handlers at the end call
        // this too.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonIndicatorVM::class.java)
    }

    override fun loadData() {}

    private fun initLoadService() {
        // Registers on the pager, so the state pages cover only the pager area and not the action
        // bar or indicator.
        loadService =
            LoadSir.getDefault().register(
                binding?.vpFragmentContainer,
                Callback.OnReloadListener {
                    // Loading is shown first. When pageCode is empty, the listener returns with
                    // the loading page still showing, because there is nothing to request.
                    loadService?.showCallback(LoadingCallback::class.java)
                    if (TextUtils.isEmpty(pageCode)) return@OnReloadListener
                    if ("tagname" == pageCode) {
                        val dataid = intent.getIntExtra("manage_dataid", 0)
                        viewModel?.getTagsList(this, dataid)
                            ?.observe(this) { tagListEntities ->
                                if (tagListEntities != null) {
                                    handleTagList(tagListEntities)
                                }
                            }
                    } else {
                        viewModel?.getTabIndicatorList(pageCode)?.observe(
                            this
                        ) { entity -> handleEntity(entity) }
                    }
                })
    }

    /**
     * Turns one level of tab entries into fragments. Entries that carry their own subTab list
     * become AppCommonInsicatorTwoFragment and pass that sub-list on. Leaf entries become
     * AppCommonListFragment, with extras that depend on pageCode. Example: statTitle "MOD" and
     * entry name "热门" give tab_name "MOD_热门". Fragments are appended, never cleared.
     */
    fun buildTabs(
        bmIndicatorListEntities: List<BmIndicatorChildEntity?>,
        entity: BmIndicatorEntity?
    ) {
        for (i in 0 until bmIndicatorListEntities.size) {
            val bundle = Bundle()

            if (ObjectUtils.isNotEmpty(bmIndicatorListEntities[i]?.subTab)) {

                if (isGmGameMode) {
                    if (!TextUtils.isEmpty(bmIndicatorListEntities[i]?.name) && TextUtils.equals(
                            "GM助手版",
                            bmIndicatorListEntities[i]?.name
                        )
                    ) {
                        // In GM mode this group gets no fragment at all, but the entry still stays
                        // in the list that the caller passes to updateTabs.
                        continue
                    }
                    bundle.putString("tdCodeName", statTitle)
                    bundle.putString("tab_name", statTitle + "_" + bmIndicatorListEntities[i]?.name)
                    bundle.putString("code", bmIndicatorListEntities[i]?.code)
                    bundle.putParcelableArrayList(
                        "jump_tab_commoninsicator", bmIndicatorListEntities[i]?.subTab as ArrayList<BmIndicatorChildEntity>?
                    )
                    isModePage?.let { bundle.putBoolean("jump_ismode_page", it) }
                    fragments.add(AppCommonInsicatorTwoFragment.newInstance(bundle))

                } else {
                    bundle.putString("tdCodeName", statTitle)
                    bundle.putString("tab_name", statTitle + "_" + bmIndicatorListEntities[i]?.name)
                    bundle.putString("code", bmIndicatorListEntities[i]?.code)
                    bundle.putParcelableArrayList(
                        "jump_tab_commoninsicator", bmIndicatorListEntities[i]?.subTab as ArrayList<BmIndicatorChildEntity>?
                    )
                    isModePage?.let { bundle.putBoolean("jump_ismode_page", it) }
                    fragments.add(AppCommonInsicatorTwoFragment.newInstance(bundle))
                }

            } else {
                if (isGmGameMode) {
                    // Line visibility is set again for each leaf entry, so the last leaf processed
                    // decides it. In practice every leaf sets the same value.
                    binding?.lineBottom?.visibility = View.GONE
                } else {
                    binding?.lineBottom?.visibility = View.VISIBLE
                }

                if ("kaifu" == pageCode) {
                    // For "kaifu" the entry's targetId is passed as the list keyword, instead of a
                    // dataId and filter.
                    bundle.putString("jump_common_list_keyword", bmIndicatorListEntities[i]?.targetId)
                    bundle.putString("jump_common_ohter_list_http", "kaifu")
                } else if ("share" == pageCode) {
                    bmIndicatorListEntities[i]?.let { bundle.putInt("manage_dataid", it.dataId) }
                    bundle.putString("jump_common_list_filter", bmIndicatorListEntities[i]?.filter)
                    bundle.putString("jump_common_ohter_list_http", "shareapp")
                } else {
                    bmIndicatorListEntities[i]?.let { bundle.putInt("manage_dataid", it.dataId) }
                    bundle.putString("jump_common_list_filter", bmIndicatorListEntities[i]?.filter)
                }

                bundle.putString("tdCodeName", statTitle)
                bundle.putString("tab_name", statTitle + "_" + bmIndicatorListEntities[i]?.name)

                if (entity != null) {
                    // Only the first template is read. If templates is null, both extras are
                    // written as null, or as the text "null" for filterRule.
                    bundle.putString("code", entity.templates?.get(0)?.code)
                    bundle.putString("filterRule", entity.templates?.get(0)?.filterRule.toString())
                }

                if (!TextUtils.isEmpty(selectSelling) && selectSelling == bmIndicatorListEntities[i]?.name) {
                    // i is the position in the input list. This changes the page selected later,
                    // once handleEntity or initView calls setCurrentItem.
                    currentTabIndex = i
                }

                fragments.add(AppCommonListFragment.newInstance(bundle))
            }
        }
    }

    fun randomSearchHint(): String {
        // Returns 0 to 5, so every index falls inside searchHints.
        val i = Random().nextInt(6)
        return searchHints[i]
    }

    /**
     * Decides between building tabs and showing a state page. A non-empty templates list leads to
     * tabs. Otherwise, with network, an empty non-null templates list shows Empty, and a null
     * entity or null templates shows Error. Without network, NoNetwork is shown.
     */
    fun handleEntity(entity: BmIndicatorEntity?) {
        // Returns early if the load service has not been created, so no UI is touched.
        if (loadService == null)
            return
        if (entity != null && !ObjectUtils.isEmpty(entity.templates)) {
            loadService?.showSuccess()
            statTitle = title
            if (isGmGameMode) {
                binding?.miMagicIndicator?.setVisibility(View.GONE)
            } else {
                binding?.miMagicIndicator?.setVisibility(View.VISIBLE)
            }

            // A single top-level group is unwrapped, and its subTab entries become the tabs.
            // Example: data = [group with subTab [A, B, C]] gives three tabs, A, B and C.
            if (entity.templates?.get(0)?.data != null && entity.templates?.get(0)?.data?.size == 1) {
                entity.templates?.get(0)?.data?.get(0)?.subTab?.let {
                    buildTabs(it, entity)
                }

                pagerAdapter?.setFragments(fragments)
                indicatorAdapter?.updateTabs(entity.templates?.get(0)?.data?.get(0)?.subTab)
                binding?.vpFragmentContainer?.setCurrentItem(currentTabIndex)
            } else if (ObjectUtils.isNotEmpty(entity.templates?.get(0)?.data)) {

                entity.templates?.get(0)?.data?.let {
                    buildTabs(it, entity)
                }

                pagerAdapter?.setFragments(fragments)
                indicatorAdapter?.updateTabs(entity.templates?.get(0)?.data)
                binding?.vpFragmentContainer?.setCurrentItem(currentTabIndex)
            }
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                // The Empty page is shown only when the server returned a templates list that
                // exists but has no items.
                if (entity != null && entity.templates != null && entity.templates?.size == 0) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                loadService?.showCallback(NoNetworkCallback::class.java)
            }

        }
    }


    fun computeGmMode() {
        // True only when the channel is "myapp" or "bmmyapp" and the title is exactly "GM游戏". Any
        // other channel or title gives false.
        isGmGameMode = (TextUtils.equals(
            "myapp",
            ChannelUtils.getChannel(this)
        ) || TextUtils.equals("bmmyapp", ChannelUtils.getChannel(this)))
                && !TextUtils.isEmpty(title) && TextUtils.equals("GM游戏", title)
    }

    /**
     * Builds tabs from tag rules. Only the rules "new" and "hot" produce a tab, and others are
     * ignored. Each tab title and its fragment are added in the same pass, which keeps their
     * indices aligned. Example: rules [hot, other, new] give two tabs, 最热 and 最新, each with its
     * own dataId.
     */
    fun handleTagList(entities: List<TagListEntity>) {
        // With an empty list and network available, the Empty page is shown. Without network,
        // NoNetwork is shown. No tabs are built.
        if (entities.isEmpty()) {
            if (NetworkUtils.isNetworkAvailable()) {
                if (entities.isEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                loadService?.showCallback(NoNetworkCallback::class.java)
            }
            return
        }
        loadService?.showSuccess()
        binding?.miMagicIndicator?.visibility = View.VISIBLE
        binding?.lineBottom?.visibility = View.VISIBLE

        val listsTitle = mutableListOf<BmIndicatorChildEntity>()

        var i = 0
        val len = entities.size
        while (i < len) {
            val tagListEntity = entities[i]
            if ("new" == tagListEntity.rule) {
                val allChildBean = BmIndicatorChildEntity()
                allChildBean.name = "最新"
                allChildBean.dataId = tagListEntity.id
                listsTitle.add(allChildBean)

                val bundle = Bundle()
                // The stat name combines the page title with the tab label, for example
                // "列表标签_Puzzle_最新".
                bundle.putString("tdCodeName", "列表标签_$title" + "_最新")
                bundle.putInt("manage_dataid", tagListEntity.id)
                fragments.add(AppCommonListFragment.newInstance(bundle))

            } else if ("hot" == tagListEntity.rule) {
                val hotGameBean = BmIndicatorChildEntity()
                hotGameBean.name = "最热"
                hotGameBean.dataId = tagListEntity.id
                listsTitle.add(hotGameBean)

                val bundle = Bundle()
                bundle.putString("tdCodeName", "列表标签_$title" + "_最热")
                bundle.putInt("manage_dataid", tagListEntity.id)
                fragments.add(AppCommonListFragment.newInstance(bundle))
            }
            i++
        }

        pagerAdapter?.setFragments(fragments)
        indicatorAdapter?.updateTabs(listsTitle)
        binding?.vpFragmentContainer?.setCurrentItem(currentTabIndex)
    }

    /**
     * Supplies titles and the underline for the CommonNavigator. Its count follows tabEntities,
     * which only updateTabs or setTabs can replace.
     */
    inner class IndicatorPagerAdapter : DetailPagerAdapter() {
        private var tabEntities: List<BmIndicatorChildEntity?>? = null

        override fun getCount(): Int {
            return tabEntities?.size ?: 0
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(1.6f)
            indicator.roundRadius = 10f//设置圆角
            indicator.mode = 2
            // Converts 20 dp to pixels, so the underline width stays the same across screen
            // densities.
            indicator.lineWidth = DimenUtils.dpToPx(context, 20f).toFloat()
            indicator.setColors(
                ContextCompat.getColor(
                    this@AppCommonIndicatorActivity,
                    R.color.main_color
                )
            )
            return indicator
        }

        /**
         * Builds one coloured title per index. If tabEntities is null, a blank title with no click
         * handler is returned.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val customTitleView = ColorTransitionPagerTitleView(context)

            tabEntities?.let {
                customTitleView.text = it[index]?.name
                customTitleView.textSize = 14f
                customTitleView.normalColor = ContextCompat.getColor(
                    this@AppCommonIndicatorActivity,
                    R.color.color_909090
                )
                customTitleView.selectedColor =
                    ContextCompat.getColor(this@AppCommonIndicatorActivity, R.color.black)
                customTitleView.setOnClickListener {
                    // Posts a refresh event before switching pages, then logs the title together
                    // with the tab name.
                    EventBus.getDefault().post(CategoryRefreshEvent())
                    binding?.vpFragmentContainer?.setCurrentItem(index)
                    EventTracker.helper.sendEventWithValue(
                        this@AppCommonIndicatorActivity,
                        "新版Tab栏目点击",
                        title + "_" + tabEntities?.get(index)?.name
                    )
                }
            }
            return customTitleView
        }

        fun getTabs(): List<BmIndicatorChildEntity?>? {
            return this.tabEntities
        }

        /**
         * Replaces the tabs without notifying, so the navigator keeps its old titles until
         * notifyDataSetChanged runs.
         */
        fun setTabs(tabs: List<BmIndicatorChildEntity?>?) {
            this.tabEntities = tabs
        }

        fun updateTabs(tabs: List<BmIndicatorChildEntity?>?) {
            this.tabEntities = tabs
            // Tabs spread to fill the width only when there are four or fewer. For example, three
            // tabs enable this mode, while six tabs stay scrollable.
            navigator?.setAdjustMode(count <= 4)
            this.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Download events are handled on the main thread, so the action bar can be redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(appDeleteEvent: AppDeleteEvent?) {
        initDownStatus()
    }

    /**
     * Uses the same default delivery as the delete event, and refreshes the download button state.
     */
    @Subscribe
    fun onEvent(exceptionEvent: ExceptionEvent?) {
        initDownStatus()
    }
}

/*
 * Drives the search screen before and during typing. The mode read from the arguments chooses one
 * of two views: a default landing page with local history, hot-search terms, a ranked discovery
 * list and recommended app templates, or a fuzzy-suggestion list for a keyword. lazyInit registers
 * the LoadSir wrapper, builds the views, reads the arguments and then calls request, which asks
 * SearchKeyVM for data. Results arrive through the LiveData observers in observe; these stop the
 * pull-to-refresh spinner and fill the views. History lives in the greenDAO SearchEntity table:
 * taps on history tags, discovery terms and suggestions post a ReplaceFragment event on EventBus
 * and rewrite that keyword's row with the current time. Download callbacks from the base fragment
 * are forwarded to the template adapter.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.animation.ObjectAnimator
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pellanix.greendaolib.bean.SearchEntity
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.SearchEntityDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentSearchKeyBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.search.FuzzySearchAdapter
import com.torvenix.pellanix.appcenter.vm.search.SearchKeyVM
import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import app.common.ChannelUtils
import app.common.CountDownUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.callback.LoadingCallback
import app.cache.AppInfoCache
import app.util.DpConverter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder
import kotlin.math.abs
import app.dialog2.MessageDialog

/**
 * Also serves as the item click listener of the fuzzy suggestion adapter, which initRecyclerViews
 * wires to onItemClick.
 */
class SearchKeyFragment : BaseObserverLazyFragment<FragmentSearchKeyBinding>(),
    OnItemClickListener {

    private var viewModel: SearchKeyVM? = null
    /**
     * Set in loadArguments; every history read and write goes through it and does nothing while it
     * is still null.
     */
    var searchEntityDao: SearchEntityDao? = null
    private var fuzzySearchAdapter: FuzzySearchAdapter? = null
    /**
     * Read from the arguments only in fuzzy and H5 modes; it is sent as the keyword parameter and
     * used to highlight suggestions.
     */
    private var keyword: String? = null
    /**
     * Stays 0 when no arguments are set, which matches none of the TYPE_ constants, so request
     * then does nothing.
     */
    private var searchType = 0
    /**
     * Tracks whether the history flow layout uses the expanded row limit; ibHistoryMore toggles
     * it.
     */
    private var historyExpanded = false
    private var homeAdapter: HomeMultipleItemRvAdapter? = null
    /**
     * Whether the newbie banner is currently slid to the right, so animateSearchBar animates only
     * when the scroll crosses zero.
     */
    private var searchBarShifted = false

    /**
     * Wraps refreshLayout to switch between the loading, retry and content states.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Kept so a running countdown can be cancelled when the banner is rebuilt or the view is
     * destroyed, stopping its ticks from writing to the binding.
     */
    private var newbieTimer: CountDownTimer? = null

    /**
     * Cancels before super so the timer stops before the view is torn down.
     */
    override fun onDestroyView() {
        newbieTimer?.cancel()
        newbieTimer = null
        super.onDestroyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_search_key
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(SearchKeyVM::class.java)
    }

    /**
     * Order matters: the LoadSir registration must wrap refreshLayout before request can call
     * showSuccess, initView creates the adapters the observers fill, and loadArguments runs last
     * because it issues the first request.
     */
    override fun lazyInit() {
        onLoadOnClick()
        initView()
        loadArguments()
        baseBinding?.let { base ->
            base.refreshLayout.setOnRefreshListener {
                // Pull-to-refresh repeats the current mode's requests; each observer calls
                // finishRefresh when its data arrives.
                request()
            }

        }
    }

    /**
     * The base observers are registered first, before the ones for this screen.
     */
    override fun observe() {
        super.observe()
        // Concatenates tags, then feature properties, then apps into one list, skipping null or
        // empty groups, and replaces the adapter contents. A null result stops the spinner but
        // leaves the previous list in place.
        viewModel?.fuzzySearchInfo?.observe(viewLifecycleOwner) { fuzzyInfo ->
            baseBinding?.run { refreshLayout.finishRefresh(true) }
            loadService?.showSuccess()
            fuzzyInfo?.let {
                keyword?.let {
                    // The highlight term is set before the new data is bound.
                    fuzzySearchAdapter?.setSearchKey(it)
                }
                val searchResultCollectionEntityList = arrayListOf<SearchResultCollectionEntity>()
                val searchResultCollectionEntityListFunction: (List<SearchResultCollectionEntity>) -> Unit =
                    { searchResultCollectionEntityList.addAll(it) }
                fuzzyInfo.tags?.takeIf { it.isNotEmpty() }?.let {
                    searchResultCollectionEntityListFunction.invoke(it)
                }

                fuzzyInfo.featureProperties?.takeIf { it.isNotEmpty() }?.let {
                    searchResultCollectionEntityListFunction.invoke(it)
                }

                fuzzyInfo.apps?.takeIf { it.isNotEmpty() }?.let {
                    searchResultCollectionEntityListFunction.invoke(it)
                }

                fuzzySearchAdapter?.setNewInstance(
                    searchResultCollectionEntityList
                )
            }
        }

        // A null bean or one without templates hides hotRv; otherwise the templates are converted
        // and shown.
        viewModel?.homeContent?.observe(viewLifecycleOwner) { dataHomeContentBean ->
            baseBinding?.run { refreshLayout.finishRefresh(true) }
            loadService?.showSuccess()
            val isHandled = when {
                dataHomeContentBean == null -> false
                dataHomeContentBean.templates?.isNotEmpty() != true -> {
                    baseBinding?.hotRv?.visibility = View.GONE
                    true
                }

                else -> {
                    val templates = dataHomeContentBean.templates
                    if (templates != null) {
                        renderHomeTemplates(templates)
                        baseBinding?.hotRv?.visibility = View.VISIBLE
                        true
                    } else {
                        false
                    }
                }
            }
            // Covers the null-bean and null-templates cases, where no branch above has hidden the
            // list yet.
            if (isHandled.not()){
                baseBinding?.hotRv?.visibility = View.GONE

            }
        }
        viewModel?.compilationList?.observe(viewLifecycleOwner) { searchCompilationList ->

            baseBinding?.run { refreshLayout.finishRefresh(true) }
            // A null or empty list hides the whole discovery section instead of leaving stale
            // terms on screen.
            if (null != searchCompilationList && searchCompilationList.size > 0) {

                // Old chips are cleared so a refresh does not append duplicates.
                baseBinding?.run { flowSearchDiscovery.removeAllViews() }
                baseBinding?.run { flowSearchDiscovery.maxRows = AppConstants.maxRetries }
                // 逆序添加，每个词都插入到最前面
                val searchPopularEntities: List<SearchDiscoverEntity> = searchCompilationList.reversed()
                // Example: for [a, b, c] the reversed list is [c, b, a], and inserting each at
                // index 0 gives a, b, c, so the server order is kept.
                this@SearchKeyFragment.apply {
                    searchPopularEntities.forEach(::addHotTermView)
                }
                baseBinding?.run { relativeSearchDiscovery.visibility = View.VISIBLE }
            } else {
                baseBinding?.run { relativeSearchDiscovery.visibility = View.GONE }
            }
        }

        // Feeds the ranked rows inside includeVerticalPopular; a null or empty list leaves those
        // rows as they were.
        viewModel?.discoverList?.observe(viewLifecycleOwner) { searchPopularEntities: List<SearchDiscoverEntity>? ->
            if (null != searchPopularEntities && searchPopularEntities.size > 0) {
                this.renderCompilation(searchPopularEntities)
            }
        }

        viewModel?.commonSingleConfigData?.observe(viewLifecycleOwner) { config ->
            if (null != config) {
                // The config value arrives as URL-encoded JSON. It is decoded as UTF-8 and parsed
                // into a string map; if parsing fails, the map is null and both tab titles keep
                // their layout text.
                val decodeValue = URLDecoder.decode(config.value, Charsets.UTF_8.name())
                val configMap = try {
                    val typeToken = object : TypeToken<Map<String, String>>() {}
                    GsonUtils.getGson().fromJson<Map<String, String>>(decodeValue, typeToken.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Only non-empty entries override the tab titles.
                if (!TextUtils.isEmpty(configMap?.get("recentHotSearch"))) {
                    baseBinding?.run { tvHotSearch.text = configMap?.get("recentHotSearch") }
                }
                if (!TextUtils.isEmpty(configMap?.get("hotCompilation"))){
                    this.hotCompilation = configMap?.get("hotCompilation")
                    baseBinding?.run { tvPopularCollection.text = configMap?.get("hotCompilation") }
                }
            }
        }
    }

    private var hotCompilation: String? = null

    /**
     * Shows one tab title in black and the other in grey, and shows only the selected tab's
     * underline. Does nothing without a context.
     */
    private fun switchHotSearchTab(isHotSearch: Boolean) {
        context?.let {
            baseBinding?.run { tvHotSearch.setTextColor(ContextCompat.getColor(it, if (isHotSearch) R.color.black_000000 else R.color.color_909090)) }
            baseBinding?.run { tvPopularCollection.setTextColor(ContextCompat.getColor(it, if (isHotSearch) R.color.color_909090 else R.color.black_000000)) }
            baseBinding?.run { viewHotSearch.visibility = if (isHotSearch) View.VISIBLE else View.GONE }
            baseBinding?.run { viewPopularCollection.visibility = if (isHotSearch) View.GONE else View.VISIBLE }
        }
    }

    /**
     * Registering puts refreshLayout inside a LoadSir container; its retry callback shows the
     * loading state and repeats the requests.
     */
    private fun onLoadOnClick() {
        loadService =
            LoadSir.getDefault().register(baseBinding?.refreshLayout, { onRetryClick() })
    }

    /**
     * A retry repeats the requests for the current mode.
     */
    private fun onRetryClick() {
        // The loading state stays until an observer calls showSuccess.
        loadService?.showCallback(LoadingCallback::class.java)

        request()


    }


    private fun initView() {
        initRecyclerViews()
        showCountdownBanner()

        // This holds the fragment's Context. Without one, the delete and expand buttons get no
        // listeners.
        val activity = context
        if (activity != null) {
            baseBinding?.run { viewDeleteButton.setOnClickListener { onClearHistoryClick(activity) } }
            baseBinding?.run {
                ibHistoryMore.setThrottledClickListener {
                    // Toggles the history flow between its collapsed and expanded row limits and
                    // swaps the arrow icon to match.
                    if (historyExpanded) {
                        baseBinding?.run { flowHistory.maxRows = AppConstants.minVersion }
                        baseBinding?.run { ibHistoryMore.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_search_history_expand)) }
                        historyExpanded = false
                    } else {
                        baseBinding?.run { flowHistory.maxRows = AppConstants.expandedRows }
                        baseBinding?.run { ibHistoryMore.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_search_history_retract)) }
                        historyExpanded = true
                    }
                }
            }
        }
        baseBinding?.run {
            // The tab highlight follows hsvPage.currentPage during scrolling rather than the
            // position argument; pages other than 0 and 1 leave the tabs unchanged.
            hsvPage.setListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    baseBinding?.run { hsvPage.currentPage }?.let { page ->
                        if (page == 0) {
                            switchHotSearchTab(true)
                        } else if (page == 1) {
                            switchHotSearchTab(false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
        baseBinding?.run {
            // Tapping a tab highlights it at once and scrolls the pager only if the pager is
            // showing the other page.
            tvHotSearch.setThrottledClickListener {
                switchHotSearchTab(true)
                baseBinding?.run { if (hsvPage.currentPage == 1) hsvPage.scrollToLeft() }
            }
        }
        baseBinding?.run {
            tvPopularCollection.setThrottledClickListener {
                switchHotSearchTab(false)
                baseBinding?.run { if (hsvPage.currentPage == 0) hsvPage.scrollToRight() }
            }
        }
    }

    /**
     * 显示新人过期倒计时信息条
     */
    private fun showCountdownBanner() {
        // The banner shows only while a newbie icon URL is set; onFinish clears that URL so later
        // calls hide the banner.
        if (TextUtils.isEmpty(AppConstants.newbieExpireIcon)) {
            baseBinding?.rlWelfareNewbieExpire?.visibility = View.GONE
        } else {
            baseBinding?.rlWelfareNewbieExpire?.visibility = View.VISIBLE
            ImageLoader.loadCircleImage(context, AppConstants.newbieExpireIcon, baseBinding?.ivWelfareNewbieExpireIcon)
            // 启动倒计时
            val timer: CountDownTimer? = CountDownUtils.createMinuteCountDownTimer(
                abs(AppConstants.newbieExpireTime - AppConstants.currentTimestamp),
                object :
                    CountDownUtils.CountDownListener {
                    override fun onTick2(result: String?, millisUntilFinished: Long) {
                        // Each tick writes the remaining time as formatted by CountDownUtils.
                        baseBinding?.run { tvWelfareNewbieExpireTime.text = result }
                    }

                    override fun onFinish() {
                        baseBinding?.run { rlWelfareNewbieExpire.visibility = View.GONE }
                        // Clearing the shared icon makes any later showCountdownBanner call hide
                        // the banner.
                        AppConstants.newbieExpireIcon = ""
                    }
                })
            // The duration is the absolute gap between newbieExpireTime and currentTimestamp, so
            // it is positive whichever value is larger. The new timer starts before the previous
            // one is cancelled and replaced, so newbieTimer only ever holds the latest timer.
            timer?.start()
            newbieTimer?.cancel()
            newbieTimer = timer
        }
        baseBinding?.run {
            // With no jump URL set, the tap does nothing.
            ivWelfareNewbieExpireIcon.setThrottledClickListener {
                AppConstants.newbieExpireJumpUrl?.let { url ->
                    PageJumpUtil.openPage(
                        activity,
                        url,
                        null
                    )
                }
            }
        }
    }

    private fun initRecyclerViews() {
        baseBinding?.run {
            // Nested scrolling is off so hotRv moves with nestedView instead of scrolling on its
            // own.
            hotRv.setLayoutManager(LinearLayoutManager(context))
            hotRv.setNestedScrollingEnabled(false)
            homeAdapter = HomeMultipleItemRvAdapter(1100, null)
            hotRv.setAdapter(homeAdapter)
        }
        baseBinding?.run {
            fuzzyRv.setLayoutManager(LinearLayoutManager(activity))
            fuzzySearchAdapter = FuzzySearchAdapter()
            fuzzyRv.setAdapter(fuzzySearchAdapter)
        }
        // The fragment itself handles suggestion taps in onItemClick.
        fuzzySearchAdapter?.setOnItemClickListener(this)
        baseBinding?.run {
            // Any scroll of the outer view updates the banner position and closes the soft
            // keyboard.
            nestedView.setScrollViewListener { _, _, y, _, _ ->
                animateSearchBar(y)
                if (activity != null) {
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
                }
            }
        }
    }

    /**
     * 滚动时 新人过期信息条向右移出 或 归位
     */
    private fun animateSearchBar(scrollY: Int) {
        // 获取上层容器（RelativeLayout）
        val rlWelfareNewbie = baseBinding?.rlWelfareNewbieExpire ?: return
        // Example: scrolling from 0 to 15 sets shouldShift to true once and slides the banner from
        // 0 to 40 dp. Later scrolls to 30 or 80 return early until scrollY drops back to 0, which
        // slides it home.
        val shouldShift = scrollY > 0
        if (searchBarShifted == shouldShift) return  // 避免重复触发

        searchBarShifted = shouldShift

        val anim = if (shouldShift) {
            // Without an activity the target offset is 0, so the animation runs but the view does
            // not move.
            ObjectAnimator.ofFloat(rlWelfareNewbie, "translationX", 0f, activity?.let { DimenUtils.dpToPxFloat(it, 40f) } ?: 0f)
        } else {
            ObjectAnimator.ofFloat(rlWelfareNewbie, "translationX", activity?.let { DimenUtils.dpToPxFloat(it, 40f) } ?: 0f, 0f)
        }
        anim.duration = 200
        anim.start()
    }

    private fun onClearHistoryClick(context: Context) {
        DialogFactory.showConfirmDialog(
            context,
            getString(R.string.warm_prompt),
            getString(R.string.clear_history),
            getString(R.string.cancel),
            getString(R.string.confirm),
            {
                // After confirmation every history row is deleted, and the history section is
                // emptied and hidden.
                searchEntityDao?.deleteAll()
                baseBinding?.run { flowHistory.removeAllViews() }
                baseBinding?.run { rlSearchHistory.visibility = View.GONE }
            }
        ).show()
    }

    /**
     * Default mode requests the hot-search templates, config titles, discovery terms and ranked
     * list, and rebuilds local history. Fuzzy and H5 modes request suggestions, and hot mode only
     * clears the loading state.
     */
    private fun request() {
        if (searchType == TYPE_DEFAULT) {
            val baseParams: MutableMap<String, String> = PublicParamsUtils.getBaseParams(context)
            baseParams.put("pageNum","1")
            viewModel?.getHotSearchData("newsearch",baseParams)
            viewModel?.getCommonSingleConfig()
            viewModel?.searchCompilationList()
            viewModel?.searchDiscoverList()

            val searchEntityList: List<SearchEntity> = loadDistinctHistory()
            if (searchEntityList.isNotEmpty()) {
                baseBinding?.run { rlSearchHistory.visibility = View.VISIBLE }
                baseBinding?.run { flowHistory.removeAllViews() }
                // History is always rebuilt in its collapsed row limit.
                baseBinding?.run { flowHistory.maxRows = AppConstants.minVersion }
                searchEntityList.forEach(::addHistoryTextView)

                // The 500 ms delay lets a layout pass run on the new tags before rowsCount is
                // read. The expand button shows only when there are more rows than the collapsed
                // limit.
                lifecycleScope.launch {
                    delay(500)
                    baseBinding?.run {
                        if (flowHistory.rowsCount > AppConstants.minVersion) {
                            ibHistoryMore.visibility =
                                View.VISIBLE
                        } else {
                            // INVISIBLE rather than GONE keeps the button's space in the header.
                            ibHistoryMore.visibility =
                                View.INVISIBLE
                        }
                    }
                }
            } else {
                baseBinding?.run { rlSearchHistory.visibility = View.GONE }
            }
        } else if (searchType == TYPE_FUZZY || searchType == TYPE_H5) {
            requestFuzzySearch()
        } else if (searchType == TYPE_HOT) {
            loadService?.showSuccess()
        }
    }

    private fun loadArguments() {
        // The DAO is fetched here, before request, because request reads history right away in
        // default mode.
        searchEntityDao =
            SyvimexDBManager.getInstance().daoSession.searchEntityDao
        val arguments = arguments
        if (arguments != null) {
            // getInt returns 0 when the key is missing.
            searchType = arguments.getInt(H5_GAME_SEARCH_ARG)
            if (searchType == TYPE_FUZZY || searchType == TYPE_H5) {
                keyword = arguments.getString(SEARCH_KEY_ARG)
            }
        }
        // Any non-default mode hides the history, hot and tab sections and shows only the
        // suggestion list.
        if (searchType == TYPE_HOT || searchType == TYPE_FUZZY || searchType == TYPE_H5) {
            baseBinding?.run { rlSearchHistory.visibility = View.GONE }
            baseBinding?.run { linearHot.visibility = View.GONE }
            baseBinding?.run { hsvPage.visibility = View.GONE }
            baseBinding?.run { fuzzyRv.visibility = View.VISIBLE }
        }
        request()
    }

    /**
     * 热门
     */
    private fun renderHomeTemplates(data: List<BmHomeNewTemplates>) {
        // Without a context the template list is left unchanged.
        context?.let { context ->
            val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> =
                HomeMultipleTypeModel.transformTemplatesDatas(context, data)
            homeAdapter?.setNewInstance(homeMultipleTypeModels)
        }
    }

    /**
     * Sorts all rows by searchTime ascending and keeps the first row for each key. Example: rows
     * A@1, B@2, A@3 become A@1, B@2; addHistoryTextView inserts each at index 0, so the screen
     * shows B then A. A null DAO or an empty table gives an empty list.
     */
    private fun loadDistinctHistory(): List<SearchEntity> {
        val searchEntityList = searchEntityDao?.loadAll()
        val distinctResultList: List<SearchEntity>
        if (!searchEntityList.isNullOrEmpty() && searchEntityList.size > 0) {
            searchEntityList.sortBy { it.searchTime }
            val searchHistoryKeySet: MutableSet<String?> = HashSet()
            val tmpSearchHistoryList: MutableList<SearchEntity> = ArrayList()
            for (sEntity in searchEntityList) {
                if (searchHistoryKeySet.add(sEntity.key)) {
                    tmpSearchHistoryList.add(sEntity)
                }
            }
            distinctResultList = tmpSearchHistoryList.toList()
        } else {
            distinctResultList = ArrayList()
        }
        return distinctResultList
    }

    /**
     * Binds entries by index onto the rows already in the layout. Rows past the end of the list
     * are hidden, and entries past the last row are not shown.
     */
    private fun renderCompilation(searchCompilationList: List<SearchDiscoverEntity>) {
        baseBinding?.run {
            val discoverContainer = includeVerticalPopular.linearLayout
            var popularRankView: ConstraintLayout?
            for (i in 0 until discoverContainer.childCount) {
                popularRankView = discoverContainer.getChildAt(i) as? ConstraintLayout
                if (i < searchCompilationList.size) {
                    popularRankView?.let {
                        it.visibility = View.VISIBLE
                        bindRankItem(it, searchCompilationList[i], i)
                    }
                } else {
                    popularRankView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The rank text is one-based. The first three positions get the highlight background and main
     * colour; the rest are grey.
     */
    private fun bindRankItem(
        itemView: ConstraintLayout,
        searchPopular: SearchDiscoverEntity,
        position: Int
    ) {
        val context= context?:return
        val rankText:AppCompatTextView = itemView.findViewById(R.id.tv_rank)
        rankText.text = "${position + 1}"

        val rankBg:AppCompatImageView = itemView.findViewById(R.id.iv_popular_rank_bg)
        if (position == 0 || position == 1 || position == 2) {
            rankBg.visibility = View.VISIBLE
            rankText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        } else {
            rankBg.visibility = View.GONE
            rankText.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
        }

        val appIconView:AppCompatImageView = itemView.findViewById(R.id.iv_popular_icon)
        val title:AppCompatTextView = itemView.findViewById(R.id.tv_popular_title)
        val ivLabel:AppCompatImageView = itemView.findViewById(R.id.iv_label)

        ImageLoader.loadCircleImage(context, searchPopular.icon, appIconView)
        title.text = searchPopular.keyword
        // Picks the badge by comparing the tag with AppConstants values; a tag matching none of
        // them leaves the badge's current visibility and image as they are.
        if (searchPopular.tag == AppConstants.pendingIndex) {
            ivLabel.visibility = View.GONE
        } else if (searchPopular.tag == AppConstants.currentMode) {
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_degree_heat)
        } else if (searchPopular.tag == AppConstants.minVersion){
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_new_hot_search)
        } else if(searchPopular.tag == AppConstants.maxRetries) {
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_rise)
        }

        // Tapping the row opens its jumpUrl through PageJumpUtil.
        itemView.setThrottledClickListener {
            PageJumpUtil.openPage(activity, searchPopular.jumpUrl, null)
        }
    }

    /**
     * 显示热门搜索词
     */
    private fun addHotTermView(discoverEntity: SearchDiscoverEntity) {
        // Each term becomes a chip 30 dp high, with a 12 dp top margin and an 8 dp right margin,
        // inserted at index 0 of the flow layout.
        val termView: View = LayoutInflater.from(context).inflate(R.layout.item_discover_search_term, null)
        val ivLabel: AppCompatImageView = termView.findViewById(R.id.iv_label)
        val tvTerm: AppCompatTextView = termView.findViewById(R.id.tv_hot_search_term)
        val marginLayoutParams = ViewGroup.MarginLayoutParams(-2, DpConverter.dpToPx(context, 30.0))
        marginLayoutParams.leftMargin = 0
        marginLayoutParams.bottomMargin = 0
        marginLayoutParams.topMargin = DpConverter.dpToPx(context, 12.0)
        marginLayoutParams.rightMargin = DpConverter.dpToPx(context, 8.0)
        termView.layoutParams = marginLayoutParams

        if (discoverEntity.tag == AppConstants.pendingIndex) {
            ivLabel.visibility = View.GONE
        } else if (discoverEntity.tag == AppConstants.currentMode) {
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_degree_heat)
        } else if (discoverEntity.tag == AppConstants.minVersion){
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_new_hot_search)
        } else if(discoverEntity.tag == AppConstants.maxRetries) {
            ivLabel.visibility = View.VISIBLE
            ivLabel.setImageResource(R.drawable.ic_rise)
        }

        tvTerm.text = discoverEntity.keyword
        termView.setThrottledClickListener {
            // Taps have an effect only when the host is BmSearchActivity.
            if (activity is BmSearchActivity) {
                // Without a jump URL, the term is searched: the ReplaceFragment event switches to
                // results and the term is saved to history. With a URL, that page opens instead
                // and history is untouched.
                if (TextUtils.isEmpty(discoverEntity.jumpUrl)) {
                    val searchEntity = SearchEntity()
                    searchEntity.key = discoverEntity.keyword
                    EventBus.getDefault()
                        .post(ReplaceFragment(true, discoverEntity.keyword.orEmpty(), 2))
                    hideKeyboard(activity)
                    searchEntity.searchTime = System.currentTimeMillis()
                    // Deleting any stored row with the same key before insertOrReplace keeps one
                    // history row per keyword, carrying the latest time.
                    val searchEntityList = searchEntityDao?.loadAll()
                    if (!searchEntityList.isNullOrEmpty()) {
                        val searchEntityTmpOption = searchEntityList
                            .firstOrNull { it.key == discoverEntity.keyword }
                        searchEntityTmpOption?.takeIf { ObjectUtils.isNotEmpty(it) }?.let {
                            searchEntityDao?.delete(it)
                        }
                    }
                    searchEntityDao?.insertOrReplace(searchEntity)
                } else {
                    PageJumpUtil.openPage(context, discoverEntity.jumpUrl, null)
                }
                // The tap is tracked on both branches, with the keyword as the value.
                EventTracker
                    .helper
                    .onEventWithValue(
                        context,
                        "搜索发现点击",
                        discoverEntity.keyword.toString()
                    )
            }
        }
        baseBinding?.run { flowSearchDiscovery.addView(termView, 0) }
    }

    /**
     * Builds the tag for one history row: a tap searches again and refreshes the row's time, and a
     * long press offers to delete it.
     */
    private fun addHistoryTextView(searchEntity: SearchEntity) {
        val context = context ?: return
        val createHistoryTagView = createTagView(context, searchEntity.key)
        createHistoryTagView.setThrottledClickListener {
            if (activity is BmSearchActivity) {
                EventBus.getDefault()
                    .post(ReplaceFragment(true, searchEntity.key, 4))
                hideKeyboard(activity)
                // The same entity object gets the new time, any stored row with its key is
                // deleted, and the entity is written back, so it moves to the newest position on
                // the next rebuild.
                searchEntity.searchTime = System.currentTimeMillis()
                val searchEntityList = searchEntityDao?.loadAll()
                if (!searchEntityList.isNullOrEmpty()) {
                    val searchEntityTmpOption = searchEntityList
                        .firstOrNull { it.key == searchEntity.key }
                    searchEntityTmpOption?.takeIf { ObjectUtils.isNotEmpty(it) }?.let {
                        searchEntityDao?.delete(it)
                    }
                }
                searchEntityDao?.insertOrReplace(searchEntity)
            }
        }

        createHistoryTagView.setOnLongClickListener {
            onHistoryLongClick(context, searchEntity, createHistoryTagView)
            return@setOnLongClickListener true
        }
        // Inserting at index 0 puts later-added tags first.
        baseBinding?.run { flowHistory.addView(createHistoryTagView, 0) }
    }


    /**
     * Only apps tracked in AppInfoCache update the template list; the return value is always 0.
     */
    override fun updateProgress(obj: Any?): Int {

        val info = obj as AppInfo?
        if (info != null && AppInfoCache.containsAppId(info.appid)) {
            homeAdapter?.updateProgress(info)
        }

        return 0
    }

    /**
     * Deletion refreshes the adapter for any app info, without the AppInfoCache check the other
     * callbacks use.
     */
    override fun handleAppDelete(obj: Any?) {
        val info = obj as AppInfo? ?: return
        homeAdapter?.updateProgress(info)
    }

    /**
     * Errors are forwarded only for apps tracked in AppInfoCache.
     */
    override fun handleExcption(obj: Any?) {
        val info = obj as AppInfo?
        if (null != info && AppInfoCache.containsAppId(info.appid)
        ) homeAdapter?.notifyAppInfoChanged(info)
    }



    /**
     * Does nothing when detached. Example: H5 mode with keyword "abc" sends the base params plus
     * keyword=abc, pageNum=1, the app version code and terminal=h5; fuzzy mode leaves out
     * terminal.
     */
    private fun requestFuzzySearch() {
        val activity = activity ?: return
        val params = PublicParamsUtils.getBaseParams(activity)
        params["keyword"] = keyword ?: ""
        params["pageNum"] = "1"
        params["versionNo"] = ChannelUtils.getVersionCode(activity).toString() + ""
        if (searchType == TYPE_H5) {
            params["terminal"] = "h5"
        }
        viewModel?.getFuzzySearchList(params)
    }

    /**
     * Tapping a suggestion posts the result switch first, then records its name in history. An
     * empty name skips the history write, and any SQLiteException there is swallowed, so the
     * navigation still happens.
     */
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (fuzzySearchAdapter?.getItem(position)?.apply {
            if (activity is BmSearchActivity) {
                hideKeyboard(activity)
                EventBus.getDefault()
                    .post(ReplaceFragment(true,name.orEmpty(), 1))
                if (!TextUtils.isEmpty(name)) {
                    try {
                        val searchEntity = SearchEntity()
                        searchEntity.key = name
                        searchEntity.searchTime = System.currentTimeMillis()
                        val searchEntityList = searchEntityDao?.loadAll()
                        if (!searchEntityList.isNullOrEmpty()) {
                            val searchEntityTmpOption = searchEntityList.firstOrNull { it.key == name }
                            searchEntityTmpOption?.takeIf { ObjectUtils.isNotEmpty(it) }?.let {
                                searchEntityDao?.delete(it)
                            }
                        }
                        searchEntityDao?.insertOrReplace(searchEntity)
                    } catch (_: SQLiteException) {
                    }
                }
            }
        })
    }



    /**
     * Uses the activity window's token; with a null activity the call does nothing.
     */
    private fun hideKeyboard(activity: FragmentActivity?) {
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    /**
     * 长按历史记录，删除单条记录
     */
    private fun onHistoryLongClick(
        context: Context,
        searchEntity: SearchEntity,
        tagView: TextView
    ) {
        // On confirmation only this row and its tag view are removed.
        DialogFactory.showConfirmDialog(
            context,
            getString(R.string.warm_prompt),
            getString(R.string.clear_individual_records),
            getString(R.string.cancel),
            getString(R.string.confirm),
            {
                searchEntityDao?.delete(searchEntity)
                baseBinding?.run { flowHistory.removeView(tagView) }
            }
        ).show()
    }

    /**
     * 创建历史搜索标签
     */
    private fun createTagView(context: Context, key: String?): TextView {
        // Draws a pill shape with a 15 dp corner radius and a 0.5 dp stroke, on a view 24 dp high.
        val tagView = TextView(context)
            tagView.run {
                background =
                    DrawableCreator.Builder()
                        .setCornersRadius(DpConverter.dpToPx(context,15.0).toFloat())
                        .setStrokeColor(Color.parseColor("#E8E8E8"))
                        .setStrokeWidth(DpConverter.dpToPx(context,0.5).toFloat())
                        .build()
            }

        val marginLayoutParams = ViewGroup.MarginLayoutParams(-2, DpConverter.dpToPx(context, 24.0))
        marginLayoutParams.leftMargin = 0
        marginLayoutParams.bottomMargin = 0
        marginLayoutParams.topMargin = DpConverter.dpToPx(context,12.0)
        marginLayoutParams.rightMargin = DpConverter.dpToPx(context,8.0)
        tagView.layoutParams = marginLayoutParams
        tagView.setSingleLine()
        resources.apply {
            tagView.setPadding(
                getDimensionPixelOffset(R.dimen.dp8),
                0,
                getDimensionPixelOffset(R.dimen.dp8),
                0
            )
        }

        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tagView.text = key
        tagView.gravity =  Gravity.CENTER
        tagView.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        return tagView
    }

    companion object {
        const val SEARCH_KEY_ARG: String = "search_key"

        /**
         * Mode values are stored in the arguments under H5_GAME_SEARCH_ARG and compared in
         * loadArguments and request.
         */
        var TYPE_DEFAULT: Int = 1

        var TYPE_FUZZY: Int = 2

        private const val H5_GAME_SEARCH_ARG: String = "isH5GameSearch"

        var TYPE_HOT: Int = 3

        var TYPE_H5: Int = 4

        /**
         * The keyword is always stored, but loadArguments reads it only in fuzzy and H5 modes.
         */
        fun newInstance(
            searchType: Int,
            keyword: String?
        ): SearchKeyFragment {
            val args = Bundle()
            args.putInt(H5_GAME_SEARCH_ARG, searchType)
            args.putString(
                SEARCH_KEY_ARG,
                keyword
            )
            val fragment = SearchKeyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 删除
     */
    internal class DeleteEntryClickListener(
        private val fragment: SearchKeyFragment,
        private val entity: SearchEntity,
        private val view: TextView
    ) : MessageDialog.ConfirmDialogListener {

        /**
         * Acts only for button code 3. The distinct history is loaded before the delete, so its
         * size still counts the entry being removed. When that size equals
         * AppConstants.currentMode the whole section is hidden; otherwise only this tag view is
         * removed.
         */
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            if (which == 3) {
                //第一步删数据
                val localArray = fragment.loadDistinctHistory()
                fragment.searchEntityDao?.delete(entity)
                //第二步，如果全删了就隐藏搜索历史容器
                if (localArray.size == AppConstants.currentMode) {
                    fragment.baseBinding?.rlSearchHistory?.visibility =
                        View.GONE
                } else {
                    //否则仅仅删除某一个
                    fragment.baseBinding.apply {
                        this?.flowHistory?.removeView(view)
                    }
                }
            }
        }

    }
}

/*
 * Shows the boutique home tab as one RecyclerView fed by HomeBoutiqueVM. lazyInit builds the list,
 * scroll listeners and refresh callback, then refresh resets all paging state and requests the
 * first boutique page. Load-more pages boutique data until the last item carries an end module,
 * after which it pages an infinite advertisement list keyed by a latched dataSetId. The base-class
 * callbacks showError, showNoDataView, showLoadFailed and showNoMoreData swap in placeholder views
 * or settle the load-more state. Download callbacks push AppInfo progress into the adapter, and
 * EventBus events drive category reloads and scroll-to-top.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentHomeBoutiqueBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBoutiqueVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.loadmore.LoadMoreUtils
import app.cache.AppInfoCache
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import helper.StringMapHelper
import org.greenrobot.eventbus.ThreadMode

/**
 * 精品模块 - 视图 + RecyclerView 统一管理
 */
class HomeBoutiqueFragment : HomeBaseFragment<FragmentHomeBoutiqueBinding>() {

    /**
     * Created in setupRecyclerView during initView; until then every adapter call here is skipped
     * by the safe calls.
     */
    private var adapter: HomeMultipleItemRvAdapter? = null
    /**
     * Advertisement page counter: 0 after refresh, so the first loadAdvPage requests page 1.
     */
    private var pageNum = 0
    /**
     * Set when an advertisement request returns null; while true, loadAdvPage re-requests the same
     * pageNum instead of advancing.
     */
    private var isLoadEnd = false
    /**
     * While true, loadNextBoutiquePage requests the same boutiquePage again; also written directly
     * by setLoading.
     */
    private var hasLoadError = false

    //列表是否在顶部
    private var isAtTop = true
    /**
     * Assigned in initViewModel; null before that, which makes every request a no-op.
     */
    private var boutiqueViewModel: HomeBoutiqueVM? = null

    //精品页面数据的分页
    private var boutiquePage = 1

    //倒底加载更多的dataSetId
    private var dataSetId = -1

    /**
     * Receives the list's scroll offset on each scroll and on resume.
     */
    private var tabScrollListener: BmHomeTabFragment.OnTabSelectedListener? = null
    private var isInitialized = false

    var flag = true

    override fun getLayoutId(): Int = R.layout.fragment_home_boutique

    /**
     * Order matters: the adapter must exist before the templates check below, and the scroll
     * listener forwards the current offset on every scroll.
     */
    fun initView() {
        initRecyclerView()
        initListener()
        setupRecyclerView()
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrollState = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tabScrollListener?.onTabSelected(getScrollOffset())
            }
        })
        // Cached recommendTemplates are shown at once; without them a loading placeholder fills
        // the list until the first response.
        if (BmHomeTabFragment.recommendTemplates != null && adapter != null) {
            val templates = context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, BmHomeTabFragment.recommendTemplates) }
            adapter?.setNewInstance(templates)
        } else {
            showLoadingView()
        }
    }

    override fun initViewModel() {
        boutiqueViewModel = getFragmentViewModel(HomeBoutiqueVM::class.java)
    }

    override fun getViewModel(): HomeBaseVM? = boutiqueViewModel

    override fun getMultipleAdapter(): HomeMultipleItemRvAdapter? = adapter
    override fun getRefreshLayout(): SmartRefreshLayout? = baseBinding?.refreshLayout
    /**
     * True only while the offset from getScrollOffset is 0, as tracked by the listener in
     * setupRecyclerView.
     */
    override fun isSpeedEnabled(): Boolean = isAtTop

    override fun fetchData(position: Int, params: Map<String, String>): MutableLiveData<List<AppInfoEntity>?>? {
       return boutiqueViewModel?.getAnotherAppDataList(position, params)
    }

    override fun getDataSetId(): String {
        return "homeBoutiqueData"
    }

    override fun lazyInit() {
        initView()
        refresh()
    }
    /**
     * Clears the error flag so the next boutique load-more advances the page, then marks load-more
     * as ended.
     */
    override fun showNoMoreData() {
        hasLoadError = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * With cached templates the error shows them instead of a placeholder; otherwise a connected
     * device gets a toast plus the failure layout, and an offline one gets the network-error
     * layout, both with a retry that reloads from page 1.
     */
    override fun showError(msg: String?) {
        baseBinding?.refreshLayout?.Q(false)
        // Skips all view work once ImageLoader reports the activity destroyed, since inflating and
        // toasting need it.
        if (ImageLoader.isActivityDestroyed(activity)) return

        val tabBean = BmHomeTabFragment.recommendTemplates
        if (tabBean != null && adapter != null){
            adapter?.setNewInstance(context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, BmHomeTabFragment.recommendTemplates) })
        }else{
            val errorView = if (NetworkUtils.isConnected()) {
                ToastUtils.show(activity, msg)
                // Inflated against the list's parent for layout params but not attached; the
                // adapter hosts it as its empty view.
                layoutInflater.inflate(R.layout.view_default_page_load_failure, baseBinding?.recyclerView?.parent as ViewGroup, false).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener { retryRefresh() }
                }
            } else {
                layoutInflater.inflate(R.layout.view_default_page_net_work_error, baseBinding?.recyclerView?.parent as ViewGroup, false).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener { retryLoad() }
                }
            }
            setEmptyView(errorView)
        }

    }

    /**
     * Flags the error so the following load-more retries the same boutique page rather than
     * skipping it.
     */
    override fun showLoadFailed() {
        hasLoadError = true
        baseBinding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun showNoDataView() {
        hasLoadError = false
        baseBinding?.refreshLayout?.Q(true)
        val noDataView = layoutInflater.inflate(R.layout.view_default_page_no_data, baseBinding?.recyclerView?.parent as ViewGroup, false)
        setEmptyView(noDataView)
    }

    /**
     * A true value also holds boutiquePage back on the next load-more, the same as an error.
     */
    override fun setLoading(loading: Boolean) {
        hasLoadError = loading
    }
    // ---------------------- RecyclerView 初始化 ----------------------
    private fun initRecyclerView() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    private fun setupRecyclerView() {
        adapter = HomeMultipleItemRvAdapter(200, null).apply {
            // Load-more fires when 6 or fewer items remain below the visible ones.
            loadMoreModule?.preLoadNumber = 6
            loadMoreModule?.setOnLoadMoreListener { loadMore() }
            loadMoreModule?.let { LoadMoreUtils.configure(it) }
        }
        baseBinding?.recyclerView?.adapter = adapter

        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posts only on a change: reaching offset 0 sends 2, leaving it sends 1, so
                // continuous scrolling away from the top posts once.
                val atTopNow = getScrollOffset() == 0
                if (atTopNow != isAtTop) {
                    isAtTop = atTopNow
                    EventBus.getDefault().post(HomeScollEvent(if (isAtTop) 2 else 1))
                }
            }
        })
    }

    private fun initListener() {
        baseBinding?.refreshLayout?.i { refresh() }
    }

    // ---------------------- 数据加载 ----------------------
    private fun refresh() {
        // Both pagers and flags return to their start values and load-more stays off until content
        // arrives; dataSetId -1 lets loadMore latch a fresh id.
        boutiquePage = 1
        pageNum = 0
        hasLoadError = false
        isLoadEnd = false
        dataSetId = -1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.typeIndexMap?.clear()
        requestBoutiqueData()
    }

    // 列表末尾是无限模块时按dataSetId加载广告列表，否则加载下一页精品数据
    private fun loadMore() {
        // Nothing is requested when the list is empty or its last item is null.
        val data = adapter?.data
        if (!data.isNullOrEmpty()) {
            val lastModel = data[data.size - 1]
            if (lastModel != null) {
                if (1 == lastModel.hasEndModule) {
                    // The id is taken only once per refresh; later pages reuse it even if the last
                    // item changes.
                    if (dataSetId == -1) {
                        dataSetId = lastModel.dataSetId
                    }
                    loadAdvPage(dataSetId)
                } else {
                    loadNextBoutiquePage()
                }
            }
        }
    }

    private fun loadNextBoutiquePage() {
        // Example: page 1 with no error requests page 2; after showLoadFailed the flag stays set
        // and page 1 is requested again.
        if (!hasLoadError) boutiquePage++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestBoutiqueData()
    }

    fun requestBoutiqueData() {
        val params = PublicParamsUtils.getPublicParams(activity).apply {
            activity?.let { put("appVersion", ChannelUtils.getVersionCode(it).toString()) }
            put("pageNum", boutiquePage.toString())
        }
        // The request's pageNum string is passed to onContentLoaded so the base class can tell a
        // first page from later ones.
        boutiqueViewModel?.getHomeData("boutique", params)?.observe(this) { onContentLoaded(it, params["pageNum"].toString()) }

    }

    fun loadAdvPage(dataSetId: Int) {
        // Example: after refresh pageNum 0 becomes 1; after a null response it stays, repeating
        // that page.
        if (!isLoadEnd) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAdvList(dataSetId)
    }

    fun requestAdvList(dataSetId: Int) {
        val params = PublicParamsUtils.getPublicParams(activity).apply {
            StringMapHelper.putIntAndString(
                pageNum, this,
                "pageNum",
                "pageSize",
                "10"
            )
            put("dataSetId", dataSetId.toString())
        }
        // A null result marks the end and fails load-more; a non-empty list is appended; an empty
        // list ends load-more as complete.
        boutiqueViewModel?.getInfiniteAdvList(params)?.observe(this) { advListEntity ->
            if (advListEntity == null) endLoadMoreFromEmpty() else {
                if (!advListEntity.advList.isNullOrEmpty()){
                    appendAdvList(advListEntity.advList)
                }else{
                    finishRefreshSuccess()
                }
            }
        }
    }

    private fun retryLoad() {
        // The loading placeholder clears the list before the reload starts.
        showLoadingView()
        refresh()
    }
    private fun retryRefresh() {
        showLoadingView()
        refresh()
    }

    private fun showLoadingView() {
        val loadingView = layoutInflater.inflate(R.layout.view_default_page_loading, baseBinding?.recyclerView?.parent as ViewGroup, false)
        setEmptyView(loadingView)
    }

    private fun setEmptyView(emptyView: View) {
        // Existing rows are dropped first so the empty view is what the adapter displays;
        // load-more is re-enabled afterwards.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    // ---------------------- 数据辅助方法 ----------------------
    fun appendAdvList(list: MutableList<BmHomeAppInfoEntity>?) {
        // Cleared so the next loadAdvPage advances to a new page.
        isLoadEnd = false
        if (adapter != null && !list.isNullOrEmpty()) {
            val entities = HomeMultipleTypeModel.transformAdvDatas(list)
            adapter?.let { it.addData(entities) }
            // Load-more is completed only when rows were added; an empty or null list leaves its
            // state untouched.
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    fun endLoadMoreFromEmpty() {
        isLoadEnd = true
        baseBinding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun finishRefreshSuccess() {
        isLoadEnd = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun getScrollOffset(): Int {
        // Estimates the offset assuming every row above has the first visible row's height, e.g.
        // position 2, height 300, top -50 gives 650; with no visible view, as in an empty list, it
        // returns 0.
        val lm = baseBinding?.recyclerView?.layoutManager as LinearLayoutManager?
        val pos = lm?.findFirstVisibleItemPosition() ?: -1
        val view = lm?.findViewByPosition(pos)
        return if (view != null) {
            pos * view.height - view.top
        } else 0
    }

    fun scrollToTop() {
        baseBinding?.recyclerView?.let {
            it.scrollToPosition(0)
            // Set directly, since the jump may not reach the listener that normally tracks the top
            // state.
            isAtTop = true
        }
    }

    fun startBanner() {
        // The banner lives in the item at adapter position 0; nothing happens when that item has
        // no view with this id.
        adapter?.getViewByPosition(0, R.id.banner)?.let {
            val banner = it as Banner<*, *>
            banner.start()
        }
    }

    fun stopBanner() {
        adapter?.getViewByPosition(0, R.id.banner)?.let {
            val banner = it as Banner<*, *>
            banner.stop()
        }
    }

    // ---------------------- 下载处理 ----------------------
    override fun updateProgress(o: Any?): Int {
        (o as AppInfo?)?.let {
            // Only apps present in AppInfoCache are updated; the return value is 0 in every case.
            if (AppInfoCache.contains(it.appid)) adapter?.updateProgress(it)
        }
        return 0
    }

    /**
     * Deletions update the adapter without the cache check used for progress.
     */
    override fun handleAppDelete(o: Any?) {
        (o as AppInfo?)?.let { adapter?.updateProgress(it) }
    }

    override fun handleExcption(o: Any?) {
        (o as AppInfo?)?.let {
            // Changes are forwarded only for apps present in AppInfoCache, as in updateProgress.
            if (AppInfoCache.contains(it.appid)) adapter?.notifyAppInfoChanged(it)
        }
    }

    // ---------------------- 事件监听 ----------------------
    @Subscribe
    fun onBoutiqueCategoryRockerEvent(event: BoutiqueCategoryRockerEvent) {
        // Both category events pass position, pageNum, pageSize and dataId as strings to the base
        // class's loadPage.
        activity?.let {
            loadPage(it,
                event.position,
                event.pageNum.toString(),
                event.pageSize.toString(),
                event.dataId.toString()
            )
        }
    }

    @Subscribe
    fun onBoutiqueCategoryTitleEvent(event: BoutiqueCategoryTitleChangeEvent) {
        activity?.let { loadPage(it, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString()) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(scrollEvent: HomeScollEvent) {
        // Only flag 3 scrolls; flags 1 and 2 are the ones this fragment posts itself.
        if (scrollEvent.flag == 3) {
            scrollToTop()
        }
    }

    // ---------------------- Activity Result ----------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The stored value is read per user; when it is empty, or the activity is gone and it
        // stays null, the vow web page opens.
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            var vowFlag: String? = null
            activity?.let {
                vowFlag = AppConfigHolder
                    .getInstance(it)
                    .getString("vow_is_exam"+ SystemUserCache.getInstance()?.userId)
            }
            if (TextUtils.isEmpty(vowFlag)) {
                val intent = Intent(activity, BmWebViewActivity::class.java)
                    .putExtra("type","vow")
                startActivity(intent)
            }
        }
    }

    // ---------------------- Resume ----------------------
    override fun onResume() {
        super.onResume()
        // Hidden fragments do not report offsets to the tab listener.
        if (!isVisible) return
        tabScrollListener?.onTabSelected(getScrollOffset())
        // An empty list reports 500 after the real offset, overriding the 0 that getScrollOffset
        // returns for it.
        if (adapter?.data?.size == 0) {
            tabScrollListener?.onTabSelected(500)
        }
    }
}

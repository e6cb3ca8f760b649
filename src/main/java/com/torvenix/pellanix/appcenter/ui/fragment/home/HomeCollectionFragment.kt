/*
 * Shows a home-page tab as a paged, multi-type RecyclerView list fed by a view model, using two
 * paging schemes: pageNum for loadHomeData and templatePage for loadDataSet. lazyInit builds the
 * views and adapter first, then refresh() resets paging state and requests page one. The adapter's
 * load-more hook advances pageNum and requests again. Scroll listeners compute a pixel offset from
 * the first visible row, pass it to an optional tab listener, and post an EventBus event when the
 * list crosses the top. Download callbacks push AppInfo updates into the adapter, and error or
 * empty states replace the rows with an inflated placeholder view.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentHomeCollectionBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import com.torvenix.pellanix.appcenter.vm.homepage.HomeCollectionVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils

import app.cache.AppInfoCache

import helper.StringMapHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCollectionFragment : HomeBaseFragment<FragmentHomeCollectionBinding>() {

    private var viewModel: HomeCollectionVM? = null
    private var adapter: HomeMultipleItemRvAdapter? = null
    /**
     * Sent as the pageNum parameter by loadHomeData; refresh() sets it back to 1 and
     * loadNextPage() raises it by one only while loadEnd is false.
     */
    private var pageNum = 1//加载页面刷新行为，如pageNum=1
    private val tabId = 123


    /**
     * While true, loadNextPage re-requests the current pageNum instead of advancing it; refresh
     * clears it and the setLoading and show* callbacks set it.
     */
    private var loadEnd = false
    /**
     * Also returned by isSpeedEnabled; the listener in initAdapter compares against it so that it
     * posts only on a change.
     */
    private var atTop = true//列表是否处于顶部
    //卡片列表加载更多的标记位
    private var loadingMore = false
    //新接口分页
    private var templatePage = 0
    //列表滑动监听
    private var scrollListener: BmHomeTabFragment.OnTabSelectedListener? = null

    /**
     * 初始化选项适配器
     */
    private fun initAdapter() {
        // When the adapter exposes a load-more module, LoadMoreUtils configures it, and reaching
        // the end of the list calls loadNextPage.
        adapter = HomeMultipleItemRvAdapter(300, null).apply {
            loadMoreModule?.let { LoadMoreUtils.setupLoadMore(it) }
            loadMoreModule?.setOnLoadMoreListener {
                loadNextPage()
            }
        }
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posting only when this differs from atTop sends one event per transition:
                // scrolling from offset 0 to 40 posts flag 1 once, not once per frame, and
                // returning to 0 posts flag 2.
                val atTopLeast = getScrollOffset()==0
                if (atTopLeast != atTop) {
                    atTop = atTopLeast
                    if (atTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })

    }

    /**
     * Re-enables load-more, then requests the page, which may or may not have advanced.
     */
    private fun loadNextPage() {
        if (!loadEnd) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadHomeData()
    }

    /**
     * Sets atTop directly, so isSpeedEnabled reports true without waiting for the scroll listener
     * to recompute the offset.
     */
    private fun scrollToTop() {
        baseBinding?.recyclerView?.run {
            scrollToPosition(0)
            atTop = true
        }
    }

    private fun loadMore() {
        loadNextPage()
    }

    /**
     * Resets both page counters and both flags, disables load-more and clears typeIndexMap before
     * requesting page 1. A pull-to-refresh or retry therefore starts from clean paging state.
     */
    private fun refresh() {
        pageNum = 1
        templatePage = 0
        loadEnd = false
        loadingMore = false
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.typeIndexMap?.clear()
        loadHomeData()
    }

    /**
     * Clears the data and notifies first, so the given view appears as the adapter's empty view
     * instead of stale rows; load-more is switched back on afterwards.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * Inflated against the RecyclerView's parent with attachToRoot false, so it gets that parent's
     * layout params without being added to it.
     */
    private fun showLoadingView() {
        val loadingView =
            layoutInflater.inflate(R.layout.view_default_page_loading, baseBinding?.recyclerView?.parent as ViewGroup, false)
        setEmptyView(loadingView)
    }

    /**
     * Ties an Rx subscription to this fragment's lifecycle, disposing it at ON_DESTROY.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    /**
     * loadingMore is cleared before the guards, so even a null or empty batch ends the loading
     * state. A non-empty batch is converted with transformSpecialTopicDatas and appended, and
     * load-more is then marked complete.
     */
    private fun appendTemplates(templates: List<BmHomeNewTemplates>?) {
        loadingMore = false
        if (adapter == null || templates == null || templates.isEmpty()){
            return
        }
        val data = HomeMultipleTypeModel.transformSpecialTopicDatas(templates)
        this.adapter?.addData(data)
        this.adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Assumes every row has the height of the first visible row. For example, position 3, height
     * 200 and top -50 give 3*200+50 = 650. It returns 0 with no layout manager or no visible
     * child, so an empty list reads as being at the top.
     */
    fun getScrollOffset(): Int {
        val lm = baseBinding?.recyclerView?.layoutManager as LinearLayoutManager? ?: return 0
        val pos = lm.findFirstVisibleItemPosition()
        val firstVisibleChildView = lm.findViewByPosition(pos) ?: return 0
        val itemHeight = firstVisibleChildView.height
        return itemHeight * pos - firstVisibleChildView.top
    }

    /** 从服务器加载下一页数据集内容 */
    fun loadNextDataSet(dataSetId: Int) {
        // While onLoadError leaves loadingMore true, templatePage does not advance, so the next
        // call requests the same page again.
        if (!loadingMore) templatePage++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadDataSet(dataSetId)
    }

    /**
     * Used when a data-set response has no usable templates; loading stops and load-more is marked
     * ended.
     */
    private fun finishLoading() {
        loadingMore = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * loadingMore stays true here, which keeps loadNextDataSet on the same templatePage for the
     * retry; load-more shows its failure state.
     */
    private fun onLoadError() {
        loadingMore = true
        baseBinding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun lazyInit() {
        /*
        * initView扎到全局数据之前
        * */
        initView()
        /*
        * initView确保所有局部Adapter，View均加载完毕,开始刷新动作扎到全局数据之后
        * */
        refresh()
    }


    override fun getDataSetId(): String {
        return "homeCollectionData"
    }

    override fun getMultipleAdapter(): HomeMultipleItemRvAdapter? {
        return adapter
    }

    /**
     * True only while the list sits at offset 0, as tracked by the initAdapter listener or by
     * scrollToTop.
     */
    override fun isSpeedEnabled(): Boolean = atTop

    override fun getViewModel(): HomeBaseVM? {
        return viewModel
    }

    override fun fetchData(
        position: Int,
        params: Map<String, String>
    ): MutableLiveData<List<AppInfoEntity>?>? {
        // Returns null if initViewModel has not yet assigned the view model.
        return viewModel?.getAnotherAppDataList(position, params)
    }

    /**
     * When visible, this re-sends the current offset to the tab listener. With an empty adapter it
     * then sends 500, following the 0 that an empty list produces.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible){
            scrollListener?.onTabSelected(getScrollOffset())
            if (adapter?.data?.size == 0){
                scrollListener?.onTabSelected(500)
            }
        }
    }

    /**
     * appVersion is added only while attached to an activity. The page number sent is also passed
     * as a string to onContentLoaded with the LiveData result.
     */
    fun loadHomeData() {
        val paramsMap = PublicParamsUtils.getPublicParams(activity)
        activity?.let {
            paramsMap["appVersion"] = ChannelUtils.getVersionCode(it).toString()
        }
        paramsMap["pageNum"] = pageNum.toString()
        viewModel?.getHomeData("discoveryPage", paramsMap)?.observe(this)
            {
                onContentLoaded(
                    it,
                    paramsMap["pageNum"].toString()
                )
            }
    }


    /** 加载数据集 */
    fun loadDataSet(dataSetId: Int) {
        // Builds the same public params as loadHomeData, plus paging values from templatePage and
        // the given dataSetId.
        val paramsMap = PublicParamsUtils.getPublicParams(activity)
        activity?.let {
            paramsMap["appVersion"] = ChannelUtils.getVersionCode(it).toString()
        }
        StringMapHelper.putIntAndString(
            templatePage,
            paramsMap,
            "pageNum",
            "pageSize",
            "10"
        )
        paramsMap["dataSetId"] = dataSetId.toString()
        viewModel?.getInfiniteTopicsList(paramsMap)?.observe(this) {
            if (it == null) {
                onLoadError()
            } else {
                // A response counts as content only if the first template holds at least one data
                // item. Templates present with an empty templates[0].data end loading instead of
                // appending, and a null response takes the failure path.
                if (it.templates?.isNotEmpty() == true && (it.templates?.get(0)?.data?.size ?: 0) > 0) {
                    appendTemplates(it.templates)
                } else {
                    finishLoading()
                }
            }
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return baseBinding?.refreshLayout
    }

    override fun setLoading(isLoading: Boolean) {
        loadEnd = isLoading
    }

    /**
     * Clears loadEnd and marks load-more as ended.
     */
    override fun showNoMoreData() {
        loadEnd = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Sets loadEnd, so the next loadNextPage requests the same pageNum again.
     */
    override fun showLoadFailed() {
        loadEnd = true
        baseBinding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Replaces the rows with the no-data placeholder via setEmptyView.
     */
    override fun showNoDataView() {
        loadEnd = false
        baseBinding?.refreshLayout?.Q(true)
        val noDataView =
            layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(noDataView)
    }


    /**
     * Must run before refresh: getScrollOffset needs the layout manager and incoming data needs
     * the adapter. Cached BmHomeTabFragment.rankTemplates fill the list at once when present;
     * otherwise the loading placeholder shows until a response arrives.
     */
    fun initView() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        baseBinding?.refreshLayout?.i { refresh() }
        initAdapter()
        // Unlike the listener in initAdapter, this one passes the offset on every scroll callback.
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollListener?.onTabSelected(getScrollOffset())
            }
        })
        if (BmHomeTabFragment.rankTemplates != null&&adapter!=null){
            adapter?.setNewInstance(context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it,
                BmHomeTabFragment.rankTemplates
            ) })
        }else{
            showLoadingView()
        }

    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(HomeCollectionVM::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_collection
    }

    /**
     * Passes any non-null AppInfo to the adapter without the AppInfoCache check used by the two
     * handlers below.
     */
    override fun handleAppDelete(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null) {
            adapter?.updateProgress(info)
        }
    }

    /**
     * Only apps found in AppInfoCache by appid trigger an adapter notification.
     */
    override fun handleExcption(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null && AppInfoCache.contains(info.appid)) {
            adapter?.notifyAppInfoChanged(info)
        }
    }


     /**
      * Returns 0 in every case, whether or not an update was applied.
      */
     override fun updateProgress(obj: Any?):Int {
        val info = obj as AppInfo?
        if (info != null && AppInfoCache.contains(info.appid)) {
            adapter?.updateProgress(info)
        }
        return 0
    }

    /*
    * 请求错误，首页显示位置
    * */
    override fun showError(msg: String?) {
        // Nothing more happens once the activity is destroyed. Cached rankTemplates take
        // precedence over an error view, so a failed request still leaves the cached list on
        // screen.
        baseBinding?.refreshLayout?.Q(false)
        if (ImageLoader.isDestroyed(activity))return
        if (BmHomeTabFragment.rankTemplates!=null&&adapter!=null){
            adapter?.setNewInstance(context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it,
                BmHomeTabFragment.rankTemplates
            ) })
            return
        }
        val errorNetView: View
        // Without a network, the network-error page is shown without a toast; otherwise msg is
        // toasted and the generic failure page shown. Both retry buttons show the loading view and
        // refresh from page 1.
        if (!NetworkUtils.isNetworkAvailable()) {
            errorNetView = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
            errorNetView.findViewById<TextView?>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            ToastUtils.show(activity, msg)
            errorNetView = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
            errorNetView.findViewById<TextView?>(R.id.id_tv_defaultPage_loadFailure_reTry)
                ?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }

        }
        setEmptyView(errorNetView)
    }

    /**
     * The listener receives offsets from the initView scroll listener and from onResume; null
     * stops forwarding.
     */
    public fun setScrollListener(scrollListener: BmHomeTabFragment.OnTabSelectedListener?){
        this.scrollListener = scrollListener
    }
    /**
     * Both category events pass the event's values to loadPage as strings and do nothing while
     * detached from an activity.
     */
    @Subscribe
    fun onCollectionCategoryRockerEvent(event: CollectionCategoryRockerEvent) {
        activity?.let {
            loadPage(
                it,
                event.position,
                event.pageNum.toString(),
                event.pageSize.toString(),
                event.dataId.toString()
            )
        }
    }

    @Subscribe
    fun onCollectionCategoryTitleEvent(event: CollectionCategoryTitleChangeEvent) {
        activity?.let {
            loadPage(
                it,
                event.position,
                event.pageNum.toString(),
                event.pageSize.toString(),
                event.dataId.toString()
            )
        }

    }

    /**
     * 单个tab页过度下滑置顶事件，
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        // Only flag 3 is handled; flags 1 and 2 are the ones this fragment posts from its own
        // scroll listener.
        if (event.flag == 3) {
            scrollToTop()
        }
    }

}

/*
 * Shows a paged app list in one of two layouts, picked from the sourceStyle of each first page
 * that NewGamePublishVM publishes: a 4-column grid with sticky date headers over
 * NewGamePublishAdapter, or a linear list whose date headers are drawn by a decoration over
 * NewGamePublishColumnAdapter. lazyInit builds both adapters and then calls refresh, which resets
 * the page to 1; loadMore moves to the next page unless the last page request failed. The
 * publishResult observer sends null results to the error view or to load-more failure, empty pages
 * to the empty state or load-end, and other data to applyAppList. applyAppList fills both adapters
 * with the same data, and the download callbacks update both.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentNewGamePublishBinding
import com.torvenix.pellanix.appcenter.ui.adapter.NewGamePublishAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.NewGamePublishColumnAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGamePublishVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewGamePublishData
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import com.torvenix.pellanix.basecommons.weight.sticky.GridItemDecoration
import com.torvenix.pellanix.basecommons.weight.sticky.StickyItemDecoration
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.constants.AppConstants
import app.cache.AppInfoCache
import app.common2.LoadStatusHelper
import app.decoration.StickyHeaderListener
import app.loadmore.LoadMoreUtils

/**
 * 新游发布页
 *
 *      MVVM:View、ViewModel、Model
 */
class NewGamePublishFragment : BaseObserverLazyFragment<FragmentNewGamePublishBinding>() {

    companion object {
        fun create(): NewGamePublishFragment = NewGamePublishFragment()
    }

    /**
     * Registered over refreshLayout in onViewCreated; its retry shows the loading view again and
     * requests the current page.
     */
    private var loadService: LoadService<*>? = null

    val viewModel by viewModels<NewGamePublishVM>()

    /**
     * Set to true only by startLoading after a failed page; while it is true, loadMore keeps the
     * page number so the failed page is requested again.
     */
    private var loading = false
    /**
     * Starts at 0 and holds the sourceStyle of the layout last built; each first page compares
     * against it to decide whether setupRecycler must run.
     */
    private var currentSourceStyle = 0

    private var appAdapter: NewGamePublishAdapter? = null
    private var columnAdapter: NewGamePublishColumnAdapter? = null

    fun initView() {
        initAdapter()
        baseBinding?.refreshLayout?.i { refresh() }
    }

    private fun refresh() {
        viewModel.page = 1
        loading = false
        // Load-more is switched off on both adapters while page 1 is fetched; loadMore switches it
        // back on.
        appAdapter?.loadMoreModule?.isEnableLoadMore = false
        columnAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    private fun loadMore() {
        // Example: page 2 loaded, so loading is false and page 3 is requested; if page 3 fails,
        // startLoading sets loading, and the next call asks for page 3 again.
        if (!loading) viewModel.page++
        appAdapter?.loadMoreModule?.isEnableLoadMore = true
        columnAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    private fun requestData() {
        viewModel.loadRequest(baseContext)
    }

    override fun lazyInit() {
        initView()
        // The observer later replaces this loading view with success, empty or error.
        loadService?.showCallback(LoadingCallback::class.java)
        refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_game_publish

    override fun observe() {
        //App列表数据
        viewModel.publishResult.observe(this) { data ->
            if (null == data) {
                // A null first page shows the error view, whose retry is the LoadSir callback; a
                // null later page marks load-more as failed.
                if (1 == viewModel.page) {
                    baseBinding?.refreshLayout?.Q(false)
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    startLoading()
                }
            } else {
                // Layout is rebuilt only on the first page and only when sourceStyle differs from
                // the last one applied; a list with no adapter attached yet is always set up on
                // the first successful load.
                if (1 == viewModel.page) {
                    val currentStyle = data.sourceStyle
                    if (currentSourceStyle != currentStyle || baseBinding?.recyclerView?.adapter == null) {
                        setupRecycler(currentStyle)
                        // Same condition that makes setupRecycler choose the grid, so
                        // downloadEnabled is only set when the grid adapter is in use.
                        if (currentStyle > AppConstants.currentMode) {
                            appAdapter?.downloadEnabled = currentStyle == AppConstants.minVersion
                        }
                        currentSourceStyle = currentStyle
                    }

                    if (data.appInfos.isNotEmpty()) {
                        loadService?.showSuccess()
                        applyAppList(true, data.appInfos)
                    } else {
                        // An empty first page shows the empty view with its message.
                        loading = false
                        baseBinding?.refreshLayout?.Q(true)
                        LoadStatusHelper.showEmptyWithText(loadService, "暂无相关数据", 0)
                    }
                } else {
                    if (data.appInfos.isNotEmpty()) {
                        applyAppList(false, data.appInfos)
                    } else {
                        // An empty later page means there is nothing more to load.
                        finishLoading()
                    }
                }
            }
        }
    }

    fun applyAppList(isRefresh: Boolean, data: MutableList<AppInfoEntity>) {
        loading = false
        baseBinding?.refreshLayout?.Q(true)
        // The refresh state is settled before this check, so even a fragment without a context
        // stops the refresh indicator.
        if (context == null) return

        if (isRefresh) {
            // A refresh replaces both lists; the grid gets date-grouped items, and the column
            // adapter gets a plain copy of the entities.
            appAdapter?.setNewInstance(buildGroupedItems(data, true))
            columnAdapter?.setNewInstance(data.toMutableList())
        } else {
            if (data.isNotEmpty()) {
                // Grouping continues from the grid's last date, so a page that starts on the same
                // date as the previous page ended gets no second header.
                appAdapter?.addData(buildGroupedItems(data, false))
                columnAdapter?.addData(data)
            }
        }
        appAdapter?.loadMoreModule?.loadMoreComplete()
        columnAdapter?.loadMoreModule?.loadMoreComplete()
    }

    // 按日期分组：日期变化时插入一条标题项
    fun buildGroupedItems(dataList: MutableList<AppInfoEntity>, isRefresh: Boolean): MutableList<NewGamePublishData> {
        val items = mutableListOf<NewGamePublishData>()
        // Example: dates A, A, B on refresh give header A, A1, A2, header B, B1; if the next page
        // starts with B, lastDate is already B and no header is added before it.
        var lastDate = if (isRefresh) {
            ""
        } else {
            appAdapter?.data?.lastOrNull()?.appInfoEntity?.date ?: ""
        }
        dataList.forEach {
            if (lastDate != it.date) {
                items.add(NewGamePublishData(it.date))
                lastDate = it.date.toString()
            }
            items.add(NewGamePublishData(it))
        }
        return items
    }

    private fun finishLoading() {
        loading = false
        baseBinding?.refreshLayout?.Q(true)
        // The flag passed is true when the empty page is 2 or lower, that is, when only the first
        // page had data.
        appAdapter?.loadMoreModule?.loadMoreEnd(viewModel.page <= 2)
        columnAdapter?.loadMoreModule?.loadMoreEnd(viewModel.page <= 2)
    }

    private fun startLoading() {
        loading = true
        // Setting loading makes the next loadMore retry this same page instead of skipping it.
        baseBinding?.refreshLayout?.Q(false)
        appAdapter?.loadMoreModule?.loadMoreFail()
        columnAdapter?.loadMoreModule?.loadMoreFail()
    }

    fun initAdapter() {
        appAdapter = NewGamePublishAdapter().apply {
            // Load-more fires when the list is within 5 items of its end; both adapters call the
            // same loadMore, and only the adapter currently attached scrolls.
            loadMoreModule?.preLoadNumber = 5
            loadMoreModule?.setOnLoadMoreListener { loadMore() }
            loadMoreModule?.let { LoadMoreUtils.configure(it) }
        }
        // The column adapter starts with no data and gets the title string from resources.
        columnAdapter = NewGamePublishColumnAdapter(null, getString(R.string.new_game_publish_title)).apply {
            loadMoreModule?.preLoadNumber = 5
            loadMoreModule?.setOnLoadMoreListener { loadMore() }
            loadMoreModule?.let { LoadMoreUtils.configure(it) }
        }
    }

     fun setupRecycler(sourceStyle: Int = 1) {
         // All decorations are removed from index 0 until none remain, so switching styles does
         // not stack the previous layout's decorations.
         if ((baseBinding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
             // 清除 ItemDecoration
             while ((baseBinding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
                 baseBinding?.recyclerView?.removeItemDecorationAt(0)
             }
         }
         // Both adapters are emptied before the layout changes; applyAppList then fills them with
         // the new first page.
         appAdapter?.data?.clear()
         columnAdapter?.data?.clear()
         if (sourceStyle > AppConstants.currentMode) {
             val mStickDecoration = StickyItemDecoration(baseBinding?.stickyHeadContainer, 1)
             val stickyHeadTitle = baseBinding?.stickyHeadContainer?.findViewById<AppCompatTextView>(
                 R.id.title)
             // The sticky header container is shown and scrolled as the header position changes,
             // and reset and hidden once the decoration reports it is done.
             mStickDecoration.stickyListener = object : StickyHeaderListener {
                 override fun onCompleted() {
                     baseBinding?.stickyHeadContainer?.reset()
                     baseBinding?.stickyHeadContainer?.setVisibility(View.GONE)
                 }
                 override fun onPositionChanged(position: Int) {
                     baseBinding?.stickyHeadContainer?.scrollChild(position)
                     baseBinding?.stickyHeadContainer?.setVisibility(View.VISIBLE)
                 }
             }
             // The pinned header shows the title of the grid item at the data position the
             // container reports.
             baseBinding?.stickyHeadContainer?.setDataCallback { dataPosition ->
                 stickyHeadTitle?.let { it.text = appAdapter?.getItem(dataPosition)?.title }
             }

             baseBinding?.recyclerView?.addItemDecoration(mStickDecoration)
             // The grid uses 4 spans; its sticky decoration is added before the spacing
             // decoration.
             baseBinding?.recyclerView?.layoutManager = GridLayoutManager(baseContext, 4)
             baseBinding?.recyclerView?.addItemDecoration(GridItemDecoration(1, 4, 24f, false))
             baseBinding?.recyclerView?.adapter = appAdapter
         } else {
             baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(baseContext)
                 baseBinding?.recyclerView?.addItemDecoration(object : StickyDecoration(context, 0, 0) {

                 // The header for a row is the date of that row's entity; a missing adapter, an
                 // out-of-range position or an empty date gives an empty name.
                 override fun getStickyHeaderName(position: Int): String {
                     return if (columnAdapter == null
                         || position < 0
                         || position >= (columnAdapter?.data?.size ?: 0)) {
                         ""
                     } else {
                         val entity = columnAdapter?.data?.get(position)
                         if (!TextUtils.isEmpty(entity?.date)) entity?.date.toString() else ""
                     }
                 }
             })
             baseBinding?.recyclerView?.adapter = columnAdapter
         }
     }

    /**
    * 观察下载进度
    * */
    override fun updateProgress(obj: Any?): Int {
        // A null object or a null appid falls back to id 0 for the cache lookup.
        val appInfo = obj as AppInfo ?
        if (AppInfoCache.contains(appInfo?.appid ?: 0L)) {
            // Progress reaches both adapters only for apps that AppInfoCache contains; the method
            // always returns 0.
            appAdapter?.updateProgress(appInfo)
            columnAdapter?.updateProgress(appInfo)
        }
        return 0
    }

    override fun handleAppDelete(obj: Any?) {
        val downInfo = obj as AppInfo ?
        appAdapter?.updateProgress(downInfo)
        columnAdapter?.updateProgress(downInfo)
    }

    override fun handleExcption(obj: Any?) {
        val downInfo = obj as AppInfo ?
        if (AppInfoCache.contains(downInfo?.appid ?: 0L)) {
            // Items in the cache are redrawn in both adapters after a download exception.
            appAdapter?.refreshItem(downInfo)
            columnAdapter?.refreshItem(downInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry lambda asks for the current page without calling refresh, so the page number
        // and load-more state stay as they were.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            viewModel.loadRequest(baseContext)
        }
    }

}

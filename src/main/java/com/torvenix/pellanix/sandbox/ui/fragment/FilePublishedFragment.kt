/*
 * Shows a paged, pull-to-refresh list built from SandboxCloudVM.getListMyShare called with 1 as
 * its second argument, and wraps the refresh layout in a LoadSir service for the loading, error,
 * no-network and empty states. lazyInit sets up the list and the callbacks and then fires the
 * first request. Pull-to-refresh resets to page 1, and the adapter's load-more module asks for the
 * next page. Every response goes to getListMyShare, which posts a count event, fills or appends to
 * the adapter and decides when paging ends. pageNum and fail are shared by these paths, so a
 * failed page is retried rather than skipped.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus as MessageBus
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MyFilePublishedAdapter
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import com.torvenix.pellanix.sandbox.bean.event.CloudFileCountEvent
import com.torvenix.pellanix.sandbox.databinding.FragmentFilePublishedBinding
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils

class FilePublishedFragment : LazyVmFragment<FragmentFilePublishedBinding>(), OnRefreshListener {

    /**
     * Page to request next; on page 1 the response replaces the list and drives the full-screen
     * status views, and on higher pages it appends rows.
     */
    private var pageNum = 1
    /**
     * Set when the last response was null; while it is set, load-more asks for the same pageNum
     * again instead of advancing.
     */
    private var fail = false
    private var loadService: LoadService<*>? = null
    private var mSandboxCloudVM: SandboxCloudVM? = null
    private val mAdapter = MyFilePublishedAdapter(ArrayList())
    override fun getLayoutId(): Int {
        return R.layout.fragment_file_published
    }

    override fun initViewModel() {
        mSandboxCloudVM = getFragmentViewModel(SandboxCloudVM::class.java)
    }

    private fun onLoadOnClick() {

        // Status views take the place of the refresh layout; tapping one shows loading and
        // requests the current pageNum again.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout, Callback.OnReloadListener { _ ->
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        })
    }

    private fun requestData() {
         // Observes the LiveData returned for this page with the fragment as owner, so each value
         // it emits goes to getListMyShare.
         mSandboxCloudVM?.getListMyShare(pageNum, 1)?.observe(this) {
            getListMyShare(it)
        }
    }

    override fun lazyInit() {
        onLoadOnClick()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL //设置排列方式（目前为垂直排列）
        baseBinding?.recyclerView?.layoutManager = manager
        baseBinding?.recyclerView?.adapter = mAdapter
        // This works only because onLoadOnClick registered the service just above; without it the
        // null-safe call does nothing.
        loadService?.showCallback(LoadingCallback::class.java)
        // Paging comes from the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        baseBinding?.refreshLayout?.setOnRefreshListener(this)

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Example: page 2 fails and fail becomes true, so the next scroll asks for page 2
            // again; once that succeeds, the following scroll asks for page 3.
            if (!fail) ++pageNum
            requestData()
        }
        LoadMoreUtils.initLoadMoreWithNoData(mAdapter.loadMoreModule)
        requestData()
    }
    fun getListMyShare(bean: FilePublishedBean?){
        // Both the refresh spinner and the load-more footer are stopped first, whatever the
        // response.
        baseBinding?.refreshLayout?.finishRefresh()
        mAdapter.loadMoreModule.loadMoreComplete()
        // 更新我分享的个数
        bean?.let { MessageBus.getDefault().post(CloudFileCountEvent(0,it.getArchiveNum())) }
        if (bean == null) {
            fail = true
            if (pageNum == 1) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    //没有网络
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    //数据异常
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
                // Returning here skips the end-of-list check below, so after a failed later page
                // the footer stays open for a retry.
                return
            }
        } else {
            fail = false
            if (pageNum == 1) {
                if (bean.cloudArchiveShareVos == null || bean.cloudArchiveShareVos.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(loadService, "暂无数据", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    mAdapter.setNewInstance(bean.cloudArchiveShareVos)
                }
            } else {
                if (bean.cloudArchiveShareVos != null && bean.cloudArchiveShareVos.size != 0) mAdapter.addData(bean.cloudArchiveShareVos)
            }
        }

        // Fewer than 10 rows, a null list or a first-page failure ends paging; with under 6 rows shown the
        // end footer is hidden, otherwise it stays visible.
        if (bean == null || bean.cloudArchiveShareVos == null || bean.cloudArchiveShareVos.size < 10) {
            // Example: page 1 returns 4 rows, which is under 10, and 4 rows shown is under 6, so
            // the end footer is hidden; page 2 returning 7 rows after 10 gives 17 shown, so the
            // footer stays.
            if (mAdapter.data.size < 6) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                //默认会去掉
                //显示没有更多数据
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // fail is not cleared here; the page 1 response sets it again either way.
        pageNum = 1
        requestData()
    }
}

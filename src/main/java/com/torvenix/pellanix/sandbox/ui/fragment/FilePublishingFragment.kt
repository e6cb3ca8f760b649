/*
 * Shows a second paged, pull-to-refresh list of the same bean type, this time requested from
 * SandboxCloudVM.getListMyShare with 0 as its second argument and posted in count events tagged 1.
 * LoadSir status views cover the refresh layout for the loading, error, no-network and empty
 * states. lazyInit builds the list and fires the first request, pull-to-refresh restarts from page
 * 1, and the adapter's load-more listener fetches later pages. All responses go through
 * getListMyShare, which updates the adapter and the status view and ends paging on a short page.
 * The fail flag keeps load-more on a failed page until it succeeds.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus as MessageBus
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MyFilePublishingAdapter
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import com.torvenix.pellanix.sandbox.bean.event.CloudFileCountEvent
import com.torvenix.pellanix.sandbox.databinding.FragmentFilePublishingBinding
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils

class FilePublishingFragment : LazyVmFragment<FragmentFilePublishingBinding>(), OnRefreshListener {
    /**
     * Current page; page 1 replaces the adapter contents and may switch the status view, while
     * later pages only append.
     */
    private var pageNum = 1
    /**
     * True after a null response; the load-more listener then repeats pageNum instead of moving
     * on.
     */
    private var fail = false
    private var loadService: LoadService<*>? = null
    private var mSandboxCloudVM: SandboxCloudVM? = null

    private val mAdapter = MyFilePublishingAdapter(ArrayList())

    override fun getLayoutId(): Int {
        return R.layout.fragment_file_publishing
    }

    override fun initViewModel() {
        mSandboxCloudVM = getFragmentViewModel(SandboxCloudVM::class.java)
    }

    private fun onLoadOnClick() {
        // The reload listener shows loading and asks again for whatever pageNum holds at that
        // moment.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout, Callback.OnReloadListener { _ ->
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        })
    }

    private fun requestData() {
        BmLog.d("dev", "FilePublishingFragment:::::0")
        // Each call adds an observer, owned by this fragment, to the LiveData returned for the
        // given page.
        mSandboxCloudVM?.getListMyShare(pageNum, 0)?.observe(this) {
            BmLog.d("dev", "FilePublishingFragment:::::")
            getListMyShare(it)
        }
    }

    override fun lazyInit() {
        onLoadOnClick()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL //设置排列方式（目前为垂直排列）
        baseBinding?.recyclerView?.layoutManager = manager
        baseBinding?.recyclerView?.adapter = mAdapter
        // Works only after onLoadOnClick has assigned loadService, which is why that call comes
        // first in lazyInit.
        loadService?.showCallback(LoadingCallback::class.java)
        // The refresh layout's own load-more is turned off because the adapter's load-more module
        // does the paging.
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        baseBinding?.refreshLayout?.setOnRefreshListener(this)

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Example: a failed page 3 keeps pageNum at 3, so the next trigger fetches page 3
            // again rather than page 4.
            if (!fail) ++pageNum
            requestData()
        }
        LoadMoreUtils.initLoadMoreWithNoData(mAdapter.loadMoreModule)
        requestData()
    }

    private fun getListMyShare(bean: FilePublishedBean?) {
        baseBinding?.refreshLayout?.finishRefresh()
        mAdapter.loadMoreModule.loadMoreComplete()
        // The count event is posted only for non-null responses, with the archive count read from
        // the bean.
        bean?.let { MessageBus.getDefault().post(CloudFileCountEvent(1, it.getArchiveNum())) }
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
                // There is no early return here; the condition below leaves out a null response on
                // a later page, so paging stays open for a retry.
                mAdapter.loadMoreModule.loadMoreFail()
            }
        } else {
            fail = false
            if (pageNum == 1) {
                // A null or empty first page shows the empty view with its text and drawable
                // instead of the list.
                if (bean.cloudArchiveShareVos == null || bean.cloudArchiveShareVos.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(loadService, "暂无数据", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    mAdapter.setNewInstance(bean.cloudArchiveShareVos)
                }
            } else {
                // Empty later pages add nothing, and the end check below then closes paging
                // because 0 is under 10.
                if (bean.cloudArchiveShareVos != null && bean.cloudArchiveShareVos.size != 0) {
                    mAdapter.addData(bean.cloudArchiveShareVos)
                }
            }
        }

        // A page 1 failure, a null list or under 10 rows ends paging; the end footer is hidden when fewer
        // than 6 rows are shown and kept otherwise.
        if ((bean == null && pageNum == 1) || (bean != null && (bean.cloudArchiveShareVos == null || bean.cloudArchiveShareVos.size < 10))) {
            // Example: a first page of 3 rows leaves 3 shown, which is under 6, so the end footer
            // is hidden; a second page of 8 after 10 gives 18, so "no more" stays visible.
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
        // Only the page is reset; the next page 1 response replaces the adapter data and resets
        // fail.
        pageNum = 1
        requestData()
    }
}

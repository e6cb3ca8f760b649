/*
 * Shows a paged list of bills for the cached SystemUserCache instance, with pull-to-refresh,
 * load-more and a date filter. Every fetch goes through requestBills, which sends pageNum, a page
 * size of 10 and the current date range to MyBillVM and hands the observed result to
 * handlePageInfo. handlePageInfo chooses a whole-page LoadSir state for page 1 or a load-more
 * state for later pages, and decides from the page length whether more pages exist. Refresh and
 * DateBean events both reset pageNum to 1, and the EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.databinding.ActivityMybillBinding
import com.torvenix.pellanix.appcenter.ui.adapter.MyBillAdapter
import com.torvenix.pellanix.appcenter.vm.MyBillVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.DateBean
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popup.BillDateFilterPopup as FloatingPanelView
import org.greenrobot.eventbus.ThreadMode

class MyBillActivity : BmBaseActivity<ActivityMybillBinding>(), OnRefreshListener,
    OnItemClickListener {

    private var adapter: MyBillAdapter? = null
    private var loadService: LoadService<*>? = null
    /**
     * Set when the last response had no content, so loadNextPage keeps pageNum and the same page
     * is asked for again.
     */
    private var hasLoadError = false
    private var viewModel: MyBillVM? = null
    /**
     * Empty until a DateBean arrives; startDate and endDate are sent as they are in the request
     * params.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * 1-based page index. At 1 the response replaces the list and drives the whole-page load
     * state.
     */
    private var pageNum = 1

    override fun getLayoutId() = R.layout.activity_mybill

    override fun getClassName(): String {
        return getString(R.string.my_bill)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        adapter = MyBillAdapter(null)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.apply {
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
        }
        // Registers LoadSir first, so loadService is no longer null when the loading callback is
        // shown on the next line.
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)
        binding?.refreshLayout?.J(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.setOnItemClickListener(this)
        // Scrolling near the end calls loadNextPage. LoadMoreUtils.bind is given the same module.
        adapter?.loadMoreModule?.let {
            it.setOnLoadMoreListener {
                loadNextPage()
            }
            LoadMoreUtils.bind(it)
        }
        // 选择时间
        binding?.dateSelection?.setOnClickListener {
            FloatingPanelView(this, binding?.titleView).apply {
                setTitle(getString(R.string.screen_data))
                show()
            }
        }
    }

    private fun initActionBar() {
        binding?.apply {
            actionBar?.setMiddleTitleResId(R.string.my_bill, "#000000")
            actionBar?.setActionBarBackgroundColor("#ffffff")
            actionBar?.setBackBtnResource(R.drawable.back_black)
            actionBar?.backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    private fun onLoadOnClick() {
        // The reload lambda runs when a LoadSir callback view is tapped. It shows loading again
        // and re-requests the current pageNum.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestBills()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(MyBillVM::class.java)
    }

    override fun loadData() {
        requestBills()
    }

    /**
     * Receives null, or a page without content, when the request fails. A failed first page shows
     * NoNetworkCallback or ErrorCallback depending on connectivity. A failed later page only marks
     * load-more as failed, so rows already shown stay.
     */
    fun handlePageInfo(flowingInfoList: ModelPageInfo<BillBean>?) {
        binding?.refreshLayout?.q()
        // Clears the load-more loading state before the result is judged, on both the success and
        // failure paths.
        adapter?.loadMoreModule?.loadMoreComplete()
        var list: List<BillBean>? = null
        if (flowingInfoList?.content == null) {
            hasLoadError = true
            if (pageNum == 1) {
                if (!NetworkUtils.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            hasLoadError = false
            list = flowingInfoList.content
            if (pageNum == 1) {
                // An empty first page shows the no-bill empty view in place of the list.
                if (list?.size == 0) {
                    LoadStatusHelper.showEmptyWithText(loadService, getString(R.string.no_bill), R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(list)
                }
            } else {
                if (list?.size != 0) {
                    adapter?.addData(list!!)
                }
            }
        }
        // Only reached on success. A page shorter than the pageSize of 10 means there are no more
        // pages. Example: 4 rows on page 1 gives an adapter size of 4, which is under 6, so
        // loadMoreEnd(true) hides the end footer. 4 rows after 10 are already loaded gives 14, so
        // loadMoreEnd(false) keeps the footer.
        if (list != null) {
            if (list.size < 10) {
                if ((adapter?.data?.size ?: 0) >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else {
                // A full page of 10 sets preLoadNumber to 6, so the next load starts while 6 items
                // are still unseen.
                if (list.size == 10) {
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
            }
        }
    }

    /**
     * Advances pageNum only after a successful response. After a failure the same page is fetched
     * again.
     */
    fun loadNextPage() {
        if (!hasLoadError) {
            pageNum++
        }
        requestBills()
    }

    fun requestBills() {
        // With no cached instance, nothing is requested and handlePageInfo is not called.
        val currentInstance = SystemUserCache.getCurrentInstance()
        if (currentInstance != null) {
            val params = PublicParamsUtils.buildSignedParams(
                this, currentInstance, "pageNum=$pageNum", "pageSize=10",
                "startDate=$startDate",
                "endDate=$endDate"
            )
            viewModel?.billList(params)?.observe(this) {
                handlePageInfo(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        // Each field is read from the adapter data at the tapped position. payProcess goes through
        // toString on a nullable chain, so a missing value becomes the text "null".
        bundle.putString("transname", this.adapter?.data?.get(position)?.transName)
        bundle.putString("createtime", this.adapter?.data?.get(position)?.createTime)
        bundle.putString("orderno", this.adapter?.data?.get(position)?.orderNo)
        bundle.putString("transamountstr", this.adapter?.data?.get(position)?.transAmountStr)
        bundle.putString("bmbamountstr", this.adapter?.data?.get(position)?.bmbAmountStr)
        bundle.putString("bmbcardamountstr", this.adapter?.data?.get(position)?.bmbCardAmountStr)
        bundle.putString("voucheramountstr", this.adapter?.data?.get(position)?.voucherAmountStr)
        bundle.putString("combination", this.adapter?.data?.get(position)?.combination)
        bundle.putString("payprocess", this.adapter?.data?.get(position)?.payProcess.toString())
        // The target is named by a class-name string, so renaming BillDetailsActivity means
        // changing this string too.
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.appcenter.ui.activity.BillDetailsActivity",this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes handlePageInfo replace the list instead of appending to it.
        pageNum = 1
        requestBills()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectTime(dateBean: DateBean) {
        // Both times must be non-null. A null starttime or endtime throws here before any request
        // is made.
        startDate = dateBean.starttime!!
        endDate = dateBean.endtime!!
        pageNum = 1
        requestBills()
    }
}

package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityCenteractivityBinding
import com.torvenix.pellanix.appcenter.ui.adapter.ActivityCenterAdapter
import com.torvenix.pellanix.appcenter.vm.ActivityCenterVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.RedPointManager
import app.common.SharedPrefsHelper
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import syvimex.sdk.SdkConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Paged activity list with pull-to-refresh, load-more, and loading, error and empty states.
 */
class ActivityCenter : BmBaseActivity<ActivityCenteractivityBinding>(), OnRefreshListener,
    OnItemClickListener {

    private var adapter: ActivityCenterAdapter? = null
    private var loadService: LoadService<*>? = null
    private var loadFailed = false
    private var viewModel: ActivityCenterVM? = null
    /**
     * Starts at 1; refreshData resets it, and the value 1 marks a first-page load in onDataLoaded.
     */
    private var pageNum = 1
    private val pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_centeractivity
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(ActivityCenterVM::class.java)
    }

    override fun loadData() {
        refreshData()
    }

    override fun initView() {
        initActionBar()

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager

        adapter = ActivityCenterAdapter(null)
        binding?.recyclerView?.adapter = adapter
        // LoadSir must be registered here before the loading state can be shown.
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)

        binding?.refreshLayout?.J(false)
        binding?.refreshLayout?.i(this)
        adapter?.setOnItemClickListener(this)

        adapter?.loadMoreModule?.let { loadMoreModule ->
            loadMoreModule.setOnLoadMoreListener { loadNextPage() }
            LoadMoreUtils.bindLoadMore(loadMoreModule)
        }

        // The coupon entry stays hidden unless the stored task switch is on.
        if (SharedPrefsHelper.getCommonBoolean("task_switch")) {
            binding?.linearCoupon?.visibility = View.VISIBLE
        }
        binding?.linearCoupon?.setThrottledClickListener(1000) {
            ActivityLauncher.startActivity2("com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity", this)
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.activity, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)

        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    private fun onLoadOnClick() {
        loadService = LoadSir.getDefault().register(
            binding?.refreshLayout
        ) { loadService?.showCallback(LoadingCallback::class.java); refreshData() }
    }

    private fun refreshData() {
        pageNum = 1
        requestData()
    }

    private fun requestData() {
        val map = PublicParamsUtils.getPublicParams(this)
        map["pageNum"] = pageNum.toString()
        map["pgeSize"] = pageSize.toString()
        viewModel?.fetchActivityList(map)
            ?.observe(this, FunctionObserver { activityEntities -> this.onDataLoaded(activityEntities) })
    }

    /**
     * A null list means the request failed; an empty list means success with no items.
     */
    fun onDataLoaded(activityEntities: List<ActivityEntity>?) {
        // Refresh and load-more indicators are ended first, whatever the result.
        binding?.refreshLayout?.q()
        adapter?.loadMoreModule?.loadMoreComplete()

        if (activityEntities == null) {
            loadFailed = true
            // Only a failed first page replaces the whole screen; a failed later page leaves
            // loaded items and marks load-more as failed.
            if (pageNum == 1) {
                if (!NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            loadFailed = false
            if (pageNum == 1) {
                if (activityEntities.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(
                        loadService,
                        "暂无活动",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(activityEntities)
                }
            } else {
                if (activityEntities.isNotEmpty()) {
                    adapter?.addData(activityEntities)
                }
            }
        }
        when {
            null == activityEntities -> {

            }
            // A short page means no more data; the end view is shown only once the list already
            // holds fewer than 6 items.
            activityEntities.size < pageSize -> {
                if (adapter?.data != null && adapter!!.data.size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }
            // A full page may have more behind it, so load-more stays on with a threshold of 6.
            activityEntities.size == pageSize -> {
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    fun loadNextPage() {
        // After a failure the same page is asked for again rather than skipping ahead.
        if (!loadFailed) {
            pageNum++
        }
        requestData()
    }

    override fun getClassName(): String {
        return getString(R.string.activity)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activityEntity = this@ActivityCenter.adapter?.data?.get(position)
        activityEntity?.let {
            val bundle = Bundle()
            bundle.putString("url", it.jumpUrl)
            bundle.putString("activityCode", it.name)
            PageJumpUtil.openWebView(bundle, this)
            // The unread mark is cleared locally and on the server, and the row is redrawn, only
            // when this activity still has one.
            if (SdkConfig.redPointManager != null && SdkConfig.redPointManager?.hasUnreadChildRedPoint(RedPointManager.ACTIVITY_CODE, it.name) == true) {
                SdkConfig.redPointManager?.markChildRead(RedPointManager.ACTIVITY_CODE, it.name)
                val params = PublicParamsUtils.getParamsWithExtra(this@ActivityCenter)
                // A missing name is sent as an empty code.
                params["code"] = it.name ?: ""
                viewModel?.cancelRedPoint(params)
                adapter.notifyItemChanged(position)
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        refreshData()
    }


}

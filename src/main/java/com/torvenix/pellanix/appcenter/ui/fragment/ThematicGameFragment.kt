/*
 * Shows a paged, vertical list of games for one dataId and keeps each row's download state
 * current. onViewCreated builds the adapter, shows a loading placeholder and calls request.
 * request sends the current pageNum to the view model and routes the result either to setPageData
 * or to one of the placeholder views. Load-more callbacks move pageNum on and request again.
 * Download events from EventBus are posted as Messages to a Handler that refreshes the matching
 * rows; the subscription made in onViewCreated is removed, with pending messages, in
 * onDestroyView.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ThematicGameFragmentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppCommonAdapter
import com.torvenix.pellanix.appcenter.vm.thematic.ThematicDetailsVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.download2.DownloadMessenger
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.info.ProgressEvent
import loadmore.ParamUtils
import app.loadmore.LoadMoreUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import helper.StringMapHelper
import app.util3.NetworkUtils

class ThematicGameFragment: BaseVmFragment<ThematicGameFragmentBinding>() {

    companion object {
        /**
         * Puts dataId in the arguments bundle so onViewCreated can read it back under the same
         * key.
         */
        fun newInstance(dataId: Int): ThematicGameFragment {
            val bundle = Bundle()
            bundle.putInt("dataId", dataId)
            val fragment = ThematicGameFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Codes for Message.what; the handler uses them to pick the update for each event type.
         */
        private const val MSG_PROGRESS = 1
        private const val MSG_EXCEPTION = 2
        private const val MSG_DELETE = 3
    }

    var adapter: AppCommonAdapter? = null
    /**
     * Set to true only by loadMoreEnd, after a later page fails; loadMore then keeps pageNum so a
     * retry asks for the same page again. setPageData, finishLoadMore and showNoDataView reset it.
     */
    private var isLoadingMore = false
    private var dataId = 0
    /**
     * A 1-based page index; request compares the value sent as "1" to choose between replacing the
     * list and appending to it.
     */
    private var pageNum = 1
    private var viewModel: ThematicDetailsVM?=null

    override fun getLayoutId(): Int = R.layout.thematic_game_fragment

    override fun initViewModel() {
        viewModel = getFragmentViewModel(ThematicDetailsVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DownloadMessenger.getInstance().setContext(context)

        // The check avoids registering twice when the view is rebuilt while the same fragment
        // instance is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // getInt returns 0 for a missing key, and missing arguments also give 0.
        dataId = arguments?.getInt("dataId") ?: 0
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        baseBinding?.recyclerView?.layoutManager = layoutManager
        adapter = AppCommonAdapter(ArrayList())
        adapter!!.setTitle(getString(R.string.bm_thematic_details_page))
        // Load more starts while six items remain below the visible area, so the next page arrives
        // before the user reaches the end.
        adapter?.loadMoreModule?.preLoadNumber = 6
        baseBinding?.recyclerView?.adapter = adapter
        // Pull-to-refresh is turned off; paging runs only through the adapter's load-more module.
        baseBinding?.refreshLayout?.setEnableRefresh(false)
        //显示Loading视图
        showLoadingView()
        //请求数据
        request()

        initListeners()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    private fun initListeners(){
        //关闭上拉加载
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        // The adapter's load-more callback is set before LoadMoreUtils.attach gets the module.
        LoadMoreUtils.attach(adapter?.loadMoreModule)
        //跳转游戏详情
        adapter?.setOnItemClickListener { adapter, _, position ->
            val appInfoEntity = adapter.data[position] as AppInfoEntity
            if (appInfoEntity.app != null) {
                val bundle = Bundle()
                bundle.putString("appId", appInfoEntity.app?.id.toString())
                PageJumpUtil.openPage(
                    context,
                    appInfoEntity.app?.jumpUrl, bundle
                )
            }
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        //重置为初始页码
        pageNum = 1
        //请求数据
        request()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        if(!isLoadingMore){
            // Example: page 3 fails and sets isLoadingMore, so the next call asks for page 3
            // again, not page 4.
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        //请求数据
        request()
    }

    /**
     * 请求数据
     */
    fun request() {
        // A new map is built on each call, and the observer captures it, so each result is checked
        // against the page it asked for, not against the current pageNum.
        val params = PublicParamsUtils.buildParams(context)
        params["dataId"] = dataId.toString()
        // The observer later reads "pageNum" back from params, so this call must put the page
        // there, together with a page size of "10".
        StringMapHelper.putIntAndString(pageNum,params,"pageNum","pageSize","10")


        // Order matters: null is handled first, then page 1, then later pages. For example, an
        // empty page 1 shows the no-data view, while an empty page 2 ends load more.
        viewModel?.specialGame(params)?.observe(viewLifecycleOwner,{ data: List<AppInfoEntity>?->
            when {
                data == null -> {//数据为null,显示错误视图
                    if(ParamUtils.isParamEqual(params, "pageNum", "1")){//第一页
                        showErrorView()
                    }else{
                        // A later page that returns null while offline swaps the whole list for
                        // the network-error view, because setEmptyView clears the rows.
                        if(!NetworkUtils.isConnected()){//无网络
                            showNetworkErrorView()
                        }else{
                            // A null result with a connection counts as a failed page, so the same
                            // page is retried.
                            loadMoreEnd()
                        }
                    }
                }
                ParamUtils.isParamEqual(params, "pageNum", "1") -> {
                    if (data.size > 0) {
                        setPageData(true, data)
                    } else {//数据为空
                        showNoDataView()
                    }
                }
                else -> {
                    if (data.size <= 0) {
                        finishLoadMore()
                    } else {
                        setPageData(false, data)
                    }
                }
            }
        })
    }

    /**
     * 设置页面数据
     * @param isFirst true第一页,false加载更多
     * @param data 数据
     */
    private fun setPageData(isFirst: Boolean, data: List<AppInfoEntity>?) {
        // The flag is cleared first, so the next loadMore moves on to the following page.
        isLoadingMore = false
        baseBinding?.refreshLayout?.finishRefresh(true)
        if (adapter == null) return
        if (isFirst) {//第一页
            // Page 1 replaces every row; later pages only append non-empty results.
            adapter?.setNewData(data?.toMutableList())
        } else {//加载更多数据
            if (data != null && data.isNotEmpty()) {
                adapter?.addData(data)
            }
        }
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * 系统异常
     */
    fun showErrorView() {
        val recyclerView = baseBinding?.recyclerView ?: return
        // The parent supplies layout params for the inflate; attachToRoot is false because the
        // adapter hosts the view.
        val parent = recyclerView.parent as ViewGroup
        val view = layoutInflater.inflate(R.layout.view_default_page_load_failure, parent, false)
        setEmptyView(view)
        val tv = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        // Retry starts again from page 1 through refresh.
        tv.setOnClickListener {
            //显示loading
            showLoadingView()
            //刷新
            refresh()
        }
    }

    /**
     * 无网络
     */
    private fun showNetworkErrorView() {
        val recyclerView = baseBinding?.recyclerView ?: return
        val parent = recyclerView.parent as ViewGroup
        val view =
            layoutInflater.inflate(R.layout.view_default_page_net_work_error, parent, false)
        setEmptyView(view)
        val tv = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        tv.setOnClickListener {
            //显示loading
            showLoadingView()
            //刷新
            refresh()
        }
    }

    /**
     * Loading, error and no-data states all use this: the rows are cleared so the adapter shows
     * the placeholder, and load more is turned back on.
     */
    private fun setEmptyView(view: View) {
        if (adapter == null) return
        //清空数据
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        //展示空视图布局
        adapter?.setEmptyView(view)
        //开启加载更多
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 加载更多失败
     */
    fun loadMoreEnd() {
        // This flag keeps pageNum unchanged on the next loadMore, and loadMoreFail lets the user
        // retry.
        isLoadingMore = true
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载更多结束
     */
    fun finishLoadMore() {
        isLoadingMore = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 显示Loading视图
     */
    fun showLoadingView() {
        val recyclerView = baseBinding?.recyclerView ?: return
        val parent = recyclerView.parent as ViewGroup
        val view = layoutInflater.inflate(R.layout.view_default_page_loading, parent, false)
        setEmptyView(view)
    }

    /**
     * 无数据视图
     */
    fun showNoDataView() {
        isLoadingMore = false
        val recyclerView = baseBinding?.recyclerView ?: return
        val parent = recyclerView.parent as ViewGroup
        val view = layoutInflater.inflate(R.layout.view_default_page_no_data, parent, false)
        setEmptyView(view)
    }

    /**
     * Built with the constructor that binds to the looper of the thread creating the fragment. The
     * callback returns false, so Handler.handleMessage also runs, and a plain Handler does nothing
     * there.
     */
    private val handler: Handler = Handler { msg ->
        when (msg.what) {
            MSG_PROGRESS -> {
                msg.obj?.let { updateProgress(it) }
            }
            MSG_EXCEPTION -> {
                msg.obj?.let { handleExcption(it) }
            }
            MSG_DELETE -> {
                msg.obj?.let { handleAppDelete(it) }
            }
        }
        false
    }



    fun updateProgress(obj: Any?): Int {
        // The cast allows a null AppInfo, and the adapter receives it as it is.
        val appInfo = obj as AppInfo?
        adapter?.updateProgress(appInfo)
        return 0
    }

    /**
     * Exceptions and deletions both redraw the row matching appInfo.
     */
    fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter?.notifyItemByInfo(appInfo)
    }

    fun handleAppDelete(obj: Any?){
        val appInfo = obj as AppInfo?
        adapter?.notifyItemByInfo(appInfo)
    }
    //********************  订阅  ********************
    /**
     * 下载进度订阅
     */
    @Subscribe
    fun onEvent(event: ProgressEvent) {
        // A plain @Subscribe runs on the thread that posted the event, so the AppInfo is passed to
        // the handler before the adapter is touched.
        val msgObj = event.appInfo
        val msg = Message()
        msg.what = MSG_PROGRESS
        msg.obj = msgObj
        handler.sendMessage(msg)
    }

    /**
     * 下载异常订阅
     */
    @Subscribe
    fun onEvent(event: ExceptionEvent) {
        val msgObj = event.appInfo
        val msg = Message()
        msg.what = MSG_EXCEPTION
        msg.obj = msgObj
        handler.sendMessage(msg)
    }

    /**
     * Deletions take the same path as progress and exceptions, with their own message code.
     */
    @Subscribe
    fun onEvent(event: AppDeleteEvent){
        val msgObj = event.appInfo
        val msg= Message()
        msg.what= MSG_DELETE
        msg.obj= msgObj
        handler.sendMessage(msg)
    }

}

/*
 * Shows one classification's apps as a paged list with pull-to-refresh, load-more, placeholder
 * views and a per-row subscribe toggle. lazyInit runs initView, which reads the arguments, sets up
 * the adapter and starts the first page through loadMore. request sends the filters and page to
 * ThreeClassificationVM, and its observer routes each answer to updateList, the empty or error
 * views, or the load-more end and fail handlers. pageNum and loadMoreFailed are shared across
 * these steps, so a failed page is asked for again instead of skipped. A row's subscribe tap calls
 * NewGameAppointmentVM, and each non-null answer flips the row's cached state, button, calendar
 * event and toast through toggleSubscriptionFor.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import permission.PermissionUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentClassificationCommentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameClassificationAdapter
import com.torvenix.pellanix.appcenter.vm.ThreeClassificationVM
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.CalendarHelper
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.loadmore.LoadMoreUtils
import app.constants.AppConstants
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.util3.NetworkUtils

class ClassificationCommentFragment : BaseObserverLazyFragment<FragmentClassificationCommentBinding>(),
    OnRefreshListener {
    /**
     * Created on first access and scoped to this fragment, so appointment requests outlive view
     * recreation.
     */
    private val appointmentVM: NewGameAppointmentVM by viewModels()

    /**
     * Stays null until initView runs, so a request made earlier observes nothing.
     */
    private var classificationVM: ThreeClassificationVM? = null
    /**
     * Starts at 0 because the first loadMore increments before requesting, making the first call
     * page 1; refresh and retry set 1 directly.
     */
    private var pageNum = 0
    private var adapter: GameClassificationAdapter? = null
    private var title: String? = null
    private var filter: String? = null
    private var dataId: String? = null
    private var tabName: String? = null
    /**
     * These defaults matter only without arguments; initView otherwise sets the end to
     * Long.MAX_VALUE when its key is absent.
     */
    private var packageSizeStart: Long? = 0
    private var packageSizeEnd: Long? = 0

    /**
     * When true, the next loadMore keeps pageNum, so the page that failed is requested again; set
     * by load-more failure and the error view, cleared by any list update, empty result or end.
     */
    private var loadMoreFailed = false
    /**
     * The last tapped row's id, name, end time and adapter position, read by toggleSubscription.
     */
    private var appId: String? = null
    private var appName: String? = null
    private var subscriptionEndTime: String? = null
    private var position = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_classification_comment
    }

    fun initView() {
        classificationVM = getFragmentViewModel(ThreeClassificationVM::class.java)

        arguments?.let {
            title = it.getString(KEY_TITLE)
            filter = it.getString(KEY_FILTER)
            dataId = it.getString(KEY_DATA_ID)
            tabName = it.getString(KEY_TAB_NAME)
            packageSizeStart = it.getLong(KEY_PACKAGE_SIZE_START, 0)
            packageSizeEnd = it.getLong(KEY_PACKAGE_SIZE_END, Long.MAX_VALUE)
        }

        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = GameClassificationAdapter(null)
        // Tag ordering is turned on only for that tab when the size range is the full 0 to
        // Long.MAX_VALUE, meaning no size filter came in.
        if (tabName?.contains("最热") == true && packageSizeStart == 0L && packageSizeEnd == Long.MAX_VALUE) {
            adapter?.showTagOrder = true
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadMore() }
        adapter?.loadMoreModule?.let { LoadMoreUtils.configure(it) }
        // Load-more is requested before the user reaches the very last row, this many rows ahead.
        adapter?.loadMoreModule?.preLoadNumber = 6
        adapter?.title = title
        // Each response passes its own row's ids, end time and position to toggleSubscriptionFor,
        // which stores them in fields for toggleSubscription and the reminder text.
        adapter?.subscribeListener = { appId, appName, newAppSubscription, position ->
            this.appId = appId
            this.appName = appName
            subscriptionEndTime = newAppSubscription?.subscriptionEndTime
            this.position = position
            // 取消订阅 && 订阅中 - 取消就是已订阅的作用
            if (newAppSubscription?.state == 1) {
                // 取消预约
                val param = PublicParamsUtils.getPublicParamsString(context)
                // Cancelling uses a different public-params map from subscribing, with only appId
                // added.
                param["appId"] = appId
                val cancelNewGameAppointmentData = appointmentVM.cancelNewGameAppointment(param)
                // Bound to the fragment's lifecycle; a null answer leaves the row's state and
                // button unchanged.
                cancelNewGameAppointmentData.observe(
                    this@ClassificationCommentFragment,
                    Observer {
                        // 取消成功后切换按钮状态
                        if (it != null) {
                            toggleSubscriptionFor(appId, appName, newAppSubscription?.subscriptionEndTime, position)
                        }
                    }
                )
            } else {
                // With calendar permission already held the subscribe request goes out at once,
                // otherwise permission is asked for first.
                if (CalendarHelper.hasCalendarPermission(context)) {
                    // 预约
                    val param = PublicParamsUtils.getPublicParams(context)
                    param["appId"] = appId
                    // The subscription type sent is the current global mode from AppConstants, as
                    // text.
                    param["subscriptionTypes"] = AppConstants.currentMode.toString()
                    val newGameAppointmentData = appointmentVM.getNewGameAppointment(param)
                    newGameAppointmentData.observe(
                        this@ClassificationCommentFragment,
                        Observer {
                            // 预约成功后切换按钮状态
                            if (it != null) {
                                toggleSubscriptionFor(appId, appName, newAppSubscription?.subscriptionEndTime, position)
                            }
                        }
                    )
                } else {
                    //去请求日历权限
                    PermissionUtils.c0(this)
                        .r(*CALENDAR_PERMISSIONS).t { _, _ ->
                            // 权限请求结束后再预约
                            val param = PublicParamsUtils.getPublicParams(context)
                            // Both callback arguments are ignored, so this request is sent the
                            // same way whatever they hold.
                            param["appId"] = appId
                            param["subscriptionTypes"] = AppConstants.currentMode.toString()
                            val newGameAppointmentData = appointmentVM.getNewGameAppointment(param)
                            newGameAppointmentData.observe(
                                this@ClassificationCommentFragment,
                                Observer {
                                    if (it != null) {
                                        toggleSubscriptionFor(appId, appName, newAppSubscription?.subscriptionEndTime, position)
                                    }
                                }
                            )
                        }
                }
            }
        }

        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.J(false)
        baseBinding?.refreshLayout?.i(this)

        // The loading placeholder stays as the empty view until the first page answers; loadMore
        // then moves pageNum from 0 to 1.
        showLoadingView()
        loadMore()
    }

    override fun lazyInit() {
        initView()
    }

    /**
     * Setting page 1 directly also makes any in-flight older page fail the check in request's
     * observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新时页面号
        pageNum = 1
        request()
    }

    fun request() {
        val params = PublicParamsUtils.getObjectParams(context)
        // filter is sent only when non-empty, while dataId is always sent, as an empty string when
        // null.
        if (!TextUtils.isEmpty(filter)) {
            params["filter"] = filter ?: ""
        }
        params["dataId"] = dataId ?: ""
        params["pageNum"] = pageNum
        // Captured so the observer can tell whether pageNum moved on before this answer arrived.
        val requestPageNum = pageNum
        params["pageSize"] = 10
        params["packageSizeStart"] = packageSizeStart ?: 0L
        // Null would send 0, but initView always assigns a value when arguments exist.
        params["packageSizeEnd"] = packageSizeEnd ?: 0L

        // Each call observes a fresh LiveData from the view model against the view lifecycle.
        classificationVM?.getInfiniteAppList(params)?.observe(viewLifecycleOwner, Observer { data ->
            // A page answered after a refresh restarted paging is dropped.
            if (requestPageNum != pageNum) return@Observer
            // Null data counts as a failure: page 1 shows the error view, later pages mark
            // load-more failed. Example: page 3 returning an empty list ends loading, while page 3
            // returning null sets loadMoreFailed so the next loadMore asks for page 3 again.
            var updateFlag = false
            if (data != null) {
                updateFlag = true
                if (requestPageNum == 1) {
                    if (data.isNotEmpty()) {
                        updateList(true, data)
                    } else {
                        showNoDataView()
                    }
                } else {
                    //加载更多(列表数据为空 加载更多结束）
                    if (data.isNotEmpty()) {
                        updateList(false, data)
                    } else {
                        loadMoreAppListEnd()
                    }
                }
            }
            if (!updateFlag) {
                if (requestPageNum == 1) {
                    showErrorView()
                } else {
                    loadMoreAppListFail()
                }
            }
        })
    }

    /**
     * Refresh replaces the whole list; otherwise the page is appended to the existing rows.
     */
    fun updateList(isRefresh: Boolean, appInfoEntityList: List<AppInfoEntity>?) {
        loadMoreFailed = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.run {
            if (isRefresh) {
                setList(appInfoEntityList)
            } else {
                appInfoEntityList?.let { addData(it) }
            }
            // Only a short first page ends paging, 10 being the page size sent in request: a
            // refresh with 7 rows stops here, while a short appended page still completes and the
            // next empty page ends it.
            if (isRefresh && (appInfoEntityList?.size ?: 0) < 10) {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * Clears the rows and shows the no-data layout, unless ImageLoader reports the activity
     * destroyed.
     */
    fun showNoDataView() {
        loadMoreFailed = false
        if (ImageLoader.isDestroyed(activity)) {
            return
        }
        baseBinding?.refreshLayout?.Q(true)
        baseBinding?.recyclerView?.let { recyclerView ->
            val mErrorView = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                recyclerView.parent as ViewGroup, false
            )
            setEmptyView(mErrorView)
        }
    }

    /**
     * The record must be a non-null AppInfo because the cast is unchecked; the return value is
     * always 0.
     */
    override fun updateProgress(downloadRecord: Any?): Int {
        adapter?.updateProgress(downloadRecord as AppInfo)
        return 0
    }

    /**
     * Advances the page only after a success, so a retry after failure repeats the same pageNum.
     */
    private fun loadMore() {
        if (!loadMoreFailed) {
            pageNum++
        }
        request()
    }

    /**
     * Marks the list as fully loaded; pageNum keeps its value, so a refresh is the way to restart.
     */
    private fun loadMoreAppListEnd() {
        loadMoreFailed = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * The adapter's fail state lets the user trigger loadMore again, which reuses the failed page
     * number.
     */
    private fun loadMoreAppListFail() {
        loadMoreFailed = true
        baseBinding?.refreshLayout?.Q(false)

        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * The rows are cleared first so the adapter shows the empty view instead of stale data;
     * load-more is enabled again for the next pages.
     */
    private fun setEmptyView(view: View) {
        adapter?.run {
            data.clear()
            notifyDataSetChanged()
            // Inside run the adapter is the nearest receiver, so this resolves to the adapter's
            // own setEmptyView and not to this method.
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Picks the network-error layout when no network is available, else the general failure
     * layout; both retry buttons show loading and restart from page 1.
     */
    private fun showErrorView() {
        loadMoreFailed = true
        baseBinding?.refreshLayout?.Q(false)
        baseBinding?.recyclerView?.let { recyclerView ->
            val errorView = if (!NetworkUtils.isNetworkAvailable()) {
                val view = layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup, false
                )
                val errorBtn = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                errorBtn?.setOnClickListener {
                    showLoadingView()
                    pageNum = 1
                    request()
                }
                view
            } else {
                val view = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    recyclerView.parent as ViewGroup, false
                )
                val errorBtn = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                errorBtn?.setOnClickListener {
                    showLoadingView()
                    pageNum = 1
                    request()
                }
                view
            }
            setEmptyView(errorView)
        }
    }

    /**
     * Needs the binding to exist, since the cast of the list's parent is not null-checked.
     */
    private fun showLoadingView() {
        val errorView =
            layoutInflater.inflate(
                R.layout.view_default_page_loading,
                baseBinding?.recyclerView?.parent as ViewGroup, false
            )
        setEmptyView(errorView)
    }

    /**
     * Stores the row passed in by the response, so the toggle acts on that row even if another was
     * tapped since.
     */
    private fun toggleSubscriptionFor(appId: String?, appName: String?, endTime: String?, position: Int) {
        this.appId = appId
        this.appName = appName
        subscriptionEndTime = endTime
        this.position = position
        toggleSubscription()
    }

    /**
     * The flip follows the adapter's cached state, not the server answer: state 1 becomes 2 with
     * button status 5, and any other state becomes 1 with status 6. position must still index
     * adapter data.
     */
    private fun toggleSubscription() {
        // The view holder is null if that row is not currently bound (for example, scrolled off
        // screen); the cached state is still updated then.
        val viewHolder =
            baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
        val newAppSubscriptionBt =
            viewHolder?.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (adapter != null) {
            val appInfo = AppInfo()
            val data = adapter?.data?.get(position)
            if (data?.newAppSubscription != null) {
                if (data.newAppSubscription?.state == 1) {
                    appInfo.appstatus = 5
                    newAppSubscriptionBt?.bindAppInfo(appInfo)
                    data.newAppSubscription?.state = 2
                    // The description text matches the one used when scheduling, so the same event
                    // is found for deletion.
                    appName?.let { name ->
                        CalendarHelper.deleteEventIfPermitted(
                            context,
                            name,
                            "$appName${appId}" + " - 30分钟后即将首发上线"
                        )
                    }
                    // Toasts are skipped when ImageLoader reports the context destroyed.
                    if (!ImageLoader.isDestroyed(context)) {
                        ToastUtils.show(
                            context, "已取消预约"
                        )
                    }
                } else {
                    appInfo.appstatus = 6
                    newAppSubscriptionBt?.bindAppInfo(appInfo)
                    data.newAppSubscription?.state = 1
                    // Below API 26 no reminder is made, but the state and button still flip and
                    // the toast shows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarHelper.scheduleReminder(
                            context,
                            appName,
                            "$appName${appId}" + " - 30分钟后即将首发上线",
                            subscriptionEndTime,
                            30
                        )
                    }
                    if (!ImageLoader.isDestroyed(context)) {
                        ToastUtils.show(
                            context, "预约成功"
                        )
                    }
                }
            }
        }
    }

    /**
     * Argument keys read in initView; callers put these into the bundle given to newInstance.
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_FILTER = "filter"
        const val KEY_DATA_ID = "dataId"
        const val KEY_PACKAGE_SIZE_START = "packageSizeStart"
        const val KEY_PACKAGE_SIZE_END = "packageSizeEnd"
        const val KEY_TAB_NAME = "tabName"

        private val CALENDAR_PERMISSIONS =
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /**
         * A null bundle is accepted, leaving every filter at its field default.
         */
        fun newInstance(bundle: Bundle?): ClassificationCommentFragment {
            return ClassificationCommentFragment().apply {
                arguments = bundle
            }
        }
    }
}

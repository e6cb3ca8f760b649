/*
 * Shows one type of open-service listing as a paged list, filtered by a row of date tabs, and lets
 * the user add or remove calendar reminders per entry. lazyInit builds the adapter and listeners,
 * then fetches the date tabs. renderDateTabs highlights the first tab, stores its date and starts
 * page 1. Each requestData observer sends its result to one of the list, no-data, error,
 * end-of-list or failed-load paths. These share pageNum, loadFailed, selectedDate,
 * selectedViewIndex and clickedPosition, so a reminder toggle or tab switch depends on values set
 * by earlier clicks and loads.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.openService

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.OnPermissionCallback
import permission.PermissionUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentOpenServiceListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.openservice.OpenServiceAdapter
import com.torvenix.pellanix.appcenter.vm.openservice.OpenServiceListVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import app.common.CalendarHelper
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils

import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

import app.loadmore.LoadMoreUtils

import app.util3.NetworkUtils

/**
 * Nothing loads until lazyInit runs, since initView and loadOpenServiceTimes are only called from
 * there.
 */
class OpenServiceListFragment : LazyVmFragment<FragmentOpenServiceListBinding>() {

    /**
     * Stays null until initView, so every use below goes through a safe call or an early return.
     */
    private var adapter: OpenServiceAdapter? = null
    /**
     * Set true only by failLoadMore and cleared by the success and empty paths; loadMore reads it
     * to retry the same page instead of moving on.
     */
    private var loadFailed = false

    companion object {
        /**
         * Sent as pageSize in requestData and compared in applyListData to decide whether a first
         * page is the only page.
         */
        const val PAGE_SIZE = 10
        /**
         * The type is stored under the key that initView reads back, and initView defaults it to 1
         * when absent.
         */
        fun newInstance(type: Int): OpenServiceListFragment {
            val fragment = OpenServiceListFragment()
            val bundle = Bundle()
            bundle.putInt("open_service_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewModel: OpenServiceListVM? = null
    private var pageNum = 1
    /**
     * Replaced in initView before any request, so this starting value never reaches the server.
     */
    private var openServiceType = 2
    /**
     * Child index in the tab container of the highlighted tab, used by onDateTabClick to restore
     * the old tab's style.
     */
    private var selectedViewIndex = 0
    /**
     * Null until a tab is rendered; requestData sends it as an empty string in that case.
     */
    private var selectedDate: String? = null
    /**
     * Recorded on a reminder click and read by toggleReminder, which may run later, after the
     * permission callback.
     */
    private var clickedPosition = 0

    /**
     * Example: on page 1 with no failure, pageNum becomes 2; if page 2 then fails, the next call
     * keeps 2 and requests it again.
     */
    private fun loadMore() {
        if (!loadFailed) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    /**
     * Load-more is turned off so a scroll cannot ask for page 2 while page 1 is in flight;
     * applyListData turns it back on.
     */
    private fun refresh() {
        pageNum = 1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /**
     * pageNum is sent as a string, so the observer compares params["pageNum"] with "1" to tell a
     * first page from a later one.
     */
    private fun requestData() {
        val params = PublicParamsUtils.buildParamsAny(context).apply {
            this["type"] = openServiceType
            this["date"] = selectedDate ?: ""
            this["pageNum"] = pageNum.toString()
            this["pageSize"] = PAGE_SIZE.toString()
        }

        // A null result on page 1 shows the error view and on a later page marks a failed load; an
        // empty page 1 shows the no-data view; an empty later page ends loading.
        viewModel?.getOpenServiceList(params)?.observe(this) { itemListResult ->
            when {
                itemListResult == null ->
                    if (params["pageNum"] == 1.toString()) showErrorView() else failLoadMore()

                params["pageNum"] == 1.toString() ->
                    if (itemListResult.size > 0) applyListData(true, itemListResult) else showNoDataView()

                else ->
                    if (itemListResult.size > 0) applyListData(false, itemListResult) else finishLoadMore()
            }
        }
    }

    /**
     * Example: a refresh with 7 items replaces the list and calls loadMoreEnd because 7 < 10; a
     * refresh with 10 items, or any appended page, calls loadMoreComplete instead.
     */
    fun applyListData(isRefresh: Boolean, data: List<AppInfoEntity>) {
        loadFailed = false
        baseBinding?.refreshLayout?.Q(true)
        // Without an adapter it returns after resetting loadFailed, and no list change happens.
        val params = adapter ?: return
        if (isRefresh) {
            params.setNewInstance(data.toMutableList())
            params.loadMoreModule?.isEnableLoadMore = true
        } else if (data.size > 0) {
            params.addData(data)
        }
        val size = data.size
        if (isRefresh && size < PAGE_SIZE) {
            params.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            params.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Clears the current rows and notifies first, so the placeholder replaces any visible data,
     * then re-enables load-more.
     */
    private fun setEmptyView(emptyView: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)

        val bsRvAdapter = adapter
        val loadMoreModule = bsRvAdapter?.loadMoreModule
        loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * Reached when a later page comes back empty, so it clears loadFailed and marks the end of the
     * list.
     */
    fun finishLoadMore() {
        loadFailed = false
        baseBinding?.refreshLayout?.Q(true)
        val bsRvAdapter = adapter
        val loadMoreModule = bsRvAdapter?.loadMoreModule
        loadMoreModule?.loadMoreEnd()
    }

    /**
     * The flag makes the next loadMore request the same pageNum instead of the next one.
     */
    fun failLoadMore() {
        loadFailed = true
        baseBinding?.refreshLayout?.Q(false)
        val bsRvAdapter = adapter
        val bsRvLoadMoreModule = bsRvAdapter?.loadMoreModule
        bsRvLoadMoreModule?.loadMoreFail()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_service_list
    }

    /**
     * Type 1 gets one label for the adapter and every other type gets the other.
     */
    fun initView() {
        val type = arguments?.getInt("open_service_type", 1) ?: 1
        openServiceType = type

        val label = if (type == 1) "历史开服" else "即将开服"
        adapter = OpenServiceAdapter(null, label)

        // Registering tv_reminder is what lets the child-click listener below receive taps on it.
        adapter?.addChildClickViewIds(R.id.tv_reminder)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        val loadMoreModule = adapter?.loadMoreModule
        loadMoreModule?.let { LoadMoreUtils.configure(it) }
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_reminder) {
                clickedPosition = position
                val data = this@OpenServiceListFragment.adapter?.data?.get(position)
                val entity = data
                // Entries with status 1 are ignored; otherwise the reminder toggles at once when
                // calendar permission is held, or after the user grants it.
                if (entity != null && entity.openServiceStatus != 1) {
                    val hasPermission = CalendarHelper.hasCalendarPermission(context)
                    if (hasPermission) {
                        toggleReminder()
                    } else {
                        PermissionUtils.from(this@OpenServiceListFragment)
                            .request(*CalendarHelper.permissions)
                            .callback(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    toggleReminder()
                                }

                                // The settings dialog is only built while the screen is alive;
                                // otherwise a denial does nothing.
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    if (!ImageLoader.isInvalidContext(context)) {
                                        context?.let {
                                            DialogFactory.createConfirmDialog(
                                                it,
                                                this@OpenServiceListFragment.getString(R.string.permission_refusal_reminder),
                                                this@OpenServiceListFragment.getString(R.string.game_open_service_permissions_tips),
                                                this@OpenServiceListFragment.getString(R.string.cancel_authorization),
                                                this@OpenServiceListFragment.getString(R.string.go_to_authorize),
                                                object : MessageDialog.ConfirmDialogListener {
                                                    override fun onViewClick(
                                                        dialog: MessageDialog?,
                                                        which: Int
                                                    ) {
                                                        // Only which == 3 opens this app's system details
                                                        // settings; other values do nothing here.
                                                        if (which == 3) {
                                                            val intent =
                                                                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                            intent.data = Uri.parse("package:${context?.packageName}")
                                                            this@OpenServiceListFragment.startActivity(intent)
                                                        }
                                                    }
                                                }
                                            ).show()
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.i{ refresh() }
    }

    override fun initViewModel() {
        // Must run before lazyInit's requests, because a null viewModel makes both fetch methods
        // do nothing.
        viewModel = getFragmentViewModel(OpenServiceListVM::class.java)
    }

    /**
     * A null or empty tab list shows the no-data view; otherwise renderDateTabs starts the first
     * list load, so the list depends on this call.
     */
    fun loadOpenServiceTimes() {
        val params = PublicParamsUtils.buildParamsAny(context).apply {
            this["type"] = openServiceType
        }
        viewModel?.getOpenServiceDateTab(params)?.observe(this) { dateTabList ->
            if (dateTabList == null) {
                showNoDataView()
            } else if (dateTabList.size > 0) {
                renderDateTabs(dateTabList)
            } else {
                showNoDataView()
            }
        }
    }

    /**
     * Builds one TextView per non-null entry, so child indices in the container count only
     * non-null entries. Returns early when the screen is gone.
     */
    fun renderDateTabs(timeEntities: List<OpenServiceTimeEntity?>?) {
        val contextInvalid = ImageLoader.isInvalidContext(context)
        if (contextInvalid) return

        if (timeEntities == null || timeEntities.isEmpty()) {
            showNoDataView()
            return
        }

        val ctx = context
        // 8 dp is used for horizontal padding and the right margin, 4 dp for vertical padding;
        // both become 0 when there is no context.
        val tabPadding = ctx?.let { DimenUtils.dpToPxFromContext(it, 8.0f) } ?: 0
        val tabVPadding = ctx?.let { DimenUtils.dpToPxFromContext(it, 4.0f) } ?: 0

        val timeList = timeEntities
        val size = timeList.size
        for (i in 0 until size) {
            if (timeList[i] != null) {
                val lp = TextView(context)
                // -2 is LayoutParams.WRAP_CONTENT in both directions.
                val params = LinearLayout.LayoutParams(-2, -2)
                params.rightMargin = tabPadding
                lp.layoutParams = params
                lp.setPadding(tabPadding, tabVPadding, tabPadding, tabVPadding)
                lp.textSize = 12.0f
                val context = context
                if (context != null) {
                    ContextCompat.getColor(context, R.color.color_909090).let {
                        lp.setTextColor(it)
                    }
                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                    )
                    lp.background = drawable
                }
                val time = timeList[i]
                lp.text = time?.openServiceDate
                lp.setOnClickListener {
                    onDateTabClick(it)
                }
                // Tabs are added to the container in list order, and each click goes to
                // onDateTabClick.
                baseBinding?.container?.addView(lp)
            }
        }

        val container = baseBinding?.container
        if (container != null) {
            // If every entry was null, no child exists and no list request is made.
            if (container.childCount > 0) {
                val initView = container.getChildAt(0) as TextView
                val context = context
                if (context != null) {
                    val colorAccent = ContextCompat.getColor(context, R.color.main_color)
                    initView.setTextColor(colorAccent)
                }
                val context3 = context
                if (context3 != null) {
                    val drawableBlue = ContextCompat.getDrawable(
                        context3,
                        R.drawable.bm_shape_bg_stroke_theme_r13
                    )
                    initView.background = drawableBlue
                }
                selectedViewIndex = 0
                // The first tab's text becomes the date filter before the first refresh, so page 1
                // is always fetched for that date.
                selectedDate = initView.text.toString()
                showLoadingView()
                refresh()
            }
        }
    }

    /**
     * Example: tabs A, B, C with A selected; clicking C restores A's grey style, sets
     * selectedViewIndex to 2 and selectedDate to C's text, then reloads page 1.
     */
    private fun onDateTabClick(view: View) {
        val previousView = baseBinding?.container?.getChildAt(selectedViewIndex) as TextView
        val prevContext = context
        if (prevContext != null) {
            val prevColor = ContextCompat.getColor(prevContext, R.color.color_909090)
            previousView.setTextColor(prevColor)
            val prevDrawable = ContextCompat.getDrawable(
                prevContext,
                R.drawable.bm_shape_bg_stroke_c4c4c4_r13
            )
            previousView.background = prevDrawable
        }
        val clickedView = view as TextView
        selectedViewIndex = baseBinding?.container?.indexOfChild(clickedView) ?: 0
        selectedDate = clickedView.text.toString()
        val clickContext = context
        if (clickContext != null) {
            val colorAccent = ContextCompat.getColor(clickContext, R.color.main_color)
            clickedView.setTextColor(colorAccent)
            val drawableBlue = ContextCompat.getDrawable(
                clickContext,
                R.drawable.bm_shape_bg_stroke_theme_r13
            )
            clickedView.background = drawableBlue
        }
        showLoadingView()
        refresh()
    }

    /**
     * The recycler view's parent is passed only for layout params (attach is false); setEmptyView
     * then clears the list so only the spinner shows.
     */
    fun showLoadingView() {
        baseBinding?.let { fragmentOpenServiceListBinding ->
            val loadingView = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                fragmentOpenServiceListBinding.recyclerView.parent as ViewGroup,
                false
            )
            setEmptyView(loadingView)
        }
    }

    /**
     * Resets loadFailed so a later loadMore moves on to the next page.
     */
    fun showNoDataView() {
        loadFailed = false
        val refreshLayout = baseBinding?.refreshLayout
        refreshLayout?.Q(true)
        // Returns early when the screen is gone.
        val contextInvalid = ImageLoader.isInvalidContext(activity)
        if (contextInvalid) {
            return
        }
        baseBinding?.let { fragmentOpenServiceListBinding ->
            val noDataView = LayoutInflater.from(activity).inflate(
                R.layout.view_default_page_no_data,
                fragmentOpenServiceListBinding.recyclerView.parent as ViewGroup,
                false
            )
            setEmptyView(noDataView)
        }
    }

    /**
     * Finishes the refresh as failed; the placeholder is only shown while the screen is alive.
     */
    fun showErrorView() {
        baseBinding?.let {
            val refreshLayout = it.refreshLayout
            refreshLayout.Q(false)
        }
        val contextInvalid = ImageLoader.isInvalidContext(activity)
        if (contextInvalid) {
            return
        }
        // The failure layout is used when connected and the network-error layout otherwise; both
        // must contain the retry id, whose click shows loading and restarts page 1.
        baseBinding?.let { fragmentOpenServiceListBinding ->
            val isConnected = NetworkUtils.isConnected()
            val errorView = if (isConnected) {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_load_failure,
                    fragmentOpenServiceListBinding.recyclerView.parent as ViewGroup,
                    false
                )
            } else {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_net_work_error,
                    fragmentOpenServiceListBinding.recyclerView.parent as ViewGroup,
                    false
                )
            }
            setEmptyView(errorView)
            val retryButton = errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            retryButton.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the method
     * returns without change when that row is off screen.
     */
    fun toggleReminder() {
        val viewHolder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition)
        val base = viewHolder as BaseViewHolder?
        val tvReminder = base?.getViewOrNull<TextView>(R.id.tv_reminder)

        val currentAdapter = adapter
        if (currentAdapter == null || tvReminder == null) return

        val data = currentAdapter.data
        val item = data[clickedPosition] as AppInfoEntity?
        var tvReminder2 = tvReminder

        val entity = item
        // Checked again because this can run from the permission callback after the row's data has
        // changed.
        if (entity == null || entity.openServiceStatus == 1) return

        // Both fall back to an empty string when the nested object is null.
        val appName = if (entity.app != null) entity.app?.name else ""
        val startTime = if (entity.kaifu != null) entity.kaifu?.startTime else ""
        val title = CalendarHelper.buildReminderTitle(entity)

        // Any status except 3 becomes 3 and adds a reminder; 3 becomes 2 and removes it. Example:
        // status 2 becomes 3, and the button switches to the cancel text and grey background.
        if (entity.openServiceStatus != 3) {
            entity.openServiceStatus = 3
            var viewRef: TextView? = tvReminder2
            viewRef?.text = getString(R.string.cancel_reminder)
            viewRef?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)

            val contextValid = !ImageLoader.isInvalidContext(context)
            // The tracking event is sent only with a live context and a non-empty app name.
            if (contextValid && !TextUtils.isEmpty(appName)) {
                context?.let {
                    EventTracker.helper.onEventWithValue(it, "开服表-添加提醒", title)
                }
            }

            // Scheduling runs only on API 26 and above, but the status, button and toast change on
            // every version.
            if (Build.VERSION.SDK_INT >= 26) {
                CalendarHelper.scheduleReminder(
                    context,
                    appName,
                    title,
                    startTime,
                    5
                )
            }
            val contextInvalid2 = ImageLoader.isInvalidContext(context)
            if (!contextInvalid2) {
                ToastUtils.show(context, "添加成功，开服前5分钟会收到提醒")
            }
            return
        }

        entity.openServiceStatus = 2
        var viewRef2: TextView? = tvReminder2
        viewRef2?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
        viewRef2?.text = getString(R.string.add_reminder)

        val contextValidDelete = !ImageLoader.isInvalidContext(context)
        if (contextValidDelete && !TextUtils.isEmpty(appName)) {
            context?.let {
                EventTracker.helper.onEventWithValue(it, "开服表-删除提醒", title)
            }
        }

        // A null name skips deletion, while an empty name is still passed on.
        appName?.let { name: String ->
            CalendarHelper.deleteEventIfPermitted(context, name, title)
        }
        val contextInvalid3 = ImageLoader.isInvalidContext(context)
        if (!contextInvalid3) {
            ToastUtils.show(context, "已取消提醒")
        }
    }
    /**
     * initView must come first, because loadOpenServiceTimes reads openServiceType and the tabs it
     * builds drive the list request.
     */
    override fun lazyInit() {
        initView()
        loadOpenServiceTimes()
    }
}

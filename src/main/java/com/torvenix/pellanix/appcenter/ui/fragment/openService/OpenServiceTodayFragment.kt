/*
 * Shows today's open-service list with a horizontal row of HH:mm time tabs kept in step with it.
 * lazyInit builds the list and its listeners, shows a loading page, then refresh observes the view
 * model's result: time entries become tabs, app entries fill the adapter, and the tab nearest the
 * current time is selected and the list scrolled to it. selectedIndex is the shared state: initial
 * rendering, tab taps and list scrolling each restore the old tab's style before styling the tab
 * at the new index. Tapping an item's reminder button adds or removes a calendar reminder, going
 * through PermissionCallback when calendar permission is missing.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.openService

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bh.d1_2
import com.hjq.permissions.OnPermissionCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentOpenServiceTodayBinding
import com.torvenix.pellanix.appcenter.ui.adapter.openservice.OpenServiceAdapter
import com.torvenix.pellanix.appcenter.vm.openservice.OpenServiceTodayVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import app.common.CalendarHelper
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import org.threeten.bp.LocalTime
import app.util3.NetworkUtils
import org.threeten.bp.format.DateTimeFormatter

/**
 * 今日开服Fragment
 */
class OpenServiceTodayFragment : LazyVmFragment<FragmentOpenServiceTodayBinding>() {

    companion object {
        fun newInstance() = OpenServiceTodayFragment()
    }

    private var viewModel: OpenServiceTodayVM? = null
    private var adapter: OpenServiceAdapter? = null
    /**
     * Index in llDateTab of the highlighted tab. Every restyle reads it first to grey out the old
     * tab, so it must be updated only after that step.
     */
    private var selectedIndex = 0
    /**
     * Tab labels and each item's openServiceDate are both parsed with this pattern, so both must
     * be 24-hour text such as 09:30; other text makes LocalTime.parse throw.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * Adapter position of the last tapped reminder button. It is stored before the permission
     * check so that toggleReminder, possibly run later from PermissionCallback.onGranted, acts on
     * the same row.
     */
    private var clickedPosition = 0

    override fun getLayoutId(): Int = R.layout.fragment_open_service_today

    override fun initViewModel() {
        viewModel = getFragmentViewModel(OpenServiceTodayVM::class.java)
    }

    /**
     * initView must run first: showLoadingView puts its page on the adapter that initView creates.
     */
    override fun lazyInit() {
        initView()
        showLoadingView()
        refresh()
    }

    fun initView() {
        // The adapter starts with no data. Registering tv_reminder is what makes the child click
        // listener below fire for that view.
        adapter = OpenServiceAdapter(null, "今日开服").apply {
            addChildClickViewIds(R.id.tv_reminder)
        }

        baseBinding?.todayRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        baseBinding?.todayRefreshLayout?.b0(false)
        adapter?.loadMoreModule?.isEnableLoadMore = false

        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_reminder) {
                val item = adapter?.data?.get(position)
                clickedPosition = position

                // Rows with status 1 ignore the tap, though clickedPosition is still overwritten
                // above.
                if (item == null || item.openServiceStatus == 1) return@setOnItemChildClickListener

                // With permission already held the reminder toggles at once. Otherwise the
                // fragment's calendar permission list and a PermissionCallback go to the d1_2
                // chain, and onGranted performs the same toggle.
                if (CalendarHelper.hasCalendarPermission(context)) {
                    toggleReminder()
                } else {
                    d1_2.c0(this)
                        .r(*CalendarHelper.permissions)
                        .t(PermissionCallback(this@OpenServiceTodayFragment))
                }
            }
        }

        baseBinding?.todayRecyclerView?.let {
            it.addItemDecoration(object : StickyDecoration(context) {
                // The header text is the row's own openServiceDate, or an empty string when the
                // row is missing or has no date.
                override fun getStickyHeaderName(pos: Int): String {
                    return adapter?.data?.getOrNull(pos)?.let {
                        if (!TextUtils.isEmpty(it.openServiceDate)) it.openServiceDate ?: "" else ""
                    } ?: ""
                }
            })

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    val layoutManager = rv.layoutManager as LinearLayoutManager? ?: return
                    // findFirstVisibleItemPosition returns -1 when no row is laid out; the range
                    // check below skips that case as well as an empty list.
                    val pos = layoutManager.findFirstVisibleItemPosition()

                    if (pos >= 0 && pos < (adapter?.data?.size ?: 0)) {
                        val item = adapter?.data?.get(pos)
                        // A first visible row at 14:00 makes highlightDateTab select the first tab
                        // at or after 14:00, e.g. a tab labelled 14:00 or 15:00.
                        val currentDate = LocalTime.parse(item?.openServiceDate, dateFormatter)

                        if (selectedIndex < baseBinding?.llDateTab?.childCount ?: 0) {
                            // Posting defers the restyle and the horizontal scroll until after the
                            // scroll callback returns.
                            baseBinding?.hsvDateTabContainer?.post {
                                highlightDateTab(currentDate)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun refresh() {
        val params = PublicParamsUtils.getPublicParams(context)
        // A null result shows the error page. Otherwise tabs are built before the list is filled,
        // because renderAppList selects among the existing llDateTab children.
        viewModel?.getOpenServiceTodayList(params)?.observe(this) { data ->
            if (data == null) {
                showErrorView()
                return@observe
            }

            if (data.openTimeVoList?.size ?: 0 > 0) {
                renderTimeEntities(data.openTimeVoList)
            }

            if (data.openServiceVoList?.size ?: 0 > 0) {
                renderAppList(data.openServiceVoList)
            } else {
                // An empty app list shows the no-data page even when tabs were just built.
                showNoDataView()
            }
        }
    }

    private fun renderAppList(data: MutableList<AppInfoEntity>?) {
        baseBinding?.todayRefreshLayout?.Q(true)
        adapter?.setNewInstance(data)

        // This resets the first-tab selection left by renderTimeEntities. Example: tabs 09:00,
        // 12:00 and 18:00 at 13:05 select index 2, and the list jumps to its first row at or after
        // 18:00. After the last tab's time, findDateIndex falls back to index 0.
        if (selectedIndex < baseBinding?.llDateTab?.childCount ?: 0) {
            val tabView = baseBinding?.llDateTab?.getChildAt(selectedIndex) as TextView
            context?.let {
                tabView.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                tabView.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
            }

            selectedIndex = findDateIndex(LocalTime.now(), dateFormatter)

            val selectedTextView = baseBinding?.llDateTab?.getChildAt(selectedIndex) as TextView
            context?.let {
                selectedTextView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            }
            context?.let {
                selectedTextView.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }

            // Posting waits for layout, since newly added tabs report left = 0 until they have
            // been laid out.
            baseBinding?.hsvDateTabContainer?.post { scrollToView(selectedTextView) }

            val currentDate = LocalTime.parse(selectedTextView.text, dateFormatter)
            scrollToDate(currentDate, dateFormatter)
        }
    }

    /**
     * Returns the index of the first tab whose time is at or after date. It returns 0 when no tab
     * matches, when there are no tabs, or when a label fails to parse, because the exception ends
     * the loop early.
     */
    private fun findDateIndex(date: LocalTime, formatter: DateTimeFormatter): Int {
        try {
            val tabCount = baseBinding?.llDateTab?.childCount ?: 0
            for (i in 0 until tabCount) {
                val tabView = baseBinding?.llDateTab?.getChildAt(i) as TextView
                val tabDate = LocalTime.parse(tabView.text, formatter)

                if (date.isBefore(tabDate) || date == tabDate) {
                    return i
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Scans the rows in order and scrolls to the first one whose time is at or after date. The
     * negative 8dp offset places that row 8dp above the list's top edge, and stopScroll halts any
     * fling still running. When no row matches, nothing moves; a row whose time cannot be parsed
     * ends the search.
     */
    private fun scrollToDate(date: LocalTime, formatter: DateTimeFormatter) {
        try {
            val adapterSize = adapter?.data?.size ?: 0
            for (i in 0 until adapterSize) {
                val item = adapter?.data?.get(i)
                val itemDate = LocalTime.parse(item?.openServiceDate, formatter)

                if (date.isBefore(itemDate) || date == itemDate) {
                    val layoutManager = baseBinding?.todayRecyclerView?.layoutManager as LinearLayoutManager?
                    if (layoutManager != null && !ImageLoader.isInvalidContext(context)) {
                        context?.let {
                            layoutManager.scrollToPositionWithOffset(i, -DimenUtils.instance.dpToPxFromContext(it, 8.0f))
                        }
                        baseBinding?.todayRecyclerView?.stopScroll()
                    }
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls the tab strip horizontally so the tab's left edge sits at the container's start.
     */
    private fun scrollToView(view: TextView) {
        baseBinding?.hsvDateTabContainer?.scrollTo(view.left, 0)
    }

    /**
     * Has no bounds check of its own. The scroll listener checks selectedIndex against the tab
     * count before posting this call.
     */
    private fun highlightDateTab(date: LocalTime) {
        val prevTab = baseBinding?.llDateTab?.getChildAt(selectedIndex) as TextView
        context?.let {
            prevTab.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
        }
        context?.let {
            prevTab.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
        }

        selectedIndex = findDateIndex(date, dateFormatter)
        val currTab = baseBinding?.llDateTab?.getChildAt(selectedIndex) as TextView
        context?.let {
            currTab.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            currTab.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
        }
        baseBinding?.hsvDateTabContainer?.scrollTo(currTab.left, 0)
    }

    /**
     * Rebuilds the tab strip from scratch. Null entries are skipped, so a tab's index can be lower
     * than its entry's index. An empty or null list clears the strip and shows the no-data page.
     */
    private fun renderTimeEntities(timeEntities: List<OpenServiceTimeEntity?>?) {
        if (ImageLoader.isInvalidContext(context)) return

        if (timeEntities.isNullOrEmpty()) {
            baseBinding?.llDateTab?.removeAllViews()
            showNoDataView()
            return
        }

        baseBinding?.llDateTab?.removeAllViews()
        // Tabs use 8dp horizontal padding, 4dp vertical padding and an 8dp right margin. The
        // values fall back to 0 when the fragment has no context.
        val padding = context?.let { DimenUtils.instance.dpToPxFromContext(it, 8.0f) } ?: 0
        val vpadding = context?.let { DimenUtils.instance.dpToPxFromContext(it, 4.0f) } ?: 0

        for (i in timeEntities.indices) {
            timeEntities[i]?.let {
                val dateTab = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { rightMargin = padding }
                    setPadding(padding, vpadding, padding, vpadding)
                }

                dateTab.textSize = 12.0f
                context?.let { ctx ->
                    dateTab.setTextColor(ContextCompat.getColor(ctx, R.color.color_909090))
                }
                context?.let { ctx ->
                    dateTab.background = ContextCompat.getDrawable(ctx, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                }
                dateTab.text = timeEntities[i]?.openServiceDate
                dateTab.setOnClickListener { view -> onTimeTabClick(view) }

                baseBinding?.llDateTab?.addView(dateTab)
            }
        }

        // The first tab is styled as selected and selectedIndex is reset to 0. renderAppList then
        // moves the selection to the current time.
        baseBinding?.llDateTab?.let {
            if (it.childCount > 0) {
                val firstTab = it.getChildAt(0) as TextView
                context?.let { ctx ->
                    firstTab.setTextColor(ContextCompat.getColor(ctx, R.color.main_color))
                    firstTab.background = ContextCompat.getDrawable(ctx, R.drawable.bm_shape_bg_stroke_theme_r13)
                }
                selectedIndex = 0
            }
        }
    }

    /**
     * Moves the highlight to the tapped tab and scrolls the list to the first row at or after that
     * tab's time. The new index comes from the tab's position in llDateTab, not from its text.
     */
    private fun onTimeTabClick(view: View) {
        if (selectedIndex < baseBinding?.llDateTab?.childCount ?: 0) {
            val prevTab = baseBinding?.llDateTab?.getChildAt(selectedIndex) as TextView
            context?.let {
                prevTab.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                prevTab.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
            }

            val selectedTab = view as TextView
            selectedIndex = baseBinding?.llDateTab?.indexOfChild(selectedTab) ?: 0

            context?.let {
                selectedTab.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                selectedTab.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }
            baseBinding?.hsvDateTabContainer?.scrollTo(selectedTab.left, 0)

            val selectedDate = LocalTime.parse(selectedTab.text, dateFormatter)
            scrollToDate(selectedDate, dateFormatter)
        }
    }

    /**
     * Works only while the row's view holder is attached: for a row scrolled off screen,
     * findViewHolderForAdapterPosition gives null and the method returns without changes. The
     * status is changed on the item in place and the button is restyled directly, without
     * notifying the adapter.
     */
    private fun toggleReminder() {
        val viewHolder = baseBinding?.todayRecyclerView?.findViewHolderForAdapterPosition(clickedPosition) as BaseViewHolder?
        val textView = viewHolder?.getViewOrNull<TextView>(R.id.tv_reminder) ?: return

        adapter?.let {
            val item = it.data?.get(clickedPosition)

            if (item == null || item.openServiceStatus == 1) return

            // A missing app or kaifu gives an empty string. An empty appName skips the tracking
            // events below, and only a null appName skips deleting the calendar event.
            val appName = if (item.app != null) item.app?.name else ""
            val openTime = if (item.kaifu != null) item.kaifu?.startTime else ""
            val reminderTitle = CalendarHelper.buildReminderTitle(item)

            if (item.openServiceStatus == 3) {
                // 已添加 -> 取消提醒
                item.openServiceStatus = 2
                textView.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                textView.text = getString(R.string.add_reminder)
                if (!ImageLoader.isInvalidContext(context) && !TextUtils.isEmpty(appName)) {
                    context?.let { ctx ->
                        EventTracker.helper.onEventWithValue(ctx, "开服表_删除提醒", reminderTitle)
                    }
                }
                if (appName != null) {
                    CalendarHelper.deleteEventIfPermitted(context, appName, reminderTitle)
                }
                if (!ImageLoader.isInvalidContext(context)) ToastUtils.show(context, "已取消提醒")
            } else {
                // 未添加 -> 添加提醒
                item.openServiceStatus = 3
                textView.text = getString(R.string.cancel_reminder)
                textView.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                if (!ImageLoader.isInvalidContext(context) && !TextUtils.isEmpty(appName)) {
                    context?.let { ctx ->
                        EventTracker.helper.onEventWithValue(ctx, "开服表_添加提醒", reminderTitle)
                    }
                }
                // The reminder is scheduled only at SDK 26 or above, with 5 passed as the lead
                // time that the following toast describes as minutes. The toast is shown on every
                // SDK level.
                if (Build.VERSION.SDK_INT >= 26) {
                    CalendarHelper.scheduleReminder(context, appName, reminderTitle, openTime, 5)
                }
                if (!ImageLoader.isInvalidContext(context)) ToastUtils.show(context, "添加成功，开服前5分钟会收到提醒")
            }
        }
    }

    /**
     * Holds the fragment so the result can reach it. onGranted repeats the toggle for
     * clickedPosition.
     */
    private class PermissionCallback(private val fragment: OpenServiceTodayFragment) : OnPermissionCallback {

        override fun onGranted(permissions: List<String>, isPermanent: Boolean) {
            fragment.toggleReminder()
        }

        /**
         * The dialog is skipped when the fragment's context is invalid, and `fragment.context ?:
         * return` exits when that context is null.
         */
        override fun onDenied(permissions: List<String>, isPermanent: Boolean) {
            if (!ImageLoader.isInvalidContext(fragment.context)) {
                DialogFactory.createConfirmDialog(
                    fragment.context ?: return,
                    fragment.getString(R.string.permission_refusal_reminder),
                    fragment.getString(R.string.game_open_service_permissions_tips),
                    fragment.getString(R.string.cancel_authorization),
                    fragment.getString(R.string.go_to_authorize),
                    SettingsClickListener(fragment)
                ).show()
            }
        }

        private class SettingsClickListener(private val fragment: OpenServiceTodayFragment) : MessageDialog.ConfirmDialogListener {

            /**
             * Only the button value 3 opens this app's details page in system settings; every
             * other value just returns.
             */
            override fun onViewClick(dialog: MessageDialog?, which: Int) {
                if (which == 3) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:${fragment.context?.packageName}")
                    fragment.startActivity(intent)
                }
            }
        }
    }

    /**
     * Clears the data so the adapter shows the supplied empty view in place of rows. Load-more is
     * switched on here, unlike in initView.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    fun showLoadingView() {
        baseBinding?.todayRecyclerView?.let {
            // The page is inflated against the RecyclerView's parent for layout parameters but not
            // attached, because the adapter places it.
            val view = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(view)
        }
    }

    /**
     * Stops the refresh layout, then picks the network-error page when offline and the
     * load-failure page otherwise. Both pages must contain the retry TextView that is looked up
     * below.
     */
    fun showErrorView() {
        baseBinding?.todayRefreshLayout?.Q(false)
        if (ImageLoader.isInvalidContext(activity)) return

        baseBinding?.todayRecyclerView?.let {
            val parent = it.parent as ViewGroup

            val view = if (!NetworkUtils.instance.isConnected()) {
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_net_work_error, parent, false)
            } else {
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, parent, false)
            }

            setEmptyView(view)
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                onRetryClick(it)
            }
        }
    }

    /**
     * This page is inflated against the refresh layout's parent, while the loading and error pages
     * use the RecyclerView's parent.
     */
    fun showNoDataView() {
        baseBinding?.todayRefreshLayout?.Q(true)
        if (ImageLoader.isInvalidContext(activity)) return

        baseBinding?.todayRefreshLayout?.let {
            val view = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            setEmptyView(view)
        }
    }

    /**
     * Retry shows the loading page again and repeats the whole request, which builds tabs and list
     * anew.
     */
    private fun onRetryClick(view: View) {
        showLoadingView()
        refresh()
    }
}

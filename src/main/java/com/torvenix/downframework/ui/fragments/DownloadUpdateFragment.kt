/*
 * Shows the apps that have a pending update and lets the user start an update or ignore one or all
 * of them. lazyInit runs initView, which builds the list with loadApps, binds it to a
 * DownloadUpdateAdapter, updates the activity badge and wires the click handlers. Ignoring removes
 * the entry from AppInfoCache, stores a per-package flag and posts a ProgressEvent. reloadData
 * then rebuilds the list from the cache and resets the adapter. Uninstall events and progress
 * callbacks also redraw or reload the list, and the busy flag they clear gates the row action
 * button.
 */
package com.torvenix.downframework.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.ui.adapter.DownloadUpdateAdapter
import com.torvenix.downloadframework.R
import com.torvenix.downloadframework.databinding.FragmentDownloadUpdateBinding
import app.common.MmkvStore
import app.common.Statistics
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.install.DownloadFileUtils
import app.sandbox.SandboxManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.JvmStatic
import app.cache.AppInfoCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Depends on BaseObserverLazyFragment to call lazyInit, updateProgress and handleExcption, so
 * setup happens only when the tab is first shown.
 */
class DownloadUpdateFragment : BaseObserverLazyFragment<FragmentDownloadUpdateBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_download_update
    }

    /**
     * Placeholder view that is shown whenever the rebuilt list is empty.
     */
    var emptyView: View? = null
    private var adapter: DownloadUpdateAdapter? = null
    /**
     * After initView and reloadData this is the same list instance the adapter holds, so positions
     * from adapter clicks can index it directly.
     */
    var appList: MutableList<AppInfo>? = null
    /**
     * While set, the row action button ignores clicks; both the progress and exception callbacks
     * clear it.
     */
    private var busy = false

    // ==================================================================
    // Tab lifecycle
    // ==================================================================

    override fun handleExcption(obj: Any?) {
        // Clearing the flag after a failure makes the action button respond again.
        busy = false
    }

    fun initView() {
        emptyView = getBaseView()?.findViewById(R.id.id_emptyView)
        val emptyText = emptyView?.findViewById<TextView?>(R.id.download_text)
        emptyText?.text = "全部应用均为最新版本"

        appList = loadApps()
        if (appList == null) {
            appList = ArrayList()
        }

        // Update badge in activity
        val appNum = appList?.size ?: 0
        // A nullable cast yields null when detached, but a host of any other activity type would
        // throw ClassCastException here.
        val activity = activity as DownloadManagerActivity?
        activity?.updateUpdateBadge(appNum)

        getBaseBinding()?.listView?.layoutManager = LinearLayoutManager(activity)
        getBaseBinding()?.listView?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        adapter = DownloadUpdateAdapter(appList)
        // Only these ids are delivered to setOnItemChildClickListener below; other child views
        // fall through to the row click.
        adapter?.addChildClickViewIds(R.id.item_download_list_action, R.id.item_download_opration)
        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        getBaseBinding()?.listView?.adapter = adapter

        if (appList != null && appList?.size == 0) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }

        adapter?.setOnItemChildClickListener { ad, view, position ->
            if (position >= ad.data.size) return@setOnItemChildClickListener
            val item = ad.data[position]
            if (item !is AppInfo) return@setOnItemChildClickListener
            val id = view.id
            if (id == R.id.item_download_list_action) {
                if (busy) return@setOnItemChildClickListener
                // Rows in state 2 take no action; every other state goes through update.
                if (item.state == 2) return@setOnItemChildClickListener
                if (item.state == 7) {
                    if (item.modListId == 1L) {
                        update(item)
                    } else {
                        update(item)
                    }
                } else {
                    update(item)
                }
            } else if (id == R.id.item_download_opration) {
                showIgnoreDialog(item, false)
            }
        }

        // For rows in state 7, a tap toggles the ignore control and flips isIgnoreUpdate to match
        // its visibility; rows in other states do nothing.
        adapter?.setOnItemClickListener { ad, view, position ->
            if (appList == null) return@setOnItemClickListener
            if (appList?.size == 0) return@setOnItemClickListener
            val item = appList!![position]
            if (item.state == 7) {
                this@DownloadUpdateFragment.activity?.let {
                    Statistics.StatisticsReporter.onEventWithValue(it, "下载管理器_被点击应用更新", appList!![position].appname ?: "")
                }
                val view2 = view.findViewById<View>(R.id.item_download_opration)
                if (item.isIgnoreUpdate) {
                    view2.visibility = View.GONE
                    item.isIgnoreUpdate = false
                } else {
                    view2.visibility = View.VISIBLE
                    item.isIgnoreUpdate = true
                }
            }
        }

        // Asks once to ignore every listed app; the click does nothing when there is nothing to
        // ignore.
        getBaseBinding()?.ignoreButton?.setOnClickListener { view ->
            if (ObjectUtils.isEmpty(appList)) return@setOnClickListener
            showIgnoreDialog(null, true)
        }
    }

    // ==================================================================
    // Data loading
    // ==================================================================

    fun loadApps(): MutableList<AppInfo> {
        // Copying values into a new list lets the
        // loop below call AppInfoCache.update and remove without changing the collection being
        // iterated.
        val mapProgress = AppInfoCache.getAll()
        val progressList: MutableList<AppInfo> = ArrayList(mapProgress.values)

        // Sort ascending by state
        progressList.sortWith(Comparator { o1, o2 ->
            var ret = 0
            // Yields the sign of the state difference, so the sort is ascending; for states 7 and
            // 2 it returns 1 and the state 2 entry goes first, while equal states keep their cache
            // order.
            if (o1.state - o2.state > 0) {
                ret = 1
            }
            if (o1.state - o2.state < 0) {
                ret = -1
            }
            ret
        })

        val size = progressList.size
        val tempList: MutableList<AppInfo> = ArrayList()
        for (i in 0 until size) {
            val appInfo = progressList[i]
            // Store and Play-services packages never appear in this list.
            if (appInfo.apppackagename == "com.android.vending"
                || appInfo.apppackagename == "com.google.android.gms"
                || appInfo.apppackagename == "com.google.android.gsf"
            ) {
                continue
            }
            // Only entries with modListId 1, 2 or 3 are kept; others are skipped but left in the
            // cache.
            if (appInfo.modListId == 1L
                || appInfo.modListId == 2L
                || appInfo.modListId == 3L
            ) {
                // A paused download whose saved APK path is not valid is reset to state 7, so the
                // row is offered as a fresh update.
                if (DownloadStateHelper.isPaused(appInfo.state, appInfo.appstatus)
                    && !DownloadFileUtils.isValidUrl(appInfo.apksavedpath)
                ) {
                    appInfo.state = 7
                }
                // The cache is written only when appstatus actually changes, so entries that are
                // already at 3 cause no write.
                if (appInfo.appstatus != 3) {
                    appInfo.appstatus = 3
                    AppInfoCache.update(appInfo)
                }
                // Filter to only installed or sandboxed apps
                if (AppPackageManager.isPackageInstalled(activity, appInfo.apppackagename)
                    || SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                ) {
                    // Keeps apps installed on the device or in the sandbox; the rest are removed
                    // from the cache, so they stay gone on later reloads.
                    tempList.add(appInfo)
                } else {
                    AppInfoCache.remove(appInfo)
                }
            }
        }
        progressList.clear()

        // The ignore-all button appears only for two or more entries, for example hidden with one
        // and shown with two.
        if (tempList.size >= 2) {
            getBaseBinding()?.ignoreButton?.visibility = View.VISIBLE
        } else {
            getBaseBinding()?.ignoreButton?.visibility = View.GONE
        }

        return tempList
    }

    // ==================================================================
    // EventBus events
    // ==================================================================

    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
        // An uninstall can drop an entry via the installed check in loadApps, so the whole list is
        // rebuilt.
        reloadData()
    }

    // ==================================================================
    // Ignore updates
    // ==================================================================

    fun refreshList() {
        reloadData()
    }

    /**
     * Also runs when info is null; the cache removal is attempted and a ProgressEvent carrying
     * null is still posted.
     */
    fun ignoreApp(info: AppInfo?) {
        activity?.let {
            Statistics.StatisticsReporter.onEventWithValue(it, "下载管理器_忽略更新", info?.appname ?: "")
        }
        AppInfoCache.remove(info)
        if (info != null) {
            // State -1 and zero progress let other ProgressEvent subscribers see the entry as
            // reset.
            info.state = -1
        }
        if (info != null) {
            info.progress = 0
        }
        if (info?.apppackagename != null) {
            // Stores a flag keyed by "u_" plus the package name, for example "u_com.example.app".
            MmkvStore.put("u_${info.apppackagename}", true)
        }
        EventBus.getDefault().post(ProgressEvent(info))
    }

    fun showIgnoreDialog(clickInfo: AppInfo?, isAll: Boolean) {
        activity?.let {
            DialogFactory.showConfirmDialog(it, "忽略更新将删除本地更新数据，不在显示此更新数据", object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    when (which) {
                        // Only button code 3 acts; any other code closes without changes.
                        3 -> {
                            if (!isAll) {
                                ignoreApp(clickInfo)
                                refreshList()
                            } else {
                                appList?.let {
                                    // ignoreApp changes the cache, not appList, so the indices
                                    // stay valid during the loop, and one refresh follows it.
                                    for (i in it.indices) {
                                        ignoreApp(it[i])
                                    }
                                }
                                refreshList()
                            }
                        }
                    }
                }
            }).show()
        }
    }

    // ==================================================================
    // Progress updates
    // ==================================================================

    override fun updateProgress(obj: Any?): Int {
        busy = false
        // The cast throws if the callback delivers anything other than an AppInfo.
        val info = obj as AppInfo
        when {
            // A download starting (state 2 at progress 0) or finishing (progress 100) with
            // appstatus 3 only needs a redraw.
            info.progress == 0 && info.state == 2 && info.appstatus == 3 -> {
                adapter?.notifyDataSetChanged()
            }
            info.appstatus == 3 && info.progress == 100 -> {
                adapter?.notifyDataSetChanged()
            }
            // An appstatus of 2 can change which apps belong in the list, so it is rebuilt from
            // the cache instead.
            info.appstatus == 2 -> {
                reloadData()
            }
        }
        return 0
    }

    // ==================================================================
    // Helpers
    // ==================================================================

    fun reloadData() {
        appList = loadApps()
        val appNum = appList?.size ?: 0
        val activity = activity as DownloadManagerActivity?
        activity?.updateUpdateBadge(appNum)
        adapter?.let {
            // Handing the new list to the adapter keeps appList and the adapter data the same
            // instance, which the row click relies on.
            it.setNewInstance(appList)
            if (appList != null && appList?.size == 0) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }
    }

    private fun update(pageName: AppInfo) {
        // The cached entry is looked up again by appid; if it is no longer cached, nothing starts.
        val appInfo = AppInfoCache.getByAppId(pageName.appid)
        activity?.let { act ->
            appInfo?.let { DownloadFlowHelper.onStartDownloadClicked(act, it, true) }
        }
    }

    override fun lazyInit() {
        initView()
    }

    companion object {

        /**
         * JvmStatic exposes the factory as a static method to Java callers; the bundle becomes the
         * fragment's arguments unchanged.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): DownloadUpdateFragment {
            val fragment = DownloadUpdateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

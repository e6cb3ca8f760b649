/*
 * Shows the download manager as one list of up to three grouped sections built from AppInfoCache,
 * and routes taps on rows, row buttons and section headers to downloads, deletions, popups and
 * page jumps. lazyInit creates the adapter over sectionList and calls refreshList. refreshList
 * runs initData, which corrects each cached entry's status against what is installed on the device
 * or in the sandbox, sorts the entries into groups and rebuilds sectionList in place. Extra row
 * data then comes from an activity-scoped DownloadManagerVm whose LiveData, observed in observe,
 * patches matching rows. Progress and error callbacks redraw a single row or rebuild the whole
 * list, and EventBus events trigger rebuilds or restarts.
 */
package com.torvenix.downframework.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.AppInfoCache
import app.cache.BmDownloadSection
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PopupHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.download2.DownloadStarter
import app.exception.DownloadException
import app.floatview.FloatLoadingView
import app.info.ProgressEvent
import app.info.RestartEvent
import app.install.AppPackageManager
import app.install.DownloadFileUtils
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.sandbox.SandboxManager
import app.util3.NetworkUtils
import app.util3.PrefsUtils
import app.util3.SettingsPrefs
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.DeletTaskResumDownloadEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.ui.adapter.BmDownloadManagerAdapter
import com.torvenix.downframework.vm.DownloadManagerVm
import com.torvenix.downloadframework.R
import com.torvenix.downloadframework.databinding.BmFragmentDownloadManagerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

/**
 * 下载管理器主Fragment：负责展示下载列表，处理下载/安装/操作点击事件。
 * - 支持子项点击与按钮点击（开始/暂停/删除/重新下载等）
 * - 监听下载进度、异常并刷新
 * - 处理网络（WIFI/移动网络）相关的重下载与确认
 * - 分组展示（进行中 / 待安装 / 已安装）并支持相应操作
 */
class BmDownloadManagerFragment : BaseObserverLazyFragment<BmFragmentDownloadManagerBinding>() {
    /**
     * Created in lazyInit and null until then, so refreshList, observe's row patching and the
     * click setup do nothing before that point.
     */
    private var adapter: BmDownloadManagerAdapter? = null
    /**
     * The same list object is handed to the adapter; initData clears and refills it on every
     * rebuild instead of creating a new one.
     */
    private var sectionList: MutableList<BmDownloadSection>? = null
    /**
     * Time of the last accepted tap on a row's action button. It is shared by all rows and used
     * only for that button's debounce.
     */
    private var lastClickTime = 0L

    companion object {
        /**
         * Minimum gap in milliseconds between two accepted action-button taps.
         */
        const val CLICK_INTERVAL_MS = 2000

        @JvmStatic
        fun newInstance(bundle: Bundle?): BmDownloadManagerFragment {
            // The bundle may be null, in which case the fragment gets no arguments.
            val fragment = BmDownloadManagerFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns true only when there is an active network and its type is TYPE_WIFI. Having no
         * active network, or an active mobile network, gives false.
         */
        private fun isWifiConnected(context: Context?): Boolean {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }

    override fun getLayoutId(): Int = R.layout.bm_fragment_download_manager

    /**
     * The order matters here: the adapter must exist before refreshList, because refreshList does
     * nothing while adapter is null. refreshList, through initData, also fills the three group
     * lists that the app id string is built from.
     */
    override fun lazyInit() {
        sectionList = ArrayList()
        adapter = BmDownloadManagerAdapter(
            R.layout.bm_item_download_manager_head,
            R.layout.bm_item_download_manager,
            sectionList
        )
        registerClickListeners()
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        refreshList()
        // The ids of all three groups are joined in the order in progress, pending install,
        // installed, and each id keeps its trailing comma. For example, ids 10 and 20 in progress
        // and 30 installed give "10,20,30,".
        val appIdBuilder = StringBuilder()
        appIdBuilder.append(buildAppIdString(downloadingList))
        appIdBuilder.append(buildAppIdString(pendingInstallList))
        appIdBuilder.append(buildAppIdString(installedList))
        android.util.Log.i("Better.Tan", "appIds = $appIdBuilder")
        // If observe has not set viewModel yet, the safe call skips the fetch.
        viewModel?.fetchExtInfos(appIdBuilder.toString())
    }

    /**
     * These three fields hold the groups from the last initData run. They reference the same
     * BmDownloadSection objects that sectionList shows, and the header buttons act on them.
     */
    var downloadingList: MutableList<BmDownloadSection>? = null
    var pendingInstallList: MutableList<BmDownloadSection>? = null
    var installedList: MutableList<BmDownloadSection>? = null
    private var viewModel: DownloadManagerVm? = null
    /**
     * Set after one rebuild caused by a progress-0 update with appstatus 3 and a nonzero
     * modListId, so that repeated updates of that kind rebuild only once. Any other update clears
     * it.
     */
    private var progressResetFlag: Boolean = false

    override fun observe() {
        // The ViewModel is scoped to the host activity, so every fragment of that activity gets
        // the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(DownloadManagerVm::class.java)
        viewModel?.extInfoLiveData?.observe(this) { list ->
            android.util.Log.i("Better.Tan", "ext info observe = " + list)
            // Every ext info is compared with every adapter row. A row whose appid equals the
            // info's discountAndAmountInfo.appId gets the circle info and is redrawn by position.
            list?.forEach { extInfo ->
                val circleAppId = extInfo?.discountAndAmountInfo?.appId
                android.util.Log.i("Better.Tan", "circleAppId = $circleAppId")
                adapter?.data?.forEach { item ->
                    val downloadAppId = item.appInfo?.appid
                    android.util.Log.i("Better.Tan", "downloadAppId = $downloadAppId")
                    if (circleAppId == downloadAppId) {
                        android.util.Log.i("Better.Tan", "downloadAppId == circleAppId: " + downloadAppId)
                        val pos = adapter?.data?.indexOf(item)
                        item.updateCircleInfo(extInfo)
                        pos?.let { adapter?.notifyItemChanged(it) }
                    }
                }
            }
        }
    }

    private fun registerClickListeners() {
        // Only view ids listed here are passed to the child-click listener. Taps elsewhere on a
        // row go to the item-click listener.
        adapter?.addChildClickViewIds(
            R.id.down_app_item_header_button,
            R.id.down_app_item_header_start,
            R.id.down_app_item_header_stop,
            R.id.item_download_list_action,
            R.id.item_download_list_icon,
            R.id.item_download_pop,
            R.id.item_download_circle,
            R.id.item_download_voucher
        )
        adapter?.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        // Header rows and app rows share this adapter, so each branch below checks for the part it
        // needs, either header or appInfo.
        val item = adapter.data[position] as BmDownloadSection?
        if (item != null) {
            when (viewId) {
                R.id.item_download_list_icon -> {
                    if (item.appInfo != null) {
                        val apppackagename = item.appInfo?.apppackagename ?: ""
                        val packUrl = PrefsUtils.getPackUrl(apppackagename, "")
                        val bundle = Bundle()
                        // The page gets modDetailsId only when state is 5, modListId is nonzero
                        // and modDetailsId is nonzero. Otherwise it gets appid. For example, state
                        // 5, modListId 2 and modDetailsId 0 fall back to appid.
                        if (item.appInfo?.state == 5 && item.appInfo?.modListId != 0L) {
                            if (item.appInfo?.modDetailsId != 0L) {
                                bundle.putString("appId", item.appInfo?.modDetailsId.toString())
                            } else {
                                bundle.putString("appId", item.appInfo?.appid.toString())
                            }
                        } else {
                            bundle.putString("appId", item.appInfo?.appid.toString())
                        }
                        // A downLoadSourceFlag of "upGameShare" opens a fixed activity by class
                        // name. Any other value opens the pack URL stored for the package, which
                        // defaults to an empty string when none is stored.
                        if (TextUtils.equals("upGameShare", item.appInfo?.downLoadSourceFlag)) {
                            ActivityLauncher.startActivityWithBundle(
                                bundle,
                                "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",
                                context
                            )
                        } else {
                            PageJumpUtil.openPage(context, packUrl, bundle)
                        }
                    }
                }
                R.id.item_download_list_action -> {
                    // Taps within 2000 ms of the last accepted tap are dropped. For example,
                    // accepted at 1000 ms and then tapped at 2500 ms is a 1500 ms gap, so it is
                    // ignored and lastClickTime stays at 1000.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) return
                    lastClickTime = System.currentTimeMillis()
                    // When offline, the row's status and size text are blanked before the download
                    // flow runs. The holder is null if the row is not laid out, and then nothing
                    // is cleared.
                    if (!NetworkUtils.isNetworkConnected()) {
                        val holder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                        holder?.getViewOrNull<DownloadBar>(R.id.item_download_list_progressbar)?.let {
                            it.setStatus("")
                            it.setSize("")
                        }
                    }
                    if (context != null && item.appInfo != null) {
                        DownloadFlowHelper.onStartDownloadClicked(context!!, item.appInfo!!, true)
                    }
                }
                R.id.down_app_item_header_button -> {
                    val header = item.header ?: return
                    // The header text chooses the group. The in-progress and pending-install
                    // groups are deleted only when the confirm dialog reports which == 3. The
                    // installed group is deleted at once, without a dialog.
                    when (header) {
                        "进行中" -> {
                            activity?.let {
                                DialogFactory.showConfirmDialog(it, "删除任务将同时删除已下载的本地文件,确定删除？", object : MessageDialog.ConfirmDialogListener {
                                    override fun onViewClick(view: MessageDialog?, which: Int) {
                                        if (which == 3) {
                                            deleteDownloads(downloadingList)
                                        }
                                    }
                                }).show()
                            }
                        }
                        "待安装" -> {
                            activity?.let {
                                DialogFactory.showConfirmDialog(it, "删除任务将同时删除已下载的本地文件,确定删除？", object : MessageDialog.ConfirmDialogListener {
                                    override fun onViewClick(view: MessageDialog?, which: Int) {
                                        if (which == 3) {
                                            deleteDownloads(pendingInstallList)
                                        }
                                    }
                                }).show()
                            }
                        }
                        "已安装" -> deleteDownloads(installedList)
                    }
                }
                // Start and stop always act on the whole in-progress group, whatever header row
                // was tapped.
                R.id.down_app_item_header_start -> startDownloads(downloadingList)
                R.id.down_app_item_header_stop -> stopDownloads(downloadingList)
                R.id.item_download_pop -> showItemPopup(view, item)
                R.id.item_download_circle -> {
                    val jumpUrl = item.circleInfo?.toolAppCircle?.jumpUrl
                    // A missing circle info or jump URL is passed on as an empty string.
                    PageJumpUtil.openPage(context, jumpUrl ?: "", null)
                }
                R.id.item_download_voucher -> {
                    val bundle = Bundle()
                    bundle.putString("appId", item.appInfo?.appid?.toString())
                    bundle.putString("taurusGameId", item.circleInfo?.taurusGameId.toString())
                    ActivityLauncher.startActivityWithBundle(
                        bundle,
                        "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity",
                        context
                    )
                }
            }
        }
    }

    /**
     * A row tap only records a tracking event with the app name. Header rows, which have no
     * appInfo, record nothing.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as BmDownloadSection?
        if (item != null && item.appInfo != null) {
            activity?.let {
                val appname = item.appInfo?.appname
                EventTracker.onEventWithValue(it, "下载管理器_被点击应用", appname ?: "")
            }
        }
    }

    private fun setEmptyView(view: View) {
        // The rows are cleared and the adapter is notified before the empty view is set, so no
        // stale rows stay behind it.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
    }

    /**
     * Each cached entry is corrected against its install state and then placed into exactly one
     * group, or into none. Some corrections are written back with AppInfoCache.update, while the
     * appstatus 2 to 0 reset and the state 8 reset change only the object in memory.
     */
    private fun initData() {
        val gameData = ArrayList<BmDownloadSection>()
        val pendingInstallData = ArrayList<BmDownloadSection>()
        val installedData = ArrayList<BmDownloadSection>()
        AppInfoCache.getAll()?.values?.forEach { appInfo ->
            appInfo?.let {
                val isInstalled = AppPackageManager.isPackageInstalled(activity, it.getApppackagename())
                val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(it.getApppackagename())
                // An entry marked appstatus 2 that is installed neither on the device nor in the
                // sandbox goes back to appstatus 0.
                if (it.appstatus == 2 && !isInstalled && !isSandboxInstalled) {
                    it.appstatus = 0
                }
                if (DownloadStateHelper.isDownloadComplete(it.state, it.appstatus)) {
                    // A finished download whose saved path fails DownloadFileUtils.isValidUrl and
                    // that is not installed gets appstatus 0 and state 8. If it is installed, it
                    // becomes appstatus 2 and state 5, and that is saved.
                    if (!DownloadFileUtils.isValidUrl(it.apksavedpath) && !isInstalled && !isSandboxInstalled) {
                        it.appstatus = 0
                        it.state = 8
                    }
                    if (isInstalled || isSandboxInstalled) {
                        it.appstatus = 2
                        it.state = 5
                        AppInfoCache.update(it)
                    }
                }
                // Only entries with modListId 0 are promoted to installed this way. For example,
                // an installed entry with modListId 1 and appstatus 0 is left as it is.
                if (it.modListId == 0L && (isSandboxInstalled || isInstalled) && it.appstatus != 2) {
                    it.appstatus = 2
                    it.state = 5
                    AppInfoCache.update(it)
                }
                // appstatus 1 never reaches the grouping below, because it is rewritten to 0 and
                // saved.
                if (it.appstatus == 1) {
                    it.appstatus = 0
                    AppInfoCache.update(it)
                }
                // appstatus 2 goes to the installed group unless modListId is 1, 2 or 3, in which
                // case the entry is left out of every group.
                if (it.appstatus == 2) {
                    if (it.modListId == 1L || it.modListId == 2L || it.modListId == 3L) {
                        return@forEach
                    }
                    installedData.add(BmDownloadSection(it))
                } else if (it.state == 5) {
                    Log.w(
                        "lxy_download",
                        "name : " + it.appname + " , updataflag = " + it.modListId + " , appStatus = " + it.appstatus
                    )
                    // State 5 entries go to pending install unless modListId is nonzero and
                    // appstatus is 0. For example, modListId 2 with appstatus 0 is not shown.
                    if (it.modListId == 0L || it.appstatus != 0) {
                        pendingInstallData.add(BmDownloadSection(it))
                    }
                } else {
                    Log.w(
                        "lxy_download",
                        "appid = " + it.appid + " , name : " + it.appname + " , updataflag = " + it.modListId + " , appStatus = " + it.appstatus + " , state = " + it.state
                    )
                    // For the in-progress group, modListId nonzero with state 7 or 8 is left out,
                    // and appstatus 3 with state 7 is left out. For example, modListId 0, state 7
                    // and appstatus 3 passes the first test, fails the second and is not shown.
                    if ((it.modListId == 0L || (it.state != 7 && it.state != 8)) &&
                        (it.appstatus != 3 || it.state != 7)
                    ) {
                        gameData.add(BmDownloadSection(it))
                    }
                }
            }
        }
        // All three groups sort in descending numeric order through compareNumericStrings, each on
        // a different string field.
        sortByGameId(gameData)
        sortByGameName(pendingInstallData)
        sortByIconUrl(installedData)
        (activity as DownloadManagerActivity?)?.updateDownloadBadge(gameData.size)

        // The badge and downloadingList both use the in-progress group.
        downloadingList = gameData
        pendingInstallList = pendingInstallData
        installedList = installedData
        sectionList?.clear()
        // Present groups always appear in the order pending install, in progress, installed, each
        // after its header. Only the installed header passes true as the third argument. If all
        // three groups are empty, sectionList stays empty and refreshList shows the empty view.
        when {
            gameData.size != 0 && pendingInstallData.size != 0 && installedData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "待安装", false))
                sectionList?.addAll(pendingInstallData)
                sectionList?.add(BmDownloadSection(true, "进行中", false))
                sectionList?.addAll(gameData)
                sectionList?.add(BmDownloadSection(true, "已安装", true))
                sectionList?.addAll(installedData)
            }
            gameData.size != 0 && pendingInstallData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "待安装", false))
                sectionList?.addAll(pendingInstallData)
                sectionList?.add(BmDownloadSection(true, "进行中", false))
                sectionList?.addAll(gameData)
            }
            gameData.size != 0 && installedData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "进行中", false))
                sectionList?.addAll(gameData)
                sectionList?.add(BmDownloadSection(true, "已安装", true))
                sectionList?.addAll(installedData)
            }
            pendingInstallData.size != 0 && installedData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "待安装", false))
                sectionList?.addAll(pendingInstallData)
                sectionList?.add(BmDownloadSection(true, "已安装", true))
                sectionList?.addAll(installedData)
            }
            gameData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "进行中", false))
                sectionList?.addAll(gameData)
            }
            pendingInstallData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "待安装", false))
                sectionList?.addAll(pendingInstallData)
            }
            installedData.size != 0 -> {
                sectionList?.add(BmDownloadSection(true, "已安装", true))
                sectionList?.addAll(installedData)
            }
        }
        // With nothing in progress, every entry in the floating loading view is cleared.
        if (gameData.size == 0) {
            activity?.let { FloatLoadingView.getInstance(it).clearAll() }
        }
    }

    /**
     * Appends each non-null appid followed by a comma. A null or empty list, or one holding only
     * header rows, gives an empty string.
     */
    fun buildAppIdString(list: List<BmDownloadSection>?): String {
        val stringBuilder = StringBuilder()
        list?.forEach {
            if (it.appInfo != null) {
                val appid = it.appInfo?.appid
                stringBuilder.append(appid.toString()).append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Sorts in place by gameId, largest number first.
     */
    fun sortByGameId(original: MutableList<BmDownloadSection>?) {
        if (original == null) return
        Collections.sort(original) { o1, o2 ->
            val gameId1 = o1?.appInfo?.gameId
            val gameId2 = o2?.appInfo?.gameId
            val number1 = gameId1
            val number2 = gameId2
            compareNumericStrings(number1, number2)
        }
    }

    /**
     * Sorts in place by gameName read as a number, largest first.
     */
    fun sortByGameName(install: MutableList<BmDownloadSection>?) {
        if (install == null) return
        Collections.sort(install) { o1, o2 ->
            val num1 = o1?.appInfo?.gameName
            val num2 = o2?.appInfo?.gameName
            val number1 = num1
            val number2 = num2
            compareNumericStrings(number1, number2)
        }
    }

    /**
     * Sorts in place by iconUrl read as a number, largest first.
     */
    fun sortByIconUrl(start: MutableList<BmDownloadSection>?) {
        if (start == null) return
        Collections.sort(start) { l, r ->
            val icon1 = l?.appInfo?.iconUrl
            val icon2 = r?.appInfo?.iconUrl
            val number1 = icon1
            val number2 = icon2
            compareNumericStrings(number1, number2)
        }
    }

    /**
     * Sorts larger values first, so it returns -1 when num1 is larger. For example, "12" and "7"
     * give a difference of 5 and the result -1, so "12" comes first. Text that
     * TextFormatter.parseLongOrDefault cannot read is compared as the given fallback 0.
     */
    fun compareNumericStrings(num1: String?, num2: String?): Int {
        val val1 = TextFormatter.parseLongOrDefault(num1, 0L)
        val val2 = TextFormatter.parseLongOrDefault(num2, 0L)
        val difference = val1 - val2
        return when {
            difference > 0 -> -1
            difference == 0L -> 0
            else -> 1
        }
    }

    /**
     * Nothing happens before lazyInit has created the adapter. Otherwise the groups are rebuilt
     * from the cache and either shown or replaced by the empty view.
     */
    fun refreshList() {
        if (adapter != null) {
            initData()
            if (sectionList != null && sectionList!!.size > 0) {
                adapter?.setList(sectionList)
            } else {
                // The layout is inflated with the recycler's parent for layout parameters but not
                // attached to it; the adapter takes it as its empty view.
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_downloadlist_empty,
                    baseBinding?.recyclerView?.parent as ViewGroup,
                    false
                )
                setEmptyView(view)
            }
        }
    }

    /**
     * A DownloadException on one entry is printed and the loop carries on, so the remaining
     * entries still resume. Header rows, which have no appInfo, are skipped.
     */
    fun startDownloads(list: List<BmDownloadSection>?) {
        if (list == null) return
        val downloadManager = BMDownloadService.getDownloadManager(context)
        for (section in list) {
            try {
                if (section.appInfo != null) {
                    downloadManager.resumeTask(section.appInfo, null)
                }
            } catch (e: DownloadException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pauses each entry the same way startDownloads resumes them. A failure on one entry is
     * printed and does not stop the rest.
     */
    fun stopDownloads(list: List<BmDownloadSection>?) {
        if (list == null) return
        val downloadManager = BMDownloadService.getDownloadManager(context)
        for (section in list) {
            try {
                if (section.appInfo != null) {
                    downloadManager.pauseTask(section.appInfo)
                }
            } catch (e: DownloadException) {
                e.printStackTrace()
            }
        }
    }

    fun deleteDownloads(list: List<BmDownloadSection>?) {
        // Deleting an empty or null list does nothing, not even a refresh. Entries that are not
        // pending install leave the download manager and lose their file, as the single delete's, and
        // are reset to state -1 and progress 0 after removal from the cache, so views still holding
        // the object show them as not downloaded.
        if (list != null && list.size > 0) {
            for (section in list) {
                val appstatus = section.appInfo.appstatus
                val state = section.appInfo.state
                val isPendingInstall = DownloadStateHelper.isPendingInstall(state, appstatus)
                context?.let { FloatLoadingView.getInstance(it).removeApp(section.appInfo.appid) }
                AppInfoCache.remove(section.appInfo)
                if (!isPendingInstall) {
                    BMDownloadService.getDownloadManager(context).removeTask(section.appInfo)
                    DownloadFileUtils.deleteFile(section.appInfo.apksavedpath)
                    section.appInfo.state = -1
                    section.appInfo.progress = 0
                }
            }
            // The list is rebuilt once after the loop. Because it is rebuilt from the cache, the
            // removed entries drop out of every group, and then the host activity refreshes its
            // update fragment.
            refreshList()
            if (context != null) {
                (context as DownloadManagerActivity?)?.refreshUpdateFragment()
            }
        }
    }

    fun showItemPopup(anchor: View, item: BmDownloadSection) {
        // A row without appInfo counts as state 0 and appstatus 0 when the popup type is chosen.
        val appstatus = item.appInfo?.appstatus ?: 0
        val state = item.appInfo?.state ?: 0
        // A pending-install row offers only delete. Any other row also offers download again,
        // which runs through reinstallDownload.
        if (DownloadStateHelper.isPendingInstall(state, appstatus)) {
            PopupHelper.showSingleItemPopup(anchor, context, "删除") {
                item.appInfo?.let { this.delete(it) }
            }
        } else {
            PopupHelper.showTwoItemPopup(anchor, context,
                "重新下载",
                "删除",
                {
                    item.appInfo?.let { appInfo -> reinstallDownload(appInfo) }
                },
                {
                    item.appInfo?.let { appInfo -> this.delete(appInfo) }
                }
            )
        }
    }

    /**
     * Used when a download again is asked for on a non-Wi-Fi network. The dialog shown depends on
     * the Wi-Fi-only setting, and only the first dialog turns that setting off when it reports
     * which == 3.
     */
    fun confirmMobileDownload(appInfo: AppInfo) {
        activity?.let { activityNonNull ->
            val activity = activityNonNull
            if (SettingsPrefs.isDownloadWifiOnly(activity)) {
                val dialog = DialogFactory.showConfirmDialog(activity, "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?", object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(view: MessageDialog?, which: Int) {
                        if (which == 3) {
                            EventTracker.onEventWithValue(activity, "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                            SettingsPrefs.setDownloadWifiOnly(activity, false)
                            appInfo.restartDownload = true
                            // States 5, 4, 3, -1 and 8 are saved, marked as a mobile download and
                            // restarted at once. For any other state, delSucceed is set and saved,
                            // and no restart happens here.
                            if (appInfo.state == 5 || appInfo.state == 4 || appInfo.state == 3 || appInfo.state == -1 || appInfo.state == 8) {
                                AppInfoCache.save(appInfo)
                                appInfo.is4GDownload = true
                                restartDownload(appInfo)
                            } else {
                                appInfo.delSucceed = true
                                AppInfoCache.save(appInfo)
                            }
                        } else if (which == 2) {
                            appInfo.restartDownload = false
                            appInfo.is4GDownload = false
                        }
                    }
                })
                dialog.show()
            } else {
                val dialog = DialogFactory.showConfirmDialogWithButtons(activity, "检测到当前处于移动网络,继续下载将消耗流量,是否继续?", "等待WLAN", "继续", object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(view: MessageDialog?, which: Int) {
                        if (which == 3) {
                            EventTracker.onEventWithValue(activity, "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                            appInfo.restartDownload = true
                            if (appInfo.state == 5 || appInfo.state == 4 || appInfo.state == 3 || appInfo.state == -1 || appInfo.state == 8) {
                                AppInfoCache.save(appInfo)
                                appInfo.is4GDownload = true
                                restartDownload(appInfo)
                            } else {
                                appInfo.delSucceed = true
                                AppInfoCache.save(appInfo)
                            }
                        } else if (which == 2) {
                            appInfo.restartDownload = false
                            appInfo.is4GDownload = false
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Offline, this shows only a toast. On Wi-Fi it runs the same state check as the mobile dialog
     * but without asking and without setting is4GDownload. On any other connection it hands over
     * to confirmMobileDownload.
     */
    fun reinstallDownload(appInfo: AppInfo) {
        activity?.let {
            EventTracker.onEventWithValue(it, "下载管理器_重新下载", appInfo.appname ?: "")
        }
        if (NetworkUtils.isNetworkConnected()) {
            if (isWifiConnected(context)) {
                if (appInfo.state == 5 ||
                    appInfo.state == 4 ||
                    appInfo.state == 3 ||
                    appInfo.state == -1 ||
                    appInfo.state == 8
                ) {
                    AppInfoCache.save(appInfo)
                    restartDownload(appInfo)
                } else {
                    appInfo.delSucceed = true
                    AppInfoCache.save(appInfo)
                }
            } else {
                confirmMobileDownload(appInfo)
            }
        } else {
            ToastUtils.showToast(context, "网络还没准备好，请先连接网络")
        }
    }

    /**
     * A pending-install entry is removed from the cache and from the floating view without asking,
     * and its file is kept. Any other entry needs the confirm dialog, where which == 3 also
     * removes the task and deletes the file.
     */
    private fun delete(clickInfo: AppInfo) {
        val appstatus = clickInfo.appstatus
        val state = clickInfo.state
        val isPendingInstall = DownloadStateHelper.isPendingInstall(state, appstatus)
        if (isPendingInstall) {
            if (AppInfoCache.contains(clickInfo.appid)) {
                activity?.let { FloatLoadingView.getInstance(it).removeApp(clickInfo.appid) }
                AppInfoCache.remove(clickInfo)
            }
            // The list is rebuilt even when the entry was not in the cache.
            refreshList()
        } else {
            activity?.let { act ->
                val dialog = DialogFactory.showConfirmDialog(act, "删除任务将同时删除已下载的本地文件,确定删除？", object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(view: MessageDialog?, which: Int) {
                        if (which == 3) {
                            EventTracker.onEventWithValue(act, "下载管理器_删除", clickInfo.appname ?: "")
                            FloatLoadingView.getInstance(act).removeApp(clickInfo.appid)
                            AppInfoCache.remove(clickInfo)
                            // The task leaves the download manager (its engine task and saved row) and its file is deleted.
                            BMDownloadService.getDownloadManager(act).removeTask(clickInfo)
                            DownloadFileUtils.deleteFile(clickInfo.apksavedpath)
                            refreshList()
                            // refreshList has already rebuilt the list without this entry. The
                            // reset to state -1 and progress 0 happens afterwards and is posted as
                            // a ProgressEvent, so other subscribers get the same object in its
                            // not-downloaded form.
                            clickInfo.state = -1
                            clickInfo.progress = 0
                            EventBus.getDefault().post(ProgressEvent(clickInfo))
                            if (context != null) {
                                (context as DownloadManagerActivity?)?.refreshUpdateFragment()
                            }
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Delivered on the main thread. It is ignored until lazyInit has created the adapter. It
     * clears delSucceed, sets state -1 and marks a mobile download when
     * NetworkUtils.isMobileNetworkSafe is true, then restarts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletResumDownloadEvent(event: DeletTaskResumDownloadEvent?) {
        if (event?.obj == null) return
        val appInfo = event.obj as AppInfo
        if (adapter != null) {
            appInfo.delSucceed = false
            appInfo.state = -1
            if (NetworkUtils.isMobileNetworkSafe()) {
                appInfo.is4GDownload = true
            }
            restartDownload(appInfo)
        }
    }

    /**
     * Without a threadMode, EventBus uses POSTING, so this rebuild runs on whatever thread posted
     * the event.
     */
    @Subscribe
    fun onRestart(event: RestartEvent) {
        refreshList()
    }

    /**
     * Also uses POSTING. Any uninstall event rebuilds the whole list, because install state
     * decides which group an entry belongs to.
     */
    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
        refreshList()
    }

    /**
     * Entries not in the cache are ignored. Progress 100 or state 5 rebuilds everything, because
     * the entry may change group. All other updates redraw only the matching row, using the
     * section as the payload. The result is 0 in every case.
     */
    override fun updateProgress(obj: Any?): Int {
        val appInfo = obj as AppInfo
        if (!AppInfoCache.contains(appInfo.appid)) return 0
        if (appInfo.progress == 100 || appInfo.state == 5) {
            refreshList()
        } else if (appInfo.progress == 0 && appInfo.appstatus == 3 && appInfo.modListId != 0L && !progressResetFlag) {
            progressResetFlag = true
            refreshList()
        } else {
            progressResetFlag = false
            // Rows are matched by appid. Header rows have no appInfo and are skipped. If no row
            // matches, index stays -1 and nothing is redrawn.
            val index = adapter?.data?.indexOfFirst { it.appInfo != null && appInfo.appid == it.appInfo.appid } ?: -1
            if (index != -1) {
                val section = adapter?.data?.get(index)
                section?.updateAppInfo(appInfo)
                if (index != -1) {
                    adapter?.notifyItemChanged(index, section)
                }
            }
        }
        return 0
    }

    /**
     * Errors never rebuild the list. Only the matching row of a cached entry gets the new AppInfo
     * and is redrawn.
     */
    override fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo
        if (!AppInfoCache.contains(appInfo.appid)) return
        val index = adapter?.data?.indexOfFirst { it.appInfo != null && appInfo.appid == it.appInfo.appid } ?: -1
        if (index != -1) {
            val section = adapter?.data?.get(index)
            section?.updateAppInfo(appInfo)
            if (index != -1) {
                adapter?.notifyItemChanged(index, section)
            }
        }
    }

    /**
     * The download starts from the instance held in AppInfoCache, after its appstatus is reset to
     * 0, rather than from the passed object. The list is then rebuilt so the entry shows in its
     * new group.
     */
    fun restartDownload(appInfo: AppInfo?) {
        val cacheInfo = AppInfoCache.find(appInfo)
        cacheInfo?.let { it.appstatus = 0 }
        DownloadStarter.getInstance().startDownload(context, cacheInfo, true)
        refreshList()
    }
}

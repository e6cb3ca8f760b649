/*
 * Shows a paged list of archive audit entries, with a search box that swaps the list for keyword
 * suggestions. Requests go through SandboxCloudVM, and the answers come back through its LiveData
 * observed in observe(), which feeds getArchiveAuditList or getFuzzySearchList. Pull-to-refresh,
 * load-more, search, suggestion taps and retry all share the paging state pageNum, appId and fail,
 * and every list request asks for pages of 10. Download-button taps go through DownloadFlowHelper,
 * ProgressEvent updates adapter rows, and CloudFileDialogEvent drives a progress dialog or a
 * toast. initView registers with EventBus and onDestroy unregisters.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.ArchiveAuditAdapter
import com.torvenix.pellanix.sandbox.adapter.SandboxFuzzySearchAdapter
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import com.torvenix.pellanix.sandbox.databinding.ActivityArchiveAuditBinding
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.LoadStatusHelper
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.loadmore.LoadMoreUtils
import ui.text.AppInfoUpdater
import app.constants.AppConstants
import org.greenrobot.eventbus.ThreadMode
import app.util3.NetworkUtils
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.concurrent.TimeUnit

class ArchiveAuditActivity : BmBaseActivity<ActivityArchiveAuditBinding>() {
    /**
     * Set in initViewModel; calls through it are null-safe, so no request is sent if it is unset.
     */
    var mSandboxCloudVm: SandboxCloudVM? = null
    /**
     * 1-based page index. Page 1 makes getArchiveAuditList replace the list and show full-page
     * states; any later page appends or marks load-more failed.
     */
    private var pageNum = 1
    /**
     * App filter, where 0 means none, since only values above 0 are sent. A suggestion tap sets
     * it, and pull-to-refresh or an emptied search box clears it.
     */
    private var appId: Long = 0
    /**
     * True after the last list response was null, so the next load-more retries the same page
     * instead of advancing.
     */
    private var fail = false
    private var mAdapter: ArchiveAuditAdapter? = null
    /**
     * Created in onLoadOnClick around refreshLayout; switches between loading, error, no-network,
     * empty and content states.
     */
    private var loadService: LoadService<*>? = null

    /*搜索功能*/
    private var fuzzySearchAdapter: SandboxFuzzySearchAdapter? = null
    private var searchKey: String? = null
    /**
     * Holds the shown suggestions so a tapped position can be mapped back to an app id.
     */
    private var fuzzySearchList: MutableList<FuzzySearchInfo>? = null
    override fun getClassName(): String {
        return getString(R.string.bm_archive_audit_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_archive_audit
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        onLoadOnClick()
        initGameListRV()
        initSearchListRV()
        loadService?.showCallback(LoadingCallback::class.java)
        // The refresh layout's own load-more stays off; paging runs through the adapter's
        // load-more module.
        binding?.refreshLayout?.setEnableLoadMore(false)
        // Reloads the unfiltered first page.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            appId = 0L
            requestData()
        }
        // Example: if page 2 comes back null, fail is true and the next load-more requests page 2
        // again, not page 3.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (!fail) {
                pageNum++
            }
            requestData()
        }
        mAdapter?.loadMoreModule?.let { LoadMoreUtils.bindLoadMore(it) }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.id_bpb_item_down) {
                // Assumes every adapter item is an ArchiveAuditBean.
                val archiveAuditBean = adapter.data[position] as ArchiveAuditBean
                // Describes the download from the bean's package and app fields; startMode and
                // sign are fixed for this screen.
                val downloadInfo = DownloadInfo().apply {
                    listInfo = archiveAuditBean.getAndroidPackage()
                    appName = archiveAuditBean.getApp().getName()
                    masterName = archiveAuditBean.getApp().getMasterName()
                    nameSuffix = archiveAuditBean.getApp().getNameSuffix()
                    icon = archiveAuditBean.getApp().getIcon()
                    startMode = AppConstants.oneSort3
                    categoryId = archiveAuditBean.getApp().getCategoryId()
                    antiAddictionGameFlag = archiveAuditBean.getApp().getAntiAddictionGameFlag()
                    sign = "5"
                    secondPlay = archiveAuditBean.getApp().getSupportSecondPlay()
                    needNetwork = archiveAuditBean.getApp().getOutageNetworkStart()
                    gameAgeAppropriate = archiveAuditBean.getApp().getAgeRating()
                }
                val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                val packageName = archiveAuditBean.getAndroidPackage().getPackageName()
                val installedMODAPP = MODInstalledAppUtils.isAppInstalled(packageName)
                val installedAPP =
                    AppPackageManager.isPackageInstalled(this@ArchiveAuditActivity, packageName)
                // A stored status of 2 with the package found neither as a normal install nor as a
                // MOD install makes the toast say the app was uninstalled and ask for a reinstall.
                // The status is then reset to 0 and published through AppInfoUpdater so listeners
                // can refresh.
                if (appInfo.appstatus == 2 && !installedAPP && !installedMODAPP) {
                    ToastUtils.show(
                        this@ArchiveAuditActivity,
                        "发现您已经卸载该应用，请重新安装"
                    )
                    appInfo.appstatus = 0
                    AppInfoUpdater.update(appInfo, EventBus.getDefault())
                } else {
                    // Otherwise the tapped button, assumed to be an AppDetailProgressButton, is
                    // handed to the download flow with the app's jump URL.
                    DownloadFlowHelper.openDetailsAndStart(this@ArchiveAuditActivity, appInfo,
                        view as AppDetailProgressButton, archiveAuditBean.getApp().getJumpUrl())
                }

            }
        }
        // Read once at setup, not on each click.
        val is64Bit = Mod64Utils.getInstance().is64PhoneAbi(this)
        // Rows without an app are ignored. The is64Bit extra is true only when both the phone ABI
        // check and the package's modInstallApkType are true.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val archiveAuditBean = adapter.data[position] as ArchiveAuditBean
            if (archiveAuditBean.getApp() != null) {
                val gamePackName = archiveAuditBean.getAndroidPackage().getPackageName()
                val installMOD64Bit = ModAloneUtils.getInstance().modInstallApkType(gamePackName)
                val intent = Intent(this, ArchiveAuditFileActivity::class.java)
                intent.putExtra("ArchiveAuditBean", archiveAuditBean)
                intent.putExtra("is64Bit", is64Bit && installMOD64Bit)
                startActivity(intent)
            }
        }
        /*搜索监听*/
        binding?.idIbIncludeViewSearchInputKey
            ?.let { editText ->
                RxTextView.textChanges(editText)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { charSequence ->
                        searchKey = charSequence.toString().trim { it <= ' ' }
                        // Each text change that survives the 300 ms debounce, trimmed of
                        // characters up to ' ', restarts paging at page 1.
                        pageNum = 1
                        // A non-empty key fetches suggestions. An empty key drops the app filter
                        // and reloads the full list. RxTextView.textChanges also emits the current
                        // text on subscribe, so an empty box here sends the screen's first list
                        // request.
                        if (!TextUtils.isEmpty(searchKey)) {
                            getFuzzySearchList()
                        } else {
                            //恢复成全部内容列表
                            appId = 0
                            requestData()
                        }
                    }
            }
    }

    override fun initViewModel() {
        mSandboxCloudVm = getActivityViewModel(SandboxCloudVM::class.java)
    }

    /**
     * Kept empty; the first load comes from the search stream in initView.
     */
    override fun loadData() {}
    override fun observe() {
        // Both observers run on the main thread, the only place the list and suggestion results
        // reach the UI.
        mSandboxCloudVm?.archiveAuditLists?.observe(this,
            Observer { archiveAuditList ->
                getArchiveAuditList(
                    archiveAuditList
                )
            })
        /*模糊查询列表*/
        mSandboxCloudVm?.fuzzySearchLists?.observe(this,
            Observer { data -> getFuzzySearchList(data) })
    }

    /**
     * A null list means the request failed. On page 1 it shows the no-network or generic error
     * page; on later pages it marks load-more failed. On success, page 1 shows the empty page or
     * replaces the data, and later pages append only when non-empty.
     */
    private fun getArchiveAuditList(archiveAuditList: List<ArchiveAuditBean>?) {
        // Both spinners are stopped first so they end on success and on failure.
        binding?.refreshLayout?.finishRefresh()
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (archiveAuditList == null) {
            fail = true
            if (pageNum == 1) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                mAdapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            fail = false
            if (pageNum == 1) {
                if (archiveAuditList.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(loadService, "暂无数据", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    // The adapter takes the list itself as its data, through a cast to
                    // MutableList.
                    mAdapter?.setNewInstance(archiveAuditList as MutableList<ArchiveAuditBean>?)
                }
            } else if (archiveAuditList.size != 0) mAdapter?.addData(archiveAuditList as Collection<ArchiveAuditBean>)
        }
        // Paging is tuned only when a page returns fewer than 10 items, the page size sent by
        // requestData. Load-more is ended if the whole list holds fewer than 6 rows and is
        // disabled otherwise; a full page of 10 leaves the current state alone.
        if (archiveAuditList != null && archiveAuditList.size < 10) {
            // If the adapter is missing, AppConstants.fallbackValue is compared instead.
            val count = mAdapter?.data?.size ?: AppConstants.fallbackValue
            if (count < 6) {
                mAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }

    }




    /*模糊搜索关键字查询（列表）*/
    private fun getFuzzySearchList() {
        val params = PublicParamsUtils.getPublicParams(this)
        // Only the first page of suggestions is ever requested, tagged with the app's version
        // code.
        params["keyword"] = searchKey ?: ""
        params["pageNum"] = "1"
        params["versionNo"] = ChannelUtils.getVersionCode(this).toString()
        mSandboxCloudVm?.getFuzzySearchList(params)
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.bm_archive_audit_page))
        binding?.actionBar?.getBackBtn()?.setOnClickListener { finish() }
    }

    /**
     * Each sticky header's text comes from the row's audit status: UNDER_REVIEW rows get in_audit,
     * other rows get to_be_reviewed, and positions out of range get an empty name.
     */
    private fun initGameListRV() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        mAdapter = ArchiveAuditAdapter(ArrayList())
        mAdapter!!.addChildClickViewIds(R.id.id_bpb_item_down)
        binding?.recyclerView?.adapter = mAdapter
        binding?.recyclerView?.addItemDecoration(object : StickyDecoration(this) {
            override fun getStickyHeaderName(postion: Int): String? {
                val adapter = mAdapter ?: return ""
                return if (postion < adapter.data.size && postion >= 0) {
                    val data = adapter.data[postion]
                    if (data != null && data.getAuditStatus() == UNDER_REVIEW) {
                        getString(R.string.in_audit)
                    } else {
                        getString(R.string.to_be_reviewed)
                    }
                } else {
                    ""
                }
            }
        })
    }

    /*搜索功能*/
    private fun initSearchListRV() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Created here, so it is non-null by the time suggestion results arrive.
        fuzzySearchList = ArrayList()
        binding?.rvVagueSearch?.layoutManager = layoutManager

        fuzzySearchAdapter = SandboxFuzzySearchAdapter(this)
        fuzzySearchAdapter?.let {
            it.onItemClickListener=object : SandboxFuzzySearchAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Skips positions above the adapter's item count, or above
                    // AppConstants.fallbackValue if the adapter is missing.
                    if (position > (fuzzySearchAdapter?.itemCount ?: AppConstants.fallbackValue)) return
                    pageNum = 1
                    // Example: tapping a suggestion with id 42 sends appId=42, pageNum=1 and
                    // pageSize=10, then brings back the list view. Without an id,
                    // AppConstants.fallbackValue is used, and only positive ids are sent.
                    appId = fuzzySearchList?.get(position)?.id ?: AppConstants.fallbackValue.toLong()
                    val params = PublicParamsUtils.getPublicParams(this@ArchiveAuditActivity)
                    if (appId > 0) {
                        params["appId"] = appId.toString()
                    }
                    params["pageNum"] = pageNum.toString()
                    params["pageSize"] = "10"
                    // Builds the same parameters requestData does; keep the two in step.
                    mSandboxCloudVm?.getArchiveAuditList(params)
                    showAppListView()
                }

                override fun onItemLongClick(view: View, position: Int) {}
            }
        }
        binding?.rvVagueSearch?.adapter = fuzzySearchAdapter
    }


    private fun onLoadOnClick() {
        // Tapping an error, empty or no-network page shows loading and re-requests with the
        // current pageNum and appId.
        loadService = LoadSir.getDefault().register(
            binding?.refreshLayout
        ) { v: View? ->
            loadService?.showCallback(
                LoadingCallback::class.java
            )
            requestData()
        }
    }

    /**
     * Sends appId only when it is positive, plus the current page and the fixed page size of 10
     * that getArchiveAuditList's short-page check relies on.
     */
    private fun requestData() {
        val params = PublicParamsUtils.getPublicParams(this)
        if (appId > 0) {
            params["appId"] = appId.toString()
        }
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "10"
        mSandboxCloudVm?.getArchiveAuditList(params)
    }


    /*搜索功能*/
    private fun getFuzzySearchList(fuzzySearchInfo: List<FuzzySearchInfo>?) {
        // Null results, or a missing adapter, bring back the main list.
        if (fuzzySearchInfo == null || fuzzySearchAdapter == null) {
            showAppListView()
            return
        }
        // An empty but non-null result changes nothing: the current view and the earlier
        // suggestions stay.
        if (fuzzySearchList != null && !fuzzySearchInfo.isEmpty()) {
            fuzzySearchList?.clear()
            fuzzySearchList?.addAll(fuzzySearchInfo)
            // Passes the current search key to the adapter along with the matches.
            fuzzySearchAdapter?.setDatas(fuzzySearchInfo, searchKey)
            showSearchListView()
        }
    }

    /**
     * This and showSearchListView are the only visibility toggles, and each leaves exactly one of
     * the two containers visible.
     */
    private fun showAppListView() {
        binding?.flAppList?.visibility = View.VISIBLE
        binding?.rvVagueSearch?.visibility = View.GONE
    }

    private fun showSearchListView() {
        binding?.flAppList?.visibility = View.GONE
        binding?.rvVagueSearch?.visibility = View.VISIBLE
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: ProgressEvent) {
        updateProgress(event.data)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloudFileDialogEvent) {
        when (event.getStatus()) {
            // Status 1004 shows a dialog with the event's message, 1005 dismisses it, 1006 toasts
            // on the application context, and any other code is ignored.
            1004 -> showProgressDialog(event.getMsg())
            1005 -> dismissProgressDialog()
            1006 -> ToastUtils.show(BaseApplication.appInstance, event.getMsg())
            else -> {}
        }
    }


    /**
     * Treats the event payload as an AppInfo or null and passes it to the adapter, which updates
     * the matching row.
     */
    private fun updateProgress(obj: Any?) {
        if (mAdapter != null) {
            val appInfo = obj as AppInfo?
            mAdapter?.updateProgress(appInfo)
        }
    }

    companion object {
        /**
         * Audit status that labels a row's sticky header as in_audit.
         */
        const val UNDER_REVIEW = 1
    }
}

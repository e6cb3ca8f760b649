/*
 * Shows the current user's upload records from the local greenDAO database as a list and keeps it
 * in step with upload progress and results. The records are queried on a plain worker thread and
 * handed to the adapter on the UI thread. Results arrive two ways: through the view model's
 * resultLiveData and through EventBus events. A finished upload removes its row and pushes the new
 * row count to the host MyWebDiskActivity. Row buttons download, edit, delete, or resume or submit
 * an upload. EventBus registration happens in lazyInit and is undone in onDestroy.
 */
package com.torvenix.zalroren.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.ApkUpTmepBean
import com.torvenix.zalroren.bean.event.BackstageUpAppEvent
import com.torvenix.zalroren.bean.event.UpHttpUpdateEvent
import com.torvenix.zalroren.databinding.FragmentWebdiskUpdateingBinding
import com.torvenix.zalroren.ui.MainPickerActivity
import com.torvenix.zalroren.ui.activity.MyWebDiskActivity
import com.torvenix.zalroren.ui.adapter.MyWebDiskUpdateCommonAdapter
import com.torvenix.zalroren.viewModel.UpAppUploadVM
import app.upload.UpAppUploadManager
import app.util3.SystemUserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWebDiskUpdateFragment : LazyVmFragment<FragmentWebdiskUpdateingBinding>() {

    /**
     * Set in initViewModel or replaced through setViewModel; while null, every view-model call
     * below is skipped by the safe call.
     */
    private var viewModel: UpAppUploadVM? = null
    private var adapter: MyWebDiskUpdateCommonAdapter? = null
    // 存储每个 item 及其按钮的点击时间，避免重复点击
    private val clickTimestamps = HashMap<String, Long>()

    override fun getLayoutId(): Int = R.layout.fragment_webdisk_updateing

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getFragmentViewModel(UpAppUploadVM::class.java)
    }

    /**
     * The isRegistered check keeps a second lazyInit call from registering the same subscriber
     * twice.
     */
    override fun lazyInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initRecyclerView()
        bindItemChildListeners()

        // The database query blocks, so it runs off the main thread; loadRecords posts its result
        // back with runOnUiThread.
        Thread { loadRecords(this) }.start()

        // An errorMsg equal to the marker string set by uploadScuuess means the upload finished:
        // that row leaves the list, and any other result just redraws the row.
        viewModel?.resultLiveData?.observe(this) { appWebDiskInfo: AppWebDiskInfo? ->
            Log.w("走这里", appWebDiskInfo.toString())
            if (appWebDiskInfo != null) {
                // 更新
                if ("成功" == appWebDiskInfo.errorMsg) {
                    adapter?.removeItem(appWebDiskInfo)
                    if (adapter?.data?.isEmpty() == true) {
                        showEmptyView()
                    }
                    // The count is read after the removal, so three rows with one finished gives
                    // "2"; showEmptyView clears the data, so an emptied list gives "0".
                    val listSize = adapter?.data?.size ?: 0
                    if (activity != null) {
                        if (activity is MyWebDiskActivity) {
                            (activity as MyWebDiskActivity).updateUploadingCount(listSize.toString())
                            (activity as MyWebDiskActivity).refreshAll(true)
                        }
                    }
                } else {
                    adapter?.refreshItem(appWebDiskInfo)
                }
            }
        }
    }

    private fun initRecyclerView() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = MyWebDiskUpdateCommonAdapter()
        baseBinding?.recyclerView?.adapter = adapter
        //recyclerView滑动监听
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Forwards each vertical scroll delta to the host activity so it can animate its top
            // bar.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                activity?.let {
                    (it as MyWebDiskActivity).animateTopBar(dy)
                }
            }
        })

    }

    /**
     * Takes the fragment explicitly because it runs on a worker thread. Unlike reloadRecords, it
     * neither checks isAdded nor updates the uploading count.
     */
    private fun loadRecords(fragment: MyWebDiskUpdateFragment) {
        val userId: Long? = SystemUserCache.getSystemUserCache()?.userId
        val appWebDiskDao = SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao
        // Only the current user's records are loaded, newest upload first. With no cached user,
        // nothing is queried and the list is empty.
        val list = if (userId == null) emptyList<AppWebDiskInfo>() else appWebDiskDao.queryBuilder().where(
            AppWebDiskInfoDao.Properties.UserId.eq(userId)
        ).orderDesc(AppWebDiskInfoDao.Properties.UploadTimeLong).list()

        if (list.isEmpty()) {
            fragment.activity?.runOnUiThread {
                fragment.showEmptyViewSafely()
            }
        } else {
            // Logs each record's errorMsg and apkUploadOver flag, one line per record.
            for (i in 0 until list.size) {
                BmLog.logFatalWithTag(
                    "lxy",
                    list[i].errorMsg + " , " + list[i].apkUploadOver + " "
                )
            }
            fragment.activity?.runOnUiThread {
                fragment.applyList(list)
            }
        }
    }

    private fun showEmptyViewSafely() {
        showEmptyView()
    }

    private fun applyList(list: List<AppWebDiskInfo>) {
        adapter?.setList(list)
    }

    private fun bindItemChildListeners() {
        // Only these views produce item-child clicks; taps elsewhere on a row reach
        // handleItemChildClick not at all.
        adapter?.addChildClickViewIds(
            R.id.iv_edit,
            R.id.iv_delect,
            R.id.app_edit,
            R.id.common_item_down
        )
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            handleItemChildClick(this, baseQuickAdapter, view, i)
        }
    }

    private fun handleItemChildClick(fragment: MyWebDiskUpdateFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        // The position i comes from the adapter at click time, so the row is read from the
        // adapter's current data.
        val appWebDiskInfo = fragment.adapter?.getItem(i) as AppWebDiskInfo
        BmLog.logFatalWithTag("lxy", "上传中的监听")
        when (view.id) {
            R.id.common_item_down -> {
                // The throttle key joins row position and button, e.g. row 3 gives "3_down", which
                // is separate from "3_edit"; delete and iv_edit are not throttled.
                if (fragment.isClickAllowed("${i}_down")) {
                    BmLog.logFatalWithTag("lxy", "common_item_down")
                    UpAppUploadManager.getInstance()?.downloadApp(appWebDiskInfo.packageName, appWebDiskInfo)
                }
            }

            R.id.iv_edit -> {
                val activity = fragment.activity
                if (activity != null) {
                    val intent = Intent(activity, MainPickerActivity::class.java)
                    intent.putExtra("extraPkg", appWebDiskInfo.packageName)
                    // The extras tell MainPickerActivity which package to edit. isRefreshPending asks
                    // the activity to reload the list when the user comes back.
                    intent.putExtra("extraUpAppId", 1)
                    intent.putExtra("extraUpdate", 0)
                    fragment.startActivity(intent)
                    if (activity is MyWebDiskActivity) {
                        activity.isRefreshPending = true
                    }
                }
            }

            R.id.iv_delect -> {
                // Runs on IO in the fragment's lifecycleScope. A package that still has an entry
                // in the manager's uploadingTasks is removed through deleteUploadRecord, and any
                // other record is deleted straight through the DAO.
                fragment.lifecycleScope.launch(Dispatchers.IO) {

                val uploadFile = UpAppUploadManager.getInstance()

                val tasks = uploadFile?.uploadingTasks
                if (tasks != null && tasks.containsKey(appWebDiskInfo.packageName)) {
                    UpAppUploadManager.getInstance()?.deleteUploadRecord(appWebDiskInfo.packageName, null)
                } else {
                    SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.delete(appWebDiskInfo)
                }

                // A record with a non-zero size gives that size back to the user's upload space
                // through the view model, e.g. size 5000 calls removeUploadSpace with 5000.
                if (appWebDiskInfo.size != 0L) {
                    BmLog.logFatalWithTag("lxy", "删除 -- " + appWebDiskInfo.size)
                    val activity = fragment.activity
                    if (activity != null) {
                        fragment.viewModel?.removeUploadSpace(activity, appWebDiskInfo.size)
                    }
                }
                // Waits 600 ms, then switches to Main, because the adapter and the activity's
                // views may only be touched on the UI thread.
                delay(600)
                withContext(Dispatchers.Main) {
                    fragment.adapter?.removeItem(appWebDiskInfo)
                    fragment.adapter?.notifyDataSetChanged()

                    BmLog.logFatalWithTag("lxy","data: " + fragment.adapter?.data?.size)
                    if (fragment.adapter?.data?.isEmpty() == true) {
                        fragment.showEmptyView()
                    }
                    // Same count rule as in the LiveData observer: the size is read after the
                    // removal, so an emptied list reports "0".
                    val listSize = fragment.adapter?.data?.size ?: 0
                    val activity = fragment.activity
                    if (activity != null) {
                        (activity as MyWebDiskActivity).updateUploadingCount(listSize.toString())
                    }
                }
                }
            }

            // A record whose APK upload is over goes to review: updateStatus 0 calls appAddUpload,
            // and any other status calls updateApp. A record whose upload is not over resumes the
            // upload.
            R.id.app_edit -> {
                if (!fragment.isClickAllowed("${i}_edit")) return

                if (appWebDiskInfo.apkUploadOver) {
                    if (appWebDiskInfo.updateStatus == 0) {
                        // 申请审核
                        val activity = fragment.activity
                        if (activity != null) {
                            fragment.viewModel?.appAddUpload(activity, appWebDiskInfo)
                        }
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            fragment.viewModel?.updateApp(activity, appWebDiskInfo)
                        }
                    }
                } else {
                    // Redraws the row from the stored progress before the upload restarts.
                    val uploadMessage = UploadMessage()
                    uploadMessage.packageName = appWebDiskInfo.packageName
                    uploadMessage.progress = appWebDiskInfo.progress
                    fragment.adapter?.refreshUploadProgress(uploadMessage)
                    //重新获取host
                    if(UpAppUploadManager.getInstance()?.ossClient == null){
                        val activity = fragment.activity
                        if (activity != null) {
                            UpAppUploadManager.getInstance()?.refreshHost(activity)
                        }
                    }

                    //先组织出UploadInfo再说：
                    fragment.viewModel?.getUploadInfo("UP_APP") { uploadInfo: UploadInfo?->
                        if (uploadInfo == null) {
                            // Status 2 marks the row as failed; the row is redrawn by the position
                            // captured when it was clicked.
                            appWebDiskInfo.status = 2
                            //通知显示失败了
                            fragment.adapter?.notifyItemChanged(i)
                        }else {
                            //UP_APP回调成功，正式进入上传机制
                            val ossClient = UpAppUploadManager.getInstance()?.ossClient
                            if(ossClient != null){
                                // Copies the record's file, signature, version and image fields
                                // into the bean that uploadApk takes.
                                val apkUpTmepBean = ApkUpTmepBean().apply {
                                    name = appWebDiskInfo.getName()
                                    path = appWebDiskInfo.getApkLocalFile()
                                    md5 = appWebDiskInfo.getSignature()
                                    fileMd5 = appWebDiskInfo.getDownloadUrlMd5()
                                    appVersion = appWebDiskInfo.getVersion()
                                    try {
                                        // A version code that does not parse as Int leaves
                                        // appVersionCode at ApkUpTmepBean's default.
                                        appVersionCode = appWebDiskInfo.getVersionCode().toInt()
                                    } catch (e: Exception) {
                                    }

                                    appSize = appWebDiskInfo.size
                                    permissions = appWebDiskInfo.getPermissions()
                                    packageName = appWebDiskInfo.getPackageName()
                                    imgObejectKey = appWebDiskInfo.getImgObjectKey()
                                    imgBucket = appWebDiskInfo.getImgBucket()
                                }
                                // The APK goes to the bucket named by the fresh UploadInfo, under
                                // the object key already stored on the record.
                                UpAppUploadManager.getInstance()?.uploadApk(uploadInfo.apkBucket,
                                    appWebDiskInfo.apkObjectKey,
                                    ossClient, apkUpTmepBean)
                            } else {
                                // 没有上传客户端时标记为失败
                                appWebDiskInfo.status = 2
                                fragment.adapter?.notifyItemChanged(i)
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * The recycler view's parent is passed only to supply layout params (attach is false); the
     * data is cleared first, so the empty view is what shows.
     */
    fun showEmptyView() {
        val layoutInflater = LayoutInflater.from(activity)
        val emptyView =
            layoutInflater.inflate(com.torvenix.pellanix.basecommons.R.layout.view_default_page_no_data, baseBinding?.recyclerView?.parent as ViewGroup, false)

        adapter?.data?.clear()
        adapter?.setEmptyView(emptyView)
    }

    /**
     * ThreadMode.MAIN delivers every EventBus event on the UI thread, so these handlers can touch
     * the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage) {
        adapter?.refreshUploadProgress(uploadMessage)
    }

    /**
     * Only a record whose APK upload is over gets the marker errorMsg and an updatePackageSize of
     * 1; every record is still redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadScuuess(appWebDiskInfo: AppWebDiskInfo) {
        if (adapter != null) {
            if (appWebDiskInfo.apkUploadOver) {
                appWebDiskInfo.errorMsg = "成功"
                appWebDiskInfo.updatePackageSize = 1L
            }
            adapter?.refreshItem(appWebDiskInfo)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backstageUpAppEvent(appWebDiskInfo: BackstageUpAppEvent) {
    }

    /**
     * Re-runs the user's query on a new thread; reloadRecords then posts either an empty list or
     * the rows, with their count, to the UI.
     */
    fun reloadInBackground() {
        Thread { reloadRecords(this) }.start()
    }

    /**
     * 重新查询并刷新列表
     */
    private fun reloadRecords(fragment: MyWebDiskUpdateFragment) {
        val userId: Long? = SystemUserCache.getSystemUserCache()?.userId
        val appWebDiskDao = SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao

        val list = if (userId == null) emptyList<AppWebDiskInfo>() else appWebDiskDao.queryBuilder().where(
            AppWebDiskInfoDao.Properties.UserId.eq(userId)
        ).orderDesc(AppWebDiskInfoDao.Properties.UploadTimeLong).list()

        // The query runs off the main thread: a page closed meanwhile has no views left to fill.
        if (list.isEmpty()) {
            fragment.activity?.runOnUiThread { if (fragment.isAdded) fragment.clearListAndShowEmpty() }
        } else {
            fragment.activity?.runOnUiThread { if (fragment.isAdded) fragment.applyListAndCount(list) }
        }
    }

    /**
     * Resets the adapter to an empty list and tells the host activity that nothing is uploading.
     */
    private fun clearListAndShowEmpty() {
        adapter?.setList(ArrayList())
        showEmptyView()
        if (activity is MyWebDiskActivity) {
            (activity as MyWebDiskActivity).updateUploadingCount("0")
        }
    }

    /**
     * Replaces the rows and reports their number, e.g. four records give "4".
     */
    private fun applyListAndCount(list: List<AppWebDiskInfo>) {
        adapter?.setList(list)
        val count = list.size
        if (activity is MyWebDiskActivity) {
            (activity as MyWebDiskActivity).updateUploadingCount(count.toString())
        }
    }

    /**
     * Pairs with the registration in lazyInit so EventBus stops delivering events to this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * A full refresh is used so every visible row redraws in the new mode.
     */
    fun setEditMode(editor: Boolean) {
        adapter?.setEditMode(editor)
        adapter?.notifyDataSetChanged()
    }

    /**
     * EventBus picks the handler by parameter type, so this overload receives only
     * UpHttpUpdateEvent and the other uploadScuuess receives AppWebDiskInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadScuuess(appWebDiskInfo: UpHttpUpdateEvent) {
        if (appWebDiskInfo.isSuccess) {
            adapter?.removeItem(appWebDiskInfo.appWebDiskInfo)
            if (adapter?.data?.isEmpty() == true) {
                showEmptyView()
            }
            val listSize = adapter?.data?.size ?: 0
            val activity = activity
            if (activity != null) {
                // The handler already runs on the main thread, so runOnUiThread runs the update at
                // once instead of queueing it.
                activity.runOnUiThread { showUploadingCount(this, listSize) }
            }
        } else {
            adapter?.refreshItem(appWebDiskInfo.appWebDiskInfo)
        }
    }

    /**
     * Reports the count and asks the host activity to refresh all pages; any other host activity
     * gets no update.
     */
    private fun showUploadingCount(fragment: MyWebDiskUpdateFragment, count: Int) {
        val activity = fragment.activity
        if (activity is MyWebDiskActivity) {
            activity.updateUploadingCount(count.toString())
            activity.refreshAll(true)
        }
    }

    /**
     * Gives outside callers the view model this fragment uses.
     */
    fun getViewModel(): UpAppUploadVM? = viewModel

    /**
     * Lets outside code replace the view model, which every later view-model call then uses.
     */
    public fun setViewModel(uploadVM: UpAppUploadVM?){
        this.viewModel = uploadVM
    }

    /**
     * 防止重复点击的方法
     * @param id 唯一标识符，通常为 item 的位置和按钮的 ID
     * @return true 表示允许点击，false 表示禁止点击
     */
    fun isClickAllowed(id: String): Boolean {
        // Example for key "2_edit": a click at 10000 ms is allowed and stored; one at 11500 ms is
        // refused and leaves the stamp at 10000; one at 12000 ms is allowed because the gap equals
        // 2000. Keys are never removed, and a new row that moves into the same position shares the
        // old key.
        val currentTime = System.currentTimeMillis()
        if (clickTimestamps.containsKey(id)) {
            val lastClickTime = clickTimestamps[id] ?: 0L
            // 如果距离上次点击的时间大于2秒，则允许点击
            if (currentTime - lastClickTime >= 2000L) {
                clickTimestamps[id] = currentTime
                return true
            } else {
                return false // 禁止点击
            }
        } else {
            // 如果没有点击记录，则允许点击并记录当前时间
            clickTimestamps[id] = currentTime
            return true
        }
    }
}

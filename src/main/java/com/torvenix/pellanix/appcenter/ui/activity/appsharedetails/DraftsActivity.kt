/*
 * Shows the signed-in user's app-share drafts stored through greenDAO and lets the user resume,
 * stop, reopen or delete them. loadData reads the drafts, resets rows stuck at the uploading
 * status and binds them to DraftsAdapter. Row buttons then act on each draft's status, handing
 * work to UploadManager, to a lazily built OSS client or to SharingApplicationActivity. EventBus
 * events from the upload side feed progress, status changes and list reloads back in, so
 * registration in initView must be paired with unregistration in onDestroy. The editMode and
 * isAllSelected fields track the action-bar edit toggle and the select-all button, which drive the
 * adapter's selection.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.UpdateDraftsEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityDraftsBinding
import com.torvenix.pellanix.appcenter.ui.adapter.DraftsAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.SwipeMenuLayout

import app.util3.TextFormatter
import app.util3.SystemUserCache
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.share.UploadManager
import app.env.AppEnv
import app.constants.AppConstants
import com.alibaba.sdk.android.oss.OSS as ApiClient
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import app.proxy.OssClientConfig
import app.proxy.RemoteStsProvider
import com.torvenix.pellanix.basecommons.upload.OssUploadInfoHelper

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own listener for row taps and for taps on the share and delete buttons
 * registered in loadData.
 */
class DraftsActivity : BmBaseActivity<ActivityDraftsBinding>()
    , OnItemClickListener
    , OnItemChildClickListener {

    // Taken from the shared DB manager's session when the activity is constructed; every query,
    // update and delete here goes through it.
    var shareInfoDao: AppShareInfoDao = SyvimexDBManager.getInstance().daoSession.appShareInfoDao
    // Holds the last list queried from the DAO, and it is replaced rather than edited on each
    // reload. The deletes in onItemChildClick change the adapter's data, not this field.
    private var shareInfos = mutableListOf<AppShareInfo>()
    private var draftsAdapter: DraftsAdapter? = null
    // When true, the next select-all tap clears the selection instead of selecting everything.
    private var isAllSelected: Boolean = false
    // Mirrors the adapter's editMode as a number: 1 after the edit button is pressed, 0 after
    // cancel. updateDrafts compares it with AppConstants.currentMode.
    private var editMode = 0

    private var ossUploader: ApiClient? = null

    override fun getClassName(): String = getString(R.string.bm_share_game_drafts_page)

    override fun getLayoutId(): Int = R.layout.activity_drafts

    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
    }

    override fun loadData() {

        // Drafts are rows of the current user whose UpdateContent is null, newest UploadTimeLong
        // first.
        shareInfos = shareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            )
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()

        // Drafts still marked as uploading without a running upload task are reset to status 2
        val iterator = shareInfos.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            // Only status 1 is checked; a row counts as stale when UploadManager has no task under
            // its package name, or when there is no UploadManager at all.
            if (info.status == 1) {
                val uploadManager: UploadManager? = UploadManager.getInstance()
                val taskMap = uploadManager?.uploadTasks
                val state = taskMap?.get(info.packageName)
                if (state == null) {
                    info.status = 2
                    shareInfoDao.update(info)
                }
            }
        }
        // Queries again after the resets, and this second list is the one bound to the adapter.
        shareInfos = shareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            )
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
        draftsAdapter = DraftsAdapter(null)

        draftsAdapter?.setNewInstance(shareInfos)
        // Only these two views fire onItemChildClick; taps elsewhere on a row go to onItemClick.
        draftsAdapter?.addChildClickViewIds(R.id.tv_share_button, R.id.txt_delete)


        draftsAdapter?.setOnItemClickListener(this)
        draftsAdapter?.setOnItemChildClickListener(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = draftsAdapter


        // The edit button is shown only when at least one draft exists; otherwise the empty layout
        // replaces the list.
        if (shareInfos.size > 0) {
            binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            showNoDataView()
        }
        onClick()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in initView. Without it, the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Outside edit mode a row tap does nothing; in edit mode it flips that row's checkbox.
        if (draftsAdapter?.editMode == true) {
            val baseViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
            val checkBox = baseViewHolder.getView<CheckBox>(R.id.id_item_check_box)
            checkBox.isChecked = !checkBox.isChecked
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val shareInfo = adapter.getItem(position) as AppShareInfo
        val viewId = view.id
        val baseViewHolder: BaseViewHolder
        when (viewId) {
            // Status decides the share button's action: 2 starts an upload, 3 opens the sharing
            // screen and 1 asks UploadManager to stop. Any other status is ignored.
            R.id.tv_share_button -> when (shareInfo.status) {
                2 -> {
                    baseViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                    baseViewHolder.setText(R.id.drafts_status, R.string.uploading)
                    // Copies the draft's stored APK fields into the bean the uploader takes. A
                    // versionCode that fails to parse becomes 0.
                    val apkListBean = ApkListBean()
                    apkListBean.packageName = shareInfo.packageName
                    apkListBean.path = shareInfo.apkLocalFile
                    apkListBean.appVersion = shareInfo.version
                    apkListBean.appVersionCode = TextFormatter.parseIntOrDefault(shareInfo.versionCode, 0)
                    apkListBean.md5 = shareInfo.signature
                    apkListBean.appSize = shareInfo.size
                    // The uploader is created on first use, for the endpoint the upload info names,
                    // and then reused for every later upload from this screen.
                    OssUploadInfoHelper.getInstance().getUploadInfo(SystemUserCache.loadCache()?.userId?.toString() ?: "", "APP_SHARE") { info ->
                        runOnUiThread {
                            if (ossUploader == null) {
                                ossUploader = createOssUploader(info?.endpoint)
                            }
                            ossUploader?.let {
                                UploadManager.getInstance()?.uploadApk(
                                    this, shareInfo.apkBucket, shareInfo.apkObjectKey, it, apkListBean, shareInfo.introduction, shareInfo.features, shareInfo.addedTagList
                                )
                            }
                        }
                    }
                }
                3 -> {
                    // Passes the whole draft as a Serializable extra under the key "shareInfo".
                    val intent = Intent(this, SharingApplicationActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("shareInfo", shareInfo)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                1 -> {
                    baseViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                    baseViewHolder.setText(R.id.drafts_status, R.string.stoping)
                    // Only the row text changes here; the stored status is left to the upload
                    // side, whose uploadOver event updates the row.
                    UploadManager.getInstance()?.markFailed(
                        shareInfo.packageName
                    )
                }
            }
            R.id.txt_delete -> {
                (adapter.data as MutableCollection<Any?>).remove(shareInfo)
                shareInfoDao.delete(shareInfo)
                baseViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                val swipeLayout = baseViewHolder.getView<SwipeMenuLayout>(R.id.swipe_layout)
                swipeLayout.close()
                adapter.notifyDataSetChanged()
                setAllSelected(false)

                // When the last draft is deleted, the edit controls are hidden and the empty
                // layout is shown.
                if (adapter.data.size == 0) {
                    showEmptyState()
                }
            }
        }
    }

    fun createOssUploader(endpoint: String?): OSS {
        // Credentials are fetched from this address, built from the API domain, the user id and
        // the same module name passed to getUploadInfo.
        val url = AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + SystemUserCache.loadCache()?.userId + "&systemModule=APP_SHARE"
        val stsProvider = RemoteStsProvider(url)
        // Requests time out after 15000 ms, failures are retried up to 5 times, and at most 2
        // requests run at once.
        val config = OssClientConfig().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }
        return OSSClient(
            this,
            endpoint?.takeUnless { it.isEmpty() } ?: "https://oss-cn-shenzhen.aliyuncs.com",
            stsProvider,
            config
        )
    }

    fun showEmptyState() {
        // Hides both action-bar controls and the bottom bar so edit mode cannot be entered on an
        // empty list.
        binding?.actionBar?.rightTitle?.visibility = View.GONE
        binding?.actionBar?.rightBtn?.visibility = View.GONE
        binding?.bottomView?.visibility = View.GONE
        showNoDataView()
    }

    fun deselectAll() {
        draftsAdapter?.clearSelection()
    }

    fun setAllSelected(isAllSelected: Boolean) {
        // Only the flag and the button label change here; the adapter's selection is changed by
        // the callers.
        this.isAllSelected = isAllSelected
        if (isAllSelected) {
            binding?.btnSelectAll?.text = "取消"
        } else {
            binding?.btnSelectAll?.text = "全选"
        }
    }

    private fun refreshAdapter() {
        draftsAdapter?.deleteSelected()
    }

    private fun selectAllItems() {
        draftsAdapter?.selectAll()
    }

    private fun setEmptyView(emptyView: View) {
        // Clears the adapter's data first so that the empty view is what gets displayed.
        draftsAdapter?.data?.clear()
        draftsAdapter?.notifyDataSetChanged()
        draftsAdapter?.setEmptyView(emptyView)
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.drafts, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The edit button switches to edit mode, shows the cancel title and bottom bar, and starts
        // with nothing selected.
        binding?.actionBar?.rightBtn?.setOnClickListener { v ->
            binding?.actionBar?.rightBtn?.visibility = View.GONE
            binding?.actionBar?.setRightTitleResId(R.string.cancel, "#000000")
            binding?.actionBar?.rightTitle?.visibility = View.VISIBLE
            binding?.bottomView?.visibility = View.VISIBLE
            binding?.view?.visibility = View.VISIBLE
            draftsAdapter?.editMode = true
            deselectAll()
            setAllSelected(false)
            editMode = 1
        }
        // Cancel leaves edit mode but keeps the adapter's current selection.
        binding?.actionBar?.rightTitle?.setOnClickListener { v ->
            binding?.actionBar?.rightTitle?.visibility = View.GONE
            binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
            binding?.bottomView?.visibility = View.GONE
            binding?.view?.visibility = View.GONE
            draftsAdapter?.editMode = false
            editMode = 0
        }
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    private fun onClick() {
        // The flag is read before it is flipped. From false, the tap selects every row and the
        // flag becomes true; the next tap deselects everything and sets it back to false.
        binding?.btnSelectAll?.setThrottledClickListener {
            if (isAllSelected) {
                deselectAll()
            } else {
                selectAllItems()
            }
            setAllSelected(!isAllSelected)
        }
        // Deletes whatever rows the adapter has selected.
        binding?.btnDelete?.setThrottledClickListener { refreshAdapter() }
    }

    fun showNoDataView() {
        // The empty layout is inflated against the RecyclerView's parent for its layout params,
        // without attaching it.
        val inflateView = LayoutInflater.from(this).inflate(
            R.layout.drafts_no_data,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(inflateView)
    }

    // Has no threadMode, so it runs on the thread that posts the event. It reloads with the same
    // filter and order as loadData.
    @Subscribe
    fun updateDrafts(info: UpdateDraftsEvent?) {
        shareInfos = shareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            )
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
        draftsAdapter?.setNewInstance(shareInfos)
        // Turns edit mode back on in the adapter after the new list is set, but only when editMode
        // equals AppConstants.currentMode.
        if (editMode == AppConstants.currentMode) {
            draftsAdapter?.editMode = true
        }
        // Setting the adapter again makes the RecyclerView rebind every row.
        binding?.recyclerView?.adapter = draftsAdapter
        if (shareInfos.size > 0) {
            binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            showNoDataView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(appShareInfo: AppShareInfo) {
        // Status 2 marks the row as paused, 3 refreshes that draft's row, and any other status is
        // ignored.
        when (appShareInfo.status) {
            2 -> {
                draftsAdapter?.onUploadPaused(appShareInfo)
            }
            3 -> {
                draftsAdapter?.refreshDraft(appShareInfo)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage?) {
        // Progress is dropped when the list size equals AppConstants.pendingIndex.
        if (shareInfos.size == AppConstants.pendingIndex) return
        if (uploadMessage != null) {
            draftsAdapter?.updateUploadProgress(uploadMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareAppResult(result: AppShareResult) {
        if (result.isRequestSuccess) {
            // On success, looks up the shared draft by package name and user, then deletes it and
            // reloads the list. The confirmation dialog is shown even when no row is found.
            val shareInfo = shareInfoDao.queryBuilder()
                .where(
                    AppShareInfoDao.Properties.PackageName.eq(result.packageName),
                    AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                )
                .unique()
            if (shareInfo != null) {
                shareInfoDao.delete(shareInfo)
                // This reload uses the same filters as the other queries, so rows with
                // UpdateContent set are excluded.
                shareInfos = shareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.UpdateContent.isNull,
                        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                    )
                    .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
                draftsAdapter?.setNewInstance(shareInfos)
            }
            DialogFactory.buildDialog(
                this@DraftsActivity,
                getString(R.string.warm_prompt), getString(R.string.share_examine), getString(R.string.fine), null
            ).show()
        } else {
            // Each known failure code shows its own toast; any other status shows nothing.
            when (result.status.toString()) {
                "20503002" -> ToastUtils.showToast(this, "用户已分享过此应用")
                "20503003" -> ToastUtils.showToast(this, "云帆已收录此应用，不能再进行分享")
                "20503004" -> ToastUtils.showToast(this, "超出当日分享次数")
            }
        }
    }
}

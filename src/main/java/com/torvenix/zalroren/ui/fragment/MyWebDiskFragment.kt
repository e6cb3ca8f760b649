/*
 * Shows one tab of the user's web-disk resource list and handles searching, editing, deleting,
 * un-sharing and copying share data for its rows. The tab kind arrives as the "type" argument.
 * onViewCreated reads it and builds the adapter. initView turns it into the "status" request
 * parameter and wires the search box and the view-model observers. Row button taps go through a
 * type-then-view-id dispatch to confirm dialogs, and those dialogs call the view model with the
 * row id and position. The delete and share-cancel results come back through the two observers,
 * which update the list and the hosting MyWebDiskActivity.
 */
package com.torvenix.zalroren.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.WebDiskInfoBean
import com.torvenix.zalroren.bean.event.UpUserEvent
import com.torvenix.zalroren.databinding.FragmentWebdiskSearchBinding
import com.torvenix.zalroren.ui.MainPickerActivity
import com.torvenix.zalroren.ui.activity.MyWebDiskActivity
import com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity
import com.torvenix.zalroren.ui.adapter.MyWebDiskCommonAdapter
import com.torvenix.zalroren.viewModel.MyWebDiskVM
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.cache.AppInfoCache
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MyWebDiskFragment : BaseObserverPageLoadFragment<WebDiskInfoBean, FragmentWebdiskSearchBinding>()  {

    companion object {
        /**
         * These values are the tab kinds stored under "type". initView maps each one to a "status"
         * request value, and the child-click dispatch branches on them. TYPE_TRANSFERRED has no
         * branch there, so row buttons on that tab do nothing.
         */
        const val TYPE_MAIN = 0
         /** 待审核*/
        const val TYPE_UNDER_REVIEW = 1
        const val TYPE_SHARE_REVIEW = 2
        const val TYPE_TRANSFERRED = 3
        const val TYPE_SHARED = 4

        /**
         * The type is stored under the "type" key, which onViewCreated reads back with a default
         * of 0 (TYPE_MAIN) when it is absent.
         */
        fun newInstance(type: Int): MyWebDiskFragment =
            MyWebDiskFragment().withArgs { putInt("type", type) }
    }

    private var type = 0

    /**
     * This stays null until onViewCreated builds it, so every use goes through safe calls.
     */
    private var webDiskAdapter: MyWebDiskCommonAdapter? = null

    private val viewModel: MyWebDiskVM by viewModels()

    /**
     * This returns the same lazily created view model each time, so all requestParams edits in
     * this class mutate one shared map.
     */
    override fun createViewModel(): MyWebDiskVM = viewModel

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    override fun getRecyclerViewId(): Int = R.id.recycler_view
    /**
     * This mirrors the search field's text. onTextChanged keeps it current, and the clear button
     * resets it.
     */
    private var keyword = ""
    /**
     * These two fields hold a snapshot of the list rows and page index taken just before the first
     * search. savedPosition -1 means no snapshot exists, and the clear button uses the snapshot to
     * restore the unfiltered list.
     */
    private val searchSourceList = ArrayList<WebDiskInfoBean>()
    private var savedPosition = -1


    fun reloadList() {
        refresh()
    }

    /**
     * This returns whatever webDiskAdapter holds when it is called, which is null before
     * onViewCreated has run.
     */
    override fun createAdapter(): MyWebDiskCommonAdapter? = webDiskAdapter

    fun setEditorMode(editor: Boolean) {
        // The adapter is redrawn only when the mode actually changes. For example, editMode false
        // with editor true sets it and calls notifyDataSetChanged, while repeating true is
        // skipped. If the adapter is null, the check passes but the safe calls do nothing.
        if (webDiskAdapter == null || editor != webDiskAdapter?.editMode) {
            webDiskAdapter?.editMode = editor
            webDiskAdapter?.notifyDataSetChanged()
        }
    }

    fun search(upAppName: String) {
        // The snapshot is taken only when no "upAppName" filter is active yet. Searching "abc" and
        // then "abd" therefore keeps the list captured before "abc", not the filtered "abc"
        // results.
        if (!createViewModel().requestParams.containsKey("upAppName")) {
            searchSourceList.clear()
            searchSourceList.addAll(webDiskAdapter?.data ?: emptyList())
            savedPosition = createViewModel().pageIndex

        }
        // The keyword is written into the shared request map, so refresh() and any later page
        // loads stay filtered until the clear button removes the key.
        createViewModel().requestParams["upAppName"] = upAppName
        refresh()
    }


    override fun getLayoutId(): Int {
       return R.layout.fragment_webdisk_search
    }

    /**
     * The loosely typed AppInfo is forwarded to the adapter so it can redraw the matching row's
     * progress, whether the download failed or the app was deleted.
     */
    override fun handleExcption(appInfo: Any?) {
        val info = appInfo as AppInfo?
        webDiskAdapter?.refreshItemProgress(info)
    }

    override fun handleAppDelete(appInfo: Any?) {
        val info = appInfo as AppInfo?
        webDiskAdapter?.refreshItemProgress(info)

    }

    override fun updateProgress(obj: Any?): Int {
        webDiskAdapter?.updateProgress(obj as AppInfo?)
        // The return value is always 0, whatever the adapter does with the update.
        return 0
    }

    /**
     * 初始化RecyclerView的滚动监听，用于处理当RecyclerView滚动时的逻辑。
     */
    private fun initScrollListener() {
        // Every scroll delta is forwarded so the hosting activity can animate its top bar. Here
        // the host is cast directly to MyWebDiskActivity.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                activity?.let {
                    (it as MyWebDiskActivity).animateTopBar(dy)
                }
            }
        })
    }

    override fun initView() {
        // The public parameters are merged into the request map first, and the tab-specific
        // "status" is then written over any entry of the same name.
        createViewModel().requestParams.putAll(
            PublicParamsUtils.getPublicParams(
                activity
            )
        )
        createViewModel().requestParams["status"] =
            when (type) {
                TYPE_MAIN -> "2"
                TYPE_UNDER_REVIEW -> "1"
                TYPE_SHARE_REVIEW -> "0"
                TYPE_TRANSFERRED -> "0"
                TYPE_SHARED -> "3"
                else -> "0"
            }

        initScrollListener()

        baseBinding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The search button is visible only while the field has text, and keyword tracks
                // the field on every change.
                if (s!!.isNotEmpty()) {
                    keyword = s.toString()
                    baseBinding?.searchButton?.visibility = View.VISIBLE
                } else {
                    keyword = ""
                    baseBinding?.searchButton?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        baseBinding?.searchEdit?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            //判断是否为搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                //搜索
                if (keyword.isNotEmpty()) {
                    search(keyword)
                }

                return@OnEditorActionListener true
            }
            false
        })

        baseBinding?.searchButton?.setOnClickListener {
            // Clearing the field also fires onTextChanged, which hides this button again. The
            // filter key is removed so later loads are unfiltered.
            baseBinding?.searchEdit?.setText("".also { keyword = it })
            createViewModel().requestParams.remove("upAppName")
            // With no snapshot, the filter is dropped but the shown list is left as it is.
            // Otherwise the saved rows and page index are put back directly without a reload, and
            // the snapshot is discarded.
            if (savedPosition == -1) return@setOnClickListener
            createViewModel().pageIndex = savedPosition
            webDiskAdapter?.setList(searchSourceList)
            savedPosition = -1
            searchSourceList.clear()
        }

        // This re-runs the current keyword as a search. An empty field does nothing.
        baseBinding?.cancelText?.setOnClickListener {
            if (keyword.isNotEmpty()) {
                search(keyword)
            }
        }

        // The emitted value is used as a row position, and -1 skips the removal. With 5 rows and a
        // value of 2, row 2 is removed and animated out. A value of 7 removes nothing. The
        // remaining steps still run in every case.
        createViewModel().webDiskDeleteResult.observe(this) {

            try {

                var upAppInfoBean: WebDiskInfoBean? = null
                if (it == null || it != -1) {
                    if (webDiskAdapter!!.data.size > it!!) {
                        upAppInfoBean = webDiskAdapter?.data?.get(it)
                        webDiskAdapter?.data?.removeAt(it)
                        webDiskAdapter?.notifyItemRemoved(it)
                    }
                }

                // When the last row is removed, the empty-state view replaces the list.
                if (webDiskAdapter?.data?.size == 0) {
                    showNoDataView()
                }
                activity?.let { act ->
                    if (act is MyWebDiskActivity) {
                        // The activity refreshes all of its tabs, because a deleted resource can
                        // affect the other tabs' lists as well.
                        act.refreshAll(true)
                    }
                }

                // On the main and shared tabs, the removed row's cache entry is evicted. The key
                // is sourceAppId, or the row's own id when sourceAppId is 0.
                if (type == TYPE_MAIN || type == TYPE_SHARED) {
                    upAppInfoBean?.let {
                        var targetAppId = 0L
                        if (it.sourceAppId == 0L) {
                            targetAppId = it.id
                        } else {
                            targetAppId = it.sourceAppId
                        }
                        if (AppInfoCache.containsApp(targetAppId)) {
                            val b = AppInfoCache.getApp(targetAppId)
                            AppInfoCache.removeApp(b)
                        }
                    }
                }

                // UpUserEvent is posted after every delete result, including -1.
                EventBus.getDefault().post(UpUserEvent())
            } catch (ex: Exception) {

            }
        }

        createViewModel().shareResult.observe(this) {
            try {
                // As with deletion, -1 means the request failed. Any other value is the row's
                // position at request time, which may be stale, so the row is not looked up.
                if (it == null || it != -1) {
                    // The refresh and the toast both need a live activity. If it is gone, nothing
                    // visible happens.
                    activity?.let { ac ->
                        run {
                            if (ac is MyWebDiskActivity) {
                                ac.refreshAll(true)
                            }
                            // On the under-review tab, the toast reports that the review was
                            // cancelled. On other tabs it says sharing was cancelled and the row
                            // can now be deleted, and only those tabs post UpUserEvent.
                            if (type == TYPE_UNDER_REVIEW) {
                                ToastUtils.showToast("已取消审核")
                            } else {
                                ToastUtils.showToast("已取消分享，可再次操作删除")
                                EventBus.getDefault().post(UpUserEvent())
                            }

                        }
                    }
                }
            } catch (ex: Exception) {
                (activity as? MyWebDiskActivity)?.refreshAll(true)
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // type must be set before the adapter is built, because MyWebDiskCommonAdapter takes it in
        // its constructor.
        arguments?.let { args ->
            type = args.getInt("type", 0)
        }
        webDiskAdapter = MyWebDiskCommonAdapter(type)
        bindAdapterListeners()
    }

    /**
     * 为RecyclerView的Adapter设置事件监听器，包括项点击事件和子项点击事件。
     */
    private fun bindAdapterListeners() {
        // Tapping a row opens its details only on the main and shared tabs, and only when
        // sourceAppId is non-zero. The id is passed as a string under "appId".
        webDiskAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val upAppInfoBean: WebDiskInfoBean = adapter.getItem(position) as WebDiskInfoBean
            if (type == TYPE_MAIN || type == TYPE_SHARED) {
                if (upAppInfoBean.sourceAppId != 0L) {
                    val intent = Intent(activity, UpResourceDetailsActivity::class.java)
                    intent.putExtra("appId", upAppInfoBean.sourceAppId.toString())
                    startActivity(intent)
                }
            }

        }

        // Only views registered here produce child clicks. A registered view that the dispatch
        // below does not handle for the current tab does nothing.
        webDiskAdapter?.addChildClickViewIds(
            R.id.iv_edit,
            R.id.iv_delect,
            R.id.app_edit,
            R.id.copy_url,
            R.id.tv_copy_command,
            R.id.tv_share_community,
            R.id.tv_share_community_two
        )
        webDiskAdapter?.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val upAppInfoBean: WebDiskInfoBean = baseQuickAdapter.getItem(position) as WebDiskInfoBean
            when (type) {
                TYPE_MAIN, TYPE_SHARED -> {
                    when (view.id) {
                        R.id.iv_edit -> {
                            // Rows with status 9 or 2 cannot be edited and get a toast instead.
                            // Other rows with shareStatus 1 go through a confirm dialog first, and
                            // the rest open the picker directly.
                            if (upAppInfoBean.status != 9 && upAppInfoBean.status != 2) {
                                if (upAppInfoBean.shareStatus == 1) {
                                    //审核中
                                    showEditConfirm(upAppInfoBean, position)
                                } else {
                                    openUploadPicker(upAppInfoBean)
                                }
                            } else {
                                ToastUtils.showToast(context, "转存的资源不能编辑")
                            }

                        }

                        R.id.iv_delect -> {
                            // The throttle runs before any dialog opens, so a second tap on the
                            // same row within 2 seconds is ignored even if the first dialog was
                            // dismissed.
                            if (!isClickAllowed(upAppInfoBean.id)) {
                                return@setOnItemChildClickListener
                            }

                            // Worked cases: status 5, authStatus 2 and shareStatus 0 lead to
                            // showCancelShareConfirm. Status 5 with authStatus 1 leads to the
                            // not-deletable dialog. Status 3 with shareStatus 1 leads to the
                            // review dialog. Status 2 leads to showDeleteConfirm.
                            if (upAppInfoBean.status != 3 && upAppInfoBean.status != 2 && upAppInfoBean.status != 9) {
                                if (upAppInfoBean.authStatus == 2) {
                                    if (upAppInfoBean.shareStatus == 1) {
                                        //审核中
                                        showSharingReviewDialog()
                                    } else {
                                        showCancelShareConfirm(upAppInfoBean, position)
                                    }
                                } else {
                                    showNotDeletableDialog("已分享")
                                }
                            } else {
                                if (upAppInfoBean.status == 3 && upAppInfoBean.shareStatus == 1) {
                                    showSharingReviewDialog()
                                } else {
                                    showDeleteConfirm(upAppInfoBean, position)
                                }
                            }
                        }

                        R.id.copy_url -> {
                            val clipboard =
                                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clipboard is written synchronously. The coroutine only shows the
                            // "copied" toast, and only if the clipboard reports a primary clip.
                            val clip = ClipData.newPlainText("text", upAppInfoBean.shareUrl)
                            clipboard.setPrimaryClip(clip)

                            lifecycleScope.launch() {
                                copyShareUrl(clipboard, this@MyWebDiskFragment, upAppInfoBean)
                            }

                        }
                        R.id.tv_copy_command -> {
                            val clipboard =
                                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("text", upAppInfoBean.wordCommand)
                            clipboard.setPrimaryClip(clip)

                            lifecycleScope.launch() {
                                copyWordCommand(clipboard, this@MyWebDiskFragment)
                            }

                        }
                        R.id.tv_share_community, R.id.tv_share_community_two -> {
                            val bundle = Bundle()
                            // With authStatus 2, the post page receives the command text and
                            // features but no id or icon. Any other authStatus sends sourceAppId
                            // and icon instead. Both variants carry name, size, version and
                            // authStatus.
                            if (upAppInfoBean.authStatus == 2) {
                                bundle.putString("gameName", upAppInfoBean.name)
                                bundle.putString("gameSize", upAppInfoBean.sizeStr)
                                bundle.putString("gameVersion", upAppInfoBean.versionName)
                                bundle.putString("gameWordCommand", upAppInfoBean.wordCommand)
                                bundle.putString("gameUp", upAppInfoBean.features)
                            } else {
                                bundle.putLong("gameId", upAppInfoBean.sourceAppId)
                                bundle.putString("gameIcon", upAppInfoBean.icon)
                                bundle.putString("gameName", upAppInfoBean.name)
                                bundle.putString("gameSize", upAppInfoBean.sizeStr)
                                bundle.putString("gameVersion", upAppInfoBean.versionName)
                            }
                            bundle.putInt("authStatus", upAppInfoBean.authStatus)
                            // The post activity is started by its fully qualified class-name
                            // string, so renaming or moving that class breaks this call at
                            // runtime.
                            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.community.ui.activity.CommunitySendPostActivity", context)
                            EventTracker.onEvent(context,"UP资源_引用至社区点击")
                        }
                    }
                }

                // On the under-review tab, editing always needs confirmation, and delete first
                // asks to cancel the share review.
                TYPE_UNDER_REVIEW -> {
                    when (view.id) {
                        R.id.iv_edit -> {
                            showEditConfirm(upAppInfoBean, position)
                        }

                        R.id.iv_delect -> {
                            if (!isClickAllowed(upAppInfoBean.id)) {
                                return@setOnItemChildClickListener
                            }
                            showCancelShareReviewConfirm(upAppInfoBean, position)
                        }
                    }
                }

                TYPE_SHARE_REVIEW -> {
                    when (view.id) {
                        R.id.app_edit -> {
                            // Only status 7 rows can be re-opened in the picker. Others get the
                            // toast saying that rejected items cannot be edited.
                            if (upAppInfoBean.status == 7) {
                                openUploadPicker(upAppInfoBean)
                            } else {
                                ToastUtils.showToast("审核不通过,不支持编辑")
                            }

                        }

                        R.id.iv_delect -> {
                            if (!isClickAllowed(upAppInfoBean.id)) {
                                return@setOnItemChildClickListener
                            }
                            // On this tab, delete calls the view model at once with no confirm
                            // dialog. The throttle above is the only guard.
                            activity?.let { it1 -> createViewModel().webDiskDelect(it1, upAppInfoBean.id, position) }
                        }
                    }
                }
            }
        }
    }


    /**
     * This maps a resource id to the time of its last accepted tap, in milliseconds.
     */
    private val lastClickTimes: HashMap<Long, Long> = HashMap()
    /**
     * 判断按钮是否可以点击
     *
     * @param id 资源ID
     * @return 如果按钮可以点击返回true，否则返回false
     */
    fun isClickAllowed(id: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // A rejected tap does not update the stored time, so the window is measured from the last
        // accepted tap. Taps at 10000, 11500 and 12100 ms are accepted, rejected and accepted.
        if (lastClickTimes.containsKey(id)) {
            val lastClickTime = lastClickTimes[id] ?: 0L
            // 防止重复点击，时间间隔小于2秒时不响应
            if (currentTime - lastClickTime < 2000) {
                return false
            }
        }
        lastClickTimes[id] = currentTime
        return true
    }


    /**
     * 打开上传选择器
     */
    fun openUploadPicker(upAppInfoBean: WebDiskInfoBean) {
        activity?.let { act ->
            val intent = Intent(act, MainPickerActivity::class.java)
            intent.putExtra(
                "extraUpdate",
                AppConstants.currentMode
            )
            // The row is copied into an AppWebDiskInfo passed as "extraObject". The name fills
            // both name and etName, and only non-null image entries with non-empty URLs go into
            // localImgPaths.
            val appInfo = AppWebDiskInfo()
            val localImgPath: MutableList<String> = ArrayList()
            upAppInfoBean.upAppImages?.forEach { bean ->
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        localImgPath.add(bean.url!!)
                    }
                }
            }
            appInfo.appId = upAppInfoBean.id
            appInfo.uploadImgIcon = upAppInfoBean.icon
            appInfo.name = upAppInfoBean.name
            appInfo.etName = upAppInfoBean.name
            appInfo.version = upAppInfoBean.versionName
            appInfo.versionCode = upAppInfoBean.versionCode
            appInfo.features = upAppInfoBean.features
            appInfo.size = upAppInfoBean.size
            appInfo.packageName = upAppInfoBean.packageName
            appInfo.localImgPaths = localImgPath
            intent.putExtra(
                "extraObject",
                appInfo
            )
            startActivity(intent)
            // Setting the flag after the picker starts lets MyWebDiskActivity know a refresh is
            // pending. Other hosts are not flagged.
            if (act is MyWebDiskActivity) {
                act.isRefreshPending = true
            }
        }

    }

    /**
     * This confirm dialog and showCancelShareConfirm both call delectMyWebDiskShare, and the
     * shareResult observer in initView handles the outcome. Only a `which` value of 3 triggers the
     * call.
     */
    private fun showCancelShareReviewConfirm(upAppInfoBean: WebDiskInfoBean, position: Int) {
        activity?.let { act ->
            DialogFactory.showConfirmDialog(
                act,
                "取消分享审核",
                "当前资源正在提交分享审核，需先取消分享审核才可删除。是否确定取消审核？",
                "取消",
                "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {
                                createViewModel().delectMyWebDiskShare(act, upAppInfoBean.id, position)
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * Only `which` 3 runs webDiskDelect with the row id and position. webDiskDeleteResult,
     * observed in initView, treats its value as a row position.
     */
    private fun showDeleteConfirm(upAppInfoBean: WebDiskInfoBean, position: Int) {
        activity?.let { it1 ->
            DialogFactory.showConfirmDialog(
                it1,
                "删除资源",
                "是否确定删除资源？",
                "取消",
                "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {
                                createViewModel().webDiskDelect(it1, upAppInfoBean.id, position)
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * This dialog is shown for rows that cannot be deleted while a share review is pending. Its
     * only action closes it.
     */
    private fun showSharingReviewDialog() {
        activity?.let {
            DialogFactory.showAlertDialog(
                it,
                "提示",
                "当前资源正在提交分享审核，请先在待审核区取消审核，再做资源删除",
                "好的",
                SharingReviewListener()
            ).show()
        }
    }

    private fun showCancelShareConfirm(upAppInfoBean: WebDiskInfoBean, position: Int) {
        activity?.let {
            DialogFactory.showConfirmDialog(
                it,
                "取消分享",
                "当前资源为可分享状态。需先取消分享，才可删除。是否确定取消分享？",
                "取消",
                "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {
                                createViewModel().delectMyWebDiskShare(it, upAppInfoBean.id, position)
                            }
                        }
                    }
                }).show()
        }
    }


    /**
     * After confirmation this opens the same picker as a direct edit. The dialog text warns that
     * editing again cancels the pending review.
     */
    private fun showEditConfirm(upAppInfoBean: WebDiskInfoBean, position: Int) {
        activity?.let {
            DialogFactory.showConfirmDialog(
                it,
                "温馨提醒",
                "该资源在待审核中，重新编辑将会取消审核.",
                "取消",
                "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {
                                openUploadPicker(upAppInfoBean)
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * 显示删除权限受限的对话框
     * @param msg 资源状态描述
     */
    private fun showNotDeletableDialog(msg: String) {
        // msg is placed in front of the fixed sentence, so "已分享" produces a message beginning with
        // that status.
        activity?.let {
            DialogFactory.showAlertDialog(
                it,
                "删除资源",
                "$msg${"的资源暂不支持删除，请联系客服处理。（口令分享资源可支持取消分享后删除）"}",
                "好的",
                NotDeletableListener()
            ).show()
        }
    }

    /** 分享链接已放入剪贴板：提示已复制 */
    private fun copyShareUrl(clipboard: ClipboardManager, fragment: MyWebDiskFragment, bean: WebDiskInfoBean) {
        // hasPrimaryClip is checked only after setPrimaryClip has been called, so in practice the
        // toast confirms that the clip was placed.
        if (clipboard.hasPrimaryClip()) ToastUtils.show(fragment.context, fragment.getString(R.string.mod_copied))
    }

    /** 口令已放入剪贴板：提示已复制 */
    private fun copyWordCommand(clipboard: ClipboardManager, fragment: MyWebDiskFragment) {
        if (clipboard.hasPrimaryClip()) ToastUtils.show(fragment.context, fragment.getString(R.string.mod_copied))
    }

    /**
     * This listener closes the dialog on `which` 3 or on the first back-key event. repeatCount 0
     * ignores auto-repeats while the key is held, and other input is ignored.
     */
    class NotDeletableListener : MessageDialog.AlertDialogListener {
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            when (which) {
                3 -> {
                    dialog?.dismiss()
                }
            }
        }

        override fun onKeyEvent(dialog: MessageDialog?, keyCode: Int, event: KeyEvent?) {
            if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * This behaves like NotDeletableListener and is used by showSharingReviewDialog.
     */
    class SharingReviewListener : MessageDialog.AlertDialogListener {
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            when (which) {
                3 -> {
                    // 处理确认按钮的点击事件
                    dialog?.dismiss()
                }
            }
        }

        override fun onKeyEvent(dialog: MessageDialog?, keyCode: Int, event: KeyEvent?) {
            // 处理键盘按键事件，此处仅处理返回键，确保用户通过返回键也能关闭对话框
            if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dialog?.dismiss()
            }
        }
    }

}

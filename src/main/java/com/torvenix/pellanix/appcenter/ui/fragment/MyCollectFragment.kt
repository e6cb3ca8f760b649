/*
 * Shows one of two paged game lists (collectList when the "status" argument is true, myPlayList
 * otherwise) inside a LoadSir state overlay, with pull-to-refresh and load-more. request() sends
 * the current page and observes the view model's result, and onListLoaded then chooses between
 * replacing rows, appending rows, the empty view, the error view or the no-network view, and
 * switches load-more on or off. In edit mode, checked app ids collect in idlist and are sent
 * together for batch removal. When operationResult reports success, the list resets to page 1 and
 * reloads. Download callbacks patch single rows, and the adapter's subscribe callback drives
 * new-game appointment cancelling, the appointment button and calendar reminders.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentMyCollectBinding
import com.torvenix.pellanix.appcenter.ui.adapter.MyCollectAdapter
import com.torvenix.pellanix.appcenter.vm.MyCollectVM
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.common.DimenUtils
import app.common.ToastUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.CalendarHelper
import app.common2.LoadStatusHelper
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.constants.AppConstants
import app.loadmore.LoadMoreUtils
import app.dialog2.ConfirmDialog
import dialog.SelectionDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.cache.AppInfoCache
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import java.util.ArrayList

/**
 * Lifecycle hooks from the base fragment (initViewModel, lazyInit, observe) set up the list.
 * Refresh and row-child clicks arrive through the two listener interfaces this class implements.
 */
class MyCollectFragment :
    BaseObserverLazyFragment<FragmentMyCollectBinding>(),
    OnRefreshListener,
    OnItemChildClickListener {

    private var viewModel: MyCollectVM? = null
    private var adapter: MyCollectAdapter? = null
    /**
     * Set once from the "status" argument. It chooses collectList and batchCancelCollection when
     * true, and myPlayList and batchCancelPlay when false, for both loading and deleting.
     */
    private var isStatusTab = false
    var loadService: LoadService<*>? = null
    private var selectedTab = 0

    /**
     * appName, appId and position are copied from the latest subscribeCallback.
     * updateAppointmentButton uses position to find both the view holder and the data row, and
     * uses the name and id to build the calendar event text.
     */
    private var appName: String? = null
    private var appId: String? = null
    private var position = 0

    //用于录入日程的结束时间（相当于结束时间）
    var endTime: String? = null

    //是否加载失败
    var loadFail = false
    /**
     * Scoped to this fragment by viewModels(), separate from the MyCollectVM obtained in
     * initViewModel.
     */
    private val newAppointmentVm: NewGameAppointmentVM by viewModels()
    private var resume = false
    private var requestCode = 0 //回调

    /**
     * Page numbers start at 1. Refresh, a tab switch and a successful delete reset it to 1.
     * loadMore advances it only after a successful load, so a failed page is asked for again.
     */
    private var page_num = 1 //请求参数1、页码
    /**
     * App ids of the checked rows. An entity without an app contributes 0. Unchecking removes the
     * value itself, not an index, because Kotlin's remove on MutableList<Int> takes an element.
     */
    private val idlist: MutableList<Int> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collect
    }

    /**
     * When appstatus is 2 and state is 5, modListId is cleared and the info is written to
     * AppInfoCache before the row is updated. The method always returns 0.
     */
    public override fun updateProgress(any: Any?): Int {
        if (adapter != null) {
            val appInfo = any as AppInfo?
            if (appInfo != null) {
                if (appInfo.appstatus == 2 && appInfo.state == 5) {
                    appInfo.modListId = 0L
                    AppInfoCache.putAppInfo(appInfo)
                    AppInfoCache.refreshAppInfo(appInfo)
                }
            }
            adapter?.updateProgress(appInfo)
        }
        return 0
    }

    /**
     * Both this and handleAppDelete redraw the row matching the given AppInfo through the adapter.
     */
    public override fun handleExcption(any: Any?) {
        val appInfo = any as AppInfo?
        adapter?.refreshItemByAppInfo(appInfo)
    }


    public override fun handleAppDelete(any: Any?) {
        val appInfo = any as AppInfo?
        adapter?.refreshItemByAppInfo(appInfo)
    }


    override fun initViewModel() {
        super.initViewModel()
        viewModel = getFragmentViewModel(MyCollectVM::class.java)
    }

    /**
     * The argument must be read before initView, because initView fires the first request, which
     * depends on isStatusTab.
     */
    override fun lazyInit() {
        isStatusTab = arguments?.getBoolean("status") ?: false
        initView()
    }

    override fun observe() {
        // Only a true result reloads from page 1 with the checked ids cleared. A false result
        // leaves the list and the selection unchanged.
        viewModel?.operationResult?.observe(this, Observer { success: Boolean? ->
            if (success!!) {
                idlist.clear()
                page_num = 1
                request()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        idlist.clear()
        page_num = 1
        request()
    }

    override fun onResume() {
        super.onResume()
        if (!resume) {
            // The token falls back to "" when no system user is cached.
            val params = PublicParamsUtils.buildParams(context)
            params["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            params["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
            newAppointmentVm.getWechatOfficial(params)
        }
    }

    fun request() {
        // pageSize 10 must match the threshold of 10 in onListLoaded, which decides whether
        // another page may exist.
        val params = PublicParamsUtils.buildParamsAny(context)
        params["pageNum"] = page_num
        params["pageSize"] = 10
        if (isStatusTab) {
            // Each call observes a freshly returned LiveData with viewLifecycleOwner, so results
            // are delivered only while the view exists.
            viewModel
                ?.collectList(params)
                ?.observe(viewLifecycleOwner, Observer { datas: List<AppInfoEntity>? ->
                    onListLoaded(datas)
                })
        } else {
            viewModel
                ?.myPlayList(params)
                ?.observe(viewLifecycleOwner, Observer { appInfoEntities: List<AppInfoEntity>? ->
                    onListLoaded(appInfoEntities)
                })
        }
    }

    /**
     * Example: page 3 fails, so loadFail becomes true and page_num stays 3. The next load-more
     * asks for page 3 again instead of skipping to 4.
     */
    private fun loadMore(){
        if (!loadFail) {
            page_num++
        }
        request()
    }

    private fun onLoadOnClick() {
        // The retry lambda runs when the user taps the error or no-network view. It shows loading
        // again and re-requests the current page_num.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        baseBinding?.recyclerView?.layoutManager = layoutManager
        adapter = MyCollectAdapter(null)
        baseBinding?.recyclerView?.adapter = adapter
        // Registration has to come first: loadService is null until onLoadOnClick runs, so the
        // loading callback at 183 would otherwise do nothing. The request result arrives
        // asynchronously, after loading is shown.
        onLoadOnClick()
        request()
        loadService?.showCallback(LoadingCallback::class.java)

        //---------------------------------------------刷新加载  start----------------------------------------------------------------
        baseBinding?.refreshLayout?.J(false)
        baseBinding?.refreshLayout?.i(this@MyCollectFragment)
        // Only clicks on these two child views reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.check_box, R.id.ib_more_edit)
        adapter?.setOnItemChildClickListener(this@MyCollectFragment)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        adapter?.loadMoreModule?.let { LoadMoreUtils.attach(it) }
        //---------------------------------------------刷新加载  end------------------------------------------------------------------
        baseBinding?.textViewSecond?.let { textView ->
            setThrottledClickListener(textView) {
                //取消当前的编辑状态
                adapter?.editMode = false
                // Leaving edit mode here hides the bottom bar and removes the bottom margin, like
                // the off branch of toggleEditMode. idlist keeps its ids.
                baseBinding?.linearLayout?.visibility = View.GONE
                //隐藏后设置边距为0
                val params =
                    baseBinding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                baseBinding?.recyclerView?.layoutParams = params
            }
        }
        baseBinding?.textViewFirst?.let { textView ->
            setThrottledClickListener(textView) {
                //获取选择的id
                if (idlist.size == 0) {
                    // With nothing checked, a warning is shown and no request is sent.
                    ToastUtils.showWarningToast("您还未选中要删除的游戏~")
                    return@setThrottledClickListener
                }
                val params = PublicParamsUtils.buildParamsAny(context)
                // Ids are comma-joined, so checked ids 12 and 40 become "12,40".
                params["appIds"] = idlist.joinToString(",").toString()
                if (isStatusTab) {
                    viewModel?.batchCancelCollection(params)
                } else {
                    viewModel?.batchCancelPlay(params)
                }
            }
        }
        //切换状态
        baseBinding?.radioGroup?.setOnCheckedChangeListener { _, checkedId: Int ->
            if (checkedId == baseBinding?.radioFirst?.id) {
                // The checked radio id is compared against each button's id. An id that matches
                // none leaves selectedTab unchanged, but the reload below still runs.
                selectedTab = 0
            } else if (checkedId == baseBinding?.radioThird?.id) {
                selectedTab = 1
            } else if (checkedId == baseBinding?.radioSecond?.id) {
                selectedTab = 2
            }
            // Switching tabs resets the page and clears the checked ids. The tab value is not
            // added to the request.
            idlist.clear()
            page_num = 1
            request()
        }

        adapter?.subscribeCallback = { appId, appName, game, position ->
            this.position = position
            this.appId = appId
            this.appName = appName
            if (game != null) {
                // endTime is stored before the branch so the later reminder at 412 has the
                // subscription's end time.
                endTime = game.subscriptionEndTime
                // State 1 sends a cancel request. Any other state opens manageDialog instead. When
                // game is null, only a toast is shown.
                if (game.state == 1) {
                    val param: MutableMap<String, String> = PublicParamsUtils.buildStringParams(
                        context
                    )
                    param["appId"] = this.appId.toString()
                    // This is observed with the fragment itself as owner, not viewLifecycleOwner.
                    // With requestCode 101 only the button is redrawn; otherwise the whole current
                    // page is reloaded.
                    newAppointmentVm.cancelNewGameAppointment(param).observe(this, Observer {
                            //如果是新游界面返回的
                            if (requestCode == 101) {
                                //取消完预约后只更新按钮
                                updateAppointmentButton()
                            } else {
                                //取消预约就刷新页面
                                request()
                            }
                        })
                } else {
                    manageDialog.show()
                }
            } else {
                ToastUtils.showShortToast(context, "该游戏已结束预约")
            }
        }
    }

    //管理权限弹窗
    private val manageDialog: SelectionDialog by lazy {
        // Built lazily on first show, so it captures the value resume has at that moment.
        SelectionDialog(context,resume,true,{
        },{
        })
    }

    /**
     * 处理recyclerView中带Icon的点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row item must be an AppInfoEntity. The child view id then selects between checkbox
        // bookkeeping and single-row removal.
        val item = adapter.getItem(position) as AppInfoEntity

        when (view.id) {
            R.id.check_box->{
                val cb = view as CheckBox
                val flag = cb.isChecked
                if (flag) {
                    // The checked state is stored on the entity as well as in idlist.
                    item.flag = true
                    idlist.add(item.app?.id ?: 0)
                } else {
                    item.flag = false
                    idlist.remove(item.app?.id ?: 0)
                }
            }
            R.id.ib_more_edit -> {
                // After confirmation, only this row's id is sent, as an Int rather than a joined
                // string. The reload then follows from operationResult.
                ConfirmDialog(context) {
                    val params = PublicParamsUtils.buildParamsAny(context)
                    params["appIds"] = item.app?.id ?: 0
                    if (isStatusTab) {
                        viewModel?.batchCancelCollection(params)
                    } else {
                        viewModel?.batchCancelPlay(params)
                    }
                }.show()
            }
        }
    }

    //切换编辑+完成
    fun toggleEditMode() {
        // Edit mode on shows linearLayout and sets a bottom margin of dp_44 on the list. Edit mode
        // off hides it and sets the margin to 0. A null adapter takes the on branch, where the
        // adapter call is skipped but the layout still changes.
        if (adapter != null && adapter!!.editMode) {
            adapter!!.editMode = false
            baseBinding?.linearLayout?.visibility = View.GONE
            //隐藏后设置边距为0
            val params =
                baseBinding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            baseBinding?.recyclerView?.layoutParams = params
        } else {
            adapter?.editMode = true
            baseBinding?.linearLayout?.visibility = View.VISIBLE
            //显示后设置邊距為44dp
            val params =
                baseBinding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            params.setMargins(
                0,
                0,
                0,
                DimenUtils.getDimenPixelSize(R.dimen.dp_44)
            )
            baseBinding?.recyclerView?.layoutParams = params
        }
    }

    fun onListLoaded(appInfoEntities: List<AppInfoEntity>?) {
        baseBinding?.refreshLayout?.q()
        adapter?.loadMoreModule?.loadMoreComplete()
        // A null list counts as a failure. On page 1 the whole area shows the no-network or error
        // view; on later pages only load-more is marked failed and the rows already shown stay.
        if (appInfoEntities == null) {
            loadFail = true
            if (page_num == 1) {
                if (!NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(
                        NoNetworkCallback::class.java
                    )
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            loadFail = false
            if (page_num == 1) {
                if (appInfoEntities.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(
                        loadService,
                        "暂无数据",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(appInfoEntities)
                }
            } else {
                // An empty later page appends nothing. Its size of 0 then disables load-more
                // below.
                if (appInfoEntities.isNotEmpty()) {
                    adapter?.addData(appInfoEntities)
                }
            }
        }
        // Example: page 1 returns 10 rows, so load-more is enabled with a preload of 6. Page 2
        // returns 4 rows, which are appended and load-more is switched off. A null result leaves
        // these settings unchanged.
        if (appInfoEntities != null) {
            //不够一页自动禁用加载更多; a full page enables it again, e.g. after a refresh
            adapter?.loadMoreModule?.isEnableLoadMore = appInfoEntities.size >= 10
            if (appInfoEntities.size == 10) {
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    //更新预约核心方法
    private fun updateAppointmentButton() {
        // If the row is not laid out or its holder is not a BaseViewHolder, the method returns
        // with both the button and the data unchanged.
        val viewHolder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position)
        val holder =
            viewHolder as? BaseViewHolder
                ?: return

        val appointmentButton =
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (adapter != null && appointmentButton != null) {
            // A new AppInfo carrying only appstatus is bound to the button: 5 after cancelling, 6
            // after booking.
            val appInfo = AppInfo()
            val appEntity = adapter?.data?.get(position) // 直接获取当前游戏数据

            if (appEntity?.newAppSubscription != null) {
                if (appEntity.newAppSubscription?.state == 1) {
                    // 已预约 -> 取消预约
                    appInfo.appstatus = 5
                    appointmentButton.bindAppInfo(appInfo)
                    // The subscription state on the data row is flipped locally (1 to 2 or back)
                    // without reloading, so the next tap takes the other branch.
                    appEntity.newAppSubscription?.state = 2
                    appName?.let {
                        // The event text must match the one built at 412 for the deletion to find
                        // it. For example, appName "A" and appId "7" give "A7 - 30分钟后即将首发上线".
                        CalendarHelper.deleteEventIfPermitted(context,
                            it,
                            appName.toString() + appId + " - 30分钟后即将首发上线")
                    }

                    // The toast is shown only when ImageLoader reports no network.
                    if (!ImageLoader.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, "已取消预约")
                    }
                } else {
                    // 未预约 -> 已预约
                    appInfo.appstatus = 6
                    appointmentButton.bindAppInfo(appInfo)
                    appEntity.newAppSubscription?.state = 1
                    // A reminder is scheduled only on API 26 and later, using endTime and 30 as
                    // its last two arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarHelper.scheduleReminder(
                            context,
                            appName,
                            appName.toString() + appId + " - 30分钟后即将首发上线",
                            endTime,
                            30
                        )
                    }
                    if (!ImageLoader.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, "预约成功")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 权限
         */
        private val CALENDAR_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        /**
         * The status flag is stored as the "status" argument, which lazyInit reads into
         * isStatusTab.
         */
        fun newInstance(status: Boolean): MyCollectFragment {
            val fragment = MyCollectFragment()
            val args = Bundle()
            args.putBoolean("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}

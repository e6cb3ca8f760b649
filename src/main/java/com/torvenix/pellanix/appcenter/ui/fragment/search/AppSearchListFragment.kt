/*
 * Displays paged app search results in a RecyclerView, with LoadSir loading, empty and error
 * screens, a countdown banner that slides aside while the list is dragged, and per-item booking of
 * upcoming games. lazyInit reads the arguments, initView builds the adapter and LoadSir wrapper,
 * and a page is then requested from AppSearchVM. observe receives each MergeSearchEntity and
 * either replaces the list (page 1) or appends to it, using the page size to decide whether more
 * pages exist. isRefreshing, set by pull-to-refresh or load-more, decides whether the next request
 * is page 1 or the page after the rows already shown. Download progress, failure and deletion
 * events arrive over EventBus, pass through uiHandler and end in adapter updates, while booking
 * state is kept in fields that the adapter callback sets before toggleSubscription reads them.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.RealAuthCallback
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentAppSearchBinding
import com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity
import com.torvenix.pellanix.appcenter.ui.adapter.search.GameSearchAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.appcenter.vm.search.AppSearchVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.CalendarHelper
import app.common.ChannelUtils
import app.common.CountDownUtils
import app.common.DimenUtils
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import popup.SubscribeDialog
import app.download2.DownloadMessenger
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.info.ProgressEvent
import header.SearchHeaderView
import kotlin.math.abs
import app.loadmore.LoadMoreUtils
import app.common2.LoadStatusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import com.torvenix.pellanix.sandbox.BR

/**
 * Implements OnItemChildClickListener itself, so the adapter's child-view clicks (history toggle,
 * voucher, activity, circle and easy-play links) all go to onItemChildClick.
 */
class AppSearchListFragment : LazyVmFragment<FragmentAppSearchBinding>(),
    OnItemChildClickListener {

    /**
     * Sent as searchActionSource on every request; read from the "source" argument, 0 when absent.
     */
    private var source = 0

    private var searchVm: AppSearchVM? = null

    private var adapter: GameSearchAdapter? = null

    var loadService: LoadService<*>? = null

    /**
     * Sent as the search term, with null sent as an empty string, and also compared with the
     * online-play strings when page 1 comes back empty.
     */
    private var keyword: String? = null
    /**
     * Handed to the adapter through setTdTitle in initView, so it must be read from the arguments
     * before initView runs.
     */
    private var tdCodeName: String? = null

    /**
     * true makes searchWith request page 1; pull-to-refresh sets it to true and load-more sets it
     * to false before loadSearchResults runs.
     */
    private var isRefreshing = true

    /**
     * Overwritten from the "code" argument (empty string when missing) before being passed to
     * adapter.setCode.
     */
    private var searchCode = "code"
    /**
     * Passed by loadSearchResults as the openKeywordSearch flag; it starts false and becomes true
     * once the search-data header is clicked, so later refreshes and pages keep that flag.
     */
    private var loadMore = false

    /**
     * A single vertical container reused as the adapter header; addSearchDataHeader empties it
     * before adding a new SearchHeaderView.
     */
    private var headerContainer: LinearLayout? = null

    /**
     * Last direction applied to the banner by animateSearchBar: true after sliding it out, false
     * after sliding it back.
     */
    private var searchBarShown = false

    // 新游预约相关
    private var clickedPosition = 0
    /**
     * Set from the appId argument of the subscribe callback and embedded in the calendar event
     * title.
     */
    private var gameName: String? = null
    /**
     * Set from notificationDate; used both as the calendar event key and as the prefix of the
     * event title.
     */
    private var subscribeKey: String? = null
    /**
     * Copied from the item's newAppSubscription and passed to CalendarHelper.scheduleReminder when
     * booking.
     */
    private var subscriptionEndTime: String? = null
    private var dialogShown = false

    /**
     * Flips the booking shown at clickedPosition. State 1 (booked) becomes 2, the button gets
     * status 5 and the calendar event is removed. Any other state becomes 1, the button gets
     * status 6 and a reminder is scheduled. Example: an item with state 2 whose dialog is
     * confirmed ends with state 1 and the "预约成功" toast.
     */
    private fun toggleSubscription() {
        // When the row at clickedPosition has no bound view holder, for instance because it has
        // scrolled off screen, the button view is null and nothing changes, not even the entity's
        // state.
        val holder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition)
        val view = (holder as? BaseViewHolder)?.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
        if (adapter != null && view != null) {
            // A fresh AppInfo carrying only appstatus is bound to the button, so the button shows
            // the booking state instead of a download state.
            val info = AppInfo()
            val entity = adapter?.data?.get(clickedPosition)
            if (entity?.newAppSubscription != null) {
                if (entity.newAppSubscription?.state == 1) {
                    info.appstatus = 5
                    view.bindAppInfo(info)
                    entity.newAppSubscription?.state = 2
                    subscribeKey?.let {
                        // The title is built from the same subscribeKey and gameName as the
                        // reminder title in the booking branch below.
                        CalendarHelper.deleteEventIfPermitted(context, it, "$subscribeKey$gameName - 30分钟后即将首发上线")
                    }
                    // The toast is skipped once ImageLoader.isDestroyed reports the context as
                    // gone.
                    if (!ImageLoader.isDestroyed(context)) {
                        ToastUtils.show(context, "已取消预约")
                    }
                } else {
                    info.appstatus = 6
                    view.bindAppInfo(info)
                    entity.newAppSubscription?.state = 1
                    // The reminder is scheduled only on API 26 and above; on older versions the
                    // item still switches to booked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarHelper.scheduleReminder(
                            context,
                            subscribeKey,
                            "$subscribeKey$gameName - 30分钟后即将首发上线",
                            subscriptionEndTime,
                            30
                        )
                    }
                    if (!ImageLoader.isDestroyed(context)) {
                        ToastUtils.show(context, "预约成功")
                    }
                }
            }
        }
    }

    /**
     * Fragment-scoped view model used to cancel bookings, to publish appointmentStatus and to
     * query the official account on resume.
     */
    private val appointmentVm: NewGameAppointmentVM by viewModels()

    private var dialogEnabled = true

    // 使用 lazy 委托，确保在第一次访问时创建 dialog 实例
    private val subscribeDialog by lazy {
        // reserved is read once, when the dialog is first accessed, and passed by value, so later
        // changes to reserved do not reach the dialog already built. Confirming calls
        // toggleSubscription; dismissing clears dialogShown.
        SubscribeDialog(requireContext(), reserved,true, { _, _ -> toggleSubscription() }, { dialogShown = false })
    }
    /**
     * Takes the last non-null appointmentStatus value and becomes false after a cancel completes;
     * while it is false, onResume queries the official account.
     */
    private var reserved = false

    /**
     * Bound to the looper of the thread that constructs the fragment; if that thread has no
     * looper, the handler is null and the EventBus events below are dropped. The onEvent methods
     * post through it, so adapter updates run on that looper's thread.
     */
    private val uiHandler = Looper.myLooper()?.let {
        Handler(it) { msg -> dispatchMessage(msg) }
    }
    companion object {
        /**
         * The what codes sent by the onEvent methods and routed by dispatchMessage.
         */
        const val MSG_UPDATE_PROGRESS = 1
        const val MSG_EXCEPTION = 2
        const val MSG_APP_DELETE = 3
        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        /**
         * A null bundle leaves arguments unset, so lazyInit keeps the field defaults, including
         * listType "search".
         */
        fun newInstance(bundle: Bundle?): AppSearchListFragment {
            val fragment = AppSearchListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handler callback that routes each event payload to the matching adapter update and ignores
     * messages with a null obj. Returning false lets Handler's own handleMessage run afterwards,
     * which does nothing for a plain Handler.
     */
    private fun dispatchMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_EXCEPTION -> msg.obj?.let { handleExcption(it) }
            MSG_UPDATE_PROGRESS -> msg.obj?.let { updateProgress(it) }
            MSG_APP_DELETE -> msg.obj?.let { handleAppDelete(it) }
        }
        return false
    }

    private fun loadSearchResults() {
        // Only "search" and "search_h5_game" send a request; any other listType, including the
        // "common" default read in lazyInit, sends none. isRefreshing is passed as searchWith's
        // loadMore parameter and the loadMore field as openKeywordSearch.
        when (listType) {
            "search" -> searchWith(keyword, source, isRefreshing, loadMore, false)
            "search_h5_game" -> searchWith(keyword, source, isRefreshing, loadMore, true)
        }
    }

    /**
     * LoadingCallback is the default, so the refresh layout shows loading as soon as it is
     * registered. The lambda is LoadSir's reload action: it shows loading again and repeats the
     * current search.
     */
    private fun registerLoadSir() {
        val loadSir = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(NoNetworkCallback())
            .addCallback(ErrorCallback2())
            .addCallback(RealAuthCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
        loadService = loadSir.register(baseBinding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadSearchResults()
        }
    }

    /**
     * Relies on initView having run, because the response is rendered into the adapter and
     * loadService that initView creates.
     */
    private fun loadInitialData() {
        loadSearchResults()
        showExpireBanner()
    }

    private fun setupListeners() {
        // SmartRefresh's own load-more is turned off; paging comes from the adapter's load-more
        // module instead.
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        baseBinding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh forces page 1 in searchWith.
            isRefreshing = true
            loadSearchResults()
        }
        adapter?.loadMoreModule?.let {
            it.setOnLoadMoreListener {
                // false lets searchWith compute the next page from the number of rows already
                // loaded.
                isRefreshing = false
                loadSearchResults()
            }
            LoadMoreUtils.configure(it)
        }
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Cached because onScrolled does not receive the scroll state, and animateSearchBar
            // needs it to ignore scrolling that is not a drag.
            var scrollState = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                animateSearchBar(scrollState, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        headerContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 10dp bottom margin separates the search-data header from the first result.
        layoutParams.setMargins(0, 0, 0, DimenUtils.getDimenPixelSize(R.dimen.dp_10))

        headerContainer?.layoutParams = layoutParams

        baseBinding?.recyclerView?.apply {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            this.layoutManager = layoutManager
            // Created with null data; rows arrive later through setList and addData in observe.
            this@AppSearchListFragment.adapter = GameSearchAdapter(null).apply {
                setOnItemChildClickListener(this@AppSearchListFragment)
            }
            // Only these child ids are delivered to onItemChildClick; clicks on other child views
            // are not reported.
            this@AppSearchListFragment.adapter?.addChildClickViewIds(
                R.id.tv_circle,
                R.id.tv_weekly_game_activities,
                R.id.tv_voucher,
                R.id.tv_easy_play,
                R.id.tv_historical_version_number,
                R.id.ll_history_version
            )
            this.adapter = this@AppSearchListFragment.adapter

            this@AppSearchListFragment.adapter?.setCode(searchCode)
            this@AppSearchListFragment.adapter?.setTdTitle(tdCodeName)

            // 预约点击：已预约则取消，否则弹出预约对话框
            this@AppSearchListFragment.adapter?.setOnSubscribeCallback { appId, notificationDate, newAppSubscription, position ->
                clickedPosition = position ?: 0
                // A null position falls back to row 0. The fields set here are read later by
                // toggleSubscription, whether it is reached from the cancel response or from the
                // dialog's confirm.
                gameName = appId
                subscribeKey = notificationDate
                // A null newAppSubscription means booking is over, so only a toast is shown and
                // nothing else changes.
                newAppSubscription?.let {
                    subscriptionEndTime = newAppSubscription.subscriptionEndTime
                    // State 1 means already booked: the cancel request is sent first, and the
                    // local toggle happens only once its LiveData emits. Any other state opens the
                    // dialog, whose confirm calls toggleSubscription directly.
                    if (newAppSubscription.state==1){
                        val params = PublicParamsUtils.getPublicStringParams(this@AppSearchListFragment.context)
                        params["appId"] = gameName.toString()
                        appointmentVm.cancelNewGameAppointment(params).observe(this@AppSearchListFragment) { value ->
                            reserved = false
                            Log.w("appdev", "更新预约：$value")
                            toggleSubscription()
                        }
                    }else{
                        subscribeDialog.show()
                    }
                }?: ToastUtils.showMessage(this@AppSearchListFragment.context, "该游戏已结束预约")

            }
        }
        // Registered after the adapter exists so the reload action can run a search;
        // setupListeners needs the adapter's load-more module.
        registerLoadSir()
        setupListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position is a data index, as its use with getItem shows, while getViewByPosition below
        // takes a position that includes headers, so headerLayoutCount is added.
        val item = adapter.getItem(position) as AppInfoEntity
        when (view.id) {
            // Expands the version history: hides the version label and divider, shows the history
            // list, and sets item.flag to true so the expanded state is kept on the entity.
            R.id.tv_historical_version_number -> {
                val viewPosition = adapter.headerLayoutCount + position
                val llHistory = adapter.getViewByPosition(
                    viewPosition,
                    R.id.linear_history
                )
                val tvHistory = adapter.getViewByPosition(
                    viewPosition,
                    R.id.tv_historical_version_number
                ) as TextView
                val viewHistory = adapter.getViewByPosition(
                    viewPosition,
                    R.id.view_line
                )
                item.flag = true
                viewHistory?.visibility = View.GONE
                tvHistory.visibility = View.GONE
                llHistory?.visibility = View.VISIBLE
            }

            // Reverses the branch above: collapses the list and sets item.flag back to false.
            // Skipped when the fragment has no context.
            R.id.ll_history_version -> {
                val viewPosition = adapter.headerLayoutCount + position
                if (context != null) {
                    val llHistory = adapter.getViewByPosition(
                        viewPosition,
                        R.id.linear_history
                    )
                    val tvHistory = adapter.getViewByPosition(
                        viewPosition,
                        R.id.tv_historical_version_number
                    ) as TextView
                    val viewHistory = adapter.getViewByPosition(
                        viewPosition,
                        R.id.view_line
                    )
                    item.flag = false
                    viewHistory?.visibility = View.VISIBLE
                    tvHistory.visibility = View.VISIBLE
                    llHistory?.visibility = View.GONE
                }
            }

            // A missing jumpUrl is passed as an empty string; the same applies to the activity and
            // circle links below.
            R.id.tv_easy_play -> {
                PageJumpUtil.openPage(context, item.saveWorryPlay?.jumpUrl ?: "", null)
            }

            // Calling toString on a null taurusGameId gives the text "null", whereas a null app id
            // is put as a null extra.
            R.id.tv_voucher -> {
                startActivity(
                    Intent(context, VoucherAcquisitionActivity::class.java)
                        .putExtra("taurusGameId", item.app?.taurusGameId.toString())
                        .putExtra("appId", item.app?.id?.toString())
                )
            }

            R.id.tv_weekly_game_activities -> {
                PageJumpUtil.openPage(context, item.appActivity?.jumpUrl ?: "", null)
            }

            R.id.tv_circle -> {
                PageJumpUtil.openPage(context, item.toolAppCircle?.jumpUrl ?: "", null)
            }
        }
    }

    /**
     * Replaces the header content with one SearchHeaderView and attaches the container to the
     * adapter. Clicking the header sets loadMore, so this search and every later loadSearchResults
     * send openKeywordSearch=true. The click also runs a search at once, with isRefreshing
     * deciding whether it asks for page 1.
     */
    fun addSearchDataHeader(searchDataName: String, dataType: Int) {
        headerContainer?.removeAllViews()
        val searchHeaderViewHId = SearchHeaderView(context)
        searchHeaderViewHId.setData(searchDataName, dataType)
        headerContainer?.addView(searchHeaderViewHId)
        searchHeaderViewHId.setThrottledClickListener {
            loadMore = true
            searchWith(keyword, source, isRefreshing, true, false)
        }
        // Called from observe right after removeAllHeaderView, so the container is attached once
        // per page-1 result.
        if (headerContainer != null && adapter != null) {
            adapter?.addHeaderView(headerContainer!!)
        }
    }
    /**
     * While AppConstants.expireIconUrl is non-empty, shows the banner and counts down the absolute
     * gap between expireEndTime and currentTimestamp. When the timer finishes, the banner hides
     * and the URL is cleared, so later calls take the hidden branch.
     */
    fun showExpireBanner() {
        val expireUrl = AppConstants.expireIconUrl
        if (!TextUtils.isEmpty(expireUrl)) {
            baseBinding?.expireLayout?.visibility = View.VISIBLE
            ImageLoader2.loadCircleImage(context, expireUrl, baseBinding?.expireIcon)
            // If createMinuteCountDownTimer returns null, no countdown starts but the banner stays
            // visible.
            CountDownUtils.createMinuteCountDownTimer(
                abs(AppConstants.expireEndTime - AppConstants.currentTimestamp),
                object : CountDownUtils.CountDownListener {
                    override fun onTick2(time: String?, millisUntilFinished: Long) {
                        baseBinding?.expireTime?.text = time
                    }

                    override fun onFinish() {
                        baseBinding?.expireLayout?.visibility = View.GONE
                        AppConstants.expireIconUrl = ""
                    }
                }
            )?.start()
        } else {
            baseBinding?.expireLayout?.visibility = View.GONE
        }

        // The click listener is installed in both branches; it does nothing while expireJumpUrl is
        // null.
        baseBinding?.expireIcon?.setThrottledClickListener {
            val url = AppConstants.expireJumpUrl
            url?.let { PageJumpUtil.openPage(activity, it, null) }
        }
    }

    /**
     * Moves expireLayout, and only while the user drags. A dy above 0 slides it 40dp along
     * translationX; any other dy, including 0, slides it back to 0. An animation starts only when
     * the direction changes. Example: drags with dy 5, 8, 3 start one slide-out, and a following
     * dy of -4 starts one slide-back.
     */
    fun animateSearchBar(mScrollState: Int, dy: Int) {
        if (mScrollState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val improvement = dy > 0

        if (searchBarShown != improvement) {
            val view = baseBinding?.expireLayout ?: return
            searchBarShown = improvement
            val animator = if(improvement) ObjectAnimator.ofFloat(view,
                "translationX",0f,
                activity?.let { DimenUtils.dpToPxFloat(it,40f)}?:0f
            )else ObjectAnimator.ofFloat(
                view, "translationX",
                activity?.let { DimenUtils.dpToPxFloat(it,40f)}?:0f, 0f
            )
            animator?.duration = 200
            animator?.start()
        }
    }

    /**
     * Builds the request parameters and asks AppSearchVM for one page; nothing happens when the
     * fragment has no context. The page is 1 when loadMore is true or ObjectUtils.isNotEmpty
     * rejects the adapter. Otherwise the page is the loaded row count divided by 10, plus 1.
     */
    fun searchWith(
        keyWord: String?,
        mSource: Int,
        loadMore: Boolean,
        openKeywordSearch: Boolean,
        isH5Game: Boolean
    ) {
        context?.let { ctx ->
            // 此处需要在请求参数中加入搜索来源的参数
            val params = PublicParamsUtils.getParams(ctx)
            if (isH5Game){
                // H5 game searches add terminal=h5; the other keys are the same for both list
                // types.
                params["terminal"] = "h5"
            }
            if (ObjectUtils.isNotEmpty(adapter) && !loadMore) {
                // Integer division: 20 rows give 20 / 10 + 1 = 3, and 25 rows also give 3.
                searchVm?.page = ((adapter?.data?.size ?: 0) / 10) + 1
            } else {
                searchVm?.page = 1
            }
            params["keyword"] = keyWord ?: ""
            params["searchActionSource"] = mSource
            params["version"] = ChannelUtils.getVersionName(ctx) ?: ""
            params["versionNo"] = ChannelUtils.getVersionCode(ctx)
            // Falls back to 1 when searchVm is null.
            params["pageNum"] = searchVm?.page ?: 1
            // Must stay equal to the divisor used for page and the "< 10" short-page check
            // in observe, or page numbering and end detection drift apart.
            params["pageSize"] = 10
            params["openKeywordSearch"] = openKeywordSearch
            searchVm?.getAppSearchList(params)
        }
    }

    /**
     * Binds searchVm into the layout as the searchVm variable; whatever searchVm holds at this
     * call, null included, is what the binding receives.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_app_search, searchVm).also {
            it.addBindingParam(BR.searchVm, searchVm)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_search
    }

    /**
     * Redraws the row matching the deleted app; the payload must be an AppInfo, or the cast
     * throws.
     */
    fun handleAppDelete(o: Any?) {
        val info = o as AppInfo?
        adapter?.notifyItemByAppInfo(info)
    }

    /**
     * searchVm stays null until this runs, and every use of it in this class goes through a safe
     * call.
     */
    override fun initViewModel() {
        searchVm = getFragmentViewModel(AppSearchVM::class.java)
    }

    /**
     * Chooses the request type in loadSearchResults; the "search" default holds only when no
     * arguments are set.
     */
    private var listType = "search"

    /**
     * Reads the arguments before initView, because initView hands searchCode and tdCodeName to the
     * adapter; it then starts the first search and the banner.
     */
    override fun lazyInit() {
        arguments?.let {
            // A missing key yields "common", which loadSearchResults does not handle, so no
            // request is sent.
            listType = it.getString("jump_common_ohter_list_http", "common")
            searchCode = it.getString("code") ?: ""
            tdCodeName = it.getString("tdCodeName")
            source = it.getInt("source", 0)
            keyword = it.getString("jump_common_list_keyword")
        }
        initView()
        loadInitialData()
    }

    /**
     * Renders each search response after stopping both loaders. Page 1 replaces the list, using
     * appSearchResults when present and otherwise appInfos with a header; later pages append. The
     * end check then sets the footer, and any case that sets result returns early. Everything
     * else, meaning a null response or an end case with no load-more module, falls through to the
     * error handling at the bottom.
     */
    override fun observe() {
        super.observe()
        searchVm?.searchResult?.observe(this) { data: MergeSearchEntity? ->
            baseBinding?.refreshLayout?.finishRefresh()
            adapter?.loadMoreModule?.loadMoreComplete()

            data?.let {
                var result = false
                if (searchVm?.page == 1) {
                    // ObjectUtils.isEmpty is applied to the whole entity; a non-empty entity with
                    // neither list present still counts as no data.
                    if (!ObjectUtils.isEmpty(it) && (it.appSearchResults != null || it.appInfos != null)
                    ) {
                        loadService?.showSuccess()
                        adapter?.removeAllHeaderView()
                        if (it.appSearchResults != null && it.appSearchResults!!.size > 0) {
                            adapter?.setList(it.appSearchResults)
                        } else if (it.appInfos != null && it.appInfos!!.size > 0) {
                            it.searchDataName?.let { name ->
                                addSearchDataHeader(name, it.dataType)
                            }
                            adapter?.setList(it.appInfos)
                        }
                    } else {
                        // With pending set, LoadStatusHelper picks the screen (type 0). For the
                        // two online-play keywords, an empty result is shown as a successful list
                        // with the end-of-list footer; any other keyword gets the empty screen.
                        if (searchVm?.pending == true) {
                            LoadStatusHelper.showStatusByType(context, loadService, 0, true)
                        } else if(getString(R.string.string_online) == keyword
                            || getString(R.string.string_online_play) == keyword
                        ){
                            loadService?.showSuccess()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        }else{
                            LoadStatusHelper.showEmptyByType(loadService, 0)
                        }
                    }
                } else {
                    // Later pages only append; an empty page adds nothing and is handled by the
                    // end check below.
                    if (it.appSearchResults != null && it.appSearchResults!!.size > 0) {
                        adapter?.addData(it.appSearchResults!!)
                    } else if (it.appInfos != null && it.appInfos!!.size > 0) {
                        adapter?.addData(it.appInfos!!)
                    }
                }

                val appSearchResultsSize = it.appSearchResults?.size ?: 0
                val appInfosSize = it.appInfos?.size ?: 0
                // This branch is taken when the entity itself is empty or both lists are absent
                // or empty.
                if (ObjectUtils.isEmpty(it) ||
                    (it.appSearchResults == null || appSearchResultsSize <= 0) &&
                    (it.appInfos == null || appInfosSize <= 0)
                ) {
                    //没有更多数据了
                    adapter?.loadMoreModule?.let { loadMoreModule ->
                        loadMoreModule.loadMoreEnd()
                        result = true
                    }
                } else if (appSearchResultsSize > 0 && appSearchResultsSize < 10
                    || appInfosSize > 0 && appInfosSize < 10
                ) {
                    // A short page, with 1 to 9 items in either list, ends paging. With more than
                    // 6 rows loaded the end footer is shown; with 6 or fewer, loadMoreEnd(true)
                    // hides it. Example: page 1 with 4 items leaves 4 rows, so the footer is
                    // hidden; page 2 with 4 items after 10 rows gives 14, so the footer is shown.
                    if ((adapter?.data?.size ?: 0) > 6) {
                        //没有更多数据了
                        adapter?.loadMoreModule?.let { loadMoreModule ->
                            loadMoreModule.loadMoreEnd()
                            result = true
                        }
                    } else {
                        adapter?.loadMoreModule?.let { loadMoreModule ->
                            loadMoreModule.loadMoreEnd(true)
                            result = true
                        }
                    }
                } else {
                    // A full page of 10 leaves load-more enabled for the next page.
                    result = true
                }
                if (result) return@observe
            }

            // Reached only when no result was set. Page 1 shows the pending status (type 1) or the
            // error screen; later pages mark load-more as failed, which lets the user retry it.
            if (searchVm?.page == 1) {
                if (searchVm?.pending == true) {
                    LoadStatusHelper.showStatusByType(context, loadService, 1, true)
                } else {
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        }
        // Records the latest booking status and ignores null emissions; unlike the search results,
        // it is observed with viewLifecycleOwner.
        appointmentVm.appointmentStatus.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            Log.w("appdev", "预约：$aBoolean")
            if (aBoolean != null)
                reserved = aBoolean
        }
    }
    /**
     * On a successful return for request code 5002, opens the web view with type "vow" unless a
     * value is stored under the current user's vow_is_exam key. With no current user, the key ends
     * in "null".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK){
            val examToleranceValue = activity?.let {
                AppConfigHolder.getInstance(it)
                    .getString("vow_is_exam${SystemUserCache.getCurrentInstance()?.userId}")
            }
            if (TextUtils.isEmpty(examToleranceValue)){
                val url = Bundle()
                url.putString("type", "vow")

                ActivityLauncher.startActivityWithBundle(url,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",context)
            }
        }
    }

    /**
     * Unregisters from EventBus before calling super, so no further events reach this fragment,
     * and clears DownloadMessenger's context.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DownloadMessenger.getInstance().clearContext()
        super.onDestroy()
    }

    /**
     * Delivered on the posting thread, so the payload is handed to uiHandler instead of touching
     * the adapter directly; the same holds for the two handlers below.
     */
    @Subscribe
    fun onEvent(event: AppDeleteEvent) {
        val msg = Message()
        msg.what = MSG_APP_DELETE
        msg.obj = event.`object`
        uiHandler?.sendMessage(msg)
    }

    override fun onResume() {
        super.onResume()
        // The official-account query runs on every resume until appointmentStatus makes reserved
        // true.
        if (!reserved) {
            val params = PublicParamsUtils.getPublicParams(context)
            // With no logged-in user, the token is sent as an empty string.
            params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            params["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
            appointmentVm.getWechatOfficial(params)
        }
    }

    /**
     * Applies a ProgressEvent payload to the adapter; dispatchMessage does not use the returned 0.
     */
    fun updateProgress(o: Any?): Int {
        if (adapter != null) {
            val info = o as AppInfo?
            adapter?.updateProgress(info)
        }
        return 0
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent) {
        val msg = Message()
        msg.what = MSG_EXCEPTION
        msg.obj = event.`object`
        uiHandler?.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: ProgressEvent) {
        val msg = Message()
        msg.what = MSG_UPDATE_PROGRESS
        msg.obj = event.`object`
        uiHandler?.sendMessage(msg)
    }


    /**
     * Failure events get the same row refresh as deletions.
     */
    fun handleExcption(o: Any?) {
        val info = o as AppInfo?
        adapter?.notifyItemByAppInfo(info)
    }
}

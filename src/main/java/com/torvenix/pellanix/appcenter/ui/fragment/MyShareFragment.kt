/*
 * Shows the signed-in user's shared apps as a paged list fetched through MyCollectVM, and a banner
 * counting that user's local share drafts read from the greenDAO database. lazyInit runs initData,
 * which builds the adapter, click handlers and LoadSir wrapper, and then requestData, whose
 * LiveData result goes to showAppList. showAppList picks the page state: error, no network, empty,
 * list, appended page or end of list. The pageNum field ties these steps together, because
 * requestData sends it and showAppList reads it to tell a first page from a later one. Item taps
 * open app details, and the update button packs an AppShareInfo from either the newest upgrade
 * record or the current app data.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentMyShareBinding
import com.torvenix.pellanix.appcenter.ui.adapter.MyShareAdapter
import com.torvenix.pellanix.appcenter.vm.MyCollectVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache

/**
 * 我的分享
 */
class MyShareFragment : BaseObserverLazyFragment<FragmentMyShareBinding>() {
    /**
     * Stays null until initData runs, and every use goes through safe calls, so a callback that
     * arrives earlier does nothing.
     */
    var adapter: MyShareAdapter? = null
    var loadService: LoadService<*>? = null
    /**
     * Set in initViewModel; while it is null, requestData sends no request.
     */
    private var collectVM: MyCollectVM? = null   //应用Viewmodel
    /**
     * Starts at 1 and goes back to 1 in refreshData; showAppList reads it to choose between
     * replacing the list and appending to it.
     */
    private var pageNum = 1

    // 草稿（本地数据库查询）
    private var drafts: MutableList<AppShareInfo> = mutableListOf()
    /**
     * Resolved once, when the fragment is constructed, from the DB manager's shared DAO session.
     */
    private var shareInfoDao: AppShareInfoDao = SyvimexDBManager.getInstance().daoSession.appShareInfoDao

    override fun initViewModel() {
        collectVM = getFragmentViewModel(MyCollectVM::class.java)
    }

    /**
     * initData must come first, because showAppList reports into the adapter and loadService that
     * initData creates.
     */
    override fun lazyInit() {
        initData()
        requestData()
    }



    override fun getLayoutId(): Int = R.layout.fragment_my_share

    fun initData(){
        // Starts empty; showAppList fills it with setList for the first page and addData for later
        // pages.
        adapter = MyShareAdapter(mutableListOf()) //实例化adapter
        adapter?.loadMoreModule?.preLoadNumber = 6  //预加载项数
        // Only views registered here reach setOnItemChildClickListener, so both ids handled there
        // must stay in this call.
        adapter?.addChildClickViewIds(R.id.myShare_game_update, R.id.tv_view_original_app)  //设置item内部点击事件

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        baseBinding?.recyclerView?.layoutManager = layoutManager
        baseBinding?.recyclerView?.adapter = adapter
        initListeners()
        initLoadService()
        // 刷新草稿按钮
        refreshDraftCount()
        baseBinding?.shareDraftsView?.setThrottledClickListener(1000){
            ActivityLauncher.startActivity("com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.DraftsActivity", activity)
        }
    }

    private fun initLoadService(){
        // LoadSir wraps refreshLayout, and this block is the reload listener of the error, empty
        // and no-network pages: it shows the loading page and requests again with the current
        // pageNum.
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        }
    }

    /** 设置监听事件 */
    private fun initListeners() {
        baseBinding?.refreshLayout?.J(false)

        baseBinding?.refreshLayout?.i {
            refreshData()
        }

        // 上拉加载更多
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }

        // With this set to false, load-more does not fire when the first page is too short to fill
        // the list.
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

        // 条目点击事件
        adapter?.setOnItemClickListener { _, _, position ->
            if(!(this.adapter?.data.isNullOrEmpty())) {
                val bundle = Bundle()
                val entity = this.adapter?.data?.get(position)
                bundle.putString("appId", entity?.biuApp?.appId.toString())
                // Marks the detail page as opened from a shared app; the original-app button below
                // opens the same page without this flag.
                bundle.putBoolean("isShareApp", true)
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }
        }

        // 子条目中“更新分享”按钮的点击事件
        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.myShare_game_update -> { //更新应用按钮点击事件
                    val listString = mutableListOf<String>()

                    // With no upgrade records, the draft is built from the entry's current app,
                    // appDetail and androidPackage; otherwise it is built from the first upgrade
                    // record.
                    if (ObjectUtils.isEmpty(this.adapter?.data?.get(position)?.biuAppUpgradeRecords) || (this.adapter?.data?.get(position)?.biuAppUpgradeRecords?.size ?: 0) <= 0) {
                        val appShareInfo = this.adapter?.data?.get(position)?.appScreenshots?: emptyList()
                        if (!appShareInfo.isEmpty()) {
                            for (i in appShareInfo.indices) {
                                // A null url becomes an empty string, so the list keeps one entry
                                // per screenshot, in order.
                                val url = appShareInfo[i].url ?: ""
                                listString.add(url)
                            }
                        }
                        val app = this.adapter?.data?.get(position)?.app
                        val appDetail = this.adapter?.data?.get(position)?.appDetail
                        val appPackage = this.adapter?.data?.get(position)?.androidPackage
                        val appShareInfoAdd = AppShareInfo()
                        // A missing app or id gives appId 0.
                        appShareInfoAdd.appId = app?.id?.toLong() ?: 0
                        appShareInfoAdd.uploadImgIcon = app?.icon
                        appShareInfoAdd.name = app?.name
                        appShareInfoAdd.version = appPackage?.version
                        appShareInfoAdd.versionCode = appPackage?.versionCode
                        appShareInfoAdd.features = appDetail?.features
                        appShareInfoAdd.introduction = appDetail?.introduction
                        appShareInfoAdd.packageName = appPackage?.packageName
                        // These are the screenshot URLs gathered above, passed in the
                        // localImgPaths field.
                        appShareInfoAdd.localImgPaths = listString
                        val intent = Bundle()
                        intent.putSerializable("shareInfo", appShareInfoAdd)
                        intent.putString("sizeStr", appPackage?.sizeStr)
                        ActivityLauncher.startActivityWithBundle(intent, "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.UpdateShareAppActivity", context)
                    } else {
                        // Only index 0 is read; the else branch runs only when the list has at
                        // least one entry.
                        val entity = this.adapter?.data?.get(position)?.biuAppUpgradeRecords?.get(0)

                        val screenshotsString = entity?.appScreenshots
                        if (screenshotsString != null) {
                            if (!screenshotsString.isEmpty()) {
                                for (i in screenshotsString.indices) {
                                    val url = screenshotsString[i].url ?: ""
                                    listString.add(url)
                                }
                            }
                        }
                        val biuAppEntity = this.adapter?.data?.get(position)?.biuApp
                        val appUpdateShareInfo = AppShareInfo()
                        appUpdateShareInfo.appId = entity?.appId ?: 0
                        appUpdateShareInfo.uploadImgIcon = entity?.icon
                        appUpdateShareInfo.name = entity?.name
                        appUpdateShareInfo.version = entity?.version
                        appUpdateShareInfo.versionCode = entity?.versionCode
                        appUpdateShareInfo.features = entity?.features
                        appUpdateShareInfo.introduction = entity?.introduction
                        appUpdateShareInfo.packageName = entity?.packageName
                        appUpdateShareInfo.localImgPaths = listString
                        val intent = Bundle()
                        // Only when biuApp state is 4 does the bundle carry the state, and the
                        // info carry updateContent, identification and the cached user's id, or 0
                        // when no user is cached.
                        if (biuAppEntity?.state == 4) {
                            intent.putInt("state",4)
                            appUpdateShareInfo.updateContent = entity?.updateContent
                            appUpdateShareInfo.identification = biuAppEntity?.identification
                            val user = SystemUserCache.getSystemUser()
                            appUpdateShareInfo.userId = user?.userId ?:0
                        }
                        intent.putSerializable("shareInfo", appUpdateShareInfo)
                        intent.putString("sizeStr", entity?.sizeStr)
                        ActivityLauncher.startActivityWithBundle(intent, "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.UpdateShareAppActivity", context)
                    }
                }

                R.id.tv_view_original_app -> { // 点击跳转到应用详情
                    val bundle = Bundle()
                    val entity = this.adapter?.data?.get(position)
                    bundle.putString("appId", entity?.biuApp?.appId.toString())
                    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                }
            }
        }

    }

    /**
     * 请求数据
     */
    fun requestData(){
        // 准备请求参数。
        val map: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(context)
        map.put("pageNum", pageNum)
        // The page size of 10 must match the size check at the end of showAppList, which treats a
        // shorter page as the last one.
        map.put("pageSize", 10)

        // Each call observes the LiveData returned for this request, bound to the view lifecycle,
        // and passes its value to showAppList.
        collectVM?.getAppShareList(map)?.observe(viewLifecycleOwner, Observer { res-> showAppList(res)})
    }

    private fun loadNextPage(){
        if (adapter != null) {
            pageNum = (adapter?.data?.size ?: 0) + 1
        }
        requestData()
    }
    private fun refreshData(){
        // Resetting to 1 makes showAppList replace the list instead of appending, and the draft
        // banner is re-queried along with the data.
        pageNum = 1
        requestData()
        refreshDraftCount()
    }

    /**
     * 接收应用列表接口返回数据
     * @param appInfoList 应用列表，请求失败时为null
     */
    private fun showAppList(appInfoList: List<AppInfoEntity>?){
        // Both load indicators are cleared before the result is examined, so they stop on success
        // and on failure alike.
        adapter?.loadMoreModule?.loadMoreComplete()
        baseBinding?.refreshLayout?.q()
        if (appInfoList == null) { //若返回数据为空
            //若已经请求至第一页，则显示出错界面
            if (pageNum == 1) {
                if (NetworkUtils.isConnected()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            if (pageNum == 1) { //加载第一页时
                // An empty first page shows the empty page and leaves the adapter list as it was.
                if (appInfoList.isEmpty()) { //数据为空，显示数据为空提示页面
                    loadService?.showCallback(EmptyCallback::class.java)
                }else{
                    loadService?.showSuccess()  //数据不为空，显示列表界面
                    adapter?.setList(appInfoList)
                }
            }else{
                adapter?.addData(appInfoList)
            }
        }

        // 当前返回数据长度小于分页最大数时
        if (appInfoList != null && appInfoList.size < 10) {
            if ((adapter?.data?.size ?: 0) > 6) {
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshDraftCount(){
        try {
            // Counts only rows whose UpdateContent is null and whose UserId equals the cached
            // user's id.
            drafts = shareInfoDao.queryBuilder().where(
                AppShareInfoDao.Properties.UpdateContent.isNull(),
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getSystemUser()?.userId)
            ).list()

            if (drafts.isNotEmpty()){
                baseBinding?.shareDraftsView?.visibility = View.VISIBLE
                // With 3 matching rows the banner reads "您有3篇草稿".
                baseBinding?.shareDraftsView?.text = "您有" + drafts.size + "篇草稿"
            }
            else{
                baseBinding?.shareDraftsView?.visibility = View.GONE
            }
        }
        catch (e:Exception){ }
    }
}

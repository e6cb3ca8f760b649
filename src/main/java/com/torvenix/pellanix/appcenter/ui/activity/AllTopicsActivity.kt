/*
 * Shows a paged list of topics fetched through AllTopicsVM.allTopic under the key "special-topic".
 * The screen supports pull-to-refresh, adapter-driven load-more, and LoadSir state pages for
 * loading, empty, error and no-network. Four places send the same request: the first load in
 * initData, the LoadSir reload listener, onRefresh and the load-more listener. They differ only in
 * how they set pageNum, and each passes its result to renderTopics. pageNum tells renderTopics
 * whether to replace or append rows, and dataSetId is added to every request unless it is -1.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.appcenter.databinding.AllTopicsActivityBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.AllTopicsAdapter
import com.torvenix.pellanix.appcenter.vm.thematic.AllTopicsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ChannelUtils
import app.common.LoginParamsFactory
import app.common.Statistics
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import app.util3.TextFormatter as StringUtils
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener as ReportKeyBuilder

/**
 * 所有专题界面
 */

class AllTopicsActivity : BmBaseActivity<AllTopicsActivityBinding>(), ReportKeyBuilder,
    OnItemClickListener {

    /**
     * Assigned in onLoadOnClick, which wraps refreshLayout. It is null until then, so initData
     * registers it before showing the loading page.
     */
    private var loadService: LoadService<*>? = null

    /**
     * One-based page index. At 1 the next result replaces the list; above 1 it is appended.
     */
    private var pageNum = 1

    private var adapter: AllTopicsAdapter? = null

    /**
     * -1 means no data set filter, and the dataSetId parameter is then left out of every request.
     */
    private var dataSetId = -1

    private var viewModel: AllTopicsVM? = null

    /**
     * Replaced in initActionBar by the "title" extra, which may be null. Readers fall back to
     * R.string.all_topics when it is empty.
     */
    var title: String? = "全部专题"

    override fun getLayoutId(): Int {
        return R.layout.all_topics_activity
    }

    override fun initView() {
        initActionBar()
        initData()
    }

    private fun initActionBar() {
        title = intent.getStringExtra("title")
        binding?.actionBar?.setMiddleTitleAndColor(if (TextUtils.isEmpty(title)) resources.getString(R.string.all_topics) else title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    private fun initData() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        // Created empty, and rows arrive through setNewData or addData in renderTopics. topicTitle
        // gets the title that initActionBar has already read, which is why initView calls
        // initActionBar first.
        adapter = AllTopicsAdapter(null).also { it.topicTitle = title }
        binding?.recyclerView?.adapter = adapter
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)
        // Paging is driven by the adapter's loadMoreModule below, so the refresh layout only
        // handles pull-to-refresh.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // pageNum is incremented before the request, so renderTopics sees a page above 1 and
        // appends. dataSetId is read when the listener fires, after it has been parsed from the
        // intent below.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            viewModel?.allTopic("special-topic", LoginParamsFactory.getPublicParams(this).apply {
                put("appVersion", ChannelUtils.getVersionCode(this@AllTopicsActivity).toString())
                put("pageNum", pageNum.toString())
                if (dataSetId != -1) {
                    put("dataSetId", dataSetId.toString())
                }
            })?.observe(this) {
                it?.let { renderTopics(it) }
            }
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.configure(it) }
        adapter?.setOnItemClickListener(this)
        // Parsed before the first request, with -1 as the fallback value.
        dataSetId = StringUtils.parseInt(intent.getStringExtra("dataSetId"), -1)
        pageNum = 1
        // If viewModel is still null here, the safe calls skip the request and the loading page
        // set above is left showing.
        viewModel?.allTopic("special-topic", LoginParamsFactory.getPublicParams(this).apply {
            put("appVersion", ChannelUtils.getVersionCode(this@AllTopicsActivity).toString())
            put("pageNum", pageNum.toString())
            if (dataSetId != -1) {
                put("dataSetId", dataSetId.toString())
            }
        })?.observe(this) {
            it?.let { renderTopics(it) }
        }
    }

    private fun onLoadOnClick() {
        // This lambda is LoadSir's reload listener, run when a state page asks to reload. It shows
        // loading again and refetches page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            pageNum = 1
            viewModel?.allTopic("special-topic", LoginParamsFactory.getPublicParams(this).apply {
                put("appVersion", ChannelUtils.getVersionCode(this@AllTopicsActivity).toString())
                put("pageNum", pageNum.toString())
                if (dataSetId != -1) {
                    put("dataSetId", dataSetId.toString())
                }
            })?.observe(this) {
                it?.let { renderTopics(it) }
            }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AllTopicsVM::class.java)
    }

    /**
     * Pull-to-refresh resets to page 1 so the result replaces the current rows. The spinner is
     * stopped by finishRefresh in renderTopics.
     */
    override fun onRefresh(refreshLayout: RefreshEvent) {
        pageNum = 1
        viewModel?.allTopic("special-topic", LoginParamsFactory.getPublicParams(this).apply {
            put("appVersion", ChannelUtils.getVersionCode(this@AllTopicsActivity).toString())
            put("pageNum", pageNum.toString())
            if(dataSetId != -1){
                put("dataSetId", dataSetId.toString())
            }
        })?.observe(this) {
            it?.let { renderTopics(it) }
        }
    }

    /**
     * Only the first template's data is used as rows. Both the refresh and the load-more
     * indicators are stopped first, whatever the outcome.
     */
    private fun renderTopics(topicEntity: TopicEntity) {
        binding?.refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()
        if (!topicEntity.templates.isNullOrEmpty()) {
            if (pageNum == 1) {
                if (topicEntity.templates?.get(0)?.data.isNullOrEmpty()) {
                    LoadStatusHelper.showEmptyWithText(loadService, "暂无专题", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    adapter?.setNewData(topicEntity.templates?.get(0)?.data)
                }
            } else {
                topicEntity.templates?.get(0)?.data?.let { adapter?.addData(it) }
            }
        }else{
            if(pageNum == 1){
                if(!NetworkUtils.isNetworkAvailable()){
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }else{
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
            }else{
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // Load-more is tuned from this page's size. A page of 10 or more rows with exactly 10
        // templates sets preLoadNumber to 6. A shorter page disables load-more once the adapter
        // holds 6 or more rows, and enables it otherwise. Example: a first page of 4 rows leaves
        // load-more on, while 3 more rows on top of 10 turn it off.
        if (!topicEntity.templates.isNullOrEmpty()) {
            val data = topicEntity.templates?.get(0)?.data
            if (data != null) {
                if (data.size >= 10) {
                    if (topicEntity.templates?.size == 10) {
                        adapter?.loadMoreModule?.preLoadNumber = 6
                    }
                } else if ((adapter?.data?.size ?: 0) >= 6) {
                    adapter?.loadMoreModule?.isEnableLoadMore = false
                } else {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                }
            }
        }
    }

    /**
     * Left empty; loading starts from initView instead.
     */
    override fun loadData() {

    }

    /**
     * Uses the same fallback as the action bar title: the string resource when title is null or
     * empty.
     */
    override fun getClassName(): String? {
        return if (TextUtils.isEmpty(title)) resources.getString(R.string.all_topics) else title
    }

    /**
     * Casts the tapped row to TopicDetailsEntity and logs a statistics event only when the row has
     * a name. It then opens ThematicDetailsActivity with the topic's fields as extras.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as TopicDetailsEntity

        if(item.name != null){
            Statistics.onEvent(this, "$title-进专题详情", item.name!!)
        }

        val intent = Intent(this@AllTopicsActivity, ThematicDetailsActivity::class.java)
            .also {
                // dataId is passed as an Int, with 0 as the fallback value.
                it.putExtra("manage_dataid", StringUtils.parseInt(item.dataId, 0))
                it.putExtra("jump_common_list_filter", item.filter)
                it.putExtra("specialId", item.id.toString())
                it.putExtra("title", item.name)
                it.putExtra("tdCodeName", item.describe)
                it.putExtra("imageurl", item.backgroundUrl)
            }
        startActivity(intent)
    }

}

/*
 * Lists the user's own comments page by page, with pull-to-refresh and load-more. lazyInit builds
 * the adapter, wires refresh, load-more and the LoadSir status wrapper, then requests the first
 * page. Each request sends pageNum and pageSize through MyCollectVM.myComment and passes the
 * observed result to showComments. pageNum and loadEnded are the shared state: refresh resets
 * pageNum to 1, and load-more advances it only after a successful response. showComments uses
 * pageNum to choose between replacing and appending rows and to pick the status view. Row taps
 * open the comment detail screen or the linked app page.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.databinding.FragmentAppCommonBinding
import com.torvenix.pellanix.appcenter.ui.adapter.MyDiscussAdapter
import com.torvenix.pellanix.appcenter.vm.MyCollectVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.loadmore.LoadMoreUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util3.NetworkUtils
import app.common2.LoadStatusHelper

class MyCommentsFragment : LazyVmFragment<FragmentAppCommonBinding>(), OnItemClickListener, OnItemChildClickListener {
    var loadService: LoadService<*>? = null
    var adapter: MyDiscussAdapter? = null
    private var viewModel: MyCollectVM? = null
    /**
     * Set when the last response was null and cleared by any non-null one; loadNextPage reads it
     * to decide whether to advance pageNum.
     */
    private var loadEnded = false

    /**
     * 1-based page sent with each request; the value 1 also tells showComments to replace rows and
     * to use full-screen status views.
     */
    var pageNum = 1

    private val pageSize = 10
    private fun initData() {

        adapter = MyDiscussAdapter(null)

        // 注册需要响应点击的子控件id
        adapter?.run {
            // Only these ids are dispatched to onItemChildClick.
            addChildClickViewIds(R.id.my_comment_item_showall, R.id.my_comment_item_reply_img,R.id.my_comment_item_appInfo)
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        baseBinding?.run {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        setupListeners()
        initLoadSir()
    }

    override fun getLayoutId() = R.layout.fragment_app_common

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter row is a CommentListInfo.
        val commentContent = adapter.getItem(position) as CommentListInfo

        when (view.id) {
            // The show-all text and the reply icon both lead to the same detail screen.
            R.id.my_comment_item_showall, R.id.my_comment_item_reply_img -> {
                if (!ObjectUtils.isEmpty(commentContent)) {
                    openCommentDetail(commentContent, position)
                }
            }
            R.id.my_comment_item_appInfo ->{
                if (!ObjectUtils.isEmpty(commentContent)) {
                    PageJumpUtil.openPage(context,commentContent.jumpUrl,null)
                }
            }
            else -> {
            }
        }
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(MyCollectVM::class.java)
    }

    /**
     * 跳转评论详情
     */
    fun openCommentDetail(commentContent: CommentListInfo, position: Int) {
        //评论详情
        val bundle = Bundle()
        // targetId is sent as a string while the other ids and flags go as ints; isThematic is
        // always false from this list.
        bundle.putString("appId", commentContent.targetId.toString() + "")
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentContent.praise)
        bundle.putInt("whetherBiu", commentContent.whetherBiu)
        bundle.putBoolean("isThematic", false)
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity", context)
    }

    override fun lazyInit() {
        initData()
        request()
    }

    /**
     * 监听事件
     */
    fun setupListeners() {
        baseBinding?.smartRefreshLayout?.J(false)
        baseBinding?.smartRefreshLayout?.i {
            reloadFirstPage()
        }
        // Load-more goes through loadNextPage; LoadMoreUtils.setup then applies shared settings to
        // the same module.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.run {
            LoadMoreUtils.setup(loadMoreModule)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentContent = adapter.getItem(position) as CommentListInfo
        if (!ObjectUtils.isEmpty(commentContent)) {
            openCommentDetail(commentContent, position)
        }
    }

    fun initLoadSir() {
        // The retry callback shows the loading view and requests the current pageNum again, so a
        // failed first page is retried as page 1.
        loadService = LoadSir.getDefault().register(baseBinding?.smartRefreshLayout) { reqConversationType -> run {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        } }
    }

    private fun request() {
        val mGetTournamentReq: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(context)
        mGetTournamentReq["pageNum"] = pageNum
        mGetTournamentReq["pageSize"] = pageSize

        // Each call observes the LiveData returned for this request, bound to the view lifecycle.
        viewModel?.myComment(mGetTournamentReq)?.observe(viewLifecycleOwner) {
            showComments(it)
        }


    }

    fun showComments(commentPage: List<CommentListInfo>?) {
        // Results are dropped unless the adapter, the refresh layout and the status wrapper all
        // exist.
        if (adapter == null || baseBinding?.smartRefreshLayout == null||loadService==null) {
            return
        }
        baseBinding?.smartRefreshLayout?.q()
        // The load-more indicator is finished before the outcome is checked, so it never keeps
        // spinning whatever the result.
        adapter?.loadMoreModule?.loadMoreComplete()
        // A null list means the request failed. On page 1 the whole view shows the error or
        // no-network screen depending on connectivity; on later pages only the load-more footer is
        // marked failed and existing rows stay.
        if (commentPage == null) {
            loadEnded = true
            if (pageNum == 1) {
                if (NetworkUtils.isNetworkConnected()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            loadEnded = false
            // Page 1 replaces all rows through setList, so a refresh never duplicates data; an
            // empty first page shows the no-comments view instead.
            if (pageNum == 1) {
                if (commentPage.isEmpty()) {
                    LoadStatusHelper.showEmptyWithText(
                        loadService,
                        "暂无评论",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(commentPage)
                }
            } else {
                // Later pages append; an empty later page adds nothing, and the size check below
                // then ends loading.
                if (commentPage.isNotEmpty()) {
                    adapter?.addData(commentPage)
                }
            }
        }

        if (commentPage != null) {
            // A short page means no more data, for example 4 items against pageSize 10. The flag
            // passed to loadMoreEnd is true when fewer than 6 rows are shown in total, which in
            // this library hides the end footer for short lists.
            if (commentPage.size < pageSize) {
                if (adapter != null && adapter?.data != null && adapter?.data!!.size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }

            } else if (commentPage.size == pageSize) {
                // A full page keeps load-more open and starts the next request once scrolling
                // comes within 6 rows of the end.
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }

    }

    fun loadNextPage() {
        // After a failed response pageNum is left unchanged, so the next load-more asks for the
        // same page again; for example, a failed page 2 is requested as page 2.
        if (adapter != null && !loadEnded) {
            pageNum++
        }
        request()
    }

    fun reloadFirstPage() {
        pageNum = 1
        request()
    }
}

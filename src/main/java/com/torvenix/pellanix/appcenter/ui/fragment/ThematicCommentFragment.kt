/*
 * Shows a paged list of comments for one thematic item and lets the user open, reply to or report
 * a comment. After the view is created, initView registers for EventBus, reads the arguments,
 * builds the adapter, shows a loading placeholder and calls request. The view model returns a
 * LiveData, and its result is routed by page number. Page 1 either replaces the list or puts up an
 * error or empty placeholder; later pages append items, end the paging, or mark a failure. pageNum
 * and loadEnd are shared between request, loadMore and refresh, and a ReplySuccessEvent reloads
 * the list from page 1.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ThematicCommentFragmentBindingImpl
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import com.torvenix.pellanix.appcenter.ui.adapter.ThematicCommentAdapter
import com.torvenix.pellanix.appcenter.vm.thematic.ThematicCommentVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.loadmore.LoadMoreUtils
import app.util.getItemAt
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThematicCommentFragment : BaseVmFragment<ThematicCommentFragmentBindingImpl?>(),
    OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * Stores the arguments under the same keys that initView reads back.
         */
        fun newInstance(detailsId: Int, title: String?): ThematicCommentFragment {
            return ThematicCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("detailsId", detailsId)
                    putString("title", title)
                }
            }
        }
    }

    private var detailsId = 0

    private var title: String? = null

    /**
     * Set to true only by showLoadEnd, after a later page fails while the network is up. It makes
     * the next loadMore ask for the same page again instead of moving on.
     */
    private var loadEnd = false

    private var adapter: ThematicCommentAdapter? = null

    private var viewModel: ThematicCommentVM? = null

    /**
     * Pages start at 1, and refresh resets to 1.
     */
    private var pageNum = 1

    private val pageSize = 10

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.thematic_comment_fragment
    }

    fun initView() {
        /** 初始化EventBus */
        EventBus.getDefault().register(this)
        /** 读取传入的参数 */
        if (!com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(arguments)) {
            // If arguments exist but have no "detailsId" key, the id becomes -1 and is sent as
            // "id" in every request.
            detailsId = arguments?.getInt("detailsId", -1) ?: -1
            title = arguments?.getString("title")
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        baseBinding?.recyclerView?.layoutManager = linearLayoutManager
        /** 初始化adapter  */
        adapter = viewModel?.let { ThematicCommentAdapter(null, it, title ?: "") }
        // These ids must match the branches in onItemChildClick, because only registered child
        // views deliver child clicks.
        adapter?.addChildClickViewIds(
            R.id.comment_item_reply_img,
            R.id.tv_view_all_comments,
            R.id.comment_item_report
        )

        baseBinding?.recyclerView?.adapter = adapter
        // Both gestures of the refresh layout are turned off, so paging runs only through the
        // adapter's load-more module.
        baseBinding?.refreshLayout?.setEnableRefresh(false)
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        /** 设置提前加载 */
        adapter?.loadMoreModule?.preLoadNumber = 6
        /** 一条评论内容 */
        adapter?.setOnItemClickListener(this)
        /** 子控件点击监听 */
        adapter?.setOnItemChildClickListener(this)
        /** 加载更多监听 */
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadMore() }
        adapter?.loadMoreModule?.let { LoadMoreUtils.setup(it) }
        // 列表底部留出间距
        val frLp = baseBinding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
        frLp.setMargins(
            0,
            0,
            0,
            DimenUtils.getDimenPixelSize(R.dimen.dp_50)
        )
        baseBinding?.recyclerView?.layoutParams = frLp
        showLoadingView()
        request()
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        viewModel = getFragmentViewModel(ThematicCommentVM::class.java)
    }

    override fun onDestroyView() {
        // This unregister balances the register call in initView. initView runs again each time
        // the view is recreated, and EventBus refuses a second registration of the same
        // subscriber.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 回复评论后, 刷新数据
     */
    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        // After a reply, the list is reloaded from page 1 and replaced, so the new reply shows up.
        refresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentContent = adapter.getItemAt(view, position) as CommentListInfo
        if (!com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(commentContent)) {
            /** 跳转至根评论 */
            openCommentDetails(commentContent, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 处理请求到的数据
     */
    fun applyCommentData(
        isRefresh: Boolean,
        commentContentlist: MutableList<CommentListInfo>?
    ) {
        // A successful page clears any earlier failure, so the next loadMore moves on to the
        // following page.
        loadEnd = false
        baseBinding?.refreshLayout?.finishRefresh(true)
        adapter ?: return
        if (isRefresh) {
            // Page 1 replaces the whole list. A later page only appends when it has items, and an
            // empty later page changes nothing.
            adapter?.setNewInstance(commentContentlist)
        } else {
            if (commentContentlist != null && commentContentlist.isNotEmpty()) {
                adapter?.addData(commentContentlist)
            }
        }
        // Marks this load as finished so the module can fire again on the next scroll.
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * 刷新数据, 从第一页重新请求
     */
    fun refresh() {
        pageNum = 1
        request()
    }

    /* =============================================================================================
    *                                      *** 数据请求部分 ***
    ============================================================================================= */
    /**
     * 网络请求数据
     */
    fun request() {
        val map = PublicParamsUtils.getRequestParams(context)
        // The map is built fresh on each call. The observer checks map["pageNum"] as it was when
        // the request was sent, so a later change to the pageNum field does not alter how this
        // response is handled.
        map["sortType"] = "1"
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["id"] = detailsId.toString()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel?.specialComments(map)?.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                // For example, null on page 1 gives the error view. Null on page 3 gives the
                // network error view if offline, which clears the list through setEmptyView. If
                // the network is up, it gives a load failure footer instead.
                if ("1" == map["pageNum"]) {
                    //加载失败
                    showErrorView()
                } else {
                    //网络异常
                    if (!NetworkUtils.isNetworkConnected()) {
                        showNetErrorView()
                    } else {
                        showLoadEnd()
                    }
                }
            } else {
                if ("1" == map["pageNum"]) {
                    if (data.size > 0) {
                        applyCommentData(true, data.toMutableList())
                    } else {
                        showNoDataView()
                    }
                } else {
                    // An empty later page means there are no more comments, so the footer switches
                    // to its end state.
                    if (data.size <= 0) {
                        finishLoadMore()
                    } else {
                        applyCommentData(false, data.toMutableList())
                    }
                }
            }
        })
    }

    /**
     * 加载失败
     */
    fun showErrorView() {
        // Skips inflating when the activity is already destroyed.
        if (ImageLoader.isActivityDestroyed(activity)) {
            return
        }
        baseBinding?.recyclerView?.run {
            val layoutInflater = LayoutInflater.from(activity)
            // The parent is passed only for layout params, and the adapter attaches the view as
            // its empty view.
            val loadFailure = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                this.parent as ViewGroup, false
            )
            setEmptyView(loadFailure)
            loadFailure.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener(View.OnClickListener {
                    //加载失败 重新尝试
                    showLoadingView()
                    // Retrying shows the loading placeholder first, then asks for page 1 again.
                    refresh()
                })
        }
    }

    /**
     * 正在加载
     */
    fun showLoadingView() {
        baseBinding?.recyclerView?.run {
            val layoutInflater = LayoutInflater.from(activity)
            val loading = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                this.parent as ViewGroup, false
            )
            setEmptyView(loading)
        }
    }

    /**
     * 暂无评论
     */
    fun showNoDataView() {
        // Clears the failure flag so paging starts fresh on the next load.
        loadEnd = false
        if (ImageLoader.isActivityDestroyed(activity)) {
            return
        }
        baseBinding?.recyclerView?.run {
            val layoutInflater = LayoutInflater.from(activity)
            val noData = layoutInflater.inflate(
                R.layout.view_default_page_empty_comment,
                this.parent as ViewGroup, false
            )
            setEmptyView(noData)
        }
    }

    /**
     * Used only when a later page fails while offline. It replaces the whole list with a retry
     * placeholder.
     */
    private fun showNetErrorView() {
        if (ImageLoader.isActivityDestroyed(activity)) {
            return
        }
        baseBinding?.recyclerView?.run {
            val layoutInflater = LayoutInflater.from(activity)
            val netError = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                this.parent as ViewGroup, false
            )
            setEmptyView(netError)
            netError.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener(View.OnClickListener {
                    showLoadingView()
                    refresh()
                })
        }
    }

    /**
     * 清空列表并设置空布局
     */
    private fun setEmptyView(view: View) {
        // The data is cleared first because the adapter's empty view only shows when the list is
        // empty. Load more is then switched back on.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        if (adapter != null) {
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * The failure footer lets the user retry, and loadEnd keeps pageNum unchanged. For example,
     * page 2 fails, and the next loadMore asks for page 2 again.
     */
    fun showLoadEnd() {
        loadEnd = true
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // pageNum advances only when the last load did not fail.
        if (!loadEnd) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }

    fun finishLoadMore() {
        // Clears the failure flag and shows the end footer, after which the module stops asking
        // for more.
        loadEnd = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val temp = adapter.getItemAt(view, position) as CommentListInfo
        // The reply icon and the view-all-comments text both open the comment details screen.
        if (view.id == R.id.comment_item_reply_img || view.id == R.id.tv_view_all_comments) {
            //点击跟评论
            if (!com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(temp)) {
                openCommentDetails(temp, position)
            }
        } else if (view.id == R.id.comment_item_report) {
            // Banned users cannot report, and the tap is silently ignored.
            if (SystemUserCache.isBanned()) {
                return
            }
            //举报
            startActivity(
                Intent(activity, CommentReportActivity::class.java)
                    .putExtra("commentId", temp.id).putExtra("targetId", temp.userId)
            )
        }
    }

    /**
     * 跳转评论详情
     */
    private fun openCommentDetails(commentContent: CommentListInfo, position: Int) {
        // Builds the arguments for the details screen, including the list position of the tapped
        // comment.
        val bundle = Bundle()
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentContent.praise)
        bundle.putInt("whetherBiu", commentContent.whetherBiu)
        // rewardPoints is 0 when the comment has no reward or the reward has no amount.
        bundle.putInt(
            "rewardPoints",
            if (com.torvenix.pellanix.download.bean.ObjectUtils.isEmpty(commentContent.commentReward))
                0 else commentContent.commentReward?.amount ?: 0
        )

        bundle.putBoolean("isThematic", true)
        bundle.putString("title", title)
        // The details activity is started by its class name string, so renaming that class breaks
        // this call without any compile error.
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity",
            context
        )
    }


}

package com.torvenix.community.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadNoRefreshFragment
import com.torvenix.community.R
import com.torvenix.community.bean.PostReplyComment
import com.torvenix.community.databinding.FragmentSrclloRecyclerBinding
import com.torvenix.community.ui.activity.PostReplyDetailsActivity
import com.torvenix.community.ui.adapter.PostCommentAdapter
import com.torvenix.community.vm.PostCommentVM

/**
 * 帖子详情下的回帖列表：按最新或最早排序，点开一条进入回帖详情
 */
class PostCommentFragment : BasePageLoadNoRefreshFragment<PostReplyComment, FragmentSrclloRecyclerBinding>() {

    private val viewModel by viewModels<PostCommentVM>()

    override val recyclerViewId: Int
        get() = R.id.recycler_view

    override fun getLayoutId(): Int = R.layout.fragment_srcllo_recycler

    override fun getViewModel(): BasePageLoadViewModel<PostReplyComment> = viewModel

    override fun createAdapter(): BaseQuickAdapter<PostReplyComment, BaseViewHolder> = PostCommentAdapter()

    /**
     * 2 最新，3 最早；请求里为 1 与 2
     */
    fun setOrderType(orderType: Int) {
        viewModel.params["orderType"] = orderType - 1
        refresh()
    }

    override fun initView() {
        viewModel.params.putAll(PublicParamsUtils.buildRequestParams())
        viewModel.params["postId"] = arguments?.getString("id")?.toLongOrNull() ?: 0L
        viewModel.params["orderType"] = 1

        adapter?.addChildClickViewIds(R.id.commnet_zan_img)
        adapter?.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as PostReplyComment
            if (SystemUserCache.needLogin()) return@setOnItemChildClickListener
            val comment = data.postComment ?: return@setOnItemChildClickListener
            viewModel.postUpvote(comment.id.toLong(), 2) { result ->
                if (result.first == 1) {
                    // 点赞与取消点赞都以服务器的计数为准，这里只在本地改动后刷新这一行
                    if (data.upvoteFlag == 1) {
                        data.upvoteFlag = 0
                        comment.upvoteCount = (comment.upvoteCount - 1).coerceAtLeast(0)
                    } else {
                        data.upvoteFlag = 1
                        comment.upvoteCount = comment.upvoteCount + 1
                    }
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                } else {
                    ToastUtils.show(result.second)
                }
            }
        }
        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as PostReplyComment
            context?.let {
                PostReplyDetailsActivity.startActivity(it, data.postComment?.id.toString(), false, "${data.floorNum}楼回帖")
            }
        }
    }

    companion object {
        /**
         * bundle 里以字符串 "id" 传帖子 id
         */
        fun newInstance(bundle: Bundle) = PostCommentFragment().apply {
            arguments = bundle
        }
    }
}

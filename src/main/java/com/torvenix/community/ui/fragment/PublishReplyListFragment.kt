/*
 * Shows a paged list of a user's published comments and replies, and turns taps on list items into
 * navigation or local like toggles. The base page-load fragment drives loading through the view
 * model returned by createViewModel, and it displays rows through the adapter returned by
 * createAdapter. Each row holds either a comment (postCommentInfo) or a reply
 * (postCommentReplyInfo), so most handlers first pick which one to read. The view model's
 * shouldLoad flag, set from the arguments, decides whether an empty result shows the base empty
 * view or a separate one. Create the fragment through newInstance so that initView finds its
 * arguments.
 */
package com.torvenix.community.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.ext.addDivider
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.community.R
import com.torvenix.community.bean.PostReplyEntity
import com.torvenix.community.databinding.FragmentPublishReplyListBinding
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import com.torvenix.community.ui.activity.PostReplyDetailsActivity
import com.torvenix.community.ui.activity.ReplyReplyDetailsActivity
import com.torvenix.community.ui.activity.SectionDetailsActivity
import com.torvenix.community.ui.adapter.PublishReplyListAdapter
import com.torvenix.community.vm.PublishReplyListVM
import app.common.ActivityLauncher
import app.common.NetworkChecker
import app.common.ToastUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 发布的回复
 */
class PublishReplyListFragment : BasePageLoadFragment<PostReplyEntity, FragmentPublishReplyListBinding>(), OnItemChildClickListener,
    OnItemClickListener {

    /**
     * One instance serves as this fragment's data source and, through createViewModel, as the base
     * class's data source.
     */
    private val viewModel: PublishReplyListVM by viewModels()
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    override fun getRecyclerViewId(): Int = R.id.recycler_view
    /**
     * Built lazily on first access from baseActivity. createAdapter and every click handler read
     * this same instance, so positions from the listeners index into its data.
     */
    val replyAdapter: PublishReplyListAdapter by lazy {
        PublishReplyListAdapter(baseActivity)
    }

    override fun getLayoutId() = R.layout.fragment_publish_reply_list

    override fun initView() {
        // When arguments are null, the user id falls back to "0" and shouldLoad to true. If
        // arguments exist but lack the switch key, getBoolean returns false instead.
        viewModel.setUserId(arguments?.getString(ARGS_USER_ID) ?: "0")
        viewModel.shouldLoad = arguments?.getBoolean(ARGS_SWITCH) ?: true
        baseBinding?.recyclerView?.addDivider(
            Color.parseColor("#F3F4F5"),
            4.intToPx(),
            false
        )
    }

    override fun refresh() {
        super.refresh()
    }

    override fun createViewModel(): PublishReplyListVM = viewModel

    override fun createAdapter(): BaseQuickAdapter<PostReplyEntity, BaseViewHolder> {
        // Only the views listed here send clicks to onItemChildClick; any other tap on a row
        // reaches onItemClick.
        replyAdapter.addChildClickViewIds(
            R.id.comment_lose_layout,
            R.id.bottom_comment_lose_layout,
            R.id.linear_post,
            R.id.linear_plate,
            R.id.cl_game_info,
            R.id.cl_resources,
            R.id.tv_post_comment,
            R.id.tv_content,
            R.id.layout_post_praise
        )
        replyAdapter.setOnItemChildClickListener(this)
        replyAdapter.setOnItemClickListener(this)
        return replyAdapter
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter passes a position that does not count header rows, so it indexes
        // replyAdapter's data directly.
        val data = replyAdapter.getItem(position)
        when (view.id) {
            R.id.linear_plate -> {
                // The section and post launches use ids from the quoted post, with "0" when any
                // link in the chain is null.
                context?.let { context ->
                    SectionDetailsActivity.startActivity(
                        context,
                        data.postInfo?.post?.plateId?.toString() ?: "0"
                    )
                }
            }
            R.id.linear_post -> {
                context?.let { context ->
                    CommunityPostDetailsActivity.startActivity(
                        context,
                        data.postInfo?.post?.id?.toString() ?: "0",
                        false
                    )
                }
            }
            R.id.cl_game_info -> {
                // When neither the comment nor the reply carries regular app entries, the id comes
                // from the up-app lists and opens the up-resource screen. Otherwise the regular
                // app id opens the app detail screen. If no list yields an id, toString on null
                // puts the text "null" into the extra.
                if (data.postCommentInfo?.commentAppVos.isNullOrEmpty() && data.postCommentReplyInfo?.replyAppVos.isNullOrEmpty()
                ) {
                    val bundle = Bundle()
                    bundle.putString(
                        "appId",
                        (data.postCommentInfo?.commentUpAppVos?.firstOrNull()?.appId
                            ?: data.postCommentReplyInfo?.replyUpAppVos?.firstOrNull()?.appId).toString()
                    )
                    ActivityLauncher.start(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", context)
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "appId",
                        (data.postCommentInfo?.commentAppVos?.firstOrNull()?.appId
                            ?: data.postCommentReplyInfo?.replyAppVos?.firstOrNull()?.appId).toString()
                    )
                    ActivityLauncher.start(
                        bundle,
                        "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                        view.context
                    )
                }
            }
            R.id.cl_resources -> {
                context?.let { context ->
                    CommunityPostDetailsActivity.startActivity(
                        context,
                        (data.postCommentInfo?.commentPostQuotes?.firstOrNull()?.post?.id
                            ?: data.postCommentReplyInfo?.replyPostQuotes?.firstOrNull()?.post?.id).toString(),
                        false
                    )
                }
            }
            R.id.tv_post_comment -> {
                if (SystemUserCache.shouldIntercept()) return
                // A row counts as a comment when postCommentInfo.userInfoVo is present, and as a
                // reply otherwise. The approval check is made on the matching side, and TEMP_MODE
                // blocks the action.
                if (data.postCommentInfo?.userInfoVo != null) {
                    if (data.postCommentInfo?.postComment?.approveStatus == AppConstants.TEMP_MODE) return
                } else {
                    if (data.postCommentReplyInfo?.postCommentReply?.approveStatus == AppConstants.TEMP_MODE) return
                }
                //回复 OR 回复圈子或者帖子条目
                context?.let {
                    // Navigation depends on a positive comment id instead of userInfoVo. Rows with
                    // no comment id, or id 0, open reply details. The trailing true is passed only
                    // from this comment button.
                    if ((data.postCommentInfo?.postComment?.id ?: 0) > 0) {
                        PostReplyDetailsActivity.startActivity(
                            it,
                            data.postCommentInfo?.postComment?.id?.toString() ?: "0",
                            true
                        )
                    } else {
                        ReplyReplyDetailsActivity.startActivity(
                            it,
                            data.postCommentReplyInfo?.postCommentReply?.id?.toString() ?: "0",
                            true
                        )
                    }
                }
            }
            R.id.tv_content -> {
                context?.let {
                    // Tapping the text opens the same targets as the comment button, without the
                    // third argument.
                    if ((data.postCommentInfo?.postComment?.id ?: 0) > 0) {
                        PostReplyDetailsActivity.startActivity(
                            it,
                            data.postCommentInfo?.postComment?.id?.toString() ?: "0"
                        )
                    } else {
                        ReplyReplyDetailsActivity.startActivity(
                            it,
                            data.postCommentReplyInfo?.postCommentReply?.id?.toString() ?: "0"
                        )
                    }
                }
            }

            R.id.layout_post_praise -> {
                if (SystemUserCache.shouldIntercept()) return
                if (data.postCommentInfo?.userInfoVo != null) {
                    if (data.postCommentInfo?.postComment?.approveStatus == AppConstants.TEMP_MODE) return
                } else {
                    if (data.postCommentReplyInfo?.postCommentReply?.approveStatus == AppConstants.TEMP_MODE) return
                }
                // A missing flag counts as 0, which takes the not-yet-liked branch below.
                val upVoteFlag: Int = if (data.postCommentInfo?.userInfoVo != null) {
                    data.postCommentInfo?.upvoteFlag ?: 0
                } else {
                    data.postCommentReplyInfo?.upvoteFlag ?: 0
                }
                val count: Int
                // Adapter positions include header rows, so headerLayoutCount is added. The
                // non-null casts require each view to be bound at that position.
                val likeLayout = adapter.getViewByPosition(
                    position + adapter.headerLayoutCount,
                    R.id.comment_item_like_star_img
                ) as ShineButton
                val disLikeLayout = adapter.getViewByPosition(
                    position + adapter.headerLayoutCount,
                    R.id.comment_item_dislike_star_img
                ) as AppCompatImageView
                val showCount = adapter.getViewByPosition(
                    position + adapter.headerLayoutCount,
                    R.id.tv_post_praise
                ) as AppCompatTextView
                baseActivity?.let {
                    likeLayout.bindActivity(it)
                    likeLayout.isClickable = false
                }
                // The already-liked branch compares against AppConstants.PENDING_INDEX, while the
                // new flag further down compares against 0.
                if (upVoteFlag > AppConstants.PENDING_INDEX) {//点赞了
                    likeLayout.visibility = View.GONE
                    disLikeLayout.visibility = View.VISIBLE
                    if (data.postCommentInfo?.userInfoVo != null) {
                        // The count is removed one like at a time. For example, 5 becomes 4, and a
                        // missing count is treated as 1, giving 0.
                        count = (data.postCommentInfo?.postComment?.upvoteCount ?: 1) - 1
                    } else {
                        count =
                            (data.postCommentReplyInfo?.postCommentReply?.upvoteCount
                                ?: 1) - 1
                    }
                } else {//没有点赞
                    disLikeLayout.visibility = View.GONE
                    likeLayout.visibility = View.VISIBLE
                    // The animation plays first, and the liked drawable replaces the image 100 ms
                    // later.
                    likeLayout.playAnimation()
                    likeLayout.postDelayed({
                        likeLayout.setImageResource(R.drawable.ic_post_liked)
                    }, 100)
                    if (data.postCommentInfo?.userInfoVo != null) {
                        // Adds one, so 5 becomes 6. A missing count yields 0, not 1.
                        count =
                            data.postCommentInfo?.postComment?.upvoteCount?.plus(1) ?: 0
                    } else {
                        count =
                            data.postCommentReplyInfo?.postCommentReply?.upvoteCount?.plus(1)
                                ?: 0
                    }
                }
                if (data.postCommentInfo?.userInfoVo != null) {
                    // The new count and flag are written back into the item, so a rebind of the
                    // row matches what was just drawn.
                    data.postCommentInfo?.postComment?.upvoteCount = count
                } else {
                    data.postCommentReplyInfo?.postCommentReply?.upvoteCount = count
                }
                //动态给图片设置开关
                val likeFlag = if (upVoteFlag > 0) 0 else 1
                if (data.postCommentInfo?.userInfoVo != null) {
                    data.postCommentInfo?.upvoteFlag = likeFlag
                } else {
                    data.postCommentReplyInfo?.upvoteFlag = likeFlag
                }
                // A count of zero or less shows the post_praise text instead of a number.
                if (count > 0) {
                    showCount.text = count.toString()
                } else {
                    showCount.text = getString(R.string.post_praise)
                }
                if (data.postCommentInfo?.userInfoVo != null) {
                    // The request is sent after the UI update, with id 0 when it is missing. The
                    // second argument tells comments (AppConstants.MIN_VERSION) apart from replies
                    // (AppConstants.MAX_RETRIES).
                    viewModel.upvote(
                        data.postCommentInfo?.postComment?.id ?: 0, AppConstants.MIN_VERSION
                    )
                } else {
                    viewModel.upvote(
                        data.postCommentReplyInfo?.postCommentReply?.id ?: 0, AppConstants.MAX_RETRIES
                    )
                }
            }
            R.id.comment_lose_layout, R.id.bottom_comment_lose_layout -> {
                ToastUtils.show("该资源已不存在")
            }
            else -> {}
        }
    }

    override fun showNoDataView() {
        // When loading is enabled, the base empty view is used. The other path shows a separate
        // empty layout.
        if (viewModel.shouldLoad) {
            super.showNoDataView()
        } else {
            baseBinding?.refreshLayout?.Q(true)
            // Stops early when NetworkChecker.isInvalid reports the activity's network, or when
            // the refresh layout is gone. In either case the list is left unchanged.
            if (NetworkChecker.isInvalid(activity)) return
            if (baseBinding?.refreshLayout == null) return
            // Inflated against the RecyclerView's parent for layout params, without attaching. The
            // cast requires that parent to exist.
            val view = LayoutInflater.from(activity).inflate(
                R.layout.view_default_publish_no_data,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
            // The data is cleared and the adapter notified before the empty view is set, so the
            // empty view is what appears. loadMoreEnd(true) then ends paging with its footer
            // hidden.
            replyAdapter.data.clear()
            replyAdapter.notifyDataSetChanged()
            replyAdapter.setEmptyView(view)
            replyAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val data = replyAdapter.getItem(position)
        context?.let {
            // Uses the same comment-or-reply rule as the text tap: a positive comment id opens
            // comment details, otherwise reply details open.
            if ((data.postCommentInfo?.postComment?.id ?: 0) > 0) {
                PostReplyDetailsActivity.startActivity(
                    it,
                    data.postCommentInfo?.postComment?.id?.toString() ?: "0"
                )
            } else {
                ReplyReplyDetailsActivity.startActivity(
                    it,
                    data.postCommentReplyInfo?.postCommentReply?.id?.toString() ?: "0"
                )
            }
        }
    }

    companion object {
        private const val ARGS_SWITCH = "publishReplyPrivacySwitch"
        private const val ARGS_USER_ID = "userId"

        /**
         * uid and switch are stored under the keys that initView reads back into the view model.
         */
        fun newInstance(uid: String, switch: Boolean): PublishReplyListFragment =
            PublishReplyListFragment().withArgs {
                putString(ARGS_USER_ID, uid)
                putBoolean(ARGS_SWITCH, switch)
            }
    }
}

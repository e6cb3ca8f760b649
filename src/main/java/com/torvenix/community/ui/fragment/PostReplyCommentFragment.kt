/*
 * Shows the paged list of replies under one post comment and routes every tap on a reply row to
 * the matching action. The comment id comes from the "id" argument set through newInstance.
 * initView puts it, the public request params and a sort order into the shared view model params,
 * which the base class uses when loading pages. Taps on registered child views are sent through
 * one throttled listener, keyed by view id, to reply, profile, report, upvote, level page, app and
 * quoted-post screens. A long press copies the reply text, and a tap on the row opens the reply
 * details screen.
 */
package com.torvenix.community.ui.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadNoRefreshFragment
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.community.R
import com.torvenix.community.bean.PostReplyReplyComment
import com.torvenix.community.databinding.FragmentSrclloRecyclerBinding
import com.torvenix.community.dialog.ReplyTextDialog
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import com.torvenix.community.ui.activity.PostReportActivity
import com.torvenix.community.ui.activity.ReplyReplyDetailsActivity
import com.torvenix.community.ui.adapter.PostReplyCommentAdapter
import com.torvenix.community.vm.PostReplyCommentVM
import com.torvenix.community.widget.ActionTipPopup
import app.common.ActivityLauncher
import app.common.DelayedRunner
import app.common.EventTracker
import app.common.PublicParamsUtils
import common.showToast
import common.toast
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.toLongOrDefault
import app.community.jsbridge.PostVerifyChecker
import app.community.jsbridge.ThrottledItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * 回复评论
 */
class PostReplyCommentFragment : BasePageLoadNoRefreshFragment<PostReplyReplyComment, FragmentSrclloRecyclerBinding>() {

    /**
     * Created lazily and scoped to this fragment, so the params written in initView and
     * setOrderType go to the same instance that loads the pages.
     */
    private val replyCommentViewModel by viewModels<PostReplyCommentVM>()
    override fun getViewModel(): PostReplyCommentVM = replyCommentViewModel
    override fun getLayoutId(): Int = R.layout.fragment_srcllo_recycler

    /**
     * Tells the base class which view in the layout from getLayoutId holds the list.
     */
    override val recyclerViewId: Int
        get() = R.id.recycler_view

    /**
     * Stays 0 when the "id" argument is missing, empty or not a number, and that 0 is what gets
     * sent as postCommentId.
     */
    var commentId = 0L
    /**
     * Converts a one-based choice to the value the request expects and reloads the list; for
     * example, setOrderType(2) sends orderType 1, the same value initView sets at start.
     */
    fun setOrderType(orderType: Int) {
        replyCommentViewModel.params.put("orderType", orderType - 1)
        refresh()
    }

    /**
     * Does nothing for null or empty text; on success or failure it shows a toast through
     * DelayedRunner rather than showing it straight away.
     */
    private fun copyToClipboard(remarkname: String, context: Context) {
        if (!TextUtils.isEmpty(remarkname)) {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", remarkname)
                clipboard.setPrimaryClip(clip)
                DelayedRunner.execute {
                    context.showToast("复制成功")
                }

            } catch (e: Exception) {
                DelayedRunner.execute {
                    context.showToast("复制失败")
                }
            }
        }
    }
    override fun createAdapter(): PostReplyCommentAdapter {
        return PostReplyCommentAdapter()
    }

    fun reloadData() {
        refresh()
    }

    override fun initView() {
        // One unit converted to pixels by intToPx and given to the base class as the list's top
        // spacing.
        topMargin = intToPx(1)

        // The id arrives as a string in the arguments bundle from newInstance and is parsed here;
        // text that is not a number falls back to 0.
        val id = arguments?.getString("id")
        if (!id.isNullOrEmpty()) {
            commentId = id.toLongOrDefault(0L)
        }

        emptyText = "快来给Ta回复吧"
        // The public params are added before the keys below, so postCommentId and orderType
        // replace any key with the same name.
        replyCommentViewModel.params.putAll(PublicParamsUtils.buildRequestParams())
        replyCommentViewModel.params.put("postCommentId", commentId)
        replyCommentViewModel.params.put("orderType", 1)



        // Child clicks reach the listener below only for the view ids registered here.
        adapter?.addChildClickViewIds(
            R.id.commnet_comment_layout,
            R.id.comment_icon,
            R.id.comment_user_layout,
            R.id.commnet_post_report,
            R.id.commnet_zan_layout,
            R.id.comment_app_layout,
            R.id.comment_app_post,
            R.id.comment_user_grow_up
        )

        // The throttled wrapper spaces out repeated taps, so a double tap does not open two
        // screens or send two upvote requests.
        adapter?.setOnItemChildClickListener(ThrottledItemClickListener({ adapter, view, position ->
            val data = adapter.getItem(position) as PostReplyReplyComment



            when (view.id) {
                R.id.commnet_comment_layout -> {

                    // If isLoginRequired returns true, the handler stops here, and the same check
                    // guards the report and upvote branches.
                    if (SystemUserCache.isLoginRequired()) {
                        return@ThrottledItemClickListener
                    }

                    // Only replies whose approveStatus equals SUCCESS_CODE can be replied to or
                    // upvoted; any other status, including a null reply, returns early.
                    if (data.postCommentReply?.approveStatus != AppConstants.SUCCESS_CODE) {
                        return@ThrottledItemClickListener
                    }

                    // The dialog opens only when the permission check reports code 0; any other
                    // code leaves the screen unchanged.
                    context?.let { context ->
                        PostVerifyChecker.checkPostPermission(context) { code ->
                            if (code == 0) {
                                // The builder is used only to prepare popupInfo (move up with the
                                // keyboard, no drag, 16dp corners), which is then copied onto the
                                // dialog before show.
                                val builder = XPopup.Builder(context)
                                builder.popupInfo.isMoveUpToKeyboard = true
                                builder.popupInfo.enableDrag = false
                                builder.popupInfo.borderRadius = XPopupUtils.dp2px(context, 16f).toFloat()
                                // Missing ids fall back to 0 and a missing nick name falls back to
                                // "". The quoted content is passed through Jsoup with an empty
                                // whitelist, so every HTML tag is removed and only text reaches
                                // the dialog.
                                ReplyTextDialog(
                                    context,
                                    data.postCommentReply?.plateId ?: 0,
                                    data.postCommentReply?.postId ?: 0,
                                    2,
                                    data.postCommentReply?.postCommentId ?: 0,
                                    data.userInfoVo?.userId ?: 0,
                                    data.userInfoVo?.nickName ?: "",
                                    Jsoup.clean(data.postCommentReply?.content ?: "", Whitelist.none())
                                ).let {
                                    it.popupInfo = builder.popupInfo
                                    it.show()
                                }
                            }
                        }
                    }
                }

                R.id.comment_user_grow_up -> {
                    context?.let { context ->
                        EventTracker.onEventWithValue(
                            context = context,
                            eventId = "浏览他人用户等级",
                            label = data.userInfoVo?.nickName
                        )
                        val bundle = Bundle()
                        // The template gets the user id and a boolean that is true only when this
                        // reply's author is the signed-in user, so the web page can tell a self
                        // view from a view of someone else.
                        val json = AppConstants.USER_DEVELOP.format(
                            data.userInfoVo?.userId,
                            data.userInfoVo?.userId == SystemUserCache.getCurrentUser()?.userId
                        )
                        bundle.putString("url", json)
                        // The web view activity is started by class name through ActivityLauncher,
                        // with the formatted text passed as the "url" extra.
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                            context
                        )

                    }

                }

                R.id.comment_icon, R.id.comment_user_layout -> {
                    context?.let { context ->
                        data.userInfoVo?.let {
                            CommunityPersonalCenterActivity.startActivity(context, it.userId.toString())

                        }
                    }

                }

                R.id.commnet_post_report -> {

                    if (SystemUserCache.isLoginRequired()) {
                        return@ThrottledItemClickListener
                    }

                    context?.let { context ->
                        data.userInfoVo?.let {
                            // The report uses the reply id as postId and maxRetries as the report
                            // type; nothing happens when the reply has no author info.
                            PostReportActivity.startActivity(
                                context = context,
                                userId = it.userId.toString(),
                                postId = data.postCommentReply?.id.toString(),
                                reportType = AppConstants.maxRetries
                            )
                        }
                    }
                }

                R.id.commnet_zan_layout -> {

                    if (SystemUserCache.isLoginRequired()) {
                        return@ThrottledItemClickListener
                    }

                    if (data.postCommentReply?.approveStatus != AppConstants.SUCCESS_CODE) {
                        return@ThrottledItemClickListener
                    }


                    // Both branches send the same upvote request, and a result whose first value
                    // is 1 redraws the row with a payload of true. The branch where upvoteFlag is
                    // not 1 first shows the upvoted icon popup over the tapped view and also shows
                    // the returned message on success.
                    context?.let { ctx->
                        if (data.upvoteFlag == 1) {
                            replyCommentViewModel.postUpvote(
                                (data.postCommentReply?.id ?: 0).toLong(),
                                AppConstants.maxRetries
                            ) { entity ->
                                if (entity.first == 1) {
                                    adapter.notifyItemChanged(position, true)
                                } else {
                                    (ctx as Activity).runOnUiThread {
                                        entity.second.toast()
                                    }
                                }
                            }
                        } else {
                            val popup = ActionTipPopup(ctx)
                            popup.setIcon(R.drawable.icon_post_details_zaned)
                            popup.showAt(view)
                            replyCommentViewModel.postUpvote(
                                (data.postCommentReply?.id ?: 0).toLong(),
                                AppConstants.maxRetries
                            ) { entity ->
                                if (entity.first == 1) {
                                    (ctx as Activity).runOnUiThread {
                                        adapter.notifyItemChanged(position, true)
                                        entity.second.toast()

                                    }
                                } else {
                                    (ctx as Activity).runOnUiThread {
                                        entity.second.toast()
                                    }
                                }
                            }
                        }
                    }
                }

                R.id.comment_app_layout -> {
                    // The first linked app takes priority; the uploaded-resource list is checked
                    // only when the app list is null or empty, and a row with neither does
                    // nothing.
                    if (!data.replyAppVos.isNullOrEmpty()) {
                        val appVos = data.replyAppVos!![0]
                        val bundle = Bundle()
                        bundle.putString("appId", appVos.appId.toString())
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                            context
                        )

                    } else if (!data.replyUpAppVos.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("appId", data.replyUpAppVos!![0].appId.toString())
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",
                            context
                        )
                    }
                }

                R.id.comment_app_post -> {
                    // Only the first quoted post is opened, using its id as the "id" extra.
                    if (!data.replyPostQuotes.isNullOrEmpty()) {

                        val record = data.replyPostQuotes!![0]
                        Intent(this@PostReplyCommentFragment.context, CommunityPostDetailsActivity::class.java)
                            .apply {
                                putExtra("id", record.post?.id.toString())
                            }.also { this@PostReplyCommentFragment.context?.startActivity(it) }
                    }
                }
            }
        }))

        // Long presses are handled only for the reply text view; the listener returns true to mark
        // the press as consumed.
        adapter?.addChildLongClickViewIds(R.id.comment_content)
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->

            val data = adapter.getItem(position) as PostReplyReplyComment
            when (view.id) {
                R.id.comment_content -> {
                    context?.let {
                        // The copied text is the HTML-stripped form of the reply, so the clipboard
                        // never receives markup.
                        copyToClipboard(Jsoup.clean(data.postCommentReply?.content ?: "", Whitelist.none()), it)
                    }
                }
            }
            true
        }


        // A tap on the row outside the registered child views opens the detail screen for this
        // reply's id.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as PostReplyReplyComment
            context?.let { context ->
                ReplyReplyDetailsActivity.startActivity(context, data.postCommentReply?.id.toString())
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Callers must put the comment id as a string under "id" in the bundle, because initView
         * reads it from there.
         */
        fun newInstance(bundle: Bundle) = PostReplyCommentFragment().apply {
            arguments = bundle
        }
    }

}

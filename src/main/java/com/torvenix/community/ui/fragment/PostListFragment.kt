/*
 * Shows a paged, refreshable list of community posts. A header above the list holds pinned posts
 * and a sort toggle, and one shared video player autoplays inside a chosen row. Arguments from
 * newInstance are copied into PostListVM in lazyInit. The view model's LiveData then drive five
 * things: the header, the share sheet, row removal after a plate change, the section list for the
 * edit popup and the adapter's moderator flag. Row taps either open other screens or flip like
 * counts on screen before calling the view model. Scroll-idle, refresh and resume events call
 * startPlay, which moves the single BmVideoView into the target row, while a three-second
 * CountDownTimer and PlayReportEvent report currentPostId to the view model.
 */
package com.torvenix.community.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.ext.scrollUp
import com.torvenix.pellanix.basecommons.utils.setPostTypeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.community.R
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.bean.PostShareEntity
import com.torvenix.community.bean.PostVideosEntity
import com.torvenix.community.bean.SectionInfoEntity
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.databinding.FragmentPostListBinding
import com.torvenix.community.databinding.ItemRecommendPostHeadBinding
import com.torvenix.community.dialog.PostEditPopup
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import com.torvenix.community.ui.activity.PostReplyDetailsActivity
import com.torvenix.community.ui.activity.PostReportActivity
import com.torvenix.community.ui.activity.SectionDetailsActivity
import com.torvenix.community.ui.adapter.PostListAdapter
import com.torvenix.community.vm.PostListVM
import com.torvenix.community.widget.ActionTipPopup
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.event.PlayReportEvent
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.ActivityLauncher
import app.common.ToastUtils
import app.common2.ComponentIndex
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.video.PlayerSettings
import app.video.ViewDetacher
import app.controller.GameVideoController as VideoController
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent as TitleComponent
import app.component.VolumeComponent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import text.util.HtmlUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import java.text.DecimalFormat

/**
 * The fragment is its own item click, item child click and share-result listener, so every row tap
 * and every share callback lands in the methods below.
 */
class PostListFragment : BasePageLoadFragment<PostListEntity, FragmentPostListBinding>(),
    OnItemChildClickListener, UMShareListener, OnItemClickListener {

    companion object {
        const val MODE_NONE = 0
        const val MODE_SHARE = 1
        const val MODE_COMMENT = 2
        const val MODE_PRAISE = 3
        const val MODE_EDIT = 4

        /**
         * type：类型
         * plateId：版块id
         * keyWord：关键词
         * source：来源
         */
        fun newInstance(
            type: Int,
            plateId: Int = 0,
            keyWord: String? = null,
            source: Int = 0
        ): PostListFragment {
            // These keys must match the ones lazyInit reads back. A null keyWord is stored as is
            // and turned into an empty string in lazyInit.
            return PostListFragment().withArgs {
                putInt("plateId", plateId)
                putInt("type", type)
                putString("keyWord", keyWord)
                putInt("source", source)
            }
        }
    }

    /**
     * 排序
     * 0 - 恢复期
     * 1 - 发帖期
     */
    var sortType = 0

    /**
     * Adapter position with header rows included. It is set by the edit tap and read later by the
     * refreshSignal observer to remove that row, so only the most recent edit target is
     * remembered.
     */
    private var clickedPosition = 0
    /**
     * Id of the post whose video startPlay last began. It is reset to 0 each time the scroll timer
     * restarts, so the timer reports only a video started after that reset.
     */
    private var currentPostId = 0
    /**
     * Kept from the share tap until the asynchronous postShare result and the share callbacks
     * arrive, because neither carries the row.
     */
    private var sharePostId = 0
    private var shareUserName: String? = null

    /**
     * Replaced on every header rebuild; bindTopPosts and the sort toggle always act on the latest
     * binding.
     */
    private var headBinding: ItemRecommendPostHeadBinding? = null

    /**
     * A single player instance is moved between rows. The title and volume components are kept so
     * startPlay can update them for each video.
     */
    private var videoView: BmVideoView? = null
    private var videoController: VideoController? = null
    private var controlTitleView: TitleComponent? = null
    private var controlOrientationView: VolumeComponent? = null

    /**
     * Lazy so that createAdapter and every other method here share the same adapter instance.
     */
    private val postListAdapter: PostListAdapter by lazy {
        PostListAdapter()
    }

    /**
     * 版块列表
     */
    private val sectionList = mutableListOf<SectionInfoEntity>()

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_list
    }

    /**
     * Only taps on the registered ids go to onItemChildClick; taps elsewhere on a row go to
     * onItemClick.
     */
    override fun createAdapter(): BaseQuickAdapter<PostListEntity, BaseViewHolder> {
        return postListAdapter.apply {
            addChildClickViewIds(
                R.id.iv_user_icon,//用户头像
                R.id.tv_user_name,//用户名称
                R.id.iv_user_vip_level,//用户VIP
                R.id.iv_user_medal,//用户勋章
                R.id.tv_report,//举报
                R.id.cl_game_info,//应用区详情
                R.id.tv_post_share,//分享
                R.id.tv_post_comment,//评论
                R.id.tv_praise_reply_god,//神评论点赞
                R.id.cl_reply_from_god,//神评论
                R.id.layout_post_praise,//点赞
                R.id.cl_resources,//资源区详情
                R.id.iv_post_edit,//帖子编辑
                R.id.prepare_view,//视频播放
                R.id.tv_user_growth_level //用户等级
            )
            setOnItemChildClickListener(this@PostListFragment)
            setOnItemClickListener(this@PostListFragment)
        }
    }

    private val viewModelLazy by viewModels<PostListVM>()
    override fun createViewModel(): PostListVM {
        return viewModelLazy
    }

    /**
     * Jsoup.clean with Whitelist.none() strips all markup and keeps only the text, and this method
     * uses it to pick the share title and description.
     */
    private fun shareWebPost(shareEntity: PostShareEntity) {
        try {
            val web = UMWeb(shareEntity.jumpUrl ?: "")
            // Example: title "<p></p>" and empty content both clean to empty text, so the poster's
            // name becomes the title with a fixed description.
            if (TextUtils.isEmpty(Jsoup.clean(shareEntity.title, Whitelist.none()))
                && TextUtils.isEmpty(Jsoup.clean(shareEntity.content, Whitelist.none()))
            ) {
                web.title = shareUserName
                web.description = "分享帖子"
            } else {
                // This test uses the raw title, so any non-empty title is used unchanged; only an
                // empty title falls back to the stripped content.
                if (TextUtils.isEmpty(shareEntity.title)) {
                    web.title = Jsoup.clean(shareEntity.content, Whitelist.none())
                } else {
                    web.title = shareEntity.title
                }
                web.description = Jsoup.clean(shareEntity.content, Whitelist.none())
            }
            // setCallback(this) routes the share outcome to onStart, onResult, onError and
            // onCancel below. Any exception while building or opening the sheet is caught and
            // shown as a toast.
            web.setThumb(UMImage(context, shareEntity.icon))
            ShareAction(activity)
                .withMedia(web)
                .setDisplayList(
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA
                )
                .setCallback(this)
                .open()
        } catch (e: Exception) {
            Log.i("Sample.Dev", "分享失败~")
            ToastUtils.show("分享失败")
        }
    }

    /**
     * position is the index into the adapter's data. View lookups by position add
     * headerLayoutCount, because the adapter counts the header rows first.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val b = postListAdapter.getItem(position)

        when (view.id) {
            R.id.iv_user_icon, R.id.tv_user_name,
            R.id.iv_user_vip_level, R.id.iv_user_medal -> {
                context?.let {
                    CommunityPersonalCenterActivity.LAUNCHER.startActivity(
                        it,
                        b.userInfoVo?.userId.toString()
                    )
                }
            }
            R.id.tv_report -> {
                context?.let {
                    PostReportActivity.startActivity(
                        it, b.userInfoVo?.userId.toString(),
                        b.post?.id.toString(), AppConstants.currentMode
                    )
                }
            }
            R.id.cl_game_info -> {
                // With no postAppVos, the resource page opens for the first postUpAppVos entry;
                // otherwise the app detail page opens for the first postAppVos entry. Both target
                // activities are started by class-name string.
                if (b.postAppVos.isNullOrEmpty()) {
                    ActivityLauncher.startActivityWithBundle(
                        Bundle().apply {
                            putString("appId", b.postUpAppVos?.firstOrNull()?.appId.toString())
                        },
                        "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", context
                    )
                } else {
                    ActivityLauncher.startActivityWithBundle(
                        Bundle().apply {
                            putString("appId", b.postAppVos?.firstOrNull()?.appId.toString())
                        },
                        "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", view.context
                    )
                }
            }

            R.id.tv_post_share -> {
                // Sharing goes ahead only when isLoggedIn() returns false and approveStatus equals
                // AppConstants.minVersion. The progress dialog stays up until the postShare
                // observer dismisses it.
                if (SystemUserCache.isLoggedIn() || b.post?.approveStatus != AppConstants.minVersion) return
                showProgressDialog(getString(R.string.loading))
                sharePostId = b.post?.id ?: 0
                // The nickname is preferred, and a null or empty nickname falls back to userName.
                // shareWebPost uses this as the title when the post has no text.
                shareUserName = if (TextUtils.isEmpty(b.userInfoVo?.nickName)) {
                    b.userInfoVo?.userName
                } else {
                    b.userInfoVo?.nickName
                }
                createViewModel().sharePost(b.post?.id?:0)
            }

            R.id.tv_post_comment -> {
                if (SystemUserCache.isLoggedIn() || b.post?.approveStatus != AppConstants.minVersion) return
                context?.let {
                    CommunityPostDetailsActivity.PostDetailsLauncher
                        .startActivity(it, b.post?.id.toString(), true)
                }
            }

            R.id.tv_praise_reply_god -> {
                if (SystemUserCache.isLoggedIn()) return
                // getViewByPosition needs the adapter position. Example: one header row and data
                // position 2 give adapter position 3.
                val commentTextView =
                    adapter.getViewByPosition(
                        adapter.headerLayoutCount + position,
                        R.id.tv_praise_reply_god
                    ) as AppCompatTextView

                // The god comment's like state is flipped on screen first. The tip popup appears
                // only when the comment goes from not liked to liked.
                val upvoteFlag = b.godComment?.upvoteFlag ?: 0
                if (upvoteFlag == 0) {
                    val actionTipPopup = ActionTipPopup(context)
                    actionTipPopup.setIcon(R.drawable.ic_post_liked_small)
                    actionTipPopup.showAt(commentTextView)
                }

                commentTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (upvoteFlag > 0) {
                        R.drawable.ic_post_praise_small
                    } else {
                        R.drawable.ic_post_liked_small
                    },
                    0,
                    0
                )

                // Example: upvoteCount 5 with flag 0 becomes 6 with flag 1, and 5 with flag 1
                // becomes 4 with flag 0. A missing postComment yields 0, so the label shows the
                // post_praise text.
                val num = if (upvoteFlag > 0) {
                    b.godComment?.postComment?.upvoteCount?.minus(1) ?: 0
                } else {
                    b.godComment?.postComment?.upvoteCount?.plus(1) ?: 0
                }
                b.godComment?.postComment?.upvoteCount = num
                b.godComment?.upvoteFlag = if (upvoteFlag > 0){
                    0
                }else{
                    1
                }
                if (num > 0) {
                    commentTextView.text = num.toString()
                } else {
                    commentTextView.text = getString(R.string.post_praise)
                }

                // The request is sent after the local change, and its result is not used here.
                createViewModel().upvotePost(b.godComment?.postComment?.id?:0, AppConstants.minVersion)
            }

            R.id.cl_reply_from_god -> {
                context?.let {
                    PostReplyDetailsActivity.Launcher
                        .startActivity(
                            it,
                            b.godComment?.postComment?.id?.toString() ?: "0",
                            true
                        )
                }
            }

            R.id.layout_post_praise -> {
                if (SystemUserCache.isLoggedIn() || b.post?.approveStatus != AppConstants.minVersion) return
                // All three views come from the same row, found through the header-offset adapter
                // position.
                val likeImg =
                    adapter.getViewByPosition(
                        adapter.headerLayoutCount + position,
                        R.id.comment_item_like_star_img
                    ) as ShineButton
                val disLikeImg =
                    adapter.getViewByPosition(
                        adapter.headerLayoutCount + position,
                        R.id.comment_item_dislike_star_img
                    ) as AppCompatImageView
                val starTextView =
                    adapter.getViewByPosition(
                        adapter.headerLayoutCount + position,
                        R.id.tv_post_praise
                    ) as AppCompatTextView
                // The like button is bound to the hosting activity and made non-clickable, which
                // leaves the tap to layout_post_praise.
                baseActivity?.let {
                    likeImg.bindActivity(it)
                    likeImg.isClickable = false
                }

                // Unliking shows the dislike image and lowers the count. Liking plays the shine
                // animation, swaps in the liked drawable 100 ms later and raises the count.
                // Example: 0 likes becomes 1, shown as "1"; 1 like unliked becomes 0, shown as the
                // post_praise text.
                val num = if (b.upvoteFlag > 0) {
                    likeImg.visibility = View.GONE
                    disLikeImg.visibility = View.VISIBLE
                    b.post?.postCount?.upvoteCount?.minus(1) ?: 0
                } else {
                    disLikeImg.visibility = View.GONE
                    likeImg.visibility = View.VISIBLE
                    likeImg.playShineAnimation()
                    likeImg.postDelayed({
                        likeImg.setImageResource(R.drawable.ic_post_liked)
                    }, 100)
                    b.post?.postCount?.upvoteCount?.plus(1) ?: 0
                }
                b.post?.postCount?.upvoteCount = num
                b.upvoteFlag = if (b.upvoteFlag > 0){
                    0
                }else{
                    1
                }
                if (num > 0) {
                    starTextView.text = num.toString()
                } else {
                    starTextView.text = getString(R.string.post_praise)
                }

                // The post like call passes AppConstants.currentMode, while the god-comment like
                // above passes AppConstants.minVersion.
                createViewModel().upvotePost(
                    b.post?.id ?: 0,
                    AppConstants.currentMode )
            }

            R.id.cl_resources -> {
                context?.let {
                    CommunityPostDetailsActivity.PostDetailsLauncher
                        .startActivity(it, b.postQuotes?.firstOrNull()?.post?.id.toString(), false)
                }
            }

            R.id.iv_post_edit -> {
                if (SystemUserCache.isLoggedIn()) return
                // The position must be stored before the popup opens, because the popup's callback
                // runs later and the eventual refreshSignal removes the row at this position.
                clickedPosition = adapter.headerLayoutCount + position
                context?.let {
                    XPopup.Builder(it)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .isThreeDrag(true)
                        .asCustom(
                            PostEditPopup(
                                it,
                                createViewModel().plateId,
                                b.post?.type ?: 0,
                                sectionList
                            ) { plateId, type ->
                                val param = PublicParamsUtils.buildParamsAny(context)
                                // The popup callback sends the chosen plateId and type with this
                                // post's id; a successful change arrives through refreshSignal.
                                param["postId"] = b.post?.id ?: 0
                                param["plateId"] = plateId
                                param["type"] = type
                                createViewModel().changePlate(param)
                            }
                        )
                        .show()
                }
            }
            R.id.prepare_view -> {
                //开始播放视频
                BmVideoView.playOnMobileAllowed = true
                startPlay(position)
            }

            R.id.tv_user_growth_level -> {
                //浏览他人页面
                ActivityLauncher.startActivityWithBundle(
                    Bundle().apply {
                        // The USER_DEVELOP format string is filled with the viewed user's id and a
                        // boolean telling whether that user is the current one.
                        putString(
                            "url",
                            String.format(
                                AppConstants.USER_DEVELOP,
                                b.userInfoVo?.userId,
                                b.userInfoVo?.userId == SystemUserCache.getCurrentUser()?.userId
                            )
                        )
                    },
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",getContext()
                )

                EventTracker.trackEvent(
                    context,
                    "浏览他人用户等级",
                    if (TextUtils.isEmpty(b.userInfoVo?.nickName)) b.userInfoVo?.userName else b.userInfoVo?.nickName
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTopPost(itemContainer: ViewGroup, b: PostListEntity) {
        // Fills one pinned-post slot in the header: type badge, title, comment count and icon,
        // plus a tap target that opens the post.
        val postTypeTextView = itemContainer.findViewById<AppCompatTextView>(R.id.tv_post_type_two)
        val postTitleTextView =
            itemContainer.findViewById<AppCompatTextView>(R.id.tv_post_title_two)
        val replyCountTextView = itemContainer.findViewById<AppCompatTextView>(R.id.tv_comment_number_two)
        val commentIcon = itemContainer.findViewById<AppCompatImageView>(R.id.iv_comment_icon_two)

        postTypeTextView.setPostTypeStyle(b.post?.type ?: 0, true)

        bindPostTitle(postTitleTextView, b)

        val replyCount = b.post?.postCount?.commentCount ?: 0
        // Counts from 10000 are shown in tens of thousands with one decimal. Example: 12345 gives
        // 1.2345, formatted as "1.2w"; 9999 is shown as "9999".
        if (replyCount >= 10000) {
            val format = DecimalFormat("0.0")
            val w = replyCount * 1.0 / 10000
            replyCountTextView.text = format.format(w) + "w"
        } else {
            replyCountTextView.text = (b.post?.postCount?.commentCount).toString()
        }
        val num = b.post?.postCount?.commentCount ?: 0
        // The icon is orange for one or more comments and grey for zero or a missing count.
        if (num > 0) {
            commentIcon.setImageResource(R.drawable.ic_comment_orange)
        } else {
            commentIcon.setImageResource(R.drawable.ic_comment_grey)
        }

        itemContainer.setThrottledClickListener {
            context?.let {
                CommunityPostDetailsActivity.PostDetailsLauncher
                    .startActivity(it, b.post?.id.toString(), false)
            }
        }
    }

    fun buildHeaderView(topPostList: List<PostListEntity>?): View {
        // The header is inflated with the RecyclerView's parent for layout params but not
        // attached; setHeaderView in the postList observer attaches it.
        val rootView = layoutInflater.inflate(
            R.layout.item_recommend_post_head,
            baseBinding?.recyclerView?.parent as ViewGroup, false
        )
        headBinding = DataBindingUtil.bind(rootView)

        if (!topPostList.isNullOrEmpty()) {
            bindTopPosts(topPostList)
            headBinding?.container?.visibility = View.VISIBLE
        } else {
            headBinding?.container?.visibility = View.GONE
        }

        // The label is read from sortType, so a rebuilt header keeps the order the user picked.
        if (sortType == 0) {
            headBinding?.timeSelect?.text = getString(R.string.recovery_time)
        } else {
            headBinding?.timeSelect?.text = getString(R.string.post_time)
        }
        // Each tap flips sortType between 0 and 1 and sets the matching orderType on the view
        // model (1 pairs with minVersion, 0 with currentMode). The refresh then reloads the list
        // in that order.
        headBinding?.timeSelect?.setThrottledClickListener {
            if (sortType == 0) {
                headBinding?.timeSelect?.text = getString(R.string.post_time)
                sortType = 1
                createViewModel().orderType = AppConstants.minVersion
            } else {
                headBinding?.timeSelect?.text = getString(R.string.recovery_time)
                sortType = 0
                createViewModel().orderType = AppConstants.currentMode
            }
            createViewModel().refresh()
        }
        return rootView
    }

    /**
     * scrollToPosition jumps straight to the top without a smooth-scroll animation.
     */
    fun scrollToTop() {
        baseBinding?.recyclerView?.let {
            it.scrollToPosition(0)
        }
    }

    /**
     * Header children are fixed slots. Each pinned post fills one slot in order, and spare slots
     * are hidden. Example: three slots and two posts bind slots 0 and 1 and hide slot 2; posts
     * beyond the slot count are not shown.
     */
    fun bindTopPosts(topPostList: List<PostListEntity>) {
        val len = topPostList.size
        val childCount = headBinding?.container?.childCount ?: 0
        for (i in 0 until childCount) {
            val itemContainer = (headBinding?.container?.getChildAt(i) as ViewGroup)
            if (i < len) {
                itemContainer.visibility = View.VISIBLE
                bindTopPost(itemContainer, topPostList[i])
            } else {
                itemContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 设置帖子标题文字
     *
     * @param postTitle
     * @param data
     */
    @SuppressLint("SetTextI18n")
    fun bindPostTitle(postTitle: AppCompatTextView, data: PostListEntity) {

        // The title is the first non-empty source in this order: post title, stripped post
        // content, the fixed labels for video, image, app and resource, then the quoted post's
        // title, then its stripped content, and finally the generic label.
        if (!TextUtils.isEmpty(data.post?.title)) {
            //title 标题
            postTitle.text = data.post?.title
        } else if (!HtmlUtils.isBlankText(data.post?.content)) {
            //content 显示
            postTitle.text = Jsoup.clean(data.post?.content, Whitelist.none())
        } else if (!data.post?.postVideos.isNullOrEmpty()) {
            //分享视频
            postTitle.text = "分享视频"
        } else if (data.post?.postImages?.isNotEmpty() == true) {
            //分享图片
            postTitle.text = "分享图片"
        } else if (!data.postAppVos.isNullOrEmpty()) {
            //应用
            postTitle.text = "分享应用"
        } else if (!data.postUpAppVos.isNullOrEmpty()) {
            //资源
            postTitle.text = "分享资源"
        } else if (!TextUtils.isEmpty(data.postQuotes?.firstOrNull()?.post?.title)) {
            //引用 title
            postTitle.text = data.postQuotes?.firstOrNull()?.post?.title
        } else if (!HtmlUtils.isBlankText(data.postQuotes?.firstOrNull()?.post?.content)) {
            //引用 content
            postTitle.text =
                Jsoup.clean(data.postQuotes?.firstOrNull()?.post?.content, Whitelist.none())
        } else {
            postTitle.text = "分享帖子"
        }
    }

    fun initVideoView() {
        context?.let {
            // Creates the one player used by every row. It starts muted and gets error,
            // completion, title, volume and gesture components on its controller.
            videoView = BmVideoView(it)

            videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    //播放器回到空闲状态时重置播放位置
                    if (playState == 0) {
                        ViewDetacher.detach(videoView)
                        mLastPos = playingPosition
                        playingPosition = -1
                    }
                }
            })
            videoView?.setMute(true)

            videoController = VideoController(it)

            val errorComponent = ErrorComponent(it, null)
            videoController?.addControlComponent(errorComponent)
            val completeView = CompletionComponent(it)
            videoController?.addControlComponent(completeView)
            val titleView = TitleComponent(it)
            // The title and volume components are kept in fields because startPlay changes their
            // title and orientation for each video.
            controlTitleView = titleView
            videoController?.addControlComponent(titleView)
            val orientationView = VolumeComponent(it)
            controlOrientationView = orientationView
            videoController?.addControlComponent(orientationView)

            videoController?.addControlComponent(GestureComponent(it))

            videoView?.setVideoController(videoController)
            videoView?.setScreenScaleType(0)
        }
    }

    /**
     * Non-empty messages are toasted before the base class handles the error.
     */
    override fun showError(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
        super.showError(msg)
    }

    override fun lazyInit() {
        // Copies the newInstance arguments into the view model before super.lazyInit() runs.
        arguments?.run {
            createViewModel().plateId = getInt("plateId")
            createViewModel().tagType = getInt("type")
            createViewModel().keyword = getString("keyWord") ?: ""
            createViewModel().searchActionSource = getInt("source")
        }
        pageSize = 2
        // The answer comes back through moderatorStatus in observe().
        createViewModel().isModerator()
        super.lazyInit()
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events after lazyInit.
        EventBus.getDefault().register(this)
        createViewModel().loadPostListTop()
        createViewModel().loadAllPlates()
        initVideoView()

        baseBinding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // When a row whose player_container holds the shared player scrolls off, the player is
            // released, unless it is full screen and must keep playing.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val root = view.findViewById<FrameLayout>(R.id.player_container)
                    val childAt = root?.getChildAt(0)
                    if (childAt != null && childAt == videoView) {
                        if (videoView?.isFullScreen == false) {
                            releaseVideoView()
                        }
                    }
                }
            }
        })

        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the report timer restarts with currentPostId at 0, then
                // the last fully visible row is offered to startPlay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollTimer.cancel()
                    currentPostId = 0
                    scrollTimer.start()

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    // Converts to a data index. Example: adapter position 4 with one header gives
                    // 3. The header itself, or no fully visible row (-1), gives a negative value
                    // and stops here.
                    val lastPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition() - postListAdapter.headerLayoutCount
                    if (lastPosition < 0) {
                        return
                    }
                    // Autoplay happens only on Wi-Fi or when the autoplay setting is on; any other
                    // scroll state just cancels the timer.
                    if (NetworkUtils.isWifiConnected() || PlayerSettings.isAutoplayEnabled(context)) {
                        startPlay(lastPosition)
                    }
                } else {
                    scrollTimer.cancel()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll deltas go to SectionDetailsActivity, when that is the host, so it can
                // show or hide its floating button.
                activity?.run {
                    if (this is SectionDetailsActivity) {
                        toggleFloatButton(dy)
                    }
                }
            }
        })

        // The top button's visibility follows the scroll direction reported by scrollUp; tapping
        // it jumps to the first row.
        baseBinding?.recyclerView?.scrollUp(
            isHide = {
                baseBinding?.topImage?.visibility = View.GONE
            },
            isShow = {
                baseBinding?.topImage?.visibility = View.VISIBLE
            },
            isShowShow = {
                baseBinding?.topImage?.visibility = View.VISIBLE
            },
            isShowHide = {
                baseBinding?.topImage?.visibility = View.GONE
            }
        )

        baseBinding?.topImage?.setThrottledClickListener {
            scrollToTop()
        }
        // 200 ms after a refresh, the timer is reset and started only while the fragment is
        // resumed, and the first data row is offered for autoplay under the same network rule.
        onRefreshCallback = {
            baseBinding?.recyclerView?.postDelayed({
                scrollTimer.cancel()
                currentPostId = 0
                if (isResumed) scrollTimer.start()
                if (NetworkUtils.isWifiConnected() || PlayerSettings.isAutoplayEnabled(context)) {
                    startPlay(0)
                }
            }, 200)
        }
    }

    override fun observe() {
        super.observe()
        // Every emission is treated as the pinned-post list and rebuilds the whole header.
        createViewModel().postList.observe(viewLifecycleOwner) { list ->
            postListAdapter.setHeaderView(buildHeaderView(list))
        }
        createViewModel().postShare.observe(viewLifecycleOwner) { data ->
            dismissProgressDialog()
            data?.let {
                shareWebPost(it)
            }
        }
        createViewModel().refreshSignal.observe(viewLifecycleOwner) {
            ToastUtils.showSuccess("操作成功~")
            // clickedPosition includes the header, so the data index subtracts headerLayoutCount
            // while notifyItemRemoved uses the adapter position as stored.
            postListAdapter.data.removeAt(clickedPosition - postListAdapter.headerLayoutCount)
            postListAdapter.notifyItemRemoved(clickedPosition)
        }

        // The list is cleared and rebuilt on every emission, so the edit popup receives each
        // section once.
        createViewModel().plateList.observe(viewLifecycleOwner) {
            // Flattens the nested plates of every group into one list of id and name pairs,
            // converting each id with toInt().
            sectionList.clear()
            it?.forEach { obj ->
                obj.plates?.forEach { inner ->
                    sectionList.add(SectionInfoEntity().apply {
                        id = inner.id.toInt()
                        name = inner.name
                    })
                }
            }
        }

        // The adapter gets the view model and a moderator flag, which is true only when the status
        // equals AppConstants.currentMode; null gives false.
        createViewModel().moderatorStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                postListAdapter.bindViewModel(
                    createViewModel(),
                    it == AppConstants.currentMode
                )
            } else {
                postListAdapter.bindViewModel(createViewModel(), false)
            }
        }
    }

    override fun onStart(share_media: SHARE_MEDIA?) {
        // When a share starts, the post saved in sharePostId is reported with
        // AppConstants.minVersion.
        createViewModel().reportPost(sharePostId, AppConstants.minVersion)
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        activity?.let {
            ComponentIndex.onShareSuccess(it)
        }
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        activity?.let {
            ComponentIndex.onShareError(it, share_media)
        }
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        activity?.let {
            ComponentIndex.onShareCancel(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in lazyInit.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postReplyEvent(data: PostDetailsEvent) {
        // The refresh waits 500 ms. Being in lifecycleScope, the delayed refresh is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)
            createViewModel().refresh()
        }
    }

    @Subscribe
    fun onEvent(event: PlayReportEvent) {
        createViewModel().reportPost(currentPostId, AppConstants.currentMode)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A plain row tap opens the post details with false, while the comment button passes true.
        val b = postListAdapter.getItem(position)
        context?.let {
            CommunityPostDetailsActivity.PostDetailsLauncher
                .startActivity(it, b.post?.id.toString(), false)
        }
    }

    /**
     * Counts down 3 seconds with no per-tick work. When it finishes, it reports currentPostId if a
     * video was started since the last reset. Scroll-idle, refresh and resume start it; scrolling
     * and onPause cancel it.
     */
    private val scrollTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (currentPostId > 0) {
                createViewModel().reportPost(currentPostId, AppConstants.currentMode)
            }
        }
    }

    /**
     * -1 means no row is playing. mLastPos is written only by the player state listener and read
     * by onResume to restart that row.
     */
    private var playingPosition = -1
    var mLastPos = -1

    fun startPlay(position: Int) {

        // Skips an empty list, an index past the end, the row already playing, and a post without
        // a first video.
        if (postListAdapter.data.size == 0 || position >= postListAdapter.data.size) return

        if (playingPosition == position) {
            return
        }

        var postVideos: PostVideosEntity? =
            postListAdapter.getItem(position).post?.postVideos?.firstOrNull()
        if (ObjectUtils.isEmpty(postVideos)) {
            return
        }

        // Any row that is already playing is released first.
        if (playingPosition != -1) {
            releaseVideoView()
        }

        // currentPostId, the URL and the title are set before the row lookup below.
        currentPostId = postListAdapter.getItem(position).post?.id ?: 0
        val headers = LinkedHashMap<String, String>()
        // A Referer header is sent with the video request.
        headers["Referer"] = "app.referer.example"
        videoView?.setUrl(postVideos?.url, headers)

        controlTitleView?.setTitle(postListAdapter.getItem(position).post?.title)
        // A video counts as vertical only when its height exceeds its width. Example: 720x1280 is
        // vertical; 1280x720 and equal sides are not.
        val isVertical =
            (postVideos?.height ?: 0) > (postVideos?.width ?: 0)
        controlOrientationView?.setVertical(isVertical)

        // A row that is not laid out has no view holder, so the method returns without starting.
        // playingPosition stays unchanged, so a later call can retry.
        val playerContainer =
            (baseBinding?.recyclerView?.findViewHolderForAdapterPosition(postListAdapter.headerLayoutCount + position)
                    as BaseViewHolder?) ?: return

        // The row's prepare_view is added to the controller as a control component.
        videoController?.addControlComponent(
            playerContainer.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?, true
        )

        // A View can have only one parent, so the player is detached from its previous row before
        // it is added at index 0 of this row's container.
        ViewDetacher.detach(videoView)
        playerContainer.getViewOrNull<FrameLayout>(R.id.player_container)?.addView(videoView, 0)
        videoView?.start()
        playingPosition = position
    }

    /**
     * Stops the player, leaves full screen, and resets the activity orientation to unspecified
     * unless it is already portrait. playingPosition returns to -1, so startPlay accepts any row
     * next.
     */
    fun releaseVideoView() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        if (activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    override fun onPause() {
        super.onPause()
        // Playback and the report timer stop whenever the fragment is paused.
        releaseVideoView()
        scrollTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        scrollTimer.start()
        // The timer restarts, and a saved position in mLastPos is played again; -1 means nothing
        // to resume.
        if (mLastPos == -1) return
        startPlay(mLastPos)
    }
}

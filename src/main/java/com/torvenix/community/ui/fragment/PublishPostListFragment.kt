/*
 * Shows one user's published posts in a paged list. It plays the first video of a post once
 * scrolling stops, and reports a post after it has played for a while. When the list goes idle or
 * refreshes, postId is cleared and scrollTimer restarts. Then startPlay picks a row, sets postId
 * and moves the single shared BmVideoView into that row's player container. If the timer finishes
 * while postId is set, the view model reports that post. playingPos and mLastPos track which row
 * owns the player, so row detach, pause and resume can release or restart it. Child clicks lead to
 * sharing, upvoting and detail screens, and this fragment also receives the share sheet's
 * callbacks.
 */
package com.torvenix.community.ui.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.ext.addDivider
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.community.R
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.bean.PostShareEntity
import com.torvenix.community.bean.PostVideosEntity
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.databinding.FragmentPublishPostListBinding
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import com.torvenix.community.ui.activity.CommunitySendPostActivity
import com.torvenix.community.ui.activity.SectionDetailsActivity
import com.torvenix.community.ui.adapter.PublishPostListAdapter
import com.torvenix.community.vm.PublishPostListVM
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.ActivityLauncher
import app.common.ToastUtils
import app.common2.ComponentIndex
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.video.PlayerSettings
import app.video.ViewDetacher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.controller.GameVideoController
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent as TitleComponent
import app.component.VolumeComponent
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Serves as its own item click, item child click and share listener, so the adapter and the share
 * sheet call back into this class directly. lazyInit must run before any playback, because it
 * creates the video view and the scroll listeners.
 */
class PublishPostListFragment : BasePageLoadFragment<PostListEntity, FragmentPublishPostListBinding>(),
    OnItemChildClickListener,
    UMShareListener,
    OnItemClickListener {
    /**
     * createViewModel returns this same delegated instance, so the base page-load fragment and
     * this class share one view model.
     */
    private val viewModel: PublishPostListVM by viewModels()
    /**
     * One player for the whole list; at most one row holds it at a time. It stays null if
     * initVideoView found no context, and every call on it below is a safe call.
     */
    private var videoView: BmVideoView? = null
    /**
     * Built once in initVideoView; startPlay adds each row's prepare view to it.
     */
    private var videoController: GameVideoController? = null
    /**
     * Kept so startPlay can set the title for each video.
     */
    private var titleComponent: TitleComponent? = null
    /**
     * Kept so startPlay can pass each video's portrait or landscape shape.
     */
    private var statusComponent: VolumeComponent? = null


    /**
     * Id of the post whose video startPlay last started; 0 means none. Scroll idle and refresh
     * reset it before restarting scrollTimer. If the same row is already playing, startPlay
     * returns before setting it, so that post is not reported again.
     */
    private var postId = 0
    private var sharePostId = 0
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    /**
     * Fallback share title, taken from the author's nick name or, if that is empty, the user name,
     * when the share button is clicked.
     */
    private var shareTitle: String? = null

    /**
     * -1 when nothing plays; otherwise a data index that does not count header views.
     */
    private var playingPos = -1 //记录正在播放的位置

    /**
     * Copied from playingPos whenever the player reports STATE_IDLE, before playingPos is cleared;
     * onResume replays this row.
     */
    var mLastPos = -1 //列表暂停的位置，onResume时需要用

    /**
     * Three-second countdown where only onFinish acts. It starts on scroll idle, on refresh and on
     * resume, and is cancelled by any other scroll state and by onPause, so only a post that stays
     * playing through the whole window is reported.
     */
    private val scrollTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // postId 0 means no video started since the last reset, so nothing is reported.
            if (postId > 0) {
                viewModel.reportPost(postId, AppConstants.currentMode)
            }
        }
    }


    override fun initView() {
        // Falls back to "0" when no argument was passed; newInstance is what stores it.
        viewModel.userId = arguments?.getString("userId") ?: "0"
    }

    override fun lazyInit() {
        super.lazyInit()
        // Paired with the unregister in onDestroy; postReplyEvent gets events only after this lazy
        // init.
        EventBus.getDefault().register(this)
        baseBinding?.recyclerView?.addDivider(
            Color.parseColor("#F3F4F5"), intToPx(4), false
        )
        // The video view must exist before the detach listener below compares detached children
        // with it.
        initVideoView()

        baseBinding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // A playing row's player_container holds the shared videoView at index 0. When that
            // row scrolls off, the player is released, unless it is in full screen.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val container: FrameLayout? = view.findViewById(R.id.player_container)
                    val child = container?.getChildAt(0)
                    //当前view 是被滑出去的view
                    if (child != null && child == videoView && videoView?.isFullScreen() == false) {
                        releaseVideoView()
                    }
                }
            }

        })
        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollTimer.cancel()
                    postId = 0
                    scrollTimer.start()
                    // Converts the last fully visible adapter position to a data index. With one
                    // header and the last full row at adapter position 3, data index 2 is played.
                    // No full row (-1) or only the header visible gives a negative value and no
                    // playback.
                    val lastPos = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() - postAdapter.headerLayoutCount
                    if (lastPos >= 0) {
                        //停止滑动时自动播放
                        if (NetworkUtils.allowsAutoPlay() || PlayerSettings.isAutoplayEnabled(context)) {
                            // Either the network allowance or the user's autoplay setting enables
                            // this. startPlay still ignores rows without a video and a row that is
                            // already playing.
                            startPlay(lastPos)
                        }
                    }
                } else {
                    // A drag or fling cancels the countdown, so a post merely passing through is
                    // not reported.
                    scrollTimer.cancel()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a SectionDetailsActivity host gets the scroll delta, which drives its
                // floating button.
                if (activity != null && activity is SectionDetailsActivity) {
                    (activity as SectionDetailsActivity).toggleFloatButton(dy)
                }
            }
        })
        // Runs after each refresh. startPlay stops without attaching when the row's view holder is
        // not found yet, and the 200 ms delay leaves the list time to lay out its new rows.
        onRefreshCallback = {
            baseBinding?.recyclerView?.postDelayed({
                //刷新的时候要重新计时
                scrollTimer.cancel()
                postId = 0
                // When not resumed the timer is left stopped; onResume starts it instead.
                if (isResumed) {
                    scrollTimer.start()
                }
                if (NetworkUtils.allowsAutoPlay() || PlayerSettings.isAutoplayEnabled(context)) {
                    // Targets data index 0, the first post, not the first visible row.
                    startPlay(0)
                }
            }, 200)
        }
    }

    private fun initVideoView() {
        context?.let {
            videoView = BmVideoView(it)
            videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                // On STATE_IDLE the player is removed from its row container, and its row is saved
                // for onResume before playingPos is cleared.
                override fun onPlayStateChanged(playState: Int) {
                    if (playState == BaseVideoView.STATE_IDLE) {
                        ViewDetacher.detach(videoView)
                        mLastPos = playingPos
                        playingPos = -1
                    }
                }
            })
            // List playback starts muted.
            videoView?.setMute(true)

            videoController = GameVideoController(it)
            // The error, completion, title, volume and gesture components are added once here. Row
            // prepare views are added per playback in startPlay.
            val error = ErrorComponent(it, null)
            videoController?.addControlComponent(error)
            val completeView = CompletionComponent(it)
            videoController?.addControlComponent(completeView)
            titleComponent = TitleComponent(it)
            videoController?.addControlComponent(titleComponent)
            statusComponent = VolumeComponent(it)
            videoController?.addControlComponent(statusComponent)
            videoController?.addControlComponent(GestureComponent(it))
            videoView?.setVideoController(videoController)
            videoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_DEFAULT)
        }
    }

    /**
     * Stops the shared player and leaves full screen if needed. It then lets the activity choose
     * its orientation again, unless it is locked to portrait. Called when a row detaches, before
     * switching rows in startPlay, and from onPause.
     */
    private fun releaseVideoView() {
        videoView?.release()
        if (videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }
        if (activity != null && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Clearing playingPos lets startPlay play the same row again later.
        playingPos = -1
    }

    /**
     * 开始播放
     * @param position 列表位置
     */
    private fun startPlay(position: Int) {
        // Stops on an empty list or an index past the data. Negative indexes are filtered by the
        // callers: the scroll listener checks lastPos and onResume checks mLastPos.
        if (postAdapter.data.size == 0 || position >= postAdapter.data.size) {
            return
        }
        // Restarting the same row is skipped, and postId is left unchanged.
        if (playingPos == position) {
            return //当前视频正在播放
        }
        var holder: BaseViewHolder? = null
        // Only the first video of a post is played.
        val videoList: List<PostVideosEntity>? = postAdapter.getItem(position).post?.postVideos
        val videos: PostVideosEntity? = videoList?.firstOrNull()
        //没有视频时不播放
        if (ObjectUtils.isEmpty(videos)) {
            return
        }
        // The previous row's playback is released before the player is reused.
        if (playingPos != -1) {
            releaseVideoView()
        }
        // This is the id scrollTimer reports when it finishes; a missing id becomes 0, which
        // onFinish skips.
        postId = postAdapter.getItem(position).post?.id ?: 0
        val headers = linkedMapOf("Referer" to "app.android.example")
        videoView?.setUrl(
            videos?.url,
            headers
        )
        titleComponent?.setTitle(postAdapter.getItem(position).post?.title)
        val width = videos?.width ?: 0
        val height = videos?.height ?: 0
        // Portrait flag for the volume component. A 720x1280 video gives true and 1280x720 gives
        // false. Missing sizes default to 0x0 and give false.
        statusComponent?.setVertical(width < height)


        // The header count is added back because the holder lookup uses adapter positions. A row
        // that is not laid out gives null, and the method ends after setting the URL and title
        // without starting.
        holder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position + postAdapter.headerLayoutCount)
                as BaseViewHolder?
        if (holder == null) {
            return
        }
        val prepareView: View? = holder.getViewOrNull(R.id.prepare_view)
        // The row's prepare_view is cast to IControlComponent and registered with the shared
        // controller for this playback.
        videoController?.addControlComponent(prepareView as IControlComponent?, true)
        // An Android view can have only one parent, so the player is detached from its previous
        // container before it is added.
        ViewDetacher.detach(videoView)
        val container: FrameLayout? = holder.getViewOrNull(R.id.player_container)
        // Index 0 puts the player beneath the container's other children in drawing order.
        container?.addView(videoView, 0)

        videoView?.start()
        // Set only after start, so every early return above leaves playingPos unchanged.
        playingPos = position
    }

    override fun createViewModel(): PublishPostListVM = viewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_publish_post_list
    }

    override fun createAdapter(): BaseQuickAdapter<PostListEntity, BaseViewHolder> {
        // Only these view ids reach onItemChildClick; a tap elsewhere in a row reaches
        // onItemClick.
        postAdapter.addChildClickViewIds(
            R.id.linear_plate, R.id.cl_game_info,
            R.id.tv_post_share, R.id.comment_lose_layout, R.id.tv_post_comment, R.id.layout_post_praise,
            R.id.cl_resources, R.id.prepare_view, R.id.tv_user_growth_level
        )
        postAdapter.setOnItemChildClickListener(this)
        postAdapter.setOnItemClickListener(this)
        return postAdapter
    }

    /**
     * Created lazily on first use, so createAdapter, the scroll listener and startPlay all work on
     * one instance.
     */
    val postAdapter: PublishPostListAdapter by lazy {
        PublishPostListAdapter()
    }

    override fun refresh() {
        super.refresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Click positions are used as data indexes here; the praise branch adds headerLayoutCount
        // back for its view lookups.
        val currPost = postAdapter.getItem(position)
        when (view.id) {
            R.id.cl_game_info -> {
                // A post with linked apps opens the first app's detail screen; otherwise the
                // screen for its first uploaded resource opens.
                val len = currPost.postAppVos?.size ?: 0
                if (len > 0) {
                    val appName = currPost.postAppVos?.firstOrNull()?.name
                    val bundle = Bundle()
                    bundle.putString("appId", currPost.postAppVos?.firstOrNull()?.appId.toString())
                    ActivityLauncher.startActivityWithBundle(bundle,
                        "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                        view.context
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("appId", currPost.postUpAppVos?.firstOrNull()?.appId.toString())
                    ActivityLauncher.startActivityWithBundle(bundle,
                        "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",
                        context
                    )
                }
            }

            R.id.tv_post_share -> {
                // Posts whose approveStatus equals either of these two constants cannot be shared,
                // commented on or upvoted; the same check guards all three branches. needsLogin
                // returning true also ends the click.
                if (currPost.post?.approveStatus == AppConstants.maxRetries || currPost.post?.approveStatus == AppConstants.currentMode) {
                    return
                }
                if(SystemUserCache.needsLogin()) return
                /**
                 * 分享帖子
                 */
                showProgressDialog(getString(R.string.loading))
                // sharePostId is kept so the share listener's onStart can report this post.
                sharePostId = currPost.post?.id ?: 0
                shareTitle =
                    if (TextUtils.isEmpty(currPost.userInfoVo?.nickName)) {
                        currPost.userInfoVo?.userName
                    } else {
                        currPost.userInfoVo?.nickName
                    }
                // The share data comes back asynchronously through shareResult, which calls
                // shareWeb.
                viewModel.sharePost(currPost.post?.id ?: 0)
            }

            R.id.tv_post_comment -> {
                /**
                 * 点击评论
                 */
                if (currPost.post?.approveStatus == AppConstants.maxRetries || currPost.post?.approveStatus == AppConstants.currentMode) {
                    return
                }
                if(SystemUserCache.needsLogin()) return
                context?.let {
                    // Comment clicks open the same screen as a row tap, but with isRetract set to
                    // true.
                    openPostDetails(currPost, isRetract = true)
                }

            }

            R.id.layout_post_praise -> {
                /**
                 * 点赞
                 */
                if (currPost.post?.approveStatus == AppConstants.maxRetries || currPost.post?.approveStatus == AppConstants.currentMode) {
                    return
                }
                if(SystemUserCache.needsLogin()) return
                // Views are looked up by adapter position, and the casts rely on the row layout
                // containing these three views.
                val realPos = position + adapter.headerLayoutCount
                val img = adapter.getViewByPosition(realPos, R.id.comment_item_like_star_img) as ShineButton
                val dislikeImg =
                    adapter.getViewByPosition(realPos, R.id.comment_item_dislike_star_img) as AppCompatImageView
                val count = adapter.getViewByPosition(realPos, R.id.tv_post_praise) as AppCompatTextView
                baseActivity?.let {
                    img.bindActivity(it)
                    img.isClickable = false
                }
                var count2 = 0
                // The UI toggles locally before the server call. A liked post (flag above
                // pendingIndex) shows the unliked icon and drops one count, 5 to 4. Otherwise the
                // shine animation plays and the count rises, 5 to 6. A missing count becomes 0 in
                // both cases.
                if (currPost.upvoteFlag > AppConstants.pendingIndex) {
                    img.visibility = View.GONE
                    dislikeImg.visibility = View.VISIBLE
                    count2 = currPost.post?.postCount?.upvoteCount?.minus(1) ?: 0

                } else {
                    dislikeImg.visibility = View.GONE
                    img.visibility = View.VISIBLE
                    img.startShineAnim()
                    // The liked drawable is swapped in 100 ms after the animation starts.
                    img.postDelayed({
                        img.setImageResource(R.drawable.ic_post_liked)
                    }, 100)
                    count2 = currPost.post?.postCount?.upvoteCount?.plus(1) ?: 0

                }
                currPost.post?.postCount?.upvoteCount = count2
                // The flag flips between 0 and 1, so the next tap takes the opposite branch.
                currPost.upvoteFlag = if (currPost.upvoteFlag > 0) 0 else 1
                // A count of zero or less shows the praise label instead of a number.
                if (count2 > 0) {
                    count.text = count2.toString()
                } else {
                    count.text = getString(R.string.post_praise)
                }
                viewModel.upvotePost(currPost.post?.id ?: 0)
            }

            R.id.cl_resources -> {
                /**
                 * 转发
                 */
                context?.let {
                    // Opens the first quoted post in postQuotes, with isRetract false.
                    CommunityPostDetailsActivity.startActivity(
                        it,
                        "${currPost.postQuotes?.firstOrNull()?.post?.id}", false
                    )
                }
            }

            R.id.linear_plate -> {
                /**
                 * 跳转板块
                 */
                context?.let {
                    SectionDetailsActivity.startActivity(
                        it,
                        currPost.post?.plateId?.toString() ?: "0"
                    )
                }
            }

            R.id.comment_lose_layout -> {
                ToastUtils.show("该资源已不存在")
            }

            R.id.prepare_view -> {
                // Sets the static playOnMobileAllowed flag on BmVideoView, then plays this row
                // even when autoplay is off.
                BmVideoView.playOnMobileAllowed = true
                startPlay(position)
            }
            R.id.tv_user_growth_level -> {
                val bundle = Bundle()
                // USER_DEVELOP is a format string. It is filled with the author's userId and with
                // true or false for whether the author is the signed-in user.
                val url = String.format(
                    AppConstants.USER_DEVELOP,
                    currPost.userInfoVo?.userId,
                    currPost.userInfoVo?.userId == SystemUserCache.current()?.userId
                )
                bundle.putString("url", url)
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    context
                )
            }
        }
    }

    override fun observe() {
        super.observe()
        // Every share response dismisses the dialog opened by the share click; a null result only
        // dismisses it.
        viewModel.shareResult.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            it?.let { shareWeb(it) }
        }
    }

    /**
     * Builds a web share card. If title and content are both empty after Jsoup strips all tags,
     * shareTitle and a fixed description are used. Otherwise an empty title falls back to the
     * stripped content, and the description is always the stripped content. For example, title ""
     * with content "<p>Hi</p>" gives "Hi" for both. Any exception here ends in a failure toast.
     */
    private fun shareWeb(shareEntity: PostShareEntity) {
        try {
            val web = UMWeb(shareEntity.jumpUrl ?: "")
            if (TextUtils.isEmpty(Jsoup.clean(shareEntity.title, Whitelist.none())) && TextUtils.isEmpty(
                    Jsoup.clean(
                        shareEntity.content,
                        Whitelist.none()
                    )
                )
            ) {
                web.title = shareTitle
                web.description = "分享帖子"
            } else {
                web.title = if (TextUtils.isEmpty(shareEntity.title)) {
                    Jsoup.clean(shareEntity.content, Whitelist.none())
                } else {
                    shareEntity.title
                }
                web.description = Jsoup.clean(shareEntity.content, Whitelist.none())
            }
            web.setThumb(
                UMImage(
                    context,
                    shareEntity.icon
                )
            )
            // The share sheet offers five platforms, and this fragment receives their start,
            // result, error and cancel callbacks.
            ShareAction(activity).withMedia(web).setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA
            ).setCallback(this).open()

        } catch (e: Exception) {
            Log.i("Sam.Lee", "分享失败~")
            ToastUtils.show("分享失败")
        }

    }


    /**
     * Uses minVersion as the second argument, where the scroll report in scrollTimer uses
     * currentMode.
     */
    override fun onStart(p0: SHARE_MEDIA?) {
        // Reports the share when the share sheet starts, using the sharePostId set by the share click.
        viewModel.reportPost(sharePostId, AppConstants.minVersion)

    }

    /**
     * Result, error and cancel go to ComponentIndex only while the fragment is attached to an
     * activity.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        activity?.let { ComponentIndex.onShareResult(it) }
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        activity?.let { ComponentIndex.onShareError(it, p0) }
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
        activity?.let { ComponentIndex.onShareCancel(it) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row tap opens details with isRetract left false.
        openPostDetails(postAdapter.getItem(position))
    }

    /**
     * 打开帖子详情
     */
    fun openPostDetails(postListEntity: PostListEntity, isRetract: Boolean = false) {
        // A post with approveStatus 3 goes to CommunitySendPostActivity with post_form 4 and its
        // id as a Long, then returns. Any other status opens the details screen.
        context?.let {
            if (postListEntity.post?.approveStatus == 3) {
                //进入编辑页面
                val intent = Intent(it, CommunitySendPostActivity::class.java)
                intent.putExtra("post_form", 4)
                intent.putExtra("id", postListEntity.post?.id?.toLong())
                it.startActivity(intent)
                return
            }
            CommunityPostDetailsActivity.startActivity(
                it,
                "${postListEntity.post?.id}", isRetract
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops while the fragment is hidden; onResume restarts the row held in mLastPos.
        releaseVideoView()
        scrollTimer.cancel()

    }

    override fun onResume() {
        super.onResume()
        // postId is not cleared here, so a post that was playing before the pause can still be
        // reported when the timer finishes.
        scrollTimer.start()
        if (mLastPos == -1) return
        startPlay(mLastPos)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in lazyInit.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postReplyEvent(event: PostDetailsEvent) {
        //回复后延迟刷新列表
        lifecycleScope.launch {
            delay(500)
            viewModel.refresh()
        }
    }

    /**
     * newInstance stores the uid under "userId", which initView reads into the view model.
     */
    companion object {
        //userId 当前用户发贴ID
        fun newInstance(uid: String): PublishPostListFragment =
            PublishPostListFragment().withArgs { putString("userId", uid) }
    }
}

/*
 * Shows one comment with its paged replies. The activity reads the comment id and page options
 * from the intent, builds a reply adapter with an inflated comment header as its header view, and
 * asks CommentDetailsVM to load the replies, the app card and the user's identity. Everything on
 * screen is driven by the view model's LiveData. The replyInfo stream binds the header on the
 * first page and appends replies on later pages, while praise, light and reply results patch the
 * header or one row in place and post ReplySuccessEvent. Click handlers store the reply and light
 * targets in fields such as parentCommentId, replyUserId, isCancelIlluminating and clickedPosition
 * just before a dialog opens, and those fields are read back when the dialog's callback or the
 * matching result fires.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityCommentDetailsBinding
import com.torvenix.pellanix.appcenter.databinding.CommentReplyHeadBinding
import com.torvenix.pellanix.appcenter.ui.adapter.CommentReplyAdapter
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.IlluminateCommentDialogFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.ReplyCommentDialogFragment
import com.torvenix.pellanix.appcenter.ui.view.divider.GridLayoutDivider
import com.torvenix.pellanix.appcenter.vm.appdetails.CommentDetailsVM
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.common.ActivityLauncher
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.RealNameUtils
import app.common.SystemUtil
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.constants.AppConstants
import com.torvenix.pellanix.sandbox.BR
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.loadmore.LoadMoreUtils
import app.bean.ImageInfo
import app.ninegrid.ImageGridAdapter
import org.greenrobot.eventbus.EventBus
import app.dialog3.CommentIlluminateDialog
import app.sandbox.SandboxManager
import app.common2.DateUtils
import app.common2.DeviceIdUtil
import app.util3.SystemUserCache
import app.util3.TextFormatter
import java.text.DecimalFormat
import java.util.Date

/**
 * @Description 评论详情列表页
 */
class CommentDetailsActivity : BaseObserverFragmentActivity<ActivityCommentDetailsBinding>(), OnItemChildClickListener, OnItemChildLongClickListener, OnItemClickListener {
    /**
     * Scoped to this activity and also handed to the adapter and the data binding, so all three
     * share its state, such as sortType, special and targetId.
     */
    val viewModel: CommentDetailsVM by viewModels()
    /**
     * Set only by inflateCommentHeader. Until loadData adds the header it is null, and every
     * header access below uses ?., so such calls do nothing before then.
     */
    private var headBinding: CommentReplyHeadBinding? = null
    private var isThematic: Boolean = false                // 是否专题集
    private var title: String? = null
    private var appId: String? = null                      // 接口请求参数，app唯一标识id
    /**
     * Filled from the intent with -1 when the extra is missing. It is the view model's targetId
     * and the commentId sent when replying to the main comment.
     */
    private var commentId: Int = 0                         // 接口请求参数,评论id
    /**
     * Zero means the next reply goes to the main comment. A non-zero value is the parentId of a
     * tapped reply row, set just before the reply dialog opens.
     */
    private var parentCommentId: Int = 0                   // 接口请求参数,父评论id
    /**
     * Author of the main comment, refreshed from every replyInfo result, and the fallback reply
     * target when replyUserId is zero.
     */
    private var targetUserId: Int = 0                      // 接口请求参数,被回复的用户id
    /**
     * Author of the tapped reply row. Zero makes showReplyDialog fall back to targetUserId.
     */
    private var replyUserId: Int = 0                       // 回复子评论时被回复的用户id
    private var position : Int = 0
    /**
     * Id of the main comment as returned by the server in replyInfo. It is used for praising and
     * lighting the main comment, while commentId comes from the intent.
     */
    private var replyCommentId: Int = 0                    // 主评论id
    private lateinit var divider: GridLayoutDivider
    private var replyAdapter: CommentReplyAdapter? = null
    /**
     * Last main comment bound to the header. The praise observers change its praise and count in
     * place, so the next tap on the star sees the new state.
     */
    private var commentInfo: CommentReplyInfo ? = null     //评论Info

    /**
     * Set once by appInfoError and never cleared. While it is true, the replyInfo observer ignores
     * every result, so the off-shelf empty view stays.
     */
    private var isOffShelf = false // 游戏是否已下架
    private var isH5Game = false // 游戏是H5
    /**
     * Chooses which detail screen the header's app card opens.
     */
    private var isUpResource = false

    /**
     * Taken from the user's first title in bindCommentInfo and null until then; the header title
     * icon opens it.
     */
    private var rankJumpUrl : String ? = null     //评论头衔跳转链接
    /**
     * Kept so onActivityResult can forward results to the dialog that is currently open;
     * showReplyDialog replaces it each time.
     */
    private var replyDialog: ReplyCommentDialogFragment? = null

    /**
     * True when the light dialog was opened for the main comment in the header, false for a row in
     * the list. lightCommentState uses it to decide what to update.
     */
    private var isCancelIlluminating = false // 点亮操作的对象为主评论
    /**
     * Index into the adapter's data, without the header. The light observer adds headerLayoutCount
     * before it notifies the row.
     */
    private var clickedPosition = 0

    /**
     * The identity state from the view model, 0 until that result arrives. Only the value 1
     * enables long-press lighting on the header star and on reply rows.
     */
    private var commentMode = 0
    /**
     * Sets the back icon and makes it finish the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Inflates the header with the recycler view's parent for layout params, without attaching it,
     * because addHeaderView attaches it. It also stores the binding that onClick and
     * bindCommentInfo rely on.
     */
    private fun inflateCommentHeader(): View {
        val header = layoutInflater.inflate(R.layout.comment_reply_head, binding?.recyclerView?.parent as ViewGroup, false)
        headBinding = DataBindingUtil.bind(header)
        return header
    }

    /**
     * Wires header and bottom-bar listeners. loadData calls it last, after the header is inflated;
     * called earlier, every headBinding listener would be skipped as null.
     */
    private fun onClick() {
        // The binding parameter here is the header binding and shadows the activity's binding
        // inside this block.
        headBinding?.let { binding ->
            binding.highlightingIcon.setThrottledClickListener {
                PageJumpUtil.openPage(this, rankJumpUrl, null)
            }

            // Ascending sort selects sortType 1 and swaps the two label colours, then asks the
            // view model to reload the list with the new sort.
            binding.positiveSequenceText.setThrottledClickListener {
                binding.positiveSequenceText.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                binding.reverseOrderText.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
                viewModel.sortType = 1
                viewModel.refresh()
            }

            // Mirror of the ascending handler: sortType 2, with the colours swapped the other way.
            binding.reverseOrderText.setThrottledClickListener {
                binding.positiveSequenceText.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
                binding.reverseOrderText.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                viewModel.sortType = 2
                viewModel.refresh()
            }

            // Throttled to one second so a double tap does not launch two detail screens. Up
            // resources open a screen by its class-name string through ActivityLauncher; other
            // apps open BmAppDetailActivity, and both receive appId.
            binding.detailsApp.rootLayout.setThrottledClickListener(1000L) {
                if (isUpResource) {
                    val bundle = Bundle().apply {
                        putString("appId", appId)
                    }
                    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", this)
                } else {
                    val intent = Intent(this, BmAppDetailActivity::class.java)
                    val bundle = Bundle().apply {
                        putString("appId", appId)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }


        // The bottom bar always replies to the main comment, so both reply targets are reset to
        // zero before the permission check.
        binding?.includeCommentReplyBottom?.root?.setThrottledClickListener {
            parentCommentId = 0
            replyUserId = 0
            checkReplyPermission(getString(R.string.me_say_let))
        }

        /*点赞*/
        headBinding?.starImage?.setThrottledClickListener {
            // A praise value above zero means the user already praised, so the tap cancels the
            // praise. Otherwise the animation plays at once and the praise is sent through
            // specialPraise for topic-collection pages or appPraise otherwise, always for
            // replyCommentId.
            if (commentInfo != null && commentInfo!!.praise > 0) {
                val map = PublicParamsUtils.buildBaseParams(this)
                map["id"] = replyCommentId
                viewModel.praiseCancel(map,true)
            } else {
                headBinding?.starButton?.playAnimation()
                val map = PublicParamsUtils.buildBaseParams(this)
                map["id"] = replyCommentId
                if (isThematic){
                    viewModel.specialPraise(map,true)
                }else{
                    viewModel.appPraise(map,true)
                }

            }

        }
        // 回复主评论
        headBinding?.replyImage?.setThrottledClickListener {
            // Replying to the main comment clears any row target left by an earlier row tap, so
            // showReplyDialog falls back to commentId and targetUserId.
            parentCommentId = 0
            replyUserId = 0
            checkReplyPermission("对 ${commentInfo?.userInfo?.userName} 回复：")
        }

        // Long press only acts when commentMode is 1. Tags 1 to 3 are refused with a toast; any
        // other tag opens the light dialog for the main comment without the cancel option.
        // Returning true consumes the long press in every case.
        headBinding?.starImage?.setOnLongClickListener{
            if (commentMode == 1) {
                if (commentInfo?.tag != 1 && commentInfo?.tag != 2 && commentInfo?.tag != 3) {
                    isCancelIlluminating = true
                    showIlluminateCommentDialog(false, false, replyCommentId)
                } else {
                    ToastUtils.show("该条评论已被设置为优质评论，不支持点亮")
                }
            }
            true
        }

        //点亮主评论
        headBinding?.illuminatedText?.setThrottledClickListener{
            // Tapping the lit label opens the same dialog with the cancel option shown, again
            // aimed at the main comment.
            isCancelIlluminating = true
            showIlluminateCommentDialog(true, false, replyCommentId)
        }
        // 点击主评论内容
        headBinding?.contentShow?.setThrottledClickListener {
            // callOnClick runs the reply icon's listener, so tapping the text opens the same reply
            // flow.
            headBinding?.replyImage?.callOnClick()
        }

        headBinding?.specialNameText?.setThrottledClickListener {
            finish()
        }
        headBinding?.reportText?.setThrottledClickListener {
            // When logoutIfInvalid reports true, the report screen is not opened.
            if (SystemUserCache.logoutIfInvalid()) return@setThrottledClickListener
            startActivity(Intent(this, CommentReportActivity::class.java)
                .putExtra("commentId", commentInfo?.id).putExtra("targetId", commentInfo?.userId))
        }

        // 成长等级点击进入升级页面
        headBinding?.growthLevelText?.setThrottledClickListener {
            // USER_DEVELOP is formatted with the author's id and whether the viewer is that
            // author. bindCommentInfo later sets a new listener on this view, which replaces this
            // one.
            val bundle = Bundle()
            bundle.putString("url", String.format(AppConstants.USER_DEVELOP, commentInfo?.userId, commentInfo?.userId?.toLong() == SystemUserCache.loadCache()?.userId))
            ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
        }
    }

    private fun loadAppInfo() {
        // Thematic pages never set appId, so for them no app request is made. Text that does not
        // parse becomes 0, and resultVersion carries the current time so each request differs.
        if (!TextUtils.isEmpty(appId)) {
            val queryParams = PublicParamsUtils.buildBaseParams(this)
            queryParams["appId"] = TextFormatter.parseLongOrDefault(appId, 0L)
            queryParams["resultVersion"] = System.currentTimeMillis()
            queryParams["includes"] = "android"
            viewModel.getByIdAppInfo(queryParams)
        }
    }

    /*错误，空状态下的占位图*/
    private fun setEmptyView(view: View){
        // Clears the rows first so the empty view is what shows; the header added in loadData
        // stays in place.
        replyAdapter?.data?.clear()
        replyAdapter?.notifyDataSetChanged()
        replyAdapter?.setEmptyView(view)
        replyAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 自定义获取的会员等级标签图片
     * @param vipLevel
     */
    private fun getVipLevelDrawable(vipLevel: Int): Drawable? {
        // Levels 1 to 9 map to indexes 0 to 8. For example, vipLevel 3 reads index 2 and gives the
        // level-3 label. A level above 9 misses in getOrNull, and 0 or below skips the lookup;
        // both return null, and the caller then leaves the icon hidden.
        if(vipLevel > 0){
            val vipLabels = intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9
            )
            return vipLabels.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(this, it) }
        }
        return null
    }

    /**
     * Page name taken from a string resource.
     */
    override fun getClassName(): String {
        return  getString(R.string.bm_game_comment_details_page)
    }

    override fun getLayoutId(): Int = R.layout.activity_comment_details

    /**
     * Exposes the view model to the layout as the vm variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig? =
        DataBindingConfig(R.layout.activity_comment_details, viewModel).apply {
            addBindingParam(BR.vm, viewModel)
        }

    /**
     * Reads the intent. Topic-collection pages show the passed title and leave appId null. Other
     * pages show the fixed title and keep appId for loadAppInfo. The view model's special,
     * targetId and sortType must be set here, before loadData triggers the first refresh.
     */
    override fun initView() {
        initActionBar()
        intent.extras?.let { extras ->
            isThematic = extras.getBoolean("isThematic", false)
            title = extras.getString("title")
            if (isThematic) {
                binding?.actionBar?.setMiddleTitleWithColor(title, R.color.black_000000)
            } else {
                binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.comment_details), R.color.black_000000)
                appId = extras.getString("appId")
            }
            commentId = extras.getInt("commentId", -1)
            position = extras.getInt("position", -1)
            isH5Game = extras.getBoolean("h5GameFlag", false)
            isUpResource = extras.getBoolean("isUp", false)
            viewModel.special = isThematic
            viewModel.targetId = commentId
            viewModel.sortType = 1
        }
    }

    /**
     * Order matters: the adapter and header must exist before refresh results arrive, and onClick
     * must run after the header is inflated.
     */
    override fun loadData() {
        // 评论回复列表
        this.divider = GridLayoutDivider(this, 3, -328966)
        // The same divider instance is passed to the adapter.
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            replyAdapter = CommentReplyAdapter(null, viewModel, isThematic, this.divider)
            // Taps on these child ids go to onItemChildClick; the star image is the only child
            // that reports long presses.
            replyAdapter?.addChildClickViewIds(R.id.comment_detail_item_userImg, R.id.comment_detail_item_userName,
                R.id.iv_user_vip_level, R.id.iv_user_medal, R.id.comment_detail_item_reply_img, R.id.comment_item_report,
                R.id.comment_detail_item_illuminated, R.id.comment_detail_highlighting_icon, R.id.tv_user_growth_level)
            replyAdapter?.addChildLongClickViewIds(R.id.comment_detail_item_star_img_iv)
            // Load-more fires when the user is within preloadCount rows of the end rather than at
            // the very end.
            replyAdapter?.loadMoreModule?.preLoadNumber = AppConstants.preloadCount
            replyAdapter?.setOnItemClickListener(this)
            replyAdapter?.setOnItemChildClickListener(this)
            replyAdapter?.setOnItemChildLongClickListener(this)
            // Load-more results come back through replyInfo, noMoreReplies or loadMoreFailed.
            replyAdapter?.loadMoreModule?.setOnLoadMoreListener { viewModel.loadMore() }
            replyAdapter?.loadMoreModule?.let { loadMoreModule -> LoadMoreUtils.setupLoadMore(loadMoreModule) }
            replyAdapter?.addHeaderView(inflateCommentHeader())
            // The pull-to-refresh and footer gestures of the refresh layout are off; paging is
            // left to the adapter's load-more module.
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setEnableLoadMore(false)
            it.adapter = replyAdapter
        }
        loadAppInfo()
        viewModel.refresh()
        viewModel.getIdentity()
        onClick()
    }

    /**
     * Subscribes to every view-model stream. Each observer either rebinds the header, updates one
     * row, or switches the list to an empty or error view.
     */
    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.replyInfo.observe(this, { replyInfo ->
            if (isOffShelf) {
                // Once the game is off shelf, results are dropped so they cannot replace the
                // off-shelf empty view.
                return@observe
            }
            // 关闭刷新状态
            binding?.refreshLayout?.finishRefresh(true)

            val replyListAdapter = replyAdapter
            val commentInfo = replyInfo
            val replyList = replyInfo.replyList

            // Leaves without changes if the adapter was never built.
            replyListAdapter ?: return@observe
            // Both reply and praise targets follow the latest result, including results for later
            // pages.
            targetUserId = commentInfo.userId
            replyCommentId = commentInfo.id

            // 绑定评论详情
            if (viewModel.pageNum == AppConstants.currentMode) {
                // A pageNum equal to AppConstants.currentMode marks the first page. The header is
                // rebound, and setNewInstance replaces the rows, so a re-sort or reload does not
                // stack on old data. Later pages only append.
                bindCommentInfo(commentInfo)
                // With no replies on the first page, the "all replies" label and the sort controls
                // are hidden.
                if (replyList != null && replyList.size > 0) {
                    replyAdapter?.setLandlordId(commentInfo.userId)
                    replyAdapter?.setNewInstance(replyList)
                    headBinding?.replyAllText?.visibility = View.VISIBLE
                    headBinding?.positiveSequenceText?.visibility = View.VISIBLE
                    headBinding?.separator?.visibility = View.VISIBLE
                    headBinding?.reverseOrderText?.visibility = View.VISIBLE
                    headBinding?.secondLine?.visibility = View.VISIBLE
                } else {
                    headBinding?.replyAllText?.visibility = View.GONE
                    headBinding?.positiveSequenceText?.visibility = View.GONE
                    headBinding?.separator?.visibility = View.GONE
                    headBinding?.reverseOrderText?.visibility = View.GONE
                    headBinding?.secondLine?.visibility = View.GONE
                }
            } else {
                if (replyList != null && replyList.size > 0) {
                    replyAdapter?.setLandlordId(commentInfo.userId)
                    replyAdapter?.addData(replyList)
                }
            }

            // A null list counts as pendingIndex. Only the first page is checked against a page
            // size of 10: for example, a first page of 7 replies ends paging with the end footer
            // hidden, while 10 replies keeps it open. Later pages always complete, and their end
            // comes from noMoreReplies.
            val resultSize = replyList?.size ?: AppConstants.pendingIndex
            if (viewModel.pageNum == AppConstants.currentMode && resultSize < 10) {
                replyAdapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                replyAdapter?.loadMoreModule?.loadMoreComplete()
            }

            // The bottom reply bar stays hidden until the first result arrives.
            binding?.includeCommentReplyBottom?.root?.visibility = View.VISIBLE
        })

        // Any value here is handled as a finished reply, whether or not its text is empty. Only
        // parentCommentId is reset, so replyUserId keeps its last row target until the next tap
        // sets it.
        viewModel.tipsContent.observe(this, { message ->
            dismissProgressDialog()
            parentCommentId = 0
            viewModel.refresh()  // 发表评论成功后, 需要更新评论列表
            EventBus.getDefault().post(ReplySuccessEvent())
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(this,message)
            }
        })

        // One exact message, the bind-phone prompt, is turned into a confirm dialog; any other
        // text is shown as a plain toast.
        viewModel.toastMessage.observe(this, { msg ->
            dismissProgressDialog()
            msg?.let { message ->
                if (TextUtils.equals(getString(R.string.please_bind_phone_first), message)) {
                    // Only button code 3 opens the phone-binding screen, launched by class name.
                    DialogFactory.showConfirmDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object :
                        MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, button: Int) {
                            if (button == 3) {
                                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                } else {
                    ToastUtils.showToast(this,message)
                }
            }
        })
        // Only a true result changes the header. False or null leaves the praise state and count
        // as they were.
        viewModel.praiseResult.observe(this){
            if (it != null) {
                if (it){
                    commentInfo?.praise = 1
                    // A null count stays 0 instead of becoming null. The text below is left as it
                    // was when commentCount itself is missing.
                    commentInfo?.commentCount?.praiseCount = commentInfo?.commentCount?.praiseCount?.plus(1) ?: 0
                    // The count text is only rewritten when commentCount exists.
                    commentInfo?.commentCount?.let { headBinding?.starText?.text = it.praiseCount.toString() }
                    headBinding?.starButton?.playAnimation()
                    headBinding?.starButton?.setImageResource(R.drawable.ic_thumb_checked)
                    EventBus.getDefault().post(ReplySuccessEvent())
                }
            }
        }
        // 点亮或取消点亮评论
        viewModel.lightCommentState.observe(this) { success ->
            success?.let {
                // True marks the target as lit and shows the confirmation dialog and toast; false
                // marks it as not lit. Which target changes depends on isCancelIlluminating.
                if (it) { // 点亮或取消点亮评论成功
                    if (isCancelIlluminating) { // 主评论
                        headBinding?.illuminatedText?.visibility = View.VISIBLE
                    } else {
                        // clickedPosition indexes the data, while notifyItemChanged needs the
                        // adapter position. For example, with one header, data row 2 is notified
                        // as item 3.
                        replyAdapter?.data?.get(clickedPosition)?.lightState = 1 // 点亮成功，改变点亮状态
                        replyAdapter?.notifyItemChanged(clickedPosition + (replyAdapter?.headerLayoutCount ?: 0))
                    }
                    val dialog = CommentIlluminateDialog(R.drawable.ic_illuminate, this)
                    dialog.show()
                    ToastUtils.show("你已为ta点亮")
                } else {
                    if (isCancelIlluminating) { // 主评论
                        headBinding?.illuminatedText?.visibility = View.GONE
                    } else {
                        replyAdapter?.data?.get(clickedPosition)?.lightState = 0 // 取消点亮成功，改变点亮状态
                        replyAdapter?.notifyItemChanged(clickedPosition + (replyAdapter?.headerLayoutCount ?: 0))
                    }
                }
                // Posted for both outcomes so other screens listening on EventBus can reload.
                EventBus.getDefault().post(ReplySuccessEvent())
            }
        }

        // Mirror of the praise result. For example, a count of 5 becomes 4, and a missing count
        // becomes 0.
        viewModel.praiseCancelled.observe(this,{
            commentInfo?.praise = 0
            commentInfo?.commentCount?.praiseCount = commentInfo?.commentCount?.praiseCount?.minus(1) ?: 0
            commentInfo?.commentCount?.let { headBinding?.starText?.text = it.praiseCount.toString() }
            headBinding?.starButton?.setImageResource(R.drawable.ic_thumb_uncheck)
            EventBus.getDefault().post(ReplySuccessEvent())
        })

        // A null result falls back to 0, which disables long-press lighting.
        viewModel.identity.observe(this, { commentModel ->
            commentMode = commentModel?.state ?: 0
        })

        // Fills the header app card and the page title from the app entity. The play-count part
        // below also runs when the entity or its app is null.
        viewModel.appInfo.observe(this, { entity ->
            if (entity != null && entity.app != null) {
                val app = entity.app

                headBinding?.detailsApp?.rootLayout?.visibility = View.VISIBLE
                // An empty master name falls back to the generic comment-details title.
                val maskName = if (TextUtils.isEmpty(app.masterName)) {
                    getString(R.string.comment_details)
                } else {
                    app.masterName
                }
                binding?.actionBar?.setMiddleTitleWithColor(maskName, R.color.black_000000)
                /**
                 * 展示 app icon
                 */
                ImageLoader2.loadImageSimple(this, app.icon, headBinding?.detailsApp?.appIcon)

                /**
                 * 展示 app 名称
                 */
                headBinding?.detailsApp?.appName?.text = app.masterName


                /**
                 * 展示 app 标签
                 */
                headBinding?.detailsApp?.appLabel?.text = app.nameSuffix
                headBinding?.detailsApp?.appLabel?.visibility = if (TextUtils.isEmpty(app.nameSuffix)) View.GONE else View.VISIBLE

                // With a package, the button becomes a download button. Without one, it only opens
                // the app's detail page.
                if (!ObjectUtils.isEmpty(entity.androidPackage)) {
                    /**
                     * 展示 游戏大小
                     */
                    headBinding?.detailsApp?.appSize?.text = entity.androidPackage?.sizeStr

                    /**
                     * 下载相关组件逻辑
                     */
                    val downloadInfo = DownloadInfo().run {
                        // run returns the configured DownloadInfo itself through the final this.
                        listInfo = entity.androidPackage
                        appName = app.name      //游戏名
                        masterName = app.masterName
                        nameSuffix = app.nameSuffix
                        icon = app.icon
                        gameCornerMarkers = entity.appCornerMarks?.joinToString(separator = ",", transform = { it.text })
                        startMode = app.startMode
                        categoryId = app.categoryId
                        antiAddictionGameFlag = app.antiAddictionGameFlag
                        // The sign becomes "4" when either the speed mode or the start mode equals
                        // AppConstants.currentMode, and "0" otherwise.
                        sign = if (app.speedMode == AppConstants.currentMode || app.startMode == AppConstants.currentMode) {
                            "4"
                        } else {
                            "0"
                        }
                        secondPlay = app.supportSecondPlay
                        gameAgeAppropriate = app.ageRating
                        needNetwork = entity.appDetail?.outageNetworkStart ?: 0
                        this
                    }
                    // The click listener and the button text both use this converted object, not
                    // downloadInfo.
                    val newDownloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                    headBinding?.detailsApp?.appDownloadButton?.setThrottledClickListener(100L){
                        bindDownloadClick(this,newDownloadInfo,entity)
                    }
                    // A package installed on the device or in the sandbox sets appstatus to 2
                    // before setText, so the button shows that state rather than a download.
                    if (AppPackageManager.isPackageInstalled(this, newDownloadInfo.apppackagename) || SandboxManager.isSandboxAppInstalled(newDownloadInfo.apppackagename)) {
                        newDownloadInfo.appstatus = 2
                    }
                    headBinding?.detailsApp?.appDownloadButton?.setText(newDownloadInfo)


                } else {
                    /**
                     * 无安装包时
                     */
                    val dbAppInfo = AppInfo()
                    // A bare AppInfo with appstatus 4 drives the button text when there is no
                    // package.
                    dbAppInfo.appstatus = 4
                    headBinding?.detailsApp?.appDownloadButton?.setText(dbAppInfo)
                    headBinding?.detailsApp?.appDownloadButton?.setThrottledClickListener(1000L){
                        bindInstallClick(entity,this,app)
                    }

                }
            }

            /**
             * 展示 游戏下载量 或 转换h5直接游玩量
             */
            val appDownloadCount = if (!ObjectUtils.isEmpty(entity?.appCount)) {
                // H5 games count direct plays and other games count downloads. A missing count
                // falls back to pendingIndex, which keeps the label hidden.
                if (isH5Game) {
                    entity?.appCount?.h5PlayNum?.toInt() ?: AppConstants.pendingIndex
                } else {
                    entity?.appCount?.downloadNum ?: AppConstants.pendingIndex
                }
            } else {
                AppConstants.pendingIndex
            }

            // Counts from 10000 up are shown in units of ten thousand with one decimal. For
            // example, 25300 gives 2.53, which DecimalFormat("0.0") prints as 2.5; 9999 is printed
            // as it is.
            if (appDownloadCount > AppConstants.pendingIndex) {
                if (appDownloadCount >= 10000) {
                    headBinding?.detailsApp?.appPeople?.text = "${DecimalFormat("0.0").format(appDownloadCount * 1.0 / 10000)}万人在玩"
                } else {
                    headBinding?.detailsApp?.appPeople?.text = "${appDownloadCount}人在玩"
                }
                headBinding?.detailsApp?.appPeople?.visibility = View.VISIBLE
            } else {
                headBinding?.detailsApp?.appPeople?.visibility = View.GONE
            }
        })
        viewModel.appInfoError.observe(this, { code ->
            if (!TextUtils.isEmpty(code) && TextUtils.equals(("22401010"), code)) { // 游戏已下架
                // Only this one code switches the page to the off-shelf view; other error codes
                // are ignored here.
                isOffShelf = true
                val view =  LayoutInflater.from(this).inflate(R.layout.loadsir_layout_off_shelf, binding?.recyclerView?.parent as ViewGroup, false)
                setEmptyView(view)
            }
        })

        // An upload failure only hides the sending progress started in showReplyDialog.
        viewModel.uploadError.observe(this){
            dismissProgressDialog()
        }

        viewModel.errorMessage.observe(this, { msg ->
            binding?.recyclerView?.apply {
                // The comment-gone message gets the no-data view. Any other error, including an
                // empty one, gets the failure view, whose retry button calls refresh again.
                if (!TextUtils.isEmpty(msg) && TextUtils.equals(getString(R.string.comment_has_disappeared), msg)) {
                    val view = layoutInflater.inflate(R.layout.view_default_page_comemnt_no_data, parent as ViewGroup, false)
                    setEmptyView(view)
                } else {
                    val view = LayoutInflater.from(this@CommentDetailsActivity).inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false)
                    setEmptyView(view)
                    view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                        viewModel.refresh()
                    }
                }
            }
        })


        // Shows the end-of-list footer for later pages.
        viewModel.noMoreReplies.observe(this, {
            replyAdapter?.loadMoreModule?.loadMoreEnd()
        })

        // Lets the user tap the load-more footer to try the page again.
        viewModel.loadMoreFailed.observe(this, {
            replyAdapter?.loadMoreModule?.loadMoreFail()
        })
    }


    /**
     * Results of screens started from the reply dialog are passed on to that dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        replyDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * btnStatusOrDownLoadStatus picks the gate. Mode 1 needs a login, 3 adds a bound phone, 4 adds
     * real-name verification, and 5 needs all of these. Any other value matches no branch, so no
     * reply dialog opens.
     */
    fun checkReplyPermission(hint: String ?) {
        when (btnStatusOrDownLoadStatus()) {
            1 -> { // 登录
                // A login counts only when loginStatus is true and the token is not empty;
                // otherwise the session is cleared and the reply is dropped.
                if (SystemUserCache.loadCache()?.loginStatus != true || TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                    SystemUserCache.logoutIfInvalid()
                    return
                }
                showReplyDialog(hint)
            }
            3 -> { // 绑定手机号
                if (SystemUserCache.loadCache()?.loginStatus != true || TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                    SystemUserCache.logoutIfInvalid()
                    return
                }
                // A missing or empty phone number opens the bind prompt instead of the reply
                // dialog.
                val tel = SystemUserCache.loadCache()?.tel ?: ""
                if (TextUtils.isEmpty(tel)) {
                    DialogFactory.showConfirmDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object :
                        MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, action: Int) {
                            if (action == 3) {
                                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                } else {
                    showReplyDialog(hint)
                }
            }
            4 -> { // 实名认证
                // logoutIfInvalid returning true stops the flow before the real-name check.
                if (SystemUserCache.logoutIfInvalid()) return
                verifyRealNameAndReply(hint)
            }
            5 -> { // 绑定手机号+实名验证
                if (SystemUserCache.logoutIfInvalid()) return
                // Same phone check as mode 3, but a bound phone then goes on to real-name
                // verification instead of opening the dialog directly.
                val tel = SystemUserCache.loadCache()?.tel ?: ""
                if (TextUtils.isEmpty(tel)) {
                    DialogFactory.showConfirmDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object :
                        MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, button: Int) {
                            if (button == 3) {
                                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                } else {
                    verifyRealNameAndReply(hint)
                }
            }
        }
    }

    fun verifyRealNameAndReply(hint: String ?) {
        // Code 1 opens the reply dialog, and code 2 shows the pending-verification toast. Any
        // other code does nothing.
        RealNameUtils.clickRealName(this){ msgCode ->
            if (msgCode == 1) {
                showReplyDialog(hint)
            }else if (msgCode == 2){
                ToastUtils.showToast(this,"您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！")
            }
        }
    }

    /** 头部游戏的下载按钮：按下载状态开始、暂停或安装 */
    private fun bindDownloadClick(context: Context, appInfo: AppInfo, entity: AppInfoEntity) {
        // Passes the header button to DownloadFlowHelper so the helper can drive it; the last
        // argument is null.
        DownloadFlowHelper.openDetailsAndStart(context, appInfo, headBinding?.detailsApp?.appDownloadButton, null)
    }

    /** 没有安装包的游戏：打开它的详情页 */
    private fun bindInstallClick(entity: AppInfoEntity, context: Context, app: AppEntity) {
        // Opens the app's detail page with the id passed as text.
        startActivity(Intent(context, BmAppDetailActivity::class.java).putExtra("appId", app.id.toString()))
    }

    /**
     * A new dialog is built on every call. Its callback reads parentCommentId and replyUserId when
     * the user sends, so those fields must already be set by the caller.
     */
    fun showReplyDialog(hint: String ?) {
        replyDialog = ReplyCommentDialogFragment(hint ?: "") { getImagePath,autoText ->
            showProgressDialog(getString(R.string.sending))
            // The progress dialog stays up until tipsContent, toastMessage or uploadError
            // dismisses it.
            val map = PublicParamsUtils.buildBaseParams(this)
            // parentCommentId is reset to 0 before replying to the main comment; the reply then
            // goes to commentId from the intent, otherwise to the sub-comment's parent.
            if (parentCommentId != 0) {
                map["commentId"] = parentCommentId
            } else {
                map["commentId"] = commentId
            }

            // A zero row target falls back to the main comment's author.
            if (replyUserId != 0) {
                map["targetUserId"] = replyUserId
            } else {
                map["targetUserId"] = targetUserId
            }
            // Null text becomes empty. Null image paths are dropped before upload, and both
            // topic-collection and app comments use specialReply.
            map["content"] = autoText ?: ""
            map["imei"] = SystemUtil.getImei(this)
            map["innerDeviceCod"] = SystemUtil.getDeviceId(this)
            map["deviceCode"] = DeviceIdUtil.getAndroidId(this)
            viewModel.specialReply(getImagePath?.filterNotNull(),map)
        }
        // The dialog is kept in replyDialog so activity results can reach it.
        replyDialog!!.show(supportFragmentManager, "replyCommentFragment")
    }



    /**
     * position indexes the adapter data, as the getItem call shows, and is stored for the light
     * observer.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>,view: View, position: Int): Boolean {
        val replyInfo = adapter.getItem(position) as CommentReplyListInfo
        when (view.id) {
            // Same rules as the header star: commentMode must be 1, and tags 1 to 3 are refused.
            // Otherwise the row target is recorded and the dialog opens without the cancel option.
            R.id.comment_detail_item_star_img_iv -> { // 点亮或取消点亮子评论
                if (commentMode == 1) {
                    if (replyInfo.tag != 1 && replyInfo.tag != 2 && replyInfo.tag != 3) {
                        isCancelIlluminating = false
                        clickedPosition = position
                        showIlluminateCommentDialog(false, true, replyInfo.id)
                    } else {
                        ToastUtils.show("该条评论已被设置为优质评论，不支持点亮")
                    }
                }
            }
        }
        // The long press is always consumed, even for other views or when nothing was opened.
        return true
    }


    /**
     * Handles taps on the child views registered in loadData; the row behind each tap comes from
     * getItem(position).
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val replyInfo = adapter.getItem(position) as CommentReplyListInfo
        when (view.id) {
            // Avatar, name, VIP and medal taps all record an event and open the author's personal
            // page by class name.
            R.id.comment_detail_item_userImg, R.id.comment_detail_item_userName, R.id.iv_user_vip_level, R.id.iv_user_medal -> { // 点击头像
                EventTracker.sendEventWithValue(this, "评论回复列表_个人主页浏览", replyInfo.userInfo?.userName)
                val bundle = Bundle().apply {
                    putString("userId", replyInfo.userId.toString()) //传递一个userId过去
                }
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity", this)
            }
            R.id.comment_detail_item_reply_img -> { // 回复子评论
                // A reply to a row is sent under the row's parentId and addressed to the row's
                // author.
                parentCommentId = replyInfo.parentId
                replyUserId = replyInfo.userId
                checkReplyPermission("对 ${replyInfo.userInfo?.userName} 回复：")
            }
            R.id.comment_item_report ->{
                // When logoutIfInvalid reports true, the report screen is not opened.
                if (SystemUserCache.logoutIfInvalid()) return
                startActivity(Intent(this, CommentReportActivity::class.java)
                    .putExtra("commentId", replyInfo.id).putExtra("targetId", replyInfo.userId))
            }
            R.id.comment_detail_item_illuminated -> { // 由点击“点亮”发起的点亮行为
                // The lit label opens the dialog with the cancel option, targeting this row.
                isCancelIlluminating = false
                clickedPosition = position
                showIlluminateCommentDialog(true, false, replyInfo.id)
            }
            R.id.comment_detail_highlighting_icon -> {
                // Opens the first title's link; a user without titles passes null.
                PageJumpUtil.openPage(this,replyInfo.userInfo?.titles?.firstOrNull()?.jumpUrl,null)
            }
            R.id.tv_user_growth_level -> { // 成长等级点击进入升级页面
                val bundle = Bundle().apply {
                    // Same growth-level page as the header, for this row's author.
                    putString("url", String.format(AppConstants.USER_DEVELOP, replyInfo.userId, SystemUserCache.loadCache()?.userId == replyInfo.userId.toLong()))
                }
                ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
                EventTracker.sendEventWithValue(this, "浏览他人用户等级", replyInfo.userInfo?.userName)
            }
        }
    }

    /**
     * Same target as a row avatar tap, with a different event name.
     */
    fun openUserProfile(replyInfo: CommentReplyInfo) {
        EventTracker.sendEventWithValue(this, "评论详情_个人主页浏览", replyInfo.userInfo?.userName)
        val bundle = Bundle().apply {
            putString("userId", replyInfo.userId.toString()) //传递一个userId过去
        }
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity", this)
    }

    /**
     * Tapping anywhere else on a row replies to it, just like the row's reply icon.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val replyInfo = adapter.getItem(position) as CommentReplyListInfo
        parentCommentId = replyInfo.parentId
        replyUserId = replyInfo.userId
        checkReplyPermission("对 ${replyInfo.userInfo?.userName} 回复：")
    }

    /**
     * 绑定评论
     */
    @SuppressLint("SetTextI18n")
    fun bindCommentInfo(replyInfo: CommentReplyInfo) {
        // Runs on every first-page result. Several views here are only switched to VISIBLE, so
        // after a rebind they keep the state from the earlier bind.
        commentInfo = replyInfo

        // Only topic-collection pages with a title show the collection banner, whose name closes
        // this screen.
        if (!TextUtils.isEmpty(title) && isThematic){
            headBinding?.specialLayout?.visibility = View.VISIBLE
            headBinding?.specialNameText?.text = title
        }

        replyInfo.userInfo?.let { userInfo ->
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                // The default avatar drawable is used when the image fails to load.
                ImageLoader2.loadImageWithError(this, userInfo.headUrl, headBinding?.userImage, R.drawable.weidenglu_touxiang)
            } else {
                ImageLoader2.loadImage(this, AppConstants.pendingIndex.toString(), headBinding?.userImage)
            }

            if (!TextUtils.isEmpty(userInfo.userName)) {
                headBinding?.userNameText?.text = userInfo.userName
                // The VIP, growth and medal marks are only considered when the user name is
                // present.
                val vipDrawable: Drawable? = getVipLevelDrawable(userInfo.vipLevel)
                if (vipDrawable != null) {
                    headBinding?.vipLevelIcon?.setImageDrawable(vipDrawable)
                    headBinding?.vipLevelIcon?.visibility = View.VISIBLE
                }

                // Levels at or below pendingIndex leave the growth label hidden.
                if (userInfo.growthLevel > AppConstants.pendingIndex) {
                    headBinding?.growthLevelText?.setGradeStyle(userInfo.growthLevel)
                    headBinding?.growthLevelText?.visibility = View.VISIBLE
                }

                // Only the first medal is shown.
                val medals = userInfo.medals
                if (medals != null) {
                    val medalImage = medals.firstOrNull()
                    if (medalImage != null) {
                        ImageLoader2.loadCircleImage(this, medalImage, headBinding?.medalIcon)
                        headBinding?.medalIcon?.visibility = View.VISIBLE
                    }
                }
            }

            // Only the first title is used; its link also becomes rankJumpUrl for the header icon.
            userInfo.titles?.let {
                it.firstOrNull()?.let {title ->
                    rankJumpUrl = title.jumpUrl
                    val fullImg = title.fullImg
                    ImageLoader2.loadCircleImage(this,fullImg,headBinding?.highlightingIcon)
                    headBinding?.highlightingIcon?.visibility = View.VISIBLE
                }
            }
        }
        //审核状态为 0 时显示审核中
        if (!TextUtils.isEmpty(replyInfo.auditState) && replyInfo.auditState == "0") {
            // Only the exact text "0" shows the in-review mark.
            headBinding?.inReviewText?.visibility = View.VISIBLE
        }

        // 是否已点亮（1-已点亮）
        if (replyInfo.lightState == 1) {
            // Only the value 1 shows the lit label here. The light observers later show or hide it
            // without rebinding.
            headBinding?.illuminatedText?.visibility = View.VISIBLE
        }

        /**
         * 评论打分
         */
        headBinding?.ratingBar?.setStar(replyInfo.score)

        if (replyInfo.whetherBiu == 1) {
            // Only the value 1 shows the biu mark.
            headBinding?.biu?.visibility = View.VISIBLE
        }

        /**
         * 展示 IP 地址
         */
        headBinding?.ipAddressText?.text = String.format(getString(R.string.ip_address), replyInfo.ipAddr)
        // The text is always formatted, but it is shown only when ipAddr is not empty.
        headBinding?.ipAddressText?.visibility = if (TextUtils.isEmpty(replyInfo.ipAddr)) View.GONE else View.VISIBLE

        // Tags 1 and 2 show a reward badge when commentCount exists and the reward amount is above
        // pendingIndex; otherwise they show their own icon. Every other tag hides all three marks.
        when (replyInfo.tag) {
            1 -> { // 神评论（为1表示神评论）
                if (!ObjectUtils.isEmpty(replyInfo.commentCount) && replyInfo.commentReward?.amount ?: AppConstants.pendingIndex > AppConstants.pendingIndex) {
                    headBinding?.shenIcon?.visibility = View.GONE
                    // The amount is followed by the reward unit text; the badge background and
                    // colour mark the tag type.
                    headBinding?.rewardNumberText?.text = (replyInfo.commentReward?.amount).toString() + "八门豆"
                    headBinding?.rewardNumberText?.background = ContextCompat.getDrawable(this@CommentDetailsActivity, R.drawable.shen_bmb)
                    headBinding?.rewardNumberText?.setTextColor(ContextCompat.getColor(this@CommentDetailsActivity, R.color.color_FF0000))
                    headBinding?.rewardNumberText?.visibility = View.VISIBLE
                } else { // 该条评论无奖励，显示神评论图标
                    headBinding?.shenIcon?.visibility = View.VISIBLE
                    headBinding?.rewardNumberText?.visibility = View.GONE
                }
                headBinding?.essenceIcon?.visibility = View.GONE
            }
            2 -> { // 精选评论（为2表示精选评论）
                if (!ObjectUtils.isEmpty(replyInfo.commentCount) && replyInfo.commentReward?.amount ?: AppConstants.pendingIndex > AppConstants.pendingIndex) {
                    headBinding?.shenIcon?.visibility = View.GONE
                    headBinding?.essenceIcon?.visibility = View.GONE
                    headBinding?.rewardNumberText?.text = (replyInfo.commentReward?.amount).toString() + "八门豆"
                    headBinding?.rewardNumberText?.background = ContextCompat.getDrawable(this@CommentDetailsActivity, R.drawable.new_essence_review_bmb)
                    headBinding?.rewardNumberText?.setTextColor(ContextCompat.getColor(this@CommentDetailsActivity, R.color.color_FFAD21))
                    headBinding?.rewardNumberText?.visibility = View.VISIBLE
                } else { // 该条评论无奖励，显示精选评论图标
                    headBinding?.shenIcon?.visibility = View.GONE
                    headBinding?.rewardNumberText?.visibility = View.GONE
                    headBinding?.essenceIcon?.visibility = View.VISIBLE
                }
            }
            else -> {
                headBinding?.shenIcon?.visibility = View.GONE
                headBinding?.rewardNumberText?.visibility = View.GONE
                headBinding?.essenceIcon?.visibility = View.GONE
            }
        }

        //主评论内容
        headBinding?.contentShow?.text = replyInfo.content

        /**
         * 动态添加图片
         */
        if (!ObjectUtils.isEmpty(replyInfo.commentFileList) && replyInfo.commentFileList?.size ?: AppConstants.pendingIndex > AppConstants.pendingIndex) {
            // Every file is given a nominal 100 by 100 size; an empty list leaves the grid
            // unchanged.
            mutableListOf<ImageInfo>().also {
                replyInfo.commentFileList?.let { fileList ->
                    for (index in fileList.indices) {
                        it.add(ImageInfo().apply {
                            url = fileList[index].url
                            width = 100
                            height = 100
                        })
                    }
                    headBinding?.nineGridView?.setAdapter(ImageGridAdapter(this, it))
                }
            }
        }
        /**
         * 绑定评论创建时间
         */
        headBinding?.timeText?.text = DateUtils.formatRelativeDateShort(Date().apply { time = replyInfo.createTime })


        // The thumb icon follows the praise value, while its checked flag is always reset to
        // false.
        headBinding?.starButton?.setChecked(false)
        Log.i("Kim.Moss","praise = ${replyInfo.praise}")
        // The thumb shows checked only when praise is above pendingIndex.
        if (replyInfo.praise > AppConstants.pendingIndex) {
            headBinding?.starButton?.setImageResource(R.drawable.ic_thumb_checked)
        } else {
            headBinding?.starButton?.setImageResource(R.drawable.ic_thumb_uncheck)
        }
        // The praise and reply counts are written only when commentCount exists; otherwise the old
        // text stays.
        if (!ObjectUtils.isEmpty(replyInfo.commentCount)) {
            val commentCount = replyInfo.commentCount
            headBinding?.starText?.text = commentCount?.praiseCount.toString()
            headBinding?.replyText?.text = commentCount?.replyCount.toString()
        }
        // All four official-reply views are shown or hidden together, based on whether an official
        // reply text exists.
        if (!TextUtils.isEmpty(replyInfo.officeReplyContent)) {
            headBinding?.divider?.visibility = View.VISIBLE
            headBinding?.officialReplyLogo?.visibility = View.VISIBLE
            headBinding?.officialReplyText?.visibility = View.VISIBLE
            headBinding?.officialReplyContent?.visibility = View.VISIBLE
            headBinding?.officialReplyContent?.text = TextFormatter.formatContent(replyInfo.officeReplyContent)
        } else {
            headBinding?.divider?.visibility = View.GONE
            headBinding?.officialReplyLogo?.visibility = View.GONE
            headBinding?.officialReplyText?.visibility = View.GONE
            headBinding?.officialReplyContent?.visibility = View.GONE
        }

        // The report link is hidden only when the cached user id equals the author's id.
        if (SystemUserCache.loadCache()?.userId == replyInfo.userId.toLong()){
            //是当前本人，隐藏举报
            headBinding?.reportText?.visibility = View.GONE
        }else{
            headBinding?.reportText?.visibility = View.VISIBLE
        }

        // These listeners are set again on each bind so they capture the latest replyInfo.
        headBinding?.userImage?.setThrottledClickListener { openUserProfile(replyInfo) }
        headBinding?.userNameText?.setThrottledClickListener { openUserProfile(replyInfo) }
        headBinding?.vipLevelIcon?.setThrottledClickListener { openUserProfile(replyInfo) }
        headBinding?.medalIcon?.setThrottledClickListener { openUserProfile(replyInfo) }
        // 成长等级点击进入升级页面
        headBinding?.growthLevelText?.setThrottledClickListener {
            // Replaces the growth-level listener set in onClick and uses the freshly bound user.
            val bundle = Bundle()
            bundle.putString("url", String.format(AppConstants.USER_DEVELOP, replyInfo.userId, SystemUserCache.loadCache()?.userId == replyInfo.userId.toLong()))
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
        }
    }

    /**
     * 显示点亮评论对话框
     * @param isShowCancelIllumination 是否显示取消点亮
     * @param isChoiceReply 是否是选择回复的评论
     * @param commentId 被操作的评论 ID
     */
    fun showIlluminateCommentDialog(isShowCancelIllumination: Boolean, isChoiceReply: Boolean, commentId: Int) =
        IlluminateCommentDialogFragment({ tag ->
            when (tag) {
                "cancel_illumination" -> { // 取消点亮
                    // Each tag the dialog returns maps to one request for this commentId, which
                    // shadows the field of the same name: cancel goes to lightCommentCancel, and
                    // the three light choices go to lightCommentAdd with type 3, 2 or 1. Unknown
                    // tags do nothing, and the outcome arrives through lightCommentState.
                    val queryParams = PublicParamsUtils.buildBaseParams(this)
                    queryParams["commentId"] = commentId
                    viewModel.lightCommentCancel(queryParams)
                }
                "selected_replies" -> { // 选择回复
                    val queryParams = PublicParamsUtils.buildBaseParams(this)
                    queryParams["commentId"] = commentId
                    queryParams["type"] = 3
                    viewModel.lightCommentAdd(queryParams)
                }
                "essence_comments" -> { // 精选评论
                    val queryParams = PublicParamsUtils.buildBaseParams(this)
                    queryParams["commentId"] = commentId
                    queryParams["type"] = 2
                    viewModel.lightCommentAdd(queryParams)
                }
                "divine_commentary" -> { // 神评论
                    val queryParams = PublicParamsUtils.buildBaseParams(this)
                    queryParams["commentId"] = commentId
                    queryParams["type"] = 1
                    viewModel.lightCommentAdd(queryParams)
                }
            }
        }, isShowCancelIllumination, isChoiceReply).show(supportFragmentManager, "illuminateCommentFragment")

}

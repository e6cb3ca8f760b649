/*
 * Shows one app's comment list under a header that holds a score summary, an activity banner, sort
 * and filter tabs and a five-level rating row, all driven by the activity-scoped
 * AppDetailsCommentVM. lazyInit reads the fragment arguments, sets the view model's sortType and
 * targetId, registers for EventBus and calls request(); observe() then fills the header and list
 * from the view model's LiveData. A rating tap lights the icons and goes through
 * checkScoreAuthority, which applies a stored permission rule before submitScore2 sends the score.
 * Comment illumination takes several steps: a click or long press stores clickedPosition, and a
 * later LiveData result reads it to find the row to update. When the list is empty and the user
 * has not scored, showNoDataView puts a separate rating panel in the empty view.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.CommentHeadViewBinding
import com.torvenix.pellanix.appcenter.databinding.FragmentAppDetailsCommentBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import com.torvenix.pellanix.appcenter.ui.adapter.AppDetailsCommentAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsCommentVM
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.view.adapter.BmBannerActivityAdapter
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.download2.DownloadManager
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import extensions.setRelativeDrawables
import app.install.DownloadFlowHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dialog3.CommentIlluminateDialog
import app.sandbox.SandboxManager
import app.util3.SystemUserCache
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.EventTracker
import app.common.MmkvStore
import app.common.NetworkChecker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.RealNameUtils
import app.common.ToastUtils

/**
 * Paged comment list built on BasePageLoadFragment typed on CommentListInfo; the fragment is also
 * the adapter's listener for item clicks, child clicks and child long clicks, and createAdapter
 * wires all three to this instance.
 */
class AppDetailsCommentFragment : BasePageLoadFragment<CommentListInfo, FragmentAppDetailsCommentBinding>(),
    OnItemClickListener, OnItemChildClickListener, OnItemChildLongClickListener {

    companion object {
        /**
         * Stores the four values under the keys that lazyInit reads back, so a key changed here
         * must also change there; app and appPackage may be null.
         */
        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            h5GameFlag: Boolean,
            isUp: Boolean
        ): AppDetailsCommentFragment = AppDetailsCommentFragment().withArgs {
            putSerializable("app", app)
            putSerializable("appPackage", appPackage)
            putBoolean("h5GameFlag", h5GameFlag)
            putBoolean("isUp", isUp)
        }
    }

    /**
     * The next three fields hold nothing useful until lazyInit copies them from the arguments.
     */
    var appEntity: AppEntity? = null
    var appPackage: AppPackageEntity? = null
    var isH5Game = false
    private var commentAdapter: AppDetailsCommentAdapter? = null
    private var headBinding: CommentHeadViewBinding? = null
    /**
     * Data index (header excluded) of the row last long-pressed or illuminated; the groupEntity
     * and lightCommentResult observers read it when their async results arrive, so a second click
     * before a result arrives redirects that update to the newer row.
     */
    private var clickedPosition = 0
    /**
     * Last state delivered by the score LiveData; showNoDataView builds its rating panel only
     * while this is 0, which is also its value before any result arrives.
     */
    private var scoreState = 0
    /**
     * Rating panel created by showNoDataView, kept so the praiseResult observer can hide it after
     * a successful score.
     */
    private var scoreView: LinearLayoutCompat? = null
    /**
     * Set by applyStarIcons before gating, so the praiseResult observer can tell a score from the
     * empty-view panel (hide scoreView) from one made in the header row (hide linearLayoutCompat).
     */
    private var isIlluminating = false
    private var isUp = false

    /**
     * activityViewModels gives one instance scoped to the host activity, so other fragments of
     * that activity see the same sortType, filterType and results.
     */
    private val viewModelDelegate: Lazy<AppDetailsCommentVM> = activityViewModels<AppDetailsCommentVM>()

    override fun createViewModel(): AppDetailsCommentVM = viewModelDelegate.value

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getLayoutId(): Int = R.layout.fragment_app_details_comment

    /**
     * Inflated with the RecyclerView's parent only to supply layout params (attachToRoot false);
     * binding it here is the only place headBinding is set, so header code does nothing until
     * createAdapter has run.
     */
    private fun createHeaderView(): View =
        layoutInflater.inflate(R.layout.comment_head_view,
            baseBinding?.recyclerView?.parent as ViewGroup, false).also {
            headBinding = DataBindingUtil.bind(it)
        }

    /**
     * 打开评论详情页
     */
    private fun openCommentDetails(commentContent: CommentListInfo, position: Int) {
        // When logoutIfInvalid returns true the details page is not opened.
        if (SystemUserCache.logoutIfInvalid()) return
        val mIntent = Intent(context, CommentDetailsActivity::class.java)
        val bundle = Bundle().apply {
            // The target id is sent as a String while the comment id and other flags go as ints;
            // the details screen reads them under these exact keys.
            putString("appId", commentContent.targetId.toString())
            putInt("commentId", commentContent.id)
            putInt("position", position)
            putInt("isPraise", commentContent.praise)
            putInt("whetherBiu", commentContent.whetherBiu)
            // A comment without a reward sends AppConstants.pendingIndex rather than omitting the
            // key.
            putInt("rewardPoints", commentContent.commentReward?.amount ?: AppConstants.pendingIndex)
            putBoolean("isThematic", false)
            putBoolean("h5GameFlag", isH5Game)
            putBoolean("isUp", isUp)
        }
        mIntent.putExtras(bundle)
        startActivity(mIntent)
    }

    /**
     * 设置监听
     */
    private fun bindHeaderListeners() {

        // Each sort tab passes itself first and the other two after it, so the tapped tab is
        // styled as selected; the last argument (1, 2 or 3) becomes the view model's sortType.
        headBinding?.textView4?.setThrottledClickListener {
            selectSortTab(headBinding?.textView4, headBinding?.textView9, headBinding?.textView7, 1) }
        headBinding?.textView9?.setThrottledClickListener {
            selectSortTab(headBinding?.textView9, headBinding?.textView4, headBinding?.textView7, 2) }
        headBinding?.textView7?.setThrottledClickListener {
            selectSortTab(headBinding?.textView7, headBinding?.textView4, headBinding?.textView9, 3) }

        // Filter tabs work like the sort tabs but set filterType; after restyling, the icons on
        // textView8 and textView12 are swapped so only the active filter's icon uses its selected
        // drawable, and choosing textView1 leaves both unselected.
        headBinding?.textView1?.setThrottledClickListener {
            selectFilterTab(headBinding?.textView1, headBinding?.textView8, headBinding?.textView12, 1)
            context?.apply {
                setCompoundIcons(
                    ContextCompat.getDrawable(this, R.drawable.ic_unselect_image_text),
                    ContextCompat.getDrawable(this, R.drawable.ic_unselect_super_comment), this)
            }
        }
        headBinding?.textView8?.setThrottledClickListener {
            selectFilterTab(headBinding?.textView8, headBinding?.textView1, headBinding?.textView12, 2)
            context?.apply {
                setCompoundIcons(
                    ContextCompat.getDrawable(this, R.drawable.ic_select_image_text),
                    ContextCompat.getDrawable(this, R.drawable.ic_unselect_super_comment), this)
            }
        }
        headBinding?.textView12?.setThrottledClickListener {
            selectFilterTab(headBinding?.textView12, headBinding?.textView8, headBinding?.textView1, 3)
            context?.apply {
                setCompoundIcons(
                    ContextCompat.getDrawable(this, R.drawable.ic_unselect_image_text),
                    ContextCompat.getDrawable(this, R.drawable.ic_select_super_comment), this)
            }
        }

        // The back-to-top button scrolls to adapter position 0, which is the header.
        baseBinding?.ivFloatingTop?.setThrottledClickListener {
            baseBinding?.recyclerView?.smoothScrollToPosition(0) }

        // Header rating levels 1 to 5; each tap lights icons up to that level and then runs the
        // permission check.
        headBinding?.textView13?.setThrottledClickListener { refreshStarIcons(1) }
        headBinding?.textView2?.setThrottledClickListener { refreshStarIcons(2) }
        headBinding?.textView5?.setThrottledClickListener { refreshStarIcons(3) }
        headBinding?.textView14?.setThrottledClickListener { refreshStarIcons(4) }
        headBinding?.textView11?.setThrottledClickListener { refreshStarIcons(5) }
    }

    /**
     * 请求数据
     */
    private fun request() {
        // Three independent requests: statistics keyed by "id", the first page of comments, and
        // the user's score check; a missing appEntity sends id 0.
        val map1 = PublicParamsUtils.buildBaseParams(context)
        map1["id"] = appEntity?.id ?: 0
        createViewModel().appStatistics(map1)

        createViewModel().refresh()

        val map = PublicParamsUtils.buildBaseParams(context)
        map["targetId"] = appEntity?.id ?: 0
        // targetType 1 with targetId identifies this app's score; submitScore2 sends the same
        // pair, so the two must stay in step.
        map["targetType"] = 1
        createViewModel().checkScore(map)
    }

    /**
     * Only the star image acts on a long press: the row is remembered and getIdentity is
     * requested, and the groupEntity observer finishes the flow. Returning true consumes long
     * presses on every registered child view.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (view.id == R.id.comment_item_star_img_iv) {
            clickedPosition = position
            createViewModel().getIdentity()
        }
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is a data index without the header, which is why the lightCommentResult
        // observer adds headerLayoutCount before notifying.
        val commentContent = adapter.getItem(position) as CommentListInfo
        when (view.id) {
            R.id.comment_item_userImg,
            R.id.comment_item_userName,
            R.id.iv_user_vip_level,
            R.id.iv_user_medal -> {
                // Opens the author's profile page by class name with the user id as a String,
                // after recording a tracking event.
                EventTracker.onEventWithValue(context, "评论列表_个人主页浏览", commentContent.userInfo?.userName)
                val bundle = Bundle()
                bundle.putString("userId", commentContent.userId.toString())
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity", context)
            }

            R.id.comment_item_reply_img,
            R.id.tv_view_all_comments -> openCommentDetails(commentContent, position)

            R.id.comment_item_report -> {
                if (SystemUserCache.logoutIfInvalid()) return
                // Report screen receives the comment id and, as targetId, the comment author's
                // user id.
                startActivity(Intent(activity, CommentReportActivity::class.java).putExtra("commentId", commentContent.id).putExtra("targetId", commentContent.userId))
            }

            R.id.comment_item_illuminated -> {
                // Remembers the row so lightCommentResult can update its lightState; true makes
                // the dialog show the cancel option.
                clickedPosition = position
                showIlluminateDialog(true, commentContent.id)
            }

            // Uses the jump URL of the user's first title; with no titles the URL passed is null.
            R.id.comment_highlighting_icon -> PageJumpUtil.openPage(context, commentContent.userInfo?.titles?.firstOrNull()?.jumpUrl, null)

            R.id.tv_user_growth_level -> {
                val bundle = Bundle()
                val cache = SystemUserCache.loadCache()
                // USER_DEVELOP is formatted with the author id and a flag for whether that author
                // is the cached current user; for example author 42 with cached userId 42 gives
                // true, and with no cache it gives false.
                bundle.putString("url", String.format(AppConstants.USER_DEVELOP, commentContent.userId,
                    cache != null && commentContent.userId.toLong() == cache.userId))
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
                EventTracker.onEventWithValue(context, "浏览他人用户等级", commentContent.userInfo?.userName)
            }
        }
    }

    /**
     * 星级评分
     */
    private fun checkScoreAuthority(starStep: Int) {
        // H5 games skip every permission rule and submit directly.
        if (isH5Game) {
            submitScore2(starStep)
            return
        }

        context?.apply {
            // Levels from getScoreAuthority: 1 login, 2 installed, 3 bound phone, 4 real name, 5
            // phone and real name; each branch ends in submitScore2 only when its condition holds.
            when (getScoreAuthority()) {
                1 -> {
                    // Login means loginStatus true and a non-empty token; otherwise a toast is
                    // shown and logoutIfInvalid is called.
                    if (SystemUserCache.loadCache()?.loginStatus == true && !TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) submitScore2(
                        starStep
                    )
                    else {
                        ToastUtils.showToast(this, getString(R.string.not_logged_in))
                        SystemUserCache.logoutIfInvalid()
                    }
                }

                2 -> {
                    // The app counts as installed either on the device or inside the sandbox;
                    // otherwise a confirm dialog offers a download.
                    if (
                        DownloadManager.isPackageInstalled(this, appPackage?.packageName)
                        || SandboxManager.isSandboxAppInstalled(appPackage?.packageName)
                    ) submitScore2(starStep)
                    else DialogFactory.showConfirmDialog(
                        this, getString(R.string.score_install), getString(
                            R.string.cancel
                        ), getString(R.string.download_game), object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                // Only the listener value 3 acts; other values close the dialog
                                // without a download.
                                if (which == 3) {
                                    val info = buildAppInfo()
                                    // An AppInfo with state 2 gets a hint toast instead of
                                    // starting the download flow again.
                                    if (info?.state == 2) ToastUtils.showToast(
                                        this@apply, getString(R.string.downloadhint))
                                    else DownloadFlowHelper.openDetailsAndStart(this@apply, info, null, null)
                                }
                            }

                        }).show()
                }

                3 -> {
                    // Needs login first, then a non-empty cached phone; a blank phone opens a
                    // bind-phone prompt instead of submitting, and a logged-out user goes through
                    // logoutIfInvalid.
                    if (SystemUserCache.loadCache()?.loginStatus == true && !TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) SystemUserCache.loadCache()
                        ?.tel.orEmpty().let {
                        if (TextUtils.isEmpty(it)) DialogFactory.showConfirmDialog(this,
                            getString(R.string.comment_bind_phone),
                            getString(R.string.cancel), getString(R.string.bind_now),
                            object : MessageDialog.ConfirmDialogListener {
                                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                    if (which == 3) ActivityLauncher.startActivityWithBundle(Bundle(),
                                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@apply)
                                }
                            }).show()
                        else submitScore2(starStep)
                    }
                    else SystemUserCache.logoutIfInvalid()
                }

                4 -> {
                    // The callback submits for type 1 and shows a pending-verification toast for
                    // type 2; any other type does nothing.
                    if (SystemUserCache.logoutIfInvalid()) return
                    RealNameUtils.clickRealName(this) { type ->
                        if (type == 1) submitScore2(starStep)
                        else if (type == 2) ToastUtils.showToast(
                            this,
                            "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                        )
                    }
                }

                5 -> {
                    if (SystemUserCache.logoutIfInvalid()) return
                    // Combines the phone check of level 3 with the real-name check of level 4,
                    // phone first, so real-name verification starts only once a phone is bound.
                    SystemUserCache.loadCache()?.tel.orEmpty().let {
                        if (TextUtils.isEmpty(it)) DialogFactory.showConfirmDialog(this,
                            getString(R.string.comment_bind_phone),
                            getString(R.string.cancel), getString(R.string.bind_now),
                            object : MessageDialog.ConfirmDialogListener {
                                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                    if (which == 3) ActivityLauncher.startActivityWithBundle(Bundle(),
                                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@apply)
                                }
                            }).show()
                        else RealNameUtils.clickRealName(this) { type ->
                            if (type == 1) submitScore2(starStep)
                            else if (type == 2) ToastUtils.showToast(
                                this,
                                "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取评分权限
     *
     * 1 仅登录，2 需安装，3 需绑定手机，4 需实名，5 需绑定手机且实名
     */
    private fun getScoreAuthority(): Int {
        // Reads the rule string from MMKV and matches substrings. Without "login" the result is
        // always 1, and later checks override earlier ones, so "login,install,phone" gives 3 and
        // "login,phone,realName" gives 5.
        val authority = MmkvStore.getString("score_authority_list_syvimex")
        var type = 1
        if (!TextUtils.isEmpty(authority) && authority.contains("login")) {
            if (authority.contains("install")) type = 2
            if (authority.contains("phone")) type = 3
            if (authority.contains("realName")) type = 4
            if (authority.contains("phone") && authority.contains("realName")) type = 5
        }
        return type
    }

    /**
     * 更新头部评分图标资源
     */
    private fun refreshStarIcons(starNum: Int) {
        // Resets all five icons to unlit, then lights the first starNum of them; for example 3
        // lights textView13, textView2 and textView5. The icons stay lit even when the permission
        // check then refuses the score.
        with(headBinding) {
            this?.textView13?.setRelativeDrawables(0, R.drawable.ic_trample_thunder, 0, 0)
            this?.textView2?.setRelativeDrawables(0, R.drawable.ic_bored, 0, 0)
            this?.textView5?.setRelativeDrawables(0, R.drawable.ic_fun, 0, 0)
            this?.textView14?.setRelativeDrawables(0, R.drawable.ic_wonderful, 0, 0)
            this?.textView11?.setRelativeDrawables(0, R.drawable.ic_pushing, 0, 0)

            if (starNum > 0) this?.textView13?.setRelativeDrawables(0, R.drawable.ic_trample_thunder_light, 0, 0)
            if (starNum > 1) this?.textView2?.setRelativeDrawables(0, R.drawable.ic_bored_light, 0, 0)
            if (starNum > 2) this?.textView5?.setRelativeDrawables(0, R.drawable.ic_fun_light, 0, 0)
            if (starNum > 3) this?.textView14?.setRelativeDrawables(0, R.drawable.ic_wonderful_light, 0, 0)
            if (starNum > 4) this?.textView11?.setRelativeDrawables(0, R.drawable.ic_pushing_light, 0, 0)
        }
        checkScoreAuthority(starNum)
    }

    /**
     * Same lighting rule as refreshStarIcons, applied to the views of the empty-view panel, which
     * are not part of headBinding.
     */
    private fun applyStarIcons(
        tvTrampleThunder: AppCompatTextView,
        tvBored: AppCompatTextView,
        tvFun: AppCompatTextView,
        tvWonderful: AppCompatTextView,
        tvPushing: AppCompatTextView,
        starNum: Int
    ) {
        tvTrampleThunder.setRelativeDrawables(0, R.drawable.ic_trample_thunder, 0, 0)
        tvBored.setRelativeDrawables(0, R.drawable.ic_bored, 0, 0)
        tvFun.setRelativeDrawables(0, R.drawable.ic_fun, 0, 0)
        tvWonderful.setRelativeDrawables(0, R.drawable.ic_wonderful, 0, 0)
        tvPushing.setRelativeDrawables(0, R.drawable.ic_pushing, 0, 0)

        if (starNum > 0) tvTrampleThunder.setRelativeDrawables(0, R.drawable.ic_trample_thunder_light, 0, 0)
        if (starNum > 1) tvBored.setRelativeDrawables(0, R.drawable.ic_bored_light, 0, 0)
        if (starNum > 2) tvFun.setRelativeDrawables(0, R.drawable.ic_fun_light, 0, 0)
        if (starNum > 3) tvWonderful.setRelativeDrawables(0, R.drawable.ic_wonderful_light, 0, 0)
        if (starNum > 4) tvPushing.setRelativeDrawables(0, R.drawable.ic_pushing_light, 0, 0)
        // Must be set before checkScoreAuthority so the praiseResult observer hides the panel
        // rather than the header row.
        isIlluminating = true
        checkScoreAuthority(starNum)
    }

    /**
     * Rows whose threshold num is above AppConstants.pendingIndex get bm_progress_drawable; others
     * have their progress drawable removed. The isAdded check avoids resolving a drawable when the
     * fragment has no context.
     */
    private fun setProgressStyle(progress: ProgressBar?, num: Int) {
        if (num > AppConstants.pendingIndex) {
            if (isAdded && progress != null) progress.progressDrawable = context?.let {
                ContextCompat.getDrawable(it, R.drawable.bm_progress_drawable)
            }
        } else progress?.progressDrawable = null
    }

    private fun setRatioProgress(commentProgress: ProgressBar?, starRatio: String?, num: Int) {
        // Strips the percent sign and parses the rest, so "37%" sets progress 37; a null or empty
        // ratio sets AppConstants.pendingIndex.
        if (!starRatio.isNullOrEmpty()) commentProgress?.progress = starRatio.replace("%", "").toInt()
        else commentProgress?.progress = AppConstants.pendingIndex
        setProgressStyle(commentProgress, num)
    }

    /**
     * setCompoundDrawables draws only within explicit bounds, so each drawable is sized first:
     * start becomes 14x13 dp on textView8 and end 13x14 dp on textView12; a null drawable clears
     * that icon.
     */
    private fun setCompoundIcons(
        start: Drawable?,
        end: Drawable?,
        context: Context
    ) {
        start?.setBounds(
            0,
            0,
            DimenUtils.dpToPx(
                context,
                14f
            ),
            DimenUtils.dpToPx(context, 13f)
        )
        headBinding?.textView8?.setCompoundDrawables(start, null, null, null)

        end?.setBounds(
            0,
            0,
            DimenUtils.dpToPx(
                context,
                13f
            ),
            DimenUtils.dpToPx(context, 14f)
        )
        headBinding?.textView12?.setCompoundDrawables(end, null, null, null)
    }

    /**
     * 选择筛选标签
     */
    private fun selectFilterTab(
        textView: AppCompatTextView?,
        textView2: AppCompatTextView?,
        textView3: AppCompatTextView?,
        type: Int
    ) {
        // With no context nothing happens, neither restyling nor the filter change nor the reload.
        context?.let {
            textView?.setTextColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
            textView?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r12)

            textView2?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            textView2?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)

            textView3?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            textView3?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)

            // filterType must be set before refresh() so the reload uses the new filter.
            createViewModel().filterType = type
            refresh()
        }
    }

    /**
     * 选择排序标签
     *
     * @param type      排序类型
     */
    private fun selectSortTab(
        textView: AppCompatTextView?,
        textView2: AppCompatTextView?,
        textView3: AppCompatTextView?,
        type: Int
    ) {
        // The selected sort tab gets a white rounded background and the other two become
        // transparent; the whole block is skipped without a context.
        context?.let {
            textView?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            textView?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r4)

            textView2?.setTextColor(ContextCompat.getColor(it, R.color.color_505050))
            textView2?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))

            textView3?.setTextColor(ContextCompat.getColor(it, R.color.color_505050))
            textView3?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))

            // sortType must be set before refresh() so the reload uses the new order.
            createViewModel().sortType = type
            refresh()
        }
    }

    /**
     * b is the comment id. The dialog returns a tag: "essence_comments" sends type 2,
     * "divine_commentary" sends type 1, "cancel_illumination" calls lightCommentCancel, and any
     * other tag is ignored.
     */
    private fun showIlluminateDialog(isShowCancelIllumination: Boolean, b: Int) {
        val illuminateCommentFragment =
            IlluminateCommentDialogFragment({ selectedTag ->
                when (selectedTag) {
                    "essence_comments" ->  {
                        createViewModel().lightCommentAdd(PublicParamsUtils.buildBaseParams(context).also {
                            it["commentId"] = b
                            it["type"] = 2
                        })
                    }

                    "divine_commentary" -> {
                        createViewModel().lightCommentAdd(PublicParamsUtils.buildBaseParams(context).also {
                            it["commentId"] = b
                            it["type"] = 1
                        })
                    }

                    "cancel_illumination" -> {
                        createViewModel().lightCommentCancel(PublicParamsUtils.buildBaseParams(context).also { it["commentId"] = b })
                    }
                }
            }, isShowCancelIllumination, false)
        // Shown through childFragmentManager, so the dialog follows this fragment's lifecycle.
        illuminateCommentFragment.show(childFragmentManager, "illuminateCommentFragment")
    }

    override fun createAdapter(): BaseQuickAdapter<CommentListInfo, BaseViewHolder>? {
        // Created with no initial data. The child ids registered here must match the cases in
        // onItemChildClick, or those clicks never arrive; the header is added last, which also
        // sets headBinding.
        return AppDetailsCommentAdapter(null, isH5Game, isUp, createViewModel()).also {
            commentAdapter = it
            it.addChildClickViewIds(
                R.id.comment_item_userImg,
                R.id.comment_item_userName,
                R.id.iv_user_vip_level,
                R.id.iv_user_medal,
                R.id.comment_item_reply_img,
                R.id.tv_view_all_comments,
                R.id.comment_item_report,
                R.id.comment_item_illuminated,
                R.id.comment_highlighting_icon,
                R.id.tv_user_growth_level
            )
            it.addChildLongClickViewIds(R.id.comment_item_star_img_iv)
            // Sets how close to the end of the list paging starts to load the next page.
            it.loadMoreModule?.preLoadNumber = AppConstants.sixMode2
            it.setOnItemClickListener(this)
            it.setOnItemChildClickListener(this)
            it.setOnItemChildLongClickListener(this)
            it.addHeaderView(createHeaderView())
        }
    }

    /**
     * With both appPackage and appEntity present, it builds a DownloadInfo from them (missing
     * numbers become 0) and converts it with speed data; otherwise it returns an empty AppInfo.
     */
    private fun buildAppInfo(): AppInfo? {
        return if (appPackage != null && appEntity != null) {
            val downloadInfo = DownloadInfo().apply {
                listInfo = appPackage
                appName = appEntity?.name
                masterName = appEntity?.masterName
                nameSuffix = appEntity?.nameSuffix
                icon = appEntity?.icon
                startMode = appEntity?.startMode ?: 0
                categoryId = appEntity?.categoryId ?: 0
                antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
                secondPlay = appEntity?.supportSecondPlay ?: 0
                gameAgeAppropriate = appEntity?.ageRating ?: 0
            }
            DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        } else {
            AppInfo()
        }
    }

    override fun lazyInit() {

        // Sort 1 is set before any load so the first page uses it.
        createViewModel().sortType = 1

        // Arguments are copied before targetId is set and before super.lazyInit, so all later
        // steps see the app.
        arguments?.let {
            appEntity = it.getSerializable("app") as AppEntity
            appPackage = it.getSerializable("appPackage") as AppPackageEntity
            isH5Game = it.getBoolean("h5GameFlag", false)
            isUp = it.getBoolean("isUp", false)
        }

        createViewModel().targetId = appEntity?.id ?: 0

        super.lazyInit()

        // Registration must follow super.lazyInit(), as the existing note says. onDestroy
        // unregisters, and lazyInit runs again when the view is rebuilt, so registration is
        // skipped when already in place.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this) //注意此处在父类之后注册

        // Pull-to-refresh is turned off; reloads come from the tabs and from ReplySuccessEvent.
        setRefreshEnabled(false)

        // Requests start before the header listeners are bound; results arrive through the
        // observers registered in observe().
        request()

        bindHeaderListeners()
    }

    override fun observe() {
        super.observe()
        createViewModel().let {
            // Null score data hides both the few-comments notice and the distribution block.
            it.commentScore.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    headBinding?.headerBinding?.participateCountText?.text = data.averageScore
                    headBinding?.headerBinding?.scoreText?.text = "${data.scoreCount}人参与评分"
                    // Each row gets its percentage and a threshold from AppConstants, which
                    // setProgressStyle compares with pendingIndex to decide whether to show the
                    // progress drawable.
                    setRatioProgress(
                        headBinding?.headerBinding?.scoreProgress?.commentProgress,
                        data.oneStarRatio,
                        AppConstants.currentMode
                    )
                    setRatioProgress(
                        headBinding?.headerBinding?.twoProgress?.progressBar,
                        data.twoStarRatio,
                        AppConstants.minVersion
                    )
                    setRatioProgress(
                        headBinding?.headerBinding?.threeProgress?.progressBar,
                        data.threeStarRatio,
                        AppConstants.maxRetries
                    )
                    setRatioProgress(
                        headBinding?.headerBinding?.fourProgress?.commentProgress,
                        data.fourStarRatio,
                        AppConstants.fourMode3
                    )
                    setRatioProgress(
                        headBinding?.headerBinding?.fiveProgress?.commentProgress,
                        data.fiveStarRatio,
                        AppConstants.fiveMode2
                    )
                    // Below AppConstants.fiveMode2 comments only textView10 is shown; otherwise
                    // the distribution block replaces it.
                    if (data.commentCount < AppConstants.fiveMode2) {
                        headBinding?.textView10?.visibility = View.VISIBLE
                        headBinding?.headerBinding?.rootLayout?.visibility = View.GONE
                    } else {
                        headBinding?.textView10?.visibility = View.GONE
                        headBinding?.headerBinding?.rootLayout?.visibility = View.VISIBLE
                    }
                } else {
                    headBinding?.textView10?.visibility = View.GONE
                    headBinding?.headerBinding?.rootLayout?.visibility = View.GONE
                }
            }

            // The banner shows only when the map's "commentList" entry is non-empty; it is
            // reconfigured every time new data arrives, and taps open the entry's jumpUrl only for
            // BmActivityEntity items.
            it.activityMap.observe(viewLifecycleOwner) { activityData ->
                if (activityData != null) {
                    val list = activityData["commentList"]
                    if (!list.isNullOrEmpty()) {
                        headBinding?.banner?.setAdapter(BmBannerActivityAdapter(activityData["commentList"], false))
                        headBinding?.banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        headBinding?.banner?.setIndicator(RectangleIndicator(context))
                        headBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
                        headBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
                        headBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(4f))
                        headBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(2f))
                        headBinding?.banner?.setIndicatorSelectedColor(-16741889)
                        headBinding?.banner?.setIndicatorNormalColor(-3881788)
                        headBinding?.banner?.setIndicatorRadius(4)
                        headBinding?.banner?.setOnBannerListener { data, _ ->
                            if (data is BmActivityEntity) PageJumpUtil.openPage(context, data.jumpUrl, null)
                        }
                        headBinding?.banner?.visibility = View.VISIBLE
                    }
                    else headBinding?.banner?.visibility = View.GONE
                } else headBinding?.banner?.visibility = View.GONE
            }

            // State 0 shows the header rating row with the game name; other states hide it; null
            // data shows the row. The state is also kept in scoreState for showNoDataView.
            it.score.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    scoreState = data.state
                    if (data.state == 0) {
                        headBinding?.textView6?.text = "我认为《${appEntity?.masterName}》游戏"
                        headBinding?.linearLayoutCompat?.visibility = View.VISIBLE
                    } else headBinding?.linearLayoutCompat?.visibility = View.GONE
                } else headBinding?.linearLayoutCompat?.visibility = View.VISIBLE
            }

            it.praiseResult.observe(viewLifecycleOwner) {
                CommentIlluminateDialog(R.drawable.ic_rating_successful, context).show()
                ToastUtils.showToast("已评分，参与游戏评价可获得八门豆奖励！")
                // After 1000 ms hides whichever rating UI was used, found through isIlluminating,
                // and resets that flag. Handler() binds to the current thread's looper, here the
                // main thread where LiveData observers run.
                Handler().postDelayed({
                    if (isIlluminating) {
                        isIlluminating = false
                        scoreView?.visibility = View.GONE
                    } else headBinding?.linearLayoutCompat?.visibility = View.GONE
                }, 1000L)
            }

            it.lightCommentResult.observe(viewLifecycleOwner) {
                // Only true counts as lit; false or null resets lightState to 0, and only true
                // shows the dialog and toast.
                val item = commentAdapter?.getItem(clickedPosition)
                if (it == true) item?.lightState = 1
                else item?.lightState = 0

                if (it == true) {
                    CommentIlluminateDialog(R.drawable.ic_illuminate, context).show()
                    ToastUtils.showToast("你已为ta点亮")
                }

                // Adapter positions count the header first, so data index 0 with one header
                // becomes position 1.
                commentAdapter?.apply { notifyItemChanged(clickedPosition + headerLayoutCount) }
            }

            // The back-to-top button appears only when more than 5 comments are loaded.
            it.dataList.observe(viewLifecycleOwner) { data ->
                if (data != null && data.size > 5) baseBinding?.ivFloatingTop?.visibility = View.VISIBLE
                else baseBinding?.ivFloatingTop?.visibility = View.GONE
            }

            // Only state 1 acts. Comments tagged 1 or 2 refuse illumination with a toast; any
            // other comment opens the dialog without the cancel option, using the row stored by
            // the long press.
            it.groupEntity.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    if (data.state == 1) {
                        val item = commentAdapter?.data?.get(clickedPosition) as CommentListInfo
                        if (item.tag != 1 && item.tag != 2) showIlluminateDialog(false, item.id)
                        else ToastUtils.showToast("该条评论已被设置为优质评论，不支持点亮")
                    }
                }
            }
        }
    }

    /**
     * Pairs with the registration in lazyInit.
     */
    override fun onDestroy() { super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ReplySuccessEvent, even a null one, reloads the list so new replies appear.
     */
    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) { refresh() }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as CommentListInfo
        openCommentDetails(entity, position)
    }

    /**
     * Sends the chosen level (1 to 5) with the same targetId and targetType pair used by
     * checkScore in request().
     */
    private fun submitScore2(starNum: Int) {
        createViewModel().submitScore(PublicParamsUtils.buildBaseParams(context).also {
            it["targetId"] = appEntity?.id ?: 0
            it["targetType"] = 1
            it["score"] = starNum
        })
    }

    override fun showNoDataView() {
        // The rating panel replaces the usual empty view only while the user has not scored (state
        // 0).
        if (scoreState == 0) {
            baseBinding?.refreshLayout?.Q(true)
            // Without a network it returns here, so no panel is built and the back-to-top line
            // below is skipped.
            if (NetworkChecker.isNetworkUnavailable(activity)) return

            val inflater = LayoutInflater.from(activity)
            inflater.inflate(R.layout.view_game_score, baseBinding?.recyclerView?.parent as ViewGroup, false)
                .apply {
                    scoreView = findViewById(R.id.linear_score)
                    findViewById<AppCompatTextView>(R.id.tv_game_name)?.text = "我认为《${appEntity?.masterName}》游戏"

                    val tvTrampleThunder = findViewById<AppCompatTextView>(R.id.tv_trample_thunder)
                    val tvBored = findViewById<AppCompatTextView>(R.id.tv_bored)
                    val tvFun = findViewById<AppCompatTextView>(R.id.tv_fun)
                    val tvWonderful = findViewById<AppCompatTextView>(R.id.tv_wonderful)
                    val tvPushing = findViewById<AppCompatTextView>(R.id.tv_pushing)

                    tvTrampleThunder.setThrottledClickListener { applyStarIcons(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 1) }
                    tvBored.setThrottledClickListener { applyStarIcons(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 2) }
                    tvFun.setThrottledClickListener { applyStarIcons(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 3) }
                    tvWonderful.setThrottledClickListener { applyStarIcons(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 4) }
                    tvPushing.setThrottledClickListener { applyStarIcons(tvTrampleThunder, tvBored, tvFun, tvWonderful, tvPushing, 5) }
                    // The data is cleared and the adapter notified before the empty view is set,
                    // so only the panel and header remain.
                    commentAdapter?.data?.clear()
                    commentAdapter?.notifyDataSetChanged()
                    commentAdapter?.setEmptyView(this)
                }
        } else super.showNoDataView()
        // The back-to-top button is hidden in every path except the early network return.
        baseBinding?.ivFloatingTop?.visibility = View.GONE
    }
}

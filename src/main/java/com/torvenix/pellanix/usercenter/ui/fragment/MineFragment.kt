package com.torvenix.pellanix.usercenter.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.pellanix.greendaolib.bean.AuditPostTable
import com.pellanix.greendaolib.bean.CollectedEntity
import com.pellanix.greendaolib.db.AuditPostTableDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.CollectedEntityDao
import com.google.gson.reflect.TypeToken
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.setGrowthLevel
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.BmMyMenuSectionQuickAdapter
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection
import com.torvenix.pellanix.usercenter.databinding.FragmentMineBinding
import com.torvenix.pellanix.usercenter.databinding.FragmentMyHeadInfoBinding
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import com.torvenix.pellanix.usercenter.vm.MineHeadVM
import com.torvenix.pellanix.usercenter.vm.MineRedMsgVM
import com.torvenix.pellanix.usercenter.vm.MineVM
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.ActivityLauncher
import app.common.AgeGateHelper
import app.common.AppUtils
import app.common.CommonUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.NoviceGuideHelper
import app.common.PageJumpUtils
import app.common.PublicParamsUtils
import app.common.RedPointManager
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common.VipDayHandler
import app.common2.ShareCallbackHelper
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.constants.AppConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.ConfigUtils
import app.util3.NetworkUtils
import app.util3.SPStore
import app.util3.SystemUserCache
import app.util3.TextFormatter
import syvimex.sdk.SdkConfig
import signing.AppState
import app.model.StateHolder

/**
 * Hosts the "mine" page: a sectioned menu grid with a header view, fed by three view models, and
 * is also the share callback for the share panel it opens. It registers on EventBus in initView
 * and unregisters in onDestroy, so subscribers only fire after the lazy init has run.
 */
class MineFragment : LazyVmFragment<FragmentMineBinding>(), UMShareListener {

    private var mineVM: MineVM? = null
    private var headVM: MineHeadVM? = null
    private var menuAdapter: BmMyMenuSectionQuickAdapter? = null
    private var headBinding: FragmentMyHeadInfoBinding? = null
    private var collectedDao: CollectedEntityDao? = null
    private var isReload = false
    private var isUpdateMsgNum = false
    private var loadDraftDialog: MessageDialog? = null
    private var postDao: AuditPostTableDao? = null
    private var postBean: AuditPostTable? = null

    private var mineRedMsgVM: MineRedMsgVM? = null
    private var withdrawalUnreadNum = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initViewModel() {
        mineVM = getFragmentViewModel(MineVM::class.java)
        headVM = getFragmentViewModel(MineHeadVM::class.java)
        mineRedMsgVM = getFragmentViewModel(MineRedMsgVM::class.java)
        headVM?.lifecycleOwner = this
    }

    override fun lazyInit() {
        initView()
        initData()
    }

    private fun initData() {
        postDao = SyvimexDBManager.getInstance().daoSession.auditPostTableDao
        requestNewUserInfo()
        loadUserInfo()
        refreshUserHead()
        loadCollectedApps()
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        EventBus.getDefault().register(this)
        initMenu()
        baseBinding?.refreshLayout?.i { refresh() }
        mineRedMsgVM?.unReadCount?.observe(viewLifecycleOwner) {
            updateMessageBadge(it)
        }

        mineVM?.syvimexPeas?.observe(viewLifecycleOwner) {
            baseBinding?.refreshLayout?.Q(true)
            if (it != null) {
                if (TextUtils.isEmpty(it.bmbAmountStr)) {
                    headVM?.model?.bmbCount = "0"
                } else {
                    headVM?.model?.bmbCount = it.bmbAmountStr
                }
                var cardCount = 0
                if (!TextUtils.isEmpty(it.voucherNum) && TextUtils.isEmpty(it.bmbCardNum)) {
                    // The card count is the sum of the voucher and card counts, treating an empty
                    // string as absent. For "3" and "2" it shows 5, for "3" and "" it shows 3. An
                    // unparsable value counts as 0, and when both are empty it stays 0.
                    cardCount = TextFormatter.parseInt(it.voucherNum, 0)
                } else if (TextUtils.isEmpty(it.voucherNum) && !TextUtils.isEmpty(it.bmbCardNum)) {
                    cardCount = TextFormatter.parseInt(it.bmbCardNum, 0)
                } else if (!TextUtils.isEmpty(it.voucherNum) && !TextUtils.isEmpty(it.bmbCardNum)) {
                    cardCount = TextFormatter.parseInt(it.voucherNum, 0) + TextFormatter.parseInt(it.bmbCardNum, 0)
                }
                headVM?.model?.cardCount = cardCount.toString()
                headVM?.selectedIndex = it.vipLevel
                applyVipLevel(it.vipLevel)
            }
        }

        mineVM?.moduleUserAuthen?.observe(viewLifecycleOwner) {
            if (it != null) {
                SystemUserCache.setRealNameStatus(it.status)
                SystemUserCache.setRealNameType(it.type)
                SystemUserCache.setAdultStatus(it.adultStatus)
                SystemUserCache.setAge(it.age)
                val syvimexCache = AgeGateHelper.getCachedAntiAddictionBean()
                syvimexCache?.setCommonRealNameStatus(it.status)
                syvimexCache?.setCommonAdultStatus(it.adultStatus)
                AgeGateHelper.saveCachedAntiAddictionBean(syvimexCache)
            }
            refreshRealNameStatus()
        }
        mineVM?.redNumberList?.observe(viewLifecycleOwner) {
            // The shared red-point manager is created lazily by whichever result arrives first. A
            // null or empty list clears the red numbers before the menu is redrawn.
            if (SdkConfig.redPointManager == null) {
                SdkConfig.redPointManager = RedPointManager()
            }
            if (!it.isNullOrEmpty()) {
                SdkConfig.redPointManager?.setRedNumberInfos(it)
            } else {
                SdkConfig.redPointManager?.setRedNumberInfos(null)
            }
            menuAdapter?.notifyDataSetChanged()
        }
        mineVM?.userToken?.observe(viewLifecycleOwner) {
            // Any token change clears all locally collected apps.
            collectedDao?.deleteAll()
        }
        mineVM?.shareInfo?.observe(viewLifecycleOwner) {
            if (it != null) {
                // Failures while building or opening the share panel are swallowed, so a bad share
                // payload shows nothing.
                try {
                    val web = UMWeb(it.linkUrl)
                    web.title = it.title
                    web.setThumb(UMImage(activity, it.icon))
                    web.description = it.content
                    ShareAction(activity).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(this@MineFragment).open()
                } catch (e: Exception) {

                }

            }
        }
        mineVM?.msgInfo?.observe(viewLifecycleOwner) {
            // Feedback posting needs both a success state and speech enabled. Any other non-null
            // result only shows its message as a toast.
            if (it != null && it.state == AppConstants.SUCCESS_CODE && it.speech_state == AppConstants.COMMON_STATE) {
                // 开启发言权限
                val syvimexCache = SystemUserCache.getSystemUserCache()
                // A user without a bound phone is asked to bind one, and no post page is opened.
                if (TextUtils.isEmpty(syvimexCache?.tel)) {
                    // 绑定手机号
                    context?.let { context ->
                        DialogFactory.createMessageDialog(context, null,
                                getString(R.string.string_bind_tel_hint),
                                getString(R.string.dz_string_later_bind),
                                getString(R.string.dz_string_immediately_bind),
                                BindTelDialogListener()
                        ).show()
                    }
                    return@observe
                }
                if (hasAuditPostDraft()) {
                    // 用户有帖子草稿，询问是否加载
                    if (loadDraftDialog == null) {
                        context?.let { context ->
                            val bundle = Bundle()
                            loadDraftDialog = DialogFactory.createMessageDialog(context, null,
                                    getString(R.string.load_draft),
                                    getString(R.string.do_not_load),
                                    getString(R.string.load),
                                    LoadDraftDialogListener(bundle, context)
                            )
                        }
                    }
                    loadDraftDialog?.show()
                    return@observe
                }
                // 用户没有帖子草稿，正常打开发表页面
                val bundle = Bundle()
                bundle.putBoolean("isLoadDraft", false)
                bundle.putString("forumId", "1365")
                bundle.putString("forumName", "意见反馈")
                activity?.let { activity ->
                    ActivityLauncher.startForResult(activity, bundle, 1, "/forum/AddDiscussActivity")
                    EventTracker.onEvent(activity, "我的_更多服务", "意见反馈")
                }
                return@observe
            }
            if (it != null) {
                ToastUtils.show(activity, it.msg)
            }
        }
        mineVM?.taskCenterInfo?.observe(viewLifecycleOwner) {
            AppConstants.isShowMode38Dialog = false
            AppConstants.isShowMode37Dialog = false
            // Rewards are keyed by "taskId-condition" when a condition is set, otherwise by the
            // bare taskId. New-user tasks are looked up by the bare taskId, so only rewards
            // without a condition can match them.
            val taskRewardMap = it?.taskRewardList.orEmpty().associateBy { bean ->
                if (!TextUtils.isEmpty(bean.condition)) "${bean.taskId}-${bean.condition}" else bean.taskId.toString()
            }
            val newUser = it?.taskNewUserList
            if (newUser != null && newUser.size > 0 && !CommonUtils.isActivityInvalid(activity)) {
                val taskIds = StringBuilder()
                newUser.forEach { newUserBean ->
                    val taskId = newUserBean.taskId.toString()
                    if (taskRewardMap.containsKey(taskId)) {
                        taskIds.append("${newUserBean.code},${taskRewardMap[taskId]?.amount}#")
                    }
                }
                val taskInfo = taskIds.toString()
                if (!TextUtils.isEmpty(taskInfo) && taskInfo.length > 2 && context != null) {
                    // Each entry is written as "code,amount#", so the trailing '#' is dropped
                    // before saving. For two tasks the saved value is "a,10#b,20". The length
                    // check of more than 2 keeps an empty builder out of substring.
                    val value = taskInfo.substring(0, taskInfo.length - 1)
                    context?.let { context ->
                        SPStore.getInstance(context).putString("task_userInfo", value)
                    }
                }
            }
        }
        mineVM?.syvimexPeasBean?.observe(viewLifecycleOwner) {
            if (it != null) {
                updatePointsView(it.amount)
            } else {
                updatePointsView(0)
            }
        }
        mineVM?.newUserInfo?.observe(viewLifecycleOwner) {
            //保存用户信息
            it?.let { it1 ->
                SystemUserCache.saveUserInfo(it1)
                headVM?.rankList = it1.titles
                EventBus.getDefault().post(UpdateInfo())
            }
            loadGuestData()
        }

        mineVM?.userName?.observe(viewLifecycleOwner) {
            withdrawalUnreadNum = TextFormatter.parseInt(it, 0)
            val redPointManager = SdkConfig.redPointManager
            // The header red dot stays visible while either the red-point manager reports a point
            // or withdrawal messages are unread. The menu observer below applies the same rule, so
            // whichever result arrives last leaves a consistent state.
            if ((redPointManager == null || !redPointManager.isMineRedPoint) && withdrawalUnreadNum <= 0) {
                headBinding?.ivRedDot?.visibility = View.GONE
            } else {
                headBinding?.ivRedDot?.visibility = View.VISIBLE
            }
            // The unread withdrawal count is persisted even when the red dot is unchanged.
            MmkvStore.putInt("withdrawal_unread_num", withdrawalUnreadNum)
        }
        mineVM?.communityUserInfo?.observe(viewLifecycleOwner) { bmCommunityUserInfoEntity ->
            bmCommunityUserInfoEntity?.let {
                // Growth level is shown only above COMMON_STATE. Only the first medal icon is
                // used, and a null entity hides both.
                if (it.growthLevel > AppConstants.COMMON_STATE) {
                    headBinding?.leadingWayView?.let { it2 ->
                        setGrowthLevel(it2, it.growthLevel)
                    }
                    headBinding?.leadingWayView?.visibility = View.VISIBLE
                } else {
                    headBinding?.leadingWayView?.visibility = View.GONE
                }
                it.medalIconList?.firstOrNull()?.let { medalIcon ->
                    ImageLoader.displayImage(context, medalIcon, headBinding?.ivMedal)
                    headBinding?.ivMedal?.visibility = View.VISIBLE
                } ?: kotlin.run {
                    // 没有勋章
                    headBinding?.ivMedal?.visibility = View.GONE
                }
            } ?: kotlin.run {
                headBinding?.leadingWayView?.visibility = View.GONE
                headBinding?.ivMedal?.visibility = View.GONE
            }
        }
    }

    /**
     *  更新积分显示
     */
    private fun updatePointsView(integer: Int?) {
        // Null, zero and negative amounts are all stored and shown as 0.
        val points = if (integer != null && integer > 0) integer else 0
        baseBinding?.refreshLayout?.Q(true)
        SystemUserCache.setPoints(points)
        headVM?.model?.bmdCount = points.toString()
    }

    private fun updateMessageBadge(msgNum: Int?) {
        if (msgNum == null) {
            headBinding?.tvMessageCount?.visibility = View.INVISIBLE
            return
        }

        val ivMessage = headBinding?.messageView
        // The delayed block runs a second later, only when there are unread messages and the
        // icon is not already animating.
        if (ivMessage != null && msgNum > 0 && !ivMessage.isAnimating) {
            headBinding?.messageView?.postDelayed({
                ivMessage.progress = 0f
                ivMessage.playAnimation()
            }, 1000L)
        }

        when {
            // Counts from 1 to 99 are shown as-is and anything above 99 as "99+". When the count
            // display is configured off, only a dot is shown. A null count hides the number but
            // leaves the dot and the cached unread flag as they were.
            msgNum in 1..99 -> {
                //有消息 且 消息数量 在1-99之间
                context?.let {
                    if (ConfigUtils.isShowMsgCount(it)) {
                        headBinding?.ivMessageDot?.visibility = View.GONE
                        headBinding?.tvMessageCount?.visibility = View.VISIBLE
                        headBinding?.tvMessageCount?.text = msgNum.toString()
                    } else {
                        headBinding?.ivMessageDot?.visibility = View.VISIBLE
                        headBinding?.tvMessageCount?.visibility = View.GONE
                    }
                    SystemUserCache.setHasUnreadMessage(true)
                }
            }
            msgNum < 1 -> {
                //无消息
                headBinding?.tvMessageCount?.visibility = View.INVISIBLE
                headBinding?.ivMessageDot?.visibility = View.GONE
                SystemUserCache.setHasUnreadMessage(false)
            }
            else -> {
                //有消息 且 消息数量 大于 99
                context?.let {
                    if (ConfigUtils.isShowMsgCount(it)) {
                        headBinding?.ivMessageDot?.visibility = View.GONE
                        headBinding?.tvMessageCount?.visibility = View.VISIBLE
                        headBinding?.tvMessageCount?.text = "99+"
                    } else {
                        headBinding?.ivMessageDot?.visibility = View.VISIBLE
                        headBinding?.tvMessageCount?.visibility = View.GONE
                    }

                    SystemUserCache.setHasUnreadMessage(true)
                }
            }
        }
        // The raw count, including 0, is broadcast on EventBus and set as the launcher badge
        // number after the header has been updated.
        EventBus.getDefault().post(StateHolder(true, msgNum))
        PushManager.getInstance().setHwBadgeNum(context, msgNum)

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun applyVipLevel(num: Int) {
        if (num > 0) {
            // VIP等级图标
            val resIds = intArrayOf(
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
            if (isAdded) {
                // num is 1-based: level 1 picks resIds[0], level 9 picks resIds[8]. A level above
                // 9 would index past the nine-entry array.
                headVM?.model?.vipImg = context?.let { context -> ContextCompat.getDrawable(context, resIds[num - 1]) }
                headVM?.model?.vipImgVisible = View.VISIBLE
            }

        } else {
            headVM?.model?.vipImg = null
            headVM?.model?.vipImgVisible = View.GONE
        }
    }

    fun createHeaderView(): View {
        val headerView = layoutInflater.inflate(
                R.layout.fragment_my_head_info,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
        )
        val binding = DataBindingUtil.bind<FragmentMyHeadInfoBinding>(headerView)
        headBinding = binding
        binding?.setVm(headVM)
        headVM?.loadVipLabel()
        return headerView
    }


    fun initMenu() {
        menuAdapter = BmMyMenuSectionQuickAdapter(context, R.layout.item_my_section_content, R.layout.item_my_section_head, buildDefaultMenu())
        baseBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        baseBinding?.recyclerView?.adapter = menuAdapter
        mineVM?.mineCollection?.observe(viewLifecycleOwner) {
            // Results that arrive after the activity is gone, or before the adapter exists, are
            // ignored.
            if (it == null || menuAdapter == null || CommonUtils.isActivityInvalid(activity)) {
                return@observe
            }
            menuAdapter?.setActivityEntities(it.bannerInfo)
            // Red points are only replaced when the list is non-empty. An empty list keeps the
            // previous points, and the adapter's first-red-dot report is not re-armed.
            if (!it.redPointList.isNullOrEmpty()) {
                if (SdkConfig.redPointManager == null) {
                    SdkConfig.redPointManager = RedPointManager()
                }
                SdkConfig.redPointManager?.setRedPointInfos(it.redPointList)
                if ((SdkConfig.redPointManager?.isMineRedPoint == true) || withdrawalUnreadNum > 0) {
                    headBinding?.ivRedDot?.visibility = View.VISIBLE
                } else {
                    headBinding?.ivRedDot?.visibility = View.GONE
                }
                if (SdkConfig.redPointManager?.isHomeRedPoint == true) {
                    headVM?.model?.settingRedpointVisible = View.VISIBLE
                } else {
                    headVM?.model?.settingRedpointVisible = View.GONE
                }
                if (SdkConfig.redPointManager?.isVipRedPoint == true) {
                    headVM?.model?.vipRedpointVisible = View.VISIBLE
                } else {
                    headVM?.model?.vipRedpointVisible = View.GONE
                }
                menuAdapter?.resetRedDotShown()
            }
            if (!it.redNumberList.isNullOrEmpty()) {
                if (SdkConfig.redPointManager == null) {
                    SdkConfig.redPointManager = RedPointManager()
                }
                SdkConfig.redPointManager?.setRedNumberInfos(it.redNumberList)
            } else {
                SdkConfig.redPointManager?.setRedNumberInfos(null)
            }
            if (!it.menuList.isNullOrEmpty()) {
                // A null or empty menu list keeps the current entries, which are the built-in
                // defaults on first load.
                menuAdapter?.setNewInstance(buildMenuSections(it.menuList!!))
            }
            SystemUserCache.setRefreshMenu(false)
            // messageCount -1 goes with flag false. The unread badge path posts flag true with the
            // real count.
            EventBus.getDefault().post(StateHolder(false, -1))
        }
        // The header view must be inflated after the observers are set, because createHeaderView
        // binds headVM and sets headBinding, which the observers write to.
        menuAdapter?.addHeaderView(createHeaderView())
        menuAdapter?.setOnItemClickListener { adapter, _, position ->
            val section = adapter.getItem(position) as MyMenuSection

            // Section headers are not clickable.
            if (section.isHeader) return@setOnItemClickListener
            val item = section.myMenuItem ?: MyMenuItem()
            if (!TextUtils.isEmpty(item.jumpUrl)) {
                if (item.jumpUrl?.contains("page.share.syvimex") == true) {
                    shareApp()
                } else {
                    // For these menu entries, a user who still needs to log in gets no jump, no
                    // tracking and no red-point clearing.
                    if ((TextUtils.equals("充值返利", item.name) ||
                            TextUtils.equals("我的游戏", item.name) ||
                            TextUtils.equals("我的礼包", item.name) ||
                            TextUtils.equals("浏览记录", item.name) ||
                            TextUtils.equals("我的账单", item.name) || TextUtils.equals("意见反馈", item.name) ||
                            TextUtils.equals("我的网盘", item.name)) && SystemUserCache.needLogin()) {
                        return@setOnItemClickListener
                    }
                    if (item.code.equals("feedback")) {
                        AppState.needRefreshUserInfo = true
                        // 意见反馈：服务器答应发言后（msgInfo）打开反馈版块的发表页面
                        mineVM?.loadFeedbackPermission(PublicParamsUtils.getPublicParams(context))
                    } else {
                        val bundle = Bundle()
                        bundle.putString("title", item.name)
                        PageJumpUtils.jumpTo(context, item.jumpUrl, bundle)
                    }
                    context?.let {
                        EventTracker.onEvent(it, "我的_${item.groupName}", item.name ?: "")
                    }
                }

                // Reads the code from the adapter's own data at this position rather than from the
                // clicked section. A header section yields no item, so code falls back to "" and
                // the red-point steps below are skipped.
                val code = menuAdapter?.data?.get(position)?.myMenuItem?.code ?: ""
                // These menu codes mark the menu for a reload the next time the page resumes.
                if (!TextUtils.isEmpty(code) && (TextUtils.equals("transference", code) || TextUtils.equals("UserCanDrawGiftBag", code) || TextUtils.equals("closeService", code))) {
                    //转移游戏/领礼包
                    isReload = true
                }
                // The VIP red point in the header is hidden only for the home code. The list item
                // is redrawn only when removal reports a change, but the view model is asked to
                // clear the point either way.
                if (SdkConfig.redPointManager?.hasUnreadRedPoint(code) == true) {
                    if (RedPointManager.HOME_CODE == code) {
                        headVM?.model?.vipRedpointVisible = View.GONE
                    }

                    if (SdkConfig.redPointManager?.markRead(code) == true) {
                        // The adapter position excludes header views, but notifyItemChanged takes
                        // a layout position, so the header count is added. With one header, menu
                        // position 3 refreshes row 4.
                        menuAdapter?.notifyItemChanged(position + (menuAdapter?.headerLayoutCount ?: 0))
                    }
                    context?.let {
                        headVM?.cancelRedPoint(it, item.code ?: "")
                    }
                }
            } else {
                // Items without a jump URL cannot be opened, and the user is asked to refresh.
                ToastUtils.show(activity, "抱歉，加载失败，请刷新页面后再试")
            }
        }
    }

    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo?) {
        refreshUserHead()
    }

    /***
     * 下拉刷新时重新加载
     */
    fun reloadData() {
        loadUserInfo()
        baseBinding?.refreshLayout?.W(5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        refreshRealNameStatus()

        // The flags set by events and clicks are consumed here, so each pending refresh runs once
        // per resume.
        if (isUpdateMsgNum) {
            mineRedMsgVM?.loadUnreadCount(PublicParamsUtils.getPublicParams(activity))
            isUpdateMsgNum = false
        }

        if (isReload) {
            mineVM?.loadRedNumberList(activity)
            isReload = false
        }
        // A feedback click sets this global flag so user info is requested again when the page
        // comes back.
        if (AppState.needRefreshUserInfo) {
            requestNewUserInfo()
            AppState.needRefreshUserInfo = false
        }

        // The stored JSON enables the withdraw entry only when "inletSwitch" equals "on". Parse
        // failures are logged and treated as off.
        val value = MmkvStore.getString("platform_currency_withdrawal")
        if (!TextUtils.isEmpty(value)) {
            val result = try {
                GsonUtils.getGson().fromJson<Map<String, Any>>(
                        value, object : TypeToken<Map<String, Any>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (result != null && result["inletSwitch"] == "on") {
                // 延迟展示提现入口引导
                lifecycleScope.launch {
                    delay(500L)
                    if (!CommonUtils.isActivityInvalid(activity)
                            && !NoviceGuideHelper.checkAndMarkGuideShown(activity, NoviceGuideHelper.noviceGuideMinePageKey)) {
                        showWithdrawGuide()
                    }
                }
                mineVM?.loadWithdrawalUnreadNum()
            }
        }
    }

    /**
     * These events are sticky, so one posted before registration is still delivered right after
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun heKaEvent(eventBus: HeKaSuccessEvent) {
        mineVM?.loadWithdrawalUnreadNum()
    }

    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        // On login, the same requests as loadUserInfo are repeated, plus the menu, task center and
        // user-info requests.
        if (event.complete) {
            mineRedMsgVM?.loadUnreadCount(PublicParamsUtils.getPublicParams(activity))
            mineVM?.loadWithdrawalUnreadNum()
            mineVM?.loadSyvimexPeas(PublicParamsUtils.getPublicParams(activity))
            val menuMap = PublicParamsUtils.getPublicParams(context)
            menuMap["terminal"] = "android"
            mineVM?.loadMineCollectionInfo()
            val tempMap = PublicParamsUtils.getPublicParams(activity)
            tempMap["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            tempMap["packageName"] = AppUtils.getPackageName(activity)
            tempMap["moduleCode"] = "common_real_name_type"
            mineVM?.loadModuleUserAuthentication(tempMap)
            refreshUserHead()
            requestNewUserInfo()
            mineVM?.loadTaskInfo(PublicParamsUtils.getPublicParams(activity))
            mineVM?.loadCommunityUserInfo(SystemUserCache.getSystemUserCache()?.userId ?: 0L)
        }
    }

    @Subscribe
    fun updateMessageCount(messageCountEntity: MessageCountEntity?) {
        isUpdateMsgNum = true
    }

    /**
     * 刷新实名状态
     */
    private fun refreshRealNameStatus() {
        // Status 1 and 2 each have their own label. Any other value, including a missing
        // preference, shows the prompt to verify.
        val status = SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
        when {
            status == 1 -> {
                headBinding?.realNameView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_authenticated, 0, 0, 0)
                headBinding?.realNameView?.text = getString(R.string.be_real_name)
                headBinding?.realNameView?.setBackgroundResource(R.drawable.ic_authenticated_bg)
            }
            status == 2 -> {
                headBinding?.realNameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_right, 0)
                headBinding?.realNameView?.text = getString(R.string.real_name_in)
                headBinding?.realNameView?.setBackgroundResource(R.drawable.ic_authenticated_bg)
            }
            else -> {
                headBinding?.realNameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_right, 0)
                headBinding?.realNameView?.text = getString(R.string.go_real_name)
                headBinding?.realNameView?.setBackgroundResource(R.drawable.ic_bind_bg)
            }
        }
    }



    fun refreshUserHead() {
        val userInfo = SystemUserCache.getSystemUserCache()
        if (userInfo != null && userInfo.loginStatus) {
            // A blank nickname falls back to the "not set" string. A nickname under review,
            // checked further down, overwrites this text with the pending nickname, or with an
            // empty string when none is present.
            val name = if (TextUtils.isEmpty(userInfo.nickname)) getString(R.string.nosetrickname) else userInfo.nickname ?: ""
            headBinding?.headIconView?.text = name
            headBinding?.tvUserName?.text = userInfo.username
            headBinding?.tvUserName?.visibility = View.VISIBLE
            headBinding?.copyIdView?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(userInfo.tel)) {
                headBinding?.bindPhoneView?.visibility = View.VISIBLE
                headBinding?.bindPhoneView?.visibility = View.VISIBLE
            } else {
                if (AppState.showBindPhone) {
                    headBinding?.bindPhoneView?.visibility = View.VISIBLE
                } else {
                    headBinding?.bindPhoneView?.visibility = View.GONE
                }
                headBinding?.bindPhoneView?.visibility = View.GONE
            }
            refreshRealNameStatus()
            // A blank or "0" avatar index keeps the default of 1. Any other value is parsed, and a
            // non-numeric value throws NumberFormatException. The index is only used when there is
            // no avatar URL.
            var avatarIndex = 1
            if (!TextUtils.isEmpty(userInfo.headPortrait) && !TextUtils.equals(userInfo.headPortrait, "0")) {
                avatarIndex = if (userInfo.headPortrait != null) Integer.parseInt(userInfo.headPortrait!!) else 0
            }
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                headBinding?.personalHomeView?.let {
                    ImageLoader.displayCircleImage(context, userInfo.headUrl, it, R.drawable.weidenglu_touxiang)
                }
            } else {
                headBinding?.personalHomeView?.setImageResource(CommonUtils.getAvatarRes(avatarIndex))
            }

            val userInfo2 = SystemUserCache.getSystemUserCache()
            if (userInfo2 != null && userInfo2.nicknameAuditState != null && userInfo2.nicknameAuditState == 0) {
                headBinding?.tvNicknameReview?.visibility = View.VISIBLE
                headBinding?.headIconView?.text = if (TextUtils.isEmpty(userInfo.auditingNickname)) "" else userInfo.auditingNickname
            } else {
                headBinding?.tvNicknameReview?.visibility = View.GONE
            }
            val userInfo3 = SystemUserCache.getSystemUserCache()
            // A pending avatar is drawn over the avatar set above, but only when a review image
            // exists. Otherwise the current avatar stays and only the review badge is shown.
            if (userInfo3 != null && userInfo3.avatarAuditState != null && userInfo3.avatarAuditState == 0) {
                headBinding?.ivAvatarReview?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(userInfo.auditingAvatar)) {
                    headBinding?.personalHomeView?.let {
                        ImageLoader.displayCircleImage(context, userInfo.auditingAvatar, it, R.drawable.weidenglu_touxiang)
                    }
                }
            } else {
                headBinding?.ivAvatarReview?.visibility = View.GONE
            }
            val vipday = VipDayHandler()
            // The VIP background and tag are only changed for VIP users. For others, whatever the
            // views already show is left unchanged.
            if (SystemUserCache.getSystemUserCache()?.vipState == AppConstants.COMMON_STATE) {
                if (vipday.isActivityInRange() || vipday.isVipTagInRange()) {
                    headBinding?.vipView?.setBackgroundResource(R.drawable.user_vip_day_bg)
                    headBinding?.tvVipDayTag?.text = vipday.vipDayBean?.tagContent
                    headBinding?.tvVipDayTag?.visibility = View.VISIBLE
                }
                else {
                    headBinding?.vipView?.setBackgroundResource(R.drawable.user_vip_bg)
                    headBinding?.tvVipDayTag?.visibility = View.GONE
                }
            }
        } else {
            headBinding?.personalHomeView?.setImageResource(R.drawable.weidenglu_touxiang)
            headBinding?.tvUserName?.visibility = View.GONE
            headBinding?.copyIdView?.visibility = View.GONE
            headBinding?.bindPhoneView?.visibility = View.VISIBLE
            headBinding?.realNameView?.visibility = View.VISIBLE
            if (AppState.showBindPhone) {
                headBinding?.bindPhoneView?.visibility = View.VISIBLE
            } else {
                headBinding?.bindPhoneView?.visibility = View.GONE
            }
        }
    }

    /**
     * 加载用户信息
     */
    @SuppressLint("CheckResult")
    fun loadUserInfo() {
        // Nothing is requested once the context is gone.
        if (CommonUtils.isActivityInvalid(context)) {
            return
        }
        mineVM?.loadWithdrawalUnreadNum()
        mineVM?.loadSyvimexPeas(PublicParamsUtils.getPublicParams(context))
        //实名信息
        val tempMap = PublicParamsUtils.getPublicParams(context)
        tempMap["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
        tempMap["packageName"] = AppUtils.getPackageName(activity)
        tempMap["moduleCode"] = "common_real_name_type"
        mineVM?.loadModuleUserAuthentication(tempMap)
        //消息数量
        mineRedMsgVM?.loadUnreadCount(PublicParamsUtils.getPublicParams(context))
        mineVM?.loadCommunityUserInfo(SystemUserCache.getSystemUserCache()?.userId ?: 0L)

        // The bind-phone entry is hidden only when a phone is bound and the showBindPhone flag is
        // off.
        if (!AppState.showBindPhone && !TextUtils.isEmpty(SystemUserCache.getSystemUserCache()?.tel)) {
            headBinding?.bindPhoneView?.visibility = View.GONE
        } else
            headBinding?.bindPhoneView?.visibility = View.VISIBLE
    }

    /**
     * 有登录凭证时拉取用户信息，否则只刷新积分
     */
    fun requestNewUserInfo() {
        // A token is needed to fetch user info. Without one only points are loaded, and the
        // user-info observer also loads points after saving.
        if (!TextUtils.isEmpty(SystemUserCache.getSystemUserCache()?.token)) {
            val map = PublicParamsUtils.getBaseParams(context)
            map["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            map["packageName"] = AppUtils.getPackageName(context)
            mineVM?.byTokenGetUserInfo(map)
        } else {
            loadGuestData()
        }
    }

    private fun loadGuestData() {
        mineVM?.loadUserExtendMore()
    }

    fun shareApp() {
        // Without a network connection a warning is shown and no share info is requested. The
        // share panel opens later from the shareInfo observer.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showWarn(activity, resources.getString(R.string.network_err))
            return
        }
        val tempMap = PublicParamsUtils.getPublicParams(activity)
        tempMap["type"] = "2"
        tempMap["target"] = "syvimexShare"
        tempMap["random"] = "true"
        mineVM?.getShareInfo(tempMap)
        val activity = activity
        activity?.let { activity ->
            EventTracker.onEvent(activity, "我的", "分享给好友")
        }
    }

    /**
     * 提现入口的新手引导
     */
    private fun showWithdrawGuide() {
        val guidePage = GuidePage.newInstance()
        val options = HighlightOptions.Builder()
                .setRelativeGuide(object : RelativeGuide(R.layout.view_guide_mine, Gravity.BOTTOM) {})
                .build()
        // The highlight is drawn on the withdraw view with radius 30 and a -30 padding value, with
        // the guide layout placed below it.
        guidePage.addHighLight(headBinding?.eightGateCoinView, HighLight.Shape.ROUND_RECTANGLE, 30, -30, options)
        NewbieGuide.with(activity)
                .setLabel("mine_withdraw")
                .addGuidePage(guidePage)
                .show()
    }

    private fun buildMenuSections(datas: List<ContentBean>): MutableList<MyMenuSection> {
        val result: MutableList<MyMenuSection> = ArrayList()
        for (contentBean in datas) {
            //添加标题
            result.add(MyMenuSection(true, contentBean.getName(), false))
            //添加内容
            val childs = contentBean.childs
            if (childs != null) {
                for (c in childs) {
                    val context = context
                    if (context != null) {
                        // The bill entry is dropped from server menus when configured hidden.
                        // Without a context, nothing is filtered.
                        if (ConfigUtils.isHideBill(context) && TextUtils.equals("我的账单", c?.getName())) {
                            continue
                        }
                    }
                    result.add(MyMenuSection(MyMenuItem(
                            c?.getIcon(),
                            contentBean.getName(),
                            c?.getName(),
                            c?.jumpUrl,
                            c?.code
                    )))
                }
            }
        }
        // A trailing header section titled "seize" is added after any non-empty server menu. The
        // default menu does not get one.
        if (datas.isNotEmpty()) result.add(MyMenuSection(true, "seize", false))
        return result
    }

    fun loadCollectedApps() {
        collectedDao = SyvimexDBManager.getInstance().daoSession.collectedEntityDao
        val collectedAppsList: List<CollectedEntity>? = collectedDao?.queryBuilder()?.list()
        if (!ObjectUtils.isEmpty(collectedAppsList)) {
            if (collectedAppsList != null && collectedAppsList.isNotEmpty()) {
                val ids = StringBuffer()
                for (collectedEntity in collectedAppsList) {
                    // appid is converted to Long before it is appended.
                    ids.append(collectedEntity.appid.toLong())
                    ids.append(",")
                }
                val it = ids.toString()
                // Drops the trailing comma appended after every id, so ids 5 and 9 are sent as
                // "5,9". The list was checked non-empty, so at least one comma is present.
                val idsTemp = it.substring(0, ids.length - 1)
                val params = PublicParamsUtils.getPublicParams(context)
                params["appIds"] = idsTemp
                mineVM?.batchCollect(params)
            }
        }
    }

    private fun hasAuditPostDraft(): Boolean {
        // postDao is set in initData, so before the lazy init there is never a draft.
        if (postDao == null) {
            return false
        }

        // Only the draft row with id 1 is checked. It counts as a draft when it has a title or
        // content, or a non-empty list of apps, images or videos.
        postBean = postDao?.queryBuilder()?.where(AuditPostTableDao.Properties.Id.eq(1))?.unique()

        return postBean != null && (postBean?.getPost_name() != null
                || postBean?.getPost_content() != null
                || postBean?.getAuditApps() != null && (postBean?.auditApps?.size ?: 0) > 0
                || postBean?.getAuditImages() != null && (postBean?.auditImages?.size ?: 0) > 0
                || postBean?.getAuditVideos() != null && (postBean?.auditVideos?.size ?: 0) > 0)
    }

    /**
     * Order matters here: the header is redrawn from the cache first, then user info and the rest
     * of the data are requested.
     */
    private fun refresh() {
        refreshUserHead()
        requestNewUserInfo()
        reloadData()
    }

    /**
     * Shown until the server menu arrives: two sections, each a header followed by items whose
     * title is the section name and whose code is empty.
     */
    fun buildDefaultMenu(): MutableList<MyMenuSection> {
        val list: MutableList<MyMenuSection> = ArrayList()
        val welfareCenter = R.string.welfare_center
        list.add(MyMenuSection(true, getString(welfareCenter), false))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.earn_beans_center), "bm://page.task.home", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.week_month_card),
                "https://h5.app.example/h5/activity/special/weekly/home", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.bmd_mark),
                "https://h5.app.example/app-h5/bmdmall/", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.vip_center), "bm://page.vip.center", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.recharge_back), "bm://rebate.application.home", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.invitation), "bm://page.invitation", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.close_service_makeup),
                "https://h5.app.example/app-h5/compensation/home", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(welfareCenter),
                getString(R.string.promotion), "bm://page.activity", "")))
        val moreService = R.string.more_service
        list.add(MyMenuSection(true, getString(moreService), false))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.my_game), "bm://page.user.game", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.my_bill), "bm://page.user.bill", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.my_forum), "bm://page.user.community", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.individuality_dress_up), "bm://page.user.dress.up", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.share_to_friend), "bm://page.share.syvimex", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.account_service_center),
                "https://h5.app.example/app-h5/help/kefu/kefu.html", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.feedback), "bm://bbs.forum?forumId=1354", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.praise_encouragement),
                "bm://favorable.comment.encouragement", "")))
        list.add(MyMenuSection(MyMenuItem(null, getString(moreService),
                getString(R.string.tool_switch), "bm://page.category?manage_dataid=775", "")))
        return list
    }

    override fun onStart(share_media: SHARE_MEDIA?) {
        val activity = activity
        activity?.let { activity ->
            EventTracker.onEvent(activity, "我的_分享拉起", share_media?.name ?: "")
        }
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        val activity = activity
        activity?.let { activity ->
            ShareCallbackHelper.onShareSuccess(activity)
            EventTracker.onEvent(activity, "我的_分享成功", share_media?.name ?: "")
        }
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        val activity = activity
        activity?.let { activity ->
            EventTracker.onEvent(activity, "我的_分享失败", share_media?.name ?: "")
            ShareCallbackHelper.onShareError(activity, share_media)
        }
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        val activity = activity
        activity?.let { activity ->
            ShareCallbackHelper.onShareCancel(activity)
            EventTracker.onEvent(activity, "我的_分享取消", share_media?.name ?: "")
        }
    }

    /**
     * A static nested class that holds its own bundle and context. Both buttons open the post
     * page, and only the right button loads the draft.
     */
    private class LoadDraftDialogListener(
        private val bundle: Bundle,
        private val context: Context
    ) : MessageDialog.ConfirmDialogListener {
        override fun onViewClick(dialog: MessageDialog?, position: Int) {
            if (position == 3) onRightClick() else if (position == 2) onLeftClick()
        }

        fun onRightClick() {
            openAddDiscuss(true)
        }

        fun onLeftClick() {
            openAddDiscuss(false)
        }

        private fun openAddDiscuss(loadDraft: Boolean) {
            bundle.putBoolean("isLoadDraft", loadDraft)
            bundle.putString("forumId", "1365")
            bundle.putString("forumName", "意见反馈")
            ActivityLauncher.startForResult(context, bundle, 1, "/forum/AddDiscussActivity")
        }
    }


    /**
     * The left button only dismisses. The right button opens the phone-binding page for a result.
     */
    private inner class BindTelDialogListener : MessageDialog.ConfirmDialogListener {
        override fun onViewClick(dialog: MessageDialog?, position: Int) {
            if (position == 3) onRightClick() else if (position == 2) onLeftClick()
        }

        fun onRightClick() {
            activity?.let {
                ActivityLauncher.startForResult(it, Bundle(), 1, "/usercenter/BindTelActivity")
            }
        }

        fun onLeftClick() {
        }

    }
}

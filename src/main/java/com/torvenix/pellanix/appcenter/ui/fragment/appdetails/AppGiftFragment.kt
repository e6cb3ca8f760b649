/*
 * Shows the gift-bag list for one app in a RecyclerView and handles claiming gifts from it.
 * onViewCreated reads the app, package and flag arguments, registers with EventBus, shows a
 * loading placeholder and calls requestData, which asks AppGiftVM for the list. The giftData
 * observer fills giftBagList, may insert a placeholder row, adds a remark footer and posts a
 * GiftCountEvent. Taps go through onItemChildClick to claim checks, receiveGift, or dialogs that
 * start or download the game, and a cdkData result updates the selected row. selectedPosition,
 * childUserId and needRefresh carry state between these steps, and onResume consumes needRefresh
 * to reload.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ActivityUtils
import app.common.ChannelUtils
import app.common.MoneyFormat
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.ToastUtils
import app.common2.DeviceIdUtil
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.dialog2.MessageDialog.ConfirmDialogListener
import app.dialog3.SelectTrumpetDialog
import app.download2.DownloadManager
import app.install.DownloadFlowHelper
import app.sandbox.SandboxManager
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.sandbox.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentAppGiftBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.adapter.AppGiftAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.AppGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 礼包列表
 */
class AppGiftFragment : BaseVmFragment<FragmentAppGiftBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Fragment-scoped AppGiftVM. observe() watches its giftData and cdkData, and requestData,
     * receiveGift and the child-click handler send their requests through it.
     */
    val viewModel by viewModels<AppGiftVM>()
    /**
     * Backing list handed to the adapter by setList. onViewCreated creates it as an empty
     * ArrayList, so the ?. calls on it do nothing before that. Adapter positions index straight
     * into it.
     */
    private var giftBagList: MutableList<GiftBagVoListEntity>? = null
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var giftAdapter: AppGiftAdapter? = null
    /**
     * Row index of the last claim request. It is set before getCdk so the cdkData observer knows
     * which row to update.
     */
    var selectedPosition = 0
    /**
     * Last AppInfo built by createAppInfo inside a dialog callback. It is rebuilt on every
     * download or start tap.
     */
    private var downloadInfo: AppInfo? = null
    private var h5GameFlag = false //是否是h5游戏
    private var newGameFlag = false //新游戏预约中，
    /**
     * Set when the user leaves to start the game, or when a ReceiveGiftEvent reports a claim.
     * onResume reloads once and clears it.
     */
    private var needRefresh = false
    /**
     * A value of 0 means no account is chosen. In that case requestData omits childUserId and the
     * giftData observer adopts the first entry of appExclusiveChildUsers. Once it is non-zero it
     * is kept across reloads unless the picker changes it.
     */
    private var childUserId = 0 //小号id
    private var childUserName: String? = null
    /**
     * Replaced on every non-null giftData result. Its size decides whether a claim goes ahead or a
     * start or create-account dialog is shown.
     */
    private var childUsers: List<ChildUsersBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_gift
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the same viewModel under BR.vm so the layout can read it.
        val config = DataBindingConfig(R.layout.fragment_app_gift, viewModel)
        config.addBindingParam(BR.vm, viewModel)
        return config
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a flagged event, so ordinary resumes do not refetch.
        if (needRefresh) {
            requestData() //刷新数据
            needRefresh = false
        }
    }

    override fun observe() {
        // Each emission rebuilds the list from scratch. A null value counts as a failed load.
        viewModel.giftData.observe(this) { gData ->
            giftBagList?.clear()
            if (gData != null) {
                val giftBagRedDot = gData.giftBagRedDot
                // The chosen account is filled in only when none is set, so a choice made in the
                // picker survives the reload that the picker triggers.
                if (childUserId == 0) {
                    childUserId = gData.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: 0
                }

                if (TextUtils.isEmpty(childUserName)) {
                    childUserName = gData.appExclusiveChildUsers?.getOrNull(0)?.childUserName
                }

                // Unlike the id and the name, the account list is always replaced with the latest
                // server value.
                childUsers = gData.appExclusiveChildUsers
                val giftBagVoList = gData.giftBagVoList
                if (!giftBagVoList.isNullOrEmpty()) {
                    giftBagList?.addAll(giftBagVoList)
                    // 礼包适配器传小号集合和小号名称
                    giftAdapter?.setChildUserInfo(
                        gData.appExclusiveChildUsers, childUserName, appEntity?.taurusGameId ?: 0L
                    )

                    // 插入位置：第一个 bagForm 不为 7 的礼包下标，没有则为 0
                    var typeCode = 0
                    // Example: bagForm values [7, 7, 3] give typeCode 2. Values [7, 7] never break
                    // the loop, so typeCode stays 0.
                    if (giftBagList != null) {
                        for ((index, item) in giftBagList!!.withIndex()) {
                            if (item.giftBag?.bagForm != 7) {
                                typeCode = index
                                break
                            }
                        }
                    }

                    // A positive taurusGameId inserts an empty GiftBagVoListEntity with isShow set
                    // at typeCode. Every server row from that index on moves down by one position
                    // in giftBagList.
                    if ((appEntity?.taurusGameId ?: 0L) > 0L) {
                        val tempVoList = GiftBagVoListEntity().apply {
                            this.isShow = true
                        }

                        giftBagList?.add(typeCode, tempVoList)
                    }

                    giftAdapter?.setList(giftBagList)
                    // Clearing footers first stops repeated emissions from stacking several remark
                    // footers.
                    giftAdapter?.removeAllFooterView()

                    // The footer remark comes only from the first entry of the server list, so the
                    // placeholder row added for taurusGameId is never used for it.
                    var remark = giftBagVoList.getOrNull(0)?.giftBag?.remark ?: ""
                    // The footer is inflated with the fragment context, so it is skipped when
                    // ActivityUtils.activityIsInvalid reports the host activity as invalid.
                    if (remark.isNotEmpty() && !ActivityUtils.activityIsInvalid(activity)) {
                        giftAdapter?.addFooterView(createRemarkView(remark))
                    }
                } else {
                    showNoDataView()
                }

                // The event carries the red-dot code and true only when giftBagRedDot exists and
                // its state equals AppConstants.DEFAULT_VALUE. Otherwise an empty, false event is
                // posted, so listeners hear on every emission, including null results.
                if (!ObjectUtils.isEmpty(giftBagRedDot) && giftBagRedDot != null && giftBagRedDot.state == AppConstants.DEFAULT_VALUE) {
                    EventBus.getDefault()
                        .post(GiftCountEvent(giftBagRedDot.code ?: "", true))
                } else {
                    EventBus.getDefault().post(GiftCountEvent("", false))
                }
            } else {
                EventBus.getDefault().post(GiftCountEvent("", false))
                // Null data chooses the placeholder by connectivity: the network-error page when
                // offline, the generic failure page otherwise. Both pages offer a retry.
                if (NetworkUtils.isConnected()) {
                    showErrorView()
                } else {
                    showNetworkErrorView()
                }
            }
        }

        // Receives the claim code. The progress dialog is dismissed whatever the result, and a
        // null or empty code leaves the rows unchanged apart from the redraw at the end.
        viewModel.cdkData.observe(this) { s ->
            dismissProgressDialog()
            if (!s.isNullOrEmpty()) {
                giftBagList?.get(selectedPosition)?.cdk = s
                // Example: remainNum 5 becomes 4. A missing row field falls back to DEFAULT_VALUE,
                // which fails the > test, so nothing is decremented.
                var l = giftBagList?.get(selectedPosition)?.giftBag?.remainNum ?: AppConstants.DEFAULT_VALUE
                if (l > AppConstants.DEFAULT_VALUE) {// 剩余数量减一
                    giftBagList?.get(selectedPosition)?.giftBag?.remainNum =
                        (giftBagList?.get(selectedPosition)?.giftBag?.remainNum ?: 0) - 1
                }

                // bagForm 为 7 时累加领取个数
                val item = giftBagList?.get(selectedPosition)
                item?.let {
                    val giftBag = it.giftBag
                    if (giftBag != null) {
                        if (giftBag.bagForm == 7) {
                            // Example: receiveTotal 2 becomes 3. A null count is read as 0 and
                            // becomes 1.
                            giftBagList?.get(selectedPosition)?.giftBag?.receiveTotal =
                                (giftBagList?.get(selectedPosition)?.giftBag?.receiveTotal ?: 0) + 1
                        }
                    }
                }

            }
            // A full redraw, because the changed row and its cdk field are not tracked by
            // position.
            giftAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy while registration happens in onViewCreated, which skips it when
        // this fragment is already registered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The subscription is sticky, so a ReceiveGiftEvent posted before registration is still
     * delivered once onViewCreated registers. It runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReceiveGiftEvent) {
        // 移除粘性事件
        EventBus.getDefault().removeStickyEvent(event)

        // Only type 1 with isReceived marks the list stale. The reload itself waits for onResume.
        if (event.type == 1 && event.isReceived) {
            needRefresh = true
        }
    }

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3

        /**
         * Packs the arguments under the keys that onViewCreated and onItemClick's intent reuse, so
         * these keys must match on both sides.
         */
        fun newInstance(
            mAppEntity: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            mH5GameFlag: Boolean,
            mNewGame: Boolean
        ): AppGiftFragment {
            return AppGiftFragment().withArgs {
                putSerializable("app", mAppEntity)
                putSerializable("appPackage", appPackage)
                putSerializable("appPackageH5", appPackageH5)
                putBoolean("mH5GameFlag", mH5GameFlag)
                putBoolean("mNewGame", mNewGame)
            }
        }
    }

    /**
     * Order matters here: the list is created and the arguments are read before initView and
     * requestData use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        giftBagList = ArrayList()
        val bundle = arguments
        if (bundle != null) {
            // A missing key yields null for the entities and false for the two flags.
            appEntity = bundle.getSerializable("app") as AppEntity?
            appPackage = bundle.getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = bundle.getSerializable("appPackageH5") as AppPackageHEntity?
            h5GameFlag = bundle.getBoolean("mH5GameFlag", false)
            newGameFlag = bundle.getBoolean("mNewGame", false)
        }
        initView()
        showLoadingView()
        requestData()
    }

    /**
     * 页面布局初始化
     */
    private fun initView() {
        // If the binding or RecyclerView is absent, nothing is wired up. giftAdapter then stays
        // null and every later adapter call does nothing.
        baseBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter starts empty. Data arrives through setList in the giftData observer.
            giftAdapter = AppGiftAdapter(null)
            //点击事件
            giftAdapter!!.addChildClickViewIds(
                R.id.linear_gift_receive,
                R.id.tv_gift_welfare_receive,
                R.id.tv_trumpet_status
            )
            it.adapter = giftAdapter
            giftAdapter?.setOnItemClickListener(this)
            giftAdapter?.setOnItemChildClickListener(this)
        }

    }

    /**
     * 获取礼包列表数据
     */
    private fun requestData() {
        // Returns when detached, because the parameters below need context!!.
        if (context == null) return
        val params = PublicParamsUtils.buildBaseParams(
            context!!
        )
        params["appId"] = appEntity?.id.toString()
        // childUserId is sent only when non-zero. The first load lets the server pick, and the
        // observer adopts the first account it returns.
        if (childUserId != 0) {
            params["childUserId"] = childUserId
        }
        params["versionCode"] = ChannelUtils.getVersionCode(context!!)
        viewModel.getAppGiftList(params)
    }

    /**
     * 领取礼包
     * @param position
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Handles three tap targets: the discount-gift button, the normal gift button and the
        // child-account selector. Each branch ends after acting, so only one path runs per tap.
        val viewId = view.id
        if (viewId == R.id.tv_gift_welfare_receive) {//领取折扣礼包
            // An invalid session logs out and stops here, before the sandbox and reservation
            // checks.
            if (SystemUserCache.logoutIfInvalid()) return
            // 判断是否是沙盒环境，不是沙盒环境才可以领取折扣
            if (SharedPrefsHelper.getCommonBoolean("sandbox_environment")) {
                ToastUtils.showToast("设备异常，请更换设备领取")
                return
            }
            if (newGameFlag) {//新游戏预约阶段不允许领取
                if (context != null) {
                    val dialog = DialogFactory.showNoticeDialog(
                        context!!,
                        getString(R.string.warm_prompt),
                        getString(R.string.appointment_gift_receive_tips),
                        null
                    )
                    dialog.show()
                }
                return
            }
            // Example: with childUsers null, the size falls back to DEFAULT_VALUE, which cannot
            // exceed itself. The start or create-account dialog is then shown instead of a claim.
            if ((childUsers?.size ?: AppConstants.DEFAULT_VALUE) > AppConstants.DEFAULT_VALUE) {//有小号时
                if (SystemUserCache.logoutIfInvalid()) return
                selectedPosition = position
                // Discount claims call getCdk directly, without childUserId and without
                // receiveGift's bagForm 9 handling.
                val giftBagVoListEntity = giftBagList?.get(position) ?: return
                val params = PublicParamsUtils.buildParams(
                    context
                )
                params["appId"] =
                    giftBagVoListEntity.giftBag?.appId.toString() //游戏ID
                params["giftBagId"] =
                    giftBagVoListEntity.giftBag?.id.toString() //礼包ID
                viewModel.getCdk(params)
            } else {
                // Without accounts, H5 games get the web start dialog and other games get the
                // install-aware create-account dialog.
                if (h5GameFlag) {//没有小号时
                    showStartGameDialog()
                } else {
                    showCreateTrumpetDialog()
                }
                return
            }
        } else if (viewId == R.id.linear_gift_receive) { //领取礼包
            if (SystemUserCache.logoutIfInvalid()) return
            if (newGameFlag) {//新游戏预约阶段不允许领取
                if (context != null) {
                    val dialog = DialogFactory.showNoticeDialog(
                        context!!, getString(R.string.warm_prompt), context!!.getString(R.string.appointment_gift_receive_tips), null
                    )
                    dialog.show()
                }
                return
            }

            // When taurusGameId is 0, the claim depends on the package being installed, on the
            // device or in the sandbox, instead of on child accounts.
            if (appEntity != null && appEntity!!.taurusGameId == 0L) {
                if (h5GameFlag) {
                    showStartGameDialog()
                } else {
                    //tips 用户没有安装游戏不允许点击
                    context?.let { ctx ->
                        if (DownloadManager.isPackageInstalled(ctx, appPackage?.packageName) || SandboxManager.isSandboxAppInstalled(appPackage?.packageName)) {//游戏已安装 --> 领取礼包接口
                            receiveGift(position)
                        } else {
                            DialogFactory.showCancelConfirmDialog(
                                ctx,
                                getString(R.string.please_download_game_before_gift),
                                getString(R.string.cancel),
                                getString(R.string.download_game),
                                object : ConfirmDialogListener {
                                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                        // Only which == 3 acts. Any other value closes the dialog
                                        // with no action.
                                        when (which) {
                                            3 -> {//点击下载游戏
                                                downloadInfo = createAppInfo() //下载游戏
                                                // An AppInfo already in state 2 shows a hint toast
                                                // instead of starting the flow again.
                                                if (downloadInfo != null && downloadInfo!!.state == 2) {//下载中，提示
                                                    ToastUtils.showToast(
                                                        ctx, getString(R.string.downloadhint)
                                                    )
                                                    return
                                                }
                                                DownloadFlowHelper.openDetailsAndStart(ctx, downloadInfo, null, null)
                                            }
                                            else -> {}
                                        }
                                    }
                                }).show()
                        }
                    }
                }
                return
            } else {
                // This branch also covers a null appEntity. Here a claim needs at least one child
                // account.
                if ((childUsers?.size ?: AppConstants.DEFAULT_VALUE) > AppConstants.DEFAULT_VALUE) {//有小号时 --> 领取礼包接口
                    receiveGift(position)
                } else {
                    if (h5GameFlag) {
                        showStartGameDialog()
                    } else {
                        showCreateTrumpetDialog()
                    }
                    return
                }
            }
        } else if (viewId == R.id.tv_trumpet_status) { //切换小号
            // The picker opens only when context exists and there are more accounts than
            // AppConstants.DEFAULT_NUM.
            if (context != null && (childUsers?.size ?: AppConstants.DEFAULT_VALUE) > AppConstants.DEFAULT_NUM) {
                // The row's TextView is looked up so the new name shows at once, before the reload
                // returns. For a row off screen the holder is null and only the reload updates it.
                val viewHolder =
                    baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position)
                var tvTrumpetStatus: TextView? = null
                if (viewHolder is BaseViewHolder) {
                    tvTrumpetStatus = viewHolder.getViewOrNull(R.id.tv_trumpet_status)
                }
                childUsers?.let { users ->
                    val userDialog = SelectTrumpetDialog.newInstance(
                        context!!, true, users
                    ) { bean: ChildUsersBean ->
                        // 切换选中的小号并刷新礼包列表
                        tvTrumpetStatus?.text = bean.childUserName
                        // Setting the id before requestData makes the reload ask for this
                        // account's gifts. The observer keeps the id because it is non-zero.
                        childUserId = bean.childUserId
                        childUserName = bean.childUserName
                        requestData()
                    }
                    userDialog.show()
                }
            }
            return
        }
    }

    /**
     * Records selectedPosition so the cdkData observer can update the row. bagForm 9 asks for
     * confirmation and then exchanges through bmdExchange, while every other form goes through
     * getCdk. Callers have already checked installation or child accounts.
     */
    fun receiveGift(position: Int) {
        if (SystemUserCache.logoutIfInvalid()) return
        selectedPosition = position
        val giftBagVoListEntity = giftBagList?.get(position) ?: return
        if (giftBagVoListEntity.giftBag != null && giftBagVoListEntity.giftBag?.bagForm == 9) {//领取八门豆礼包特殊处理
            val price = MoneyFormat.formatPrice(giftBagVoListEntity.giftBag?.price)
            // The formatted price is parsed to Int, with 0 on failure. The same number appears in
            // the dialog text and is passed to bmdExchange.
            val formatPrice: Int = TextFormatter.toIntOrDefault(price, 0)
            context?.let { ctx ->
                val dialog = DialogFactory.showCustomConfirmDialog(ctx,
                        getString(R.string.warm_prompt),
                        "您将消费$formatPrice" + "八门豆购买该礼包",
                        "取消", "确定", object : ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            // Only the confirm choice, which == 3, shows progress and sends the
                            // exchange request.
                            when (which) {
                                3 -> {
                                    showProgressDialog(getString(R.string.requesting))
                                    var paramsExchange = PublicParamsUtils.buildBaseParams(
                                        ctx
                                    )
                                    // A missing goods id falls back to DEFAULT_VALUE. num is fixed
                                    // at DEFAULT_NUM.
                                    paramsExchange["id"] =
                                        giftBagVoListEntity.giftBag?.goodsId ?: AppConstants.DEFAULT_VALUE//商品ID
                                    paramsExchange["num"] = AppConstants.DEFAULT_NUM
                                    paramsExchange["imei"] =
                                        SystemUtil.getDeviceImei(ctx)
                                    // A null device id is replaced by DEFAULT_VALUE as text.
                                    paramsExchange["androidId"] =
                                        DeviceIdUtil.getDeviceId(ctx)
                                            ?: AppConstants.DEFAULT_VALUE.toString() //唯一标识
                                    paramsExchange["childUserId"] =
                                        childUserId.toString()//小号ID
                                    viewModel.bmdExchange(paramsExchange, formatPrice)
                                }
                            }
                        }
                    })
                dialog.show()
            }
        } else {
            // Unlike the discount path, this request always carries childUserId as a string, even
            // when it is 0.
            val params = PublicParamsUtils.buildParams(
                context
            )
            params["appId"] =
                giftBagVoListEntity.giftBag?.appId.toString() //游戏ID
            params["giftBagId"] =
                giftBagVoListEntity.giftBag?.id.toString()//礼包ID
            params["childUserId"] = childUserId.toString()//小号ID
            viewModel.getCdk(params)
        }
    }

    /**
     * 没有小号显示Dialog
     */
    fun showStartGameDialog() {
        // A detached fragment returns without showing a dialog.
        val ctx = context ?: return
        val dialog1 = DialogFactory.showCancelConfirmDialog(
            ctx,
            getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel),
            getString(R.string.start_game),
            object : ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    when (which) {
                        3 -> {//开始游戏
                            // Flags a reload before leaving, so onResume refreshes the list when
                            // the user comes back.
                            needRefresh = true
                            if (appPackageH5 != null) {
                                // downloadUrl is preferred, and an empty one falls back to
                                // playSwitchDownloadUrl. With appPackageH5 null, the confirm tap
                                // only sets needRefresh.
                                if (!TextUtils.isEmpty(appPackageH5!!.downloadUrl)) {
                                    PageJumpUtil.openWebWithEvent(
                                        ctx,
                                        appPackageH5!!.downloadUrl,
                                        appEntity?.id?.toLong() ?: 0L,
                                        ""
                                    )
                                } else { // 没有下载地址时使用 playSwitchDownloadUrl
                                    PageJumpUtil.openWebWithEvent(
                                        ctx,
                                        appPackageH5!!.playSwitchDownloadUrl,
                                        appEntity?.id?.toLong() ?: 0L,
                                        ""
                                    )
                                }
                            }
                        }
                    }
                }
            })
        dialog1.show()
    }

    /**
     * 没有小号显示Dialog
     */
    private fun showCreateTrumpetDialog() {
        val ctx = context ?: return
        // The dialog depends on installation: an installed game, on the device or in the sandbox,
        // gets a start button, and otherwise a download button.
        if (DownloadManager.isPackageInstalled(ctx, appPackage?.packageName) || SandboxManager.isSandboxAppInstalled(appPackage?.packageName)) {
            DialogFactory.showCancelConfirmDialog(
                ctx,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {//开始游戏
                                // Only this start path sets needRefresh. The download branch below
                                // leaves it unchanged.
                                needRefresh = true
                                downloadInfo = createAppInfo() //下载游戏
                                downloadInfo?.appstatus = 2 //强制游戏状态是安装，这样进入游戏
                                DownloadFlowHelper.openDetailsAndStart(
                                    ctx,
                                    downloadInfo,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }).show()
            return
        } else {
            DialogFactory.showCancelConfirmDialog(
                ctx,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.download_game),
                object : ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        when (which) {
                            3 -> {//下载游戏
                                downloadInfo = createAppInfo() //下载游戏
                                // Uses the same in-progress guard as the normal-gift download
                                // dialog: state 2 shows the hint and stops.
                                if (downloadInfo != null && downloadInfo!!.state == 2) {//下载中，提示
                                    ToastUtils.showToast(
                                        ctx,
                                        getString(R.string.downloadhint)
                                    )
                                    return
                                }
                                DownloadFlowHelper.openDetailsAndStart(
                                    ctx,
                                    downloadInfo,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }).show()
            return
        }
    }

    /**
     * 创建App信息
     */
    private fun createAppInfo(): AppInfo {
        // Without both appPackage and appEntity, returns a blank AppInfo. Otherwise it copies the
        // entity fields into a DownloadInfo, using 0 for missing numbers, and converts it through
        // buildAppInfoWithSpeed.
        val downloadInfo: AppInfo
        if (appPackage == null || appEntity == null) {
            downloadInfo = AppInfo()
        } else {
            val bmDownloadInfo = DownloadInfo()
            bmDownloadInfo.listInfo = appPackage
            bmDownloadInfo.appName = appEntity?.name
            bmDownloadInfo.masterName = appEntity?.masterName
            bmDownloadInfo.nameSuffix = appEntity?.nameSuffix
            bmDownloadInfo.icon = appEntity?.icon
            bmDownloadInfo.startMode = appEntity?.startMode ?: 0
            bmDownloadInfo.categoryId = appEntity?.categoryId ?: 0
            bmDownloadInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
            bmDownloadInfo.secondPlay = appEntity?.supportSecondPlay ?: 0//游戏二服赋值
            bmDownloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0 // 适龄提示
            downloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(bmDownloadInfo)
        }
        return downloadInfo
    }

    /**
     * Inflated with no parent, so root layout params from the XML are not applied. The caller adds
     * the result as the adapter footer.
     */
    fun createRemarkView(remark: String): View {
        val remarkView = View.inflate(
            context, R.layout.gift_instructions_text, null
        )
        (remarkView.findViewById<View>(R.id.tv_instructions) as TextView).text =
            remark
        return remarkView
    }


    /**
     * 设置缺省布局
     *
     * @param emptyView 内容
     */
    private fun setEmptyView(emptyView: View) {
        // Clears the adapter's own data and redraws before setting the empty view, so the
        // placeholder replaces any rows shown. A null adapter skips everything.
        if (giftAdapter != null) {
            giftAdapter!!.data.clear()
            giftAdapter!!.notifyDataSetChanged()
            giftAdapter!!.setEmptyView(emptyView)
            giftAdapter!!.loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * 开始进入界面状态显示加载中过度
     */
    private fun showLoadingView() {
        // Inflated against the RecyclerView's parent for layout params but not attached to it.
        // setEmptyView hands it to the adapter.
        baseBinding?.recyclerView?.let {
            val loadingLayout = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup,
                false
            )
            setEmptyView(loadingLayout)
        }
    }

    /**
     * 加载失败，显示异常提示及异常处理
     */
    private fun showErrorView() {
        // Needs the activity for the inflater. Retry shows the loading page again and re-requests
        // the list.
        if (activity != null) {
            baseBinding?.recyclerView?.let {
                val noDataLayout = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.view_default_page_load_failure,
                        it.parent as ViewGroup,
                        false
                    )
                setEmptyView(noDataLayout)
                //重试
                val idDefaultPageLoadingRetry =
                    noDataLayout.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                idDefaultPageLoadingRetry.setOnClickListener {
                    showLoadingView()
                    requestData()
                }
            }

        }
    }

    /**
     * 没有数据时显示缺省页
     */
    private fun showNoDataView() {
        // Shown when the server returns no gift bags. It has no retry, unlike the error pages.
        if (activity != null) {
            baseBinding?.recyclerView?.let {
                val noDataLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
                setEmptyView(noDataLayout)
            }
        }
    }

    /**
     * 网络不可用
     */
    private fun showNetworkErrorView() {
        // Built like the failure page but with the offline layout. Its retry does the same reload.
        if (activity != null) {
            baseBinding?.recyclerView?.let {
                val networkErrLayout = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.view_default_page_net_work_error,
                        it.parent as ViewGroup,
                        false
                    )
                setEmptyView(networkErrLayout)
                //重试
                val idDefaultPageLoadingRetry =
                    networkErrLayout.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                idDefaultPageLoadingRetry.setOnClickListener {
                    showLoadingView()
                    requestData()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows without a giftBag, such as the inserted placeholder, are ignored. Others open
        // GiftDetailsActivity with newInstance's keys plus the gift id and the current
        // childUserId.
        val giftBean = giftBagList?.get(position)?.giftBag ?: return
        val intent = Intent(activity, GiftDetailsActivity::class.java)
        intent.putExtra("appId", appEntity?.id.toString())
        intent.putExtra("app", appEntity)
        intent.putExtra("appPackage", appPackage)
        intent.putExtra("appPackageH5", appPackageH5)
        intent.putExtra("mH5GameFlag", h5GameFlag)
        intent.putExtra("mNewGame", newGameFlag)
        intent.putExtra(
            "giftBagId",
            giftBagList?.get(position)?.giftBag?.id.toString()
        )//礼包ID
        intent.putExtra("childUserId", childUserId.toString())//小号ID
        this.startActivity(intent)
    }
}

/*
 * Shows an app's VIP gift bags in a list and guides the user through claiming or buying one.
 * onViewCreated reads the arguments written by newInstance, and request() asks the view model for
 * the gift list and, for a logged-in user, the VIP privilege data. observe() renders those results
 * into the adapter, a header and a footer. Tapping a bag's buy button first checks the VIP level
 * locally, then calls checkVip; its result opens payment, shows a notice, requests a CDK, or
 * offers a game launch or download. Fields such as childUserId, childUsers, selectedGiftBag and
 * vipPrivilege carry state between these callbacks, and EventBus events or needRefresh trigger
 * list reloads.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.sandbox.SandboxManager
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common.VipDayHandler
import app.common.VipUpgradeDialog
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.download2.DownloadManager
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.sandbox.BR
import app.install.DownloadFlowHelper
import app.dialog3.SelectTrumpetDialog
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentAppVipGiftBinding
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.adapter.AppVipGiftAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.AppVipGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Listens to clicks on whole rows and to clicks on the buy button inside a row; the adapter
 * forwards child clicks only for the view ids registered in onViewCreated.
 */
class AppVipGiftFragment : BaseVmFragment<FragmentAppVipGiftBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    companion object {
        fun newInstance(appId: Int,
                        app: AppEntity?,
                        appPackage: AppPackageEntity?,
                        appPackageH5: AppPackageHEntity?,
                        mH5GameFlag: Boolean,
                        mNewGame: Boolean): AppVipGiftFragment {
            // The keys written here must match the ones read in onViewCreated; the entities travel
            // as Serializable, so a null argument is stored as null and read back as null.
            return AppVipGiftFragment().withArgs {
                putInt("appId", appId)
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putSerializable("appPackageH5", appPackageH5)
                putBoolean("mNewGame", mNewGame)
                putBoolean("mH5GameFlag", mH5GameFlag)
            }
        }
    }

    /**
     * Set from the arguments and left at 0 when the argument is missing; every list request sends
     * it as "appId".
     */
    private var appId: Int = 0
    private var appEntity: AppEntity? = null//app信息
    private var appPackage: AppPackageEntity? = null//app安装包信息
    private var appPackageH5Entity: AppPackageHEntity? = null//游戏H5包信息

    private var h5GameFlag = false//是否是H5游戏
    private var newGame = false//是否是新游戏

    private var giftAdapter: AppVipGiftAdapter? = null
    /**
     * Both strings come from the privilege response and stay null until it arrives, so the upgrade
     * dialog formats whatever they hold at that moment.
     */
    private var growthValueText: String? = null
    private var totalRechargeStr: String? = null


    //选择的大礼包
    private var selectedGiftBag: GiftBagEntity? = null

    //是否领取过
    private var giftReceive: Int = 0

    //角色id
    private var childUserId: Int = 0

    //角色名
    private var childUserName: String? = null

    //角色列表
    private var childUsers: MutableList<ChildUsersBean>? = null

    //是否需要刷新
    private var needRefresh: Boolean = false

    //游戏下载所用到的数据
    private var appInfo: AppInfo? = null

    // 用户vip等级配置信息
    private var vipPrivilege: VipPrivilegeEntity? = null

    /**
     * Scoped to this fragment by viewModels(), so the fragment's callbacks and the layout binding
     * share one instance.
     */
    val viewModel: AppVipGiftVM by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_vip_gift
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Binds that same view model instance to the layout variable viewModel.
        val config = DataBindingConfig(R.layout.fragment_app_vip_gift, viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus registers here and unregisters in onDestroy. The view may be recreated while
        // the fragment is kept, so registration is skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs before the list is built, so the request() call below already has appId.
        arguments?.run {
            appId = getInt("appId", 0)
            appEntity = getSerializable("app") as AppEntity?
            appPackage = getSerializable("appPackage") as AppPackageEntity?
            appPackageH5Entity = getSerializable("appPackageH5") as AppPackageHEntity?
            h5GameFlag = getBoolean("mH5GameFlag",false)
            newGame = getBoolean("mNewGame",false)
        }

        // If the binding is not available yet, nothing below runs, including the first request.
        baseBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@AppVipGiftFragment.context)
            giftAdapter = AppVipGiftAdapter(null)
            // Registers the buy button so that its taps reach onItemChildClick instead of
            // onItemClick.
            giftAdapter?.addChildClickViewIds(R.id.item_btn_gift_buy)
            adapter = giftAdapter
            giftAdapter?.setOnItemClickListener(this@AppVipGiftFragment)
            giftAdapter?.setOnItemChildClickListener(this@AppVipGiftFragment)
            // The loading page serves as the adapter's empty view until the first list result
            // replaces it.
            showLoadingView()
            request()
        }
    }

    /**
     * Always sends appId. It adds childUserId only once a role has been picked or taken from an
     * earlier response, so the first call goes out without it.
     */
    private fun request() {
        val paramsMap = PublicParamsUtils.buildBaseParams(context)
        paramsMap["appId"] = appId
        if (childUserId != 0) {
            paramsMap["childUserId"] = childUserId
        }
        viewModel.vipGiftList(paramsMap)
        // Privilege data is fetched only for a logged-in user; without it vipPrivilege stays null
        // and calculateNeededGrowthValue returns "0".
        val loginUser = SystemUserCache.getSystemUserInfo()
        if (loginUser != null && loginUser.loginStatus) {
            val dataMap = PublicParamsUtils.buildSignedParams(context, loginUser)
            viewModel.allPrivilege(dataMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set when a dialog sends the user off to start a game, so the list reloads
        // once when the user returns; it is cleared right after the request is sent.
        if (needRefresh) {
            request()
            needRefresh = false
        }
    }

    /**
     * 提交数据成功监听方法
     */
    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        // Reloads the list after a purchase event. Unlike request(), this always sends
        // childUserId, even while it is still 0, and it does not reload the privilege data.
        val paramsMap = PublicParamsUtils.buildBaseParams(context)
        paramsMap["appId"] = appId//一级
        paramsMap["childUserId"] = childUserId//依赖一级
        viewModel.vipGiftList(paramsMap)
    }

    /**
     * 检测VIP成功之后弹框
     */
    private fun showGameDownloadDialog() {
        // Shows one of two variants of the same dialog: a start-game button when the package is
        // installed normally or in the sandbox, otherwise a download button.
        context?.let { ctx ->
            //2、单机游戏：弹出购买成功弹框【游戏到手，快去开始你的游戏吧！】+【下载】(需要选择区服不同，会有变化；) ；用户点击【下载】则开始下载游戏；
            if (DownloadManager.isPackageInstalled(ctx, appPackage?.packageName)
                || SandboxManager.isSandboxAppInstalled(appPackage?.packageName)
            ) {
                DialogFactory.showConfirmDialog(ctx,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.start_game),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            //回调方法, 点击或者触摸的事件
                            if (which == 3) {
                                // Only the button value 3 acts here; any other value does nothing
                                // in this listener.
                                needRefresh = true
                                appInfo = buildAppInfo()
                                // Sets appstatus to 2 on the rebuilt info before opening the
                                // details flow for the installed game.
                                appInfo?.appstatus = 2
                                DownloadFlowHelper.openDetailsAndStart(ctx, appInfo, null, null)
                            }
                        }
                    }).show()
            } else {
                DialogFactory.showConfirmDialog(ctx,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.download_game),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            //回调方法, 点击或者触摸的事件
                            if (which == 3) {
                                // Rebuilt on each tap so it reflects the current package fields;
                                // when its state is 2, a hint toast appears instead of the
                                // download flow.
                                appInfo = buildAppInfo()
                                if (null != appInfo && appInfo!!.state == 2) {
                                    ToastUtils.show(ctx, getString(R.string.downloadhint))
                                } else {
                                    DownloadFlowHelper.openDetailsAndStart(ctx, appInfo, null, null)
                                }
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Copies the package and app fields into a DownloadInfo and converts it through
     * DownloadFlowHelper, with each numeric field falling back to 0 when the app value is null. If
     * either entity is missing, it returns an empty AppInfo, so callers never receive null.
     */
    private fun buildAppInfo(): AppInfo {
        return if (appPackage!= null && appEntity != null) {
            val downloadInfo = DownloadInfo()
            downloadInfo.setListInfo(appPackage)
            downloadInfo.appName = appEntity?.name
            downloadInfo.masterName = appEntity?.masterName
            downloadInfo.nameSuffix = appEntity?.nameSuffix
            downloadInfo.icon = appEntity?.icon
            downloadInfo.setStartMode(appEntity?.startMode ?: 0)
            downloadInfo.setCategoryId(appEntity?.categoryId ?: 0)
            downloadInfo.setAntiAddictionGameFlag(appEntity?.antiAddictionGameFlag ?: 0)
            downloadInfo.setSecondPlay(appEntity?.supportSecondPlay ?: 0)
            downloadInfo.setGameAgeAppropriate(appEntity?.ageRating ?: 0)
            DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        } else {
            AppInfo()
        }
    }

    /**
     * 显示H5游戏弹出框
     */
    private fun showGiftDownloadDialog() {
        // Uses the same confirm dialog as for installed games, but its button opens the H5
        // package's link.
        context?.let { ctx ->
            DialogFactory.showConfirmDialog(ctx,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        //回调方法, 点击或者触摸的事件
                        if (which == 3) {
                            needRefresh = true
                            appPackageH5Entity?.run {
                                // Prefers downloadUrl and falls back to playSwitchDownloadUrl when
                                // it is null or empty; if appPackageH5Entity is null, nothing
                                // opens, though needRefresh has already been set.
                                if (!TextUtils.isEmpty(this.downloadUrl)) {
                                    PageJumpUtil.openJumpUrl(ctx, this.downloadUrl, appEntity?.id ?: 0, "")
                                } else {
                                    PageJumpUtil.openJumpUrl(ctx, this.playSwitchDownloadUrl, appEntity?.id ?: 0, "")
                                }
                            }
                        }
                    }
                }).show()
        }

    }

    /**
     * Registers the four LiveData observers, with the fragment as owner.
     */
    override fun observe() {
        //礼包列表数据
        viewModel.vipGiftLiveData.observe(this@AppVipGiftFragment) {
            // result is null when the response is null or has no vipGiftBagVoList, because the
            // block ends with the safe call on that list; either case shows an error page below. A
            // list that is present but empty shows the no-data page instead.
            val result = it?.let { entity ->
                giftReceive = entity.receive
                // Takes the first role from the response only when none is chosen yet, so a role
                // picked in the header dialog survives reloads.
                if (childUserId == 0) {
                    childUserId = entity.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: 0
                }
                childUsers = entity.appExclusiveChildUsers
                // The adapter receives the receive state, VIP level and roles before setList, so
                // the rows draw with them.
                giftAdapter?.setReceiveState(entity.receive, false)
                giftAdapter?.setUserVipLevel(entity.userVipLevel)
                giftAdapter?.setChildUsers(entity.appExclusiveChildUsers)
                val giftBagList = entity.vipGiftBagVoList
                giftBagList?.let { list ->
                    if (list.size == AppConstants.ZERO) {
                        showNoDataView()
                    } else {
                        // Removes the header and footer before adding them again; otherwise each
                        // reload would stack another copy.
                        giftAdapter?.removeAllHeaderView()
                        // Keeps a role name that was already picked; otherwise it defaults to the
                        // first role's name, which may still be null.
                        if (TextUtils.isEmpty(childUserName)) {
                            childUserName = entity.appExclusiveChildUsers?.getOrNull(0)?.childUserName
                        }
                        giftAdapter?.addHeaderView(createHeadView(list, childUserName))
                        giftAdapter?.setList(list)
                        giftAdapter?.removeAllFooterView()
                        // The footer text comes from the first bag's remark; list[0] exists here
                        // because the empty case was handled above.
                        giftAdapter?.addFooterView(createInstructionsView(list[0].remark ?: ""))
                    }
                }
            }
            // Network state decides which error page appears; both pages offer a retry that calls
            // request().
            if (result == null) {
                if (!NetworkUtils.isNetworkAvailable()){
                    showNetworkErrorView()
                }else{
                    showErrorView()
                }
            }
        }

        //VIP等级计算
        viewModel.privilegeLiveData.observe(this) { data ->
            data?.run {
                // Stored for calculateNeededGrowthValue, which reads the levels and the user's
                // value from it.
                vipPrivilege = this
                val decimalFormat = DecimalFormat("#.##")
                val vipExtendBean = this.userExtend
                vipExtendBean?.let {
                    // Divides vipValue by 100 and cuts it to two decimals, then DecimalFormat
                    // drops trailing zeros: 12345 gives "123.45", 12300 gives "123", and 5 gives
                    // "0.05".
                    growthValueText = decimalFormat.format(
                        BigDecimal.valueOf(vipExtendBean.vipValue.toLong()).divide(
                            BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                    )
                    totalRechargeStr = vipExtendBean.totalRechargeStr
                }

            }
        }

        //VIP检测
        viewModel.vipStatusLiveData.observe(this) { data ->
            data?.run {
                //返回0,弹出会员升级弹框
                if (data.condition == 0) {
                    // Condition 0 shows the upgrade dialog from level 0 to level 1, with the
                    // growth still needed for level 1.
                    showVipUpgradeDialog(0, 1, calculateNeededGrowthValue(1))
                } else if (data.condition == 1) {
                    //返回1,继续判断
                    // 2、单机游戏：弹出购买成功弹框【游戏到手，快去开启你的游戏吧！】+【下载】(需要选择区服不同，会有变化；) ；就是跟正常的游戏一样下载；
                    //游戏弹出下载弹框
                    if ((selectedGiftBag?.price
                            ?: AppConstants.ZERO.toLong()) > AppConstants.ZERO) {//1.判断商品是否是免费商品,0 出现提示下载游戏框  大于0 出现购买商品页面
                        //出现购买商品页面
                        if (ObjectUtils.isNotEmpty(selectedGiftBag)) {
                            // A bag priced above 0 goes to payment with its price, display price
                            // and id; a null selection skips this step.
                            val bundle = Bundle()
                            bundle.putLong(
                                "amount",
                                selectedGiftBag?.price ?: AppConstants.ZERO.toLong()
                            )
                            bundle.putString("priceStr", selectedGiftBag?.priceStr)
                            bundle.putInt("giftBagId", selectedGiftBag?.id ?: AppConstants.ZERO)
                            startActivity(Intent(context, SecurePaymentActivity::class.java).putExtras(bundle))
                        }

                    } else {
                        // For a free bag on a new game, only a notice is shown and nothing is
                        // requested.
                        if (newGame) {//-----新游戏显示安装包到达时间提示
                            context?.let {
                                DialogFactory.showMessageDialog(
                                    it, getString(R.string.warm_prompt),
                                    it.getString(R.string.appointment_gift_receive_tips), null
                                ).show()
                            }
                        } else {
                            // With at least one role, requests a CDK for the selected bag and
                            // role, sending every value as a string, unlike the list request. The
                            // cdk result then triggers a reload through request().
                            if ((childUsers?.size ?: AppConstants.ZERO) > AppConstants.ZERO) {
                                val paramsMap = PublicParamsUtils.buildBaseParams(context)
                                paramsMap["appId"] = appId.toString()
                                paramsMap["giftBagId"] = (selectedGiftBag?.id).toString()
                                paramsMap["childUserId"] = childUserId.toString()
                                viewModel.getCdk(paramsMap)
                            } else {
                                // Without roles, offers to start or download the game, choosing
                                // the H5 or native dialog by the flag.
                                if (h5GameFlag) {
                                    showGiftDownloadDialog()
                                } else {
                                    showGameDownloadDialog()
                                }
                            }
                        }

                    }
                } else {
                    //返回其他值,toast提示
                    if (!TextUtils.isEmpty(data.text)) {
                        // Any other condition shows the server's text as a toast, or nothing when
                        // that text is empty.
                        ToastUtils.show(context, data.text)
                    }
                }
            }
        }

        //CDK兑换
        viewModel.cdkLiveData.observe(this) {
            // Any CDK result, whatever its content, reloads the list and the privilege data.
            request()
        }
    }

    /**
     * The counterpart of the registration in onViewCreated; after this, no subscriber method here
     * is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, an event posted before this fragment registered is still delivered; removing
     * it first stops later subscribers from receiving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReceiveGiftEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        //receive gift event
        if (event.type == 1 && event.isReceived) {
            // Only a type 1 event that reports a received gift reloads the list; any other event
            // is consumed without effect.
            val paramsMap = PublicParamsUtils.buildBaseParams(context)
            paramsMap["appId"] = appId
            paramsMap["childUserId"] = childUserId
            viewModel.vipGiftList(paramsMap)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_btn_gift_buy) {
            //1.是否登录
            if (SystemUserCache.logoutIfInvalid()) {
                return
            }
            // Kept in a field because the vipStatus observer reads it after checkVip returns.
            selectedGiftBag = giftAdapter?.data?.get(position)
            val restrictionVipLevel = selectedGiftBag?.restrictionVipLevel ?: 0
            var userVipLevel = 0
            // Takes the level from the adapter, which got it from the last list response; it stays
            // 0 when there is no adapter.
            giftAdapter?.run { userVipLevel = this.getUserVipLevel() }
            // The local check comes first. A bag limited to level 3, with the user at level 1,
            // opens the upgrade dialog from 1 to 3 without any server call. Otherwise checkVip is
            // sent with the bag id, and its result arrives in the vipStatus observer.
            if (restrictionVipLevel > userVipLevel) {
                showVipUpgradeDialog(
                    userVipLevel,
                    restrictionVipLevel,
                    calculateNeededGrowthValue(restrictionVipLevel)
                )
            } else {
                val paramsMap = PublicParamsUtils.buildBaseParams(context)
                paramsMap["giftBagId"] = (selectedGiftBag?.id).toString()
                viewModel.checkVip(paramsMap)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Price decides which details screen opens. Above 0, the VIP gift details screen gets
        // numeric ids and the receive flag; otherwise, the ordinary gift details screen gets every
        // argument as a string or an entity. A missing row counts as price 0.
        val price = giftAdapter?.data?.get(position)?.price ?: AppConstants.ZERO.toLong()
        val intent: Intent
        val integer = giftAdapter?.data?.get(position)?.id
        if (price > AppConstants.ZERO) {
            intent = Intent(context, VipGiftDetailsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("giftBagId", integer)
            intent.putExtra("receive",giftReceive)
        } else {
            intent = Intent(context, GiftDetailsActivity::class.java)
            intent.putExtra("appId", appId.toString())
            intent.putExtra("app", appEntity)
            intent.putExtra("appPackage", appPackage)
            intent.putExtra("appPackageH5", appPackageH5Entity)
            intent.putExtra("mH5GameFlag", h5GameFlag)
            intent.putExtra("mNewGame", newGame)
            intent.putExtra("giftBagId", integer.toString())
            intent.putExtra("childUserId", childUserId.toString())
        }
        startActivity(intent)
    }

    /**
     * Inflated without a parent, so the footer uses the layout's default sizes.
     */
    private fun createInstructionsView(remark: String): View {
        val view = View.inflate(context, R.layout.gift_instructions_text, null)
        view.findViewById<TextView>(R.id.tv_instructions).text = remark
        return view
    }

    /**
     * Needs an attached activity. Replaces the list content with a failure page whose retry button
     * shows loading and calls request() again.
     */
    private fun showErrorView() {
        activity?.let { ctx ->
            baseBinding?.recyclerView?.run {
                val rootView =
                    LayoutInflater.from(ctx).inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false)
                setEmptyView(rootView)
                rootView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        request()
                    }
            }
        }
    }

    /**
     * Works like showErrorView but uses the network error layout.
     */
    private fun showNetworkErrorView() {
        activity?.let { ctx ->
            baseBinding?.recyclerView?.run {
                val rootView =
                    LayoutInflater.from(ctx).inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false)
                setEmptyView(rootView)
                rootView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        request()
                    }
            }
        }
    }

    /**
     * Uses the fragment's layoutInflater, so unlike the other pages it does not check for an
     * activity.
     */
    private fun showLoadingView() {
        baseBinding?.recyclerView?.run {
            val rootView =
                layoutInflater.inflate(R.layout.view_default_page_loading, parent as ViewGroup, false)
            setEmptyView(rootView)
        }
    }

    /**
     * Shown when the response contains an empty bag list.
     */
    private fun showNoDataView() {
        activity?.let { ctx ->
            baseBinding?.recyclerView?.run {
                val rootView =
                    LayoutInflater.from(ctx).inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false)
                setEmptyView(rootView)
            }
        }
    }

    /**
     * Every status page passes through here: the rows are cleared first, so the adapter shows its
     * empty view instead of stale rows.
     */
    private fun setEmptyView(emptyView: View) {
        giftAdapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * 会员升级弹窗弹窗
     *
     * @param currentVipLevel 当前VIP等级 没有的话为0
     * @param targetVipLevel  还需要VIP等级
     */
    fun showVipUpgradeDialog(currentVipLevel: Int, targetVipLevel: Int, needGrowthValue: String) {
        // Builds the upgrade dialog from cached user info and the last privilege strings; nothing
        // is shown without a context.
        context?.let { ctx ->
            val builder = VipUpgradeDialog.Builder(ctx)
            builder.avatarUrl = SystemUserCache.getSystemUserInfo()?.headUrl
            builder.showAvatar = true
            builder.userName = SystemUserCache.getSystemUserInfo()?.nickname
            builder.showUserName = true
            // The recharge text fills totalRechargeStr and growthValueText into the format string,
            // so it reflects the last privilege response.
            val upgradeBuilder = builder.setCumulativeRecharge(
                TextFormatter.formatText(String.format(getString(R.string.cumulative_recharge), totalRechargeStr, growthValueText)),
                growthValueText)
                .setVipNeedValue(true, currentVipLevel, targetVipLevel, getString(R.string.upgrade_vip_gift), needGrowthValue)
            //打开页面并关闭弹框
            upgradeBuilder.buyCard = DialogInterface.OnClickListener { dialog, _ ->
                PageJumpUtil.openPage(context, AppConstants.weeklyHomeUrl, null)
                dialog.dismiss()
            }
            //充值event
            upgradeBuilder.recharge = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                val bundle = Bundle()
                val vipDayHandler = VipDayHandler()
                // While VipDayHandler reports its activity in range, the recharge screen gets a
                // remaining value derived from growthValueText; otherwise it gets the needed
                // growth passed in.
                if (vipDayHandler.isActivityInRange()) {
                    bundle.putString("growthValue", vipDayHandler.getRemainingVipValue(growthValueText))
                } else {
                    bundle.putString("growthValue", needGrowthValue)
                }

                // Opens the recharge screen by class name through ActivityLauncher.router, with
                // the growth value in the bundle.
                ActivityLauncher.router(bundle, "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context)
            }
            //取消event
            upgradeBuilder.cancel = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            upgradeBuilder.create().show()
        }
    }

    /**
     * Builds the list header. The one-yuan tip rows show only when the first bag costs more than
     * 0, and the role line depends on how many roles are known.
     */
    @SuppressLint("SetTextI18n")
    fun createHeadView(vipGiftBagVoList: List<GiftBagEntity>, childUserName: String?): View {
        val view = View.inflate(context, R.layout.app_vip_gift_head, null)
        context?.let { ctx ->
            val tvTrumpetStatus = view.findViewById<TextView>(R.id.tv_trumpet_status)
            val tvOneYuanGift = view.findViewById<TextView>(R.id.tv_one_yuan_gift)
            val tvVipGiftTips = view.findViewById<TextView>(R.id.tv_vip_gift_tips)
            tvVipGiftTips.text = TextFormatter.formatText(getString(R.string.vip_gift_tips))
            if (vipGiftBagVoList[0].price > AppConstants.ZERO) {
                tvOneYuanGift.visibility = View.VISIBLE
                tvVipGiftTips.visibility = View.VISIBLE
            } else {
                tvOneYuanGift.visibility = View.GONE
                tvVipGiftTips.visibility = View.GONE
            }
            // Zero roles show a fixed text, one role shows that role's name, and more than one
            // shows the chosen name.
            when (childUsers?.size ?: 0) {
                AppConstants.ZERO -> {
                    tvTrumpetStatus.text = ctx.getString(R.string.no_trumpet_tips_gift)
                }
                AppConstants.ONE -> {
                    tvTrumpetStatus.text =
                        TextFormatter.formatText(String.format(ctx.getString(R.string.only_one_trumpet), childUserName))
                }
                else -> {
                    tvTrumpetStatus.text =
                        TextFormatter.formatText(String.format(ctx.getString(R.string.multiple_trumpets), childUserName))
                }
            }
            // Tapping opens the role picker only when there is more than one role; a pick stores
            // the name and id, which the next list and CDK requests then use.
            tvTrumpetStatus.setThrottledClickListener {
                if ((childUsers?.size ?: AppConstants.ZERO) > AppConstants.ONE) {
                    childUsers?.let { users ->
                        SelectTrumpetDialog.newInstance(ctx, true, users){
                            this.childUserName = it.childUserName
                            childUserId = it.childUserId
                        }.show()
                    }
                }
            }
        }
        return view
    }

    /**
     * 计算vip等级
     */
    fun findVipLevel(vipValue: Int, userVipLevels: MutableList<VipPrivilegeEntity.UserVipLevelsEntity>?): Int {
        // Returns the highest level whose neededAmount the value reaches, whatever the list order:
        // with levels 1, 2 and 3 needing 1000, 5000 and 20000, a value of 6000 gives 2. A null or
        // empty list, or a value below every threshold, gives 0.
        var currentVipLevel = 0
        userVipLevels?.run {
            for (i in this.indices) {
                if (vipValue >= this[i].neededAmount) {
                    if (currentVipLevel < this[i].level) {
                        currentVipLevel = this[i].level
                    }
                }
            }
        }
        return currentVipLevel

    }

    /**
     * 计算升级到目标VIP等级还需的成长值
     */
    fun calculateNeededGrowthValue(targetVipLevel: Int): String {
        // Looks up the level at position targetVipLevel minus 1, clamped to 0, and returns its
        // neededAmount minus the user's value, each divided by 100 and cut to two decimals. For
        // vipValue 12345 and neededAmount 20000, that is 200.00 - 123.45, shown as "76.55". It
        // stays "0" when privilege data or levels are missing or the index is outside the list; a
        // user already past the target gets a negative string.
        var neededGrowthValue = "0"
        vipPrivilege?.let { privilege ->
            var neededAmount = 0
            val vipValue = privilege.userExtend?.vipValue ?: 0
            val decimalFormat = DecimalFormat("#.##")
            if (privilege.userVipLevels != null) {
                var index = targetVipLevel - 1
                if (index < 0) {
                    index = 0
                }
                if (index < (privilege.userVipLevels?.size ?: 0)) {
                    privilege.userVipLevels?.get(index)?.let { neededAmount = it.neededAmount }
                    val currentValue = BigDecimal.valueOf(vipValue.toLong())
                        .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                    neededGrowthValue = decimalFormat.format(
                        BigDecimal.valueOf(neededAmount.toLong())
                            .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                            .subtract(currentValue)
                    )
                }
            }
        }
        return neededGrowthValue
    }
}

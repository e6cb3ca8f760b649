/*
 * Shows a paged list of gift entries for one region, free or one-yuan, chosen by the type
 * argument, with a search box and a "played" filter. newInstance stores the id and type. lazyInit
 * builds the adapter from cached rows and requests VIP privilege data. After that, the base
 * page-load flow calls createAdapter and then onDataLoaded for each page. The privilege observer
 * fills the growth and recharge fields that the upgrade dialog reads. EventBus events, the filter
 * controls and dialog buttons all lead back to refresh() on the shared column view model.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.appcache.CacheManagerVM
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentFreeGiftOneYuanBinding
import com.torvenix.pellanix.appcenter.ui.activity.OneYuanBoughtActivity
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.appcenter.ui.adapter.FreeGiftOneYuanAdapter
import com.torvenix.pellanix.appcenter.vm.oneyuan.OneYuanColumnVM
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import app.common.ActivityLauncher
import app.common.ImageLoader
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.VipDayHandler
import app.common.VipUpgradeDialog
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The base class drives loading through the recycler and refresh layout ids below, and through the
 * view model from createViewModel.
 */
class FreeGiftOneYuanFragment : BasePageLoadFragment<AppInfoEntity, FragmentFreeGiftOneYuanBinding>() {

    /**
     * 记录非空vip特权棒信息
     */
    private var vipPrivilege: VipPricilegeBean? = null

    /**
     * Built in lazyInit only when a context exists, then returned from createAdapter, so it stays
     * null if lazyInit ran without a context.
     */
    private var adapter4: FreeGiftOneYuanAdapter? = null

    private val cacheViewModel by viewModels<CacheManagerVM>()
    private val columnViewModel: OneYuanColumnVM by viewModels()

    /**
     * The base class pages through the same instance whose dataId, searchKeyword and
     * filterUserPlayed this fragment sets before each refresh.
     */
    override fun createViewModel(): BasePageLoadViewModel<AppInfoEntity> = columnViewModel

    private var dataId = 0
    private var type: String? = null
    /**
     * Growth value divided by 100 with two decimals, set by the privilege observer; null until
     * that data arrives.
     */
    private var vipValueText: String? = null //当前用户vip成长值
    private var totalRechargeStr: String? = null //当前用户累计充值
    /**
     * Taken from the first entity with VIP gift bags on a refresh; 0 keeps the become-VIP button
     * visible.
     */
    private var userVipLevel: Int = 0
    /**
     * Set to true by both upgrade dialog buttons before leaving the page, so onResume reloads on
     * return.
     */
    private var needRefreshOnResume = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_free_gift_one_yuan
    }

    companion object {
        const val FREE_GIFT_REGION = "free-gift-region" //免费礼包
        const val ONE_GIFT_REGION = "one-gift-region" //一元礼包
        const val DATA_ID_KEY = "data_id"
        const val TYPE_KEY = "type"

        /**
         * The id is also the cache key, and the type is compared against the region constants
         * throughout.
         */
        fun newInstance(dataId: Int, type: String): FreeGiftOneYuanFragment {
            val fragment = FreeGiftOneYuanFragment()
            val bundle = Bundle()
            bundle.putInt(DATA_ID_KEY, dataId)
            bundle.putString(TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getRecyclerViewId(): Int {
        return  R.id.recycler_view
    }
    override fun getRefreshLayoutId(): Int {
        return R.id.refresh_layout
    }
    override fun lazyInit() {
        // A missing argument gives 0, which then serves as both the request id and the cache key
        // "0".
        dataId = arguments?.getInt(DATA_ID_KEY, 0) ?: 0
        type = arguments?.getString(TYPE_KEY)

        columnViewModel.dataId = dataId

        if (context != null) {
            // The cache key is the id as a string, the same key that onDataLoaded writes on each
            // refresh.
            val cacheData = cacheViewModel.readCache<AppInfoEntity>(requireContext(), dataId.toString())
            // The adapter is created even when the cache is empty or null, so a list object exists
            // before the first load.
            adapter4 = FreeGiftOneYuanAdapter(
                cacheData?.toMutableList(),
                type
            )
            if (cacheData != null && cacheData.size > 0) {
                // Set before super.lazyInit() runs below; with cached rows present the initial
                // load is turned off.
                loadOnInit = false
                Log.i("Sample.Log", "有缓存数据")
            }
        }
        var user = SystemUserCache.loadCache()
        if (user == null) {
            // With no cached user, an empty one is still used, so signed params are always built
            // and the privilege request always goes out.
            user = SystemUserCache()
        }
        val params = PublicParamsUtils.buildSignedParams(context, user)
        columnViewModel.allPrivilege(params)
        // Called last so dataId, the adapter and loadOnInit are ready before the base
        // initialization runs.
        super.lazyInit()
    }

    override fun observe() {
        super.observe()
        columnViewModel.cdkLiveData.observe(this) {
            if (it != null) {
                // Any non-null CDK result reloads the list so the claimed state shows.
                columnViewModel.refresh()
            }
        }
        columnViewModel.privilegeLiveData.observe(this) {
            if (it != null) {
                vipPrivilege = it
                val df = DecimalFormat("#.##")
                if (it.userExtend != null) {

                    // Worked example: a vipValue of 12345 becomes 123.45 and 12399 becomes 123.99;
                    // with "#.##", 100 formats as "1", because trailing zeros are dropped.
                    val vipValue: String = df.format(
                        BigDecimal.valueOf(
                            it.userExtend?.vipValue?.toLong() ?: 0L
                        ).divide(
                            BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN
                        )
                    )
                    vipValueText = vipValue
                    totalRechargeStr = it.userExtend?.totalRechargeStr
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onViewCreated; the fragment stays subscribed until it
        // is destroyed, not just until its view is.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Only the free region reloads, and only for a type-1 event that is marked received.
        if (event.type == 1 && event.isReceived && TextUtils.equals(
                FREE_GIFT_REGION, type
            )
        ) {
            columnViewModel.refresh()
        }
    }

    override fun  onResume() {
        super. onResume()
        if (needRefreshOnResume) {
            showLoadingView()  // 显示加载状态
            // Reloads after returning from the weekly or recharge page opened from the upgrade
            // dialog.
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents a second registration, which would throw, when the view is created
        // again while the fragment still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        baseBinding?.searchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This only toggles the clear button; typing does not search until the user submits.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = TextUtils.isEmpty(s.toString())
                if (!isEmpty) {
                    baseBinding?.searchCleanButton?.visibility = View.VISIBLE
                } else {
                    baseBinding?.searchCleanButton?.visibility = View.GONE
                }
            }

        })

        baseBinding?.searchGiftText?.setThrottledClickListener {
            submitSearch()
        }


        baseBinding?.searchCleanButton?.setThrottledClickListener {
            // Clearing the text hides the clear button through the watcher, but the list keeps the
            // last submitted keyword until the next search.
            baseBinding?.searchContent?.text?.clear()
        }

        // 监听未玩过的 checkbox
        baseBinding?.playedCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                columnViewModel.filterUserPlayed = 1
            } else {
                columnViewModel.filterUserPlayed = 0
            }
            // A filter change reloads with whatever keyword was last submitted, which is still
            // stored in the view model.
            showLoadingView()
            refresh()
        }

        //监听搜索，根据搜索内容变更数据
        baseBinding?.searchContent?.setOnEditorActionListener { _, actionId, _ ->
            // 检查是否是搜索按钮被点击
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索操作
                submitSearch()
                // Returning true consumes the IME action so the keyboard does not go on to its
                // default handling.
                true
            } else {
                false
            }
        }


    }

    /**
     * Copies both the keyword and the current checkbox state into the view model, so the request
     * matches the UI, then reloads.
     */
    private fun submitSearch() {
        val searchKey = baseBinding?.searchContent?.text
        columnViewModel.searchKeyword = searchKey.toString()
        val isChecked = baseBinding?.playedCheckBox?.isChecked?:false
        if (isChecked) {
            columnViewModel.filterUserPlayed = 1
        } else {
            columnViewModel.filterUserPlayed = 0
        }
        showLoadingView()
        refresh()
    }




    /**
     * 显示升级vip弹窗
     * @param currentVipLevel 当前vip等级
     */
    private fun showUpgradeDialog(
        currentVipLevel: Int, nextVipLevel: Int, tips: String
    ) {
        // Without a context nothing is shown.
        context?.let {
            val builder = VipUpgradeDialog.Builder(it)
            val localUserBean = SystemUserCache.loadCache()
            builder.setAvatarUrl(localUserBean?.headUrl)
            builder.setUserName(localUserBean?.nickname)
            // Uses the recharge total and growth fields from the privilege observer; both may
            // still be null if the privilege data has not arrived.
            builder.setCumulativeRecharge(
                TextFormatter.format(
                    String.format(
                        getString(R.string.cumulative_recharge), totalRechargeStr, vipValueText
                    )
                ), vipValueText
            )
            // tips is the remaining growth value computed by getUpgradeCost.
            builder.setVipNeedValue(
                true,
                currentVipLevel,
                nextVipLevel,
                getString(R.string.upgrade_vip_gift),
                tips
            )
            builder.setBuyCardListener { dialog, _ ->
                needRefreshOnResume = true
                PageJumpUtil.openPage(context, AppConstants.weeklyHomeUrl, null)
                dialog.dismiss()

            }
            builder.setRechargeListener { dialog, _ ->
                needRefreshOnResume = true
                dialog.dismiss()
                val bundle = Bundle()
                val vipDayHandler = VipDayHandler()
                if (vipDayHandler.isActivityInRange()) {
                    // Inside the VipDayHandler activity range, the remaining value comes from that
                    // handler; otherwise the precomputed tips string is passed.
                    bundle.putString(
                        "growthValue", vipDayHandler.getRemainingVipValue(vipValueText)
                    )
                } else {
                    bundle.putString("growthValue", tips)
                }
                // The recharge screen is started by its class name string rather than a class
                // reference.
                ActivityLauncher.startActivityWithBundle(
                    bundle, "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context
                )
            }
            builder.setCancelListener { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
        }
    }


    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        // Only the one-yuan region reacts: it opens the bought page with the order number when
        // there is an event, then reloads the list.
        if (TextUtils.equals(type, ONE_GIFT_REGION)) {
            startActivity(
                Intent(
                    activity, OneYuanBoughtActivity::class.java
                ).apply {
                    if (event != null) {
                        putExtra("bmbOrderNo", event.bmbOrderNo)
                    }
                })
            showLoadingView()  // 显示加载状态
            refresh()
        }
    }
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?{
        // Precondition: lazyInit must have built adapter4; if it has not, no listener is attached
        // and null is returned.
        adapter4?.setVipLevelListener(object : FreeGiftOneYuanAdapter.VipLevelDeniedListener {
            override fun onVipLevelDenied(currentLevel: Int, targetLevel: Int) {
                var user = SystemUserCache.loadCache()
                // A cached user whose login status is false goes to logoutIfInvalid instead of the
                // dialog; a missing user falls through to the dialog.
                if (user != null && !user.loginStatus) {
                    SystemUserCache.logoutIfInvalid()
                } else {
                    // 显示升级弹窗
                    val vipCount = getUpgradeCost(nextVipLevel = targetLevel)
                    showUpgradeDialog(currentLevel, targetLevel, vipCount)
                }

            }
        })


        return adapter4

    }

    override fun onDataLoaded(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        // The header is removed before it is added again, so repeated page loads for non-VIP users
        // keep exactly one header.
        if (TextUtils.equals(ONE_GIFT_REGION, type) && !ImageLoader.isVip(context)) {
            //一元尊享
            //非会员用户增加header
            adapter4?.removeAllHeaderView()
            val headerData = createVipHeaderView()
            if (headerData != null) {
                adapter4?.addHeaderView(headerData)
            }
        }
        if (isRefresh && context !=null)
            // Only refreshes overwrite the cache, so it holds the first page; if the list is not a
            // MutableList, the safe cast passes null.
            cacheViewModel.writeCache(requireContext(),dataId.toString(),data as? MutableList<AppInfoEntity>)

        Log.i("Sample.Log","新数据")
        super.onDataLoaded(isRefresh, data)

        // Only the first entity with non-empty vipGiftBags is used; its first bag gives the user
        // level and the badge text, and the loop stops there.
        if (data != null && isRefresh) {
            if (ObjectUtils.isNotEmpty(data)) {
                for (entity in data) {
                    if (ObjectUtils.isNotEmpty(entity.vipGiftBags)) {
                        userVipLevel = entity.vipGiftBags?.get(0)?.userVipLevel ?: 0 //用户当前等级
                        val tip = entity.vipGiftBags?.get(0)?.text
                        showVipTipBadge(tip)
                        break
                    }
                }
            }
        }
    }

    /**
     * Sticky, and not removed here, so a login that finished before registration still refreshes
     * the privilege data.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            // 登录成功后重新加载数据
            var user = SystemUserCache.loadCache()
            if (user == null) {
                user = SystemUserCache()
            }
            val params = PublicParamsUtils.buildSignedParams(context, user)
            columnViewModel.allPrivilege(params)

        }
    }

    fun getCacheManager(): CacheManagerVM {
        return cacheViewModel
    }


    /**
     * 返回成长值对应的vip等级
     */
    private fun getVipLevelFor(
        vipValue: Int, levelsEntities: List<VipPricilegeBean.UserVipLevelsEntity>?
    ): Int {
        // Returns the highest level whose neededAmount is no more than vipValue, in any list
        // order. Example: levels (1,100) and (2,500) with a vipValue of 300 give 1, and a null
        // list gives 0.
        var retValue = 0
        if (levelsEntities == null) {
            return retValue
        }
        for (entity in levelsEntities) {
            if (vipValue >= entity.neededAmount && retValue < entity.level) {
                retValue = entity.level
            }
        }
        return retValue
    }

    /**
     * 返回升到目标vip等级还需要的成长值value
     */
    fun getUpgradeCost(nextVipLevel: Int): String {
        // Returns "0" when there is no privilege data yet or the level index is out of range.
        if (vipPrivilege != null) {
            val userVipValue = vipPrivilege!!.userExtend?.vipValue ?: 0
            val userVipLevels = vipPrivilege!!.userVipLevels
            val df = DecimalFormat("#.##")
            var needVipValue = 0
            // Treats list position nextVipLevel-1 as the target level's entry, and clamps levels
            // of 0 or below to the first entry.
            var index = nextVipLevel - 1
            if (index < 0) {
                index = 0
            }
            if (userVipLevels != null && index < userVipLevels.size) {
                val entity = userVipLevels[index]
                needVipValue = entity?.neededAmount ?: 0
                val hadCount = BigDecimal.valueOf(
                    userVipValue.toLong()
                ).divide(
                    BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN
                )
                val targetCount = BigDecimal.valueOf(needVipValue.toLong()).divide(
                    BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN
                )

                // Worked example: a user value of 12000 and a needed amount of 50000 give
                // 500.00-120.00, formatted as "380"; a user already past the target gets a
                // negative result.
                val vipCount = df.format(
                    targetCount.subtract(
                        hadCount
                    )
                )
                return vipCount
            }
        }
        return "0"
    }

    fun createVipHeaderView(): View? {
        val isVip = ImageLoader.isVip(
            activity
        )
        // VIP users get null, so onDataLoaded adds no header for them.
        if (!isVip) {
            val view: View =
                View.inflate(context, R.layout.item_one_yuan_vip_gift_head, null) //组合view
            val headContent: TextView = view.findViewById(R.id.tv_one_yuan_head_content)
            headContent.text = TextFormatter.format(getString(R.string.one_special_tips))
            return view
        }
        return null
    }

    fun showVipTipBadge(text: String?) {
        val binding = baseBinding
        if (binding != null) {
            //底部按钮
            val becomeVipText = binding.becomeVipText
            if (becomeVipText != null) {
                becomeVipText.text = text
                becomeVipText.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22) //背景
                becomeVipText.setOnClickListener {
                    var user = SystemUserCache.loadCache()
                    if (user != null && !user.loginStatus) {
                        SystemUserCache.logoutIfInvalid()
                    } else {
                        // The badge always offers an upgrade from level 0 to level 1, whatever the
                        // user's actual level.
                        showUpgradeDialog(0, 1, getUpgradeCost(nextVipLevel = 1))
                    }
                }

                // 控制充值区域显示隐藏
                var user = SystemUserCache.loadCache()
                // The button stays visible for users whose cached login status is false, and for
                // level 0, which includes a level that was never set by a refresh.
                if ((user != null && !user.loginStatus) || userVipLevel == 0) {
                    becomeVipText.visibility = View.VISIBLE
                } else {
                    becomeVipText.visibility = View.GONE
                }
            }
        }
    }
}

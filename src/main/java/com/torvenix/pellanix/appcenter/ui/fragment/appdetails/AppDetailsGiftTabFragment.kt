/*
 * Shows an app's gift packs split across three child fragments (common, recharge and VIP) in
 * frame_layout, with one header tab for each. lazyInit reads the arguments that newInstance
 * stored, registers for EventBus and asks the view model for the pack counts. The giftTab observer
 * then builds a child fragment for each count above zero and selects the first non-empty one in
 * the order common, recharge, VIP. Tab clicks recolour the headers through applyTabColors and
 * switch children through showFragment, which adds a child once and then only hides or shows it.
 * GiftCountEvent controls the red dot and stores a code, which the my-gift entry sends through
 * requestGiftCode before it opens MyGiftActivity.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentAppDetailsGiftTabBinding
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsGiftTabVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 礼包
 */
class AppDetailsGiftTabFragment : LazyVmFragment<FragmentAppDetailsGiftTabBinding>() {
    /**
     * Filled from arguments in lazyInit and passed unchanged to every child fragment; each stays
     * null or false when its key is missing.
     */
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var isH5Game = false
    private var isNewGame = false
    /**
     * Each stays null until the giftTab observer sees a count above zero for its tab.
     * hideAllFragments, showFragment and the divider checks in bindTabClicks all treat null as
     * "tab not present".
     */
    private var giftFragment: AppGiftFragment? = null
    private var rechargeGiftFragment: AppRechargeGiftFragment? = null
    private var vipGiftFragment: AppVipGiftFragment? = null
    /**
     * Both are written only by getGiftCount. giftCode changes only on events that show the dot, so
     * it keeps the last code after the dot is hidden.
     */
    private var hasRedDot: Boolean = false
    private var giftCode: String? = null
    /**
     * Scoped to this fragment, so the same instance backs the binding config, lazyInit's requests
     * and the observers.
     */
    val viewModel by viewModels<AppDetailsGiftTabVM>()

    override fun getLayoutId(): Int = R.layout.fragment_app_details_gift_tab


    override fun getDataBindingConfig(): DataBindingConfig {
            // The view model goes in as the config's own model and also as the BR.viewModel
            // variable that the layout binds to.
            val config = DataBindingConfig(R.layout.fragment_app_details_gift_tab, viewModel)
            config.addBindingParam(BR.viewModel, viewModel)
            return config
        }

    override fun lazyInit() {
        // Registration happens in lazyInit, but unregistering happens in onDestroy. lazyInit runs
        // again when the view is rebuilt, so registration is skipped when already in place.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The keys must match those written in newInstance; in particular isH5Game travels under
        // "mH5GameFlag".
        arguments?.apply {
            app = getSerializable("app") as AppEntity?
            appPackage = getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = getSerializable("appPackageH5") as AppPackageHEntity?
            isH5Game = getBoolean("mH5GameFlag", false)
            isNewGame = getBoolean("newGame", false)
        }

        context?.apply {
            // Marks the common tab as selected before any counts arrive, using the same three
            // colours as the first group when the common tab is clicked.
            baseBinding?.tvOrdinaryGiftCount?.setTextColor(ContextCompat.getColor(this@apply, R.color.color_FFFFFF))
            baseBinding?.linearOrdinaryGift?.setBackgroundColor(ContextCompat.getColor(this@apply, R.color.main_color))
            baseBinding?.tvRechargeGift?.setTextColor(ContextCompat.getColor(this@apply, R.color.color_CBE6FF))
            val musParams = PublicParamsUtils.getPublicObjectParams(this)
            // When app is null, Kotlin's nullable toString sends the text "null" as appId.
            musParams["appId"] = app?.id.toString()
            musParams["versionCode"] = ChannelUtils.getVersionCode(this)
            // The result comes back through viewModel.giftTab, which observe() handles.
            viewModel.bagCount(musParams)
            // The click handlers keep this context for later applyTabColors calls.
            bindTabClicks(this)
        }
    }
    companion object{
        const val TAB_GIFT: Int = 1 // 普通
        const val TAB_RECHARGE: Int = 2 // 充值
        const val TAB_VIP: Int = 3 // VIP
        const val STATE_GIFT: Int = 1
        const val STATE_RECHARGE: Int = 2
        const val STATE_VIP: Int = 3
        const val COLOR_SET_SIX = 6
        const val COLOR_SET_SEVEN = 7
        const val COLOR_SET_EIGHT = 8
        const val COLOR_SET_NINE = 9

        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            isNewGame: Boolean,
            isH5Game: Boolean
        ): AppDetailsGiftTabFragment {
            // The argument keys here and the reads in lazyInit form one contract, so renaming a
            // key on one side only silently yields null or false.
            return AppDetailsGiftTabFragment().withArgs {
                putSerializable("app", app)
                putSerializable("appPackage", appPackage)
                putSerializable("appPackageH5", appPackageH5)
                putBoolean("mH5GameFlag", isH5Game)
                putBoolean("newGame", isNewGame)
            }
        }
    }
    override fun observe() {
        // A null count is treated as AppConstants.ZERO throughout. For example, counts (0, 3, 5)
        // show the recharge and VIP tabs and select recharge; VIP is not selected because recharge
        // is above zero.
        viewModel.giftTab.observe(this,{
            context?.let { context ->
                if (it!=null){
                    if ((it.giftBagCount ?: AppConstants.ZERO) > AppConstants.ZERO){
                        baseBinding?.tvRechargeGift?.text = it.giftBagCount.toString()
                        baseBinding?.linearOrdinaryGift?.visibility =View.VISIBLE
                        // Each emission creates a new instance. showFragment adds it only if no
                        // fragment with the "gift" tag is registered yet.
                        giftFragment = AppGiftFragment.newInstance(app, appPackage, appPackageH5, isNewGame,  isH5Game)
                        showFragment(giftFragment,"gift")
                    }
                    if ((it.rechargeGiftBagCount ?: AppConstants.ZERO) > AppConstants.ZERO){
                        baseBinding?.tvVipGift?.text = it.rechargeGiftBagCount.toString()
                        baseBinding?.linearRechargeGift?.visibility = View.VISIBLE
                        rechargeGiftFragment = AppRechargeGiftFragment.newInstance(app,appPackage,isH5Game)
                        // This takes over as the selected tab only when common reports zero or
                        // no count.
                        if((it.giftBagCount ?: AppConstants.ZERO) == AppConstants.ZERO){
                            showFragment(rechargeGiftFragment,"rechargeGift")
                            baseBinding?.tvRechargeGiftCount?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                            baseBinding?.tvVipGift?.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF))
                            baseBinding?.linearRechargeGift?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                    }
                    if ((it.vipGiftBagCount ?: AppConstants.ZERO) > AppConstants.ZERO){
                        baseBinding?.tvMyGift?.text = it.vipGiftBagCount.toString()
                        // viewLineTwo appears here only when all three counts are positive, e.g.
                        // (2, 1, 4); with (0, 1, 4) it stays in its layout state.
                        if ((it.giftBagCount ?: AppConstants.ZERO) > AppConstants.ZERO && (it.rechargeGiftBagCount ?: AppConstants.ZERO) > AppConstants.ZERO){
                            baseBinding?.viewLineTwo?.visibility = View.VISIBLE
                        }
                        baseBinding?.linearVipGift?.visibility = View.VISIBLE
                        // When app is null, id AppConstants.ZERO is passed as the first argument.
                        vipGiftFragment = AppVipGiftFragment.newInstance(app?.id ?: AppConstants.ZERO,app,appPackage,appPackageH5,isNewGame,isH5Game)
                        // VIP is selected only when both common and recharge report zero or no
                        // count.
                        if((it.giftBagCount ?: AppConstants.ZERO) == AppConstants.ZERO){
                            if((it.rechargeGiftBagCount ?: AppConstants.ZERO) == AppConstants.ZERO){
                                showFragment(vipGiftFragment,"vipGift")
                                baseBinding?.tvVipGiftCount?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                                baseBinding?.tvMyGift?.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF))
                                baseBinding?.linearVipGift?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
                            }
                        }
                    }
                }else{
                    // With no data at all, the common tab is shown alone and no counts are
                    // written.
                    baseBinding?.linearOrdinaryGift?.visibility =View.VISIBLE
                    giftFragment = AppGiftFragment.newInstance(app, appPackage, appPackageH5, isNewGame,  isH5Game)
                    showFragment(giftFragment,"gift")
                }
            }
        })
        // The emitted value is used directly as a View visibility constant, and null emissions
        // leave the dot unchanged.
        viewModel.redPoint.observe(this,{
            it?.run {
                baseBinding?.myGiftRedPoint?.visibility = this
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the isRegistered guard in lazyInit, so the subscription outlives view
        // rebuilds and ends only here.
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun getGiftCount(event: GiftCountEvent) {
        // The dot state comes from each event, so a later event with isShowRedDot false hides a
        // dot that an earlier event showed.
        if (event.isShowRedDot) {
            giftCode = event.code
            baseBinding?.myGiftRedPoint?.visibility = View.VISIBLE
        } else {
            baseBinding?.myGiftRedPoint?.visibility = View.GONE
        }
        hasRedDot = event.isShowRedDot
    }
    /**
     * 请求礼包码
     */
    fun requestGiftCode() {
        // With no code received yet, the request carries an empty "code" value.
        val giftCodeParams = PublicParamsUtils.getPublicObjectParams(context)
        giftCodeParams["code"] = giftCode ?: ""
        viewModel.redPointCancel(giftCodeParams)
    }
    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Hides every child that exists, including the one about to be shown; showFragment then
        // shows it in the same transaction, so the last call wins.
        giftFragment?.also { transaction.hide(it) }
        rechargeGiftFragment?.also { transaction.hide(it) }
        vipGiftFragment?.also { transaction.hide(it) }
    }
    private fun showFragment(fragment: Fragment?, tag: String) {
        // Skips the transaction when the fragment is detached or its activity is gone, so late
        // observer emissions or clicks do nothing.
        if (!isAdded || ImageLoader.isActivityDestroyed(activity)) return
        if (fragment == null) return

        val transaction = childFragmentManager.beginTransaction()

        // Both checks are needed: isAdded covers the same instance, and the tag lookup covers a
        // child already registered under that tag.
        if (!fragment.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.frame_layout, fragment, tag)
        }

        hideAllFragments(transaction)
        transaction.show(fragment)
        // This lets the switch still commit after state has been saved, accepting that the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun applyTabColors(
        context: Context,
        @ColorRes giftTextColor: Int,
        @ColorRes rechargeTextColor: Int,
        @ColorRes giftBgColor: Int,
        @ColorRes rechargeCountColor: Int,
        @ColorRes rechargeTabTextColor: Int,
        @ColorRes rechargeBgColor: Int,
        @ColorRes vipCountColor: Int,
        @ColorRes vipTextColor: Int,
        @ColorRes vipBgColor: Int
    ) {
        // The nine colours form three groups (count text, label text, background) for common,
        // recharge and VIP. The selected tab gets FFFFFF, CBE6FF and main_color; the others get
        // 505050, 909090 and FFFFFF.
        baseBinding?.tvOrdinaryGiftCount?.setTextColor(ContextCompat.getColor(context, giftTextColor))
        baseBinding?.tvRechargeGift?.setTextColor(ContextCompat.getColor(context, rechargeTextColor))
        baseBinding?.linearOrdinaryGift?.setBackgroundColor(ContextCompat.getColor(context, giftBgColor))

        baseBinding?.tvRechargeGiftCount?.setTextColor(ContextCompat.getColor(context, rechargeCountColor))
        baseBinding?.tvVipGift?.setTextColor(ContextCompat.getColor(context, rechargeTabTextColor))
        baseBinding?.linearRechargeGift?.setBackgroundColor(ContextCompat.getColor(context, rechargeBgColor))

        baseBinding?.tvVipGiftCount?.setTextColor(ContextCompat.getColor(context, vipCountColor))
        baseBinding?.tvMyGift?.setTextColor(ContextCompat.getColor(context, vipTextColor))
        baseBinding?.linearVipGift?.setBackgroundColor(ContextCompat.getColor(context, vipBgColor))
    }

    fun bindTabClicks(context: Context) {
        // Dividers follow one rule across the three handlers. viewLineOne is hidden when common or
        // recharge is selected, and viewLineTwo when recharge or VIP is selected. Each divider
        // reappears only when the two other child fragments both exist.
        baseBinding?.linearOrdinaryGift?.setThrottledClickListener(0L) {
            applyTabColors(
                context,
                R.color.color_FFFFFF,
                R.color.color_CBE6FF,
                R.color.main_color,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF
            )
            baseBinding?.viewLineOne?.visibility = View.GONE
            if(rechargeGiftFragment != null && vipGiftFragment != null){
                baseBinding?.viewLineTwo?.visibility = View.VISIBLE
            }
            // If giftFragment is null, showFragment returns early and only the colours change.
            showFragment(giftFragment, "gift")
        }
        baseBinding?.linearRechargeGift?.setThrottledClickListener(0L) {
            applyTabColors(
                context,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF,
                R.color.color_FFFFFF,
                R.color.color_CBE6FF,
                R.color.main_color,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF
            )
            baseBinding?.viewLineOne?.visibility = View.GONE
            baseBinding?.viewLineTwo?.visibility = View.GONE
            showFragment(rechargeGiftFragment, "rechargeGift")
        }
        baseBinding?.linearVipGift?.setThrottledClickListener(0L) {
            applyTabColors(
                context,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_FFFFFF,
                R.color.color_FFFFFF,
                R.color.color_CBE6FF,
                R.color.main_color
            )
            baseBinding?.viewLineTwo?.visibility = View.GONE
            if(giftFragment != null && rechargeGiftFragment != null){
                baseBinding?.viewLineOne?.visibility = View.VISIBLE
            }
            showFragment(vipGiftFragment, "vipGift")
        }
        // This is the my-gift entry, not a tab: it has its own 1000 ms throttle and passes the
        // login check before doing anything.
        baseBinding?.tvOrdinaryGift?.setThrottledClickListener(1000L){
            if (SystemUserCache.shouldInterceptLogin()) {
                return@setThrottledClickListener
            }
            /**
             * 请求礼包码
             */
            if (hasRedDot) {
                // The code request is sent only while the dot is showing, and the activity starts
                // without waiting for its result.
                requestGiftCode()
            }
            val intent = Intent(activity, MyGiftActivity::class.java)
            startActivity(intent)
        }
    }
}

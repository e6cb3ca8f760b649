/*
 * ViewModel for a coupon-package screen. The two fetch methods collect repository flows in
 * viewModelScope and post each result, or null on failure, to LiveData that the screen observes.
 * The click handlers take the tapped View, log a tracking event under a shared category, and then
 * open a web view, a routed page or an activity. The flag and status values are set from outside
 * and passed on as extras to the coupon activities; flag also decides which cash-coupon activity
 * opens.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllBmBeanCardActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllCashCouponActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.CashCouponActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

class CouponPackageVM : BaseViewModel() {

    /**
     * Holds the latest card-wrap result; a failed fetch sets it to null so observers can show an
     * empty state.
     */
    val cardLiveData = MutableLiveData<CardWrapBean?>()
    val vouchersCountLiveData = MutableLiveData<VouchersCountBean?>()
    /**
     * Both flag and status start with no value, so the extras they feed are null until something
     * sets them.
     */
    var flag = MutableLiveData<String>()
    val status = MutableLiveData<Boolean>()

    /**
     * Lazy delegation builds MineRepo only on the first read of api, and every later read reuses
     * that one instance.
     */
    private val apiFactory = lazy { MineRepo() }
    val api: MineRepo by apiFactory

    fun cardVoucher(map: Map<String, Any>) {
        viewModelScope.launch {
            api.queryCardWrap(map)
                .catch {
                    it.printStackTrace()
                    // A toast appears only for an ApiException with a non-empty message; any other
                    // error is just printed and leads to null.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg))
                        ToastUtils.showToast(BaseApplication.getAppInstance(), it.errorMsg)
                    cardLiveData.postValue(null)
                }
                .collect {
                    // A null emission is skipped, so the LiveData keeps its previous value; only
                    // the catch block posts null.
                    it?.run {
                        cardLiveData.postValue(this)
                    }
                }
        }
    }

    fun voucherCount(map: Map<String, Any>) {
        viewModelScope.launch {
            api.queryVouchersCount(map)
                .catch {
                    it.printStackTrace()
                    // Unlike cardVoucher, a failure here shows no toast and only clears the count.
                    vouchersCountLiveData.postValue(null)
                }
                .collect {
                    it?.run {
                        vouchersCountLiveData.postValue(this)
                    }
                }
        }
    }


    /**
     * 去兑换卡或商城
     */
    fun onBuyCardClick(view: View) {
        val r = SystemUserCache.getCurrentInstance()
        // The mall branch runs only when a cached user exists and their discountPlan equals
        // pendingIndex; without a cached user, the exchange-list page opens instead.
        if (r != null && r.discountPlan == AppConstants.pendingIndex) {
            //去商城
            EventTracker.helper.onEventWithValue(
                view.context,
                "我的_卡券包",
                "去买卡"
            )
            val bundle = Bundle().apply {
                putString("url", AppConstants.bmbMallUrl)
                putString("title", "八门币商城")
            }
            PageJumpUtil.openWebView(bundle, view.context)
        } else {
            //去兑卡
            EventTracker.helper.onEventWithValue(
                view.context,
                "我的_卡券包",
                "去兑卡"
            )
            PageJumpUtil.openPage(
                view.context,
                AppConstants.exchangeListUrl, null
            )
        }
    }

    fun onBmBeanCardClick(view: View) {
        EventTracker.helper.onEventWithValue(
            view.context,
            "我的_卡券包",
            "八门币卡可使用全部"
        )
        view.context.startActivity(
            Intent(view.context, AllBmBeanCardActivity::class.java)
                .putExtra("flag", flag.value)
                .putExtra("status", status.value)
        )
    }

    fun onCashCouponClick(view: View) {
        EventTracker.helper.onEventWithValue(
            view.context,
            "我的_卡券包",
            "代金券可使用全部"
        )
        // TextUtils.equals handles null, so only the exact value "1" opens CashCouponActivity;
        // null or any other value opens AllCashCouponActivity.
        if (TextUtils.equals(flag.value, "1")) {
            view.context.startActivity(
                Intent(view.context, CashCouponActivity::class.java)
                    .putExtra("flag", flag.value)
                    .putExtra("status", status.value)
            )
        } else {
            view.context.startActivity(
                Intent(view.context, AllCashCouponActivity::class.java)
                    .putExtra("flag", flag.value)
                    .putExtra("status", status.value)
            )
        }
    }

    fun onExchangeCouponClick(view: View) {
        EventTracker.helper.onEventWithValue(
            view.context,
            "我的_卡券包",
            "去兑券"
        )
        // The title comes from a string resource, and the url is bmdMallUrl, a different constant
        // from the bmbMallUrl used in onBuyCardClick.
        val bundle = Bundle().apply {
            putString(
                "title",
                view.context.resources.getString(R.string.syvimex_mall)
            )
            putString("url", AppConstants.bmdMallUrl)
        }
        PageJumpUtil.openWebView(bundle, view.context)
    }

}

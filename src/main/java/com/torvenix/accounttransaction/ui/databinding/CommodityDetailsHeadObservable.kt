/*
 * Holds the display state for the header of a goods detail screen and turns a GoodsDetailsBean
 * into formatted text, visibility values and expand/collapse flags for data binding. bindDetails
 * must run first: it stores the bean in goodsDetails, fills the plain fields and then calls
 * notifyChange so bound views re-read them, while the Observable members update their views on
 * their own. The click handlers read goodsDetails and either open another screen through
 * ActivityLauncher, post an EventBus event, or start a download via toAppInfo and
 * DownloadFlowHelper. Strings come from the application instance held in context.
 */
package com.torvenix.accounttransaction.ui.databinding

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.MoneyFormat
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.download.AppButton
import app.event.MoreGoodsEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.model.TimestampHolder
import app.model.ScreenshotItem
import app.util3.TextFormatter
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import ui.text.AppInfoUpdater

/**
 * 头部
 */
class CommodityDetailsHeadObservable  : BaseObservable() {

     /**
      * Starts at 8, the value of View.GONE; bindDetails sets it to VISIBLE only when the bean's
      * gameInfo is non-empty.
      */
     @JvmField var gameInfoVisibility  = 8

     /**
      * setExpandedState keeps this flag as the opposite of expandedFlag.
      */
     @JvmField var collapsedFlag      = ObservableBoolean(true)

     @JvmField var expandedFlag      = ObservableBoolean(false)

     /**
      * Built by bindDetails from the account's created days and its total recharge.
      */
     var rechargeText  : Spanned? =null
     @JvmField var totalRechargeText  : String?  = null

     @JvmField var totalRechargeDiscountText     : String?  = null

     @JvmField var playTimeText     : String? = null

     @JvmField var createdDaysText   : String?  =null
     @JvmField var relatedTitle   : String = ""
     /**
      * Starts at 0 (View.VISIBLE); bindDetails hides it only for an empty gameServiceInfo, so a
      * null value still shows the row.
      */
     @JvmField var gameServiceVisibility  : Int = 0
     @JvmField var gameServiceText  : Spanned? = null

    @JvmField var childInfoText : Spanned? = null


    /**
     * While this is null, detailParams, onDownloadClick and onMoreGoodsClick do nothing.
     */
    @JvmField var goodsDetails : GoodsDetailsBean? = null

    val hintText  : ObservableField<Spanned> = ObservableField()

    @JvmField var timeText : Spanned? = null

    @JvmField var priceText : String? = null

    @JvmField var priceDifferenceText : String? = null

    @JvmField var goodsPrice : String? = null

    /**
     * Picks which time and price bindDetails shows: the clinch time and amount when true,
     * otherwise the shelves time and price.
     */
    @JvmField var hasClinchTime : Boolean = false

    @JvmField var downloadCountText : ObservableField<Spanned> = ObservableField()

    var screenshots : ArrayList<ScreenshotItem>? = null

    /**
     * Used only for resource strings and URL parameters; activities are started with the clicked
     * view's context.
     */
    val context: Application = BaseApplication.getInstance()

    /**
     * Each click assigns Unit, so an observer of this LiveData is notified once per click.
     */
    val primaryClickEvent: MutableLiveData<Unit> = MutableLiveData()

    val secondaryClickEvent: MutableLiveData<Unit> = MutableLiveData()

    @JvmField var tradeTitle : String? = null



    /**
     * 商品描述显示开关
     */
    var productDescVisibility = 0

    @JvmField var productDesc : String? = null

    var productDescTextVisibility = 0

    /**
     * 累计充值一行的显示开关
     */
    @JvmField
    var totalRechargeVisibility = View.VISIBLE
    /**
     * Filled from productDesc when it is non-empty; otherwise productDescTextVisibility becomes
     * GONE instead.
     */
    var productDescText : String? = null

    var statusIndex = 0

    /**
     * When isAppDetails is false, it logs the event and opens the app detail screen for
     * goodsDetails' appId; when true and the view sits in an Activity, it only finishes that
     * Activity.
     */
    fun detailParams(view: View, isAppDetails : Boolean) {
        if (goodsDetails != null){
            if (!isAppDetails) {
                EventTracker.helper.onEventWithValue(view.context, "商品详情", "进游戏详情")
                val bundle = Bundle()
                bundle.putString("appId", goodsDetails?.appId.toString())
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", view.context)
            }
            //在应用详情入口时关闭本页面
            if (view.context is Activity && isAppDetails) {
                (view.context as? Activity)?.finish()
            }
        }
    }

    /**
     * Sets both flags together so that exactly one of them is true after the call.
     */
    fun setExpandedState(isShow : Boolean ){
        collapsedFlag.set(!isShow)
        expandedFlag.set(isShow)
    }


    /**
     * 下载游戏
     */
    fun onDownloadClick(view : View) {
        // Only a BmProgressButton is accepted, because the download flow below casts the view to
        // AppButton.
        if (view !is BmProgressButton) return
        if (goodsDetails == null)  return
        val context = view.context
        EventTracker.helper.onEventWithValue(context, "商品详情", "下载")
        val appInfo = toAppInfo()
        if (appInfo != null) {
            // When the status is 2 but the package is not on the device, it resets the status to
            // 0, publishes the change on the default EventBus and stops without downloading.
            if (appInfo.getAppstatus() == 2 && !AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)  ) {
                // 刷新
                ToastUtils.show(context,"发现您已经卸载该应用，请重新安装")
                appInfo.setAppstatus(0)
                AppInfoUpdater.update(appInfo, EventBus.getDefault())
                return
            }
            DownloadFlowHelper.openDetailsAndStart(context, appInfo, view as AppButton, null)
        } else {
            // Reached when toAppInfo returns null, meaning the package name or download URL is
            // empty; the H5 package's URLs are used instead.
            if (ObjectUtils.isEmpty(goodsDetails)) return
            if (ObjectUtils.isEmpty(goodsDetails?.appPackageH5))  return
            if (TextUtils.isEmpty(goodsDetails?.appPackageH5?.downloadUrl) &&
                TextUtils.isEmpty(goodsDetails?.appPackageH5?.playSwitchDownloadUrl)) return
            //跳游戏下载页面
            val bundle = Bundle()
            // Prefers downloadUrl and falls back to playSwitchDownloadUrl; the check above ensures
            // at least one is non-empty.
            val url = if (TextUtils.isEmpty(goodsDetails?.appPackageH5?.downloadUrl)) {
                goodsDetails?.appPackageH5?.playSwitchDownloadUrl ?: ""
            } else {
                goodsDetails?.appPackageH5?.downloadUrl ?: ""
            }
            bundle.putString("url", PageJumpUtil.appendPlatformParams(this.context, url))
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
            // Posts the app id as a Long, or 0 when it is null.
            EventBus.getDefault().post( TimestampHolder(goodsDetails?.appId?.toLong() ?: 0L))
        }
    }



    /**
     * 更多商品
     */
    fun onMoreGoodsClick(view: View, isApp: Boolean) {
        // Copied to a local so the null check allows direct access to details below.
        val details = goodsDetails
        if (details != null){
            if (!isApp) {
                EventTracker.helper.onEventWithValue(view.context, "商品详情", "更多商品")
                EventBus.getDefault().post(
                    MoreGoodsEvent(details.gameId, details.gameName ?: "")
                )
            }
            // Runs in both modes, so the current screen closes whether or not the event was
            // posted.
            if (view.context is Activity) {
                (view.context as? Activity)?.finish()
            }
        }
    }

    fun onPrimaryClick(view: View) {
        primaryClickEvent.value = Unit
    }

    fun onSecondaryClick(view: View) {
        secondaryClickEvent.value = Unit
    }

    /**
     * 绑定商品详情数据
     */
    fun bindDetails(t:GoodsDetailsBean?){
        // A null bean is accepted; each field below then falls back through safe calls and default
        // values.
        this.goodsDetails = t
        //交易标题
        tradeTitle = t?.tradeTitle
        //商品描述判断显示隐藏
        if (!TextUtils.isEmpty(t?.productDesc)){
            productDesc = t?.productDesc
        }else{
            productDescVisibility = View.GONE
        }

        hasClinchTime = !TextUtils.isEmpty(t?.clinchTime)

        // A missing count is treated as 0 and a missing size as empty, which drops the size part
        // of the text.
        bindDownloadCount(t?.downloadCount ?: 0, t?.sizeName ?: "")

        totalRechargeText = MoneyFormat.roundYuanFormatBiMul(t?.totalRecharge)

        if (hasClinchTime){
            timeText = TextFormatter.toSpanned(context.getString(R.string.common_detail, context.getString(R.string.chengjiao)+ "  :  ",t?.clinchTime))
            priceText = context.getString(R.string.price_big, MoneyFormat.roundYuanFormatBiMul(t?.amount) )
            expandedFlag.set(hasClinchTime)
        }else {
            timeText =  TextFormatter.toSpanned(context.getString(R.string.common_detail,context.getString(R.string.shangjia)+ "  :  ",t?.shelvesTime))
            // With a goodsPriceStr present, priceText holds the bare formatted price rather than
            // the price_big string.
            if (t != null && !t.goodsPriceStr.isNullOrEmpty()){
                goodsPrice = t.goodsPriceStr
                priceText = MoneyFormat.roundYuanFormatBiMul(t.price)
            }else {
                priceText = context.getString(R.string.price_big, MoneyFormat.roundYuanFormatBiMul(t?.price) )
            }
            // Stays null unless the bean is present and priceDifference is non-empty.
            priceDifferenceText =  if (t != null && !t.priceDifference.isNullOrEmpty()) {
                context.getString(R.string.str_goods_drop_price,t.priceDifference)
            } else {
                null
            }
            expandedFlag.set(t != null && t.bargainStatus == 0)
        }
        // "小号*" is shown when the bean has no childName.
        childInfoText = TextFormatter.toSpanned(context.getString(R.string.common_detail,context.getString(R.string.xiaohao)+ "  :  ", t?.childName ?: "小号*"))

        if (t?.gameServiceInfo?.isEmpty() == true){
            gameServiceVisibility = View.GONE
        }else {
            gameServiceText = TextFormatter.toSpanned(context.getString(R.string.common_detail,context.getString(R.string.qufu)+ "  :  ", t?.gameServiceInfo))
        }


        rechargeText = TextFormatter.toSpanned(context.getString(R.string.details_color_main_color,t?.childUserCreateDays?.toString(),MoneyFormat.roundYuanFormatBiMul(t?.totalRecharge)))

        createdDaysText = "已创建${t?.childUserCreateDays}天"

        // A discountAfterFlag of 1 adds the "折后金额" note after the amount.
        totalRechargeDiscountText = if (t?.discountAfterFlag == 1) {
            "累计充值${MoneyFormat.roundYuanFormatBiMul(t.totalRecharge)}元(折后金额)"
        } else {
            "累计充值${MoneyFormat.roundYuanFormatBiMul(t?.totalRecharge)}元"
        }

        // An empty string, not null, when playTime is null or empty.
        playTimeText = if (t?.playTime.isNullOrEmpty()) "" else "游戏时长${t?.playTime}小时"


        if (TextUtils.isEmpty(t?.productDesc)){
            productDescTextVisibility = View.GONE
        }else {
            productDescText = t?.productDesc
        }
        relatedTitle = "${t?.gameName} 的相关商品"
        gameInfoVisibility = if (t?.gameInfo?.isNotEmpty() == true) View.VISIBLE else View.GONE


        // A null screenshot list is replaced by an empty list before conversion.
        screenshots = GoodsDetailsBean.getPatterns(t?.goodsScreenshotsList ?: ArrayList())
            // Runs last, so markDown == 1 decides the final expand state and replaces what the
            // branches above set on expandedFlag.
            setExpandedState(t != null && t.markDown == 1)
        // The plain @JvmField fields are not observable, so this call makes bound views re-read
        // them.
        notifyChange()
    }


    /**
     * Uses integer division for counts of 10000 or more, e.g. 25000 gives "2 万" and 9999 stays
     * "9999"; the size is added after " | " only when non-empty.
     */
    fun bindDownloadCount(downloadCount: Int, sizeName: String) {
        val downloadText = when {
            downloadCount >= 10000 -> "${downloadCount / 10000} 万"
            else -> "$downloadCount"
        }

        val sizeStr = if (!TextUtils.isEmpty(sizeName)) " | $sizeName" else ""
        downloadCountText.set(TextFormatter.toSpanned(context.getString(R.string.details_doawload_count, downloadText, sizeStr )))
    }

    /**
     * 根据商品信息生成下载用的 AppInfo
     */
    fun toAppInfo(): AppInfo? {
        // Both packageName and downloadUrl must be non-empty; otherwise it returns null and
        // onDownloadClick takes the H5 path.
        val details = goodsDetails
        if (details != null && (!TextUtils.isEmpty(details.packageName)) &&
                (!TextUtils.isEmpty(details.downloadUrl)) ) {
            val bean = DownloadInfo()
            bean.setDownloadUrl(details.downloadUrl)
            bean.setAppName(details.gameName)
            // Corner mark URLs are joined with commas; a null list leaves the value null.
            bean.setGameCornerMarkers(details.appCornerMarks?.joinToString(",") {it.cornerMarkUrl})
            bean.setIcon(details.icon)
            bean.setAppId(details.appId.toLong())
            bean.setPackageName(details.packageName)
            bean.setVersionCode(details.versionCode)
            bean.setSign("0")
            return DownloadFlowHelper.buildAppInfoDefaultVersion(bean)
        }
        return null
    }


}

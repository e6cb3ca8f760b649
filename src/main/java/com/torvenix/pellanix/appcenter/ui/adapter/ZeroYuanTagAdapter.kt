/*
 * Binds each AppInfoEntity row to an app info view plus a row of voucher cards, each showing name,
 * claim status, remaining-stock percentage and terms. convert resets the horizontal scroll, binds
 * the app view and its tap handler, then walks the layout's card slots, handing each one a voucher
 * through bindVoucher or hiding it. bindVoucher styles the card from receiveStatus and picks the
 * tap target: the coupon package screen for claimed vouchers, the voucher acquisition screen
 * otherwise, with ids passed in a Bundle.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.listener.NoDoubleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.adapter.AdapterExtension
import app.util3.SystemUserCache
import java.math.BigDecimal
import java.math.RoundingMode

class ZeroYuanTagAdapter(data: MutableList<AppInfoEntity>?) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.item_zero_yuan_tag, data
), AdapterExtension {

    private var listener: OnVoucherClickListener? = null


    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        //滚动条位于最左侧
        helper.getViewOrNull<HorizontalScrollView>(R.id.horizon_scrollView)?.scrollTo(0, 0)
        //游戏信息
        val appInfoItemView = helper.getView<BmAppInfoItemView>(R.id.item_app_info)
        //渲染游戏信息
        appInfoItemView.bindAppInfo(item)
        //点击游戏信息
        appInfoItemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A tap does nothing when the entity has no app, so no page is opened and no event
                // is sent.
                item.app?.let {
                    val bundle = Bundle()
                    bundle.putString("appId", item.app?.id.toString())
                    // The page to open comes from the app's jumpUrl, with appId passed as a string
                    // extra.
                    PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
                    //Pv统计(保存数据)
                    EventTracker.helper.sendEventWithValue(
                        context, "0_1元专区_进入游戏详情",
                        if (item.app == null) "" else item.app?.name ?: ""
                    )
                }
            }
        })
        //卡券容器
        val couponContainer = helper.getView<LinearLayout>(R.id.ll_coupon_container)
        if (ObjectUtils.isNotEmpty(item.vouchers)) {
            couponContainer.visibility = View.VISIBLE
            val size = item.vouchers?.size ?: 0
            // The number of card slots comes from the layout, not the data: with 3 slots and 5
            // vouchers only the first 3 are bound, and with 1 voucher slots 1 and 2 are hidden.
            val childCount = couponContainer.childCount
            for (k in 0 until childCount) {
                val childView = couponContainer.getChildAt(k)
                if (k < size) {  //有卡券
                    childView.visibility = View.VISIBLE
                    bindVoucher(helper.bindingAdapterPosition, k, childView, item.vouchers?.get(k), item.app)
                } else {
                    // Hiding surplus slots matters because a recycled row may still show cards
                    // from an earlier item.
                    childView.visibility = View.GONE
                }
            }
        } else {
            couponContainer.visibility = View.GONE
        }
    }

    /**
     * Looks up the child views by id inside the given slot, so each slot view must contain all
     * five ids.
     */
    fun bindVoucher(adapterPosition: Int, voucherPosition: Int, view: View, voucherEntity: AppVoucherEntity?, app: AppEntity?) {
        //卡券名字
        view.findViewById<TextView>(R.id.item_coupon_name).text = voucherEntity?.name
        //进度条
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        //进度百分比
        val percentTextView = view.findViewById<TextView>(R.id.tv_coupon_percent)
        //卡券描述
        val descTextView = view.findViewById<TextView>(R.id.item_coupon_desc)
        //领取按钮
        val receiveTxt = view.findViewById<TextView>(R.id.btn_coupon_receive)
        // Only receiveStatus 1 counts as claimed; any other value gets the blue unclaimed style
        // and the receive label.
        if (voucherEntity?.receiveStatus == 1) { //已领取
            //灰色状态
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_zero_yuan_coupon_gray)
            //查看按钮展示
            receiveTxt.text = context.getString(R.string.see)
            receiveTxt.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
        } else { //未领取
            //蓝色状态
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_zero_yuan_coupon_blue)
            //领取按钮展示
            receiveTxt.text = context.getString(R.string.receive)
            receiveTxt.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
        // The remaining share is truncated to two decimals, raised to at least 0.01 and scaled by
        // 100: 37 of 50 gives 0.74 and 74%, while 3 of 400 gives 0.0075, truncated to 0.00, raised
        // to 0.01 and shown as 1%. A zero remain or total skips the division and shows 0%.
        val percent = if (voucherEntity?.remainNum == 0 || voucherEntity?.totalNum == 0) { //百分比为0
            0
        } else {
            //剩余比例至少按1%显示
            BigDecimal.valueOf(
                BigDecimal.valueOf((voucherEntity?.remainNum ?: 0).toLong())
                    .divide(
                        BigDecimal.valueOf((voucherEntity?.totalNum ?: 0).toLong()),
                        2,
                        RoundingMode.DOWN
                    ).toDouble().coerceAtLeast(0.01)
            ).multiply(
                BigDecimal.valueOf(
                    100
                )
            ).toInt()
        }
        percentTextView.text = "${percent}%"
        progressBar.progress = percent
        descTextView.text = voucherEntity?.receiveTermStr
        view.setOnClickListener {
            // Taps that isFastClick reports as too quick are dropped.
            if (SystemUserCache.isFastClick()) return@setOnClickListener
            // The status is read from the voucher captured at bind time, so a change shows only
            // after the row is bound again.
            if (voucherEntity?.receiveStatus == 1) {
                //已领取，进入卡券包
                ActivityLauncher.startActivity2(
                    "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",
                    context
                )
            } else {
                val bundle = Bundle()
                // app?.taurusGameId.toString() yields the text "null" when app or the id is null,
                // whereas app?.id?.toString() stores a null value.
                bundle.putString("taurusGameId", app?.taurusGameId.toString())
                bundle.putString("appId", app?.id?.toString())
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity",
                    context
                )
            }
        }
    }

    fun setListener(listener: OnVoucherClickListener?) {
        this.listener = listener
    }

    interface OnVoucherClickListener {
        fun onVoucherClick(adapterPosition: Int, voucherPosition: Int, voucherEntity: AppVoucherEntity?)
    }
}

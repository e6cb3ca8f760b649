/*
 * Renders each app row of the one-yuan gift section: an app info card, plus gift cards filled into
 * the fixed child slots of a container from the row's VIP gift list. The constructor's type string
 * picks the mode. With "free-gift-region", cards show VIP-level gating and open
 * GiftDetailsActivity. With any other value, they show price and receive state and open
 * VipGiftDetailsActivity. For each row, convert calls bindGiftView once per used slot, and
 * bindGiftView wires the copy and detail-open clicks. A VIP-denied tap reaches the screen only if
 * setVipLevelListener was called beforehand.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.PageJumpUtil
import app.common.Statistics
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.VipGiftBagEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.adapter.AdapterExtension
import app.listener.NoDoubleClickListener

/**
 * 免费礼包-一元专区adapter
 */
class FreeGiftOneYuanAdapter(data: MutableList<AppInfoEntity>?, type:String?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.item_one_yuan_column, data),
    AdapterExtension{
    //页面类型
    val type:String?

    init {
        // Compared with "free-gift-region" on every gift bind and every gift tap, so changing it
        // after creation changes how later binds and taps behave.
        this.type=type
    }


    /**
     * Nullable and called with a safe call, so if no listener is set, a tap by a user below the
     * required VIP level does nothing.
     */
    private var vipLevelListener: VipLevelDeniedListener? = null

    private var orderListener: GiftReceiveListener? = null

    /**
     * VIP等级拒绝接口
     */
    interface VipLevelDeniedListener {
        /**
         * VIP等级不足时的回调
         * @param currentVipLevel 当前VIP等级
         * @param requiredVipLevel 所需VIP等级
         */
        fun onVipLevelDenied(currentVipLevel: Int, requiredVipLevel: Int)
    }

    /**
     * 礼包领取接口
     */
    interface GiftReceiveListener {
        /**
         * 领取礼包时的回调
         * @param appInfo 礼包
         * @param position 点击位置
         * @param gameInputAccount 游戏账号
         */
        fun onGiftReceive(appInfo: VipGiftBagEntity?, position: Int, gameInputAccount: String?)
    }


    fun setVipLevelListener(listener: VipLevelDeniedListener?) {
        this.vipLevelListener = listener
    }



    fun setOrderListener(orderListener: GiftReceiveListener?) {
        this.orderListener = orderListener
    }

    /**
     * Called for each visible row; rows are recycled, so every branch below sets visibility
     * explicitly to clear state left by the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        val appInfoView = holder.getView<BmAppInfoItemView>(R.id.item_app_info)
        appInfoView.bindAppInfo(item)


        // 添加点击事件
        appInfoView.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View) {
                // When the row has no app, the tap is ignored; otherwise the app id goes into the
                // bundle as a string, and the page is opened from the app's jump URL.
                item.app?.let { app ->
                    val bundle = Bundle()
                    bundle.putString("appId", app.id.toString())
                    PageJumpUtil.openPage(context, app.jumpUrl, bundle)
                    // 埋点：跳转APP详情
                    Statistics.sendEventWithValue(context, "0_1元专区_进入游戏详情", app.name?:"")
                }
            }
        })

        // 处理礼包容器
        val llVipGiftsContainer = holder.getView<LinearLayout>(R.id.ll_vip_gifts_container)

        // Depends on the container already holding inflated gift slots; this code only shows,
        // hides and fills them and never adds views.
        if (ObjectUtils.isNotEmpty(item.vipGiftBags)) {
            llVipGiftsContainer.visibility = View.VISIBLE
            holder.setVisible(R.id.iv_one_yuan_column_line, true)

            val giftCount = item.vipGiftBags?.size
            val childCount = llVipGiftsContainer.childCount

            // 动态处理礼包视图
            for (i in 0 until childCount) {
                val childView = llVipGiftsContainer.getChildAt(i)
                // The elvis applies before the comparison, so a null list counts as zero gifts.
                // Example: with 3 slots and 2 gifts, slots 0 and 1 are shown and bound and slot 2
                // is hidden; gifts beyond the slot count are not shown.
                if (i < giftCount ?: 0) {
                    childView.visibility = View.VISIBLE
                    val vipGiftBagEntity = item.vipGiftBags?.get(i)

                    vipGiftBagEntity?.let {
                        bindGiftView(item.app, item.androidPackage, childView, it)
                    }
                } else {
                    childView.visibility = View.GONE
                }
            }
        } else {
            holder.setVisible(R.id.iv_one_yuan_column_line,false)
            llVipGiftsContainer.visibility = View.GONE
        }
    }

    /**
     * 绑定礼包视图数据
     * @param giftView 礼包视图容器
     * @param giftEntity 礼包数据
     */
    fun bindGiftView(appEntity: AppEntity?, androidPackageEntity: AppPackageEntity?, giftView: View, giftEntity: VipGiftBagEntity) {
        // 获取礼包内的所有视图
        val layoutGift = giftView.findViewById<ConstraintLayout>(R.id.root_layout_gift)
        val tvGiftName = giftView.findViewById<TextView>(R.id.tv_gift_name)
        val tvGiftContent = giftView.findViewById<TextView>(R.id.tv_gift_content)
        val tvGiftBuy = giftView.findViewById<TextView>(R.id.tv_gift_buy)
        val tvGiftClosingDate = giftView.findViewById<TextView>(R.id.tv_gift_closing_date)
        val tvPrice = giftView.findViewById<TextView>(R.id.tv_price)
        val tvGiftCode = giftView.findViewById<TextView>(R.id.tv_gift_code)
        val tvGiftCodeCopy = giftView.findViewById<TextView>(R.id.tv_gift_code_copy)
        val tvNoRemain = giftView.findViewById<TextView>(R.id.tv_no_remain)

        // 设置礼包名称
        tvGiftName.text = giftEntity.name

        // 设置礼包内容
        tvGiftContent.text = giftEntity.introduction

        if(TextUtils.equals("free-gift-region", type)){
            // Example: required level 3 and user level 2 gives the formatted "required level" text
            // with "3", and a tap then reports (2, 3) to the VIP listener.
            if(giftEntity.restrictionVipLevel > giftEntity.userVipLevel){
                //VIP等级不足-显示所需等级
                val receiveVipRequestLevel = context.getString(R.string.receive_vip_request_level)
                tvPrice.text = String.format(receiveVipRequestLevel, giftEntity.restrictionVipLevel.toString())
            }else{
                //VIP等级满足-显示领取
                tvPrice.text = context.getString(R.string.receive)
            }
            // In this mode the label always uses the theme background, whether or not the level
            // requirement is met.
            tvPrice.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
        }else{
            //设置价格
            if (!TextUtils.isEmpty(giftEntity.priceStr)) {
                // A null or empty priceStr shows "¥0" instead of a bare currency sign.
                tvPrice.text = String.format("¥%s", giftEntity.priceStr)
            } else {
                tvPrice.text = "¥0"
            }

            //根据领取状态设置购买标签与价格背景
            if(giftEntity.receiveStatus != 1){
                tvGiftBuy.visibility = View.GONE
                //根据是否满足条件设置价格背景
                if(giftEntity.condition == "1"){
                    tvPrice.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                }else{
                    tvPrice.setBackgroundResource(R.drawable.bm_shape_bg_color_e8e8e8_r14)
                }
            }else{
                tvGiftBuy.visibility = View.VISIBLE
                tvPrice.setBackgroundResource(R.drawable.bm_shape_bg_color_e8e8e8_r14)
            }
        }


        // Runs after the mode-specific label setup, so in both modes a type-2 gift with no
        // remaining stock swaps the price label for the "none left" label.
        if (giftEntity.type == 2) {
            //该类型礼包按剩余数量显示价格或已领完
            if (giftEntity.remainNum > 0) {
                tvPrice.visibility = View.VISIBLE
                tvNoRemain.visibility = View.GONE
            } else {
                tvPrice.visibility = View.GONE
                tvNoRemain.visibility = View.VISIBLE
            }
        } else {
            tvPrice.visibility = View.VISIBLE
            tvNoRemain.visibility = View.GONE
        }

        //设置到期时间
        if (!TextUtils.isEmpty(giftEntity.validEndTimeStr)) {
            // An empty end time clears the text, so a recycled card does not show the previous
            // gift's deadline.
            tvGiftClosingDate.text = String.format("截止：%s", giftEntity.validEndTimeStr)
        } else {
            tvGiftClosingDate.text = ""
        }

        // 设置复制按钮点击事件
        tvGiftCodeCopy.setOnClickListener { copyGiftCode(giftEntity) }

        // 设置礼包整体点击事件
        layoutGift.setOnClickListener { openGiftDetail(giftEntity, appEntity, androidPackageEntity) }
    }

    /**
     * 复制礼包兑换码
     */
    private fun copyGiftCode(giftEntity: VipGiftBagEntity) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code string from cdk is copied as plain text under the label "text", and then a
        // success toast is shown.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", giftEntity.cdk))
        ToastUtils.show(context.getString(R.string.gift_code_copy_success))
    }

    /**
     * 打开礼包详情页面
     */
    private fun openGiftDetail(giftEntity: VipGiftBagEntity,
                               appEntity: AppEntity?, androidPackageEntity: AppPackageEntity?) {
        // 点击被拦截时不处理
        if (SystemUserCache.isActionBlocked()) {
            // A blocked action drops the tap with no feedback.
            return
        }

        // This repeats the level check from bindGiftView, so what happens on a tap matches the
        // label the card showed.
        if(TextUtils.equals("free-gift-region", type)){
            if(giftEntity.restrictionVipLevel > giftEntity.userVipLevel){
                //VIP等级不足-回调监听
                vipLevelListener?.onVipLevelDenied(giftEntity.userVipLevel, giftEntity.restrictionVipLevel)
            }else{
                //VIP等级满足-跳转礼包详情页面
                val intent = Intent(
                    context,
                    GiftDetailsActivity::class.java
                )
                // This path passes ids as strings together with the app and package objects, while
                // the other mode passes the raw id values and the gift status.
                intent.putExtra("appId", appEntity?.id.toString())
                intent.putExtra("giftBagId", giftEntity.id.toString())
                intent.putExtra("app", appEntity)
                intent.putExtra("appPackage", androidPackageEntity)
                context.startActivity(intent)
            }
        }else{
            // 打开VIP礼包详情页面
            val intent = Intent(
                context,
                VipGiftDetailsActivity::class.java
            )
            appEntity?.let {
                intent.putExtra("appId", it.id)
            }
            intent.putExtra("giftBagId", giftEntity.id)
            intent.putExtra("receive", giftEntity.status)
            context.startActivity(intent)
        }
    }
}

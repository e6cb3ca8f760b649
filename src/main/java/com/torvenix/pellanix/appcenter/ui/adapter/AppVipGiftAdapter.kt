/*
 * Binds gift-bag entries into list rows, each with a name, a description, a stock bar and a buy or
 * receive button. The button's look, text and clickability depend on price, purchase state, stock
 * and the user's VIP level. Rows priced above AppConstants.pendingIndex are paid rows and the rest
 * are free rows; only the first free row can carry the free-gift header. The caller sets
 * userVipLevel, receiveType and freeGiftShown through setters, and convert reads them on every
 * bind, so they must be set before rows are bound or refreshed. A row with a gift code (cdk) shows
 * the code with a copy action that puts it on the clipboard and opens a confirm dialog.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.constants.AppConstants
import app.dialog2.DialogFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import app.adapter.AdapterExtension

class AppVipGiftAdapter(data: MutableList<GiftBagEntity>?) :
    BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_vip_gift, data),
    AdapterExtension {
    companion object {
        /**
         * Looks up the clipboard service from the adapter's context on every call and stores it in
         * clipboardManager. It then copies item.cdk as plain text and shows a confirm dialog with
         * the copy-success string and item.remark, which becomes an empty string when null.
         */
        private fun copyGiftCode(giftAdapter: AppVipGiftAdapter, item: GiftBagEntity, view: View) {
            giftAdapter.clipboardManager =
                giftAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            giftAdapter.clipboardManager?.let {
                it.setPrimaryClip(ClipData.newPlainText("text", item.cdk))
            }
            DialogFactory
                .buildConfirmDialog(
                    giftAdapter.context, giftAdapter.context.getString(R.string.gift_code_copy_success), item.remark ?: "",
                    "确定", null
                ).show()

        }
    }
    /**
     * When 1, unpurchased paid rows show their price on a grey, non-clickable button whatever the
     * stock; any other value leaves them buyable. Defaults to 0.
     */
    private var receiveType: Int = 0
    /**
     * Compared with restrictionVipLevel on free rows without a code. It defaults to 0, so any gift
     * with a positive restriction shows the VIP requirement text until a level is set.
     */
    private var userVipLevel: Int = 0
    private var childUsers: MutableList<ChildUsersBean>? = null

    /**
     * While set, no free row shows the free-gift header; otherwise the first free row of the list
     * shows it. setReceiveState passes false.
     */
    private var freeGiftShown = false
    /**
     * Stays null until the first copy, because copyGiftCode fills it.
     */
    var clipboardManager: ClipboardManager? = null
    fun setUserVipLevel(userVipLevel: Int) {
        this.userVipLevel = userVipLevel
    }

    fun getUserVipLevel(): Int {
        return userVipLevel
    }


    fun setChildUsers(childUsers: MutableList<ChildUsersBean>?) {
        this.childUsers = childUsers
    }

    /**
     * Only stores both values and notifies nothing, so rows already on screen keep their old look
     * until they are rebound.
     */
    fun setReceiveState(receiveType: Int, freeGiftShown: Boolean) {
        this.receiveType = receiveType
        this.freeGiftShown = freeGiftShown
    }

    /**
     * Holders are reused, so each branch sets every view it touches; otherwise state from a
     * previously bound row would carry over.
     */
    override fun convert(holder: BaseViewHolder, item: GiftBagEntity) {
        holder.setText(R.id.item_gift_name, item.name)
        holder.setText(R.id.item_gift_desc, item.introduction)
        val progressbar = holder.getView<ProgressBar>(R.id.progress_bar)


        // Type 1 always shows a full 100/100 bar. Other types show remainNum out of totalNum, with
        // the percentage truncated by toInt. For example, 30 of 120 gives 0.25 × 100 = "25%", and
        // 1 of 3 gives 33.3 → "33%".
        if (item.type == 1) {
            progressbar.max = 100
            progressbar.progress = 100
            holder.setText(
                R.id.tv_gift_percentage,
                100.toString() + "%"
            )
        } else {
            progressbar.max = item.totalNum
            progressbar.progress = item.remainNum
            holder.setText(
                R.id.tv_gift_percentage,
                ((item.remainNum / (item.totalNum.toDouble())) * 100).toInt()
                    .toString() + "%"
            )
        }


        // Only type 2 shows the bar and percentage, labelled "剩余：". For other types both are gone,
        // so the percentage set above is computed but never seen.
        if (item.type == 2) {
            holder.setGone(R.id.progress_bar, false)
            holder.setGone(R.id.tv_gift_percentage, false)
            holder.setText(R.id.tv_surplus, "剩余：")
        } else {
            holder.setGone(R.id.progress_bar, true)
            holder.setGone(R.id.tv_gift_percentage, true)
            holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
        }

        // The code line, code text and copy button start hidden on every bind. They reappear below
        // only when the row has a non-empty cdk.
        holder.setGone(R.id.view_line, true)
        holder.setGone(R.id.tv_app_gift_code, true)
        holder.setGone(R.id.tv_app_gift_copy, true)
        // Paid branch. The free-gift header is gone here, and the VIP label is made invisible, so
        // it still takes up space.
        if (item.price > AppConstants.pendingIndex) {
            holder.setGone(R.id.tv_free_gift, true)
            holder.setVisible(R.id.tv_gift_holiday_label, false)
            // receive == 1 marks a purchased gift. The button turns grey, cannot be clicked and
            // reads "已购", and the code is shown if there is one.
            if (item.receive == 1) {
                holder.getView<Button>(R.id.item_btn_gift_buy).isClickable =
                    false
                holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(
                    R.drawable.bm_shape_bg_color_c4c4c4_r14
                )
                holder.setText(
                    R.id.item_btn_gift_buy,
                    "已购"
                )
                holder.setGone(R.id.item_iv_gift_nomore, true)
                holder.setGone(R.id.item_btn_gift_buy, false)
                if (!TextUtils.isEmpty(item.cdk)) {
                    holder.setGone(R.id.view_line, false)
                    holder.setGone(R.id.tv_app_gift_code, false)
                    holder.setGone(R.id.tv_app_gift_copy, false)
                    holder.setText(R.id.tv_app_gift_code, "礼包号：" + item.cdk)
                }
            } else {

                // With receiveType 1 the price is still shown, but the button is greyed and
                // disabled; stock is not checked on this path.
                if (receiveType == 1) {
                    holder.getView<Button>(R.id.item_btn_gift_buy).isClickable =
                        false
                    holder.getView<Button>(R.id.item_btn_gift_buy).setBackgroundResource(
                        R.drawable.bm_shape_bg_color_c4c4c4_r14
                    )
                    holder.setText(
                        R.id.item_btn_gift_buy,
                        "¥" + (item.priceStr)
                    )
                } else {

                    // For type 2, remainNum above 0 gives a clickable price button. Zero or less
                    // swaps the button for item_iv_gift_nomore. Non-type-2 gifts are always
                    // buyable here.
                    if (item.type == 2) {
                        if (item.remainNum > 0) {
                            holder.getView<Button>(R.id.item_btn_gift_buy)
                                .setBackgroundResource(
                                    R.drawable.bm_shape_bg_color_theme_r14
                                )
                            holder.setText(
                                R.id.item_btn_gift_buy,
                                "¥" + (item.priceStr)
                            )
                            holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = true
                            holder.setGone(R.id.item_iv_gift_nomore, true)
                            holder.setGone(R.id.item_btn_gift_buy, false)
                        } else {
                            holder.getView<Button>(R.id.item_iv_gift_nomore).isClickable =
                                false
                            holder.setGone(R.id.item_iv_gift_nomore, false)
                            holder.setGone(R.id.item_btn_gift_buy, true)
                        }
                    } else {
                        holder.getView<Button>(R.id.item_btn_gift_buy)
                            .setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(
                            R.id.item_btn_gift_buy,
                            "¥" + (item.priceStr)
                        )
                        holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = true
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                        holder.setGone(R.id.item_btn_gift_buy, false)
                    }

                }

            }
        } else {   //免费领取
            // Only the first free row of the list shows the header, however often rows are rebound.
            // See freeGiftShown.
            if (!freeGiftShown && data.indexOfFirst { it.price <= AppConstants.pendingIndex } == data.indexOf(item)) {
                holder.setVisible(R.id.tv_free_gift, true)
            } else {
                holder.setGone(R.id.tv_free_gift, true)
            }
            // A positive restrictionVipLevel fills the label from restriction_vip_level; for
            // example, 3 is formatted into that string. Otherwise the label is invisible rather
            // than gone.
            if (item.restrictionVipLevel > 0) {
                holder.setText(
                    R.id.tv_gift_holiday_label,
                    context.getString(
                        R.string.restriction_vip_level,
                        item.restrictionVipLevel
                    )
                )
                holder.setVisible(R.id.tv_gift_holiday_label, true)
            } else {
                holder.setVisible(R.id.tv_gift_holiday_label, false)
            }

            // On a free row, a non-empty cdk counts as already received. The button shows
            // received_gift, turns grey, cannot be clicked, and the code line is shown.
            if (!TextUtils.isEmpty(item.cdk)) {
                holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)
                    ?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)?.isClickable =
                    false
                holder.setText(R.id.item_btn_gift_buy, context.getString(R.string.received_gift))
                holder.setGone(R.id.item_iv_gift_nomore, true)
                holder.setGone(R.id.item_btn_gift_buy, false)
                if (!TextUtils.isEmpty(item.cdk)) {
                    holder.setGone(R.id.view_line, false)
                    holder.setGone(R.id.tv_app_gift_code, false)
                    holder.setGone(R.id.tv_app_gift_copy, false)
                    holder.setText(R.id.tv_app_gift_code, "礼包号：" + item.cdk)
                }
            } else {
                // Without a code, stock decides the button the same way as on paid rows: type 2
                // needs remainNum > 0, and other types can always be received.
                if (item.type == 2) {
                    if (item.remainNum > 0) {
                        holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)
                            ?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(R.id.item_btn_gift_buy, context.getString(R.string.receive_gift))
                        holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = true
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                        holder.setGone(R.id.item_btn_gift_buy, false)
                    } else {
                        holder.getView<Button>(R.id.item_iv_gift_nomore).isClickable =
                            false
                        holder.setGone(R.id.item_iv_gift_nomore, false)
                        holder.setGone(R.id.item_btn_gift_buy, true)
                    }
                } else {
                    holder.getViewOrNull<Button>(R.id.item_btn_gift_buy)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    holder.setText(R.id.item_btn_gift_buy, context.getString(R.string.receive_gift))
                    holder.getView<Button>(R.id.item_btn_gift_buy).isClickable = true
                    holder.setGone(R.id.item_iv_gift_nomore, true)
                    holder.setGone(R.id.item_btn_gift_buy, false)
                }

                // Only the text is replaced here; the background and clickability set above stay
                // as they are. For example, a restriction of 5 with userVipLevel 3 formats
                // receive_vip_request_level with "5".
                if (item.restrictionVipLevel > userVipLevel) {
                    holder.setText(
                        R.id.item_btn_gift_buy, String.format(context.getString(R.string.receive_vip_request_level), item.restrictionVipLevel.toString())
                    )
                }
            }
        }

        // The listener is replaced on every bind, so a tap copies the item currently bound to this
        // holder. The copy view is only visible when cdk is non-empty.
        holder.getView<TextView>(R.id.tv_app_gift_copy).setOnClickListener { view ->
            copyGiftCode(this, item, view)
        }
    }

}

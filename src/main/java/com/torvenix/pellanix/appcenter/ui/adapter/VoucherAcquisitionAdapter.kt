/*
 * Shows voucher rows through data binding, then adjusts a tag row from newCombinationPay,
 * splitUseState, suitDiscount and suitScope. The row holds a combination text, a general-use tag
 * and a card-combination tag. Padding is set so the first visible tag has no left inset and each
 * later one gets 8 dp. After the binding block, the adapter shows a remaining-receipts counter and
 * hides the bottom spacer on every row except the last.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean
import com.torvenix.pellanix.appcenter.databinding.ItemVoucherAcquisitionBinding
import com.torvenix.pellanix.basecommons.utils.intToPx

import app.constants.AppConstants

class VoucherAcquisitionAdapter(data: MutableList<AppExclusivesBean>) :
    BaseQuickAdapter<AppExclusivesBean, BaseViewHolder>(R.layout.item_voucher_acquisition, data) {

    /**
     * Binds once per holder so convert can get the binding back from the item view instead of
     * inflating again.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        ItemVoucherAcquisitionBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: AppExclusivesBean) {
        var voucherUseType: View? = null
        var voucherUseTypeContent: TextView? = null
        var voucherUseTypeMore: View? = null
        // 卡组合专用区分是否卡券通用
        var voucherUseTypeCard: View? = null

        // If no binding is found, the whole tag block is skipped and only the counter and spacer
        // are updated.
        val binding = DataBindingUtil.getBinding<ItemVoucherAcquisitionBinding>(holder.itemView)
        binding?.apply {
            this.appExclusives = item
            executePendingBindings()
            voucherUseType = binding.voucherUseType
            voucherUseTypeContent = binding.voucherUseTypeContent
            voucherUseTypeMore = binding.voucherUseTypeMore
            voucherUseTypeCard = binding.voucherUseTypeCard

            // Any non-zero value allows combination: 1 shows the card-only text and any other
            // non-zero value shows the card/coupon text.
            if (item.newCombinationPay != 0) {
                voucherUseType?.visibility = View.VISIBLE
                voucherUseTypeContent?.visibility = View.VISIBLE
                voucherUseTypeContent?.text =
                    if (item?.newCombinationPay == 1)  "可与卡组合" else  "可与卡/券组合"

                // 是否显示更多的卡券通用
                if (item?.splitUseState == 1){
                    voucherUseTypeMore?.apply {
                        setPadding(intToPx(8), 0, 0, 0)
                        visibility = View.VISIBLE
                    }
                }else{
                    voucherUseTypeMore?.visibility = View.GONE
                }
                // 是否显示卡组合专用
                if (item?.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                    voucherUseTypeCard?.apply {
                        setPadding(intToPx(8), 0, 0, 0)
                        visibility = View.VISIBLE
                    }
                }else{
                    voucherUseTypeCard?.visibility = View.GONE
                }
            } else if (item.newCombinationPay == 0){
                // When combination is off, the row appears only for split vouchers or when the
                // card tag applies. The combination text stays hidden.
                if (item.splitUseState == 1 || (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5))){
                    // 可与卡/券组合隐藏
                    voucherUseType?.visibility = View.VISIBLE
                    // The combination text is hidden here, so any tag that appears starts the row.
                    voucherUseTypeContent?.visibility = View.GONE

                    // 卡券通用区分内容
                    if (item.splitUseState == 1 ){
                        // 同母券拆分忽略其他条件都能显示卡券通用
                        voucherUseTypeMore?.apply {
                            // The general-use tag is first in the row in this case, so its left
                            // padding is cleared.
                            setPadding(0, 0, 0, 0)
                            visibility = View.VISIBLE
                        }
                    }else{
                        // 卡券通用说明
                        voucherUseTypeMore?.visibility = View.GONE
                    }

                    // 卡券通用时，显示卡组合专用
                    if (item.splitUseState == 1 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                        // 同母券拆分忽略其他条件都能显示卡组合专用
                        voucherUseTypeCard?.apply {
                            // This case needs splitUseState 1, so the general-use tag is showing
                            // before it, and the card tag gets 8 dp of spacing.
                            setPadding(intToPx(8), 0, 0, 0)
                            visibility = View.VISIBLE
                        }
                    }else if (item.splitUseState == 0 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                        // 卡组合专用
                        voucherUseTypeCard?.apply {
                            // With splitUseState 0 the card tag is the only tag shown, so it sits
                            // flush with no left padding.
                            setPadding(0, 0, 0, 0)
                            visibility = View.VISIBLE
                        }
                    }else{
                        // Also reached when splitUseState is something other than 0 or 1.
                        voucherUseTypeCard?.visibility = View.GONE
                    }

                }else{
                    voucherUseType?.visibility = View.GONE
                }
            }

        }

        // The remaining count is shown only when userReceiveNum allows more than one receipt.
        if (item.userReceiveNum > 1) {
            // For example, canReceiveNum 2 and userReceiveNum 3 display "可领取：2/3".
            holder.setText(
                R.id.tv_available_num,
                "可领取：" + item.canReceiveNum + "/" + item.userReceiveNum
            )
            holder.setVisible(R.id.tv_available_num, true)
        } else {
            holder.setGone(R.id.tv_available_num, true)
        }

        // The spacer is gone on every row except the last, e.g. with 5 items only index 4 shows
        // view_bottom.
        holder.setGone(R.id.view_bottom, data.indexOf(item) != data.size - 1)
    }

}

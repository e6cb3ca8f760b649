/*
 * Renders rebate application records. convert first hides the action button and failure reason,
 * then lets applicationState choose the status text, colour and whether the button or reason
 * reappears, and finally fills the lower text lines by record type: application records show
 * activity name and time, result records show a status string and result text. The reset at the
 * start keeps a recycled row from carrying a button or reason over from its previous item.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import app.adapter.AdapterExtension
import app.constants.AppConstants

class RebateApplyRecordAdapter : BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_record),
    AdapterExtension {

    companion object{
        /**
         * 申请记录类型-申请
         */
        const val TYPE_APPLY = 1
        /**
         * 申请记录类型-审核结果
         */
        const val TYPE_RESULT = 2

        /**
         * 活动范围-专享
         */
        const val SCOPE_EXCLUSIVE = 5

        /**
         * applicationState codes handled by convert's when; any other value only keeps the action
         * button hidden.
         */
        const val STATE_IN_PROCESSING = 1
        const val STATE_PENDING = 2
        const val STATE_ISSUED = 3
        const val STATE_FAILED = 4
        const val STATE_REJECTED = 5
    }

    override fun convert(holder: BaseViewHolder, item: RebateApplyRecordNewBean) {
        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        imgParentLayout?.setIconImage(item.icon)
        holder.setText(R.id.tv_rebate_app_name,item.masterName)
        holder.setText(R.id.tv_rebate_app_label,item.nameSuffix)
        imgParentLayout?.setTagImage(item.appCornerMarks)
        // Reset before the state switch; only the issued and rejected branches can show the button
        // again, and only failed and rejected can show the reason.
        holder.setGone(R.id.bt_apply,true)
        holder.setGone(R.id.tv_fail_reason,true)
        //申请状态（1-申请中，2-待处理，3-已发放，4-失败，5-打回）
        when(item.applicationState){
            STATE_IN_PROCESSING -> {
                //状态修改为审核中
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.in_processing))
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(context,R.color.main_color))
            }
            STATE_PENDING -> {
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.pending_disposal))
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(context,R.color.color_22A658))
            }
            STATE_ISSUED -> {
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.have_been_issued))
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(context,R.color.color_505050))
                // The gift-code button shows only when existCdkStatus equals
                // AppConstants.currentMode; its text and background are set either way.
                if (item.existCdkStatus == AppConstants.currentMode) {
                    holder.setGone(R.id.bt_apply,false)
                }
                holder.setText(R.id.bt_apply,R.string.view_gift_package_code)
                holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
            }
            STATE_FAILED -> {
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.failure_to_release))
                //记录类型 1,申请记录 2,审核结果
                if (item.type == TYPE_APPLY) {
                    holder.setText(R.id.tv_fail_reason,item.failReason)//失败原因
                    //申请失败状态没失败原因直接隐藏
                    holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.failReason))
                }
                holder.setTextColor(R.id.tv_rebate_state, ContextCompat.getColor(context,R.color.color_FF3B30))
            }
            STATE_REJECTED -> {
                //状态变为打回后显示重新申请按钮
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.repulse))
                // A rejected record always shows the button, relabelled for re-applying and given
                // a red background.
                holder.setGone(R.id.bt_apply,false)
                holder.setText(R.id.bt_apply,R.string.re_apply)
                //记录类型 1,申请记录 2,审核结果
                if (item.type == TYPE_APPLY) {
                    holder.setText(R.id.tv_fail_reason,item.failReason)
                    //申请失败状态没失败原因直接隐藏
                    holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.failReason))
                }
                holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_bg_color_ff3b30_r14)
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context,R.color.color_FF3B30))
            }
            else -> holder.setGone(R.id.bt_apply,true)
        }
        // Each record type sets the visibility of the type, reward-details and result views, so
        // both show a consistent subset after recycling.
        if (item.type == TYPE_APPLY) {
            holder.setText(
                R.id.tv_rebate_type,
                "申请活动：" + item.activityName
            ) //记录类型 1,申请记录 2,审核结果
            holder.setText(R.id.tv_rebate_time, "申请时间：" + item.applicationTime)
            holder.setVisible(R.id.tv_rebate_type, true)
            // Exclusive-scope (5) activities hide the reward-details view; any other scope shows
            // it.
            if (item.activityScope == SCOPE_EXCLUSIVE) holder.setGone(R.id.tv_reward_details, true) else holder.setVisible(R.id.tv_reward_details,true)
            holder.setGone(R.id.tv_rebate_result, true)
        } else if (item.type == TYPE_RESULT) {
            holder.setText(R.id.tv_rebate_result,item.statusStr) //状态文字
            // Result records reuse the time line for rebateApplicationStr instead of an
            // application time.
            holder.setText(R.id.tv_rebate_time,item.rebateApplicationStr)
            holder.setGone(R.id.tv_rebate_type, true)
            holder.setGone(R.id.tv_reward_details, true)
            holder.setVisible(R.id.tv_rebate_result,true)
        }
    }
}

/*
 * Binds withdrawal records into rows showing the account, the requested amount, the status text,
 * the actual amount, the fee rate, the application time and audit details, and adds a load-more
 * module for paging. Visibility follows the audit fields: the cancel action shows only for
 * auditState 1, the failure reason only for auditState 3, and the view_withdrawal marker hides
 * once auditReadState is 1.
 */
package com.torvenix.pellanix.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util3.TextFormatter

/**
 * @describe: 提现记录
 */
class WithdrawalRecordsAdapter :
    BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder>(R.layout.item_withdrawal_records),
    LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        BaseLoadMoreModule(baseQuickAdapter)

    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordEntity) {
        // Other payment modes leave tv_alipay_account unchanged.
        if ("alipay" == item.paymentMode) {
            holder.setText(R.id.tv_alipay_account, "支付宝(" + item.account + ")")
        }
        holder.setText(R.id.tv_withdrawal_bmb_number, "申请提现八门币：" + item.applicationAmountStr)
        holder.setText(R.id.tv_withdrawal_status, TextFormatter.formatText(item.stateStr))
        // setGone hides the view when its flag is true, so a record with auditReadState 1 has no
        // marker.
        holder.setGone(R.id.view_withdrawal, item.auditReadState == 1)
        holder.setText(R.id.tv_withdrawal_amount, "提现金额：" + item.realAmountStr + "元")
        // The rate is printed as given with a percent sign, so 5 shows "手续费：5%".
        holder.setText(R.id.tv_commission, "手续费：" + item.serviceChargeRate + "%")
        holder.setText(R.id.tv_withdrawal_application_time, item.createTime)
        holder.setGone(R.id.tv_cancel_withdrawal_application, item.auditState != 1) //申请中审核状态显示
        // The reason is always written, but the next line leaves it visible only when auditState
        // is 3.
        holder.setText(R.id.tv_reason_for_failure, item.auditReason)
        holder.setGone(R.id.tv_reason_for_failure, item.auditState != 3) //审核失败显示原因
    }
}

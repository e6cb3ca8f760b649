/*
 * Binds each buyer row on a draw's detail view: the avatar loaded without a placeholder, the
 * nickname, the join time and how many codes the user bought.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.accounttransaction.R
import app.common.ImageLoader2

/**
 * 抽宝用户购买详情
 */
class TreasureUserRecordAdapter :
    BaseQuickAdapter<TreasureDetailBean.UserTreasureRecordListDTO, BaseViewHolder>(
        R.layout.treasure_user_record_item
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: TreasureDetailBean.UserTreasureRecordListDTO
    ) {
        ImageLoader2.loadImageNoPlaceholder(
            context,
            item.avatar,
            holder.getView(R.id.user_avatar)
        )
        holder.setText(R.id.tv_nickname, item.nickname)
        // codeNum is first formatted into a string resource and the result is then parsed with
        // Html.fromHtml, so markup in that resource is rendered instead of shown as raw text.
        holder.setText(
            R.id.tv_buy_treasure_num, Html.fromHtml(
                context.getString(
                    R.string.str_already_purchased_treasure_code_num,
                    item.codeNum
                )
            )
        )
        holder.setText(R.id.tv_buy_time, item.joinTime)
    }
}

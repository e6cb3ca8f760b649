/*
 * Fills each invited-friend row with the entity's nickname and a bind-time label derived from
 * createTime.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import app.adapter.AdapterExtension

class InvitingFriendsAdapter : BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder>(R.layout.recycle_item_invitingfriends),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: IncomeDetailsEntity) {
        holder.setText(R.id.txt_friend_name, item.nickname)
        // A null or empty createTime gives an empty label; otherwise the text before the first
        // space gets "绑定" appended, and a value without spaces is kept whole.
        holder.setText(R.id.txt_friend_time, if (TextUtils.isEmpty(item.createTime)) "" else item.createTime?.split(" ")
            .let { it?.get(0) }+"绑定")
    }
}

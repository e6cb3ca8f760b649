/*
 * Binds each SimpleUser to a bm_user_item row, writing its username into the name view and showing
 * the clear button only when there is a name to clear.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.usercenter.R
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class BmUserAdapter(data: MutableList<SimpleUser>?) :
    BaseQuickAdapter<SimpleUser, BaseViewHolder>(R.layout.bm_user_item, data), AdapterExtension {

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(this, adapter)
    }
    // 初始化View
    override fun convert(holder: BaseViewHolder, item: SimpleUser) {
        holder.setText(R.id.tv_user_name, item.username)
        // Null and empty usernames both count as empty and hide the clear button with GONE. Both
        // branches set it because rows are reused between users.
        if (!TextUtils.isEmpty(item.username)) {
            holder.setGone(R.id.ib_user_clear, false)
        } else {
            holder.setGone(R.id.ib_user_clear, true)
        }
    }
}

/*
 * Binds share-reward records into rows showing the nickname, the comment, the beans earned, the
 * reward date and the user's avatar.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.common.ImageLoader2
import app.adapter.AdapterModule

class RewardRecordAdapter(data: MutableList<ShareRewardBean>?) : BaseQuickAdapter<ShareRewardBean, BaseViewHolder>(R.layout.item_share_head_reward, data), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: ShareRewardBean) {
        // Empty or null texts become an empty string, so a recycled row never keeps the old text.
        holder.setText(
            R.id.tv_item_reward_name,
            if (TextUtils.isEmpty(item.nickname)) "" else item.nickname
        )
        holder.setText(
            R.id.tv_item_reward_reply,
            if (TextUtils.isEmpty(item.comment)) "" else item.comment
        )
        // The amount is shown with a plus sign and the unit. For example, 5 gives "+5八门豆".
        holder.setText(R.id.tv_item_reward_bmbeans, "+" + item.amount + "八门豆")
        holder.setText(
            R.id.tv_item_reward_time,
            if (!TextUtils.isEmpty(item.rewardDateStr)) item.rewardDateStr else ""
        )
        // The avatar loads with the default icon as its placeholder.
        ImageLoader2.loadImageWithPlaceholder(context,item.headUrl,
            holder.getView(R.id.reward_user_icon), R.drawable.bm_default_icon)
    }
}

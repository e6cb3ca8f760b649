package com.torvenix.pellanix.sandbox.adapter

import android.widget.ImageView
import app.common.ImageLoader
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gf.p.bean.CloudArchiveShareVosBean
import com.torvenix.pellanix.sandbox.R

/**
 * 存档详情页底部“更多存档”：同一游戏其他玩家分享的存档
 */
class ArchiveDetailsAdapter(data: MutableList<CloudArchiveShareVosBean>?) :
    BaseQuickAdapter<CloudArchiveShareVosBean, BaseViewHolder>(R.layout.item_cloud_file, data) {

    override fun convert(holder: BaseViewHolder, item: CloudArchiveShareVosBean) {
        ImageLoader2.loadImageRounded(
            context,
            item.archiveShareScreenshotsUrl,
            holder.getView<ImageView>(R.id.iv_archive_screenshot),
            6
        )
        ImageLoader.loadAvatar(context, item.avatar, holder.getView<ImageView>(R.id.iv_account_head))
        holder.setText(R.id.tv_account_name, item.nickname)
        holder.setText(R.id.tv_file_name, item.title)
        holder.setText(R.id.tv_file_content, item.description)
        holder.setText(R.id.tv_release_time, item.shareDate)
        holder.setGone(R.id.tv_degree_of_heat, item.archiveHeat <= 0)
        holder.setText(R.id.tv_degree_of_heat, "${item.archiveHeat}℃")
        holder.setGone(R.id.tv_recent_tag, true)
        holder.setGone(R.id.tv_file_down, true)
    }
}

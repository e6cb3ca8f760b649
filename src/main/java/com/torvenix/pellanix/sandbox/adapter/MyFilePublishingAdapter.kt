package com.torvenix.pellanix.sandbox.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import app.adapter.AdapterExtension

/**
 * 我的发布：审核中 / 未通过的存档
 */
class MyFilePublishingAdapter(data: MutableList<FilePublishedBean.CloudArchiveShareVosBean>) :
    BaseQuickAdapter<FilePublishedBean.CloudArchiveShareVosBean, BaseViewHolder>(
        R.layout.item_my_file_published,
        data
    ), AdapterExtension {

    override fun convert(helper: BaseViewHolder, bean: FilePublishedBean.CloudArchiveShareVosBean) {
        helper.setText(R.id.tv_file_name, bean.title)
        helper.setText(R.id.tv_game_name, bean.archiveFile)
        val time = bean.lastModifiedTime
        if (time != null && time.length > 10) {
            helper.setText(R.id.tv_file_time, "提交时间：${time.substring(0, 10)}")
        } else {
            helper.setText(R.id.tv_file_time, "")
        }
        helper.setText(R.id.tv_content, bean.description)
        helper.setGone(R.id.tv_file_state, false)
        if (bean.status == 3) {
            helper.setText(R.id.tv_file_state, "未通过")
            helper.setTextColor(R.id.tv_file_state, context.resources.getColor(R.color.color_ff3b30))
            helper.setBackgroundResource(R.id.tv_file_state, R.drawable.bg_cloud_file_unpublish)
        } else {
            helper.setText(R.id.tv_file_state, "审核中")
            helper.setTextColor(R.id.tv_file_state, Color.parseColor("#FF9500"))
            helper.setBackgroundResource(R.id.tv_file_state, R.drawable.bg_cloud_file_publishing)
        }
    }
}

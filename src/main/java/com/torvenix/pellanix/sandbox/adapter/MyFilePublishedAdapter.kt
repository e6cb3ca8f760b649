/*
 * Binds published cloud archive entries to rows showing title, archive file, a trimmed publish
 * time, description and a status badge.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import app.adapter.AdapterExtension

/**
 * 我的发布
 */
class MyFilePublishedAdapter( data: MutableList<FilePublishedBean.CloudArchiveShareVosBean>) :
    BaseQuickAdapter<FilePublishedBean.CloudArchiveShareVosBean, BaseViewHolder>(
        R.layout.item_my_file_published,
        data
    ), AdapterExtension {

    override fun convert(helper: BaseViewHolder, bean: FilePublishedBean.CloudArchiveShareVosBean) {
        helper.setText(R.id.tv_file_name, bean.title)
        helper.setText(R.id.tv_game_name, bean.archiveFile)
        var time = ""
        // A time is shown only when it is longer than 10 characters, and then only its first 10
        // with the publish prefix. For example, a 19-character timestamp keeps its first 10, while
        // a null or shorter value leaves the field empty.
        if (bean.lastModifiedTime != null && bean.lastModifiedTime.length > 10) {
            time = bean.lastModifiedTime.substring(0, 10)
            helper.setText(R.id.tv_file_time, "发布时间：$time")
        } else {
            helper.setText(R.id.tv_file_time, time)
        }
        helper.setText(R.id.tv_content, bean.description)

        // The badge is hidden first so a recycled row loses its old state. Only status 1 or 2
        // shows it again, each with its own text, color and background, and any other status keeps
        // it gone.
        helper.setGone(R.id.tv_file_state, true)

        if (bean.status == 1) {
            helper.setGone(R.id.tv_file_state, false)
            helper.setText(R.id.tv_file_state, "已上架")
            helper.setTextColor(R.id.tv_file_state, Color.parseColor("#22A658"))
            helper.setBackgroundResource(R.id.tv_file_state, R.drawable.bg_cloud_file_publishing)
        } else if (bean.status == 2) {
            helper.setGone(R.id.tv_file_state, false)
            helper.setText(R.id.tv_file_state, "已下架")
            helper.setTextColor(R.id.tv_file_state, context.resources.getColor(R.color.color_ff3b30))
            helper.setBackgroundResource(R.id.tv_file_state, R.drawable.bg_cloud_file_unpublish)
        }
    }
}

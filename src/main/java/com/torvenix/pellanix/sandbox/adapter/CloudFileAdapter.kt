package com.torvenix.pellanix.sandbox.adapter

import android.widget.TextView
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import app.adapter.AdapterExtension
import app.common.ImageLoader
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gf.p.bean.CloudArchiveShareVosBean
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.sandbox.R

/**
 * 某个游戏的玩家分享存档列表
 * fileSaveConn：当前正在使用的存档地址；被使用的、刚下载的与需要高亮的存档分别标出
 */
class CloudFileAdapter(
    data: MutableList<CloudArchiveShareVosBean>,
    private var fileSaveConn: String?
) : BaseQuickAdapter<CloudArchiveShareVosBean, BaseViewHolder>(R.layout.item_cloud_file, data),
    AdapterExtension {

    private var modInstall = false
    private var recentFile: String? = null
    private var highlightArchiveId: String? = null

    /** 游戏已装入沙盒时按钮为“下载存档”，否则为“安装并下载” */
    fun setModInstall(install: Boolean) {
        modInstall = install
        notifyDataSetChanged()
    }

    /** 刚下载完成的存档 */
    fun setRecentFile(path: String?) {
        recentFile = path
        fileSaveConn = path
        notifyDataSetChanged()
    }

    /** 需要高亮显示的存档 id（从分享链接进入时） */
    fun setHighlightArchiveId(id: String?) {
        highlightArchiveId = id
    }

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
        if (item.archiveHeat > 0) {
            holder.setGone(R.id.tv_degree_of_heat, false)
            holder.setText(R.id.tv_degree_of_heat, "${item.archiveHeat}℃")
            holder.getView<TextView>(R.id.tv_degree_of_heat).setTemperatureStyle(item.archiveHeat)
        } else {
            holder.setGone(R.id.tv_degree_of_heat, true)
        }
        val inUse = !TextUtils.isEmpty(item.newCloudArchivePath) &&
                (TextUtils.equals(item.newCloudArchivePath, fileSaveConn) || TextUtils.equals(item.newCloudArchivePath, recentFile))
        holder.setGone(R.id.tv_recent_tag, !inUse)
        holder.setText(R.id.tv_file_down, if (modInstall) "下载存档" else "安装并下载")
        val highlight = !TextUtils.isEmpty(highlightArchiveId) && highlightArchiveId == item.id.toString()
        holder.itemView.setBackgroundColor(if (highlight) Color.parseColor("#F0F7FF") else Color.TRANSPARENT)
    }
}

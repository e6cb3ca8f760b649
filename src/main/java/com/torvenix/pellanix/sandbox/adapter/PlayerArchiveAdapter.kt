/*
 * Binds each PlayerArchiveEntity to one item_player_archive_mod row: the game icon, corner-mark
 * tag and name come from appInfo, and the screenshot, title, heat label and share date come from
 * cloudArchiveShareVo. BaseQuickAdapter calls convert for every bound position. Every view written
 * in a filled branch is also reset in the matching empty branch, so a recycled holder never shows
 * another entity's data.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.widget.TextView
import app.common.ImageLoader2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity

import app.adapter.AdapterExtension

/**
 * The adapter holds no state of its own beyond the list passed to BaseQuickAdapter, so its rows
 * depend only on the entity being bound.
 */
class PlayerArchiveAdapter(data: MutableList<PlayerArchiveEntity>?) : BaseQuickAdapter<PlayerArchiveEntity, BaseViewHolder>(
    R.layout.item_player_archive_mod,
    data
), AdapterExtension {

    /***
     * 云点云存档游戏图标 + 名字
     * 存档的截图 + 存档名字 +存档日期
     */
    override fun convert(holder: BaseViewHolder, item: PlayerArchiveEntity) {
        val appCloudResVo = item.appInfo
        // The icon and name are set only when app data exists. Otherwise they are cleared so a
        // recycled holder does not keep the previous row's values.
        if (appCloudResVo != null && ObjectUtils.isNotEmpty(appCloudResVo.app)) {
            val iv = holder.getView<BmRoundCardImageView>(R.id.iv_game_icon)
            iv.setIconImage(appCloudResVo.app?.icon)
            val appCornerMarks = appCloudResVo.appCornerMarks
            iv.setTagImage(appCornerMarks)
            holder.setText(R.id.tv_game_name, appCloudResVo.app?.name)
        } else {
            val iv = holder.getView<BmRoundCardImageView>(R.id.iv_game_icon)
            iv.setIconImage(null)
            iv.setTagImage(null)
            holder.setText(R.id.tv_game_name, "")
        }
        val cloudArchiveShareVo = item.cloudArchiveShareVo
        if (ObjectUtils.isNotEmpty(cloudArchiveShareVo)) {
            ImageLoader2.loadImageRounded(
                context,
                cloudArchiveShareVo.archiveShareScreenshotsUrl,
                holder.getView(R.id.iv_archive_screenshot),
                6
            )
            holder.setText(R.id.tv_cloud_archive_name, cloudArchiveShareVo.title)
            // The heat label appears only for a positive value; for example 37 becomes "37℃" and
            // is styled by setTemperatureStyle, while 0 or a negative value hides it.
            if (cloudArchiveShareVo.archiveHeat > 0) {
                holder.setText(R.id.tv_degree_of_heat, cloudArchiveShareVo.archiveHeat.toString() + "℃")
                // The label is made visible again here because a recycled holder may have had it
                // hidden by an earlier row.
                holder.setGone(R.id.tv_degree_of_heat, false)
                holder.getView<TextView>(R.id.tv_degree_of_heat).setTemperatureStyle(cloudArchiveShareVo.archiveHeat)
            } else {
                holder.setGone(R.id.tv_degree_of_heat, true)
            }
            holder.setText(R.id.tv_file_time, cloudArchiveShareVo.shareDate)
        } else {
            holder.setImageDrawable(R.id.iv_archive_screenshot, null)
            holder.setText(R.id.tv_cloud_archive_name, "")
            holder.setGone(R.id.tv_degree_of_heat, true)
            holder.setText(R.id.tv_file_time, "")
        }
    }
}

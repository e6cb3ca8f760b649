package com.torvenix.pellanix.sandbox.adapter

import android.view.View
import android.widget.ImageView
import app.common.ImageLoader2
import app.sandbox.info.ModAppData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils

/**
 * MOD 首页的应用格子：已安装的游戏、推荐加速的本机应用（itemType 3）以及末尾的“添加”入口（1 本机应用，2 MOD）
 * 删除模式下已安装的游戏显示勾选框，选中的放在 prepareDel 中
 */
class MODAppAdapter(data: MutableList<ModAppData>?) :
    BaseQuickAdapter<ModAppData, BaseViewHolder>(R.layout.item_mod_app, data) {

    /** 删除模式 */
    var isDel = false

    /** 删除模式下选中的游戏 */
    val prepareDel: MutableList<ModAppData> = ArrayList()

    /**
     * The property's own setter compiles to setDel, so this function gets another JVM name.
     */
    @JvmName("changeDel")
    fun setDel(del: Boolean) {
        isDel = del
        if (!del) prepareDel.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ModAppData) {
        holder.setText(R.id.tv_app_name, item.appName ?: "")
        val iconView = holder.getView<ImageView>(R.id.iv_app_icon)
        val icon = item.icon ?: MODInstalledAppUtils.SANDBOXAPPICON[item.packageName]
        if (icon != null) {
            iconView.setImageDrawable(icon)
        } else {
            ImageLoader2.loadImage(context, item.iconUrl, iconView)
        }

        val installed = item.itemType == 0
        // 删除勾选
        holder.setGone(R.id.iv_del_check, !(isDel && installed))
        holder.getView<ImageView>(R.id.iv_del_check).isSelected = prepareDel.contains(item) || item.prepareDel
        // 可加速标识
        holder.setGone(R.id.iv_speed_tag, !(installed && item.canSpeed))
        // 有更新（getChacheUpdate 的 status）
        holder.setGone(R.id.iv_update_red, !(installed && item.status != 0))
        // 推荐加速的本机应用：开启加速；最后一个显示“更多”数量
        val localSpeed = item.itemType == 3
        holder.setGone(R.id.tv_open_state, !localSpeed)
        if (localSpeed) {
            holder.setText(
                R.id.tv_open_state,
                if (item.count > 0 && !item.showMore) "更多(${item.count})" else "开启加速"
            )
        }
        holder.getView<View>(R.id.iv_app_icon).alpha = if (isDel && !installed) 0.4f else 1f
    }
}

package com.torvenix.pellanix.sandbox.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.ArchiveBean

/**
 * 存档标签多选（玩家存档筛选）：点击切换选中，选中项的 id 与标题以逗号连接取出
 */
open class ArchiveItemAdapter(data: MutableList<ArchiveBean>?) :
    BaseQuickAdapter<ArchiveBean, BaseViewHolder>(R.layout.item_archive_select_tag, data) {

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item.isSelect = !item.isSelect
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ArchiveBean) {
        val tv = holder.getView<TextView>(R.id.tv_tag_name)
        tv.text = item.title ?: ""
        tv.isSelected = item.isSelect
        tv.setTextColor(if (item.isSelect) Color.parseColor("#0089FF") else Color.parseColor("#505050"))
    }

    /** 清除全部选中 */
    fun reset() {
        data.forEach { it.isSelect = false }
        notifyDataSetChanged()
    }

    /** 选中标签的 id，逗号分隔；没有选中时为空串 */
    fun getSelectList(): String = data.filter { it.isSelect }.joinToString(",") { it.id.toString() }

    /** 选中标签的标题，逗号分隔 */
    fun getSelectListTitle(): String = data.filter { it.isSelect }.joinToString(",") { it.title ?: "" }
}

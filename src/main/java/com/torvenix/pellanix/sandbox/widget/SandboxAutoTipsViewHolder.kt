package com.torvenix.pellanix.sandbox.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.sandbox.R

/**
 * 模糊搜索提示的一行：游戏名与整行点击区域
 */
class SandboxAutoTipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameTv: TextView = itemView.findViewById(R.id.tv_auto_tips_name)

    val clickContainer: View = itemView.findViewById<View>(R.id.ll_auto_tips_container) ?: itemView
}

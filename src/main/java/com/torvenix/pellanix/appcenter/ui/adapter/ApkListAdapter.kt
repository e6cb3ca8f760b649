package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean

import app.common.ImageLoader2

import java.math.BigDecimal

import com.chad.library.adapter.base.module.LoadMoreModule

class ApkListAdapter constructor(data: MutableList<ApkListBean>?) :
    BaseQuickAdapter<ApkListBean, BaseViewHolder>(R.layout.item_app_list, data) , LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: ApkListBean) {
        ImageLoader2.loadDrawableImage(context, item.icon, helper.getView<ImageView>(R.id.app_icon))
        helper.setText(R.id.app_name, item.name)
        // The size is shown in megabytes with one decimal place, always rounded down. For example,
        // 1,572,864 bytes shows as 1.5M. The size is read as a Long, so values of 2 GiB or
        // more keep their value.
        helper.setText(R.id.app_size,"${toMegabytes(item.appSize)}" + "M")
        helper.setText(R.id.app_version, "版本" + item.appVersion)
    }
    fun toMegabytes(length: Long): BigDecimal {
        val size = length.toDouble() / (1024 * 1024).toDouble()
        // The BigDecimal is built from a double, so setScale works on the binary value; ROUND_DOWN
        // means a value just under a boundary never rounds up.
        val bb = BigDecimal(size)
        return bb.setScale(1, BigDecimal.ROUND_DOWN)
    }
}

/*
 * Binds the shared archive files under review: screenshot, title, uploader avatar and nickname,
 * days since sharing, description, and an audit toggle. The toggle's text, colour and the related
 * actions shown depend on auditStatus. The divider line is hidden on the last row only.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean
import app.common.ImageLoader
import app.common.ImageLoader2
import app.adapter.AdapterExtension

/**
 * 云归档 条目文件列表
 */
class ArchiveAuditFileAdapter(data: MutableList<ArchiveAuditFileBean.CloudArchiveShareVosBean>) :
    BaseQuickAdapter<ArchiveAuditFileBean.CloudArchiveShareVosBean, BaseViewHolder>(
        R.layout.item_archive_audit_file,
        data
    ),
    AdapterExtension {

    companion object {
        const val TAG_WAIT_REVIEW = 0           // 待审核
        const val TAG_UNDER_REVIEW = 1          // 审核中
    }

    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, bean: ArchiveAuditFileBean.CloudArchiveShareVosBean) {

        // 加载截图
        ImageLoader2.loadImageRounded(
            context,
            bean.archiveShareScreenshotsUrl,
            helper.getView<ImageView>(R.id.iv_archive_screenshot),
            6
        )
        // 归档文件名称
        helper.setText(R.id.tv_file_name, bean.title)
        // 头像
        ImageLoader.loadAvatar(context, bean.avatar, helper.getView<ImageView>(R.id.iv_account_head))
        // 昵称
        helper.setText(R.id.tv_account_name, bean.nickname)
        // 发布时间
        if (bean.shareDays == 0) {
            // A shareDays of 0 reads as published today. Otherwise the number is formatted in, so
            // 3 becomes three days ago.
            helper.setText(R.id.tv_release_time, "今日发布")
        } else {
            helper.setText(R.id.tv_release_time, "%d天前发布".format(bean.shareDays))
        }
        // 描述
        helper.setText(R.id.tv_file_content, bean.description)
        // 审核状态 待审核 或者 审核中
        if (bean.auditStatus == 1) {
            // Status 1 offers closing the audit in red and shows the check, split and download
            // views. Any other status offers opening it in blue and hides them.
            helper.setText(R.id.tv_start_check, "关闭审核")
            helper.setTextColor(R.id.tv_start_check, Color.parseColor("#FF3B30"))
            helper.setVisible(R.id.tv_check, true)
            helper.setVisible(R.id.view_split, true)
            helper.setVisible(R.id.tv_file_down, true)
        } else {
            helper.setText(R.id.tv_start_check, "开启审核")
            helper.setTextColor(R.id.tv_start_check, Color.parseColor("#0089FF"))
            helper.setVisible(R.id.tv_check, false)
            helper.setVisible(R.id.view_split, false)
            helper.setVisible(R.id.tv_file_down, false)
        }

        // getItemPosition looks up the bean, so in a list of 5 the line is gone only at index 4.
        // The line is set visible on every other row, since a recycled view may still have it
        // gone.
        helper.setGone(R.id.view_line, getItemPosition(bean) == data.size - 1)


    }
}

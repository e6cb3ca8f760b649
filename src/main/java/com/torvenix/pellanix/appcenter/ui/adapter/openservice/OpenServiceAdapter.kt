/*
 * Binds each AppInfoEntity in the open-service list to one row: app name, suffix label, icon and
 * corner marks, a tag or download-count line, package size, server area and open time, and the
 * reminder button, then sends row taps to the app's detail page. The first bind of a non-history
 * item asks the calendar whether a matching event already exists and writes the answer back into
 * the entity, so later binds of that item reuse the stored status. The constructor's tdTitle is
 * put in front of the statistics event name sent on each tap.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.openservice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.CalendarHelper
import app.common.PageJumpUtil
import app.common.Statistics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import app.adapter.AdapterExtension
import app.listener.NoDoubleClickListener
import java.text.DecimalFormat

/**
 * tdTitle is a var, so the statistics prefix can be changed after construction and applies to the
 * taps that follow.
 */
class OpenServiceAdapter(data: MutableList<AppInfoEntity>?, var tdTitle:String) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_open_service, data), AdapterExtension {

    /**
     * The TYPE_ values are compared with openServiceStatus in convert; each LABEL_ string is
     * paired with the type declared just before it.
     */
    companion object {
        const val OPEN_SERVICE_TYPE_KEY = "open_service_type"
        const val TYPE_HISTORY = 1
        const val LABEL_HISTORY = "历史开服"
        const val TYPE_UPCOMING = 2
        const val LABEL_UPCOMING = "即将开服"
        const val TYPE_TODAY = 3
        const val LABEL_TODAY = "今日开服"
    }

    override fun convert(holder: BaseViewHolder, item:AppInfoEntity) {
        item ?: return
        val ivAppIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        ivAppIcon?.setTagImage(item.appCornerMarks)
        // With no app data, the name and icon are cleared and the label hidden, because recycled
        // holders would otherwise keep the previous row's values.
        val hasName = item.app != null
        if (hasName) {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            ivAppIcon?.setIconImage(item.app?.icon)
            // 开服日历提醒
            val masterName = item.app?.name
            val title = CalendarHelper.buildReminderTitle(item)
            // The reminder flag is set before the calendar check, so the check runs at most once
            // per entity, even when it finds nothing.
            if (item.openServiceStatus != OpenServiceAdapter.TYPE_HISTORY && !item.hasGetReminder()) {
                item.setHasGetReminder(true)
                if (CalendarHelper.checkEvent(context, masterName, title)) {
                    // 3 is TYPE_TODAY's value, so an existing calendar event switches the button
                    // below to the TYPE_TODAY text and grey background.
                    item.openServiceStatus = 3
                }
            }
        } else {
            holder.setGone(R.id.tv_item_app_label, true)
            holder.setText(R.id.tv_item_app_name, "")
            ivAppIcon?.setIconImage("")
        }
        // When keywords exist, the tag line shows the joined tag text, or is hidden when there are
        // no tags.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            if (ObjectUtils.isNotEmpty(item.tags)) {
                val sbTags = StringBuilder()
                // Tag names are joined with " · " between them, so tags A and B give "A · B".
                item.tags?.indices?.let { range ->
                    for (i in range) {
                        if (i == 0) {
                            sbTags.append(item.tags?.get(i)?.name)
                        } else {
                            sbTags.append(" · ").append(item.tags?.get(i)?.name)
                        }
                    }
                }
                holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                holder.setText(R.id.tv_item_app_tags_or_downloads, sbTags.toString())
            } else {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }
        } else if (item.appCount != null && (item.appCount == null || item.appCount?.downloadNum != 0)) {
            holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
            val downloadNum = item.appCount?.downloadNum ?: 0
            // Counts from 10000 up are divided by 10000 and shown with one decimal: 12345 gives
            // 1.2345, formatted as "1.2" followed by the unit suffix; 9999 is shown in full.
            if (downloadNum >= 10000) {
                val df = DecimalFormat("0.0")
                val sb = StringBuilder()
                sb.append(df.format(downloadNum.toDouble() * 1.0 / 10000.0)).append("万下载")
                holder.setText(R.id.tv_item_app_tags_or_downloads, sb.toString())
            } else {
                holder.setText(R.id.tv_item_app_tags_or_downloads, "$downloadNum" + "次下载")
            }
        } else {
            holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
        }

        if (item.androidPackage != null) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr)
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        if (item.kaifu != null) {
            holder.setGone(R.id.tv_service_num, false)
            holder.setGone(R.id.tv_service_date, false)
            holder.setText(R.id.tv_service_num, item.kaifu?.area)
            holder.setText(R.id.tv_service_date, item.kaifu?.openTime)
        } else {
            holder.setGone(R.id.tv_service_num, true)
            holder.setGone(R.id.tv_service_date, true)
        }
        when {
            item.openServiceStatus == TYPE_HISTORY -> {
                holder.setText(R.id.tv_reminder, "已开服")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_c4c4c4_r14)
            }
            item.openServiceStatus == TYPE_TODAY -> {
                holder.setText(R.id.tv_reminder, "取消提醒")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_c4c4c4_r14)
            }
            else -> {
                holder.setText(R.id.tv_reminder, "添加提醒")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_theme_r14)
            }
        }
        // A new listener is set on each bind so the tap always opens the item currently bound to
        // this recycled view.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * The event is tracked only when the app has a name; an empty jumpUrl opens
     * BmAppDetailActivity directly, otherwise PageJumpUtil opens the URL with the same appId in a
     * Bundle.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        item.app?.name?.let {
            Statistics.trackEventName(context,tdTitle + "进应用详情",it)
        }
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }
}

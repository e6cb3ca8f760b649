/*
 * Renders new-user task rows with an icon, name, description, reward, a status button and an
 * optional watch-video tag. A spring-activity mode set through updateActivityInfo overrides part
 * of that layout: it hides the video tag, may show a circular label image, gives claimable tasks a
 * gradient button and rewrites the reward text with a title and multiplier. The four activity
 * fields are shared by every row and read on each convert, so updateActivityInfo redraws the whole
 * list after storing them.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.TaskNewUserListInfo
import com.noober.background.drawable.DrawableCreator
import app.common.ImageLoader2
import app.adapter.AdapterExtension
import app.util.DpConverter

class NoviceTaskAdapter : BaseQuickAdapter<TaskNewUserListInfo, BaseViewHolder>(R.layout.task_center_novice_item),
    AdapterExtension {
    /**
     * Activity-mode state, written only by updateActivityInfo; while springActivityStatus is false
     * the other three are never read.
     */
    private var springActivityStatus = false
    private var activityLabel: String? = null
    private var activityTitle: String? = null
    private var activityMagnification: String? = null
    override fun convert(holder: BaseViewHolder, item: TaskNewUserListInfo) {
        ImageLoader2.loadImageSimple(context,item.newIcon,holder.getViewOrNull<ImageView>(R.id.task_center_novice_icon))
        holder.setText(R.id.task_center_details,item.name)
        holder.setText(R.id.task_center_content,item.description)
        // A missing reward or amount shows "+0"; in activity mode this text may be replaced again
        // further down.
        holder.setText(R.id.task_center_reward,"+"+(item.taskReward?.amount?: 0))
        holder.getViewOrNull<View>(R.id.tv_watch_video)?.apply {
            background = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context,R.color.color_FF4D4D),R.dimen.dp4)
        }
        holder.getViewOrNull<TextView>(R.id.task_center_novice_status)?.apply {
            // Only statuses 0 and 2 restyle the button; any other status clears the text and
            // background the recycled view last had.
            when (item.taskStatus) {
                0 -> {
                    text = context.resources.getString(R.string.receive_gift)
                    setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF))
                    background = ImageLoader2.createRoundedDrawable(context,ContextCompat.getColor(context,R.color.main_color))
                }
                2 -> {
                    text = context.resources.getString(R.string.to_finish)
                    setTextColor(ContextCompat.getColor(context,R.color.main_color))
                    background = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context,R.color.color_E5F3FE),15)
                }
                else -> {
                    text = ""
                    background = null
                }
            }
        }
        //处理看视频逻辑
        val taskRefIncentiveVideo = item.taskRefIncentiveVideo
        // A present video config shows the watch-video tag, worded by videoRewardRule, e.g. "add"
        // with ruleCardinalNumber 5.8 truncates through toInt to "看视频额外+5豆". Both branches hide
        // the anniversary image so a recycled row starts without it.
        if (!ObjectUtils.isEmpty(taskRefIncentiveVideo)) {
            holder.setGone(R.id.tv_watch_video,false)
            holder.setGone(R.id.iv_anniversary_activity,true)
            if (TextUtils.equals("add", taskRefIncentiveVideo?.videoRewardRule)) {
                //额外奖励
                holder.setText(R.id.tv_watch_video,"看视频额外+" + (taskRefIncentiveVideo?.ruleCardinalNumber?.toInt() ?: 0)+"豆")
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo?.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video,"看视频翻倍")
            }
        } else {
            holder.setGone(R.id.tv_watch_video,true)
            holder.setGone(R.id.iv_anniversary_activity,true)
        }
        // Runs after the video block so it takes precedence: the video tag is hidden even when a
        // config exists, and the label image appears only for a non-empty activityLabel.
        if (springActivityStatus) {
            holder.setGone(R.id.tv_watch_video,true)
            if (!TextUtils.isEmpty(activityLabel)) {
                holder.setGone(R.id.iv_anniversary_activity,false)
                ImageLoader2.loadCircleImage(context,activityLabel,holder.getView(R.id.iv_anniversary_activity))
            }
            // Only claimable tasks (status 0) swap the rounded main_color background set above for
            // a horizontal red gradient with 15dp corners converted to pixels.
            if (item.taskStatus == 0) {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DpConverter.toPx(context,15.0).toFloat())
                    .setGradientColor(
                        ContextCompat.getColor(context,R.color.color_FF4400),
                        ContextCompat.getColor(context,R.color.color_D80000)
                    )
                    .setGradientAngle(0)
                    .build()
                //设置渐变背景色
                holder.getViewOrNull<TextView>(R.id.task_center_novice_status)?.background = drawable
            }
            // With a reward, the line becomes title, amount and multiplier, e.g. title "T", amount
            // 10, magnification "2" gives "T：+10*2"; without one the earlier "+0" stays.
            item.taskReward?.let {
                holder.setText(R.id.task_center_reward,"$activityTitle：+${it.amount}*${activityMagnification}")
            }
        }
        // The divider is hidden on the last row only; getItemPosition looks the item up in data,
        // so the check follows the item's current index.
        holder.setGone(R.id.view_line,getItemPosition(item) == data.size -1)
    }

    /**
     * Stores the activity state convert reads and calls notifyDataSetChanged, since every visible
     * row must rebind to pick it up.
     */
    fun updateActivityInfo(
        mSpringActivityStatus: Boolean,
        taskActivityLable: String?,
        activityTitle: String?,
        activityMagnification: String?
    ) {
        this.springActivityStatus = mSpringActivityStatus
        this.activityLabel = taskActivityLable
        this.activityTitle = activityTitle
        this.activityMagnification = activityMagnification
        notifyDataSetChanged()
    }
}

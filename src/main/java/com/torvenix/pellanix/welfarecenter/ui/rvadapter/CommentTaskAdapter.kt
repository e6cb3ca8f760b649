/*
 * Binds daily task rows for a RecyclerView: icon, name, description, reward, status label, an
 * optional watch-video button and a badge for a special activity. Activity state comes from
 * updateActivityInfo, which stores it in fields and rebinds every row, since convert reads those
 * fields on each bind. convert first draws the normal row, then, while the activity is on,
 * overwrites the video button, the status background and the reward text. The activity block must
 * therefore stay after the normal one.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.noober.background.drawable.DrawableCreator
import app.adapter.AdapterExtension
import app.util.DpConverter

class CommentTaskAdapter() : BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder>(R.layout.item_task_center_comment), AdapterExtension {

    /**
     * When true, convert applies the activity overrides to every row; set only through
     * updateActivityInfo.
     */
    private var springActivityStatus = false
    private var activityLabel: String? = null
    private var activityTitle: String? = null
    /**
     * Shown after the asterisk in the activity reward text.
     */
    private var activityMagnification: String? = null


    override fun convert(holder: BaseViewHolder, item: TaskDailyListInfo) {
        ImageLoader2.loadImageSimple(context,item.newIcon,holder.getViewOrNull(R.id.task_center_comment_icon))
        holder.setText(R.id.task_center_details,item.name)
        holder.setText(R.id.task_center_content,item.description)

        //奖励
        item.taskReward?.run {
            // Example: amount 10 shows "+10"; with no taskReward the reward text is left as set on
            // an earlier bind.
            val money = amount
            holder.setText(R.id.task_center_reward, "+$money")
        }

        //设置看视频按钮背景
        val textView = holder.getViewOrNull<View>(R.id.tv_watch_video)
        textView?.background =  ImageLoader2.createBorderedDrawable(context,ContextCompat.getColor(context,R.color.color_ff5343),
            R.dimen.dp4
        )

        //任务状态
        val commentStatus = holder.getViewOrNull<TextView>(R.id.task_center_comment_status)
        // Only status 0 and status 2 show the label. Any other status hides it, so a recycled row
        // never keeps the label of the task it last showed.
        commentStatus?.run {
            //任务状态：0 待领取  2待完成
            visibility = View.VISIBLE
            if (item.taskStatus == 0){
                text = this@CommentTaskAdapter.context.resources.getString(R.string.receive_gift)
                setTextColor(ContextCompat.getColor(this@CommentTaskAdapter.context,R.color.color_FFFFFF))
                background = ImageLoader2.createBorderedDrawable(this@CommentTaskAdapter.context,ContextCompat.getColor(this@CommentTaskAdapter.context,R.color.main_color),15)
            }else if (item.taskStatus == 2){
                text = this@CommentTaskAdapter.context.resources.getString(R.string.to_finish)
                setTextColor(ContextCompat.getColor(this@CommentTaskAdapter.context,R.color.main_color))
                background = ImageLoader2.createBorderedDrawable(this@CommentTaskAdapter.context,ContextCompat.getColor(this@CommentTaskAdapter.context,R.color.color_E5F3FE),15)
            }else{
                visibility = View.GONE
            }
        }

        //看视频奖励
        // The anniversary badge starts out hidden on every row. It is only
        // shown again below when the activity is on.
        holder.setGone(R.id.iv_anniversary_activity, true)
        // The video button shows only when ObjectUtils.isEmpty reports the video config as
        // non-empty; its text then depends on videoRewardRule.
        if (!ObjectUtils.isEmpty(item.taskRefIncentiveVideo)){
            holder.setGone(R.id.tv_watch_video,false)
            if (TextUtils.equals("add",item.taskRefIncentiveVideo?.videoRewardRule)){
                // A null rule number shows 0.
                val money = item.taskRefIncentiveVideo?.ruleCardinalNumber?.toInt() ?: 0
                holder.setText(R.id.tv_watch_video, "看视频额外+${money}豆")
            }else if (TextUtils.equals("multiply",item.taskRefIncentiveVideo?.videoRewardRule)){
                holder.setText(R.id.tv_watch_video, "看视频翻倍")
            }
        }else{
            holder.setGone(R.id.tv_watch_video,true)
        }

        //周年庆福利
        if (springActivityStatus) {
            // While the activity is on, the video button is hidden even for tasks that have a
            // video reward.
            holder.setGone(R.id.tv_watch_video,true)
            if (!TextUtils.isEmpty(activityLabel)){
                holder.setGone(R.id.iv_anniversary_activity, false)
                ImageLoader2.loadCircleImage(context,activityLabel,holder.getView(R.id.iv_anniversary_activity) as ImageView)
            }
            //0：待领取
            if (item.taskStatus == 0) {
                // Only status 0 gets this gradient; the text and color set earlier stay as they
                // are.
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DpConverter.dip2px(context,15.0).toFloat())
                    .setGradientColor(
                        ContextCompat.getColor(context,R.color.color_FF4400),
                        ContextCompat.getColor(context,R.color.color_D80000),
                    )
                    .setGradientAngle(0).build()
                commentStatus?.run { background = drawable }
            }

            // Replaces the plain reward; for example, title "A", amount 10 and magnification "2"
            // give "A：+10*2".
            item.taskReward?.run {
                val money = amount
                holder.setText(R.id.task_center_reward,
                    "$activityTitle：+$money*$activityMagnification")
            }
        }

        // Hides the divider under the last row; getItemPosition looks the item up in data.
        holder.setGone(R.id.view_line,getItemPosition(item) == data.size - 1)

    }

    /**
     * Call whenever the activity state changes; notifyDataSetChanged rebinds all rows so convert
     * sees the new values.
     */
    fun updateActivityInfo(springActivityStatus: Boolean,activityLabel: String?,activityTitle: String?,activityMagnification: String?){
        this.springActivityStatus = springActivityStatus
        this.activityLabel = activityLabel
        this.activityTitle = activityTitle
        this.activityMagnification = activityMagnification

        notifyDataSetChanged()
    }
}

/*
 * Binds date-based daily task rows: a progress count, a status label with matching colors and
 * background, an optional watch-video button and an activity badge. Recharge tasks, matched by
 * their code, show money progress in the status label instead of a count. Other tasks compare
 * completeTimes with times, and check unclaimedTimes, to choose between the claim, completed and
 * to-finish states. Activity state set by updateActivityInfo is applied last and only to rows
 * whose doubleState is 1. It overrides the video button, the status background and the reward
 * text.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.common.MoneyFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.noober.background.drawable.DrawableCreator
import app.adapter.AdapterExtension
import app.util3.TextFormatter
import app.util.DpConverter

class DateTaskAdapter() : BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder>(R.layout.recycle_item_task_center_date), AdapterExtension {

    /**
     * Read on every bind; only updateActivityInfo changes it, and that call rebinds all rows.
     */
    private var springActivityStatus = false
    private var activityLabel: String? = null
    private var activityTitle: String? = null
    private var activityMagnification: String? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TaskDailyListInfo) {
        ImageLoader2.loadImageSimple(
            context, item.newIcon, holder.getViewOrNull(R.id.task_center_date_icon)
        )
        holder.setText(R.id.task_center_details,item.name)
        holder.setText(R.id.task_center_content,item.description)
        //设置看视频按钮背景
        holder.getViewOrNull<View>(R.id.tv_watch_video)?.background =
            ImageLoader2.createBorderedDrawable(context,ContextCompat.getColor(context,R.color.color_ff5343),
                R.dimen.dp4
            )

        val num = holder.getView<TextView>(R.id.task_center_num)
        val status = holder.getView<TextView>(R.id.task_center_status)

        //奖励
        item.taskReward?.run {
            val money = amount
            holder.setText(R.id.task_center_reward, "+$money")
        }

        // Every branch below sets the status text, color and background, and every path sets the
        // count's visibility, so a recycled row keeps nothing from its previous task.
        status.visibility = View.VISIBLE
        holder.setGone(R.id.iv_anniversary_activity,true)
        // Recharge tasks hide the count and show amounts in the status label instead.
        if (TextUtils.equals("task_daily_recharge_enough_amount",item.code)){
            //充值任务 隐藏x/y次
            num.visibility = View.GONE
            // Below target: the label shows "paid/total", both formatted by MoneyFormat, with the
            // paid part colored.
            if (item.userRechargeAmount < item.rechargeAmount){
                val userRecharge = MoneyFormat.formatAmount(item.userRechargeAmount)
                val rechargeTotal = MoneyFormat.formatAmount(item.rechargeAmount)
                status.text = TextFormatter.fromHtml(
                    String.format("<font color=\"#0089FF\">%1\$s</font>/%2\$s", userRecharge, rechargeTotal)
                )
                status.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                status.background =  ImageLoader2.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_E5F3FE), 15
                )
            }else{

                // Target reached: claimable while unclaimedTimes is above 0, otherwise completed.
                if (item.unclaimedTimes > 0) {
                    status.text = context.resources.getString(R.string.receive_gift)
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    status.background =  ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color)
                    )
                } else {

                    status.text = context.resources.getString(R.string.completed)
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    status.background =  ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_F3F4F5)
                    )
                }
            }
        }else {
            //任务次数大于1次 则显示x/y次
            if (item.times > 1) {
                    // Example: completeTimes 1 and times 3 show "(1/3)" with the 1 colored; a task
                    // with times 1 or less hides the count.
                    num.visibility = View.VISIBLE
                    num.text = TextFormatter.fromHtml(
                        String.format(
                            "(<font color=\"#0089FF\">%1\$s</font>/%2\$s)",
                            item.completeTimes.toString(),
                            item.times.toString()
                        )
                    )
            } else {
                num.visibility = View.GONE
            }

            //任务状态
            if (item.completeTimes >= item.times) {
                // All required runs are done: claim with a filled rounded background while rewards
                // wait, otherwise completed in grey.
                if (item.unclaimedTimes > 0) {
                    status.text = context.resources.getString(R.string.receive_gift)
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    status.background =  ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color)
                    )
                } else {

                    status.text = context.resources.getString(R.string.completed)
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    status.background =  ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_F3F4F5)
                    )
                }
            } else {
                // Still in progress: rewards already earned can be claimed, shown with a bordered
                // background instead of the filled one.
                if (item.unclaimedTimes > 0) {
                    status.text = context.resources.getString(R.string.receive_gift)
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    status.background =  ImageLoader2.createBorderedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color), 15
                    )
                } else {
                    status.text = context.resources.getString(R.string.to_finish)
                    status.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    status.background =  ImageLoader2.createBorderedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_E5F3FE), 15
                )
                }
            }
        }

        //视频奖励
        val taskRefIncentiveVideo = item.taskRefIncentiveVideo
        // Unlike CommentTaskAdapter, the button also needs videoReward to be 1.
        if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.videoReward == 1){
            holder.setGone(R.id.tv_watch_video,false)
            if (TextUtils.equals("add", taskRefIncentiveVideo.videoRewardRule)) {
                val money = taskRefIncentiveVideo.ruleCardinalNumber.toInt()
                // Example: a rule number of 5 shows "看视频额外+5豆".
                holder.setText(R.id.tv_watch_video, "看视频额外+${money}豆")
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍")
            }
        }else{
            holder.setGone(R.id.tv_watch_video,true)
        }

        //周年庆福利
        if (springActivityStatus && item.doubleState == 1){
            // Only rows with doubleState 1 are changed; other rows keep the normal layout even
            // while the activity is on.
            holder.setGone(R.id.tv_watch_video,true)
            if (!TextUtils.isEmpty(activityLabel)){
                holder.setGone(R.id.iv_anniversary_activity, false)
                ImageLoader2.loadCircleImage(context,activityLabel,holder.getView(R.id.iv_anniversary_activity) as ImageView)
            }
            // Same test as the claim states above, so only claimable rows get the gradient; text
            // and color stay.
            if (item.unclaimedTimes > 0) {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DpConverter.dip2px(context,15.0).toFloat())
                    .setGradientColor(
                        ContextCompat.getColor(context,R.color.color_FF4400),
                        ContextCompat.getColor(context,R.color.color_D80000),
                    )
                    .setGradientAngle(0).build()
                status.run { background = drawable }
            }

            // Replaces the plain reward; for example, title "A", amount 10 and magnification "2"
            // give "A：+10*2".
            item.taskReward?.run {
                val money = amount
                holder.setText(R.id.task_center_reward,
                    "$activityTitle：+$money*$activityMagnification")
            }
        }

        //设置分割线
        holder.setGone(R.id.view_line,getItemPosition(item) == data.size - 1)
    }

    /**
     * Stores the activity state and calls notifyDataSetChanged so every row is rebound with it.
     */
    fun updateActivityInfo(springActivityStatus: Boolean,activityLabel: String?,activityTitle: String?,activityMagnification: String?){
        this.springActivityStatus = springActivityStatus
        this.activityLabel = activityLabel
        this.activityTitle = activityTitle
        this.activityMagnification = activityMagnification

        notifyDataSetChanged()
    }
}

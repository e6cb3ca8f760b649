/*
 * Binds achievement tasks into list rows: each row shows a title with progress counts, a status
 * button chosen by taskStatus, an optional claimable-points line, an optional multiplier line and
 * a new-task badge. The four activity fields are shared by every row. updateActivityStyle sets
 * them and rebinds the whole list, and both convert overloads read them through
 * setAchievementStatusBackground and updateAnniversaryActivity. The full convert binds a row from
 * scratch. The payload overload redraws the row from an updated entity passed as the first payload
 * and writes that entity back into data. Views that a condition may reveal are hidden first, so
 * recycled rows do not keep an earlier item's state.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.common.SharedPrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity

// 定义月度成就适配器类，继承自BaseQuickAdapter
class MonthlyAchievementAdapter : BaseQuickAdapter<MonthlyAchievementEntity, BaseViewHolder>(R.layout.item_monthly_achievement, null) {

    /**
     * Shared activity switch. While true, rows with doubleState 1 get the buttonColor claim
     * button, the multiplied claim text and the tag icon. It is set through updateActivityStyle,
     * which also rebinds the list.
     */
    var lockSpringActivity = false
    /**
     * Appended as-is after "*" in the claim text, so "2" turns the text into "当前享活动领取:30成就*2" for
     * 30 points.
     */
    var multiple:String? = null
    /**
     * Passed to Color.parseColor, so it must be a string that method accepts, such as "#FF3B30".
     * When it is empty, the claim button falls back to main_color.
     */
    var buttonColor:String? = null
    /**
     * Image loaded into iv_anniversary_activity. When it is empty the load is skipped, but doubled
     * rows still show the icon view.
     */
    var taskTagImage:String? = null

    // 在convert函数中绑定数据到ViewHolder
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MonthlyAchievementEntity) {
        holder.apply {

            // The title is the name followed by progress. For example, name "Login", completeTimes
            // 3, taskTimes 7 and unit "天" give "Login(3/7天)".
            setText(R.id.tv_monthly_title, item.name + "(" + item.completeTimes + "/" + item.taskTimes + item.unit + ")")
            // The help icon is hidden when the task has no introduction text.
            setGone(R.id.iv_doubt,TextUtils.isEmpty(item.introduction))
            setText(R.id.tv_monthly_content, item.taskStr)

            val taskStatus = item.taskStatus
            val achievementStatus = getView<TextView>(R.id.tv_monthly_achievement_status)
            // 0 means finished (grey on light grey), 1 in progress (main color on light blue) and
            // 2 ready to claim (white on a filled button). Any other value changes nothing, so the
            // button keeps whatever an earlier bind of this recycled view set.
            when (taskStatus) {
                0 -> {
                    achievementStatus.text = context.getString(R.string.completed)
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    achievementStatus.background = ImageLoader2.createBorderedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_F3F3F3),
                        14
                    )
                }
                1 -> {
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    achievementStatus.background = ImageLoader2.createBorderedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_E5F3FF),
                        14
                    )
                    // 每日累充满额reward任务，展示进度：恒将累充的金额/充值的金额
                    val string = if(item.code == "daily_recharge_enough_amount"){
                        "${MoneyFormat.format(item.rechargeAmountTotal)}/${MoneyFormat.format(item.rechargeAmount)}"
                    }else{
                        // Every in-progress task other than the recharge one shows the generic
                        // in-progress label.
                        context.getString(R.string.on_going)
                    }
                    achievementStatus.text = string
                }
                2 -> {
                    achievementStatus.text = context.getString(R.string.receive_gift)
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                    achievementStatus.background = ImageLoader2.createBorderedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color),
                        14
                    )
                    // Replaces the background set just above: doubled rows get the activity
                    // buttonColor while the activity is on, and all other rows get main_color
                    // again.
                    setAchievementStatusBackground(achievementStatus, item.doubleState)
                }
            }

            val tvCumulativeClaim = R.id.tv_cumulative_claim
            // Hidden first, so a recycled row whose new item fails the check below does not keep
            // the previous item's text.
            setGone(tvCumulativeClaim, true)
            // 如果累积可领取的成就点大于0并且文本不为空, 展示累积可领取的成就点
            if (item.totalRecoverable > 0 && !TextUtils.isEmpty(item.totalRecoverableStr)) {
                setGone(tvCumulativeClaim, false)
                setText(tvCumulativeClaim, item.totalRecoverableStr)
                // While the activity is on, a doubled row swaps the plain text for a formatted one
                // shown in red. With totalRecoverable 30 and multiple "2" the text is
                // "当前享活动领取:30成就*2". Otherwise the plain text is shown in orange.
                if (lockSpringActivity && item.doubleState == 1){
                    val format = "当前享活动领取:%d成就"
                    setText(tvCumulativeClaim, String.format("$format*$multiple", item.totalRecoverable))
                    setTextColor(tvCumulativeClaim, ContextCompat.getColor(context, R.color.color_ff3b30))
                } else{
                    setTextColor(tvCumulativeClaim, ContextCompat.getColor(context, R.color.color_FF9800))
                }
            }

            val tvDailyCriticalStrikeActivity = R.id.tv_daily_critical_strike_activity
            // Same reset-then-show pattern for the multiplier text. updateAnniversaryActivity may
            // hide it again afterwards.
            setGone(tvDailyCriticalStrikeActivity, true)
            if (!TextUtils.isEmpty(item.multipleStr)) {
                setGone(tvDailyCriticalStrikeActivity, false)
                setText(tvDailyCriticalStrikeActivity, item.multipleStr)
            }
            /**
             * 是否显示新成就
             * 1.code为daily_game_one_hour 并且通过sp获取该Code并没有
             */
            val iv_new_achievement = TextUtils.isEmpty(item.code) || !TextUtils.equals("daily_game_one_hour",item.code) || SharedPrefsHelper.getCommonBoolean("daily_game_one_hour")
            // The badge stays gone unless code is exactly daily_game_one_hour and the
            // shared-preference flag under that same key is false.
            setGone(R.id.iv_new_achievement,iv_new_achievement)
            // Runs last because, for doubled rows during the activity, it hides the multiplier
            // line shown above and shows the tag icon in its place.
            updateAnniversaryActivity(this,item.doubleState)
        }

    }
    /**
     * payloads[0] is read without a check, so at least one payload is required. When that payload
     * is a MonthlyAchievementEntity the row is redrawn from it; otherwise only the badge and the
     * activity icon are refreshed, from item.
     */
    override fun convert(holder: BaseViewHolder, item: MonthlyAchievementEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val any = payloads[0]
        if (any is MonthlyAchievementEntity){
            // Stores the new entity at the old item's position, so later full binds and position
            // lookups see it instead of the stale item.
            data[getItemPosition(item)] = any
            holder.apply {
                // From here the steps mirror the full convert but read the payload entity. A
                // change to either copy needs the same change in the other.
                setText(R.id.tv_monthly_title, any.name + "(" + any.completeTimes + "/" + any.taskTimes + any.unit + ")")
                setGone(R.id.iv_doubt,TextUtils.isEmpty(any.introduction))
                setText(R.id.tv_monthly_content, any.taskStr)

                val taskStatus = any.taskStatus
                val achievementStatus = getView<TextView>(R.id.tv_monthly_achievement_status)
                when (taskStatus) {
                    0 -> {
                        achievementStatus.text = context.getString(R.string.completed)
                        achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                        achievementStatus.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_F3F3F3),
                            14
                        )
                    }
                    1 -> {
                        achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        achievementStatus.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_E5F3FF),
                            14
                        )
                        // 每日累充满额reward任务，展示进度：恒将累充的金额/充值的金额
                        val string = if(any.code == "daily_recharge_enough_amount"){
                            "${MoneyFormat.format(any.rechargeAmountTotal)}/${MoneyFormat.format(any.rechargeAmount)}"
                        }else{
                            context.getString(R.string.on_going)
                        }
                        achievementStatus.text = string
                    }
                    2 -> {
                        achievementStatus.text = context.getString(R.string.receive_gift)
                        achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                        achievementStatus.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.main_color),
                            14
                        )
                        setAchievementStatusBackground(achievementStatus, any.doubleState)
                    }
                }

                val tvCumulativeClaim = R.id.tv_cumulative_claim
                // Reset before the check so that a payload with nothing to claim hides the line
                // left by the earlier bind.
                setGone(tvCumulativeClaim, true)
                // 如果累积可领取的成就点大于0并且文本不为空, 展示累积可领取的成就点
                if (any.totalRecoverable > 0 && !TextUtils.isEmpty(any.totalRecoverableStr)) {
                    setGone(tvCumulativeClaim, false)
                    setText(tvCumulativeClaim, any.totalRecoverableStr)
                    if (lockSpringActivity && any.doubleState == 1){
                        val format = "当前享活动领取:%d成就"
                        // Same format as the full bind: totalRecoverable 12 with multiple "3"
                        // gives "当前享活动领取:12成就*3".
                        setText(tvCumulativeClaim, String.format("$format*$multiple", any.totalRecoverable))
                        setTextColor(tvCumulativeClaim, ContextCompat.getColor(context, R.color.color_ff3b30))
                    } else{
                        setTextColor(tvCumulativeClaim, ContextCompat.getColor(context, R.color.color_FF9800))
                    }
                }

                val tvDailyCriticalStrikeActivity = R.id.tv_daily_critical_strike_activity
                setGone(tvDailyCriticalStrikeActivity, true)
                if (!TextUtils.isEmpty(any.multipleStr)) {
                    setGone(tvDailyCriticalStrikeActivity, false)
                    setText(tvDailyCriticalStrikeActivity, any.multipleStr)
                }

            }
        }
        /**
         * 是否显示新成就
         * 1.code为daily_game_one_hour 并且通过sp获取该Code并没有
         */
        val iv_new_achievement = TextUtils.isEmpty(item.code) || !TextUtils.equals("daily_game_one_hour",item.code) || SharedPrefsHelper.getCommonBoolean("daily_game_one_hour")
        // The badge check reads the bound item's code, not the payload's.
        holder.setGone(R.id.iv_new_achievement,iv_new_achievement)
        // Uses the payload's doubleState when the payload is an entity, and the bound item's
        // otherwise.
        updateAnniversaryActivity(holder,(any as? MonthlyAchievementEntity ?: item).doubleState)
    }

    //设置领取按钮样式
    fun setAchievementStatusBackground(achievementStatus: TextView, doubleState: Int) {
        // buttonColor is used only while the activity is on, the row is doubled and the string is
        // non-empty. Every other case gets main_color with the same corner value 14.
        if (lockSpringActivity && !TextUtils.isEmpty(buttonColor) && doubleState == 1){
            achievementStatus.background =
                ImageLoader2.createBorderedDrawable(
                    context,
                    Color.parseColor(buttonColor),
                    14
                )
        }else{
            achievementStatus.background =
                ImageLoader2.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.main_color),
                    14
                )
        }
    }

    /**
     * 更新成就列表: 成就翻倍图标展示
     */
    fun updateAnniversaryActivity(holder: BaseViewHolder, doubleState:Int){
        // The tag icon takes the place of the multiplier line on doubled rows during the activity.
        if (lockSpringActivity && doubleState == 1){
            if (!TextUtils.isEmpty(taskTagImage)){
                ImageLoader2.loadCircleImage(context, taskTagImage,holder.getView(R.id.iv_anniversary_activity))
            }
            holder.setGone(R.id.iv_anniversary_activity,false)
            holder.setGone(R.id.tv_daily_critical_strike_activity,true)
        } else {
            // Outside the activity, the multiplier line keeps the visibility that convert gave it.
            holder.setGone(R.id.iv_anniversary_activity,true)
        }
    }

    /**
     * 更新成就翻倍活动选项
     */
    fun updateActivityStyle(
        isLockSpringActivity:Boolean,
        multiple:String?,
        buttonColor:String?,
        taskTagImage:String?
    ) {
        // The fields are read during binding, so they are assigned before notifyDataSetChanged
        // rebinds every row with the new style.
        this.lockSpringActivity = isLockSpringActivity
        this.multiple = multiple
        this.buttonColor = buttonColor
        this.taskTagImage = taskTagImage
        notifyDataSetChanged()
    }

}

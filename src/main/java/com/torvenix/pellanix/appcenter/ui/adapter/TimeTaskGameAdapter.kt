/*
 * Turns each task-linked game into a card in the time-task game strip and opens that game's detail
 * screen when the card is tapped. Each card gets its size from the screen width and the list size.
 * It then shows the icon, corner mark and name, and a status label whose look depends on the
 * classification passed to the constructor. The classification and the required recharge amount
 * are fixed for the adapter's lifetime, so every row is judged against the same threshold.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.task.TaskRefAppListInfo
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity

import app.common.EventTracker
import app.common.ImageLoader2

import app.adapter.AdapterExtension

/**
 * 时间任务界面
 * 游戏列表
 */
class TimeTaskGameAdapter(
    data: MutableList<TaskRefAppListInfo>,
    private val mClassification: String,
    private val mRechargeAmount: Int
) :

    BaseQuickAdapter<TaskRefAppListInfo,BaseViewHolder>(R.layout.item_task_center_game, data),AdapterExtension{

    /**
     * Runs for every bound row and sets size, content, status and click from scratch, since
     * holders are reused between items.
     */
    override fun convert(holder: BaseViewHolder, item: TaskRefAppListInfo) {
        // The full display width is read on every bind and only used when four or fewer games
        // share the width.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        val linearTaskCenterGame = holder.getViewOrNull<LinearLayout>(R.id.linear_task_center_game)
        //动态设置控件尺寸
        val gameSize = data.size
        // With more than four games the cards keep their layout width, and only the last card gets
        // dp20 of right padding. The other cards are reset to zero so a reused holder doesn't keep
        // that padding.
        if (gameSize > 4) {
            if (data.indexOf(item) == gameSize - 1){
                linearTaskCenterGame?.setPadding(0,0,context.resources.getDimensionPixelOffset(R.dimen.dp20),0)
            }else{
                linearTaskCenterGame?.setPadding(0,0,0,0)
            }
        } else {
            // With four or fewer games the width is split evenly, e.g. a 1080 px screen with 3
            // games gives each card 360 px. The list is never empty here because a row is being
            // bound.
            val lp = ViewGroup.LayoutParams(screenWidth / gameSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearTaskCenterGame?.layoutParams = lp
        }

        //设置图标
        holder.getViewOrNull<BmRoundCardImageView>(R.id.time_task_game_icon)?.setTagImage(item.appCornerMarks)
        holder.getViewOrNull<BmRoundCardImageView>(R.id.time_task_game_icon)?.setIconImage(item.icon)
        //设置文本
        holder.setText(R.id.time_task_game_name, item.appName)

        //设置状态
        val gameStateTv = holder.getViewOrNull<TextView>(R.id.time_task_game_state)

        when (mClassification) {
            // 体验游戏
            "experience" -> {
                // Only taskStatus 1 counts as done and gets the grey filled badge. Every other
                // value shows the not-completed text with a main-color outline.
                if (item.taskStatus == 1) {
                    gameStateTv?.text = context.resources.getString(R.string.completed)
                    gameStateTv?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    gameStateTv?.background =
                        ImageLoader2.createRoundedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_e8e8e8)
                        )
                } else {
                    gameStateTv?.text = context.resources.getString(R.string.no_complete)
                    gameStateTv?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    gameStateTv?.background =
                        ImageLoader2.createStrokedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.main_color),
                            8
                        )
                }
            }
            // 充值游戏
            "recharge" -> {
                // The task counts as reached as soon as the user's amount equals the threshold,
                // not only when it exceeds it.
                if (item.userRechargeAmount >= mRechargeAmount) {
                    gameStateTv?.text = context.resources.getString(R.string.completed)
                    gameStateTv?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    gameStateTv?.background =
                        ImageLoader2.createRoundedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_e8e8e8)
                        )
                } else {
                    // Both amounts go through integer division by 100 before formatting, so
                    // fractions are dropped, e.g. 650 and 1000 fill the progress string with "6"
                    // and "10".
                    gameStateTv?.text = context.resources.getString(R.string.task_progress)
                        .format(
                            (item.userRechargeAmount / 100).toString(),
                            (mRechargeAmount / 100).toString()
                        )
                    gameStateTv?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                    gameStateTv?.background =
                        ImageLoader2.createStrokedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_FF9800),
                            8
                        )
                }
            }
        }

        // The tap logs an event with the app name, or an empty string when it is null. It then
        // opens the detail screen with appId as a string and finishes the host screen, so context
        // must be an Activity or the cast throws.
        linearTaskCenterGame?.setOnClickListener {
            EventTracker.helper.sendEventWithValue(context, "福利中心_进入游戏详情页",item.appName?:"")
            val intent = Intent(context, BmAppDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("appId", item.appId.toString())
            intent.putExtras(bundle)
            context.startActivity(intent)
            (context as Activity).finish()
        }

    }

}

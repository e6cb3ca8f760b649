/*
 * Binds one time-limited task row into item_task_center. A reward badge and its container take
 * text and a background chosen by the reward type, or are both hidden when there is no reward. The
 * row then fills the task name, description and validity period, and hosts a horizontal list of
 * related apps driven by a nested TimeTaskGameAdapter. Every view is reset on each bind, so
 * recycled rows carry no state from an earlier item.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.ImageLoader
import app.common.MoneyFormat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo

/**
 * @Description 限时任务列表
 */
class TaskCenterAdapter constructor(data: MutableList<LimitTaskInfo>) :
    BaseQuickAdapter<LimitTaskInfo, BaseViewHolder>(R.layout.item_task_center, data) {

    override fun convert(holder: BaseViewHolder, item: LimitTaskInfo) {
        // The classification (empty when null) is only handed on to the nested game adapter built
        // below.
        val label = item.classification ?: ""
        // A non-null reward makes the badge and its container visible; a null reward falls through
        // to the run block, which hides both.
        item.taskReward?.let { taskReward ->
            holder.setGone(R.id.tv_task_reward, false)
            holder.setGone(R.id.linear_task, false)
            holder.getViewOrNull<TextView>(R.id.tv_task_reward)?.apply {
                // The badge background is rebuilt on every bind from the essence_bg colour and the
                // dp_8 dimension resource, whatever the reward type.
                background = ImageLoader.createBorderedDrawable(
                    this@TaskCenterAdapter.context,
                    ContextCompat.getColor(this@TaskCenterAdapter.context, R.color.essence_bg),
                    R.dimen.dp_8
                )
            }

            // A null type is matched as an empty string and takes the else branch, which clears
            // the text and the background.
            when (taskReward.type ?: "") {
                "card" -> {
                    // Card rewards show the amount after MoneyFormat.centsToYuanFloor, with the
                    // currency-card suffix appended, over the time_task_three background.
                    holder.setText(
                        R.id.tv_task_reward,
                        MoneyFormat.centsToYuanFloor(taskReward.amount.toLong()) + "八门币卡"
                    )
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.apply {
                        background = this@TaskCenterAdapter.context.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.time_task_three
                            )
                        }
                    }
                }

                "voucher" -> {
                    holder.setText(R.id.tv_task_reward, taskReward.voucherName)
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.apply {
                        background = this@TaskCenterAdapter.context.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.time_task_two
                            )
                        }
                    }
                }

                "point" -> {
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.apply {
                        background = this@TaskCenterAdapter.context.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.time_task_one
                            )
                        }
                    }
                    // Point rewards show the raw amount, so an amount of 50 reads "50八门豆".
                    holder.setText(R.id.tv_task_reward, taskReward.amount.toString() + "八门豆")
                }

                else -> {
                    holder.setText(R.id.tv_task_reward, "")
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.background = null
                }
            }
        } ?: run {
            // Both views become GONE, so a recycled row that had a reward does not leave an empty
            // badge in place.
            holder.setGone(R.id.tv_task_reward, true)
            holder.setGone(R.id.linear_task, true)
        }
        holder.setText(R.id.tv_task_name, item.name)
        holder.setText(R.id.tv_task_explain, "任务说明:" + item.description)
        holder.setText(R.id.tv_task_time, "有效时间:" + item.startTime + " - " + item.endTime + "结束")
        // The nested adapter exists only when taskRefAppList is non-null; otherwise it stays null.
        val timeTaskGameAdapter = item.taskRefAppList?.let {
            TimeTaskGameAdapter(
                it,
                label,
                item.rechargeAmount
            )
        }
        // A fresh horizontal LinearLayoutManager is attached on each bind. Assigning a possibly
        // null adapter also drops any list left on a recycled row.
        holder.getView<RecyclerView>(R.id.recycler_game).apply {
            layoutManager = LinearLayoutManager(this@TaskCenterAdapter.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The same list given to the constructor is set again through setNewInstance before
            // the adapter is attached.
            timeTaskGameAdapter?.setNewInstance(item.taskRefAppList)
            adapter = timeTaskGameAdapter
        }
    }
}

/*
 * Binds each AppInfoEntity into a my_share_item row showing the download count, icon and name,
 * package size, share time and a coloured status label with a reason line. BaseQuickAdapter calls
 * convert for every row it binds, and rows are reused, so convert first hides the update button
 * and the original-app link and then shows them again only in certain states. The share record
 * biuApp drives the status styling: biuApp.state picks an index into the paired colour arrays, and
 * for state 2 item.app.state decides further. When upgrade records exist, they supply the icon and
 * name and also control the extra buttons.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.common.ImageLoader2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BiuAppEntity
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.adapter.AdapterModule

import java.text.DecimalFormat

/**
 * 我分享了的游戏列表
 */
class MyShareAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.my_share_item, data), AdapterModule {

    /**
     * Status text colours by style index. Each entry goes with the same index in backgroundColors,
     * so both arrays must keep the same order and length. State 1 uses index 0, state 2 uses 1,
     * state 3 uses 2, and state 4 and removed apps use 3.
     */
    @JvmField
    val textColors = intArrayOf(
        R.color.color_ecb300, R.color.main_color, R.color.color_FF3B30, R.color.color_909090
    )
    /**
     * Fill colours for the status label background, matched by index to textColors.
     */
    @JvmField
    val backgroundColors = intArrayOf(
        R.color.color_fefceb, R.color.color_e4f2ff, R.color.color_ffe6e5, R.color.color_f0f0f0
    )


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        val app = item.app
        val biuApp: BiuAppEntity? = item.biuApp


        // The download label is hidden when there is no count object or the count is 0.
        if (item.appCount != null) {

            if (item.appCount?.downloadNum != 0) {
                holder.setGone(R.id.myShare_game_download,false)

                val downloadNum = item.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of 万 with one decimal, so 12345
                // becomes 1.2345 and then "1.2万下载". Smaller counts are shown as they are, so 850
                // gives "850次下载".
                if (downloadNum >= 10000) {
                    val df = DecimalFormat("0.0")
                    holder.setText(R.id.myShare_game_download, "${df.format(downloadNum * 1.0 / 10000)}万下载")
                } else {
                    holder.setText(R.id.myShare_game_download, "${downloadNum}次下载")
                }
            } else {
                holder.setGone(R.id.myShare_game_download,true)
            }
        } else {
            holder.setGone(R.id.myShare_game_download,true)
        }

        // If upgrade records exist, the first record (index 0) supplies the icon and name instead
        // of item.app.
        if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) {

            ImageLoader2.loadImageWithSizes(
                context,
                item.biuAppUpgradeRecords?.get(0)?.icon,
                holder.getViewOrNull(R.id.myShare_game_icon),
                10,
                R.drawable.default_icon
            )

            holder.setText(R.id.myShare_game_name, item.biuAppUpgradeRecords?.get(0)?.name)

        } else {
            // Without upgrade records, the icon and name come from app, and nothing is set when
            // app is null.
            app?.let {
                //游戏icon
                ImageLoader2.loadImageWithSizes(
                    context,
                    app.icon,
                    holder.getViewOrNull(R.id.myShare_game_icon),
                    10,
                    R.drawable.default_icon
                )

                //游戏名称
                holder.setText(R.id.myShare_game_name, app.name)
            }
        }

        item.androidPackage?.let {
            //游戏sizeStr
            holder.setText(R.id.myShare_game_size, it.sizeStr)
        }

        // The update button and original-app link are hidden before any state is checked, because
        // a reused row may still show them. They are shown again only for state 2 with app.state
        // 2, and for states 3 and 4 when upgrade records exist.
        val gameUpdate = holder.getViewOrNull<TextView>(R.id.myShare_game_update)
        gameUpdate?.visibility = View.GONE
        holder.setGone(R.id.tv_view_original_app,true)
        // Without a share record there is no time, status or reason to set, so those views are
        // cleared of whatever a previous item left in them.
        if (biuApp == null) {
            holder.setText(R.id.myShare_game_time, "")
            holder.getViewOrNull<TextView>(R.id.myShare_game_status)?.let {
                it.text = ""
                (it.background?.mutate() as? GradientDrawable)?.setColor(ContextCompat.getColor(context, R.color.transparent))
            }
            holder.getViewOrNull<TextView>(R.id.myShare_game_reason)?.text = ""
            return
        }


        holder.setText(R.id.myShare_game_time, biuApp.shareDateStr)
        // 状态标签与说明按 state 取对应的文字色和背景色
        val game_status = holder.getViewOrNull<TextView>(R.id.myShare_game_status)!!
        val game_reason = holder.getViewOrNull<TextView>(R.id.myShare_game_reason)
        // mutate() gives this label its own copy of the background, so setColor does not change
        // the same drawable in other rows. The cast needs the layout's status background to be a
        // GradientDrawable.
        val gradientDrawable = game_status.background.mutate() as GradientDrawable

        // Each state sets the label text, its text and fill colours, and the reason text and
        // colour together, so a reused row does not mix styles from two states.
        when (biuApp.state) {
            1 -> {
                game_status.text = biuApp.stateStr
                game_status.setTextColor(ContextCompat.getColor(context, textColors[0]))
                gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors[0]))
                // State 1 shows the fixed wait_official string as its reason, not text from the
                // share record.
                game_reason?.text = context.getString(R.string.wait_official)
                game_reason?.setTextColor(ContextCompat.getColor(context, textColors[0]))
            }
            // In state 2 the label and reason are cleared unless app is present; the status text and
            // reason are then set only when app.state is 2 or 3.
            2 -> if (app != null) {
                // When the app's own state is 2, the reason line shows gainPointsStr and the
                // update button appears with the updata_game label.
                if (app.state == 2) {
                    game_status.text = biuApp.stateStr
                    game_status.setTextColor(ContextCompat.getColor(context, textColors[1]))
                    gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors[1]))
                    game_reason?.text = biuApp.gainPointsStr
                    game_reason?.setTextColor(ContextCompat.getColor(context, textColors[1]))
                    gameUpdate?.text = context.getString(R.string.updata_game)
                    gameUpdate?.visibility = View.VISIBLE
                } else if (app.state == 3) {
                    // A removed app shows the fixed text "已下架" instead of stateStr, uses style
                    // index 3, and gives the audit reason after the string_reason prefix.
                    game_status.text = "已下架"
                    game_status.setTextColor(ContextCompat.getColor(context, textColors[3]))
                    gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors[3]))
                    game_reason?.text = context.getString(R.string.string_reason) + biuApp.auditReason
                    game_reason?.setTextColor(ContextCompat.getColor(context, textColors[3]))
                } else {
                    // For any other app.state the label background is cleared to transparent and
                    // the status and reason text are emptied.
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.transparent))
                    game_status.text = ""
                    game_reason?.text = ""
                }
            } else {
                game_status.text = ""
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.transparent))
                game_reason?.text = ""
            }
            // State 3 uses style index 2 and shows the audit reason after the string_reason
            // prefix.
            3 -> {
                game_status.text = biuApp.stateStr
                game_status.setTextColor(ContextCompat.getColor(context, textColors[2]))
                gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors[2]))
                game_reason?.text = context.getString(R.string.string_reason) + biuApp.auditReason
                game_reason?.setTextColor(ContextCompat.getColor(context, textColors[2]))
                // The update button and original-app link come back only when upgrade records
                // exist, which is the same check that chose the icon source above.
                if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) {
                    gameUpdate?.text = context.getString(R.string.updata_game)
                    gameUpdate?.visibility = View.VISIBLE
                    holder.setGone(R.id.tv_view_original_app,false)
                }
            }
            // State 4 matches state 3 except that it uses style index 3 and labels the button
            // re_edit instead of updata_game.
            4 -> {
                game_status.text = biuApp.stateStr
                game_status.setTextColor(ContextCompat.getColor(context, textColors[3]))
                gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors[3]))
                game_reason?.text = context.getString(R.string.string_reason) + biuApp.auditReason
                game_reason?.setTextColor(ContextCompat.getColor(context, textColors[3]))

                if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)) {
                    gameUpdate?.text = context.getString(R.string.re_edit)
                    gameUpdate?.visibility = View.VISIBLE
                    holder.setGone(R.id.tv_view_original_app,false)
                }
            }

        }

    }
}

/*
 * Binds rows of the update list, choosing the action button, its colors and the note text from
 * each AppInfo's state and app status. It also wires the icon to open the app's detail page. State
 * 5 yields a launch or install button, states 2 and 4 an in-progress label, and any other state
 * the update button with a colored old-to-new version span from buildVersionSpan. The adapter
 * implements LoadMoreModule so the list can page in more entries.
 */
package com.torvenix.downframework.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.install.DownloadFileUtils
import app.loadmore.TextSplitter
import app.util3.PrefsUtils
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import com.chad.library.adapter.base.module.LoadMoreModule

class DownloadUpdateAdapter(lists: MutableList<AppInfo>?) :
    BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_download_update, lists), LoadMoreModule {

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.item_download_list_title, item.appname)

        var strSize: String?
        var version: String?
        var sb: CharSequence?

        when {
            item.state == 5 -> {
                // App status 2 gets a launch button with HTML version and size. Otherwise the row
                // gets an install button whose note is the span from buildVersionSpan.
                if (item.appstatus == 2) {
                    strSize = DownloadFileUtils.formatSize(item.gameSize)
                    version = "<font color='#323232'>" +
                        (if (TextUtils.isEmpty(item.version) || "null" == item.version) "" else item.version) +
                        " </font><font color='#9E9E9E'>"

                    sb = version +
                        (if (TextUtils.isEmpty(strSize) || TextUtils.equals("0M", strSize)) "" else strSize) +
                        "</font>"

                    holder.setText(R.id.item_download_list_action, "启动")
                        .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newgreen)
                        .setText(R.id.item_download_list_note,
                            TextFormatter.fromHtml(sb))
                        .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                        .setGone(R.id.item_download_opration, true)
                } else {
                    strSize = DownloadFileUtils.formatSize(item.gameSize)
                    // A version that is empty or the text null becomes empty, and buildVersionSpan
                    // then returns an empty span, leaving the note blank.
                    version = if (TextUtils.isEmpty(item.version) || "null" == item.version) "" else item.version
                    sb = version?.let { buildVersionSpan(it, strSize!!) }

                    holder.setText(R.id.item_download_list_action, "安装")
                        .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                        .setText(R.id.item_download_list_note, sb)
                        .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                        .setGone(R.id.item_download_opration, true)
                }
            }
            // States 2 and 4 show the same updating label and hide the operation view.
            item.state == 2 || item.state == 4 -> {
                holder.setText(R.id.item_download_list_action, "更新中")
                    .setText(R.id.item_download_list_note,
                        "更新中,可到下载任务中查看")
                    .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_shape_downloading)
                    .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.main_color))
                    .setGone(R.id.item_download_opration, true)
            }

            else -> {
                version = if (TextUtils.isEmpty(item.version) || "null" == item.version) "" else item.version
                strSize = DownloadFileUtils.formatSize(item.gameSize)
                sb = version?.let { buildVersionSpan(it, strSize!!) }
                // The note is set twice in this chain and the second call wins, so modListId 3
                // swaps the version span for a red signature error asking the user to update the
                // game. The operation view is visible only when isIgnoreUpdate is true.
                holder.setText(R.id.item_download_list_note, sb)
                    .setText(R.id.item_download_list_action, "更新")
                    .setText(R.id.item_download_list_note,
                        if (item.modListId == 3L)
                            Html.fromHtml("<font color='#E63946'>签名错误！请更新游戏进行修复</font>")
                        else sb)
                    .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                    .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                    .setGone(R.id.item_download_opration, !item.isIgnoreUpdate)
            }
        }
        val imageView: BmRoundCardImageView? = holder.getViewOrNull(R.id.item_download_list_icon)
        imageView?.setIconImage(item.icon)
        imageView?.setTagImageString(item.gameCornerMarkers?.split(",")?.toMutableList())
        imageView?.setOnClickListener {
            val detailUrl = item.apppackagename?.let { it1 -> PrefsUtils.getPackUrl(it1, "") }
            val bundle = Bundle()
            // The detail id prefers modDetailsId and falls back to appid when it is 0; either is
            // passed as a string under appId.
            if (item.modDetailsId != 0L) {
                bundle.putString("appId", item.modDetailsId.toString() + "")
            } else {
                bundle.putString("appId", item.appid.toString() + "")
            }

            // Items flagged upGameShare open the resource detail activity by class name. All
            // others open the URL stored for the package, and nothing opens when the package name
            // or the looked-up URL is null.
            if (TextUtils.equals("upGameShare", item.downLoadSourceFlag)) {
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",
                    context)
            } else {
                detailUrl?.let {

                    PageJumpUtil.openPage(context, it, bundle)
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun buildVersionSpan(version: String, strSize: String): SpannableString {
        // Builds "old -> new" with an optional size and colors it in three ranges. An empty
        // version, or a split yielding fewer than two parts, gives an empty span, and any parts
        // past the second are dropped.
        if (TextUtils.isEmpty(version)) {
            return SpannableString("")
        }

        // 步骤1：拆分版本号（如 "1.0->1.1"）
        val versionParts = TextSplitter.split("->", version, 0).toTypedArray()

        // 校验分割结果：确保有至少 2 部分（原版本和目标版本）
        if (versionParts.size < 2) {
            return SpannableString("")
        }
        // 步骤2：构建带格式的 SpannableString
        val sb: String
        // 拼接尺寸后缀（如 "1.0 -> 1.1 10MB"）
        sb = if (TextUtils.isEmpty(strSize) || TextUtils.equals("0M", strSize)) {
            versionParts[0] + " -> " + versionParts[1]
        } else {
            versionParts[0] + " -> " + versionParts[1] + " " + strSize
        }



        // For 1.0->1.1 with size 10MB the text is "1.0 -> 1.1 10MB", 15 characters. Dark gray
        // covers 0 to 7 ("1.0 -> ", the separator being 4 characters), the main color covers 7 to
        // 10 ("1.1"), and light gray covers 10 to 15, the space plus the size.
        val spannableString = SpannableString(sb)

        // 步骤4：设置版本号颜色（深灰色 #323232）
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#323232")), // 版本号颜色
            0,
            4 + versionParts[0].length, // 覆盖 "1.0 -> " 部分
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 步骤5：设置目标版本号颜色
        // 计算目标版本号的起始和结束位置
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)),
            4 + versionParts[0].length, // 起始位置（跳过 "1.0 -> " 部分）
            4 + versionParts[0].length + versionParts[1].length, // 结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // blueEnd marks where the new version ends; the size range adds 1 for the space written
        // before the size.
        val blueEnd = 4 + versionParts[0].length + versionParts[1].length
        // 尺寸后缀（含前导空格）使用浅灰色
        if (!TextUtils.isEmpty(strSize) && !TextUtils.equals("0M", strSize)) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#9E9E9E")),
                blueEnd,
                blueEnd + 1 + strSize.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}

/*
 * Binds game rows in one of two layouts, assets_layout or app_layout. The layout is chosen by the
 * status fixed at construction and, for status 0, by each item's authStatus. Status 1 and 3 go to
 * bindAppItem and status 2 to bindAssetItem. Status 4 fills the asset layout from the nested app
 * and androidPackage, with share controls hidden. Status 0 with authStatus 0 fills the app layout
 * from the item's own fields; any other authStatus falls back to bindAssetItem. Because holders
 * are recycled, branches set visibility for each view they use in both directions. Other status
 * values bind nothing.
 */
package com.torvenix.community.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBottomBean
import app.constants.AppConstants
import java.text.DecimalFormat
import app.adapter.AdapterExtension

/**
 * status is a constructor value, so every row in one adapter instance follows the same branch
 * mapping.
 */
class BottomGameAdapter(val status: Int) :
    BaseQuickAdapter<SendPostBottomBean, BaseViewHolder>(R.layout.adapter_bottom_game), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: SendPostBottomBean) {
        val iconView = holder.getView<BmRoundCardImageView>(R.id.icon)
        when (status) {
            0 -> {
                // This case reads name, icon, suffixName and featureName straight from the item,
                // not from item.app as bindAppItem does.
                if (item.authStatus == 0) {
                    holder.setGone(R.id.assets_layout, true)
                    holder.setGone(R.id.app_layout, false)
                    iconView.setIconImage(item.icon)
                    holder.setText(R.id.name, item.name)
                    // 子标题
                    if (TextUtils.isEmpty(item.suffixName)) {
                        holder.setGone(R.id.subName_dicount, true)
                    } else {
                        holder.setGone(R.id.subName_dicount, false)
                        holder.setText(R.id.subName_dicount, item.suffixName)
                    }
                    // 类型
                    if (TextUtils.isEmpty(item.featureName)) {
                        holder.setGone(R.id.game_type, true)
                    } else {
                        holder.setGone(R.id.game_type, false)
                        holder.setText(R.id.game_type, item.featureName)
                    }

                    // 热度数字
                    if (TextUtils.isEmpty(item.suffixName) && item.heatNumber != 0) {
                        holder.setGone(R.id.game_hot, false)
                        holder.setText(R.id.game_hot, "${item.heatNumber}℃")
                        holder.getViewOrNull<TextView>(R.id.game_hot)?.let {
                            it.setTemperatureStyle(item.heatNumber)
                        }

                    } else {
                        holder.setGone(R.id.game_hot, true)
                    }
                    // 玩的人数
                    holder.setGone(R.id.game_play, false)
                    // game_play is always made visible here. A playCount of 0 shows sizeStr
                    // instead of a count. From 10000 up, the count is divided by 10000 and printed
                    // with one decimal: 25600 gives 2.6万人在玩. Below that the raw number is used:
                    // 9999 gives 9999人在玩.
                    if (item.playCount == 0L) {
                        holder.setText(R.id.game_play, item.sizeStr)
                    } else {
                        if (item.playCount >= 10000) {
                            holder.setText(
                                R.id.game_play,
                                "${
                                    DecimalFormat("0.0").format(item.playCount * 1.0 / 10000)
                                }万人在玩"
                            )
                        } else {
                            holder.setText(R.id.game_play, "${item.playCount}人在玩")
                        }
                    }

                    // Returning here keeps the asset binding below from overwriting the app layout
                    // just filled.
                    return
                }

                // Under status 0, any non-zero authStatus is rendered as an asset.
                bindAssetItem(holder, item, iconView)
            }

            1 -> {// 走app
                bindAppItem(holder, item, iconView)
            }

            2 -> {// 走资产
                bindAssetItem(holder, item, iconView)
            }

            3 -> {// 走App

                bindAppItem(holder, item, iconView)
            }

            4 -> {
                // Status 4 shows the asset layout but hides assets_layout_liner, so no share
                // actions appear. If app or androidPackage is null, the matching texts are not set
                // in this bind.
                holder.setGone(R.id.assets_layout, false)
                holder.setGone(R.id.app_layout, true)
                holder.setGone(R.id.assets_layout_liner, true)
                item.app?.let {
                    iconView.setIconImage(it.icon)
                    holder.setText(R.id.name, it.name) //游戏名
                }
                item.androidPackage?.let {
                    holder.setText(R.id.version_name, "版本：${it.version}") //版本名
                    holder.setText(R.id.assets_size, it.sizeStr.toString()) //大小
                }
            }
        }
    }


    // 资产
    private fun bindAssetItem(holder: BaseViewHolder, item: SendPostBottomBean, iconImage: BmRoundCardImageView) {
        // Shows the asset layout with the item's own name and icon. The two share labels are then
        // decided by item.status first and item.authStatus second.
        holder.setGone(R.id.assets_layout, false)
        holder.setGone(R.id.app_layout, true)
        // 游戏名称
        holder.setText(R.id.name, item.name)
        iconImage.setIconImage(item.icon)
        val assetsShareTextView = holder.getView<AppCompatTextView>(R.id.assets_share)
        val assetsAppShareStateTextView = holder.getView<AppCompatTextView>(R.id.assets_app_share_state)

        when {
            // A status equal to AppConstants.minVersion or to 9 always shows the 转存 action. It
            // also shows a second label: 分享中 when authStatus equals AppConstants.currentMode, 口令分享
            // otherwise.
            item.status == AppConstants.minVersion || item.status == 9 -> {
                assetsShareTextView.visibility = View.VISIBLE
                holder.setGone(R.id.assets_layout_liner, false)
                assetsShareTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_personal_center_webdisk_unloading,
                    0,
                    0,
                    0
                )
                assetsShareTextView.text = "转存"
                assetsShareTextView.compoundDrawablePadding = intToPx(3)

                // 根据授权状态显示不同的图标和文字
                if (item.authStatus == AppConstants.currentMode) {
                    assetsAppShareStateTextView.visibility = View.VISIBLE
                    assetsAppShareStateTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_personal_center_webdisk_share, 0, 0, 0
                    )
                    assetsAppShareStateTextView.text = "分享中"
                    assetsAppShareStateTextView.compoundDrawablePadding = intToPx(3)
                } else {
                    assetsAppShareStateTextView.visibility = View.VISIBLE
                    assetsAppShareStateTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_post_game_share, 0, 0, 0
                    )
                    assetsAppShareStateTextView.text = "口令分享"
                    assetsAppShareStateTextView.compoundDrawablePadding = intToPx(3)
                }

            }

            else -> {
                // For every other status, the second label is hidden and the first label shows the
                // share state instead. authStatus 2 gives 口令分享 and 1 gives 分享中. Any other value
                // hides that label and assets_layout_liner.
                assetsAppShareStateTextView.visibility = View.GONE
                when (item.authStatus) {
                    2 -> {
                        assetsShareTextView.visibility = View.VISIBLE
                        assetsShareTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_post_game_share,
                            0,
                            0,
                            0
                        )
                        assetsShareTextView.compoundDrawablePadding = intToPx(3)
                        assetsShareTextView.text = "口令分享"
                        holder.setGone(R.id.assets_layout_liner, false)
                    }
                    1 -> {
                        assetsShareTextView.visibility = View.VISIBLE
                        assetsShareTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_personal_center_webdisk_share,
                            0,
                            0,
                            0
                        )
                        assetsShareTextView.compoundDrawablePadding = intToPx(3)
                        assetsShareTextView.text = "分享中"
                        holder.setGone(R.id.assets_layout_liner, false)
                    }
                    else -> {
                        assetsShareTextView.visibility = View.GONE
                        holder.setGone(R.id.assets_layout_liner, true)
                    }
                }
            }
        }

        // 设置版本名
        val version = if (item.sourceAppId != 0L) {
            item.androidPackage?.version ?: ""
        } else {
            item.version
        }
        holder.setText(R.id.version_name, "版本：$version")

        // 设置大小
        val size = if (item.sourceAppId != 0L) {
            item.androidPackage?.sizeStr ?: ""
        } else {
            item.sizeStr
        }
        holder.setText(R.id.assets_size, size)
    }

    // 游戏APP
    private fun bindAppItem(holder: BaseViewHolder, item: SendPostBottomBean, iconImage: BmRoundCardImageView) {
        // The layouts are switched before the null check. Name, icon and counts are set only when
        // item.app is non-null; otherwise they keep their previous values.
        holder.setGone(R.id.assets_layout, true)
        holder.setGone(R.id.app_layout, false)
        item.app?.let { app ->
            iconImage.setTagImage(item.appCornerMarks)
            iconImage.setIconImage(app.icon)
            // 游戏名
            holder.setText(R.id.name, app.masterName)
            // 游戏子标题
            if (TextUtils.isEmpty(app.nameSuffix)) {
                holder.setGone(R.id.subName_dicount, true)
            } else {
                holder.setGone(R.id.subName_dicount, false)
                holder.setText(R.id.subName_dicount, app.nameSuffix)
            }
            // Categories 1 and 3 hide heat and show the download count in game_play, formatted as
            // in the status 0 path: 12345 gives 1.2万人在玩. A missing appCount or a downloadNum of 0
            // hides game_play.
            if (app.categoryId == 1 || app.categoryId == 3) {
                holder.setGone(R.id.game_hot, true)
                if (item.appCount == null || item.appCount?.downloadNum == 0) {
                    holder.setGone(R.id.game_play, true)
                } else {
                    holder.setGone(R.id.game_play, false)
                    val downloadNum = item.appCount?.downloadNum ?: 0
                    if (downloadNum >= 10000) {
                        holder.setText(
                            R.id.game_play,
                            "${
                                DecimalFormat("0.0").format(downloadNum * 1.0 / 10000)
                            }万人在玩"
                        )
                    } else {
                        holder.setText(R.id.game_play, "${downloadNum}人在玩")
                    }
                }
            } else {
                // The gate, the text and the style all use appCount.heatNumber.
                if (item.appCount != null && (item.appCount?.heatNumber ?: 0) > 0) {
                    holder.setGone(R.id.game_hot, false)
                    holder.setText(R.id.game_hot, "${item.appCount?.heatNumber}℃")
                    holder.getViewOrNull<TextView>(R.id.game_hot)?.let {
                        it.setTemperatureStyle(item.appCount?.heatNumber ?: 0)
                    }

                } else {
                    holder.setGone(R.id.game_hot, true)
                }

                // Without a name suffix, game_play shows the package size. It is hidden when that
                // size is empty or androidPackage is null. With a suffix, game_play is always
                // hidden in this branch.
                if (TextUtils.isEmpty(app.nameSuffix)) {
                    val androidPackage = item.androidPackage
                    val size = androidPackage?.sizeStr ?: ""
                    if (TextUtils.isEmpty(size)) {
                        holder.setGone(R.id.game_play, true)
                    } else {
                        holder.setGone(R.id.game_play, false)
                        holder.setText(R.id.game_play, size)
                    }
                } else {
                    holder.setGone(R.id.game_play, true)
                }
            }

            // 游戏类型
            val tagNames = joinTagNames(item)
            // TextUtils.isEmpty treats the null returned by joinTagNames the same as an empty
            // string, so both hide game_type.
            if (TextUtils.isEmpty(tagNames)) {
                holder.setGone(R.id.game_type, true)
            } else {
                holder.setGone(R.id.game_type, false)
                holder.setText(R.id.game_type, tagNames)
            }
        }
    }

    /**
     * Returns null unless ObjectUtils.isNotEmpty accepts tags. Otherwise it joins at most the
     * first two tag names with " · ". Tags A, B and C give "A · B", and a single tag gives just
     * its name.
     */
    private fun joinTagNames(item: SendPostBottomBean): String? {
        if (ObjectUtils.isNotEmpty(item.tags)) {
            return buildString {
                // tags is read again as nullable inside the builder. The loop walks every index
                // but appends only at indices 0 and 1.
                val indices = item.tags?.indices ?: return@buildString
                for (i in indices) {
                    if (i == 0) {
                        append(item.tags?.get(i)?.name)
                    } else if (i == 1) {
                        append(" · ")
                        append(item.tags?.get(i)?.name)
                    }
                }
            }
        }

        return null
    }

}
